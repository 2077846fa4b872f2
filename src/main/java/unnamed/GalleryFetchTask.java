/*
 * Fetches one page of gallery data on a worker thread, using the gallery's current action item,
 * page number and request parameter, and stores it as the gallery's page data. It sets the loading
 * flag first and dismisses the loading dialog once the call returns. A result marked as failed
 * goes to GalleryFetchSuccessRunnable through the gallery's handler, and a success goes to
 * postUpdate. An exception instead leads to GalleryFetchErrorRunnable after the dialog is
 * dismissed and the loading flag cleared.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryFetchTask implements Runnable {
    final CListGalleryView gallery;

    public GalleryFetchTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }


    @Override
    public final void run() {
        CListGalleryView.setLoading(gallery, true);
        try {
            CListGalleryView.setPageData(gallery,
                    ApiClient.fetchGalleryPage(CListGalleryView.getActivity(gallery), CListGalleryView.getActionItem(gallery), "",
                            CListGalleryView.getPage(gallery), 0, CListGalleryView.getRequestParam(gallery)));
            // The first-load flag is cleared as soon as the call returns, whether or not the
            // server reports success.
            CListGalleryView.setFirstLoad(gallery, false);
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            if (!CListGalleryView.getPageData(gallery).result.success) {
                ApiResult2 result = CListGalleryView.getPageData(gallery).result;
                String text = CListGalleryView.getPageData(gallery).result.message;
                gallery.handler.post(new GalleryFetchSuccessRunnable(this, result, text));
            } else {
                CListGalleryView.postUpdate(gallery);
            }
        } catch (Exception e) {
            // The dialog is dismissed here too, so it does not stay up after a thrown request.
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            CListGalleryView.setLoading(gallery, false);
            gallery.handler.post(new GalleryFetchErrorRunnable(this, e));
        }
    }
}
