/*
 * Button of the shake page's error dialog: it finishes the activity that the failing task's view
 * belongs to, so the page closes instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CShakeView;

/**
 * The exit button of the shake page's error: it closes the page.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {
    private final ErrorDialogTask task;

    ErrorDialogListener(ErrorDialogTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CShakeView.getActivity(task.view).finish();
    }
}
