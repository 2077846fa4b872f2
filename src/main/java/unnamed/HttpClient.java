/*
 * Every request opens a fresh HttpURLConnection with a 15 s connect and 30 s read timeout, and
 * request, get, post and downloadBitmap all disconnect in a finally block. The whole answer is
 * read into memory through answer. Text and JSON answers are decoded as UTF-8, and bitmaps are
 * decoded from the same bytes. A status other than 200 becomes an IOException before any body is
 * read, so callers see a failure rather than an error page.
 */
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

    /** Posts the form's fields (name=value&...) to the url and fetches a JSON answer. */
    public static JsonNode post(Context context, String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // Output has to be enabled before getOutputStream, or the form body cannot be written.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
            java.io.OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            return new JsonNode(new String(answer(connection, url), "UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    public static Bitmap downloadBitmap(Context context, String url) throws IOException {
        byte[] data = fetch(url);
        // decodeByteArray returns null for bytes that are not an image, so a null result can come
        // back without an exception.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            return answer(connection, url);
        } finally {
            connection.disconnect();
        }
    }

    /** The answer's bytes; an answer other than OK throws. */
    private static byte[] answer(HttpURLConnection connection, String url) throws IOException {
        // getResponseCode sends the request if it has not gone out yet; for post and upload the
        // body has been written by then.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Stops when read returns -1 at the stream's end; the whole body is collected in memory.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Posts the files to the url with the parameters as its query and returns the answer's text;
     * while the bytes go out the item's progress grows (to 99) and the adapter is redrawn.
     */
    public static String upload(Context context, String url, String params, UploadFile[] files,
            android.os.Handler handler, final android.widget.BaseAdapter adapter, AlbumItem item) throws IOException {
        // The current time in milliseconds gives each upload its own boundary string.
        String boundary = "----upload" + System.currentTimeMillis();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (UploadFile file : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.id + "\"; filename=\""
                    + file.name + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
            // A file with no content is sent as an empty part rather than skipped.
            body.write(file.content == null ? new byte[0] : file.content);
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary ends the body. The body is built whole in memory first, so its
        // exact length is known before sending.
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] data = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
        connection.setDoOutput(true);
        // Fixed-length streaming declares the exact byte count, so the connection streams the
        // chunks instead of buffering the body again.
        connection.setFixedLengthStreamingMode(data.length);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            java.io.OutputStream out = connection.getOutputStream();
            for (int sent = 0; sent < data.length; sent += 4096) {
                out.write(data, sent, Math.min(4096, data.length - sent));
                // For 10000 bytes the chunks end at 4096, 8192 and 10000, which gives progress 40,
                // 81 and 99. The long product keeps 99 times a large byte count from overflowing
                // an int.
                item.progress = (int) (99L * Math.min(sent + 4096, data.length) / data.length);
                // One redraw is posted per chunk, so the adapter shows each new progress value on
                // the handler's thread.
                handler.post(adapter::notifyDataSetChanged);
            }
            out.close();
            // Progress stays at 99 here; the answer is read only after every byte has been sent.
            return new String(answer(connection, url), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
