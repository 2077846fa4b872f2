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

    /** A server image made absolute, asked for at the given width. */
    public static String getWidthImageUrl(Context context, String url, int width) {
        String full = getImageUrl(context, url, 0, 0);
        if (full == null || full.equals("") || url.startsWith("http") || width <= 0) {
            return full;
        }
        return full + (full.contains("?") ? "&" : "?") + "w=" + width;
    }

    /** A page of an image grid for the item (its list and filter, in actionParam). */
    public static GridPageData loadGridData(Context context, ActionItem item, String keyword, int page,
            int cacheTime, String extra) throws Exception {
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
        String url = AppConfig.getBaseUrl(context, "/list/ListPage." + AppConfig.extension)
                + "?SourceID=" + Uri.encode(item.sourceId) + "&Param=" + Uri.encode(item.actionParam)
                + "&Keyword=" + Uri.encode(keyword) + "&Page=" + page + extra
                + AppConfig.getCommonParams(context);
        return HttpClient.request(context, url, cacheTime, cacheTime > 0, false);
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
