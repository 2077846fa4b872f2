/*
 * Shows a foot menu whose grid of entries, filled by MenuAdapter, slides in and out when the
 * toggle button is pressed. toggle starts the slide, and the show and hide animation listeners
 * record the outcome through the static setters, which keep shown, animating and the grid's
 * visibility in step. The "more" entry's action comes from the callback set by setMoreCallback.
 */
package cn.zhui.client3715326.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3715326.R;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuBarToggleClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The menu at the foot of a page: a toggle button, and a grid of entries that slides in and out.
 */
public class BaseMenuBar extends LinearLayout {
    /** What the menu's "more" entry does. */
    public interface MoreCallback {
        void onMore();
    }

    private final GridView grid;
    private final ImageLoader imageLoader = new ImageLoader();
    private MoreCallback moreCallback;
    /**
     * shown follows the grid's visibility through setShown; animating blocks toggle while a slide
     * runs.
     */
    private boolean shown;
    private boolean animating;

    public BaseMenuBar(Activity activity, ArrayList items, String title) {
        super(activity);
        inflate(activity, R.layout.menu_bar, this);
        grid = (GridView) findViewById(R.id.menu_grid);
        grid.setAdapter(new MenuAdapter(this, activity, items, title));
        findViewById(R.id.menu_toggle).setOnClickListener(new MenuBarToggleClickListener(this));
    }

    public void setMoreCallback(MoreCallback callback) {
        moreCallback = callback;
    }

    public boolean isMenuShown() {
        return shown;
    }

    /** Slides the menu in when it is hidden and out when it is shown; ignored while it moves. */
    public void toggle() {
        if (animating) {
            return;
        }
        // At least 1, so a grid not yet measured (height 0) still gets an animation.
        int height = Math.max(grid.getHeight(), 1);
        Animation animation;
        // Hiding slides the grid down by its own height; showing makes it visible first, then
        // slides it up from that height to its place.
        if (shown) {
            animation = new TranslateAnimation(0, 0, 0, height);
            animation.setAnimationListener(new MenuHideAnimationListener(this));
        } else {
            grid.setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(0, 0, height, 0);
            animation.setAnimationListener(new MenuShowAnimationListener(this));
        }
        animation.setDuration(200);
        grid.startAnimation(animation);
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }

    public static MoreCallback getMoreCallback(BaseMenuBar bar) {
        return bar.moreCallback;
    }

    public static void setAnimating(BaseMenuBar bar, boolean value) {
        bar.animating = value;
    }

    public static void setShown(BaseMenuBar bar, boolean value) {
        bar.shown = value;
        // The visibility follows the flag, so a hidden menu takes no space.
        bar.grid.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
