/*
 * Marks the shop as favorited after a successful favorite request. It toasts the finished string,
 * switches the button label to the unfavorite text and sets the favorited flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopDetailPageView;

final class DetailResultRunnable implements Runnable {
    private DetailLoadRunnable loader;
    private ResponseResult result;

    DetailResultRunnable(DetailLoadRunnable loader, ResponseResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(loader.detailView), WeShopDetailPageView.getActivity(loader.detailView).getResources().getString(R.string.favoriteFinished), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(loader.detailView).setText(R.string.unfavorite_label);
        WeShopDetailPageView.getShopDetail(loader.detailView).favoriteState.favorited = true;
        // A response without an unfavorite action keeps the previous one, so the next toggle still
        // has an action to send.
        if (result.unfavoriteAction != null) {
            WeShopDetailPageView.getShopDetail(loader.detailView).favoriteState.unfavoriteAction = result.unfavoriteAction;
        }
    }
}
