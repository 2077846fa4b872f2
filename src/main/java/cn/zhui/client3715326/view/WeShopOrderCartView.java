/*
 * Queries a shop's cart on a background thread and posts the parsed result back to this view. show
 * then fills the list and total, or shows the server's message and disables submit. Quantity
 * changes take the same path, one thread per change, and update the entry and total only when the
 * server accepts them. The promotion dialog marks one entry and refreshes the cart adapter. Submit
 * passes selectedPromotionId along with the shop's params.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.CartDetailAdapter;
import unnamed.CartEntry;
import unnamed.CartItemInfo;
import unnamed.CartListAdapter;
import unnamed.CartOptionInfo;
import unnamed.JsonNode;

/**
 * A shop's cart (action 235, params "ShopID=N"): its goods with their options, each kind with its
 * quantity to change, the group's promotions to choose from, the total, and the way to submit.
 */
public class WeShopOrderCartView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem item;
    private final ListView list;
    private final TextView totalText;
    private final TextView messageText;
    private CartListAdapter adapter;
    /**
     * Stays -1 until setSelectedPromotionId is called, and goToSubmit then sends PromotionID=-1.
     */
    private int selectedPromotionId = -1;
    /**
     * Public raw maps that each successful cart load replaces whole rather than merges into.
     */
    public HashMap groupItems = new HashMap();
    public HashMap groupPromotions = new HashMap();

    public WeShopOrderCartView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.weshop_order_cart, this);
        list = (ListView) findViewById(R.id.weshop_list);
        totalText = (TextView) findViewById(R.id.order_total);
        messageText = (TextView) findViewById(R.id.weshop_message);
        findViewById(R.id.order_submit).setOnClickListener(v -> goToSubmit());
        // The query runs off the UI thread, and post hands the result back to the UI thread, since
        // views may only be changed there.
        new Thread(() -> {
            JsonNode node = ApiClient.tryQuery(activity, "/weshop/cart/WsCartShop", item.actionParam);
            post(() -> show(new CartEntry.Cart(this, node)));
        }).start();
    }

    private void show(CartEntry.Cart cart) {
        // After a failed load the list stays empty and submit stays disabled for the life of this
        // view.
        if (!cart.status.success) {
            messageText.setText(cart.status.message);
            findViewById(R.id.order_submit).setEnabled(false);
            return;
        }
        groupItems = cart.groupItems;
        groupPromotions = cart.groupPromotions;
        showTotal(cart.total);
        // The adapter is kept in a field so the promotion dialog can refresh it.
        adapter = new CartListAdapter(this, cart.entries, activity);
        list.setAdapter(adapter);
    }

    private void showTotal(double total) {
        // Always two decimals, so a total of 7 shows as the symbol followed by 7.00.
        totalText.setText(getCurrencySymbol(this) + String.format("%.2f", total));
    }

    /** Sends the kind's new quantity; the server's total, or its message, shows when it answers. */
    public void updateQuantity(final CartEntry entry, final String count) {
        new Thread(() -> {
            JsonNode node = ApiClient.tryQuery(activity, "/weshop/cart/WsCartUpdate",
                    "CartID=" + entry.cartId + "&Count=" + android.net.Uri.encode(count));
            post(() -> {
                ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
                if (status.success) {
                    // The entry changes only after the server accepts, so a rejected value is
                    // never stored. parseInt throws if count is not a whole number.
                    entry.count = Integer.parseInt(count);
                    // The shown total comes from the server's Total, not from a local sum.
                    showTotal(Double.parseDouble(node.getString("Total")));
                } else {
                    messageText.setText(status.message);
                }
            });
        }).start();
    }

    /** Lists the group's goods in its row. */
    public void showGroupItems(List items, LinearLayout layout) {
        // The layout is cleared first, so a reused row is refilled rather than added to.
        layout.removeAllViews();
        for (Object info : items) {
            TextView text = new TextView(activity);
            text.setText(((CartItemInfo) info).title);
            layout.addView(text);
        }
    }

    /** Opens the order submit page for the shop with the chosen promotion. */
    private void goToSubmit() {
        CartOptionInfo option = new CartOptionInfo(this);
        option.type = selectedPromotionId;
        ActionItem submit = new ActionItem();
        submit.actionId = 236;
        submit.title = activity.getString(R.string.order_submit_title);
        // For example, "ShopID=5" becomes "ShopID=5&PromotionID=-1" when no promotion was set.
        submit.actionParam = item.actionParam + "&PromotionID=" + option.type;
        ActionLauncher.launch(activity, submit, null);
    }

    public static String getCurrencySymbol(WeShopOrderCartView view) {
        return view.getResources().getString(R.string.currency_symbol);
    }

    public static void setSelectedPromotionId(WeShopOrderCartView view, int id) {
        view.selectedPromotionId = id;
    }

    /** The group's promotions; the one tapped becomes the group's only chosen one. */
    public static void showPromotionDialog(final WeShopOrderCartView view, int groupId, List items,
            final ArrayList promotions) {
        ListView choices = new ListView(view.activity);
        choices.setAdapter(new CartDetailAdapter(view, view.activity, promotions));
        final AlertDialog dialog = new AlertDialog.Builder(view.activity).setTitle(R.string.cart_promotions)
                .setView(choices).setNegativeButton(R.string.cancel, null).show();
        choices.setOnItemClickListener((parent, row, position, id) -> {
            // Exactly one promotion ends up selected: the tapped one is set and every other is
            // cleared. Each entry must be an OrderItemEntry or the cast throws.
            for (int i = 0; i < promotions.size(); i++) {
                ((unnamed.OrderItemEntry) promotions.get(i)).selected = i == position;
            }
            // The cart list is refreshed, not the dialog's list, because the dialog closes next.
            view.adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
    }
}
