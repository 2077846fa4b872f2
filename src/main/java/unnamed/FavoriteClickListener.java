/*
 * Starts a FavoriteTask with action type 250 from the detail page's activity. An exception while
 * creating or starting the task is only logged, and the click then has no visible effect.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public FavoriteClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        try {
            ActionItem action = new ActionItem();
            action.actionType = 250;
            new FavoriteTask(WeShopDetailPageView.getActivity(detailView), action, 0, null, null, null).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
