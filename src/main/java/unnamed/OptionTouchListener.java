/*
 * Down and move keep the row pressed, while up or cancel clear it. Returning false leaves the
 * event to the row's own click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks an options row pressed while a finger is on it; the click still goes through. */
final class OptionTouchListener implements View.OnTouchListener {
    OptionTouchListener(OptionListAdapter adapter, int index) {
    }

    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        view.setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        return false;
    }
}
