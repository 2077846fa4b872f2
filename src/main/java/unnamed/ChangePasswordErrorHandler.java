/*
 * Runnable that logs the failed password change and shows a toast; the toast uses the generic
 * network error text, not the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;

/** The password change failed on its way: says so. */
final class ChangePasswordErrorHandler implements Runnable {
    private final ChangePasswordRequestTask task;
    private final Exception error;

    ChangePasswordErrorHandler(ChangePasswordRequestTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ApiClient.log("ZhuiDebug", "password change failed: " + error);
        Toast.makeText(task.parent.parent.activity, R.string.error_network, Toast.LENGTH_SHORT).show();
    }
}
