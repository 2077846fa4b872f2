/*
 * Lays out an image and two text lines in a vertical column of one fixed width; the image is a
 * square of that width and the texts grow in height to fit.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.R;

/** A cell of an image-text grid: the image, of the given width, over a title and a description. */
public class MyGridImageTextItem extends LinearLayout {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descView;

    public MyGridImageTextItem(Context context, int width, boolean framed) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        descView = new TextView(context);
        addView(imageView, new LayoutParams(width, width));
        addView(titleView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        addView(descView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        // Framing paints the cell in the grid frame colour and pads it by one pixel on every side,
        // so a one-pixel border shows around all three views.
        if (framed) {
            setBackgroundColor(getResources().getColor(R.color.grid_frame));
            setPadding(1, 1, 1, 1);
        }
    }
}
