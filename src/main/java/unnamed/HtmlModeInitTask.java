/*
 * Sets up the HTML-mode screen once its views exist. It resets the page title, takes the start URL
 * from the activity config, stores the toolbar and its buttons on the activity, then configures
 * and loads the WebView. When config.showToolbar is set, each button gets its click or touch
 * listener; otherwise the exit button, drag handle and divider are hidden. All state lives on the
 * host's activity, and the listeners and clients created here are given this task so they can
 * reach it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3715326.HtmlModeActivity;
import cn.zhui.client3715326.JavascriptInterface;
import cn.zhui.client3715326.R;

final class HtmlModeInitTask
        implements Runnable {

    final HtmlModeHost parent;

    HtmlModeInitTask(HtmlModeHost host) {
        this.parent = host;
    }

    public final void run() {
        parent.activity.pageTitle = "";
        // The URL is copied from the config so it can change as pages load without altering the
        // configured start address.
        parent.activity.url = parent.activity.config.url;
        HtmlModeActivity.setToolbar(parent.activity,
                (LinearLayout) parent.activity.findViewById(R.id.htmlv2Bar));
        HtmlModeActivity.setAltRefreshButton(parent.activity, (ImageView) parent.activity.findViewById(R.id.htmlmodeRefresh1));
        HtmlModeActivity.setExitButton(parent.activity, (ImageView) parent.activity.findViewById(R.id.htmlmode_exit));
        HtmlModeActivity.setNextButton(parent.activity, (ImageView) parent.activity.findViewById(R.id.htmlmode_res4));
        HtmlModeActivity.setPrevButton(parent.activity, (ImageView) parent.activity.findViewById(R.id.htmlmode_res3));
        HtmlModeActivity.setMenuButton(parent.activity, (ImageView) parent.activity.findViewById(R.id.htmlmode_res5));
        // The alternate refresh button is always hidden, whatever the toolbar setting.
        HtmlModeActivity.getAltRefreshButton(parent.activity).setVisibility(View.GONE);
        if (parent.activity.config.showToolbar) {
            HtmlModeActivity.getMenuButton(parent.activity).setOnClickListener(new HtmlModeButtonListener(this));
            HtmlModeActivity.getNextButton(parent.activity).setOnClickListener(new HtmlModeNextListener(this));
            HtmlModeActivity.getPrevButton(parent.activity).setOnClickListener(new HtmlModePrevListener(this));
            HtmlModeActivity.getExitButton(parent.activity).setOnClickListener(new HtmlModeExitListener(this));
            HtmlModeActivity.getExitButton(parent.activity).setOnTouchListener(new HtmlModeTopTouchListener(this));
            HtmlModeActivity.getDragHandle(parent.activity).setOnTouchListener(new HtmlModeDragTouchListener(this));
        } else {
            HtmlModeActivity.getExitButton(parent.activity).setVisibility(View.GONE);
            HtmlModeActivity.getDragHandle(parent.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBarDivider(parent.activity).setVisibility(View.GONE);
        }
        // The WebView settings below are all applied before loadUrl, so the first page load
        // already uses them.
        parent.activity.webView = (WebView) parent.activity
                .findViewById(R.id.app1);
        parent.activity.webView.getSettings().setJavaScriptEnabled(true);
        parent.activity.webView.getSettings().setSaveFormData(false);
        parent.activity.webView.getSettings().setSavePassword(false);
        parent.activity.webView.getSettings().setSupportZoom(false);
        parent.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        parent.activity.webView.requestFocus(View.FOCUS_DOWN);
        parent.activity.webView.getSettings().setDatabaseEnabled(true);
        parent.activity.webView.getSettings().setDomStorageEnabled(true);
        // FileChooserChromeClient is built around a plain WebChromeClient.
        parent.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        parent.activity.webView
                .setOnTouchListener(new HtmlModeFocusTouchListener(this));
        parent.activity.webView
                .setDownloadListener(new HtmlModeDownloadListener(this));
        parent.activity.webView.getSettings().setSupportMultipleWindows(false);
        parent.activity.webView.getSettings().setUseWideViewPort(true);
        parent.activity.webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NORMAL);
        parent.activity.webView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages can call into a JavascriptInterface object under the JavaScript name zhuievent.
        parent.activity.webView.addJavascriptInterface(new JavascriptInterface(), "zhuievent");
        parent.activity.webView
                .setWebViewClient(new HtmlModeWebViewClient(this));
        // Network images start blocked, so the first load fetches the page without them.
        parent.activity.webView.getSettings().setBlockNetworkImage(true);
        parent.activity.webView.loadUrl(parent.activity.url);
        // The loaded URL is logged under the ZhuiDebug tag.
        ApiClient.log("ZhuiDebug", parent.activity.url);
    }
}
