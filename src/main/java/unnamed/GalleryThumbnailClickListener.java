/*
 * Reloads the gallery for a tapped thumbnail. It goes back to page 1, writes the photo's
 * actionParam into the gallery's action item and sets refresh so GalleryDataUpdater clears the
 * lists. It then shows a new loading dialog and starts the fetch task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGalleryView;

final class GalleryThumbnailClickListener implements View.OnClickListener {
    private GalleryThumbnailAdapter adapter;
    private PhotoItem item;

    GalleryThumbnailClickListener(GalleryThumbnailAdapter adapter, PhotoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CListGalleryView.setPage(adapter.gallery, 1);
        CListGalleryView.getActionItem(adapter.gallery).actionParam = item.actionParam;
        CListGalleryView.setRefresh(adapter.gallery, true);
        CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(v.getContext()));
        CListGalleryView.getLoadingDialog(adapter.gallery).show();
        new Thread(CListGalleryView.getFetchTask(adapter.gallery)).start();

    }
}
