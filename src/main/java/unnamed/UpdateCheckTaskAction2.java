/*
 * Toasts the update answer's status message for the long duration. It touches the UI, so it
 * belongs on the main thread.
 */
package unnamed;

import android.widget.Toast;

/** No newer version: the server's message. */
final class UpdateCheckTaskAction2 implements Runnable {
    private final UpdateCheckTask owner;
    private final UpdateInfo info;

    UpdateCheckTaskAction2(UpdateCheckTask task, UpdateInfo info) {
        owner = task;
        this.info = info;
    }

    public final void run() {
        Toast.makeText(owner.owner.parent.activity, info.statusInfo.message, Toast.LENGTH_LONG).show();
    }
}
