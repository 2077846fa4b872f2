/*
 * Sets the pressed state of the card on every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks a card of the image-text grid as pressed while it is touched; the tap still clicks. */
final class ItemTouchListener implements View.OnTouchListener {
    ItemTouchListener(ImageTextGridAdapter adapter) {
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only a down event sets pressed; a move, up or cancel clears it. Returning false lets the
        // view handle the click itself.
        v.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
        return false;
    }
}
