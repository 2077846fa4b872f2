/*
 * Routes an item to the screen that shows it. launch() checks in order: a tel: or geo: sourceId;
 * then actions that need a load, a confirmation or a result; then two action types; otherwise it
 * starts an Intent whose target is chosen by actionId. embed() builds the item's view inside a
 * given container, first by actionType and then by actionId, either adding a view at once or
 * handing the container to a load task. Several tasks get mode 1 from an Activity context and 0
 * otherwise, while embed always passes -1. embedPage() picks a loaded page's detail view by
 * showType, and showError() presents a failed request.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.HtmlModeActivity;
import cn.zhui.client3715326.MediaPlayerActivity;
import cn.zhui.client3715326.MyCouponActivity;
import cn.zhui.client3715326.PaylistActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.ShareActivity;
import cn.zhui.client3715326.view.ActionView;
import cn.zhui.client3715326.view.CListFullView;
import cn.zhui.client3715326.view.CListGMapView;
import cn.zhui.client3715326.view.CListGalleryView;
import cn.zhui.client3715326.view.CListGridImgTxtView;
import cn.zhui.client3715326.view.CListGridView;
import cn.zhui.client3715326.view.CListMapView;
import cn.zhui.client3715326.view.CListView;
import cn.zhui.client3715326.view.CShakeView;
import cn.zhui.client3715326.view.CommodityDetailPageView;
import cn.zhui.client3715326.view.ContentShowView;
import cn.zhui.client3715326.view.InnerWebView;
import cn.zhui.client3715326.view.MListView;
import cn.zhui.client3715326.view.PersonDetailPageView;
import cn.zhui.client3715326.view.WeShopAlbumView;
import cn.zhui.client3715326.view.WeShopAroundDetailView;
import cn.zhui.client3715326.view.WeShopCommentListView;
import cn.zhui.client3715326.view.WeShopDetailPageView;
import cn.zhui.client3715326.view.WeShopEvaluationView;
import cn.zhui.client3715326.UserInfoActivity;
import cn.zhui.client3715326.WeShopArgueActivity;
import cn.zhui.client3715326.WeShopPayActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopCartView;
import cn.zhui.client3715326.view.WeShopFinishView;
import cn.zhui.client3715326.view.WeShopFriendDynamicView;
import cn.zhui.client3715326.view.WeShopLoginView;
import cn.zhui.client3715326.view.WeShopLogisticView;
import cn.zhui.client3715326.view.WeShopOrderCartView;
import cn.zhui.client3715326.view.WeShopOrderDetailPage;
import cn.zhui.client3715326.view.WeShopOrderSubmitView;
import cn.zhui.client3715326.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3715326.view.WeShopShopHomeView;
import cn.zhui.client3715326.view.WeiboDetailPageView;

/**
 * Opens an item by its action. An item opens as a page of BaseActivity, which shows it through
 * embed(); the group it came from, if any, gives the page its tabs.
 */
public final class ActionLauncher {
    /** Action of an item that is a web address (its sourceId). */
    public static final int ACTION_URL = 20;
    /** Actions of an item that is a list shown as an image grid, an image-text grid, a gallery. */
    public static final int ACTION_GRID = 61;
    /**
     * ACTION_GRID, ACTION_GRID_IMG_TXT and ACTION_GALLERY are matched only in embed; launch sends
     * them, like most actions, to BaseActivity.
     */
    public static final int ACTION_GRID_IMG_TXT = 62;
    public static final int ACTION_GALLERY = 63;
    /** Action of a module page item (its moduleId); the page loads before it opens. */
    public static final int ACTION_MODULE = 160;
    /** Action of an item read in the html-mode reader (HtmlModeActivity; its sourceId). */
    public static final int ACTION_HTML_MODE = 161;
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
    /** Action of sharing an item (ShareActivity): its title, image and address. */
    public static final int ACTION_SHARE = 90;
    /** Action types of the nearby shops and of a shop's home. */
    public static final int ACTION_SHOP_LIST = 200006;
    /**
     * ACTION_SHOP_HOME and ACTION_AROUND_SHOP are matched on actionType only in embed; launch
     * opens them in BaseActivity.
     */
    public static final int ACTION_SHOP_HOME = 200010;
    /** Action types of the personal center and of the user's info. */
    public static final int ACTION_PERSONAL_CENTER = 200008;
    /**
     * Both are matched on actionType in launch and in embed, which start the same tasks with
     * different modes.
     */
    public static final int ACTION_TYPE_USER_INFO = 200009;
    /** Action of an item to pay for: its ways to pay (PaylistActivity). */
    public static final int ACTION_PAY_LIST = 120;
    /** Actions of a map list on the Baidu map and on Google's; the action type of a nearby shop. */
    public static final int ACTION_MAP = 70, ACTION_GMAP = 71, ACTION_AROUND_SHOP = 0x119;

