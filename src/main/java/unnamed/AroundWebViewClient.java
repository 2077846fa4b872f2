/*
 * Handles the detail web view's events. Load errors become a toast posted through the view's
 * handler, SSL errors cancel the load, and a finished page turns network images back on and syncs
 * cookies. Each link first goes through ApiClient.resolveUrl, whose result decides whether the web
 * view loads it itself.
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

import cn.zhui.client3715326.view.WeShopAroundDetailView;

public final class AroundWebViewClient extends WebViewClient
{
	final WeShopAroundDetailView detailView;

	public AroundWebViewClient(WeShopAroundDetailView view)
	{
		detailView = view;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		WeShopAroundDetailView.getUiHandler(detailView).post(new AroundErrorToastTask(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Any SSL error cancels the request rather than proceeding.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Network images are unblocked once the page has finished, so they load after the page
		// itself.
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Starts as true, so the web view does not load the URL unless a branch below returns
		// false.
		boolean result = true;
		// Reads every URL before the redirect check.
		UrlHandleResult handleResult = ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(detailView), url);
		// For this redirect prefix the activity looks for a handler in the one package named below
		// and starts it there; returning false still lets the web view load the URL too.
		if(url.startsWith("http://redirect.simba.taobao.com"))
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			for(ResolveInfo info : WeShopAroundDetailView.getActivity(detailView).getPackageManager().queryIntentActivities(intent, 0))
			{
				if(info.activityInfo.packageName.equals("com.taobao.taobao"))
				{
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
					break;
				}
			}
			return false;
		}
		
		// useDefault lets the web view load the URL itself.
		if(handleResult.useDefault)
		{
			super.shouldOverrideUrlLoading(view, url);
			result = false;
		}else
		{
			// For an action group the value is read as an integer id and resolved again as
			// "actionitems:" plus that id, for example "actionitems:7".
			if(handleResult.type == UrlAction.ACTIONGROUP)
			{
				int actionId = Integer.parseInt(handleResult.value);
				ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(detailView), "actionitems:" + actionId);
			}
		}
		return result;
	}
}
