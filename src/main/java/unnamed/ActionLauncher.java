package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.MediaPlayerActivity;
import cn.zhui.client3715326.MyCouponActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ActionView;
import cn.zhui.client3715326.view.CListFullView;
import cn.zhui.client3715326.view.CListView;
import cn.zhui.client3715326.view.CShakeView;
import cn.zhui.client3715326.view.ContentShowView;
import cn.zhui.client3715326.view.MListView;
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
    /** Actions of the list page (CListView), the goods list, the full list, the action form and shake. */
    public static final int ACTION_LIST = 50, ACTION_GOODS_LIST = 51, ACTION_FULL_LIST = 52,
            ACTION_FORM = 53, ACTION_SHAKE = 54;

    private ActionLauncher() {
    }

    public static void launch(Context context, ActionItem item, HomeItem homeItem) {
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
                ContentShowView page = new ContentShowView(activity);
                container.addView(page, params);
                page.init(activity, item, null);
                break;
            case ACTION_PHONE_LOGIN:
                container.addView(new WeShopLoginView(activity), params);
                break;
            case ACTION_LIST:
                container.addView(new CListView(activity, item), params);
                break;
            case ACTION_GOODS_LIST:
                container.addView(new MListView(activity, item), params);
                break;
            case ACTION_FULL_LIST:
                container.addView(new CListFullView(activity, item), params);
                break;
            case ACTION_FORM:
                container.addView(new ActionView(activity, item), params);
                break;
            case ACTION_SHAKE:
                container.addView(new CShakeView(activity, item), params);
                break;
            default:
                activity.showUnavailable(item);
                break;
        }
    }
}