    /**
     * The class has only static methods and is never instantiated.
     */
    private ActionLauncher() {
    }

    /**
     * With request code 0, the page is started without waiting for a result.
     */
    public static void launch(final Context context, final ActionItem item, final HomeItem homeItem) {
        launch(context, item, homeItem, 0);
    }

    /** Opens the item; a page it starts from an activity answers under the request code, unless 0. */
    public static void launch(final Context context, final ActionItem item, final HomeItem homeItem,
            final int requestCode) {
        // This is tested before any action, so such a sourceId overrides the item's actionId and
        // actionType; a tel: sourceId on a list item dials instead of opening the list.
        if (item.sourceId.startsWith("tel:") || item.sourceId.startsWith("geo:")) {
            // A phone number dials and an address opens the map, in the apps that show them.
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(item.sourceId)));
            return;
        }
        // This applies only without a home item. With one, or with showType 0, a content item
        // passes on to the checks below and normally opens in BaseActivity, whose embed() handles
        // it.
        if (item.actionId == ACTION_CONTENT && item.showType != 0 && homeItem == null) {
            // a detail page is loaded first, then opened with its content; a group's pages load
            // in their tabs (embed)
            new ContentOpenTask(context, item, "", 0, homeItem, null, null).execute();
            return;
        }
        // Module pages always load through the task first, whatever the context or home item.
        if (item.actionId == ACTION_MODULE) {
            new OpenModulePageTask(context, item, "", 0, homeItem, null, null).execute();
            return;
        }
        // The cast needs an Activity context; these paths always use request code 60234 and ignore
        // the requestCode argument.
        if (item.actionId == 239 || item.actionId == WeShopEvaluationView.ACTION_EVALUATE) {
            // An order's complaint page or its evaluation; the order page reloads on its result.
            ((Activity) context).startActivityForResult(new Intent(context, item.actionId == 239
                    ? WeShopArgueActivity.class : BaseActivity.class).putExtra(BaseActivity.EXTRA_ITEM, item), 60234);
            return;
        }
        // The mode is 1 from an Activity context, else 0.
        if (item.actionId == WeShopFriendDynamicView.ACTION_FRIEND_DYNAMIC) {
            new WeShopFriendDynamicTask(context, item, context instanceof Activity ? 1 : 0, homeItem, null, null).execute();
            return;
        }
        // Both intents carry ReturnCode 60235 and use the fixed request code 60234, again needing
        // an Activity context.
        if (item.actionId == 242 || item.actionId == ACTION_PAY_LIST) {
            // An order's pay page, which ends with 60235 once paid so the order page reloads, or an
            // item's ways to pay.
            ((Activity) context).startActivityForResult(new Intent(context, item.actionId == 242
                    ? WeShopPayActivity.class : PaylistActivity.class).putExtra(BaseActivity.EXTRA_ITEM, item)
                    .putExtra("ReturnCode", 60235), 60234);
            return;
        }
        if (item.actionId == 241) {
            // An order operation runs on the server, after the user confirms when the item asks.
            if (!item.needsConfirm) {
                new ApiTask(context, item, 0, homeItem, null, null).execute();
                return;
            }
            new AlertDialog.Builder(context).setMessage(context.getString(R.string.confirm_action, item.title))
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, (dialog, which) ->
                            new ApiTask(context, item, 0, homeItem, null, null).execute()).show();
            return;
        }
        // The mode is 1 when started from an Activity and 0 from any other context, such as a
        // service.
        int mode = context instanceof android.app.Activity ? 1 : 0;
        // Any other type falls through to the shop-list check and then to the Intent path.
        switch (item.actionType) {
            case ACTION_PERSONAL_CENTER:
                new HomePageLoadTask(context, item, mode, homeItem, null, null).execute();
                return;
            case ACTION_TYPE_USER_INFO:
                new ShowInfoTask(context, item, item.actionParam, mode, homeItem, null, null).execute();
                return;
        }
        // The shop list starts from an empty city list.
        if (item.actionType == ACTION_SHOP_LIST) {
            new ShopListLoadTask(context, item, 0, new java.util.ArrayList<CityItem>(), 0, homeItem, null,
                    null).execute();
            return;
        }
        // The target starts as MediaPlayerActivity for media and BaseActivity otherwise, and the
        // setClass calls below may replace it. Each one tests a different actionId, so at most one
        // applies; the coupon test also needs ACTION_SHOP.
        Intent intent = new Intent(context, item.actionId == ACTION_MEDIA ? MediaPlayerActivity.class
                : BaseActivity.class);
        // A shop item whose title contains the coupon menu word opens MyCouponActivity instead;
        // other shop items stay on BaseActivity.
        if (item.actionId == ACTION_SHOP && item.title.contains(context.getString(R.string.menu_word_coupon))) {
            intent.setClass(context, MyCouponActivity.class);
        }
        // The extras are put once here and setClass keeps them, so whichever class is chosen
        // receives the item and the home item.
        intent.putExtra(BaseActivity.EXTRA_ITEM, item);
        intent.putExtra(BaseActivity.EXTRA_HOME_ITEM, homeItem);
        if (item.actionId == ACTION_HTML_MODE) {
            intent.setClass(context, HtmlModeActivity.class);
        }
        if (item.actionId == ACTION_USER_INFO) {
            intent.setClass(context, UserInfoActivity.class);
        }
        if (item.actionId == ACTION_GMAP) {
            intent.setClass(context, CListGMapView.class);
        }
        if (item.actionId == ACTION_SHARE) {
            // Sharing also gets the title and the image address as separate extras.
            intent.setClass(context, ShareActivity.class).putExtra("Title", item.title).putExtra("ImageURL", item.imageUrl);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A non-zero request code starts the page for a result and needs an Activity context.
        if (requestCode != 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        context.startActivity(intent);
    }

    /** Shows the item's view inside a page's container. */
    public static void embed(BaseActivity activity, ActionItem item, HomeItem homeItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        // The first switch, on actionType, handles pages told apart by their type and returns; the
        // cases 232, 238 and 200004 instead go on to the second switch.
        switch (item.actionType) {
            case ACTION_PERSONAL_CENTER:
                new HomePageLoadTask(activity, item, -1, homeItem, container, params).execute();
                return;
            case ACTION_TYPE_USER_INFO:
                new ShowInfoTask(activity, item, item.actionParam, -1, homeItem, container, params).execute();
                return;
            case ACTION_SHOP_LIST:
                new ShopListLoadTask(activity, item, -1, new java.util.ArrayList<CityItem>(), 0, homeItem,
                        container, params).execute();
                return;
            case ACTION_SHOP_HOME:
                container.addView(new WeShopShopHomeView(activity, item), params);
                return;
            case WeShopAlbumView.ACTION_ALBUM:
                container.addView(new WeShopAlbumView(activity, item), params);
                return;
            case ACTION_AROUND_SHOP:
                container.addView(new WeShopAroundDetailView(activity, item), params);
                return;
            case 232:
            case 238:
            case 200004:
                // The user info's listeners give these pages as the type: the same value as the id.
                item.actionId = item.actionType;
                break;
        }
        // The second switch is on actionId: views are added to the container at once, while load
        // tasks receive the container and params with mode -1 instead.
        switch (item.actionId) {
            case ACTION_MODULE:
                new OpenModulePageTask(activity, item, "", -1, homeItem, container, params).execute();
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
            case ACTION_MAP:
                container.addView(new CListMapView(activity, item), params);
                break;
            case ACTION_GRID:
                container.addView(new CListGridView(activity, item), params);
                break;
            case ACTION_GRID_IMG_TXT:
                container.addView(new CListGridImgTxtView(activity, item), params);
                break;
            case ACTION_GALLERY:
                container.addView(new CListGalleryView(activity, item), params);
                break;
            case 231:
                container.addView(new WeShopCartView(activity, item), params);
                break;
            case 232:
                // Type 232 reaches this case through the copy above and runs an API request into
                // the container.
                new ApiTask(activity, item, -1, homeItem, container, params).execute();
                break;
            case 233:
                container.addView(new WeShopOrderDetailPage(activity, item), params);
                break;
            case 234:
                container.addView(new WeShopLogisticView(activity, item), params);
                break;
            case 235:
                container.addView(new WeShopOrderCartView(activity, item), params);
                break;
            case 236:
                container.addView(new WeShopOrderSubmitView(activity, item), params);
                break;
            case 237:
                container.addView(new WeShopFinishView(activity, item), params);
                break;
            case 238:
            case 200004:
                container.addView(new WeShopReceiverAddressMgtView(activity, item), params);
                break;
            case WeShopEvaluationView.ACTION_EVALUATE:
                container.addView(new WeShopEvaluationView(activity, item), params);
                break;
            case WeShopFriendDynamicView.ACTION_FRIEND_DYNAMIC:
                new WeShopFriendDynamicTask(activity, item, -1, homeItem, container, params).execute();
                break;
            case 240:
            // Both cases take sourceId as the web address; the page starts loading before the view
            // is added.
            case ACTION_URL:
                WebView web = new InnerWebView(activity);
                web.loadUrl(item.sourceId);
                container.addView(web, params);
                break;
            // An item with actionId 0 is chosen by actionType; a type none of the branches knows
            // shows the unavailable notice, as the default case does.
            case 0:
                // A shop page, chosen by its type.
                if (item.actionType == WeShopCommentListView.TYPE_COMMENTS
                        || item.actionType == WeShopCommentListView.TYPE_ITEM_COMMENTS) {
                    container.addView(new WeShopCommentListView(activity, item), params);
                } else if (item.actionType == WeShopDetailPageView.TYPE_DETAIL) {
                    container.addView(new WeShopDetailPageView(activity, item), params);
                } else if (item.actionType == 230) {
                    // Buy now: the shop's order of the one goods, spec and count.
                    container.addView(new WeShopOrderSubmitView(activity, item), params);
                } else if (item.actionType == WeShopDetailPageView.TYPE_PICTURES) {
                    // The pictures come from the activity's Intent extra "Pictures", not from the
                    // item.
                    container.addView(WeShopDetailPageView.picturePage(activity,
                            (java.util.ArrayList<String>) activity.getIntent().getSerializableExtra("Pictures")), params);
                } else {
                    activity.showUnavailable(item);
                }
                break;
            case ACTION_CONTENT:
                // A content item with a show type is loaded by the task first; with showType 0, a
                // ContentShowView is built at once.
                if (item.showType != 0) {
                    new ContentOpenTask(activity, item, "", -1, homeItem, container, params).execute();
                    break;
                }
                ContentShowView page = new ContentShowView(activity);
                container.addView(page, params);
                // The view is added before init and gets no state; embedPage instead passes a
                // loaded state to the same init.
                page.init(activity, item, null);
                break;
            case ACTION_PHONE_LOGIN:
                // The phone log-in view needs only the activity, not the item.
                container.addView(new WeShopLoginView(activity), params);
                break;
            default:
                // Any other action id shows the unavailable notice instead of a view.
                activity.showUnavailable(item);
                break;
        }
    }

    /** Shows a loaded content page in the view its item's show type selects. */
    public static void embedPage(BaseActivity activity, ActionItem item, PageState state,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        // Each branch adds the view before calling init with the loaded state; a
        // WeiboDetailPageView given a non-null state shows it without loading again.
        if (item.showType == 2) {
            CommodityDetailPageView view = new CommodityDetailPageView(activity);
            container.addView(view, params);
            view.init(activity, item, state);
        } else if (item.showType == 3) {
            WeiboDetailPageView view = new WeiboDetailPageView(activity);
            container.addView(view, params);
            view.init(activity, item, state);
        } else if (item.showType == 301) {
            PersonDetailPageView view = new PersonDetailPageView(activity);
            container.addView(view, params);
            view.init(activity, item, state);
        } else {
            ContentShowView view = new ContentShowView(activity);
            container.addView(view, params);
            view.init(activity, item, state);
        }
    }

    /** Shows a message the server or the app gives when a request fails, with the items its status offers. */
    public static void showError(final android.app.Activity activity, String message, final ApiResult2 status) {
        // The message becomes the title and each offered action's title a row; a tapped row
        // launches that action with no home item and request code 0.
        if (status != null && !status.actions.isEmpty()) {
            CharSequence[] titles = new CharSequence[status.actions.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = status.actions.get(i).title;
            }
            new AlertDialog.Builder(activity).setTitle(message)
                    .setItems(titles, (dialog, which) -> launch(activity, status.actions.get(which), null)).show();
            return;
        }
        // With no status, or no actions in it, a plain dialog shows the message under the tips
        // title with only an OK button.
        new android.app.AlertDialog.Builder(activity).setTitle(cn.zhui.client3715326.R.string.tips)
                .setMessage(message).setPositiveButton(cn.zhui.client3715326.R.string.ok, null).show();
    }
}
