/*
 * Shows an info alert with the not-arrived text on the activity of the PayCheckTask's listener. It
 * changes no state, so the user can pay or check again.
 */
package unnamed;

import cn.zhui.client3715326.R;

/**
 * Runs on the pay page's handler when the server has no payment for the order yet: says so and
 * leaves the page open to pay or check again.
 */
final class PayFailRunnable implements Runnable {
    private final PayCheckTask task;

    PayFailRunnable(final PayCheckTask task) {
        this.task = task;
    }

    public final void run() {
        ApiClient.showAlert(task.listener.activity, task.listener.activity.getString(R.string.info),
                task.listener.activity.getString(R.string.pay_not_arrived), R.drawable.info);
    }
}
