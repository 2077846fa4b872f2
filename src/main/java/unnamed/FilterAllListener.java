/*
 * Starts an ApiTask for action id 232 with the parameter FilterType=0 from the finish view's
 * activity, passing 1 as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopFinishView;

public final class FilterAllListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public FilterAllListener(WeShopFinishView finishView) {
        this.finishView = finishView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionId = 232;
        action.actionParam = "FilterType=0";
        new ApiTask(WeShopFinishView.getActivity(finishView), action, 1, null, null, null).execute();
    }
}
