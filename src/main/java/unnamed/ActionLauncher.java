package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.MediaPlayerActivity;
import cn.zhui.client3715326.MyCouponActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CommodityDetailPageView;
import cn.zhui.client3715326.view.ContentShowView;
import cn.zhui.client3715326.view.PersonDetailPageView;
import cn.zhui.client3715326.view.WeiboDetailPageView;
import cn.zhui.client3715326.view.InnerWebView;
import cn.zhui.client3715326.view.WeShopCommentListView;
import cn.zhui.client3715326.UserInfoActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopLoginView;

/**
 * Opens an item by its action. An item opens as a page of BaseActivity, which shows it through
 * embed(); the group it came from, if any, gives the page its tabs.
 */
public final class ActionLauncher {
    /** Action of an item that is a web address (its sourceId). */
    public static final int ACTION_URL = 20;
    /** Action of a shop item; the coupon one is told by its title, as the menu tells it. */
    public static final int ACTION_SHOP = 500;
    /** Action of an item that is a content page of the server (its sourceId). */
    public static final int ACTION_CONTENT = 1;
    /** Action of an item that is a media file to play (its sourceId); it opens the player. */
    public static final int ACTION_MEDIA = 21;
    /** Action of the user info page (UserInfoActivity). */
    public static final int ACTION_USER_INFO = 30;
    /** Action of the phone log in (WeShopLoginView). */
    public static final int ACTION_PHONE_LOGIN = 31;

    private ActionLauncher() {
    }

    public static void launch(Context context, ActionItem item, HomeItem homeItem) {
        if (item.actionId == ACTION_CONTENT && item.showType != 0 && homeItem == null) {
            // a detail page is loaded first, then opened with its content; a group's pages load
            // in their tabs (embed)
            new ContentOpenTask(context, item, "", 0, homeItem, null, null).execute();
            return;
        }
        Intent intent = new Intent(context, item.actionId == ACTION_MEDIA ? MediaPlayerActivity.class
                : BaseActivity.class);
        if (item.actionId == ACTION_SHOP && item.title.contains(context.getString(R.string.menu_word_coupon))) {
            intent.setClass(context, MyCouponActivity.class);
        }
        intent.putExtra(BaseActivity.EXTRA_ITEM, item);
        intent.putExtra(BaseActivity.EXTRA_HOME_ITEM, homeItem);
        if (item.actionId == ACTION_USER_INFO) {
            intent.setClass(context, UserInfoActivity.class);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the item's view inside a page's container. */
    public static void embed(BaseActivity activity, ActionItem item, HomeItem homeItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        switch (item.actionId) {
            case ACTION_URL:
                WebView web = new InnerWebView(activity);
                web.loadUrl(item.sourceId);
                container.addView(web, params);
                break;
            case 0:
                // A shop page, chosen by its type.
                if (item.actionType == WeShopCommentListView.TYPE_COMMENTS
                        || item.actionType == WeShopCommentListView.TYPE_ITEM_COMMENTS) {
                    container.addView(new WeShopCommentListView(activity, item), params);
                } else {
                    activity.showUnavailable(item);
                }
                break;
            case ACTION_CONTENT:
                if (item.showType != 0) {
                    new ContentOpenTask(activity, item, "", -1, homeItem, container, params).execute();
                    break;
                }
                ContentShowView page = new ContentShowView(activity);
                container.addView(page, params);
                page.init(activity, item, null);
                break;
            case ACTION_PHONE_LOGIN:
                container.addView(new WeShopLoginView(activity), params);
                break;
            default:
                activity.showUnavailable(item);
                break;
        }
    }

    /** Shows a loaded content page in the view its item's show type selects. */
    public static void embedPage(BaseActivity activity, ActionItem item, PageState state,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        if (item.showType == 2) {
            CommodityDetailPageView view = new CommodityDetailPageView(activity);
            container.addView(view, params);
            view.a(activity, item, state);
        } else if (item.showType == 3) {
            WeiboDetailPageView view = new WeiboDetailPageView(activity);
            container.addView(view, params);
            view.a(activity, item, state);
        } else if (item.showType == 301) {
            PersonDetailPageView view = new PersonDetailPageView(activity);
            container.addView(view, params);
            view.a(activity, item, state);
        } else {
            ContentShowView view = new ContentShowView(activity);
            container.addView(view, params);
            view.init(activity, item, state);
        }
    }

    public static void showError(android.app.Activity activity, String message, ApiResult2 status) {
        new android.app.AlertDialog.Builder(activity).setTitle(cn.zhui.client3715326.R.string.tips)
                .setMessage(message).setPositiveButton(cn.zhui.client3715326.R.string.ok, null).show();
    }
}
