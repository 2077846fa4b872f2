/*
 * Bound to one ThumbItem, it launches that item's action in the adapter's activity with no
 * HomeItem. A thumbnail without an action does nothing on a tap.
 */
package unnamed;

import android.view.View;

/** A tap on a thumbnail opens its item. */
final class ThumbClickListener implements View.OnClickListener {
    private final DetailThumbAdapter adapter;
    private final ThumbItem item;

    ThumbClickListener(DetailThumbAdapter adapter, ThumbItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.action != null) {
            ActionLauncher.launch(adapter.activity, item.action, null);
        }
    }
}
