/*
 * Gathers static helpers that build server request URLs and wrap each JSON answer in its result
 * type. Most calls pass through query, which adds the file extension, the caller's parameters and
 * the common parameters, resolves the result against the base address and hands it to HttpClient.
 * List and content pages build their URL directly so they can choose caching. resolveUrl reads the
 * app's link schemes, and a few helpers show dialogs or write to the log.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.zhui.client3715326.MyApplication;

/**
 * The app's calls to its server, and the reading of its links.
 */
public final class ApiClient {
    /**
     * Private constructor: only the static members are used.
     */
    private ApiClient() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** A page of the dynamics of the user and the user's friends, newest first. */
    public static FriendDynamicList getFriendDynamics(Context context, int page, int pageSize) throws Exception {
        // Page and size go into the query as plain decimal integers, without encoding.
        return new FriendDynamicList(query(context, "/weshop/friend/WsFriendDynamic", "Page=" + page + "&PageSize=" + pageSize));
    }

    /** Publishes a dynamic of the user: its text and the ids of its uploaded pictures ("1,2,"). */
    public static ShopActionEntry publishDynamic(Context context, long shopId, String content, long replyId,
            long replyUserId, long itemId, String pictures, String remark) throws Exception {
        // Only the free-text fields content, pictures and remark are URI-encoded, so a picture
        // list such as "1,2," arrives as one value. The ids go in as decimal numbers.
        return new ShopActionEntry(query(context, "/weshop/friend/WsDynamicPost", "ShopID=" + shopId
                + "&ItemID=" + itemId + "&Content=" + Uri.encode(content) + "&ReplyID=" + replyId
                + "&ReplyUID=" + replyUserId + "&Pictures=" + Uri.encode(pictures) + "&Remark=" + Uri.encode(remark)));
    }

    /** The first page of the shops of a place (0: everywhere) and a category (0: all). */
    public static ShopList getShopList(Context context, int cityId, String keywords, int categoryId,
            int pageSize) throws Exception {
        // Always asks for page 1. fetchAroundShops is the paged form, and it sends no category.
        return new ShopList(query(context, "/weshop/shop/WsShopList",
                "CityID=" + cityId + "&Keywords=" + Uri.encode(keywords) + "&CategoryID=" + categoryId
                        + "&Page=1&PageSize=" + pageSize));
    }

    /** A page of the shops of a place (0: everywhere) whose name or address holds the keywords. */
    public static ShopList fetchAroundShops(Context context, int cityId, String keywords, int page,
            int pageSize) throws Exception {
        return new ShopList(query(context, "/weshop/shop/WsShopList",
                "CityID=" + cityId + "&Keywords=" + Uri.encode(keywords) + "&Page=" + page
                        + "&PageSize=" + pageSize));
    }

    /** The places one level below a place (0: the top level). */
    public static CityListResult getCityList(Context context, int parentId) throws Exception {
        return new CityListResult(query(context, "/weshop/shop/WsCityList",
                "ParentID=" + parentId));
    }

    /** Asks the server's path (without extension) with the query; the answer holds its StatusInfo. */
    public static JsonNode query(Context context, String path, String params) throws Exception {
        // Builds path + "." + extension + "?" + params and then the common parameters, resolves
        // the whole string against the base address, and calls HttpClient.request with 0 and two
        // false flags. For example, "/weshop/shop/WsCityList" with "ParentID=0" yields
        // "WsCityList." followed by the extension and "?ParentID=0".
        return HttpClient.request(context, AppConfig.getBaseUrl(context, path + "." + AppConfig.extension
                + "?" + params + AppConfig.getCommonParams(context)), 0, false, false);
    }

    /** As query; a request that fails reads as a failed status saying there is a network error. */
    public static JsonNode tryQuery(Context context, String path, String params) {
        try {
            return query(context, path, params);
        } catch (Exception e) {
            log("ApiClient", path + ": " + e);
            // The built answer holds only StatusInfo, with Success false and the network-error
            // message. Callers that read StatusInfo therefore see an ordinary failure carrying
            // that message.
            java.util.HashMap<String, Object> status = new java.util.HashMap<String, Object>();
            status.put("Success", false);
            status.put("Message", context.getString(cn.zhui.client3715326.R.string.error_network));
            java.util.HashMap<String, Object> answer = new java.util.HashMap<String, Object>();
            answer.put("StatusInfo", status);
            return new JsonNode(new org.json.JSONObject(answer));
        }
    }

