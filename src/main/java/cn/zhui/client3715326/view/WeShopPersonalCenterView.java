/*
 * Shows the personal center from the HomePageData passed to bind. bind must run after construction
 * and before any tap, because onClick and refresh use the activity and request it stores. One
 * click handler serves the check-in text, the refresh button and every item row. It tells them
 * apart by identity, by view id, and by the tag that holds each row's ActionItem. refresh takes
 * this view out of its LayoutRelative parent and starts a HomePageLoadTask with that container and
 * these layout params, so the reloaded page goes in the same place.
 */
package cn.zhui.client3715326.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HideViewTask;
import unnamed.HomePageData;
import unnamed.HomePageLoadTask;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefresher;

/**
 * The personal center: the user's name, a tip that goes after a while, the check-in count and
 * state (a tap checks in), a refresh button and the center's items.
 */
public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener {
    private BaseActivity activity;
    private ActionItem request;
    private HomePageData profile;
    /**
     * Bound to the main looper, so the delayed hide task and the refresher run on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final TextView hintView;
    private final TextView countText;
    private final TextView statusText;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_personal_center, this);
        hintView = (TextView) findViewById(R.id.pc_hint);
        countText = (TextView) findViewById(R.id.pc_count);
        statusText = (TextView) findViewById(R.id.pc_status);
    }

    public void bind(BaseActivity activity, ActionItem request, HomePageData profile) {
        this.activity = activity;
        this.request = request;
        this.profile = profile;
        ((TextView) findViewById(R.id.pc_name)).setText(profile.account.name);
        hintView.setText(profile.checkInData);
        // The hide task runs 3000 ms after each bind; binding again posts another one.
        uiHandler.postDelayed(new HideViewTask(this), 3000);
        countText.setText(getResources().getString(R.string.shop_retry_text1) + " " + profile.checkInCount);
        // The text shows shop_retry_text3 when checked in and shop_retry_text2 otherwise; a tap on
        // it is handled in onClick either way.
        statusText.setText(profile.checkedIn ? R.string.shop_retry_text3 : R.string.shop_retry_text2);
        statusText.setOnClickListener(this);
        findViewById(R.id.pc_refresh).setOnClickListener(this);
        LinearLayout items = (LinearLayout) findViewById(R.id.pc_items);
        for (ActionItem item : profile.items) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.weshop_row, items, false);
            row.setText(item.title);
            // The tag carries the row's ActionItem, which onClick reads to launch it.
            row.setTag(item);
            row.setOnClickListener(this);
            items.addView(row);
        }
    }

    public void onClick(View view) {
        if (view == statusText) {
            // The check-in load runs on a worker thread, while the refresh below is posted to the
            // UI handler.
            new Thread(new PersonalCenterLoader(this)).start();
        } else if (view.getId() == R.id.pc_refresh) {
            uiHandler.post(new PersonalCenterRefresher(this));
        } else {
            // Any other clicked view is an item row, so its tag must be an ActionItem.
            ActionLauncher.launch(activity, (ActionItem) view.getTag(), null);
        }
    }

    /** Loads the center again in this view's place. */
    public static void refresh(WeShopPersonalCenterView view) {
        // The parent must be a LayoutRelative; any other parent throws ClassCastException here.
        LayoutRelative container = (LayoutRelative) view.getParent();
        // The view is removed before the task starts; its layout params are read afterwards from
        // the detached view and passed on so the new page takes the same place.
        container.removeView(view);
        new HomePageLoadTask(view.activity, view.request, -1, null, container,
                (RelativeLayout.LayoutParams) view.getLayoutParams()).execute();
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static HomePageData getProfile(WeShopPersonalCenterView view) {
        return view.profile;
    }

    public static Handler getUiHandler(WeShopPersonalCenterView view) {
        return view.uiHandler;
    }

    public static View getHintView(WeShopPersonalCenterView view) {
        return view.hintView;
    }

    public static TextView getCountText(WeShopPersonalCenterView view) {
        return view.countText;
    }

    public static TextView getStatusText(WeShopPersonalCenterView view) {
        return view.statusText;
    }
}
