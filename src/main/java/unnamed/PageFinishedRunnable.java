/*
 * Sets the activity's title from the web view's OrgTitle and keeps the current title when OrgTitle
 * is empty.
 */
package unnamed;

/** Gives the page its loaded web page's title, when the web page has one. */
final class PageFinishedRunnable implements Runnable {
    private final ContentWebViewClient2 client;

    PageFinishedRunnable(ContentWebViewClient2 client) {
        this.client = client;
    }

    public final void run() {
        if (!client.webView.OrgTitle.equals("")) {
            client.webView.context.setTitle(client.webView.OrgTitle);
        }
    }
}
