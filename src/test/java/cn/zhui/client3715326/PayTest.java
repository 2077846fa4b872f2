/*
 * Drives the order payment page and the membership pay list through Robolectric. It checks how
 * each page reacts to the Alipay client's result status, to the server's answers and to the
 * UnionPay plugin's result. The client's resultStatus is a static field shared by every test: a
 * test sets it before tapping Confirm or a pay row, and the @After method resets it. openPay and
 * openPayList walk from a freshly logged-in home page to the page under test. openPay also keeps
 * the order detail page in a field so a test can open payment from it a second time.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlipayClient;
import unnamed.UnionPayLauncher;

public class PayTest extends AppTestBase {
    @After
    public void unpaid() {
        // Runs after every test because resultStatus is static and outlives the activities.
        // Without it, a value set by one test would decide the outcome of the next test's payment.
        // "6001" is the value under which the first test's Confirm shows the cancelled dialog.
        AlipayClient.resultStatus = "6001";
    }

    private main aliceHome() {
        // commit writes synchronously, so the session is stored before startApp builds the home
        // page. An apply could still be pending at that point.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", "session-alice").commit();
        return startApp();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void click(DialogInterface dialog, int button) {
        ((android.app.AlertDialog) dialog).getButton(button).performClick();
        // The idle lets the button's handler and whatever it starts run before the caller checks
        // the result.
        idle(100);
    }

    /**
     * Set by openPay and read again by the Check test, which reopens payment from this same detail
     * page after the order was paid.
     */
    private BaseActivity detail;

    /** My Orders, the unpaid order 1001 (the list's last row), its Pay. */
    private WeShopPayActivity openPay() {
        main home = aliceHome();
        GridView grid = home.findViewById(R.id.home_grid);
        // Clicking the view the grid's adapter builds for position 4 runs that cell's listener,
        // which opens My Orders.
        grid.getAdapter().getView(4, null, grid).performClick();
        BaseActivity orders = next(home, BaseActivity.class);
        // Both the list and its adapter must exist before the row click, because performItemClick
        // resolves position 2 through the adapter.
        waitFor(() -> orders.findViewById(R.id.weshop_list) != null
                && ((ListView) orders.findViewById(R.id.weshop_list)).getAdapter() != null);
        ((ListView) orders.findViewById(R.id.weshop_list)).performItemClick(null, 2, 2);
        detail = next(orders, BaseActivity.class);
        // Payment is opened only after the detail's title is filled, so the default action acts on
        // a loaded order.
        waitFor(() -> text(detail, R.id.detail_title).length() > 0);
        detail.findViewById(R.id.detail_default).performClick();
        WeShopPayActivity pay = next(detail, WeShopPayActivity.class);
        // An empty subject means the pay page has not yet received the order, so tests wait for
        // text before reading or tapping anything.
        waitFor(() -> text(pay, R.id.pay_subject).length() > 0);
        return pay;
    }

    @Test
    public void confirmPaysThroughTheStandInWhichIsCancelledUntilATestPays() {
        WeShopPayActivity pay = openPay();
        // The subject joins the order number with its amount, formatted with two decimals.
        assertEquals("Order 1001: ¥55.00", text(pay, R.id.pay_subject));
        pay.findViewById(R.id.pay_confirm).performClick();
        // With the status at its reset value the client reports a cancel. The page shows this
        // dialog and stays open, which the next line checks.
        click(dialogWithMessage("The payment was cancelled."), DialogInterface.BUTTON_POSITIVE);
        assertFalse(pay.isFinishing());
        // With "9000" set, the same Confirm tap finishes the page with result code 60235 and
        // starts the finish page.
        AlipayClient.resultStatus = "9000";
        pay.findViewById(R.id.pay_confirm).performClick();
        waitFor(pay::isFinishing);
        assertEquals(60235, shadowOf(pay).getResultCode());
        BaseActivity result = next(pay, BaseActivity.class);
        assertEquals("The payment is done.", text(result, R.id.finish_order));
        // The chat button on the finish page starts a page whose ActionItem extra carries the
        // seller's title.
        result.findViewById(R.id.finish_chat).performClick();
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals("Ms Book", ((unnamed.ActionItem) shadowOf(result).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
    }

    @Test
    public void checkAsksTheServerWhichKnowsOnlyWhatThePaymentServiceSettled() throws Exception {
        WeShopPayActivity pay = openPay();
        // Check asks for confirmation first. Only the positive button sends the query to the
        // server.
        pay.findViewById(R.id.pay_check).performClick();
        click(dialogWithMessage("Have you paid?"), DialogInterface.BUTTON_POSITIVE);
        dialogWithMessage("The payment has not arrived yet.");
        assertFalse(pay.isFinishing());
        // Until the server settles order 1001 it answers "not arrived", whatever the client
        // reported. The assertion also requires the settle call itself to succeed.
        assertTrue(server.settlePayment("1001"));
        pay.findViewById(R.id.pay_check).performClick();
        click(dialogWithMessage("Have you paid?"), DialogInterface.BUTTON_POSITIVE);
        waitFor(pay::isFinishing);
        // Paying through Check finishes with result code 1, not the 60235 that Confirm gives.
        assertEquals(1, shadowOf(pay).getResultCode());
        assertEquals("The payment is done.", text(next(pay, BaseActivity.class), R.id.finish_order));
        // This reuses the detail page kept by openPay. The order is no longer unpaid, so the new
        // pay page shows the not-waiting subject and disables Confirm.
        detail.findViewById(R.id.detail_default).performClick();
        WeShopPayActivity again = next(detail, WeShopPayActivity.class);
        waitFor(() -> text(again, R.id.pay_subject).equals("The order is not waiting for payment."));
        assertFalse(again.findViewById(R.id.pay_confirm).isEnabled());
    }

    @Test
    public void checkThatCannotReachTheServerSaysThePaymentHasNotArrived() {
        WeShopPayActivity pay = openPay();
        // With the server stopped, a failed query is reported exactly like an unpaid order, and
        // the page stays open.
        server.stop();
        pay.findViewById(R.id.pay_check).performClick();
        click(dialogWithMessage("Have you paid?"), DialogInterface.BUTTON_POSITIVE);
        dialogWithMessage("The payment has not arrived yet.");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void abortAsksFirst() {
        WeShopPayActivity pay = openPay();
        pay.findViewById(R.id.pay_abort).performClick();
        // The negative button only closes the dialog. The positive one finishes the page with
        // result 1 and a finish page saying the payment is not done.
        click(dialogWithMessage("Give up paying"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.pay_abort).performClick();
        click(dialogWithMessage("Give up paying"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());
        assertEquals(1, shadowOf(pay).getResultCode());
        assertEquals("The payment is not done.", text(next(pay, BaseActivity.class), R.id.finish_order));
    }

    private PaylistActivity openPayList() {
        main home = aliceHome();
        openGroup(home, "VIP");
        PaylistActivity list = next(home, PaylistActivity.class);
        // The title check makes sure the pay list itself opened before a test picks a row.
        assertEquals("VIP membership", text(list, R.id.pay_title));
        return list;
    }

    private static void choose(PaylistActivity list, int position) {
        ((ListView) list.findViewById(R.id.pay_list)).performItemClick(null, position, position);
    }

    @Test
    public void payListStartsAlipayWithTheServersPayInfoAndShowsItsResult() {
        PaylistActivity list = openPayList();
        // Row 0 pays through Alipay and row 1 through UnionPay, as the tests below use them.
        assertEquals(2, ((ListView) list.findViewById(R.id.pay_list)).getAdapter().getCount());
        choose(list, 0);
        click(dialogWithMessage("The payment was cancelled."), DialogInterface.BUTTON_POSITIVE);
        // A status that is neither of the values the page knows is shown raw inside the message,
        // as resultStatus={1234}, and the list stays open.
        AlipayClient.resultStatus = "1234";
        choose(list, 0);
        click(dialogWithMessage("resultStatus={1234}"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(list.isFinishing());
        AlipayClient.resultStatus = "9000";
        choose(list, 0);
        waitFor(list::isFinishing);
        // A paid Alipay row finishes the list with result code 10.
        assertEquals(10, shadowOf(list).getResultCode());
        // The total in the order info comes from the server's pay info for row 0, so this shows
        // the payment was built from the server's answer.
        assertTrue(PaylistActivity.getPayInfo(list).orderInfo.contains("total_fee=\"37.50\""));
    }

    @Test
    public void payListThatCannotReachTheServerSaysThePaymentCouldNotStart() {
        PaylistActivity list = openPayList();
        // Stopping the server makes the pay-info request fail. The page then shows a toast, and
        // its progress dialog must be dismissed.
        server.stop();
        choose(list, 0);
        waitFor(() -> "The payment could not be started.".equals(ShadowToast.getTextOfLatestToast()));
        // The home's notice may pop up meanwhile, so the pay list's own progress dialog is checked.
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof ProgressDialog).findFirst().get().isShowing());
    }

    @Test
    public void unionPayIsRefusedWithoutItsPluginAndShowsThePluginsResult() {
        PaylistActivity list = openPayList();
        // No activity resolves the UnionPay action yet, so choosing row 1 shows the "could not
        // start" dialog.
        choose(list, 1);
        click(dialogWithMessage("UnionPay could not start"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(list.isFinishing());
        // A second pay list is opened because the negative button finishes the list it is shown
        // on.
        PaylistActivity other = openPayList();
        choose(other, 1);
        click(dialogWithMessage("UnionPay could not start"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
        // Registering a ResolveInfo for ACTION_PAY makes the package manager find a plugin
        // activity, so the next choice starts it instead of showing the dialog.
        ResolveInfo plugin = new ResolveInfo();
        plugin.activityInfo = new ActivityInfo();
        plugin.activityInfo.packageName = "com.unionpay.uppay";
        plugin.activityInfo.name = "PayActivity";
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(new Intent(UnionPayLauncher.ACTION_PAY), plugin);
        // Drains every start-for-result recorded so far, so the peek below sees only the plugin's
        // start.
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
            // the pay list's own start
        }
        choose(list, 1);
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        // The plugin is started with the transaction number in the "tn" extra, which here begins
        // with "P".
        assertTrue(started.getStringExtra("tn").startsWith("P"));
        // The plugin's result is handed to the list by hand. A "cancel" result shows the not-done
        // dialog and leaves the list open, and the later "success" result finishes it with code
        // 10.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        click(dialogWithMessage("The payment is not done."), DialogInterface.BUTTON_POSITIVE);
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        click(dialogWithMessage("The payment is done."), DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
        assertEquals(10, shadowOf(list).getResultCode());
    }
}
