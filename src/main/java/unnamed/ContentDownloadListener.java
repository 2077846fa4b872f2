/*
 * Shows a confirmation dialog when the web content starts a download. Confirming hands the URL to
 * DownloadConfirmClickListener and cancelling goes to DownloadCancelClickListener; this listener
 * fetches nothing itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	private ContentShowView view;

	public ContentDownloadListener(ContentShowView view)
	{
		this.view = view;
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength)
	{
		// The dialog is built on the application's current activity, while its message string
		// comes from the view's context.
		new AlertDialog.Builder(MyApplication.currentActivity)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(this.view.context.getString(2131165373))
		.setPositiveButton(2131165221,
				new DownloadConfirmClickListener(view.context, url))
		.setNegativeButton(2131165222,
				new DownloadCancelClickListener(this)).show();
	}
}
