/*
 * Builds a vertical stack of views, one per module of a ModulePage, choosing each view by the
 * module's type string. Taps on those views go to ActionLauncher with the tapped ContentItem's
 * action. Gallery blocks are collected as they are built. One runnable on the main looper advances
 * every untouched gallery each four seconds and reposts itself until the view is detached or the
 * page is rendered again. Adapters and block layouts read this layout's colours, image loader and
 * default image through the static getters.
 */
package cn.zhui.client3715326.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ArticleListAdapter;
import unnamed.BannerImageLayout;
import unnamed.ContentItem;
import unnamed.EditTextLayout;
import unnamed.FrameImageLayout;
import unnamed.FrameTextLayout;
import unnamed.GalleryPageLayout;
import unnamed.ImageGridAdapter;
import unnamed.InflatedViewLayout;
import unnamed.ListViewLayout;
import unnamed.ModuleConfig;
import unnamed.ModulePage;
import unnamed.RollerLayout;
import unnamed.ScrollListLayout;
import unnamed.SimpleTextLayout;
import unnamed.TextCellLayout;
import unnamed.TextImageListAdapter;

/**
 * The blocks of a module page, one under the other; a tap on a block's item opens its action, and
 * galleries turn every four seconds while no finger is on them.
 */
public class ModulePageLayout extends LinearLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, Runnable {
    /**
     * Set at the start of each render, before the blocks that load images through it are built;
     * taps launch actions against it.
     */
    private BaseActivity activity;
    private ColorScheme colorScheme;
    /**
     * galleryTouchStates and galleryFlags pair with galleries by index: run reads entry i of both
     * for gallery i, so each must hold an entry for every gallery before the timer first fires.
     */
    private final ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
    private final ArrayList<Boolean> galleryFlags = new ArrayList<Boolean>();
    private final ArrayList<GalleryPageLayout> galleries = new ArrayList<GalleryPageLayout>();
    /**
     * Bound to the main looper, so the gallery timer always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The colours of the blocks' themes, stripes and borders. */
    public static final class ColorScheme {
        public final int textColor;
        public final int reverseTextColor;
        public final int themeColor;
        public final int stripeEvenColor;
        public final int stripeOddColor;
        public final int altStripeEvenColor;
        public final int altStripeOddColor;
        public final int borderColor;
        public final int reverseBorderColor;

