/*
 * Shows the message from the refused result's status as a short toast, on the activity reached
 * through the task's parents.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login; the login page stays open. */
final class LoginResultHandler implements Runnable {
    private final LoginRequestTask task;
    private final LoginResult result;

    LoginResultHandler(LoginRequestTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(task.parent.parent.activity, result.status.message, Toast.LENGTH_SHORT).show();
    }
}
