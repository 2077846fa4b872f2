/*
 * Loads and shows an order's detail. The constructor puts a result listener on the activity and
 * runs the loader on a new thread. The loaded order must be stored in detail, through setDetail,
 * before onDetailLoaded runs, since that method reads it. onDetailLoaded posts to the main-thread
 * handler to fill the texts and build one button per action, choosing the cancel listener for
 * params that end in "&Op=cancel". The loader, handler and detail are exposed so the listeners can
 * load again and read the order.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.Order;
import unnamed.OrderActionListener;
import unnamed.OrderCancelListener;
import unnamed.OrderDefaultActionListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDialogDismissListener;

/**
 * An order's detail (action 233, the order's id as sourceId): its items, state and total, a button
 * for each action its state allows (cancel, pay, logistics, complain...) and the default action;
 * it loads again when a page it opened reports a change.
 */
public class WeShopOrderDetailPage extends LinearLayout {
    private final BaseActivity activity;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A single loader made with the page; getLoadTask exposes it so it can be run again.
     */
    private final OrderDetailLoader loadTask = new OrderDetailLoader(this);
    private Order detail;

    public WeShopOrderDetailPage(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_order_detail, this);
        // Replaces the activity's earlier result callback.
        activity.resultCallback = new OrderDetailResultListener(this);
        new Thread(loadTask).start();
    }

    /** Called on the loader's thread once the detail has loaded. */
    public void onDetailLoaded() {
        // detail is copied to a local first, so the posted runnable shows the order as it was at
        // this call even if setDetail runs again before the runnable does.
        final Order order = detail;
        // This method runs on the loader's thread, and views may only be changed on the UI thread.
        uiHandler.post(() -> {
            ((TextView) findViewById(R.id.detail_title)).setText(order.shopName + " · " + order.state);
            ((TextView) findViewById(R.id.detail_items)).setText(String.join("\n", order.items) + "\n" + order.address);
            ((TextView) findViewById(R.id.detail_total)).setText(activity.getString(R.string.currency_symbol)
                    + String.format("%.2f", order.total));
            LinearLayout actions = (LinearLayout) findViewById(R.id.detail_actions);
            // Cleared first, so loading again does not add a second set of buttons.
            actions.removeAllViews();
            for (ActionItem action : order.actions) {
                Button button = new Button(activity);
                button.setText(action.title);
                // Only params that end exactly in "&Op=cancel" get the cancel listener, so
                // "…&Op=cancel&x=1" gets the ordinary one.
                button.setOnClickListener(action.actionParam.endsWith("&Op=cancel")
                        ? new OrderCancelListener(this, action) : new OrderActionListener(this, action));
                actions.addView(button);
            }
            Button main = (Button) findViewById(R.id.detail_default);
            // With one action or none, the default button is hidden. With two or more it takes the
            // title of the second action, index 1, not the first.
            main.setVisibility(order.actions.size() > 1 ? View.VISIBLE : View.GONE);
            if (order.actions.size() > 1) {
                main.setText(order.actions.get(1).title);
                main.setOnClickListener(new OrderDefaultActionListener(this));
            }
        });
    }

    /**
     * OK runs a dismiss listener built with this page.
     */
    public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, new OrderDialogDismissListener(page)).show();
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage page) {
        return page.activity;
    }

    public static Order getDetail(WeShopOrderDetailPage page) {
        return page.detail;
    }

    public static void setDetail(WeShopOrderDetailPage page, Order detail) {
        page.detail = detail;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage page) {
        return page.loadTask;
    }

    public static Handler getUiHandler(WeShopOrderDetailPage page) {
        return page.uiHandler;
    }
}
