/*
 * Builds the order-confirmation screen and hands reloading to an OrderSubmitResultListener, which
 * is also installed as the activity's result callback. Priced results come back through
 * showResult. It stores the response and keeps the address already chosen when the server sends
 * none. It then redraws the goods lines and price lines and recomputes the total. Submitting sends
 * orderParams on a worker thread and, on success, launches action 237 built from the returned
 * order and seller ids. The static accessors let helper classes read and change the total, coupon
 * and discount amounts; showResult adds the last two to the server total on every redraw.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogListener4;
import unnamed.JsonNode;
import unnamed.OrderSubmitResultListener;
import unnamed.PriceInfo;
import unnamed.ReceiverAddress;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitResponse;

/**
 * The order to submit (action 236, params "ShopID=N&PromotionID=M"): the shop's cart items, their
 * prices, the promotions, the receiver address to choose and the total; submit makes the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem item;
    private final OrderSubmitResultListener resultListener;
    private final TextView totalText;
    /** The receiver address; null until the server has given the default one. */
    public ReceiverAddress address;
    private SubmitResponse response;
    private double total;
    private double couponAmount;
    private double discountAmount;

    public WeShopOrderSubmitView(final BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.weshop_order_submit, this);
        totalText = (TextView) findViewById(R.id.order_total);
        resultListener = new OrderSubmitResultListener(this);
        // The listener becomes the activity's result callback before reload() runs and before the
        // address book below can be opened.
        activity.resultCallback = resultListener;
        findViewById(R.id.order_address).setOnClickListener(v -> {
            ActionItem book = new ActionItem();
            book.actionId = 238;
            book.title = activity.getString(R.string.address_book);
            // Request code 60234 is also the code the address book uses when it opens its own
            // editor.
            activity.startActivityForResult(new Intent(activity, BaseActivity.class)
                    .putExtra(BaseActivity.EXTRA_ITEM, book), 60234);
        });
        findViewById(R.id.order_promotions).setOnClickListener(v -> showPromotions());
        findViewById(R.id.order_submit).setOnClickListener(v -> submit());
        // The first load runs while address is still null, so orderParams sends an empty
        // AddressID.
        resultListener.reload();
    }

    /** The query that prices or submits the order. */
    public String orderParams() {
        // Example: actionParam "ShopID=5&PromotionID=2" with no address gives
        // "ShopID=5&PromotionID=2&AddressID="; with an address, its id is appended without
        // encoding.
        return item.actionParam + "&AddressID=" + (address == null ? "" : address.id);
    }

    private void showPromotions() {
        // Before the first priced response there are no promotions to list, so the tap does
        // nothing.
        if (response == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_list);
        ((ListView) dialog.findViewById(R.id.dialog_list)).setAdapter(
                new SubmitItemAdapter(this, activity, response.promotions));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    private void submit() {
        // The query runs off the UI thread; post() brings the result back to the UI thread because
        // views and dialogs are touched.
        new Thread(() -> {
            JsonNode node = ApiClient.tryQuery(activity, "/weshop/order/WsOrderSubmit", orderParams());
            post(() -> {
                ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
                // On failure only the server's message is shown and the screen stays as it is.
                if (!status.success) {
                    showMessage(this, activity, status.message);
                    return;
                }
                ActionItem finish = new ActionItem();
                finish.actionId = 237;
                finish.title = status.message;
                // Example: OrderID "A1" and SellerUID "9" give "OrderID=A1&SellerUID=9" as the
                // parameters of action 237.
                finish.actionParam = "OrderID=" + node.getString("OrderID") + "&SellerUID="
                        + node.getString("SellerUID");
                ActionLauncher.launch(activity, finish, null);
            });
        }).start();
    }

    /** Shows the priced order; the total keeps the coupon and discount amounts already taken. */
    public static void showResult(WeShopOrderSubmitView view, SubmitResponse result) {
        view.response = result;
        // A response without an address keeps the one chosen earlier, so repricing after a choice
        // does not clear it.
        if (result.address != null) {
            view.address = result.address;
        }
        ((TextView) view.findViewById(R.id.order_address)).setText(view.address == null
                ? view.activity.getString(R.string.address_choose)
                : view.address.name + " " + view.address.phone + "\n" + view.address.address);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.order_items);
        // The container is cleared first, so each result replaces the previous lines; the goods
        // lines come first and the price lines are appended after them.
        items.removeAllViews();
        for (String line : result.items) {
            TextView text = new TextView(view.activity);
            text.setText(line);
            items.addView(text);
        }
        for (JsonNode node : result.prices) {
            PriceInfo price = new PriceInfo(view);
            price.code = node.getString("Code");
            price.value = node.getString("Value");
            TextView text = new TextView(view.activity);
            text.setText(price.code + ": " + getCurrencySymbol(view) + price.value);
            items.addView(text);
        }
        // coupon and discount amounts are not reset here and are added on every redraw; example:
        // server total 100, coupon 5, discount 10 gives 115.00.
        view.total = result.total + view.couponAmount + view.discountAmount;
        // String.format uses the default locale, so the decimal separator follows the device.
        view.totalText.setText(getCurrencySymbol(view) + String.format("%.2f", view.total));
    }

    public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogListener4(view)).show();
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView view) {
        return view.getResources().getString(R.string.currency_symbol);
    }

    public static TextView getTotalText(WeShopOrderSubmitView view) {
        return view.totalText;
    }

    public static double getTotal(WeShopOrderSubmitView view) {
        return view.total;
    }

    public static void addToTotal(WeShopOrderSubmitView view, double amount) {
        // Changes only the field; totalText is redrawn only by code that sets it through
        // getTotalText.
        view.total += amount;
    }

    public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
        // Like addToTotal, this leaves the shown text unchanged.
        view.total -= amount;
    }

    public static double getCouponAmount(WeShopOrderSubmitView view) {
        return view.couponAmount;
    }

    public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
        view.couponAmount = amount;
    }

    public static double getDiscountAmount(WeShopOrderSubmitView view) {
        return view.discountAmount;
    }

    public static void setDiscountAmount(WeShopOrderSubmitView view, double amount) {
        view.discountAmount = amount;
    }
}
