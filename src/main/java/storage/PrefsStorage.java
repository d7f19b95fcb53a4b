/*
 * Wraps one private SharedPreferences file as plain string get and put.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracking client's stored values, in the same preferences file as its install flags.
 */
public class PrefsStorage {
    private final SharedPreferences preferences;

    public PrefsStorage(Context context) {
        this.preferences = context.getSharedPreferences("galdeliaInstallPreferences", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // Null when the key was never stored, which StartupManager treats as not yet read.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, yet a following get in this process already sees
        // the new value.
        preferences.edit().putString(key, value).apply();
    }
}
