/*
 * Turns the orders it is given into one text row each, and passes a tapped order to a
 * WeShopOrderHolder built with this view. The list shows the orders in the order they were passed
 * in.
 */
package cn.zhui.client3715326.view;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Order;
import unnamed.WeShopOrderHolder;

/**
 * My orders (action 232, params "FilterType=N"): the orders of the filter, newest first; an order
 * opens its detail (action 233).
 */
public class WeShopMyOrderView extends LinearLayout {
    private final BaseActivity activity;

    public WeShopMyOrderView(BaseActivity activity, ActionItem item, final ArrayList<Order> orders) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_list, this);
        ArrayList<String> rows = new ArrayList<String>();
        for (Order order : orders) {
            // Each row reads shop, state, then the currency symbol and total to two decimals, with
            // the item names on a second line. For example, a total of 12.5 shows as 12.50.
            rows.add(order.shopName + " · " + order.state + " · " + activity.getString(R.string.currency_symbol)
                    + String.format("%.2f", order.total) + "\n" + String.join(", ", order.items));
        }
        ((TextView) findViewById(R.id.weshop_message)).setText(orders.isEmpty() ? activity.getString(R.string.order_none) : "");
        ListView list = (ListView) findViewById(R.id.weshop_list);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        final WeShopOrderHolder holder = new WeShopOrderHolder(this);
        // position indexes orders directly, which works because the rows were built in the same
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> holder.showOrder(orders.get(position)));
    }

    /** Opens the order's detail. */
    public void showOrder(Order order) {
        ActionItem detail = new ActionItem();
        // The order's id goes in sourceId, since the detail page takes its order from there.
        detail.actionId = 233;
        detail.title = order.shopName;
        detail.sourceId = order.id;
        ActionLauncher.launch(activity, detail, null);
    }
}
