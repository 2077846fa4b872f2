/*
 * An ImageView whose framed form shows a one-pixel border: the grid frame colour fills the
 * background and shows through one pixel of padding on each side.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.widget.ImageView;

import cn.zhui.client3715326.R;

/** A cell of an image grid; a framed cell has a thin border round its image. */
public class MyGridImageView extends ImageView {
    public MyGridImageView(Context context, boolean framed) {
        super(context);
        if (framed) {
            setBackgroundColor(getResources().getColor(R.color.grid_frame));
            setPadding(1, 1, 1, 1);
        }
    }
}
