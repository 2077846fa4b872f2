/*
 * A web view that runs JavaScript and sends page links through ContentWebViewClient2, downloads
 * through DownloadStartListener2 and file inputs through FileChooserChromeClient2, which wraps a
 * plain WebChromeClient. onFileChosen completes the waiting file input once the chooser returns.
 */
package cn.zhui.client3715326.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.ContentWebViewClient2;
import unnamed.DownloadStartListener2;
import unnamed.FileChooserChromeClient2;
import unnamed.HistoryEntry;

/**
 * The web page of an item that is a web address: its links go through the app's link handling,
 * a download asks first, and a file input opens a file chooser.
 */
public class InnerWebView extends WebView {
    public final Activity context;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public String OrgTitle = "";
    /** The page's file input waiting for the chooser's answer. */
    public ValueCallback mUploadMessage;

    public InnerWebView(Activity context) {
        super(context);
        this.context = context;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new ContentWebViewClient2(this));
        setDownloadListener(new DownloadStartListener2(this));
        setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
    }

    /** Hands the chooser's answer (request 1) to the waiting file input. */
    public void onFileChosen(int resultCode, Intent data) {
        // The callback is answered once and then cleared. An OK result with a data Uri sends a
        // one-element array; a cancel or an empty result sends null, which ends the page's file
        // request without a file.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null
                    && data.getData() != null ? new Uri[] {data.getData()} : null);
            mUploadMessage = null;
        }
    }
}
