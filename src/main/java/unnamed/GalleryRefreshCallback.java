/*
 * Refresh listener that forwards each refresh request to CListGalleryView.reload for the gallery
 * it was built with.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryRefreshCallback implements OnRefreshListener {
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onRefresh() {
        CListGalleryView.reload(gallery);
    }
}
