/*
 * Opens ImageViewDialogActivity for an action item when a view is clicked. It passes the item's
 * sourceId under the "SourceID" extra and starts the activity from the one that
 * ActionView.getActivity returns for the held view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.ImageViewDialogActivity;
import cn.zhui.client3715326.view.ActionView;

/**
 * <p>Title: ActionImageClickListener</p>
 * <p>Description: 图标点击事件监听器代理</p>
 */
public final class ActionImageClickListener implements View.OnClickListener {

    private ActionView actionView;

    private ActionItemHolder actionItem;

    public ActionImageClickListener(ActionView view, ActionItemHolder actionItemHolder) {
        actionView = view;
        actionItem = actionItemHolder;
    }

    @Override
    public final void onClick(View view) {
        // The same activity serves as both the Intent's context and the starter, so the image
        // dialog opens on top of it.
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", actionItem.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }

}
