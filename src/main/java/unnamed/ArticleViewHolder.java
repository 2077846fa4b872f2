/*
 * A plain holder of an article row's views that the adapter fills in; its constructor stores
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of an article list. */
final class ArticleViewHolder {
    TextView title;
    ImageView image;
    TextView date;
    TextView summary;
    View border;

    ArticleViewHolder(ArticleListAdapter adapter) {
    }
}
