/*
 * setData must be called after construction with the activity and the loaded list, because it sets
 * the adapter, the publish button and the activity's result callback. When the publish page
 * reports success, reload takes this view out of its parent. It then starts a task that loads the
 * list again into the same container with this view's layout params.
 */
package cn.zhui.client3715326.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;
import unnamed.WeShopFriendDynamicTask;

/**
 * The dynamics of the user and the user's friends (action 141), and a button that opens the
 * evaluation page to publish a new one; once published (result 222) the list loads again.
 */
public class WeShopFriendDynamicView extends LinearLayout {
    public static final int ACTION_FRIEND_DYNAMIC = 141;
    /**
     * Null until setData runs, and reload and getActivity both depend on it.
     */
    private BaseActivity activity;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_friend_dynamic, this);
    }

    public void setData(final BaseActivity activity, FriendDynamicList list) {
        this.activity = activity;
        ((ListView) findViewById(R.id.friend_list)).setAdapter(new FriendDynamicAdapter(this, list));
        findViewById(R.id.friend_publish).setOnClickListener(v -> {
            ActionItem publish = new ActionItem();
            publish.actionId = WeShopEvaluationView.ACTION_EVALUATE;
            publish.title = activity.getString(R.string.dynamic_publish);
            publish.publishAsDynamic = true;
            // The request code 60234 is checked again in the result callback below, so the two
            // values must stay equal.
            activity.startActivityForResult(new Intent(activity, BaseActivity.class)
                    .putExtra(BaseActivity.EXTRA_ITEM, publish), 60234);
        });
        // Replaces any result callback the activity had before.
        activity.resultCallback = (requestCode, resultCode, data) -> {
            if (requestCode == 60234 && resultCode == 222) {
                reload();
            }
        };
    }

    /** The list loads again in this view's place. */
    private void reload() {
        // The parent is read before removeView, because getParent returns null once the view is
        // removed. The parent must be a LayoutRelative or the cast throws.
        LayoutRelative container = (LayoutRelative) getParent();
        container.removeView(this);
        new WeShopFriendDynamicTask(activity, activity.launchInfo, -1, null, container,
                (RelativeLayout.LayoutParams) getLayoutParams()).execute();
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView view) {
        return view.activity;
    }
}
