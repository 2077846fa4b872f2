/*
 * Positive button of the download question: it hands the url to the system DownloadManager, which
 * then fetches the file by itself.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

/** Starts the download the user agreed to. */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final String url;

    /**
     * Takes the context from the listener's activity, so both constructors leave the same state.
     */
    DownloadConfirmClickListener(DownloadStartListener listener, String url) {
        this(listener.activity, url);
    }

    DownloadConfirmClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request carries only the parsed url; no title or destination is set on it.
        manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
    }
}