    public static Order loadOrderDetail(Context context, String orderId) throws Exception {
        // The order id is URI-encoded because it is a string, unlike the numeric ids sent
        // elsewhere.
        return new Order(query(context, "/weshop/order/WsOrderDetail", "OrderID=" + android.net.Uri.encode(orderId)));
    }

    /** The shipment steps for the given query (the order, and a package of it). */
    public static LogisticResult queryLogistic(Context context, String params) throws Exception {
        // params is passed to query unchanged, so the caller supplies the whole query string.
        return new LogisticResult(query(context, "/weshop/order/WsLogistic", params));
    }

    /** The places of a map list, nearest to the device's last position first. */
    public static MapPageData getMapList(Context context, ActionItem item) throws Exception {
        return new MapPageData(query(context, "/list/MapList", "SourceID=" + Uri.encode(item.sourceId)));
    }

    /** A nearby shop's details; params name the shop ("&ShopID=..."). */
    public static ShopDetailResult getAroundShopDetail(Context context, String params) throws Exception {
        return new ShopDetailResult(query(context, "/weshop/shop/WsShopDetail", params));
    }

    /** A server path is made absolute against the server's base address. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        // Null, empty and already absolute (http or https) URLs come back unchanged, and no size
        // is added to them.
        if (url == null || url.equals("") || url.startsWith("http")) {
            return url;
        }
        String full = AppConfig.getBaseUrl(context, url);
        // The size is added only when both width and height are positive, joined with "&" if the
        // address already has a query. For example, "/img/a.jpg" with 100 and 80 becomes its
        // resolved address followed by "?w=100&h=80".
        if (width > 0 && height > 0) {
            full += (full.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
        }
        return full;
    }

    /** The personal center: the user's account, check-in state and a page of its items. */
    public static HomePageData fetchHomePage(Context context, String actionParam, int page,
            int pageSize) throws Exception {
        // actionParam is encoded as a single value here, unlike in loadList, which appends the
        // item's actionParam raw.
        return new HomePageData(query(context, "/weshop/user/WsHomePage",
                "ActionParam=" + Uri.encode(actionParam) + "&Page=" + page + "&PageSize=" + pageSize));
    }

    /** Checks the user in for today. */
    public static ResponseResult checkIn(Context context, String userId) throws Exception {
        return new ResponseResult(query(context, "/weshop/user/WsCheckIn",
                "UserID=" + Uri.encode(userId)));
    }

    public static UserInfoResponse getUserInfo(Context context, String params) throws Exception {
        return new UserInfoResponse(query(context, "/weshop/user/WsUserInfo", params));
    }

    /** A server image made absolute, asked for at the given width. */
    public static String getWidthImageUrl(Context context, String url, int width) {
        // Asks getImageUrl for no size, so only the width is added here.
        String full = getImageUrl(context, url, 0, 0);
        // full is tested first: a null url gives a null full, so url.startsWith is reached only
        // with a non-null url. Absolute URLs and non-positive widths get no width, and "/a.jpg" at
        // width 200 ends in "?w=200".
        if (full == null || full.equals("") || url.startsWith("http") || width <= 0) {
            return full;
        }
        return full + (full.contains("?") ? "&" : "?") + "w=" + width;
    }

    /** A page of an image grid for the item (its list and filter, in actionParam). */
    public static GridPageData loadGridData(Context context, ActionItem item, String keyword, int page,
            int cacheTime, String extra) throws Exception {
        // The three grid loaders share fetchListPage and differ only in how the answer is parsed.
        return new GridPageData(fetchListPage(context, item, keyword, page, cacheTime, extra));
    }

    /** A page of an image-text grid for the item. */
    public static ImageTextPageData loadPage(Context context, ActionItem item, String keyword, int page,
            int cacheTime, String extra) throws Exception {
        return new ImageTextPageData(fetchListPage(context, item, keyword, page, cacheTime, extra));
    }

    /** A page of a gallery for the item. */
    public static GalleryPageInfo fetchGalleryPage(Context context, ActionItem item, String keyword,
            int page, int cacheTime, String extra) throws Exception {
        return new GalleryPageInfo(fetchListPage(context, item, keyword, page, cacheTime, extra));
    }

