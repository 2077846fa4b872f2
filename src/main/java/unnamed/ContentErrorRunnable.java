/*
 * Runnable that shows an alert in the content view's context. The alert holds the load-failed text
 * followed by the exception's message, and an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.R;

/** Says that a content page could not be loaded, and why. */
final class ContentErrorRunnable implements Runnable {
    private final ContentLoadTask task;
    private final Exception error;

    ContentErrorRunnable(ContentLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        new AlertDialog.Builder(task.view.context).setTitle(R.string.tips)
                .setMessage(task.view.context.getString(R.string.load_failed) + " " + error.getMessage())
                .setPositiveButton(R.string.ok, null).show();
    }
}
