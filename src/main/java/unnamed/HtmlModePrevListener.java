/*
 * Moves the reader's web view one history step back; the canGoBack check makes the button do
 * nothing at the first page.
 */
package unnamed;

import android.view.View;

/** The reader's previous button: the page before this one, when there is one. */
final class HtmlModePrevListener implements View.OnClickListener {
    private final HtmlModeInitTask owner;

    HtmlModePrevListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        if (owner.parent.activity.webView.canGoBack()) {
            owner.parent.activity.webView.goBack();
        }
    }
}
