package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container a page's view is embedded in (a tab's page inside BaseActivity). */
public class LayoutRelative extends RelativeLayout {
    /** False while a page's view scrolls sideways itself, so a swipe is not the page's. */
    public boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean value) {
        touchable = value;
    }
}
