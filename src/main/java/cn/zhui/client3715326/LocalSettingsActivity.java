/*
 * Builds the local settings screen in code rather than from XML: background notification, check
 * interval, vibrate, and the start and end hours for notifying. Each preference is created through
 * checkBox or list, which go through add to set the key and title and attach it to the screen. Its
 * checked state, value or summary is read from the shared preferences file opened in onCreate.
 * Each preference is then handed to its own change listener together with this activity, so the
 * listener can update the preference after a change.
 */
package cn.zhui.client3715326;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.SyncIntervalChangeListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings: background notification, how often it checks, vibrate, and the hours between
 * which it may notify. Each shows its kept value.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Parallel to intervalNames: the name at index i is shown for the value at index i, so
     * intervalNames needs at least as many entries as this array.
     */
    public String[] intervalValues;
    public String[] intervalNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalNames = getResources().getStringArray(R.array.interval_names);
        // The same keys given to the preferences below are read here, so each row starts out
        // showing what was last stored under its key.
        SharedPreferences kept = getSharedPreferences("cn.zhui.client3715326_preferences", MODE_PRIVATE);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

        CheckBoxPreference notification = checkBox(screen, "bgnotification", R.string.pref_bgnotification,
                kept.getBoolean("bgnotification", false));
        notification.setOnPreferenceChangeListener(new BackgroundNotificationPreferenceListener(this, notification));

        ListPreference interval = list(screen, "interval", R.string.pref_interval, intervalNames, intervalValues);
        // When nothing is stored, the first interval value is selected; for example, an empty file
        // selects intervalValues[0] and shows intervalNames[0].
        String value = kept.getString("interval", intervalValues[0]);
        interval.setValue(value);
        // The summary is the name whose value matches the stored one; if none matches, the summary
        // is never set, and if several match, the last one wins.
        for (int i = 0; i < intervalValues.length; i++) {
            if (intervalValues[i].equals(value)) {
                interval.setSummary(intervalNames[i]);
            }
        }
        interval.setOnPreferenceChangeListener(new SyncIntervalChangeListener(this, interval));

        CheckBoxPreference vibrate = checkBox(screen, "vibrate", R.string.pref_vibrate,
                kept.getBoolean("vibrate", false));
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

        // One array serves as both names and values, so the stored start and end times are the
        // hour strings themselves.
        String[] hours = getResources().getStringArray(R.array.hours);
        ListPreference start = list(screen, "starttime", R.string.pref_starttime, hours, hours);
        // The defaults are hours[8] and hours[22], so the hours array needs at least 23 entries;
        // the summary is the hour followed by the o'clock text.
        start.setSummary(kept.getString("starttime", hours[8]) + getString(R.string.txt_oclock));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = list(screen, "endtime", R.string.pref_endtime, hours, hours);
        end.setSummary(kept.getString("endtime", hours[22]) + getString(R.string.txt_oclock));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        setPreferenceScreen(screen);
    }

    /**
     * The summary reflects only the value passed in at build time; changes after that are left to
     * the listener attached by the caller.
     */
    private CheckBoxPreference checkBox(PreferenceScreen screen, String key, int title, boolean on) {
        CheckBoxPreference preference = new CheckBoxPreference(this);
        add(screen, preference, key, title);
        preference.setChecked(on);
        preference.setSummary(on ? R.string.is_enable : R.string.is_disable);
        return preference;
    }

    /**
     * Names are the visible labels and values are what gets stored; the two arrays must line up
     * index by index.
     */
    private ListPreference list(PreferenceScreen screen, String key, int title, String[] names, String[] values) {
        ListPreference preference = new ListPreference(this);
        preference.setEntries(names);
        preference.setEntryValues(values);
        add(screen, preference, key, title);
        return preference;
    }

    /**
     * The key links the preference to its stored value in the preferences file.
     */
    private void add(PreferenceScreen screen, Preference preference, String key, int title) {
        preference.setKey(key);
        preference.setTitle(title);
        screen.addPreference(preference);
    }
}
