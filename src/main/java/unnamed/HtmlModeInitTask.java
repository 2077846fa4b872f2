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

    final HtmlModeHost owner;

    HtmlModeInitTask(HtmlModeHost host) {
        this.owner = host;
    }

    public final void run() {
        owner.activity.pageTitle = "";
        owner.activity.url = owner.activity.config.url;
        HtmlModeActivity.setToolbar(owner.activity,
                (LinearLayout) owner.activity.findViewById(R.id.htmlv2Bar));
        HtmlModeActivity.setRefreshButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.htmlmodeRefresh));
        HtmlModeActivity.setSecondRefreshButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.htmlmodeRefresh1));
        HtmlModeActivity.setExitButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.htmlmode_exit));
        HtmlModeActivity.setRes4Button(owner.activity, (ImageView) owner.activity.findViewById(R.id.htmlmode_res4));
        HtmlModeActivity.setRes3Button(owner.activity, (ImageView) owner.activity.findViewById(R.id.htmlmode_res3));
        HtmlModeActivity.setRes5Button(owner.activity, (ImageView) owner.activity.findViewById(R.id.htmlmode_res5));
        HtmlModeActivity.getAltRefreshButton(owner.activity).setVisibility(View.GONE);
        if (owner.activity.config.showToolbar) {
            HtmlModeActivity.getMenuButton(owner.activity).setOnClickListener(new HtmlModeButtonListener(this));
            HtmlModeActivity.getNextButton(owner.activity).setOnClickListener(new HtmlModeNextListener(this));
            HtmlModeActivity.getPrevButton(owner.activity).setOnClickListener(new HtmlModePrevListener(this));
            HtmlModeActivity.getExitButton(owner.activity).setOnClickListener(new HtmlModeExitListener(this));
            HtmlModeActivity.getExitButton(owner.activity).setOnTouchListener(new HtmlModeTopTouchListener(this));
            HtmlModeActivity.getDragHandle(owner.activity).setOnTouchListener(new HtmlModeDragTouchListener(this));
        } else {
            HtmlModeActivity.getExitButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getDragHandle(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBarDivider(owner.activity).setVisibility(View.GONE);
        }
        owner.activity.webView = (WebView) owner.activity
                .findViewById(R.id.app1);
        owner.activity.webView.getSettings().setJavaScriptEnabled(true);
        owner.activity.webView.getSettings().setSaveFormData(false);
        owner.activity.webView.getSettings().setSavePassword(false);
        owner.activity.webView.getSettings().setSupportZoom(false);
        owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        owner.activity.webView.requestFocus(View.FOCUS_DOWN);
        owner.activity.webView.getSettings().setDatabaseEnabled(true);
        owner.activity.webView.getSettings().setDomStorageEnabled(true);
        owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        owner.activity.webView
                .setOnTouchListener(new HtmlModeFocusTouchListener(this));
        owner.activity.webView
                .setDownloadListener(new HtmlModeDownloadListener(this));
        owner.activity.webView.getSettings().setSupportMultipleWindows(false);
        owner.activity.webView.getSettings().setUseWideViewPort(true);
        owner.activity.webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NORMAL);
        owner.activity.webView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
        owner.activity.webView
                .setWebViewClient(new HtmlModeWebViewClient(this));
        owner.activity.webView.getSettings().setBlockNetworkImage(true);
        owner.activity.webView.loadUrl(owner.activity.url);
        ApiClient.log("ZhuiDebug", owner.activity.url);
    }
}
