/*
 * Walks the shop flow of a logged-in user: a cart grouped by shop, one shop's checkout with
 * quantity checks and promotions, and order submission with address choice and editing. It goes on
 * to the My Orders list, order detail actions, logistics, complaints and the finish page. Helpers
 * store a login string before startApp, open home grid cells by position (3 is the cart, 4 is My
 * Orders), and wait until list pages have an adapter, because their data arrives from the test
 * server later. Pages started for a result are built by hand from the recorded intent, and their
 * result is fed back with receiveResult so the caller's reaction is checked too. OrderArea.last
 * lets a test edit the server's data directly.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.OrderArea;
import unnamed.ActionItem;

public class OrderTest extends AppTestBase {
    /** Alice's home item at the position opened as its page. */
    private BaseActivity openHomeItem(int position) {
        // commit writes synchronously, so the login is stored before startApp runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", "session-alice").commit();
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        grid.getAdapter().getView(position, null, grid).performClick();
        return next(home, BaseActivity.class);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ListView loadedList(Activity page) {
        // Both checks are needed, since the list view can exist before its adapter is set.
        waitFor(() -> page.findViewById(R.id.weshop_list) != null
                && ((ListView) page.findViewById(R.id.weshop_list)).getAdapter() != null);
        return page.findViewById(R.id.weshop_list);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void okLatestDialog() {
        // Confirms whichever dialog was shown last, then idles 100 ms so its follow-up work runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /**
     * Holds the My Orders page opened by openOrder so a test can click another of its rows later.
     */
    private BaseActivity orders;

    /** The order of the given row of My Orders (newest first: 1003 finished, 1002 shipped, 1001 unpaid). */
    private BaseActivity openOrder(int row) {
        orders = openHomeItem(4);
        loadedList(orders).performItemClick(null, row, row);
        BaseActivity detail = next(orders, BaseActivity.class);
        // The detail title stays empty until the order has loaded, so reading it earlier would see
        // nothing.
        waitFor(() -> text(detail, R.id.detail_title).length() > 0);
        return detail;
    }

    /** The checkout of the Green Tea House's cart, reached from the home's cart. */
    private BaseActivity openShopCart() {
        BaseActivity cart = openHomeItem(3);
        // The click goes to the cart_shop_row view inside the list row, not to a list item click.
        row(loadedList(cart), 0).findViewById(R.id.cart_shop_row).performClick();
        return next(cart, BaseActivity.class);
    }

    private static BaseActivity openSubmit(BaseActivity shop) {
        shop.findViewById(R.id.order_submit).performClick();
        BaseActivity submit = next(shop, BaseActivity.class);
        // A non-empty total shows the submit page has priced the order.
        waitFor(() -> text(submit, R.id.order_total).length() > 0);
        return submit;
    }

    private static View action(Activity detail, int index) {
        return ((LinearLayout) detail.findViewById(R.id.detail_actions)).getChildAt(index);
    }

    @Test
    public void cartByShopChangesQuantitiesAndChecksThem() {
        BaseActivity cart = openHomeItem(3);
        ListView shops = loadedList(cart);
        assertEquals(2, shops.getAdapter().getCount());
        View tea = row(shops, 0);
        assertEquals("Green Tea House", ((TextView) tea.findViewById(R.id.cart_shop_name)).getText().toString());
        assertEquals("4 items", ((TextView) tea.findViewById(R.id.cart_shop_count)).getText().toString());
        tea.findViewById(R.id.cart_shop_row).performClick();
        BaseActivity shop = next(cart, BaseActivity.class);
        ListView entries = loadedList(shop);
        assertEquals(5, entries.getAdapter().getCount());
        View goods = row(entries, 0);
        assertEquals("Green Tea", ((TextView) goods.findViewById(R.id.cartItemTitleText)).getText().toString());
        assertEquals("Tin: 250 g", ((TextView) goods.findViewById(R.id.cartItemAttrText)).getText().toString());
        assertEquals("Green Tea", ((TextView) goods.findViewById(R.id.cartGroupLabelText)).getText().toString());
        // Worked trace: the total starts at 117.00. Raising row 1 from 2 to 3 gives 155.50, so one
        // unit of that line costs 38.50.
        assertEquals("¥117.00", text(shop, R.id.order_total));
        EditText spring = row(entries, 1).findViewById(R.id.cartSkuCountText2);
        assertEquals("2", spring.getText().toString());
        spring.setText("3");
        waitFor(() -> text(shop, R.id.order_total).equals("¥155.50"));
        EditText autumn = row(entries, 2).findViewById(R.id.cartSkuCountText2);
        // A quantity of 0 is refused with a message, and 4 is refused against a stock of 3.
        // Neither changes the total, which stays at 155.50.
        autumn.setText("0");
        waitFor(() -> text(shop, R.id.weshop_message).equals("The quantity must be at least 1."));
        autumn.setText("");
        autumn.setText("4");
        waitFor(() -> text(shop, R.id.weshop_message).equals("Only 3 left."));
        assertEquals("¥155.50", text(shop, R.id.order_total));
        // An accepted change on row 2 moves the total by 28.00, from 155.50 to 183.50.
        autumn.setText("2");
        waitFor(() -> text(shop, R.id.order_total).equals("¥183.50"));
        // a scroll down and up binds the rows' fields again: only the user's edit changes a line
        for (int i : new int[] {1, 2, 3, 4, 3, 2, 1, 0}) {
            // Waiting for layout after each selection makes sure rows are rebound before the next
            // step.
            entries.setSelection(i);
            waitFor(() -> !entries.isLayoutRequested());
        }
        // The EditText bound first still drives its line after the rebinding: 3 to 4 adds 38.50,
        // giving 183.50 + 38.50 = 222.00.
        spring.setText("4");
        waitFor(() -> text(shop, R.id.order_total).equals("¥222.00"));
    }

    @Test
    public void submitPricesTheChosenPromotionAndAddressThenEmptiesTheShopsCart() {
        BaseActivity shop = openShopCart();
        ListView entries = loadedList(shop);
        // Tapping the group header opens a dialog with a custom list of offers. Choosing the first
        // offer marks it as chosen on the row.
        row(entries, 0).findViewById(R.id.cartGroupLayout2).performClick();
        AlertDialog offers = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = (ListView) ((android.view.ViewGroup) offers.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("Over 100.00: 10.00 off", ((TextView) row(choices, 0)).getText().toString());
        choices.performItemClick(null, 0, 0);
        assertEquals("10.00 off (chosen)", ((TextView) row(entries, 0).findViewById(R.id.actionText1)).getText().toString());
        BaseActivity submit = openSubmit(shop);
        // The chosen offer is applied at submit: 117.00 - 10.00 = 107.00.
        assertEquals("¥107.00", text(submit, R.id.order_total));
        assertTrue(text(submit, R.id.order_address).endsWith("1 Main Street"));

        submit.findViewById(R.id.order_address).performClick();
        // The address book is started for a result and built from that intent. Clicking an address
        // name picks it and finishes the book.
        Intent bookIntent = shadowOf(submit).getNextStartedActivity();
        BaseActivity book = Robolectric.buildActivity(BaseActivity.class, bookIntent).setup().get();
        ListView addresses = loadedList(book);
        assertEquals(2, addresses.getAdapter().getCount());
        row(addresses, 1).findViewById(R.id.receiver_info_name_text).performClick();
        assertTrue(book.isFinishing());
        // Feeding the book's result back changes the shown address but not the total.
        shadowOf(submit).receiveResult(bookIntent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        waitFor(() -> text(submit, R.id.order_address).endsWith("9 Harbour Road"));
        assertEquals("¥107.00", text(submit, R.id.order_total));

        submit.findViewById(R.id.order_submit).performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        BaseActivity finish = next(submit, BaseActivity.class);
        // A placed order empties that shop's cart, so submitting again is refused and the cart
        // then lists only the other shop.
        assertEquals("Order 2000 is placed.", text(finish, R.id.finish_order));
        submit.findViewById(R.id.order_submit).performClick();
        dialogWithMessage("The cart of this shop is empty.");
        BaseActivity cartAgain = openHomeItem(3);
        ListView left = loadedList(cartAgain);
        assertEquals(1, left.getAdapter().getCount());
        assertEquals("Book Corner", ((TextView) row(left, 0).findViewById(R.id.cart_shop_name)).getText().toString());
    }

    @Test
    public void addressIsEditedAndAnEmptyFieldIsRefused() {
        BaseActivity submit = openSubmit(openShopCart());
        submit.findViewById(R.id.order_address).performClick();
        BaseActivity book = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(submit).getNextStartedActivityForResult().intent).setup().get();
        ListView addresses = loadedList(book);
        // Clicking the phone text opens the address for editing instead of picking it.
        row(addresses, 0).findViewById(R.id.receiver_info_phone_text).performClick();
        Intent editIntent = shadowOf(book).getNextStartedActivityForResult().intent;
        BaseActivity edit = Robolectric.buildActivity(BaseActivity.class, editIntent).setup().get();
        EditText street = edit.findViewById(R.id.address_text);
        assertEquals("1 Main Street", street.getText().toString());
        // A field holding only a space counts as empty and is refused with a message.
        street.setText(" ");
        edit.findViewById(R.id.address_save).performClick();
        waitFor(() -> text(edit, R.id.weshop_message).equals("Please fill in the address."));
        street.setText("5 Hill Lane");
        edit.findViewById(R.id.address_save).performClick();
        waitFor(edit::isFinishing);
        // The result is fed back with no data, and the book still reloads its rows to show the
        // saved street.
        shadowOf(book).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        waitFor(() -> ((TextView) row(addresses, 0).findViewById(R.id.address_text)).getText().toString().equals("5 Hill Lane"));
    }

    @Test
    public void myOrdersOpenTheDetailWhereCancelAsksFirstAndPayIsTheDefault() throws Exception {
        // Row 2 is the oldest, unpaid order. Its default button starts a Pay item with actionId
        // 242 that skips confirmation.
        BaseActivity detail = openOrder(2);
        assertEquals("Book Corner · Unpaid", text(detail, R.id.detail_title));
        assertEquals("Pay", text(detail, R.id.detail_default));
        detail.findViewById(R.id.detail_default).performClick();
        ActionItem pay = (ActionItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        assertEquals(242, pay.actionId);
        assertFalse(pay.needsConfirm);
        // The first action button is an OrderCancelListener that asks first. Answering No leaves
        // the order as it was, and Yes cancels it and updates the title.
        assertTrue(shadowOf(action(detail, 0)).getOnClickListener() instanceof unnamed.OrderCancelListener);
        action(detail, 0).performClick();
        dialogWithMessage("Cancel: are you sure?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals("Book Corner · Unpaid", text(detail, R.id.detail_title));
        action(detail, 0).performClick();
        okLatestDialog();
        dialogWithMessage("The order is cancelled.");
        waitFor(() -> text(detail, R.id.detail_title).equals("Book Corner · Cancelled"));
        okLatestDialog();
        // Once the server's list loses its first entry, the same row no longer resolves and the
        // detail reports a missing order.
        OrderArea.last.listOf("Orders", "alice").remove(0);
        loadedList(orders).performItemClick(null, 2, 2);
        next(orders, BaseActivity.class);
        dialogWithMessage("No such order.");
    }

    @Test
    public void logisticsShowEachPackagesStepsAndReceiptIsConfirmedWithoutAsking() {
        // Row 1 is the shipped order. Its first action opens logistics, where the first package is
        // selected and its steps are joined by newlines.
        BaseActivity detail = openOrder(1);
        assertEquals("Confirm receipt", text(detail, R.id.detail_default));
        action(detail, 0).performClick();
        BaseActivity logistics = next(detail, BaseActivity.class);
        waitFor(() -> text(logistics, R.id.logistic_steps).length() > 0);
        assertEquals("Picked up in Hangzhou\nLeft Hangzhou\nArrived in Shanghai", text(logistics, R.id.logistic_steps));
        LinearLayout packages = logistics.findViewById(R.id.logistic_packages);
        assertEquals(2, packages.getChildCount());
        assertTrue(packages.getChildAt(0).isSelected());
        // Choosing the second package switches both the steps and the selection.
        packages.getChildAt(1).performClick();
        waitFor(() -> text(logistics, R.id.logistic_steps).equals("Picked up in Hangzhou"));
        assertTrue(((LinearLayout) logistics.findViewById(R.id.logistic_packages)).getChildAt(1).isSelected());
        // Confirming receipt shows its result without a confirmation dialog and marks the order
        // finished.
        detail.findViewById(R.id.detail_default).performClick();
        dialogWithMessage("The order is finished.");
        waitFor(() -> text(detail, R.id.detail_title).equals("Green Tea House · Finished"));
    }

    @Test
    public void complaintIsSentWithTheOrderAndAnEmptyOneIsRefused() throws Exception {
        // Row 0 is the finished order, and its first action starts the complaint page for a
        // result.
        BaseActivity detail = openOrder(0);
        action(detail, 0).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
        // An empty complaint is refused with a toast and the page stays open.
        argue.findViewById(R.id.argue_submit).performClick();
        waitFor(() -> "Please write what is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(argue.isFinishing());
        ((EditText) argue.findViewById(R.id.argue_message)).setText("The cup is broken.");
        // With the server down, sending fails with a toast and the progress dialog is dismissed.
        // After the restart the same page sends successfully and finishes.
        server.stop();
        argue.findViewById(R.id.argue_submit).performClick();
        waitFor(() -> "Network error.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
        startServer();
        argue.findViewById(R.id.argue_submit).performClick();
        waitFor(argue::isFinishing);
        // The complaint's result is fed back, after which the detail reloads and keeps its
        // finished title.
        shadowOf(detail).receiveResult(intent, shadowOf(argue).getResultCode(), shadowOf(argue).getResultIntent());
        waitFor(() -> text(detail, R.id.detail_title).equals("Green Tea House · Finished"));
    }

    @Test
    public void finishPageGoesHomeChatsWithTheSellerAndListsAllOrders() {
        BaseActivity submit = openSubmit(openShopCart());
        submit.findViewById(R.id.order_submit).performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        BaseActivity finish = next(submit, BaseActivity.class);
        // The home button starts main directly. The chat button waits for seller details and then
        // starts a chat item whose source ends with the seller's uid.
        finish.findViewById(R.id.finish_home).performClick();
        assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        finish.findViewById(R.id.finish_chat).performClick();
        waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null);
        ActionItem chat = (ActionItem) shadowOf(finish).getNextStartedActivity().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        assertEquals("Mr Tea", chat.title);
        assertTrue(chat.sourceId.endsWith("/pages/chat.html?uid=11"));
        // All orders now number 4, with the new unpaid order of 117.00 listed first.
        finish.findViewById(R.id.finish_orders).performClick();
        waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null);
        BaseActivity orders = next(finish, BaseActivity.class);
        ListView list = loadedList(orders);
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(((TextView) row(list, 0)).getText().toString().startsWith("Green Tea House · Unpaid · ¥117.00"));
    }
}
