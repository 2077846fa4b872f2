/*
 * Dialog button handler that finishes the gallery's activity, which it reaches through the error
 * runnable's task and gallery.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGalleryView;

final class GalleryErrorExitListener implements DialogInterface.OnClickListener {
    private GalleryFetchErrorRunnable errorRunnable;

    GalleryErrorExitListener(GalleryFetchErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(errorRunnable.task.gallery).finish();
    }
}
