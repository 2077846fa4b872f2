/*
 * On click, starts a reply through ActionView.startReply, passing the view's activity, the first
 * item of the held ActionGroup and the zid of the view's current action item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.ActionView;

/**
 * <p>Title: ActionReplyClickListener</p>
 * <p>Description: 回复事件监听器代理</p>
 */
public final class ActionReplyClickListener implements View.OnClickListener {

    private ActionView actionView;

    private ActionGroup actionGroup;

    public ActionReplyClickListener(ActionView view, ActionGroup group) {
        actionView = view;
        actionGroup = group;
    }

    @Override
    public final void onClick(View view) {
        // items.get(0) requires the group to hold at least one item.
        ActionView.startReply(actionView, ActionView.getActivity(actionView), actionGroup.items.get(0), ActionView.getActionItem(actionView).zid);
    }

}
