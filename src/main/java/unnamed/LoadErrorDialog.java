/*
 * Shown on the UI thread when loading the main content fails: displays the exception's message
 * with a retry button that restarts the load and a second button handled by
 * LoadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.main;

public final class LoadErrorDialog implements Runnable
{
  public LoadErrorDialog(main activity, Exception error)
  {
    this.activity = activity;
    this.error = error;
  }

  final main activity;
  private Exception error;

  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(
      2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new LoadRetryClickListener(this)).setNegativeButton(2131165275, new LoadCancelClickListener(this)).show();
  }
}
