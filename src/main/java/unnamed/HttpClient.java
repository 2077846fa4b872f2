package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the server.
 */
public final class HttpClient {
    private HttpClient() {
    }

    /**
     * Fetches a JSON answer. cacheTime and useCache ask for a cached answer; nothing is cached
     * here, so every call reaches the server.
     */
    public static JsonNode request(Context context, String url, int cacheTime, boolean useCache,
            boolean retry) throws Exception {
        return new JsonNode(new String(fetch(url), "UTF-8"));
    }

    /** Fetches an answer as text. */
    public static String get(Context context, String url, int cacheTime, boolean useCache,
            boolean retry) throws Exception {
        return new String(fetch(url), "UTF-8");
    }

    public static Bitmap downloadBitmap(Context context, String url) throws IOException {
        byte[] data = fetch(url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
