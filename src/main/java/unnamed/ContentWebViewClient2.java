/*
 * Relays page events from the web view to the inner web view. Load errors and page completion are
 * posted to its handler, visited URLs are pushed onto its back history, and SSL errors cancel the
 * load. Each URL load is first resolved through ApiClient. The result decides whether the web view
 * loads the URL itself or the app handles it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3715326.view.InnerWebView;

public final class ContentWebViewClient2 extends WebViewClient {

	final InnerWebView webView;

	public ContentWebViewClient2(InnerWebView innerWebView) {
		webView = innerWebView;
	}

	@Override
	public final void onReceivedError(
			WebView view, int errorCode, String description, String failingUrl) {
		webView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}
		
	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Pages with invalid certificates are not loaded
		handler.cancel();
	}
	
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A URL is left out of the history only when it both contains "Jump.aspx?" and starts with
		// the app's base URL, and every other URL is recorded.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))) {
			webView.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		// LoadDataTask2 blocks network images before loading HTML, and this line turns them back
		// on once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// After any finished page, OrgTitle holds the page title or an empty string, never null.
		if (webView.OrgTitle == null) {
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new PageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// resolveUrl runs for every URL, including the redirect host below where its result is not
		// used.
		UrlHandleResult result = ApiClient.resolveUrl(webView.context, url);
		// For this redirect host, the URL is handed to an installed activity from one specific
		// package if one matches. Returning false lets the web view load it as well.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			for (ResolveInfo rinfo : webView.context.getPackageManager()
					.queryIntentActivities(it, 0)) {
				if (rinfo.activityInfo.packageName
						.equals("com.taobao.taobao")) {
					it.setPackage(rinfo.activityInfo.packageName);
					webView.context.startActivity(it);
					break;
				}
			}
			return false;
		} else {
			// Returning false lets the web view load the URL itself. Paths that reach the final
			// return give true, meaning the web view does not load it.
			if (result.useDefault) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			} else {
				if (result.type == UrlAction.ACTIONGROUP) {
					// An action group result carries a numeric id that is resolved again as an
					// item list; for example, value "12" becomes "actionitems:12".
					int actionGroupID = Integer.parseInt(result.value);
					ApiClient.resolveUrl(webView.context,"actionitems:" + actionGroupID);
				}
			}
		}

		return true;
	}
}
