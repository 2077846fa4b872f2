/*
 * Negative button of the download question: it closes the dialog and starts nothing, and the owner
 * passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines a download: nothing starts. */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
    DownloadCancelClickListener(Object owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
