/*
 * Opens a fixed content item's action with the adapter's context when its row is tapped, passing
 * no extra argument.
 */
package unnamed;

import android.view.View;

/** A tap on an article row opens the article's action. */
final class ArticleClickListener implements View.OnClickListener {
    private final ArticleListAdapter adapter;
    private final ContentItem item;

    ArticleClickListener(ArticleListAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.context, item.action, null);
    }
}
