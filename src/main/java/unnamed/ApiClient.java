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

    /** The address of a server path with its parameters and the common ones. */
    private static String url(Context context, String path, String params) {
        return AppConfig.getBaseUrl(context, path) + "." + AppConfig.extension + "?" + params
                + AppConfig.getCommonParams(context);
    }

    /** The first page of the shops of a place (0: everywhere) and a category (0: all). */
    public static ShopList getShopList(Context context, int cityId, String keywords, int categoryId,
            int pageSize) throws Exception {
        return new ShopList(HttpClient.request(context, url(context, "/weshop/shop/WsShopList",
                "CityID=" + cityId + "&Keywords=" + Uri.encode(keywords) + "&CategoryID=" + categoryId
                        + "&Page=1&PageSize=" + pageSize), 0, false, false));
    }

    /** A page of the shops of a place (0: everywhere) whose name or address holds the keywords. */
    public static ShopList fetchAroundShops(Context context, int cityId, String keywords, int page,
            int pageSize) throws Exception {
        return new ShopList(HttpClient.request(context, url(context, "/weshop/shop/WsShopList",
                "CityID=" + cityId + "&Keywords=" + Uri.encode(keywords) + "&Page=" + page
                        + "&PageSize=" + pageSize), 0, false, false));
    }

    /** The places one level below a place (0: the top level). */
    public static CityListResult getCityList(Context context, int parentId) throws Exception {
        return new CityListResult(HttpClient.request(context, url(context, "/weshop/shop/WsCityList",
                "ParentID=" + parentId), 0, false, false));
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
