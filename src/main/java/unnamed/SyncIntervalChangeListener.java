/*
 * Reacts to a new choice in the interval list preference: sets the summary to the matching display
 * name, saves the value under "interval" in the app's preferences, and restarts CheckNewService
 * when the cfg_setup string is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3715326.CheckNewService;
import cn.zhui.client3715326.LocalSettingsActivity;
import cn.zhui.client3715326.R;

public final class SyncIntervalChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settingsActivity;
	private ListPreference intervalPreference;

	public SyncIntervalChangeListener(LocalSettingsActivity localSettingsActivity, ListPreference preference) {
		settingsActivity = localSettingsActivity;
		intervalPreference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		int i = 0;
		// Scans the first three entries of intervalValues, and the index found picks the name at
		// the same position in intervalNames; for example a match at index 1 shows
		// intervalNames[1].
		for (i = 0; i < 3; i++) {
			if (settingsActivity.intervalValues[i].equals(newValue)) {
				break;
			}
		}
		intervalPreference.setSummary(settingsActivity.intervalNames[i]);
		// commit() writes synchronously, so the service restarted below
		// reads the new interval.
		SharedPreferences settings = settingsActivity.getSharedPreferences("cn.zhui.client3715326_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		String setupString = settingsActivity.getString(R.string.cfg_setup);
		// Restart the polling service so the new interval takes effect
		if (setupString.equals("http")) {
			settingsActivity.stopService(new Intent(settingsActivity, CheckNewService.class));
			settingsActivity.startService(new Intent(settingsActivity, CheckNewService.class));
		}
		// Returning true lets the preference also store the new value itself.
		return true;
	}
}
