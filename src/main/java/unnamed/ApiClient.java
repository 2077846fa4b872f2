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

    /** The address of a server path with its parameters and the common ones. */
    private static String url(Context context, String path, String params) {
        return AppConfig.getBaseUrl(context, path) + "." + AppConfig.extension + "?" + params
                + AppConfig.getCommonParams(context);
    }

    /** The personal center: the user's account, check-in state and a page of its items. */
    public static HomePageData fetchHomePage(Context context, String actionParam, int page,
            int pageSize) throws Exception {
        return new HomePageData(HttpClient.request(context, url(context, "/weshop/user/WsHomePage",
                "ActionParam=" + Uri.encode(actionParam) + "&Page=" + page + "&PageSize=" + pageSize),
                0, false, false));
    }

    /** Checks the user in for today. */
    public static ResponseResult checkIn(Context context, String userId) throws Exception {
        return new ResponseResult(HttpClient.request(context, url(context, "/weshop/user/WsCheckIn",
                "UserID=" + Uri.encode(userId)), 0, false, false));
    }

    public static UserInfoResponse getUserInfo(Context context) throws Exception {
        return new UserInfoResponse(HttpClient.request(context,
                url(context, "/weshop/user/WsUserInfo", ""), 0, false, false));
    }

    /**
     * Reads an app link: "action:N" names the Nth item, "actiongroup:N" and "actionitems:N" a
     * group; web links are left to the web view.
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
        } else {
            result.useDefault = scheme.equals("http") || scheme.equals("https");
        }
        return result;
    }
}
