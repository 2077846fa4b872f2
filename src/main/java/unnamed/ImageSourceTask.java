/*
 * Sends the page request on a background thread. Back on the main thread it either shows a toast,
 * or sets the page's title on the activity and loads the image into its web view.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3715326.ImageViewerActivity;

/** Loads an image's page from the server and shows it in the image viewer. */
public final class ImageSourceTask extends AsyncTask<Object, Void, JsonNode> {
    private final ImageViewerActivity activity;
    private final String sourceId;

    public ImageSourceTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    protected JsonNode doInBackground(Object... params) {
        try {
            // The SourceID is escaped with Uri.encode, and AppConfig's common parameters are
            // appended after it.
            return HttpClient.request(activity, AppConfig.getBaseUrl(activity, "/content/ImageView."
                    + AppConfig.extension) + "?SourceID=" + Uri.encode(sourceId)
                    + AppConfig.getCommonParams(activity), 0, false, false);
        } catch (Exception e) {
            ApiClient.log("ZhuiDebug", "image page: " + e);
            return null;
        }
    }

    protected void onPostExecute(JsonNode node) {
        // A null node comes from a request that threw and shows the network error text; otherwise
        // the server's own message shows when success is false.
        ApiResult2 status = node == null ? null : new ApiResult2(node.getObject("StatusInfo"));
        if (status == null || !status.success) {
            Toast.makeText(activity, status == null ? activity.getString(cn.zhui.client3715326.R.string.error_network)
                    : status.message, Toast.LENGTH_LONG).show();
            return;
        }
        // Missing fields read as empty, so Title "Lake" with no Description gives "Lake: ".
        activity.setTitle(node.getString("Title") + ": " + node.getString("Description"));
        activity.webView.loadUrl(ApiClient.getImageUrl(activity, sourceId, 0, 0));
    }
}
