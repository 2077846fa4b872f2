/*
 * Shows user info passed to bind. bind installs a UserInfoResultListener as the activity's result
 * callback, posts the avatar load, builds one row per action carrying its action type, shows or
 * hides the goods section and starts an order-count fetch. Helper classes reach the five count
 * views, the loading view, the user data and the last action type through the static accessors.
 * bind must run before any of them, because the activity field is set there.
 */
package cn.zhui.client3715326.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionClickListener2;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FilterClickListener;
import unnamed.ItemClickListener3;
import unnamed.LoadAvatarTask;
import unnamed.OrderCountFetcher;
import unnamed.ShopItem;
import unnamed.ShopSection;
import unnamed.UserInfoResponse;
import unnamed.UserInfoResultListener;

/**
 * The user's info: avatar and name, the orders (a tap opens them) with a count for each state,
 * the actions the server lists, and the user's section of goods.
 */
public class WeShopUserInfoView extends LinearLayout {
    private BaseActivity activity;
    private UserInfoResponse userInfo;
    private UserInfoResponse.UserData userData;
    /** The action type of the last tap, which picks what a returning page makes this view do. */
    private int actionType;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled in the constructor from five fixed ids in order; the getFirst to getFifth accessors
     * return indexes 0 to 4.
     */
    private final TextView[] countViews = new TextView[5];

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_userinfo, this);
        int[] ids = {R.id.ui_count1, R.id.ui_count2, R.id.ui_count3, R.id.ui_count4, R.id.ui_count5};
        for (int i = 0; i < ids.length; i++) {
            countViews[i] = (TextView) findViewById(ids[i]);
        }
    }

    public void bind(BaseActivity activity, UserInfoResponse userInfo, String plusParams) {
        this.activity = activity;
        this.userInfo = userInfo;
        activity.resultCallback = new UserInfoResultListener(this);
        ((TextView) findViewById(R.id.ui_name)).setText(userInfo.userName);
        // Posted rather than run directly, so the avatar load runs on the main thread after bind
        // returns.
        uiHandler.post(new LoadAvatarTask(this));
        findViewById(R.id.ui_orders).setOnClickListener(new FilterClickListener(this));
        LinearLayout actions = (LinearLayout) findViewById(R.id.ui_actions);
        for (ActionItem action : userInfo.actions) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.weshop_row, actions, false);
            row.setText(action.title);
            // Each row's listener carries its own action type.
            row.setOnClickListener(new ActionClickListener2(this, action.actionType));
            actions.addView(row);
        }
        userData = userInfo.userData;
        // With no section the section view is hidden; otherwise its goods come from section.data.
        if (userData.section != null) {
            // Runs after activity is set, which showSection needs to inflate rows.
            showSection(userData.section, userData.section.data);
        } else {
            getSectionView(this).setVisibility(View.GONE);
        }
        reload(this);
    }

    /** Shows the section's title (a tap opens its list) and its goods. */
    public void showSection(ShopSection section, ArrayList<ShopItem> data) {
        TextView title = (TextView) findViewById(R.id.ui_section_title);
        title.setText(section.title);
        title.setOnClickListener(new ItemClickListener3(this, section));
        LinearLayout items = (LinearLayout) findViewById(R.id.ui_section_items);
        // Cleared first, so showSection can be called again to replace the goods.
        items.removeAllViews();
        for (ShopItem item : data) {
            // Goods rows get no click listener; only the title opens the section.
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.weshop_row, items, false);
            row.setText(item.title);
            items.addView(row);
        }
    }

    /** Counts the orders again. */
    public static void reload(WeShopUserInfoView view) {
        // The loading view is shown before the fetch starts; the fetch then runs off the UI
        // thread.
        view.findViewById(R.id.ui_loading).setVisibility(View.VISIBLE);
        new Thread(new OrderCountFetcher(view)).start();
    }

    /** Shows the server's message; may be called off the UI thread. */
    public static void showMessage(WeShopUserInfoView view, final BaseActivity activity, final String message) {
        // Posted to the main handler, so it can be called from a worker thread.
        view.uiHandler.post(new Runnable() {
            public void run() {
                ActionLauncher.showError(activity, message, null);
            }
        });
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static UserInfoResponse getUserInfo(WeShopUserInfoView view) {
        return view.userInfo;
    }

    public static UserInfoResponse.UserData getUserData(WeShopUserInfoView view) {
        return view.userData;
    }

    public static void setUserData(WeShopUserInfoView view, UserInfoResponse.UserData userData) {
        view.userData = userData;
    }

    public static int getActionType(WeShopUserInfoView view) {
        return view.actionType;
    }

    public static void setActionType(WeShopUserInfoView view, int actionType) {
        view.actionType = actionType;
    }

    public static Handler getUiHandler(WeShopUserInfoView view) {
        return view.uiHandler;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        // Looked up on every call, not cached like the count views.
        return (ImageView) view.findViewById(R.id.ui_avatar);
    }

    public static View getLoadingView(WeShopUserInfoView view) {
        return view.findViewById(R.id.ui_loading);
    }

    public static View getSectionView(WeShopUserInfoView view) {
        return view.findViewById(R.id.ui_section);
    }

    public static TextView getFirstCountView(WeShopUserInfoView view) {
        return view.countViews[0];
    }

    public static TextView getSecondCountView(WeShopUserInfoView view) {
        return view.countViews[1];
    }

    public static TextView getThirdCountView(WeShopUserInfoView view) {
        return view.countViews[2];
    }

    public static TextView getFourthCountView(WeShopUserInfoView view) {
        return view.countViews[3];
    }

    public static TextView getFifthCountView(WeShopUserInfoView view) {
        return view.countViews[4];
    }
}
