/*
 * Stores strings in the private "settings" preferences file. put commits at once, and get returns
 * "" for a key never stored, so an absent key and an empty value look the same.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The home screen's kept values (the last notice seen), stored in the "settings" preferences.
 */
public final class Settings {
    private final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }
}
