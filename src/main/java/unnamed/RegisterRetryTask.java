/*
 * Shows an alert with the message from the owning RegisterTask's response. Retry starts a new
 * RegisterTask on the same context, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3715326.R;

/** The server refused the device registration: shows its message and offers to try again. */
final class RegisterRetryTask implements Runnable {
    private final RegisterTask owner;

    RegisterRetryTask(RegisterTask task) {
        owner = task;
    }

    /**
     * owner.response must already be set, because its status message is read as the dialog is
     * built.
     */
    public final void run() {
        new AlertDialog.Builder(owner.context).setTitle(R.string.register_failed)
                .setMessage(owner.response.status.message)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new RegisterTask(owner.context).execute();
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }
}
