/*
 * Opens the account database through AccountDbHelper, writes one saved account and reads its uid,
 * account, token and login type back, then runs an upgrade from version 1 to 2 and checks the
 * result.
 */
package com.talvemex.fqgamesdk.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountDbHelperTest {

    @Test
    public void accountTableKeepsSavedAccountsAndAnUpgradeStartsItAfresh() {
        AccountDbHelper helper = new AccountDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", "10001");
        values.put("account", "player1");
        values.put("token", "t-1");
        values.put("login_type", "2");
        values.put("timestamp", 42L);
        db.insert("account", null, values);

        try (Cursor cursor = db.query("account", new String[]{"uid", "account", "token", "login_type"},
                null, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("10001", cursor.getString(0));
            assertEquals("player1", cursor.getString(1));
            assertEquals("t-1", cursor.getString(2));
            assertEquals("2", cursor.getString(3));
        }

        // Called directly on the open database; the count query afterwards still succeeds and
        // returns 0, so the table is there again but has no rows.
        helper.onUpgrade(db, 1, 2);
        try (Cursor cursor = db.rawQuery("select count(*) from account", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
        helper.close();
    }
}
