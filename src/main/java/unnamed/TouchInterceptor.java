package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch that a view receives, before the view handles it.
 */
public interface TouchInterceptor {
    void onTouch(MotionEvent event);
}