        /**
         * Colours are resolved once, when the layout is built; an existing layout keeps the values
         * it read.
         */
        ColorScheme(Resources res) {
            textColor = res.getColor(R.color.module_text);
            reverseTextColor = res.getColor(R.color.module_text_reverse);
            themeColor = res.getColor(R.color.module_theme);
            stripeEvenColor = res.getColor(R.color.module_stripe_even);
            stripeOddColor = res.getColor(R.color.module_stripe_odd);
            altStripeEvenColor = res.getColor(R.color.module_alt_stripe_even);
            altStripeOddColor = res.getColor(R.color.module_alt_stripe_odd);
            borderColor = res.getColor(R.color.module_border);
            reverseBorderColor = res.getColor(R.color.module_border_reverse);
        }
    }

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        colorScheme = new ColorScheme(getResources());
    }

    /** Shows the page's blocks in place of the ones shown before. */
    public void render(ModulePage page, Activity activity) {
        // The activity must be a BaseActivity, or the cast throws.
        this.activity = (BaseActivity) activity;
        removeAllViews();
        // The gallery lists are emptied along with the views so that indices restart at 0 for the
        // new page's galleries.
        galleries.clear();
        galleryTouchStates.clear();
        galleryFlags.clear();
        for (ModuleConfig config : page.modules) {
            View block = block(config);
            if (block != null) {
                addView(block);
            }
        }
        // Any earlier timer is cancelled first, so repeated renders never stack several
        // four-second loops; a page without galleries gets no timer.
        handler.removeCallbacks(this);
        if (!galleries.isEmpty()) {
            handler.postDelayed(this, 4000);
        }
    }

    private View block(ModuleConfig config) {
        Context context = getContext();
        // Image blocks take the full screen width and half of it in height, e.g. 720 by 360
        // pixels, and ask getImageUrl for that size.
        int width = getContentWidth(this);
        // Only the first item of an image block is shown; with no items the block keeps its size
        // but loads nothing and takes no taps.
        ContentItem first = config.items.isEmpty() ? null : config.items.get(0);
        if (config.type.equals("Banner") || config.type.equals("FrameImage")) {
            FrameImageView image;
            View block;
            if (config.type.equals("Banner")) {
                BannerImageLayout banner = new BannerImageLayout(this, context);
                image = banner.image;
                block = banner;
            } else {
                FrameImageLayout frame = new FrameImageLayout(this, context);
                image = frame.image;
                // Only the frame block gets the border colour behind its image; a banner's image
                // keeps its own background.
                image.setBackgroundColor(colorScheme.borderColor);
                block = frame;
            }
            image.getLayoutParams().width = width;
            image.getLayoutParams().height = width / 2;
            if (first != null) {
                image.setTag(first);
                image.setOnClickListener(this);
                activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, first.imageUrl, width, width / 2),
                        image, activity.defaultImage, width, width / 2, null, 0);
            }
            return block;
        } else if (config.type.equals("EditText")) {
            EditTextLayout edit = new EditTextLayout(this, context);
            edit.label.setText(config.title);
            edit.input.setHint(config.text);
            return edit;
        } else if (config.type.equals("FrameText")) {
            FrameTextLayout frame = new FrameTextLayout(this, context);
            frame.text.setText(Html.fromHtml(config.text));
            frame.text.applyStyle(config, 0, colorScheme);
            return frame;
        } else if (config.type.equals("SimpleText")) {
            SimpleTextLayout simple = new SimpleTextLayout(this, context);
            simple.text.setText(Html.fromHtml(config.text));
            simple.text.setTextColor(config.textColor);
            return simple;
        } else if (config.type.equals("TextCell")) {
            LinearLayout row = new LinearLayout(context);
            for (ContentItem item : config.items) {
                // Each cell is built with its item's focus value and carries the item as its tag,
                // which onClick reads.
                TextCellLayout cell = new TextCellLayout(this, context, config, item.focus);
                cell.text.setText(item.title);
                cell.setTag(item);
                cell.setOnClickListener(this);
                row.addView(cell);
            }
            return row;
        } else if (config.type.equals("Gallery")) {
            GalleryPageLayout gallery = new GalleryPageLayout(this, context);
            gallery.gallery.setAdapter(new ImageGridAdapter(this, context, config.items, 2, config));
            gallery.gallery.setOnItemClickListener(this);
            gallery.gallery.setOnItemSelectedListener(this);
            gallery.pointView.setPageCount(config.items.size());
            // Listing the gallery here is what lets the timer turn it and onItemSelected move its
            // dots.
            galleries.add(gallery);
            return gallery;
        } else if (config.type.equals("View")) {
            return new InflatedViewLayout(this, context, config.layout);
        } else if (config.type.equals("Roller")) {
            RollerLayout roller = new RollerLayout(this, context);
            roller.roller.setItems(config.items, this);
            return roller;
        } else if (config.type.equals("ArticleList")) {
            // Article lists get no item click listener here, unlike the other lists.
            ListViewLayout list = new ListViewLayout(this, context);
            list.list.setAdapter(new ArticleListAdapter(this, context, config.items, config));
            return list;
        } else if (config.type.equals("TextImageList")) {
            ScrollListLayout list = new ScrollListLayout(this, context);
            list.list.setAdapter(new TextImageListAdapter(this, context, config.items, config));
            list.list.setOnItemClickListener(this);
            return list;
        } else if (config.type.equals("ImageGrid")) {
            GridView grid = new MyGridView(context);
            // A column count of 0 or below is raised to 1.
            grid.setNumColumns(Math.max(config.columns, 1));
            grid.setAdapter(new ImageGridAdapter(this, context, config.items, 0, config));
            grid.setOnItemClickListener(this);
            return grid;
        }
        // The null return tells render to leave this block out while the other blocks still show.
        ApiClient.log("ZhuiDebug", "no block of type " + config.type);
        return null;
    }

    /** A grid that shows all its rows inside the page's scroll. */
    private static final class MyGridView extends GridView {
        MyGridView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Measuring with AT_MOST and a very large height lets the grid take the height of all
            // its rows instead of scrolling on its own; Integer.MAX_VALUE >> 2 keeps the size
            // within the bits a MeasureSpec holds.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    /** A tap on an image, a text cell or a roller line. */
    public void onClick(View v) {
        // The view's tag must be the ContentItem set on it when the block was built, or the cast
        // fails.
        ActionLauncher.launch(activity, ((ContentItem) v.getTag()).action, null);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shared by galleries, text-image lists and image grids; the adapter's item at the tapped
        // position must be a ContentItem.
        ActionLauncher.launch(activity, ((ContentItem) parent.getItemAtPosition(position)).action, null);
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        for (GalleryPageLayout gallery : galleries) {
            // Galleries are matched by identity, so only the one whose selection changed moves its
            // dots.
            if (gallery.gallery == parent) {
                gallery.setPointIndex(position);
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** Turns each gallery that no finger is on to its next picture. */
    public void run() {
        for (int i = 0; i < galleries.size(); i++) {
            MyGallery gallery = galleries.get(i).gallery;
            // A gallery turns only when its flag is set, its touch state is false and it has
            // items; the modulo wraps the last picture back to the first, e.g. position 4 of 5
            // goes to 0.
            if (galleryFlags.get(i) && !galleryTouchStates.get(i) && gallery.getCount() > 0) {
                gallery.setSelection((gallery.getSelectedItemPosition() + 1) % gallery.getCount());
            }
        }
        // The runnable reposts itself each time, so the loop runs until onDetachedFromWindow or
        // the next render removes it.
        handler.postDelayed(this, 4000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the loop from keeping this view alive and turning galleries
        // that are no longer shown.
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * Colours a list row by its theme: themes 1 to 7 on the theme colour with light text; other
     * themes keep the background. Returns the text colour.
     */
    public static int applyItemTheme(ModulePageLayout layout, View view, int theme) {
        // For example, theme 3 paints the theme colour and returns the reverse text colour, while
        // theme 0 or 8 leaves the background alone and returns the normal text colour.
        if (theme >= 1 && theme <= 7) {
            view.setBackgroundColor(layout.colorScheme.themeColor);
            return layout.colorScheme.reverseTextColor;
        }
        return layout.colorScheme.textColor;
    }

    public static ColorScheme getColorScheme(ModulePageLayout layout) {
        return layout.colorScheme;
    }

    public static unnamed.ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.activity.imageLoader;
    }

    public static Bitmap getDefaultImage(ModulePageLayout layout) {
        return layout.activity.defaultImage;
    }

    /** The width the blocks fill: the screen's. */
    public static int getContentWidth(ModulePageLayout layout) {
        // This is the display width, not this view's own width, so padding or margins around the
        // layout are not subtracted.
        return layout.getResources().getDisplayMetrics().widthPixels;
    }

    public static ArrayList<Boolean> getGalleryTouchStates(ModulePageLayout layout) {
        return layout.galleryTouchStates;
    }

    public static ArrayList<Boolean> getGalleryFlags(ModulePageLayout layout) {
        return layout.galleryFlags;
    }
}
