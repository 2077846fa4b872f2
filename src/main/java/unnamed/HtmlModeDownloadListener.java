/*
 * Catches downloads that a reader page starts and asks first. The positive button passes the url
 * to the system download manager, and the negative one closes the dialog. Only the url is used;
 * the agent, disposition, type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

/** Asks before a download that a reader page starts. */
final class HtmlModeDownloadListener implements DownloadListener {
    private final HtmlModeInitTask owner;

    HtmlModeDownloadListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        new AlertDialog.Builder(owner.parent.activity).setIcon(2130837672).setTitle(2131165224)
                .setMessage(2131165373)
                .setPositiveButton(2131165221, new DownloadConfirmClickListener(owner.parent.activity, url))
                .setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
    }
}