    private static JsonNode fetchListPage(Context context, ActionItem item, String keyword, int page,
            int cacheTime, String extra) throws Exception {
        // Only the path and extension are resolved against the base address; the parameters are
        // appended afterwards. extra goes in unencoded between Page and the common parameters, so
        // its pairs carry their own leading "&".
        String url = AppConfig.getBaseUrl(context, "/list/ListPage." + AppConfig.extension)
                + "?SourceID=" + Uri.encode(item.sourceId) + "&Param=" + Uri.encode(item.actionParam)
                + "&Keyword=" + Uri.encode(keyword) + "&Page=" + page + extra
                + AppConfig.getCommonParams(context);
        // Passes cacheTime through, and sets the following flag only when cacheTime is positive.
        // With 0, the page is requested the same way query requests it.
        return HttpClient.request(context, url, cacheTime, cacheTime > 0, false);
    }

    /**
     * Reads an app link: "action:N" names the Nth item, "actiongroup:N" a group, "content:URL" and
     * "navid:N" other content of a content page; web links are left to the web view.
     * "actionitems:N" opens the app's group of id N as a tap on the home's group does.
     */
    public static UrlHandleResult resolveUrl(Context context, String url) {
        UrlHandleResult result = new UrlHandleResult();
        // With no colon, colon is -1, so the scheme is empty and value is the whole url.
        // "ACTION:5" gives scheme "action" and value "5", since only the scheme is lowercased.
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        result.value = url.substring(colon + 1);
        if (scheme.equals("action")) {
            result.type = UrlAction.ACTION;
        } else if (scheme.equals("actiongroup")) {
            result.type = UrlAction.ACTIONGROUP;
        } else if (scheme.equals("actionitems")) {
            result.type = UrlAction.ACTIONITEMS;
            // Opens every group whose id, as text, equals the value, right here as a side effect
            // before the result is returned. If no group matches, nothing is opened.
            for (ActionGroup group : MyApplication.groups) {
                if (String.valueOf(group.id).equals(result.value)) {
                    ItemClickListener.openGroup(context, group);
                }
            }
        } else if (scheme.equals("content")) {
            // content and navid ask the caller to reload the page with the new url or navigation
            // id.
            result.reload = true;
            result.url = result.value;
        } else if (scheme.equals("navid")) {
            result.reload = true;
            result.navId = result.value;
        } else {
            // Any other scheme leaves type unset, and useDefault is true only for http and https.
            result.useDefault = scheme.equals("http") || scheme.equals("https");
        }
        return result;
    }

    /** Comments of a shop: the list's parameters, then the page (from 1) and its size. */
    public static CommentPage getComments(Context context, String params, int page, int size)
            throws Exception {
        return new CommentPage(query(context, "/weshop/comment/WsCommentList", params
                + "&PageIndex=" + page + "&PageSize=" + size));
    }

    /** Comments of a shop's item, each with its approvals. */
    public static CommentPage getItemComments(Context context, String params, int page, int size)
            throws Exception {
        // Same request shape as getComments, but at the item comment path. getShopDetail uses it
        // to fetch an item's first three comments.
        return new CommentPage(query(context, "/weshop/item/WsCommentList", params
                + "&PageIndex=" + page + "&PageSize=" + size));
    }

    /**
     * Sends a comment on an item of a shop; a reply names the comment and the user it answers
     * (0 for none).
     */
    public static ShopActionEntry postComment(Context context, long shopId, String content,
            long replyId, long replyUserId, long itemId, String pictures, String remark)
            throws Exception {
        // Same parameters as publishDynamic, but at the comment path. The ids are sent as decimal
        // numbers, and 0 marks no reply.
        return new ShopActionEntry(query(context, "/weshop/comment/WsCommentPost", "ShopID=" + shopId
                + "&ItemID=" + itemId + "&Content=" + Uri.encode(content) + "&ReplyID=" + replyId
                + "&ReplyUID=" + replyUserId + "&Pictures=" + Uri.encode(pictures)
                + "&Remark=" + Uri.encode(remark)));
    }

    /** Deletes one's own comment. */
    public static ApiResult2 deleteComment(Context context, long commentId) throws Exception {
        // Only the StatusInfo object of the answer is kept.
        return new ApiResult2(query(context, "/weshop/comment/WsCommentDelete", "CommentID=" + commentId)
                .getObject("StatusInfo"));
    }

    /** A module page; params (name=value pairs) choose what its blocks show. */
    public static ModulePage loadModulePage(Context context, int moduleId, String params) throws Exception {
        // "&" joins the module id to params, so params is given without a leading "&".
        return new ModulePage(query(context, "/module/ModulePage", "ModuleID=" + moduleId + "&" + params));
    }

