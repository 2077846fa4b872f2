/*
 * A ListView measured with an AT_MOST height near the largest a MeasureSpec can hold, so it takes
 * the height of all its rows instead of scrolling by itself.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that shows all its rows inside the page's scroll. */
public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
