/*
 * Dialog button handler that shows the gallery's loading dialog again and starts the gallery's
 * fetch task on a new thread, repeating the request that failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {
    private GalleryFetchErrorRunnable errorRunnable;

    GalleryErrorRetryListener(GalleryFetchErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(errorRunnable.task.gallery).show();
        new Thread(CListGalleryView.getFetchTask(errorRunnable.task.gallery)).start();
    }
}
