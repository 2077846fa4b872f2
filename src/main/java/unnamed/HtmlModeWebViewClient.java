/*
 * Decides, for each link in the reader, whether the web view loads it itself. When a page
 * finishes, it releases that page's images and stores its title on the activity.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The reader's pages: web links load in place, the app's own links are not loaded; a finished
 * page shows its images and gives its title.
 */
final class HtmlModeWebViewClient extends WebViewClient {
    private final HtmlModeInitTask owner;

    HtmlModeWebViewClient(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading the url; a url whose resolution has
        // useDefault set returns false and loads in place.
        return !ApiClient.resolveUrl(owner.parent.activity, url).useDefault;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Network images are unblocked only once the page is done, so they load after the text.
        view.getSettings().setBlockNetworkImage(false);
        // A page without a title stores an empty string, so pageTitle is never null after a load.
        owner.parent.activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
    }
}
