/*
 * Intercepts downloads started by the web view and asks for confirmation in a dialog on the
 * current activity. The confirm button passes the URL to DownloadConfirmClickListener, and cancel
 * goes to its own listener. The user agent, content type and length play no part.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.InnerWebView;

 public final class DownloadStartListener2 implements DownloadListener
 {
     public DownloadStartListener2(InnerWebView innerWebView) {
	}
	@Override
     public final void onDownloadStart(final String url,final String userAgent,final String contentDisposition,final String mimetype,final long contentLength)
     {
 
 		new AlertDialog.Builder(MyApplication.currentActivity)
 		.setIcon(R.drawable.warn)
 		.setTitle(R.string.mine_button)
 		.setMessage(R.string.downloadthis)
 		.setPositiveButton(R.string.downloadimmediately,new DownloadConfirmClickListener(MyApplication.currentActivity, url))
 		.setNegativeButton(R.string.cancel,new DownloadCancelClickListener(this))
 		.show();		
     }
 }
