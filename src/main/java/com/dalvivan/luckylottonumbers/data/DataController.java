/*
 * Keeps one process-wide instance that opens the app's database through SQLDatabaseHelper when it
 * is first requested, and then hands the same writable SQLiteDatabase to every caller.
 */
package com.dalvivan.luckylottonumbers.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvivan.luckylottonumbers.data.sql.SQLDatabaseHelper;
import com.dalvivan.luckylottonumbers.utility.Constant;

public class DataController {

    private SQLiteDatabase _database;

    private SQLDatabaseHelper _helper;

    private static Object _syncLock = new Object();
    private static DataController _instance;

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static DataController instance(Context context) {
        if (_instance == null) {
            synchronized (_syncLock) {
                _instance = new DataController(context);
            }
        }
        return _instance;
    }

    private DataController(Context context) {

        initDatabase(context);
    }


    public SQLiteDatabase getDatabase() {
        return _database;
    }

    private void initDatabase(Context context) {

        _helper = new SQLDatabaseHelper(context, Constant.General.DATABASE_NAME);
        // The writable handle is opened once, during construction, and kept for the life of the
        // instance.
        _database = _helper.getWritableDatabase();
    }

}
