/*
 * Chrome client that forwards page progress to a wrapped client and turns the file chooser request
 * into calls to openFileChooser. The overloads each drop one argument and pass on to the next,
 * down to the one-argument form. In this class that form answers null, so a page's file input ends
 * with no file picked unless a subclass overrides one of the overloads.
 */
package cn.zhui.client3715326;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's chrome client: hands a page's file input to openFileChooser, which the app's clients
 * answer, and passes the page's progress on to the given client.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        client.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        String[] types = params.getAcceptTypes();
        // The accept type is the first one the page gives, or "" when it gives none; the capture
        // argument is "*" when capture is enabled and "" otherwise.
        openFileChooser(callback, types.length > 0 ? types[0] : "", params.isCaptureEnabled() ? "*" : "");
        // Returning true tells the WebView that the callback will be answered, and openFileChooser
        // always answers it.
        return true;
    }

    /** The file chooser of a page's file input; the callback gets the picked files. */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg);
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        // Answers null, which ends the pick with no file chosen.
        uploadMsg.onReceiveValue(null);
    }
}
