/*
 * Launches the shop detail's share action through ActionLauncher from the detail page's activity,
 * passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShareClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getShopDetail(detailView).shareAction, null);
    }
}
