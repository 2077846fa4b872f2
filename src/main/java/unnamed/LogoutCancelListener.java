/*
 * Its click only dismisses the dialog; nothing about the account changes.
 */
package unnamed;

import android.content.DialogInterface;

/** "Cancel" of the log-out question: the account stays logged in. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
    LogoutCancelListener(LogoutClickListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
