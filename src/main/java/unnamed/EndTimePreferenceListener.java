/*
 * Handles changes to the end-time list preference. It shows the chosen value followed by the
 * o'clock suffix as the summary, and commits the value under endtime in the app's shared
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3715326.LocalSettingsActivity;
import cn.zhui.client3715326.R;

public final class EndTimePreferenceListener
        implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimePreferenceListener(final LocalSettingsActivity activity, final ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The list preference delivers its selected entry value as a String, so the cast holds;
        // for example, "22" shows as 22 followed by the suffix.
        String sNewValue = (String) newValue;
        this.preference.setSummary(sNewValue + activity.getString(R.string.txt_oclock));
        SharedPreferences pref = activity.getSharedPreferences(
                "cn.zhui.client3715326_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("endtime", sNewValue);
        editor.commit();
        // Returning true accepts the change, so the preference keeps the new value.
        return true;
    }
}
