package com.dalvivan.luckylottonumbers.data.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the number_list table on first use; an upgrade drops it and creates it anew.
 */
public class SQLDatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;

	public SQLDatabaseHelper(Context context, String name) {
		super(context, name, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(SQLStatement.Create.CREATE_NUMBER_LIST);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		database.execSQL(SQLStatement.Drop.DROP_NUMBER_LIST);
		onCreate(database);
	}
}
