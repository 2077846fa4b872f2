/*
 * A TextView that draws a rectangle along its edges after its text, with colour and weight chosen
 * by the checked and enabled states.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A choice button: a text with a border that is drawn strong while it is checked.
 */
public class MyBorderTextView extends TextView {
    private final Paint paint = new Paint();
    private boolean checked;

    public MyBorderTextView(Context context) {
        super(context);
        // The padding is in pixels, not dp, so the gap around the text does not scale with
        // density.
        paint.setStyle(Paint.Style.STROKE);
        setPadding(12, 6, 12, 6);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checked gives a red 4-pixel line; unchecked gives a 1-pixel line, grey when enabled and
        // light grey when disabled.
        paint.setColor(checked ? Color.rgb(198, 40, 40) : isEnabled() ? Color.GRAY : Color.LTGRAY);
        paint.setStrokeWidth(checked ? 4 : 1);
        // The rectangle is inset by one pixel so a thin stroke stays inside the view's bounds.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
