/*
 * A plain ImageView with only the XML constructor; ModulePageLayout sizes it and sets its
 * background, tag and tap listener.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of an image block; a frame block shows its frame as the padding around it. */
public class FrameImageView extends ImageView {
    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
