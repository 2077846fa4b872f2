/*
 * Web client for the image viewer that shows a long toast when a page load fails, joining a string
 * resource and the error description with a colon.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3715326.ImageViewerActivity;

public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Only description is shown; errorCode and failingUrl are not used.
		Toast.makeText(activity, activity.getString(2131165263) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
