/*
 * Retry button of ActionErrorDialog: shows the view's progress dialog again and reruns the view's
 * load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.ActionView;

final class ErrorRetryClickListener
  implements DialogInterface.OnClickListener
{
  ErrorRetryClickListener(ActionErrorDialog parentDialog)
  {
    this.owner = parentDialog;
  }

  private ActionErrorDialog owner;

  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getProgressDialog(this.owner.task.actionView).show();
    new Thread(ActionView.getLoadTask(this.owner.task.actionView)).start();
  }
}
