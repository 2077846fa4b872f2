/*
 * When a load completes, hands the gallery's current page data to the activity's onPageLoaded.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryLoadCallback implements OnLoadCompleteListener {
    private CListGalleryView gallery;

    public GalleryLoadCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onLoadComplete() {
        CListGalleryView.getActivity(gallery).onPageLoaded(CListGalleryView.getPageData(gallery));
    }
}
