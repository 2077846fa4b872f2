/*
 * A plain ImageView with only the XML constructor; it adds no drawing of its own.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image of a shop or a person in a list row. */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
