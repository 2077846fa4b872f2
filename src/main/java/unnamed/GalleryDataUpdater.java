/*
 * Merges the page data the gallery last fetched into the banner and photo lists it keeps, and
 * connects the matching adapter. On refresh both lists are cleared first; otherwise a trailing
 * load-more placeholder is removed from each. It then shows the tabs, or the empty state if
 * neither the lists nor the page hold items, and appends the page's banners or else its photos.
 * Page 1 gets a new adapter and later pages notify the attached one. It ends by reporting the page
 * to the activity and clearing the loading flag.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGalleryView;


public final class GalleryDataUpdater implements Runnable {
    private CListGalleryView gallery;

    public GalleryDataUpdater(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void run() {
        // A refresh starts from empty lists, so the new page replaces everything shown.
        if (CListGalleryView.isRefresh(gallery)) {
            CListGalleryView.getBanners(gallery).clear();
            CListGalleryView.getPhotos(gallery).clear();
        } else {
            // Drop the trailing "load more" placeholders before appending the new page
            if (CListGalleryView.getBanners(gallery).size() > 0
                    && CListGalleryView.getBanners(gallery).get(CListGalleryView.getBanners(gallery).size() - 1) instanceof BannerLoadMoreItem) {
                CListGalleryView.getBanners(gallery).remove(CListGalleryView.getBanners(gallery).size() - 1);
                // With one page in total, the adapter is re-pointed and notified at once so the
                // removed placeholder disappears.
                if (CListGalleryView.getTotalPages(gallery) == 1) {
                    // The cast needs the gallery to hold a GalleryBannerAdapter at this point.
                    GalleryBannerAdapter adapter = (GalleryBannerAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.banners = CListGalleryView.getBanners(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            if (CListGalleryView.getPhotos(gallery).size() > 0
                    && CListGalleryView.getPhotos(gallery).get(CListGalleryView.getPhotos(gallery).size() - 1) instanceof PhotoLoadMoreItem) {
                CListGalleryView.getPhotos(gallery).remove(CListGalleryView.getPhotos(gallery).size() - 1);
                if (CListGalleryView.getTotalPages(gallery) == 1) {
                    GalleryThumbnailAdapter adapter = (GalleryThumbnailAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.thumbnails = CListGalleryView.getPhotos(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // The page's own items count too: they are appended below.
        if (CListGalleryView.getBanners(gallery).size() > 0 || CListGalleryView.getPhotos(gallery).size() > 0
                || CListGalleryView.getPageData(gallery).banners.size() > 0 || CListGalleryView.getPageData(gallery).photos.size() > 0) {
            CListGalleryView.showTabs(gallery, CListGalleryView.getPageData(gallery).tabs);
        } else {
            gallery.showEmpty(CListGalleryView.getPageData(gallery).tabs);
        }

        // Banners win: photos are appended only when the page brings no banners.
        if (CListGalleryView.getPageData(gallery).banners.size() > 0) {
            for (PoiItem item : CListGalleryView.getPageData(gallery).banners) {
                CListGalleryView.getBanners(gallery).add(item);
            }
            int pageIndex = CListGalleryView.getPageData(gallery).paging.pageIndex;
            CListGalleryView.getPage(gallery);
            // Page 1 gets a new adapter built from the current lists; later pages reuse the
            // attached adapter, and any exception there, such as a failed cast, is swallowed.
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    GalleryBannerAdapter adapter = (GalleryBannerAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.banners = CListGalleryView.getBanners(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryBannerAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        } else if (CListGalleryView.getPageData(gallery).photos.size() > 0) {
            for (PhotoItem item : CListGalleryView.getPageData(gallery).photos) {
                CListGalleryView.getPhotos(gallery).add(item);
            }
            int pageIndex = CListGalleryView.getPageData(gallery).paging.pageIndex;
            CListGalleryView.getPage(gallery);
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    GalleryThumbnailAdapter adapter = (GalleryThumbnailAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.thumbnails = CListGalleryView.getPhotos(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryThumbnailAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        CListGalleryView.getActivity(gallery).onPageLoaded(CListGalleryView.getPageData(gallery));
        // Cleared only after the merge, so GalleryItemSelectedListener, which checks this flag,
        // starts no further fetch while the lists change.
        CListGalleryView.setLoading(gallery, false);

    }
}
