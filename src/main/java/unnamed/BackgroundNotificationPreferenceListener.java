/*
 * Reacts to the background-notification checkbox in local settings being toggled. The
 * R.string.notification resource picks which service is driven: "http" starts or stops
 * CheckNewService, "socket" starts or stops TuisongService, and any other value touches neither.
 * In both directions it sets the checkbox summary to the enabled or disabled text and writes the
 * bgnotification flag into the app's shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3715326.CheckNewService;
import cn.zhui.client3715326.LocalSettingsActivity;
import cn.zhui.client3715326.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationPreferenceListener
        implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationPreferenceListener(final LocalSettingsActivity activity, final CheckBoxPreference checkBoxPreference) {
        this.activity = activity;
        this.preference = checkBoxPreference;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        SharedPreferences pref = activity.getSharedPreferences(
                "cn.zhui.client3715326_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // newValue is the checkbox's new state as a Boolean; anything else would throw
        // ClassCastException on this cast.
        if ((Boolean) newValue) {
            if (activity.getString(R.string.notification).equals("http")) {
                activity.startService(new Intent(activity,
                        CheckNewService.class));
            }
            if (activity.getString(R.string.notification)
                    .equals("socket")) {
                activity.startService(new Intent(activity,
                        TuisongService.class));
            }
            this.preference.setSummary(activity
                    .getString(R.string.is_enable));
            editor.putBoolean("bgnotification", true);
            // commit writes synchronously, so the flag is stored before the handler returns.
            editor.commit();
        } else {
            if (activity.getString(R.string.notification).equals("http")) {
                activity.stopService(new Intent(activity,
                        CheckNewService.class));
            }
            if (activity.getString(R.string.notification)
                    .equals("socket")) {
                activity.stopService(new Intent(activity,
                        TuisongService.class));
            }
            this.preference.setSummary(activity
                    .getString(R.string.is_disable));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the preference framework accept the change and update the checkbox
        // itself.
        return true;
    }
}
