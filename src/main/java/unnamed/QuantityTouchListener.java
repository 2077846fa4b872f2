/*
 * On every touch it stores the row's position in the adapter's focusedPosition. It returns false
 * so the touched view still handles the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers the row whose quantity is being edited, so that it keeps the focus when the list is
 * bound again.
 */
final class QuantityTouchListener implements View.OnTouchListener {
    private final CartListAdapter adapter;
    private final int position;

    QuantityTouchListener(CartListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        adapter.focusedPosition = position;
        return false;
    }
}
