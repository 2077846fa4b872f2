/*
 * Builds one ImageView per image address, each a square 60 dp wide, and loads them through the
 * activity's image loader with its default image as the placeholder.
 */
package cn.zhui.client3715326.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client3715326.BaseActivity;
import unnamed.ApiClient;
import unnamed.AppUtils;

/** A row of pictures, one small square for each address. */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the pictures of the addresses, in their order, in place of those shown before. */
    public void setImageResource(BaseActivity activity, List images) {
        removeAllViews();
        // dip2px turns 60 dp into pixels for the screen density, e.g. 120 at density 2; that size
        // goes both to getImageUrl and to the loader.
        int size = AppUtils.dip2px(activity, 60F);
        // Each element must be a String, or the cast below throws.
        for (Object url : images) {
            ImageView image = new ImageView(activity);
            addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) url, size, size),
                    image, activity.defaultImage, size, size, null, 0);
        }
    }
}
