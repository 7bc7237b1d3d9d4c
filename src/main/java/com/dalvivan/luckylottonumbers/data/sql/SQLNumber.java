/*
 * Reads and writes rows of the number_list table through a database handle supplied by the caller,
 * mapping each row to a NumberDTO. insert and delete each run inside their own transaction and
 * report success as a boolean, while selectAll returns every row in query order. SQL errors are
 * logged instead of thrown, so callers see only false or a shorter list.
 */
package com.dalvivan.luckylottonumbers.data.sql;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.dalvivan.luckylottonumbers.dto.NumberDTO;
import com.dalvivan.luckylottonumbers.utility.Constant;

import java.util.ArrayList;

public class SQLNumber {

	protected SQLiteDatabase database;

	public SQLNumber(SQLiteDatabase _database) {
		database = _database;
	}

	public boolean insert(NumberDTO numberDTO) {
		boolean result = true;
		try {
			// Bind indexes 1 to 3 follow the column order Numbers, ExtraNumbers, Status in the
			// INSERT text; NumberID is left for the table to assign.
			SQLiteStatement statement = database.compileStatement(SQLStatement.Insert.INSERT_INTO_NUMBER_LIST);
			database.beginTransaction();
			statement.bindString(1, numberDTO.getNumbers());
			statement.bindString(2, numberDTO.getExtraNumbers());
			statement.bindString(3, numberDTO.getStatus());
			statement.executeInsert();
			statement.clearBindings();

			database.setTransactionSuccessful();
			statement.close();
		} catch (SQLException ex) {
			result = false;
			Log.e(Constant.General.TAG, "sql error", ex);
		} finally {
			// endTransaction runs on both paths; if setTransactionSuccessful was not reached, the
			// insert is rolled back.
			database.endTransaction();
		}

		return result;
	}

	public ArrayList<NumberDTO> selectAll() {
		ArrayList<NumberDTO> dataVector = new ArrayList<NumberDTO>();
		try {
			String sqlStatement = SQLStatement.Select.SELECT_ALL_NUMBER_LIST;
			Cursor cursor = database.rawQuery(sqlStatement, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NumberDTO numberDTO = new NumberDTO();
				// Column indexes 0 to 3 match the order of the SELECT column list, so the two must
				// change together.
				numberDTO.setNumberID(cursor.getInt(0));
				numberDTO.setNumbers(cursor.getString(1));
				numberDTO.setExtraNumbers(cursor.getString(2));
				numberDTO.setStatus(cursor.getString(3));

				dataVector.add(numberDTO);

				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception ex) {
			Log.e(Constant.General.TAG, "sql error", ex);
			ex.printStackTrace();
		}
		return dataVector;
	}

	public boolean delete(NumberDTO numberDTO) {

		boolean result = true;
		int deleteCount = 0;
		try {
			database.beginTransaction();
			deleteCount = database.delete(SQLStatement.Table.NUMBER_LIST, SQLStatement.Delete.DELETE_NUMBER_BY_NUMBERID,
					new String[] { String.valueOf(numberDTO.getNumberID()) });

			database.setTransactionSuccessful();
		} catch (SQLException ex) {
			result = false;
			Log.e(Constant.General.TAG, "sql error", ex);
		} finally {
			database.endTransaction();
		}

		// A delete that matches no row, such as an ID already removed, also counts as failure even
		// though no exception occurred.
		if (deleteCount <= 0)
			result = false;

		return result;
	}
}
