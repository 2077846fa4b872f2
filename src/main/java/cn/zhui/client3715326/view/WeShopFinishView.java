/*
 * Parses OrderID and SellerUID out of the item's actionParam to fill the page, and wires three
 * buttons to listeners that each receive this view.
 */
package cn.zhui.client3715326.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.BackToMainListener;
import unnamed.ChatUserListener;
import unnamed.FilterAllListener;

/**
 * The page after an order is placed (action 237, with the order and the seller in its
 * actionParam OrderID and SellerUID): back to the home screen, chat with the seller, or all my orders.
 */
public class WeShopFinishView extends LinearLayout {
    private final BaseActivity activity;

    public WeShopFinishView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_finish, this);
        // Adding "?" turns the bare actionParam into a query string, so "OrderID=12&SellerUID=34"
        // gives OrderID 12 and SellerUID 34.
        android.net.Uri order = android.net.Uri.parse("?" + item.actionParam);
        ((TextView) findViewById(R.id.finish_order)).setText(
                activity.getString(R.string.finish_order, order.getQueryParameter("OrderID")));
        findViewById(R.id.finish_home).setOnClickListener(new BackToMainListener(this));
        // Long.parseLong throws if SellerUID is missing or not a number, so the page cannot be
        // built without a valid one.
        findViewById(R.id.finish_chat).setOnClickListener(new ChatUserListener(this, Long.parseLong(order.getQueryParameter("SellerUID"))));
        findViewById(R.id.finish_orders).setOnClickListener(new FilterAllListener(this));
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
