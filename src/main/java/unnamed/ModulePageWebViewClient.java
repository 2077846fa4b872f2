/*
 * Web view client for module pages. It logs each page start and stops pages with certificate
 * errors. When a page finishes, it turns image loading back on and shows the view. It also decides
 * which links the app handles itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	private ModulePageView view;

	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("AppDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling the handler stops the load, so a page with any certificate error is not
		// shown.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.log("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Images are re-enabled once the page finishes. The loading flag is cleared and cookies
		// are synced so that later requests see cookies set by this page.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);

		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled = true;
		// Mail, map and phone links open in another app through ACTION_VIEW, and handled stays
		// true so the WebView does not load them.
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			final Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
		} else {
			UrlHandleResult urlhandleResult = ApiClient.resolveUrl(
					ModulePageView.getActivity(this.view), url);
			// useDefault returns false, so the WebView loads the url itself.
			if (urlhandleResult.useDefault) {
				super.shouldOverrideUrlLoading(view, url);
				handled = false;
			} else if (UrlAction.ACTIONGROUP == urlhandleResult.type) {
				// The group value must be a whole number: a value such as 7 becomes a second
				// resolveUrl call with 'actionitems:7', and a non-numeric value throws
				// NumberFormatException out of this callback.
				int groupfrom = Integer.parseInt(urlhandleResult.value);
				ApiClient.resolveUrl(ModulePageView.getActivity(this.view),
						"actionitems:" + groupfrom);
			}
		}
		// Any result other than useDefault leaves handled true, so the WebView itself does not
		// load that url.
		return handled;
	}
}
