/*
 * Negative button of the exit question: it only dismisses the dialog, and the owner passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Stays in the reader: the exit dialog just closes. */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    ExitDialogCancelListener(Object owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
