/*
 * When the web view starts a download, asks the user to confirm in a dialog; only the URL reaches
 * the confirm listener, and user agent, disposition, MIME type and length go unused.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3715326.main;

public final class DownloadStartListener
  implements DownloadListener
{
  public DownloadStartListener(main activity)
  {
    this.activity = activity;
  }

  final main activity;

  public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(activity).setIcon(
      2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClickListener(this, url)).setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
  }
}
