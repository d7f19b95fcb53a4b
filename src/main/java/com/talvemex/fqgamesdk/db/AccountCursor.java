/*
 * Wraps a cursor over the account table and turns the row it is positioned on into an AccountInfo.
 * Callers move through rows with the usual cursor methods and call getAccountInfo once per row.
 */
package com.talvemex.fqgamesdk.db;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.talvemex.fqgamesdk.bean.AccountInfo;

public class AccountCursor extends CursorWrapper {

    public AccountCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Columns are looked up by the names AccountDbHelper creates. The timestamp is read as a long,
     * and all other columns as text.
     */
    public AccountInfo getAccountInfo() {
        String uid = getString(getColumnIndex("uid"));
        String account = getString(getColumnIndex("account"));
        String pwd = getString(getColumnIndex("pwd"));
        String token = getString(getColumnIndex("token"));
        String loginType = getString(getColumnIndex("login_type"));
        String phone = getString(getColumnIndex("phone"));
        long timestamp = getLong(getColumnIndex("timestamp"));
        boolean isWhiteList;
        String isWhiteListLocalStr;
        // The try lets a row still be read when is_whitelist cannot be, treating it as false.
        // Boolean.parseBoolean also gives false for null or for any text other than a
        // case-insensitive "true".
        try {
            isWhiteListLocalStr = getString(getColumnIndex("is_whitelist"));
        } catch (Exception e) {
            isWhiteListLocalStr = "false";
            e.printStackTrace();
        }
        isWhiteList = Boolean.parseBoolean(isWhiteListLocalStr);
        return new AccountInfo(uid, account, pwd, token, loginType, phone, timestamp, isWhiteList);
    }

}
