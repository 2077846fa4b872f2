/*
 * Shows web loading progress in the image viewer window. Multiplying by 100 maps the web view's 0
 * to 100 range onto the 0 to 10000 range that Activity.setProgress takes.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3715326.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}
