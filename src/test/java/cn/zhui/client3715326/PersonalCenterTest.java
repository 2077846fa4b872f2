/*
 * Opens the home's Member group and checks the personal center and user info views that replace
 * each other inside the page's base_content container. It covers check-in and refresh, order
 * badges, recently viewed goods, the address book, and login errors from the server. The helpers
 * build on one another: openMember stores a session and calls openMemberAs, shown waits until
 * base_content holds exactly one view of the wanted class, and userInfoTab switches to the second
 * tab once the center is up. Pages the views start are taken with next. Where they return a
 * result, the test hands that result back with receiveResult.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import cn.zhui.client3715326.view.WeShopPersonalCenterView;
import cn.zhui.client3715326.view.WeShopUserInfoView;
import server.StubServer;

public class PersonalCenterTest extends AppTestBase {
    /**
     * The same session is ended through the server's logout URL in the failure test, so that
     * logout hits the session the page is using.
     */
    private static final String SESSION = "session-alice";

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ViewGroup content(Activity page) {
        return page.findViewById(R.id.base_content);
    }

    /** Opens the home's Member group as alice: the center is loaded before its page opens. */
    private BaseActivity openMember() {
        // commit writes synchronously, so the session is stored before openMemberAs starts the
        // app.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", SESSION).commit();
        return openMemberAs();
    }

    /** Opens the home's Member group as the app's session, a new device account when there is none. */
    private BaseActivity openMemberAs() {
        main home = startApp();
        openGroup(home, "Member");
        // The Member page starts only after a server round trip, so next would find no started
        // page without this wait.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, BaseActivity.class);
    }

    private static <T extends View> T shown(Activity page, Class<T> type) {
        // Both conditions are needed. The container must hold a single view, and a view of another
        // class, such as the center before the user info tab replaces it, must not be returned as
        // the wanted type.
        waitFor(() -> content(page).getChildCount() == 1 && type.isInstance(content(page).getChildAt(0)));
        return type.cast(content(page).getChildAt(0));
    }

    @Test
    public void centerShowsTheUserChecksInOnceAndRefreshes() {
        BaseActivity page = openMember();
        WeShopPersonalCenterView center = shown(page, WeShopPersonalCenterView.class);
        assertEquals("Alice", text(center, R.id.pc_name));
        // The first load shows four check-ins, an unchecked status, three item rows and a points
        // hint.
        assertEquals("Check-ins: 4", text(center, R.id.pc_count));
        assertEquals("Check in", text(center, R.id.pc_status));
        assertEquals(3, ((LinearLayout) center.findViewById(R.id.pc_items)).getChildCount());
        assertEquals("Points: 20", text(center, R.id.pc_hint));
        // The hint is visible at first and hidden later, so this wait comes after the hint's text
        // is read.
        waitFor(() -> center.findViewById(R.id.pc_hint).getVisibility() == View.GONE);
        // Checking in raises the count from 4 to 5 and changes the status. The profile held by the
        // view now carries 25 points.
        center.findViewById(R.id.pc_status).performClick();
        waitFor(() -> text(center, R.id.pc_status).equals("Checked in today"));
        assertEquals("Check-ins: 5", text(center, R.id.pc_count));
        assertEquals("Points: 25", WeShopPersonalCenterView.getProfile(center).checkInData);
        // A second tap on the same day must not count again. The idle gives any request it started
        // time to return before the count is read.
        center.findViewById(R.id.pc_status).performClick();
        idle(500);
        assertEquals("Check-ins: 5", text(center, R.id.pc_count));
        // Refresh swaps in a new view instance, which is why the wait compares against the old
        // one. The new view still shows the server's checked-in state.
        center.findViewById(R.id.pc_refresh).performClick();
        waitFor(() -> content(page).getChildCount() == 1 && content(page).getChildAt(0) != center);
        View again = content(page).getChildAt(0);
        assertEquals("Check-ins: 5", text(again, R.id.pc_count));
        assertEquals("Checked in today", text(again, R.id.pc_status));
    }

    /** The Member page's user info tab, tapped once the center has shown. */
    private static WeShopUserInfoView userInfoTab(BaseActivity page) {
        // The tab bar is tapped only after the center has shown. Tab 1 is the user info tab.
        shown(page, WeShopPersonalCenterView.class);
        ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(1).findViewById(R.id.tab_label).performClick();
        return shown(page, WeShopUserInfoView.class);
    }

    @Test
    public void userInfoTabShowsAvatarCountsSectionAndOpensOrders() {
        BaseActivity page = openMember();
        WeShopUserInfoView info = userInfoTab(page);
        assertEquals("Alice", text(info, R.id.ui_name));
        waitFor(() -> info.findViewById(R.id.ui_loading).getVisibility() == View.GONE);
        // Each null in counts means that badge is hidden. Any other entry is the text the badge
        // must show.
        int[] ids = {R.id.ui_count1, R.id.ui_count2, R.id.ui_count3, R.id.ui_count4, R.id.ui_count5};
        String[] counts = {"1", null, "1", "1", null};
        for (int i = 0; i < ids.length; i++) {
            TextView badge = info.findViewById(ids[i]);
            assertEquals(counts[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (counts[i] != null) {
                assertEquals(counts[i], badge.getText().toString());
            }
        }
        assertEquals("Recently viewed (2)", text(info, R.id.ui_section_title));
        assertEquals(2, ((LinearLayout) info.findViewById(R.id.ui_section_items)).getChildCount());
        assertEquals(2, ((LinearLayout) info.findViewById(R.id.ui_actions)).getChildCount());
        // The avatar is loaded after the rest of the view, so the test waits for a drawable to be
        // set.
        waitFor(() -> ((ImageView) info.findViewById(R.id.ui_avatar)).getDrawable() != null);
        // Tapping the section title opens the recently viewed list. Its content view's first child
        // is the ListView, which needs more than one row before row 1 can be read.
        info.findViewById(R.id.ui_section_title).performClick();
        BaseActivity viewedPage = next(page, BaseActivity.class);
        waitFor(() -> viewedPage.findViewById(R.id.clist_content) != null
                && ((ListView) ((ViewGroup) viewedPage.findViewById(R.id.clist_content)).getChildAt(0)).getCount() > 1);
        ListView viewed = (ListView) ((ViewGroup) viewedPage.findViewById(R.id.clist_content)).getChildAt(0);
        assertEquals("Rain boots", text(viewed.getAdapter().getView(1, null, viewed), R.id.listitem_lefttext));
        // My orders lists three orders, and row 2 is the one the cancel below acts on.
        info.findViewById(R.id.ui_orders).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        BaseActivity orders = next(page, BaseActivity.class);
        ListView all = list(orders);
        assertEquals(3, all.getAdapter().getCount());
        all.performItemClick(null, 2, 2);
        BaseActivity detail = next(orders, BaseActivity.class);
        // The detail's two action buttons appear once the order loads. The first is cancel, which
        // asks for confirmation.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.detail_actions)).getChildCount() == 2);
        ((ViewGroup) detail.findViewById(R.id.detail_actions)).getChildAt(0).performClick();
        dialogWithMessage("Cancel: are you sure?").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        dialogWithMessage("The order is cancelled.");
        // back on the user info from My orders once more, the counts follow the cancelled order
        info.findViewById(R.id.ui_orders).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        BaseActivity again = next(page, BaseActivity.class);
        // Back on the second orders page sets its result. receiveResult hands that result to the
        // member page, which refetches the counts, and the first badge disappears because the
        // cancelled order was the one it counted.
        again.onBackPressed();
        shadowOf(page).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        waitFor(() -> info.findViewById(R.id.ui_count1).getVisibility() == View.GONE);
    }

    /** The page's shop list once it has rows. */
    private static ListView list(Activity page) {
        // Waits for a non-empty adapter, so callers can read counts and click rows right away.
        waitFor(() -> page.findViewById(R.id.weshop_list) != null && ((ListView) page.findViewById(R.id.weshop_list)).getAdapter() != null
                && ((ListView) page.findViewById(R.id.weshop_list)).getAdapter().getCount() > 0);
        return page.findViewById(R.id.weshop_list);
    }

    @Test
    public void centerOpensMyOrdersAndMyCoupons() {
        // Row 1 of the center's items opens My orders with its three orders, and row 2 opens
        // MyCouponActivity.
        LinearLayout items = shown(openMember(), WeShopPersonalCenterView.class).findViewById(R.id.pc_items);
        BaseActivity page = (BaseActivity) items.getContext();
        items.getChildAt(1).performClick();
        assertEquals(3, list(next(page, BaseActivity.class)).getAdapter().getCount());
        items.getChildAt(2).performClick();
        next(page, MyCouponActivity.class);
    }

    @Test
    public void newUserAddsAnAddressFromMyAddresses() {
        // No session is stored here, so the page runs as a new device account with an empty
        // address book.
        BaseActivity page = openMemberAs();
        WeShopUserInfoView info = userInfoTab(page);
        ((LinearLayout) info.findViewById(R.id.ui_actions)).getChildAt(1).performClick();
        BaseActivity book = next(page, BaseActivity.class);
        waitFor(() -> book.findViewById(R.id.weshop_list) != null && ((ListView) book.findViewById(R.id.weshop_list)).getAdapter() != null);
        ListView addresses = book.findViewById(R.id.weshop_list);
        assertEquals(0, addresses.getAdapter().getCount());
        // The "Add an address" button is the second child of the list's parent, next to the list.
        assertEquals("Add an address", ((TextView) ((ViewGroup) addresses.getParent()).getChildAt(1)).getText().toString());
        ((ViewGroup) addresses.getParent()).getChildAt(1).performClick();
        // The edit page is built by hand from the recorded intent, so the test can fill it and
        // read its result.
        Intent editIntent = shadowOf(book).getNextStartedActivityForResult().intent;
        BaseActivity edit = org.robolectric.Robolectric.buildActivity(BaseActivity.class, editIntent).setup().get();
        int[] fields = {R.id.address_name, R.id.address_phone, R.id.address_postcode, R.id.address_text};
        String[] values = {"Dan", "555-0199", "300000", "7 Lake Road"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        }
        edit.findViewById(R.id.address_save).performClick();
        waitFor(edit::isFinishing);
        // Only the result code is handed back. The address book reloads from the server, so no
        // result data is needed.
        shadowOf(book).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        // The single new address is shown as the default one.
        waitFor(() -> addresses.getAdapter().getCount() == 1);
        View row = addresses.getAdapter().getView(0, null, addresses);
        assertEquals("7 Lake Road", text(row, R.id.address_text));
        assertEquals(View.VISIBLE, row.findViewById(R.id.default_text).getVisibility());
    }

    @Test
    public void userInfoFromTheCenterRefetchesWhenItsChildReturns() {
        BaseActivity page = openMember();
        WeShopPersonalCenterView center = shown(page, WeShopPersonalCenterView.class);
        ((LinearLayout) center.findViewById(R.id.pc_items)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        BaseActivity infoPage = next(page, BaseActivity.class);
        WeShopUserInfoView info = shown(infoPage, WeShopUserInfoView.class);
        ((LinearLayout) info.findViewById(R.id.ui_actions)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(infoPage).peekNextStartedActivity() != null);
        BaseActivity child = next(infoPage, BaseActivity.class);
        // The section is hidden by hand, so only a refetch after the child's result can make it
        // visible again.
        View section = info.findViewById(R.id.ui_section);
        section.setVisibility(View.GONE);
        child.onBackPressed();
        shadowOf(infoPage).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> section.getVisibility() == View.VISIBLE);
    }

    @Test
    public void failuresShowTheServersMessage() throws Exception {
        BaseActivity page = openMember();
        ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(1).findViewById(R.id.tab_label).performClick();
        WeShopUserInfoView info = shown(page, WeShopUserInfoView.class);
        waitFor(() -> info.findViewById(R.id.ui_loading).getVisibility() == View.GONE);
        // Calling the logout endpoint directly ends the session behind the app's back. The next
        // request from the view then gets the server's login error.
        new URL("http://127.0.0.1:" + StubServer.PORT + "/weshop/login/WsUserLogout.json?LoginStr=" + SESSION)
                .openStream().close();
        // Reloading the view now shows the server's message in a dialog. Switching back to the
        // center tab (tab 0) shows it again.
        WeShopUserInfoView.reload(info);
        assertNotNull(dialogWithMessage("Please log in first."));
        waitFor(() -> info.findViewById(R.id.ui_loading).getVisibility() == View.GONE);
        ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(0).findViewById(R.id.tab_label).performClick();
        dialogWithMessage("Please log in first.");
    }
}
