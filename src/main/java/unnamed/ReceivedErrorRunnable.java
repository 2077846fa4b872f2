/*
 * Toasts the page error text, then ": " and the description given at construction, for a long time
 * on the web view's context; a description "timeout" ends the message with ": timeout".
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;

/** Shows the error of a page that failed in a web page view. */
final class ReceivedErrorRunnable implements Runnable {
    private final ContentWebViewClient2 client;
    private final String description;

    ReceivedErrorRunnable(ContentWebViewClient2 client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        Toast.makeText(client.webView.context, client.webView.context.getString(R.string.page_error)
                + ": " + description, Toast.LENGTH_LONG).show();
    }
}
