/*
 * Ignores the task it is given and only dismisses the dialog, recording nothing.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a notice without keeping it as seen, so it shows again at the next start. */
final class NotifyCancelClickListener implements DialogInterface.OnClickListener {
    NotifyCancelClickListener(NotifyDialogTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
