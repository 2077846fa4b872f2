/*
 * Replaces JavaScript alert boxes with a native dialog that shows the alert message on the app's
 * current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.MyWebChromeClient;
import cn.zhui.client3715326.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {
	public AlertWebChromeClient(WeShopAroundDetailView view,
			WebChromeClient client) {
		super(client);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyApplication.currentActivity)
				.setTitle(2131165224)
				.setMessage(message)
				.setNegativeButton(2131165225,
						new JsAlertCancelListener(this));

		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once rather than when the dialog closes, so the page's
		// script goes on while the dialog is still shown. Returning true keeps the WebView from
		// showing its own alert.
		result.cancel();
		return true;
	}
}
