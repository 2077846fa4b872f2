/*
 * Answers a download request from the web view with a confirm dialog on the current activity;
 * confirming hands the URL to DownloadConfirmClickListener, and cancelling goes to
 * DownloadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.view.WeShopAroundDetailView;

public final class AroundDownloadListener implements DownloadListener
{
	/**
	 * The view argument is not kept.
	 */
	public AroundDownloadListener(WeShopAroundDetailView view)
	{
	}

	/**
	 * Of the request's values only the URL is passed on, and the dialog is built on
	 * MyApplication.currentActivity, not on the web view's context.
	 */
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long size)
	{
		(new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClickListener(MyApplication.currentActivity, url)).setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
	}
}
