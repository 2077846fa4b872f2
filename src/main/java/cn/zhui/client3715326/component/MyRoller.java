/*
 * A ViewFlipper filled with one text line per item, moving to the next line every 3000 ms once
 * flipping starts.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import unnamed.ContentItem;

/** A line of a roller block: each item's title in turn, every three seconds. */
public class MyRoller extends ViewFlipper {
    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** A line for each item; a tap on one goes to the listener with the item as its tag. */
    public void setItems(ArrayList<ContentItem> items, View.OnClickListener listener) {
        // Earlier lines are removed, so each call replaces the whole set.
        removeAllViews();
        for (ContentItem item : items) {
            TextView line = new TextView(getContext());
            line.setText(item.title);
            line.setPadding(10, 10, 10, 10);
            line.setTag(item);
            line.setOnClickListener(listener);
            addView(line);
        }
        // A single line, or none, needs no flipping, so the timer starts only for two or more
        // items.
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
