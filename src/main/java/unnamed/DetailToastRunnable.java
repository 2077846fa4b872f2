/*
 * Reverses the favorite state after an unfavorite request succeeds. It toasts the finished string,
 * switches the label back to the favorite text and clears the favorited flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopDetailPageView;

final class DetailToastRunnable implements Runnable {
    private ShopBannerLoadRunnable loader;
    private ResponseResult result;

    DetailToastRunnable(ShopBannerLoadRunnable loader, ResponseResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(loader.view.getContext(), WeShopDetailPageView.getActivity(loader.view).getResources().getString(R.string.unfavoriteFinished), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(loader.view).setText(R.string.favorite_label);
        WeShopDetailPageView.getShopDetail(loader.view).favoriteState.favorited = false;
        // A newly supplied favorite action replaces the stored one, and DetailLoadRunnable sends
        // that stored action's parameter on the next favorite request.
        if (result.favoriteAction != null) {
            WeShopDetailPageView.getShopDetail(loader.view).favoriteState.favoriteAction = result.favoriteAction;
        }
    }
}
