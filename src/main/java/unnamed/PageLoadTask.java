/*
 * Only shows the content view's progress dialog; nothing here hides it.
 */
package unnamed;

/** Shows the progress while a content link loads its content. */
final class PageLoadTask implements Runnable {
    private final ContentWebViewClient client;

    PageLoadTask(ContentWebViewClient client) {
        this.client = client;
    }

    public final void run() {
        client.view.progressDialog.show();
    }
}
