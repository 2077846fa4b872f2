/*
 * A Gallery with only the XML constructor; ModulePageLayout's timer advances it with setSelection.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The pictures of a gallery block, one screen wide each. */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
