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
 * The page after an order is placed (action 237, params "OrderID=N", the seller's id as
 * actionParam): back to the home screen, chat with the seller, or all my orders.
 */
public class WeShopFinishView extends LinearLayout {
    private final BaseActivity activity;

    public WeShopFinishView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_finish, this);
        ((TextView) findViewById(R.id.finish_order)).setText(
                activity.getString(R.string.finish_order, item.actionParam.substring(item.actionParam.indexOf('=') + 1)));
        findViewById(R.id.finish_home).setOnClickListener(new BackToMainListener(this));
        findViewById(R.id.finish_chat).setOnClickListener(new ChatUserListener(this, Long.parseLong(item.actionParam)));
        findViewById(R.id.finish_orders).setOnClickListener(new FilterAllListener(this));
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
