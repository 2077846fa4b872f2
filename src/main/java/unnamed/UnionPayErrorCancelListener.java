/*
 * Dismisses the dialog, then finishes the PayRequestTask's activity, so the user leaves that page
 * instead of picking another way to pay.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the UnionPay error: the payment is given up and the pay list closes.
 */
final class UnionPayErrorCancelListener implements DialogInterface.OnClickListener {
    private final PayRequestTask task;

    UnionPayErrorCancelListener(PayRequestTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.finish();
    }
}
