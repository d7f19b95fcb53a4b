/*
 * Creates and versions the local account.db file that AccountDao reads and writes, with a single
 * account table.
 */
package com.talvemex.fqgamesdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AccountDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "account.db";
    /**
     * Raising this number makes onUpgrade run on devices that have an older database.
     */
    private static final int DB_VERSION = 2;

    public AccountDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match those that AccountDao writes and AccountCursor reads. uid is not
        // declared unique, so it is AccountDao's query-then-update step that keeps one row per
        // uid.
        String createSql = "CREATE TABLE account( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT," +
                "account TEXT," +
                "pwd TEXT," +
                "token TEXT," +
                "login_type TEXT," +
                "phone TEXT," +
                "is_whitelist TEXT," +
                "timestamp INTEGER)";
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除表
        db.execSQL("drop table if exists account");
        // An upgrade discards every saved account and recreates the table empty.
        onCreate(db);
    }
}
