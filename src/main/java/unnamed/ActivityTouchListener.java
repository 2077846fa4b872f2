/*
 * Touch listener that tells the held activity about every touch on its view through
 * onContentTouched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.BaseActivity;

public final class ActivityTouchListener
        implements View.OnTouchListener {

    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.onContentTouched();
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
