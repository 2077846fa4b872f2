package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * The app's calls to its server, and the reading of its links.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A server path is made absolute against the server's base address. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        if (url == null || url.equals("") || url.startsWith("http")) {
            return url;
        }
        String full = AppConfig.getBaseUrl(context, url);
        if (width > 0 && height > 0) {
            full += (full.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
        }
        return full;
    }

    /**
     * Reads an app link: "action:N" names the Nth item, "actiongroup:N" and "actionitems:N" a
     * group, "content:URL" and "navid:N" other content of a content page; web links are left to
     * the web view.
     */
    public static UrlHandleResult resolveUrl(Context context, String url) {
        UrlHandleResult result = new UrlHandleResult();
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        result.value = url.substring(colon + 1);
        if (scheme.equals("action")) {
            result.type = UrlAction.ACTION;
        } else if (scheme.equals("actiongroup")) {
            result.type = UrlAction.ACTIONGROUP;
        } else if (scheme.equals("actionitems")) {
            result.type = UrlAction.ACTIONITEMS;
        } else if (scheme.equals("content")) {
            result.reload = true;
            result.url = result.value;
        } else if (scheme.equals("navid")) {
            result.reload = true;
            result.navId = result.value;
        } else {
            result.useDefault = scheme.equals("http") || scheme.equals("https");
        }
        return result;
    }

    /** Comments of a shop: the list's parameters, then the page (from 1) and its size. */
    public static CommentPage getComments(Context context, String params, int page, int size)
            throws Exception {
        return new CommentPage(get(context, "/weshop/comment/WsCommentList", params
                + "&PageIndex=" + page + "&PageSize=" + size));
    }

    /** Comments of a shop's item, each with its approvals. */
    public static CommentPage getItemComments(Context context, String params, int page, int size)
            throws Exception {
        return new CommentPage(get(context, "/weshop/item/WsCommentList", params
                + "&PageIndex=" + page + "&PageSize=" + size));
    }

    /**
     * Sends a comment on an item of a shop; a reply names the comment and the user it answers
     * (0 for none).
     */
    public static ShopActionEntry postComment(Context context, long shopId, String content,
            long replyId, long replyUserId, long itemId, String pictures, String remark)
            throws Exception {
        return new ShopActionEntry(get(context, "/weshop/comment/WsCommentPost", "ShopID=" + shopId
                + "&ItemID=" + itemId + "&Content=" + Uri.encode(content) + "&ReplyID=" + replyId
                + "&ReplyUID=" + replyUserId + "&Pictures=" + Uri.encode(pictures)
                + "&Remark=" + Uri.encode(remark)));
    }

    /** Deletes one's own comment. */
    public static ApiResult2 deleteComment(Context context, long commentId) throws Exception {
        return new ApiResult2(get(context, "/weshop/comment/WsCommentDelete", "CommentID=" + commentId)
                .getObject("StatusInfo"));
    }

    /** The answer of a server path to the given parameters. */
    private static JsonNode get(Context context, String path, String params) throws Exception {
        return HttpClient.request(context, AppConfig.getBaseUrl(context, path) + "."
                + AppConfig.extension + "?" + params + AppConfig.getCommonParams(context), 0, false, false);
    }

    /**
     * Loads a content page: the linked content (url) or else the item's, at the navigation id,
     * optimised for the width unless noOptimize is 1; refresh "1" asks for a fresh copy.
     */
    public static PageState loadContentInfo(Context context, int actionType, int actionId, String url,
            String params, int page, int noOptimize, String navId, String refresh, int width,
            ActionItem item, boolean fresh) throws Exception {
        String path = AppConfig.getBaseUrl(context, "/content/ContentShow." + AppConfig.extension)
                + "?ActionType=" + actionType + "&ActionID=" + actionId + "&SourceID="
                + Uri.encode(item.sourceId) + "&Url=" + Uri.encode(url) + "&Page=" + page
                + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh
                + "&Width=" + width + params + AppConfig.getCommonParams(context);
        return new PageState(HttpClient.request(context, path, 0, !fresh, false));
    }

    /**
     * Runs an action at its server path: its type (0 shows it, 1 posts it), its parameters and the
     * token of the form it posts.
     */
    public static ActionResult executeAction(Context context, String url, int type, String params,
            String token, ActionItemHolder item, boolean fresh) throws Exception {
        return new ActionResult(get(context, url, "Type=" + type + "&Token=" + Uri.encode(token) + params));
    }

    /** A page (from 1) of goods of the list's parameters. */
    public static ShopItemPage fetchPage(Context context, String params, int page, int size)
            throws Exception {
        return new ShopItemPage(get(context, "/shop/ItemList", "PageIndex=" + page + "&PageSize=" + size
                + params));
    }

    /** A page (from 1) of the item's list, of the given size (0: the server's) and condition. */
    public static ListPage loadList(Context context, ActionItem item, String keyword, int page,
            int size, String condition) throws Exception {
        return new ListPage(get(context, "/list/List", "SourceID=" + Uri.encode(item.sourceId)
                + "&Keyword=" + Uri.encode(keyword) + "&PageIndex=" + page + "&PageSize=" + size
                + "&Condition=" + Uri.encode(condition) + item.actionParam));
    }
}
