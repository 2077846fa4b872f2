/*
 * Sends every URL the page tries to open through ApiClient.resolveUrl. The result decides whether
 * to reload the view's content, launch an action from the page state, or let the WebView load the
 * URL itself. It also keeps the view's back and forward stacks and the forward button icon in step
 * with navigation, and hands load errors to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3715326.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    private PageState pageState;
    final ContentShowView view;

    public ContentWebViewClient(ContentShowView view, PageState pageState) {
        super();
        this.view = view;
        this.pageState = pageState;
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load.
        handler.cancel();
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Posting to the view's handler makes ReceivedErrorTask run on that handler's thread
        // rather than inside this callback.
        this.view.mHandler.post(new ReceivedErrorTask(this, description));
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.log("AppDebug", "onPageStarted:" + url);
    }

    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        if (!isReload) {
            // Any non-reload navigation drops the forward stack before the URL may be pushed onto
            // the back stack.
            this.view.historyforward.clear();
            // jump pages on the own server are not kept in the history
            if ((this.view.IsOrgURL) && (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getBaseUrl(webView.getContext(), "")))) {
			this.view.historyback.push(new HistoryEntry(url, false, true));}
        }
    }

    public final void onPageFinished(WebView webView, String url) {
        ApiClient.log("AppDebug", "onPageFinished");
        // Network images are turned back on once the page has finished loading.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // One icon is used only when at most one forward entry remains and the WebView itself
        // cannot go forward; otherwise the other icon is used.
        if ((this.view.historyforward.size() <= 1) && (!this.view.webView.canGoForward())) this.view.forward.setImageResource(2130837608);
        else this.view.forward.setImageResource(2130837607);
        
        super.onPageFinished(webView, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlHandleResult result = ApiClient.resolveUrl(this.view.context, url);
        // This is set on every URL, so doUpdateVisitedHistory can see whether the navigation used
        // default loading.
        this.view.IsOrgURL = result.useDefault;
        if (result.reload) {
            if (!result.url.equals("")) this.view.url = result.url;
            if (!result.navId.equals("")) this.view.NavID = result.navId;
            // The content reload runs on a new thread, while PageLoadTask is posted to the view's
            // handler.
            new Thread(this.view.loadContent).start();
            this.view.mHandler.post(new PageLoadTask(this));
        } else {
            if (result.type == UrlAction.ACTION) {
				// result.value must be a decimal integer here or parseInt throws. Indexes beyond
				// the action list are ignored.
				if (this.pageState.actions.size() > Integer.parseInt(result.value)) {
                    ActionItem item = (ActionItem) this.pageState.actions.get(Integer.parseInt(result.value));
                    ActionLauncher.launch(this.view.context, item, null);
                }
            } else {
				if (result.useDefault) {
                    super.shouldOverrideUrlLoading(webView, url);
                    // Returning false lets the WebView load the URL itself; every other path
                    // returns true and keeps it from doing so.
                    return false;
                }
				if (result.type == UrlAction.ACTIONGROUP) {
					int groupIndex = Integer.parseInt(result.value);
                    ApiClient.resolveUrl(this.view.context, "actionitems:" + groupIndex);
                }
            }
        }
        return true;
    }
}
