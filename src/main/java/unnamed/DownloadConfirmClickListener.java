package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

/** Starts the download the user agreed to. */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    private final DownloadStartListener owner;
    private final String url;

    DownloadConfirmClickListener(DownloadStartListener listener, String url) {
        owner = listener;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager manager = (DownloadManager) owner.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
    }
}
