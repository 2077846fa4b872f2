/*
 * Retry button of LoadErrorDialog: logs the restart, marks the activity as loading, then starts
 * its load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.main;

final class LoadRetryClickListener
  implements DialogInterface.OnClickListener
{
  LoadRetryClickListener(LoadErrorDialog parentDialog)
  {
    this.owner = parentDialog;
  }

  private LoadErrorDialog owner;

  public final void onClick(DialogInterface dialog, int which)
  {
    ApiClient.log("ZhuiDebug", "loadContent Start 4");
    main.setLoading(this.owner.activity, true);
    new Thread(main.getLoadTask(this.owner.activity)).start();
  }
}
