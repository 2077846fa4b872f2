/*
 * Toasts the page error text, then ": " and the description given at construction, for a long time
 * on the content view's context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;

/** Shows the error of a page that failed in a content view. */
final class ReceivedErrorTask implements Runnable {
    private final ContentWebViewClient client;
    private final String description;

    ReceivedErrorTask(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        Toast.makeText(client.view.context, client.view.context.getString(R.string.page_error) + ": "
                + description, Toast.LENGTH_LONG).show();
    }
}
