/*
 * Only dismisses the dialog and leaves the task's activity open, unlike the cancel listener, which
 * finishes it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * OK on the UnionPay error: the dialog closes and the pay list stays, to choose another way to pay.
 */
final class UnionPayErrorOkListener implements DialogInterface.OnClickListener {
    private final PayRequestTask task;

    UnionPayErrorOkListener(PayRequestTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