    /** Runs an action of the shop (its parameters name it) and answers its result. */
    public static ResponseResult requestAction(Context context, String params) throws Exception {
        return new ResponseResult(query(context, "/weshop/action/WsAction", params));
    }

    /** The goods named by the parameters, with their first comments. */
    public static ShopDetail getShopDetail(Context context, String params) throws Exception {
        ShopDetail detail = new ShopDetail(query(context, "/weshop/item/WsItemDetail", params));
        // Comments are fetched only after a successful detail, with a second request for page 1 of
        // size 3 using the parsed itemId. They replace detail.commentInfo.comments, and an
        // exception from that request propagates out of this method.
        if (detail.status.success) {
            detail.commentInfo.comments = getItemComments(context, "ItemID=" + detail.itemId, 1, 3).comments;
        }
        return detail;
    }

    /**
     * Loads a content page: the linked content (url) or else the item's, at the navigation id,
     * optimised for the width unless noOptimize is 1; refresh "1" asks for a fresh copy.
     */
    public static PageState loadContentInfo(Context context, int actionType, int actionId, String url,
            String params, int page, int noOptimize, String navId, String refresh, int width,
            ActionItem item, boolean fresh) throws Exception {
        // Only the path is resolved against the base address, and every text value is encoded.
        // params goes in raw after Width and before the common parameters, so each of its pairs
        // needs a leading "&".
        String path = AppConfig.getBaseUrl(context, "/content/ContentShow." + AppConfig.extension)
                + "?ActionType=" + actionType + "&ActionID=" + actionId + "&SourceID="
                + Uri.encode(item.sourceId) + "&Url=" + Uri.encode(url) + "&Page=" + page
                + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh
                + "&Width=" + width + params + AppConfig.getCommonParams(context);
        // fresh turns off the flag that fetchListPage sets for positive cache times.
        return new PageState(HttpClient.request(context, path, 0, !fresh, false));
    }

    /** A page (from 1) of a feed's list. */
    public static PageState getDetailPage(Context context, String weiboId, int page, boolean useCache)
            throws Exception {
        // The extension is appended after the base address is resolved. useCache fills the same
        // argument that loadContentInfo fills with !fresh.
        return new PageState(HttpClient.request(context, AppConfig.getBaseUrl(context, "/content/DetailList")
                + "." + AppConfig.extension + "?WeiboID=" + Uri.encode(weiboId) + "&Page=" + page
                + AppConfig.getCommonParams(context), 0, useCache, false));
    }

    /**
     * Runs an action at its server path: its type (0 shows it, 1 posts it), its parameters and the
     * token of the form it posts.
     */
    public static ActionResult executeAction(Context context, String url, int type, String params,
            String token, ActionItemHolder item, boolean fresh) throws Exception {
        // params is appended right after the token, so its pairs carry a leading "&"; Type and
        // Token always come first.
        return new ActionResult(query(context, url, "Type=" + type + "&Token=" + Uri.encode(token) + params));
    }

    /** A page (from 1) of goods of the list's parameters. */
    public static ShopItemPage fetchPage(Context context, String params, int page, int size)
            throws Exception {
        // params comes right after PageSize, so it starts with "&" to begin a new pair. For
        // example, "&CategoryID=3" gives "...&PageSize=20&CategoryID=3".
        return new ShopItemPage(query(context, "/shop/ItemList", "PageIndex=" + page + "&PageSize=" + size
                + params));
    }

    /** A page (from 1) of the item's list, of the given size (0: the server's) and condition. */
    public static ListPage loadList(Context context, ActionItem item, String keyword, int page,
            int size, String condition) throws Exception {
        // item.actionParam is appended raw at the end, so its pairs carry their own "&", while
        // keyword and condition are encoded.
        return new ListPage(query(context, "/list/List", "SourceID=" + Uri.encode(item.sourceId)
                + "&Keyword=" + Uri.encode(keyword) + "&PageIndex=" + page + "&PageSize=" + size
                + "&Condition=" + Uri.encode(condition) + item.actionParam));
    }

    /** Shows a message with its title and icon, closed by OK. */
    public static void showAlert(Context context, String title, String message, int icon) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(cn.zhui.client3715326.R.string.ok, null).show();
    }

    /** Shows a spinning wait with its title and message. */
    public static android.app.ProgressDialog showProgressDialog(Context context, String title, String message,
            boolean cancelable) {
        // Shows an indeterminate spinner. The caller keeps the returned dialog so it can dismiss
        // it.
        return android.app.ProgressDialog.show(context, title, message, true, cancelable);
    }
}
