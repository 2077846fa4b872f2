/*
 * Robolectric tests that drive the My Coupons screen against the stub server held in the shared
 * server field. Each test saves a session string in the "login" preferences and starts the app. It
 * then opens the home's coupon group and takes the activity that was started. Because the list
 * loads asynchronously, every check waits on it first. The row helpers read through the list's
 * wrapped adapter, because the list wraps its rows in a header/footer adapter whose last position
 * is the load-more row.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import unnamed.ActionItem;
import unnamed.AppConfig;

public class CouponTest extends AppTestBase {
    /** Opens My Coupons from the home's coupon group, as the given session (none: a new device account). */
    private MyCouponActivity openCoupons(String loginStr) {
        if (loginStr != null) {
            // The session has to be in place before startApp, so that the first coupon request
            // carries it; commit() writes synchronously, so it is stored by the time the app reads
            // it.
            RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                    .putString("loginstr", loginStr).commit();
        }
        main home = startApp();
        openGroup(home, "Coupons");
        return next(home, MyCouponActivity.class);
    }

    /**
     * Unwraps the HeaderViewListAdapter so that positions count only coupon and gift rows, not the
     * footer. Before the first load sets an adapter this returns null, which waitForRows treats as
     * not ready.
     */
    private static ListAdapter coupons(MyCouponActivity page) {
        ListView list = page.findViewById(R.id.coupon_list);
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String text(MyCouponActivity page, int row, int id) {
        ListView list = page.findViewById(R.id.coupon_list);
        // Passing a null convertView makes the adapter build and bind a new row each time, so the
        // text comes from the adapter's binding and not from whatever is on screen.
        return ((TextView) coupons(page).getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static void waitForRows(MyCouponActivity page, int count) {
        // All three conditions are needed: a matching count alone could be reached while the list
        // is still hidden behind the empty view.
        waitFor(() -> coupons(page) != null && coupons(page).getCount() == count
                && page.findViewById(R.id.coupon_list).getVisibility() == View.VISIBLE);
    }

    private static View moreRow(MyCouponActivity page) {
        ListView list = page.findViewById(R.id.coupon_list);
        // Uses the outer adapter, whose last position is the footer row that comes after every
        // wrapped row.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** Enters the code in the draw dialog and submits it. */
    private static void draw(MyCouponActivity page, String code) {
        page.findViewById(R.id.coupon_draw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coupon_code_input)).setText(code);
        dialog.findViewById(R.id.coupon_code_submit).performClick();
        // Submitting always closes the input dialog, even before any reply arrives and even for an
        // empty code.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsCouponsAndGiftsByPageAndOpensACouponsAction() {
        MyCouponActivity page = openCoupons("session-alice");
        // The first load shows 22 rows: the coupons, followed by gifts from row 20 on.
        waitForRows(page, 22);
        assertEquals("10 off any order", text(page, 0, R.id.big_title));
        assertEquals("Status: Unused", text(page, 0, R.id.status));
        assertEquals("Valid: 2024.01.01-2026.12.31", text(page, 0, R.id.date));
        assertEquals("Valid: no end date", text(page, 1, R.id.date));
        assertEquals("Gift from bob: 15 off", text(page, 20, R.id.big_title));
        assertEquals("200 points, 2025-05-01", text(page, 20, R.id.status));
        assertEquals("GIFT-31", text(page, 20, R.id.coupon_code));
        ListView list = page.findViewById(R.id.coupon_list);
        // Row 21's view is handed in as the recycled view for row 20. The amount must be visible
        // again, so the adapter has to reset that view's visibility instead of keeping the state
        // it had for row 21.
        View recycled = coupons(page).getView(20, coupons(page).getView(21, null, list), list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.coupon_amount).getVisibility());
        View more = moreRow(page);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The footer hides once the next page has arrived, and that page adds one row, taking the
        // count from 22 to 23.
        waitFor(() -> more.getVisibility() == View.GONE);
        assertEquals(23, coupons(page).getCount());
        // Only some rows carry an action: row 2 starts nothing, while row 1 opens a BaseActivity
        // whose ActionItem is titled "Shop News".
        list.performItemClick(null, 2, 2);
        assertNull(shadowOf(page).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        assertEquals("Shop News", ((ActionItem) next(page, BaseActivity.class).getIntent()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
    }

    @Test
    public void usableFilterShowsOnlyUnusedCouponsOnOnePage() {
        MyCouponActivity page = openCoupons("session-alice");
        waitForRows(page, 22);
        TextView filter = page.findViewById(R.id.coupon_filter);
        // The first click switches to usable coupons: 10 rows on a single page, so there is no
        // footer. The label then names the other mode. A second click brings back all 22 rows.
        filter.performClick();
        waitForRows(page, 10);
        assertEquals("All coupons", filter.getText().toString());
        assertEquals(View.GONE, moreRow(page).getVisibility());
        filter.performClick();
        waitForRows(page, 22);
    }

    @Test
    public void acceptedGiftJoinsTheCouponsAndRejectedOneLeaves() {
        MyCouponActivity page = openCoupons("session-alice");
        waitForRows(page, 22);
        ListView list = page.findViewById(R.id.coupon_list);
        // Accepting the first gift takes it out of the gift rows (22 to 21), so the other gift
        // moves up to row 20. Rejecting that one leaves 20 rows.
        coupons(page).getView(20, null, list).findViewById(R.id.coupon_use_button).performClick();
        waitFor(() -> coupons(page).getCount() == 21);
        assertEquals("Gift from carol: free cake", text(page, 20, R.id.big_title));
        coupons(page).getView(20, null, list).findViewById(R.id.coupon_refund_button).performClick();
        waitFor(() -> coupons(page).getCount() == 20);
        page.findViewById(R.id.coupon_filter).performClick();
        // Under the usable filter there are 11 rows, not the earlier 10. The accepted gift now
        // sits as row 10 with the status Unused, after the ten usable coupons.
        waitForRows(page, 11);
        assertEquals("Gift from bob: 15 off", text(page, 10, R.id.big_title));
        assertEquals("Status: Unused", text(page, 10, R.id.status));
    }

    @Test
    public void newAccountSeesTheEmptyPageUntilItDrawsACoupon() {
        MyCouponActivity page = openCoupons(null);
        // A null session gives a new account with no coupons, so the empty view shows and the list
        // stays gone.
        waitFor(() -> page.findViewById(R.id.coupon_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.coupon_list).getVisibility());
        draw(page, "WELCOME");
        // Right after submitting, the latest dialog is still the input dialog; only the result
        // dialog has coupon_drawn_title, so the wait ends when that dialog appears.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_title) != null);
        Dialog drawn = ShadowDialog.getLatestDialog();
        assertEquals("Welcome 8 off", ((TextView) drawn.findViewById(R.id.coupon_drawn_title)).getText().toString());
        assertFalse(MyCouponActivity.getProgressDialog(page).isShowing());
        drawn.findViewById(R.id.coupon_drawn_ok).performClick();
        // Confirming the result reloads the list, which now has its single coupon and replaces the
        // empty view.
        waitForRows(page, 1);
        assertEquals("Welcome 8 off", text(page, 0, R.id.big_title));
        assertEquals(View.GONE, page.findViewById(R.id.coupon_empty).getVisibility());
    }

    @Test
    public void badCodesShowTheServersMessageAndAnEmptyCodeSendsNothing() throws Exception {
        MyCouponActivity page = openCoupons("session-alice");
        waitForRows(page, 22);
        draw(page, "");
        // An empty code closes the dialog without starting a request, so the progress dialog is
        // never shown.
        assertFalse(MyCouponActivity.getProgressDialog(page).isShowing());
        draw(page, "NOPE");
        waitFor(() -> "No coupon has this code.".equals(ShadowToast.getTextOfLatestToast()));
        draw(page, "OLD2020");
        waitFor(() -> "This code has been used.".equals(ShadowToast.getTextOfLatestToast()));
        // Logging the session out directly on the stub server leaves the app holding a session the
        // server now rejects.
        new URL(AppConfig.getBaseUrl(page, "/weshop/login/WsUserLogout.json?LoginStr=session-alice"))
                .openStream().close();
        draw(page, "SPRING");
        waitFor(() -> "Not logged in.".equals(ShadowToast.getTextOfLatestToast()));
        // The filter's reload, made with the rejected session, leaves all 22 rows in place.
        page.findViewById(R.id.coupon_filter).performClick();
        idle(500);
        assertEquals(22, coupons(page).getCount());
        // With the server stopped, the connection itself fails, giving the network toast, and the
        // progress dialog is still dismissed.
        server.stop();
        draw(page, "SPRING");
        waitFor(() -> "Network error.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(page).isShowing());
    }
}
