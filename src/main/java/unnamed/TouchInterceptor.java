/*
 * Declares one callback that is given a touch event and returns nothing.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * What a page does with a touch before its children get it.
 */
public interface TouchInterceptor {
    void onInterceptTouch(MotionEvent event);
}
