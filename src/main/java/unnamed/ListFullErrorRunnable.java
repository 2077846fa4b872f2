/*
 * Must run on the main thread, because run hides the waiting view and shows a dialog. The same
 * object is the dialog's retry listener, so both steps share the same list view and error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListFullView;

/**
 * Shows why a page of the full list failed to load, with a button that loads the list again.
 */
final class ListFullErrorRunnable implements Runnable, DialogInterface.OnClickListener {
    private final ListFullLoadRunnable parentTask;
    private final Exception error;

    ListFullErrorRunnable(ListFullLoadRunnable parentTask, Exception error) {
        this.parentTask = parentTask;
        this.error = error;
    }

    public final void run() {
        CListFullView.getWaitingView(parentTask.listFullView).setVisibility(View.GONE);
        new AlertDialog.Builder(CListFullView.getActivity(parentTask.listFullView)).setTitle(R.string.tips)
                .setMessage(error.getMessage()).setPositiveButton(R.string.retry, this)
                .setNegativeButton(R.string.cancel, null).show();
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Retry hands the list view to a new ListFullLoadingListener2; cancel has no listener and
        // only closes the dialog.
        new ListFullLoadingListener2(parentTask.listFullView).dispatch();
    }
}
