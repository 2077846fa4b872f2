/*
 * Selection handler for the gallery strip. It lets the activity's sliding layout take touches only
 * while position 0 is selected, and it starts the next page fetch when the last loaded item is
 * reached.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;
    private GalleryPageInfo data;

    public GalleryItemSelectedListener(CListGalleryView gallery, GalleryPageInfo data) {
        this.gallery = gallery;
        this.data = data;
    }


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            CListGalleryView.getActivity(gallery).slidingLayout.setTouchable(true);
        } else {
            CListGalleryView.getActivity(gallery).slidingLayout.setTouchable(false);
        }
        // Load the next page once the last item of the current pages is selected
        if (data.banners.size() * CListGalleryView.getPage(gallery) - 1 == position
                && CListGalleryView.getPage(gallery) < CListGalleryView.getTotalPages(gallery)
                && !CListGalleryView.isLoading(gallery)) {
            // With 10 banners in data, on page 2 position 19 triggers the fetch, provided page 2
            // is below the total and no fetch is running. Refresh is switched off so
            // GalleryDataUpdater appends to the lists instead of clearing them.
            CListGalleryView.setRefresh(gallery, false);
            CListGalleryView.nextPage(gallery);
            new Thread(CListGalleryView.getFetchTask(gallery)).start();

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
