/*
 * Covers the options list reached from the last home grid cell, and the local settings screen it
 * leads to. Option rows are taken by adapter position (0 local settings, 1 logout, 2 update
 * check), and each click passes through dialogs and the test server. The tests change the server's
 * answers through server.update and server.app, or stop the server outright. Settings changes are
 * driven through each preference's own change listener and then checked against the default
 * preferences file, the summary text, and the services the application started or stopped. Any
 * test that stops the server starts it again before it ends, so later tests find it running.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.push.TuisongService;

public class OptionsTest extends AppTestBase {
    /**
     * This depends on the options entry being the last cell of the default home grid.
     */
    private OptionListActivity openOptions() {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        return next(home, OptionListActivity.class);
    }

    /**
     * Builds a fresh row view from the adapter, not the one on screen. Clicking it only works
     * because each row view carries its own click listener.
     */
    private static View row(OptionListActivity options, int index) {
        ListView list = options.optionList;
        return list.getAdapter().getView(index, null, list);
    }

    @Test
    public void updateCheckOffersANewerVersion() {
        OptionListActivity options = openOptions();
        row(options, 2).performClick();
        // The message must match exactly, including the escaped colon character. The positive
        // button starts an activity whose data is the download URL.
        dialogWithMessage("New version\uff1a1.1.0").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent download = shadowOf(options).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18765/download/app-1.1.0.apk", download.getDataString());
    }

    @Test
    public void updateCheckSaysWhenTheVersionIsTheSame() throws Exception {
        // When the server's version equals the installed one, the check shows a toast instead of
        // the offer dialog.
        server.update.put("Version", "1.0.0");
        OptionListActivity options = openOptions();
        row(options, 2).performClick();
        waitFor(() -> "You have the latest version.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutAfterConfirmingEndsTheSessionOnce() {
        OptionListActivity options = openOptions();
        row(options, 1).performClick();
        dialogWithMessage("Log out now?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(options::isFinishing);
        assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
        // A confirmed logout finishes the activity with result code 10099 and clears isLoggedIn.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertFalse(MyApplication.isLoggedIn);

        // A second logout from a new options screen fails because the session has already ended.
        // That screen stays open.
        OptionListActivity again = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        row(again, 1).performClick();
        dialogWithMessage("Log out now?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Log out failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void logoutWithTheServerDownSaysItFailed() throws Exception {
        OptionListActivity options = openOptions();
        // The server is stopped before the click so the request fails. The progress dialog must
        // still be dismissed on failure.
        server.stop();
        row(options, 1).performClick();
        dialogWithMessage("Log out now?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Log out failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
        startServer();
    }

    @Test
    public void hiddenAccountLeavesOutLogoutFromAPagesMenuAndKeepsIcons() throws Exception {
        // With HideAccount set, the options list reached from a page's menu has 6 rows and no
        // logout row. Row 1 has id 2, so ids skip the missing entry.
        server.app.put("HideAccount", true);
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        BaseActivity page = next(home, BaseActivity.class);
        page.findViewById(R.id.menu_toggle).performClick();
        idle(500);
        GridView menu = page.findViewById(R.id.menu_grid);
        menu.getAdapter().getView(1, null, menu).performClick();
        OptionListActivity options = next(page, OptionListActivity.class);
        assertEquals(6, options.optionList.getAdapter().getCount());
        assertEquals(2, options.optionList.getAdapter().getItemId(1));
        int icon = shadowOf(((android.widget.ImageView) row(options, 1).findViewById(R.id.option_icon))
                .getDrawable()).getCreatedFromResId();
        // The icon follows the row id (icon_menu2 for id 2), not the position, so hiding a row
        // doesn't shift the other icons.
        assertEquals(options.getResources().getIdentifier("icon_menu2", "drawable", options.getPackageName()), icon);
    }

    @Test
    public void settingsRowOpensLocalSettings() {
        OptionListActivity options = openOptions();
        row(options, 0).performClick();
        next(options, LocalSettingsActivity.class);
    }

    @Test
    public void backgroundNotificationStartsAndStopsThePollingService() {
        Application app = RuntimeEnvironment.getApplication();
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
        // Turning the option on starts CheckNewService and shows "On". Turning it off stops the
        // same service, shows "Off" and stores false; the read defaults to true to prove the value
        // was written.
        assertTrue(change(notification, true));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());
        assertEquals("On", notification.getSummary());
        assertTrue(change(notification, false));
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Off", notification.getSummary());
        assertFalse(prefs().getBoolean("bgnotification", true));
        assertNull(shadowOf(app).getNextStartedService());
        // The service started for this option is CheckNewService, never TuisongService.
        assertFalse(TuisongService.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void intervalChangeLeavesNotificationOff() {
        OptionListActivity options = openOptions();
        row(options, 0).performClick();
        LocalSettingsActivity settings = next(options, LocalSettingsActivity.class);
        settings.findPreference("interval").performClick(settings.getPreferenceScreen());
        // Choosing the third interval entry starts CheckNewService. Run with notifications off,
        // the service stops itself and posts no notification.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        idle(100);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        CheckNewService service = Robolectric.buildService(CheckNewService.class, started).create()
                .startCommand(0, 1).get();
        idle(500);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /**
     * The listener is called directly, skipping the dialog and the framework's own saving. Any
     * stored value seen afterwards was therefore written by the app's listener, and the return
     * value tells whether the change was accepted.
     */
    private static boolean change(Preference preference, Object value) {
        return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    private static SharedPreferences prefs() {
        // This is the file name that the default shared preferences use: package name plus
        // "_preferences".
        return RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3715326_preferences", 0);
    }

    @Test
    public void intervalVibrateAndHoursAreKeptAndShown() {
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        ListPreference interval = (ListPreference) settings.findPreference("interval");
        // An interval of "60" is shown as "Every hour", stored, and restarts CheckNewService.
        change(interval, "60");
        assertEquals("Every hour", interval.getSummary());
        assertEquals("60", prefs().getString("interval", ""));
        assertEquals(CheckNewService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        change(((ListPreference) settings.findPreference("starttime")), "7");
        change(((ListPreference) settings.findPreference("endtime")), "21");
        CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
        vibrate.performClick(settings.getPreferenceScreen());
        assertEquals("On", vibrate.getSummary());
        assertTrue(prefs().getBoolean("vibrate", false));

        // A newly built settings screen reads every summary back from storage, and hours are shown
        // as H:00: stored "7" becomes "7:00".
        LocalSettingsActivity reopened = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        assertEquals("Every hour", reopened.findPreference("interval").getSummary());
        assertEquals("7:00", reopened.findPreference("starttime").getSummary());
        assertEquals("21:00", reopened.findPreference("endtime").getSummary());
    }
}
