/*
 * Saves and reads login accounts in the account table that AccountDbHelper creates. Each call
 * opens the database through a new helper bound to the application context.
 */
package com.talvemex.fqgamesdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvemex.fqgamesdk.utils.AppUtils;

import java.util.Date;

public class AccountDao {

    /**
     * Upsert keyed by uid. The timestamp is reset to the current time on every save, which moves
     * the account to the front of the order used by queryAllAccounts. The whitelist flag is stored
     * as the text "true" or "false", matching how AccountCursor parses it.
     */
    public static void saveAccount(String uid, String account, String pwd, String token, String loginType, String phone, boolean isWhiteList) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("account", account);
        values.put("pwd", pwd);
        values.put("token", token);
        values.put("timestamp", new Date().getTime());
        values.put("login_type", loginType);
        values.put("phone", phone);
        values.put("is_whitelist", String.valueOf(isWhiteList));

        // Try-with-resources closes both the cursor and the database once the write is done.
        try (SQLiteDatabase db = new AccountDbHelper(AppUtils.getContext()).getWritableDatabase();
             Cursor cursor = db.query("account", null, "uid = ?", new String[]{uid}, null, null, null)) {
            if (cursor.getCount() > 0) {
                // 更新
                db.update("account", values, "uid = ?", new String[]{uid});
            } else {
                // 添加
                db.insert("account", null, values);
            }
        }
    }
    /**
     * The caller owns the returned cursor, can wrap it in AccountCursor, and must close it.
     */
    public static Cursor queryAccountByUid(String uid) {
        SQLiteDatabase db = new AccountDbHelper(AppUtils.getContext()).getWritableDatabase(); // 打开数据库
        return db.query("account", null, "uid = ?", new String[]{uid}, null, null, null);
    }

    public static Cursor queryAllAccounts() {
        SQLiteDatabase db = new AccountDbHelper(AppUtils.getContext()).getWritableDatabase(); // 打开数据库
        // Newest saved or updated account comes first.
        return db.query("account", null, null, null, null, null, "timestamp DESC");
    }

}
