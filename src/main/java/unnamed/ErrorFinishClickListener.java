/*
 * Negative button of ActionErrorDialog: finishes the activity that owns the failed action's view,
 * reached through the dialog's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.ActionView;

final class ErrorFinishClickListener
  implements DialogInterface.OnClickListener
{
  ErrorFinishClickListener(ActionErrorDialog parentDialog)
  {
    this.owner = parentDialog;
  }

  private ActionErrorDialog owner;

  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getActivity(this.owner.task.actionView).finish();
  }
}
