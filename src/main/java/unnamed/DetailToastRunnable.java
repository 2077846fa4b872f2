package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * Runs on the UI thread after an unfavorite. It resets the label and flag. favoriteAction is
 * replaced only when the response carries one; otherwise the previous one stays.
 */
final class DetailToastRunnable implements Runnable {
    private ShopBannerLoadRunnable holder;
    private ResponseResult result;

    DetailToastRunnable(ShopBannerLoadRunnable holder, ResponseResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        // Toast duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(holder.view.getContext(), WeShopDetailPageView.getActivity(holder.view).getResources().getString(R.string.unfavoriteFinished), 0).show();
        WeShopDetailPageView.getFavoriteText(holder.view).setText(R.string.favorite_label);
        WeShopDetailPageView.getShopDetail(holder.view).favoriteState.favorited = false;
        if (result.favoriteAction != null) {
            WeShopDetailPageView.getShopDetail(holder.view).favoriteState.favoriteAction = result.favoriteAction;
        }
    }
}
