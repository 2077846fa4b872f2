/*
 * Handles the vibrate checkbox. It sets the checkbox summary to the enabled or disabled text for
 * the new state, then opens an editor on the app's shared preferences and puts the vibrate flag
 * into it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3715326.LocalSettingsActivity;
import cn.zhui.client3715326.R;

public final class VibratePreferenceListener
        implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference checkBoxPreference) {
        this.activity = activity;
        this.preference = checkBoxPreference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue arrives as a Boolean holding the checkbox's new state; true selects the enabled
        // text.
        this.preference.setSummary(((Boolean) newValue).booleanValue() ?
                activity.getString(R.string.is_enable)
                : activity.getString(R.string.is_disable));
        SharedPreferences pref = activity.getSharedPreferences(
                "cn.zhui.client3715326_preferences", Context.MODE_PRIVATE);
        pref.edit().putBoolean("vibrate", (Boolean) newValue);
        // Returning true lets the checkbox preference accept and keep its new state.
        return true;
    }
}
