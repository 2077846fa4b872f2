/*
 * Resets a failed upload's entry: progress goes back to 0, the delete button is shown again, and
 * the adapter is refreshed so the grid redraws.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopEvaluationView;

final class UploadFailureRunnable implements Runnable {
    private PhotoUploadTask task;

    UploadFailureRunnable(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getPhotoAdapter(task.owner).getEntry(task.position).progress = 0;
        WeShopEvaluationView.getPhotoAdapter(task.owner).getEntry(task.position).deleteVisible = 1;
        WeShopEvaluationView.getPhotoAdapter(task.owner).notifyDataSetChanged();
    }
}
