/*
 * Shows the failure dialog for a gallery fetch that threw, with the exception's message as text, a
 * retry button wired to GalleryErrorRetryListener and an exit button wired to
 * GalleryErrorExitListener. Any exception while building or showing the dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListGalleryView;

final class GalleryFetchErrorRunnable implements Runnable {
    final GalleryFetchTask task;
    private Exception error;

    GalleryFetchErrorRunnable(GalleryFetchTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(task.gallery))
                    .setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.tips)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new GalleryErrorRetryListener(this))
                    .setNegativeButton(R.string.exit, new GalleryErrorExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
