/*
 * Draws pageCount dots, the one at pageIndex in white and the rest in grey, and redraws whenever
 * either value is set.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The dots under a gallery: one for each picture, the shown one filled. */
public class PointPageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int pageIndex;

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        pageCount = count;
        invalidate();
    }

    public void setPageIndex(int index) {
        pageIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot radius is a quarter of the height and dots sit 3r apart, centred as a group:
        // height 20 and width 100 with 3 pages give r 5, left 27.5 and centres 32.5, 47.5 and
        // 62.5.
        float r = getHeight() / 4f;
        float left = (getWidth() - pageCount * r * 3) / 2;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + i * r * 3 + r, getHeight() / 2f, r, paint);
        }
    }
}
