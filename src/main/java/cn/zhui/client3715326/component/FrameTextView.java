/*
 * A TextView whose applyStyle picks a background colour from a ModulePageLayout colour scheme by
 * cell state and by the block's border.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** The text of a text block or cell, on a frame coloured by its state. */
public class FrameTextView extends TextView {
    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * State 1 is a focused cell (reverse border colour), 2 a cell (stripe colour), 0 a text
     * block; a block with a border is framed in the border colour.
     */
    public void applyStyle(ModuleConfig config, int state, ModulePageLayout.ColorScheme scheme) {
        // State is tested before the border, so cells take their own colour whatever the border
        // is; state 0 with border 0 leaves the background untouched.
        if (state == 1) {
            setBackgroundColor(scheme.reverseBorderColor);
        } else if (state == 2) {
            setBackgroundColor(scheme.stripeEvenColor);
        } else if (config.border != 0) {
            setBackgroundColor(scheme.borderColor);
        }
    }
}
