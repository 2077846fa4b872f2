/*
 * Runs a view's current action item through ApiClient.executeAction on a background thread, stores
 * the result on the view, closes the progress dialog and routes the outcome. A failed status goes
 * to the UI thread through the view's handler as an ActionSuccessTask, and an exception goes there
 * as an ActionErrorDialog. A successful status refreshes the view and marks it done directly.
 */
package unnamed;

import cn.zhui.client3715326.view.ActionView;

public final class ActionTask implements Runnable
{
	public ActionTask(ActionView actionView)
	{
		this.actionView = actionView;
	}
	final ActionView actionView;
	
	public final void run()
	{
		try
	    {
		  ActionView.setResult(this.actionView, ApiClient.executeAction(ActionView.getActivity(this.actionView), ActionView.getItem(this.actionView).url, ActionView.getItem(this.actionView).type, ActionView.getItem(this.actionView).params, ActionView.getItem(this.actionView).token, ActionView.getItem(this.actionView), false));
	      ActionView.getProgressDialog(this.actionView).dismiss();
	      if (!ActionView.getResult(this.actionView).status.success)
	      {
	        ApiResult2 result = ActionView.getResult(this.actionView).status;
	        this.actionView.handler.post(new ActionSuccessTask(this, result));
	      }
	      else
	      {
	        ActionView.refreshView(this.actionView);
	        ActionView.setDone(this.actionView, Boolean.valueOf(true));
	      }
	      return;
	    }
	    catch (Exception e)
	    {
	      // The progress dialog is closed before the error dialog is posted, so a retry from that
	      // dialog can show it again.
	      ActionView.getProgressDialog(this.actionView).dismiss();
	      this.actionView.handler.post(new ActionErrorDialog(this, e));
	    }
  }
}
