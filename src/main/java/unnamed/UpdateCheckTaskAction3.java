/*
 * Toasts the network-error text, a space, and the exception's message. An exception without a
 * message shows the word null after the text, because string concatenation turns null into that
 * word.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;

/** The check failed: says so. */
final class UpdateCheckTaskAction3 implements Runnable {
    private final UpdateCheckTask owner;
    private final Exception error;

    UpdateCheckTaskAction3(UpdateCheckTask task, Exception error) {
        owner = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(owner.owner.parent.activity,
                owner.owner.parent.activity.getString(R.string.error_network) + " " + error.getMessage(),
                Toast.LENGTH_LONG).show();
    }
}
