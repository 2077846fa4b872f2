/*
 * Sends the shop detail's favorite action parameter to the server. When the response status is
 * successful, it posts a DetailResultRunnable to the detail view's handler to update the UI.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class DetailLoadRunnable implements Runnable {
	final WeShopDetailPageView detailView;

    public DetailLoadRunnable(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        try {
            ResponseResult result = ApiClient.requestAction(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getShopDetail(detailView).favoriteState.favoriteAction.actionParam);
            if (result.status.success) {
                WeShopDetailPageView.getHandler(detailView).post(new DetailResultRunnable(this, result));
            }
        } catch (Exception e) {
            // A failure is only logged: no toast appears and the favorite state stays as it was.
            e.printStackTrace();
        }
    }
}
