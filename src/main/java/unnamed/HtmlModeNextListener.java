/*
 * Moves the reader's web view one history step forward; the canGoForward check makes the button do
 * nothing at the end of history.
 */
package unnamed;

import android.view.View;

/** The reader's next button: the page after this one, when there is one. */
final class HtmlModeNextListener implements View.OnClickListener {
    private final HtmlModeInitTask owner;

    HtmlModeNextListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        if (owner.parent.activity.webView.canGoForward()) {
            owner.parent.activity.webView.goForward();
        }
    }
}
