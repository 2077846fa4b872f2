/*
 * Tests the home activity from start to exit: device registration on first start, retry and cancel
 * after failed loads, notices, the start image, the back key, location and the options cell. Most
 * tests call startApp. Those that need a failure build main directly with the server stopped or
 * its account limit lowered, then restore the server so later steps load.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig;

public class HomeTest extends AppTestBase {
    @Test
    public void firstStartRegistersTheDeviceAndKeepsItsLogin() {
        startApp();
        String message = String.valueOf(shadowOf(dialogWithMessage("User name")).getMessage());
        // The message lists the generated user name ("device" plus digits) and the password on
        // their own lines, each label followed by a full-width colon.
        assertTrue(message, message.matches("(?s).*User name\uff1adevice\\d+\nPassword\uff1a\\w+\n.*"));
        Context context = RuntimeEnvironment.getApplication();
        String login = context.getSharedPreferences("login", 0).getString("loginstr", "");
        // The session saved in the "login" preferences is the same one AppConfig holds.
        assertTrue(login.startsWith("session-device"));
        assertEquals(login, AppConfig.sessionKey);
    }

    @Test
    public void refusedRegistrationOffersRetry() {
        // With maxAutoAccounts at 0 registration is refused; raising it to 1 before the retry lets
        // the second attempt succeed and the app become ready.
        server.maxAutoAccounts = 0;
        Robolectric.buildActivity(main.class).setup();
        AlertDialog refused = dialogWithMessage("No more accounts");
        server.maxAutoAccounts = 1;
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        waitFor(MyApplication::isReady);
    }

    @Test
    public void failedLoadOffersRetryThatLoadsAgain() throws Exception {
        server.stop();
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // After a failed load, the loading view and text are hidden and the retry button is shown
        // instead.
        waitFor(() -> main.getLoadingView(home).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.loading_text).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_retry).getVisibility());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The server starts before the dialog's retry is pressed, so the reload succeeds and the
        // grid replaces the retry button.
        startServer();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        waitFor(MyApplication::isReady);
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_grid).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_retry).getVisibility());
    }

    @Test
    public void cancelAfterFailedLoadClosesHome() throws Exception {
        server.stop();
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button of the load error finishes the home activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(home.isFinishing());
        startServer();
    }

    @Test
    public void newNoticeShowsOnceOkKeepsItsId() {
        main home = startApp();
        AlertDialog notice = dialogWithMessage("Winter sale");
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // OK stores the notice id "2" under NotifyLastID and opens a VIEW intent.
        assertEquals("2", main.getSettings(home).get("NotifyLastID"));
        assertEquals("android.intent.action.VIEW", shadowOf(home).getNextStartedActivity().getAction());
        // reset clears the recorded dialogs, so the check below sees only dialogs from the second
        // start, and idle gives that start time to show any notice.
        ShadowAlertDialog.reset();
        home.finish();
        startApp();
        idle(2000);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(latest == null || !String.valueOf(shadowOf(latest).getMessage()).contains("Winter sale"));
    }

    @Test
    public void startImageOpensTheFirstItem() {
        main home = startApp();
        View image = home.findViewById(R.id.start_image);
        // Waits until a click listener is attached, then taps it.
        waitFor(image::hasOnClickListeners);
        image.performClick();
        idle(100);
        // The tap hides the loading view and opens the first item, whose page title is checked.
        assertEquals(View.GONE, main.getLoadingView(home).getVisibility());
        BaseActivity page = next(home, BaseActivity.class);
        assertEquals("Shop News", ((android.widget.TextView) page.findViewById(R.id.activityTitle)).getText().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        main home = startApp();
        // Back only asks first; the home finishes only after the positive answer.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = dialogWithMessage("Leave the app?");
        assertTrue(!home.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(home.isFinishing());
    }

    @Test
    public void locationKeepsTheLastPosition() {
        Application app = RuntimeEnvironment.getApplication();
        // Coarse location is granted before start, and the simulated fix must then appear in
        // AppConfig as "latitude,longitude" text: 31.5 and 121.25 give "31.5,121.25".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        startApp();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor(() -> AppConfig.location.equals("31.5,121.25"));
    }

    @Test
    public void optionsCellOpensTheOptionsList() {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        // The last home grid cell opens the options list, which has 7 entries.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        idle(100);
        OptionListActivity options = next(home, OptionListActivity.class);
        assertEquals(7, options.optionList.getAdapter().getCount());
    }
}
