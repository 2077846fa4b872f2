/*
 * Runs on the UI thread to pass an ActionTask's result status to its view's handleResult and then
 * mark that view done.
 */
package unnamed;

import cn.zhui.client3715326.view.ActionView;

final class ActionSuccessTask implements Runnable
{
  private ActionTask task;
  private ApiResult2 result;

  ActionSuccessTask(ActionTask task, ApiResult2 result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    this.task.actionView.handleResult(this.result);
    ActionView.setDone(this.task.actionView, Boolean.valueOf(true));
  }
}
