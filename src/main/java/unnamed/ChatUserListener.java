/*
 * Starts a UserInfoTask with action id 240 for the user id captured at construction, using the
 * finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopFinishView;

public final class ChatUserListener implements View.OnClickListener {
    private WeShopFinishView finishView;
    private long userId;

    public ChatUserListener(WeShopFinishView finishView, long userId) {
        this.finishView = finishView;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionId = 240;
        // The id is appended as a query fragment, so user 42 yields "&toUID=42".
        action.actionParam = "&toUID=" + userId;
        new UserInfoTask(WeShopFinishView.getActivity(finishView), action, 0, null, null, null).execute();
    }
}
