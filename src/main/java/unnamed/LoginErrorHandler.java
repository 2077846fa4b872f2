/*
 * Logs the exception, then shows the generic network error string instead of the exception's text,
 * on the activity two parents up from the task.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;

/** The login request failed on its way: says so. */
final class LoginErrorHandler implements Runnable {
    private final LoginRequestTask task;
    private final Exception error;

    LoginErrorHandler(LoginRequestTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ApiClient.log("ZhuiDebug", "login failed: " + error);
        Toast.makeText(task.parent.parent.activity, R.string.error_network, Toast.LENGTH_SHORT).show();
    }
}
