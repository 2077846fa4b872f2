/*
 * Dispatches a tap on a dialog list built from an ApiResult2. Indices inside the action list
 * launch that action, the index just past it loads the next page on a new thread, and the last
 * option finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.ActionView;

/**
 * 单击当前显示的列表项，执行动作
 */
public final class ActionItemDialogClickListener implements DialogInterface.OnClickListener {

    private ActionView actionView;

    private ApiResult2 dataSource;

    /**
     * 列表
     */
    private CharSequence[] options;

    public ActionItemDialogClickListener(ActionView view, ApiResult2 result, CharSequence[] options) {
        actionView = view;
        dataSource = result;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: with 5 actions, which 0 to 4 launch an action. Index 5 loads more unless
        // lastPage is true; then it falls through and finishes the activity only if 5 is
        // options.length - 1.
        if (which < dataSource.actions.size()) {
            ActionLauncher.launch(ActionView.getActivity(actionView), dataSource.actions.get(which), null);
        } else if (which == dataSource.actions.size() && !dataSource.lastPage) { //加载更多
            ActionView.getProgressDialog(actionView).show();
            new Thread(ActionView.getLoadMoreTask(actionView)).start();
        } else if (which == options.length - 1) { //取消
            ActionView.getActivity(actionView).finish();
        }
    }

}
