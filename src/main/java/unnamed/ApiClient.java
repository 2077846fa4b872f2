package unnamed;

import android.content.Context;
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

    /** Asks the server's path (without extension) with the query; the answer holds its StatusInfo. */
    public static JsonNode query(Context context, String path, String params) throws Exception {
        return HttpClient.request(context, AppConfig.getBaseUrl(context, path + "." + AppConfig.extension
                + "?" + params + AppConfig.getCommonParams(context)), 0, false, false);
    }

    /** As query; a request that fails reads as a failed status saying there is a network error. */
    public static JsonNode tryQuery(Context context, String path, String params) {
        try {
            return query(context, path, params);
        } catch (Exception e) {
            log("ApiClient", path + ": " + e);
            java.util.HashMap<String, Object> status = new java.util.HashMap<String, Object>();
            status.put("Success", false);
            status.put("Message", context.getString(cn.zhui.client3715326.R.string.error_network));
            java.util.HashMap<String, Object> answer = new java.util.HashMap<String, Object>();
            answer.put("StatusInfo", status);
            return new JsonNode(new org.json.JSONObject(answer));
        }
    }

    public static Order loadOrderDetail(Context context, String orderId) throws Exception {
        return new Order(query(context, "/weshop/order/WsOrderDetail", "OrderID=" + android.net.Uri.encode(orderId)));
    }

    /** The shipment steps for the given query (the order, and a package of it). */
    public static LogisticResult queryLogistic(Context context, String params) throws Exception {
        return new LogisticResult(query(context, "/weshop/order/WsLogistic", params));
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
