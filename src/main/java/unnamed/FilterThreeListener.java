/*
 * Starts an ApiTask from the detail page's activity with FilterType=3. It sets 232 as the action
 * type, where FilterAllListener sets it as the action id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class FilterThreeListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public FilterThreeListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 232;
        action.actionParam = "FilterType=3";
        new ApiTask(WeShopDetailPageView.getActivity(detailView), action, 1, null, null, null).execute();
    }
}
