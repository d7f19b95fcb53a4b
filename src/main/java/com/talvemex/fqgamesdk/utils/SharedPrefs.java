/*
 * Keeps the SDK's settings in the private preferences file "fq_game_sdk", opened once through a
 * lazily built singleton. Reads go straight to the preferences. Writes use apply, so memory
 * changes at once and the disk write happens in the background. Install time and the two commit
 * flags use fixed keys, and each flag only ever moves from false to true.
 */
package com.talvemex.fqgamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's persisted flags and values, in one preferences file.
 */
public class SharedPrefs {
    private static SharedPrefs instance;
    private final SharedPreferences prefs;

    /**
     * AppUtils.getContext must already return a context when getInstance is first called.
     */
    private SharedPrefs() {
        prefs = AppUtils.getContext().getSharedPreferences("fq_game_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * 0 until saveInstallTime has run once.
     */
    public long getInstallTime() {
        return prefs.getLong("install_time", 0);
    }

    /**
     * Every call overwrites the stored time with the current one, so a caller that wants the first
     * install time must check getInstallTime for 0 before calling this.
     */
    public void saveInstallTime() {
        prefs.edit().putLong("install_time", System.currentTimeMillis()).apply();
    }

    public boolean isD2Committed() {
        return prefs.getBoolean("d2_committed", false);
    }

    public void setD2Committed() {
        putBoolean("d2_committed", true);
    }

    public boolean isD7Committed() {
        return prefs.getBoolean("d7_committed", false);
    }

    public void setD7Committed() {
        putBoolean("d7_committed", true);
    }
}
