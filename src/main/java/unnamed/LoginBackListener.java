/*
 * Closes the dialog first, then finishes the activity held by the log-out listener's owner.
 */
package unnamed;

import android.content.DialogInterface;

/** "Back" of the log-in question: leaves the user info page without an account. */
final class LoginBackListener implements DialogInterface.OnClickListener {
    private final LogoutClickListener listener;

    LoginBackListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.owner.activity.finish();
    }
}
