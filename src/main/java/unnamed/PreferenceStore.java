/*
 * Each put opens its own editor and commits it synchronously, so the value is written when the
 * call returns, and two puts mean two writes.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single values to a preferences file, each saved at once.
 */
final class PreferenceStore {
    private final SharedPreferences preferences;

    PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
