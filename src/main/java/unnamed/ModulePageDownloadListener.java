/*
 * Intercepts file downloads from the module page's web view and asks for confirmation first. The
 * dialog sits on the app's current activity. Confirming hands the url to
 * DownloadConfirmClickListener, and the other button goes to DownloadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	public ModulePageDownloadListener(ModulePageView view) {
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221,
						new DownloadConfirmClickListener(MyApplication.currentActivity, url))
				.setNegativeButton(2131165222,
						new DownloadCancelClickListener(this)).show();

	}
}
