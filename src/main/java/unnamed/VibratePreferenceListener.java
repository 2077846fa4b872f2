package unnamed;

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

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        this.preference.setSummary(((Boolean) obj).booleanValue() ?
                activity.getString(R.string.is_enable)
                : activity.getString(R.string.is_disable));
        SharedPreferences pref = activity.getSharedPreferences(
                "cn.zhui.client3715326_preferences", 0);
        pref.edit().putBoolean("vibrate", (Boolean) obj);
        return true;
    }
}
