/*
 * A RelativeLayout that keeps its own touch listener and offers it every touch before the children
 * see it, as long as touchable is set.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** The container a page's view is embedded in (a tab's page inside BaseActivity). */
public class LayoutRelative extends RelativeLayout {
    public boolean touchable = true;
    private OnTouchListener listener;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a touch on the page, its views' included, reaches the page's touch listener. */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The listener is kept here instead of being handed to the view, so the standard onTouch
        // path never calls it; only dispatchTouchEvent does.
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A listener returning true consumes the event and the children get nothing; false, or
        // touchable off, passes the event on as normal.
        if (touchable && listener != null && listener.onTouch(this, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
