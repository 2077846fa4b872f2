/*
 * Shows an error dialog, on the thread it is posted to, for a failed ActionTask with the
 * exception's message; its positive button retries through ErrorRetryClickListener and its
 * negative button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.view.ActionView;

final class ActionErrorDialog implements Runnable
{
  ActionErrorDialog(ActionTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  final ActionTask task;
  private Exception error;

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.task.actionView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryClickListener(this)).setNegativeButton(2131165225, new ErrorFinishClickListener(this)).show();
      // The view is marked done only after show returns, since an exception while building or
      // showing the dialog is caught first.
      ActionView.setDone(this.task.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception e){}
  }
}
