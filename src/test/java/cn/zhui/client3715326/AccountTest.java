/*
 * Robolectric tests that drive the account pages through the UI against the test server: user
 * info, manage account, login, logout, registration, password and name changes, and phone login.
 * openGroup and next move from page to page, dialogWithMessage finds a shown dialog by its text,
 * and waitFor polls until background work shows a result. The login preferences keep the session
 * under loginstr and the name under username, while AppConfig.sessionKey holds the live session,
 * so tests check both.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountArea;
import unnamed.ActionItem;
import unnamed.AppConfig;

public class AccountTest extends AppTestBase {
    /**
     * The same preferences file the app reads; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /** Starts as alice, whose login this device keeps. */
    private main startAsAlice() {
        // Both keys are committed before startApp, so the app starts with this session already
        // kept.
        login().edit().putString("loginstr", "session-alice").putString("username", "alice").commit();
        return startApp();
    }

    /**
     * Opens a fresh user info page from the home group on every call.
     */
    private static UserInfoActivity userInfo(main home) {
        openGroup(home, "My Account");
        return next(home, UserInfoActivity.class);
    }

    /** User info -> manage account (confirmed) -> the given row of the list. */
    private static <T extends Activity> T manage(main home, int row, Class<T> type) {
        UserInfoActivity info = userInfo(home);
        info.findViewById(R.id.userinfo_manage).performClick();
        // Opening manage account first asks whether to log in as someone else, and only the
        // positive button goes on.
        dialogWithMessage("log in as someone else").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        ManageAccountActivity manage = next(info, ManageAccountActivity.class);
        ListView list = manage.listView;
        // The row picks the page: 0 change name, 1 change password, 2 login, 3 user info, as
        // manageAccountListsItsFourPages checks.
        list.performItemClick(list.getChildAt(row), row, row);
        return next(manage, type);
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Toasts come from background work, so this polls until the latest toast has exactly this
     * text. A plain assert right after a click could run too early.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void manageAccountListsItsFourPages() {
        main home = startApp();
        UserInfoActivity info = userInfo(home);
        assertEquals(login().getString("username", "?"),
                ((TextView) info.findViewById(R.id.userinfo_account)).getText().toString());
        info.findViewById(R.id.userinfo_manage).performClick();
        dialogWithMessage("log in as someone else").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        ManageAccountActivity manage = next(info, ManageAccountActivity.class);
        Class<?>[] pages = {ChangeUsernameActivity.class, ChangePasswordActivity.class,
                LoginActivity.class, UserInfoActivity.class};
        // There are four rows, and clicking row i starts pages[i]. performItemClick with a null
        // view still runs the listener by position.
        assertEquals(4, manage.listView.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            manage.listView.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // page its own click started.
            assertEquals(pages[i].getName(),
                    shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loginKeepsTheLoginAndClosesThePage() {
        main home = startApp();
        LoginActivity page = manage(home, 2, LoginActivity.class);
        // The name is typed with spaces around it, yet the kept name is checked trimmed.
        type(page, R.id.loginEditText, " bob ");
        type(page, R.id.txtLoginPsw, "bob-pw");
        page.findViewById(R.id.loginInBtn).performClick();
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The live key starts with the new user's session prefix and is the same key kept under
        // loginstr.
        assertTrue(AppConfig.sessionKey.startsWith("session-bob-"));
        assertEquals(AppConfig.sessionKey, login().getString("loginstr", ""));
        assertEquals("bob", login().getString("username", ""));
    }

    @Test
    public void loginRefusesWrongEmptyAndUnreachable() {
        main home = startApp();
        LoginActivity page = manage(home, 2, LoginActivity.class);
        // Saved to show that none of the failed attempts below changes the live session.
        String kept = AppConfig.sessionKey;
        type(page, R.id.loginEditText, "alice");
        type(page, R.id.txtLoginPsw, "bob-pw");
        page.findViewById(R.id.loginInBtn).performClick();
        toast("Wrong password.");
        ShadowToast.reset();
        // A password of only spaces gets no toast at all, not even after the idle wait.
        type(page, R.id.txtLoginPsw, "  ");
        page.findViewById(R.id.loginInBtn).performClick();
        idle(300);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // With the server stopped, even the right password ends in a network error. The page stays
        // open and the session is unchanged.
        server.stop();
        type(page, R.id.txtLoginPsw, "alice-pw");
        page.findViewById(R.id.loginInBtn).performClick();
        toast("Network error.");
        assertFalse(page.isFinishing());
        assertEquals(kept, AppConfig.sessionKey);
    }

    @Test
    public void logoutAfterConfirmingThenRegisterOrLogin() {
        main home = startApp();
        UserInfoActivity info = userInfo(home);
        View logout = info.findViewById(R.id.userinfo_logout);
        assertEquals("Log out", ((Button) logout).getText().toString());
        logout.performClick();
        // Negative on the confirmation keeps the page open and the login as it was.
        dialogWithMessage("Log out of this account?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(info.isFinishing());
        logout.performClick();
        dialogWithMessage("Log out of this account?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Confirming finishes the page with result code 1 and clears both the live session and the
        // kept name.
        assertTrue(info.isFinishing());
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals("", AppConfig.sessionKey);
        assertEquals("", login().getString("username", "?"));

        info = userInfo(home);
        assertEquals("Not logged in", ((TextView) info.findViewById(R.id.userinfo_account)).getText().toString());
        info.findViewById(R.id.userinfo_logout).performClick();
        dialogWithMessage("Log in or register?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        next(info, LoginActivity.class);
        assertTrue(info.isFinishing());

        info = userInfo(home);
        info.findViewById(R.id.userinfo_logout).performClick();
        // Neutral opens registration instead. A taken name is refused, while a free one registers,
        // logs in, finishes the page and keeps the new name.
        dialogWithMessage("Log in or register?").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        RegActivity reg = next(info, RegActivity.class);
        type(reg, R.id.reg_username, "alice");
        type(reg, R.id.reg_password, "pw");
        reg.findViewById(R.id.reg_submit).performClick();
        toast("The name alice is taken.");
        type(reg, R.id.reg_username, "carol");
        reg.findViewById(R.id.reg_submit).performClick();
        waitFor(reg::isFinishing);
        toast("Registered carol.");
        assertEquals("carol", login().getString("username", ""));
        assertTrue(AppConfig.sessionKey.startsWith("session-carol-"));

        info = userInfo(home);
        // The new user's button now leads to the logout question, and the account row shows the
        // registered name.
        info.findViewById(R.id.userinfo_logout).performClick();
        dialogWithMessage("Log out of this account?");
        assertEquals("carol", ((TextView) info.findViewById(R.id.userinfo_account)).getText().toString());
    }

    @Test
    public void backFromTheLoginQuestionLeavesUserInfo() {
        // Only the session is kept, with no username, so the page shows Log in as if nobody were
        // logged in.
        login().edit().putString("loginstr", "session-alice").commit();
        main home = startApp();
        UserInfoActivity info = userInfo(home);
        assertEquals("Log in", ((Button) info.findViewById(R.id.userinfo_logout)).getText().toString());
        info.findViewById(R.id.userinfo_logout).performClick();
        // Negative on this question finishes user info, unlike the logout question, which leaves
        // it open.
        dialogWithMessage("Log in or register?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(info.isFinishing());
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        main home = startAsAlice();
        ChangePasswordActivity page = manage(home, 1, ChangePasswordActivity.class);
        type(page, R.id.oldpswEditText, "bob-pw");
        type(page, R.id.newpswEditText, "new-pw");
        page.findViewById(R.id.changepsw_submit).performClick();
        toast("The old password is wrong.");
        assertFalse(page.isFinishing());
        type(page, R.id.oldpswEditText, "alice-pw");
        page.findViewById(R.id.changepsw_submit).performClick();
        toast("Password changed.");
        waitFor(page::isFinishing);
        // Once the password is changed, the old one no longer logs in.
        LoginActivity again = manage(home, 2, LoginActivity.class);
        type(again, R.id.loginEditText, "alice");
        type(again, R.id.txtLoginPsw, "alice-pw");
        again.findViewById(R.id.loginInBtn).performClick();
        toast("Wrong password.");
    }

    @Test
    public void changeUsernameNeedsThePasswordAndAFreeName() {
        main home = startAsAlice();
        ChangeUsernameActivity page = manage(home, 0, ChangeUsernameActivity.class);
        // The change needs the account's right password and then a name no one holds. Both the
        // kept name and the user info row follow the change.
        type(page, R.id.editText, "alicia");
        type(page, R.id.pswEditText, "bob-pw");
        page.findViewById(R.id.changename_submit).performClick();
        toast("Wrong password.");
        type(page, R.id.editText, "bob");
        type(page, R.id.pswEditText, "alice-pw");
        page.findViewById(R.id.changename_submit).performClick();
        toast("The name bob is taken.");
        type(page, R.id.editText, "alicia");
        page.findViewById(R.id.changename_submit).performClick();
        toast("You are now alicia.");
        waitFor(page::isFinishing);
        assertEquals("alicia", login().getString("username", ""));
        assertEquals("alicia", ((TextView) userInfo(home).findViewById(R.id.userinfo_account)).getText().toString());
    }

    @Test
    public void phoneLoginIsKeptAndPagesOpenWhileTheCodeCountsDown() throws Exception {
        // An empty HelpUrl makes the help link show the not-set toast checked near the end.
        server.app.put("HelpUrl", "");
        main home = startApp();
        openGroup(home, "Phone Log In");
        // Builds the phone login page from the intent that home started and sets it up through its
        // lifecycle. The controller is kept so the page can be ended at the close.
        org.robolectric.android.controller.ActivityController<BaseActivity> login = org.robolectric.Robolectric
                .buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        BaseActivity page = login.get();
        Button send = page.findViewById(R.id.ws_login_send);
        // Sending with no number, or with ten digits, only toasts. Eleven digits start the
        // countdown, which disables the button and relabels it on each tick.
        send.performClick();
        toast("Enter your phone number.");
        type(page, R.id.ws_login_phone, "1390000000");
        send.performClick();
        toast("A phone number has 11 digits.");
        type(page, R.id.ws_login_phone, "13900000002");
        send.performClick();
        waitFor(() -> send.getText().toString().matches("Again in \\d+s"));
        assertFalse(send.isEnabled());
        // The code the test server sent is read from its account area, so the right code can be
        // typed after a wrong one.
        waitFor(() -> AccountArea.last.sentCodes.containsKey("13900000002"));
        type(page, R.id.ws_login_code, "12345");
        page.findViewById(R.id.ws_login_submit).performClick();
        toast("The code is wrong.");
        type(page, R.id.ws_login_code, AccountArea.last.sentCodes.get("13900000002"));
        page.findViewById(R.id.ws_login_submit).performClick();
        toast("Welcome, bob.");
        assertTrue(page.isFinishing());
        assertEquals("bob", ((TextView) userInfo(home).findViewById(R.id.userinfo_account)).getText().toString());

        // The countdown outlives the finished login page: the send button is still disabled while
        // the member page opens.
        openGroup(home, "Member");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertFalse(send.isEnabled());
        BaseActivity center = next(home, BaseActivity.class);
        // The member page fills its name view asynchronously, so the test waits for the view to
        // exist first.
        waitFor(() -> center.findViewById(R.id.pc_name) != null);
        assertEquals("Bob", ((TextView) center.findViewById(R.id.pc_name)).getText().toString());

        page.findViewById(R.id.ws_login_help).performClick();
        toast("This page is not set.");
        page.findViewById(R.id.ws_login_agreement).performClick();
        // The agreement link starts a page whose ActionItem, passed under BaseActivity.EXTRA_ITEM,
        // carries the agreement page's url in sourceId.
        ActionItem item = (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        assertEquals("http://127.0.0.1:18765/pages/agreement.html", item.sourceId);
        // The finished page goes away, as the platform ends it: the countdown's later ticks then
        // reach no shown view while the next tests run.
        login.pause().stop().destroy();
    }
}
