/*
 * Runnable that shows the server's message about the password change as a short toast, word for
 * word, whether the change succeeded or not.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class ChangePasswordResultHandler implements Runnable {
    private final ChangePasswordRequestTask task;
    private final String message;

    ChangePasswordResultHandler(ChangePasswordRequestTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(task.parent.parent.activity, message, Toast.LENGTH_SHORT).show();
    }
}
