/*
 * Holds the request settings the app shares: static fields that other code sets for the session
 * and position, plus helpers that build request addresses from the server_url resource and the
 * common query parameters. A request address is getBaseUrl plus a path ending in extension and a
 * query, with getCommonParams appended after it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client3715326.R;

/**
 * Where the server is and what every request carries.
 */
public final class AppConfig {
    /** Extension of every API path. */
    public static String extension = "json";
    /** Login string of this device's account. */
    public static String sessionKey = "";
    /** Last known position, "lat,lng". */
    public static String location = "";

    private AppConfig() {
    }

    /** The server's base address (the server_url setting) followed by the given path. */
    public static String getBaseUrl(Context context, String path) {
        return context.getString(R.string.server_url) + path;
    }

    /** The parameters every request carries, each behind an ampersand. */
    public static String getCommonParams(Context context) {
        // Each value is URI-encoded, and each pair starts with an ampersand, so the caller's URL
        // must already have begun its query with a question mark.
        return "&AppID=" + Uri.encode(context.getString(R.string.app_id))
                + "&Ver=" + Uri.encode(context.getString(R.string.app_version))
                + "&LoginStr=" + Uri.encode(sessionKey)
                + "&Location=" + Uri.encode(location);
    }
}
