/*
 * Shows a map place's card. onCreate reads the MapItem from the "mapitem" extra and sets a
 * MapCardView as the content. The views it builds are stored through the static setters, and
 * loadCard posts a MapCardUpdateTask to the main handler, which reads the card and those views
 * through the static getters. The picture size comes from the screen width.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardUpdateTask;
import unnamed.MapCardView;
import unnamed.MapItem;

/**
 * A place's card from a map: its picture, title, address, opening time and phone; a tap on the
 * card dials the phone.
 */
public class MapCardActivity extends Activity {
    /**
     * Exposed together with defaultImage so that the card's code can load the picture and fall
     * back to a default bitmap.
     */
    public final ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once in onCreate; it is null if the intent has no "mapitem" extra.
     */
    private MapItem card;
    private ImageView imageView;
    private TextView titleView;
    private TextView addressView;
    private TextView openTimeView;
    private TextView detailView;
    private RelativeLayout cardLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = (MapItem) getIntent().getSerializableExtra("mapitem");
        setContentView(new MapCardView(this, this));
    }

    /** Shows the page's title; the card has no button beside it. */
    public void setTitleBar(String title, View rightButton) {
        setTitle(title);
    }

    /** Fills the card once its views are in place. */
    public static void loadCard(MapCardActivity activity) {
        // Posting rather than running at once makes the update happen later on the UI thread,
        // after the current call has returned.
        activity.handler.post(new MapCardUpdateTask(activity));
    }

    public static MapItem getCard(MapCardActivity activity) {
        return activity.card;
    }

    /** The picture spans the screen's width at half its height. */
    public static int getImageWidth(MapCardActivity activity) {
        // Uses the full display width in pixels.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getImageHeight(MapCardActivity activity) {
        // Integer half of the width; for example, 1080 wide gives 540, and 1081 also gives 540.
        return getImageWidth(activity) / 2;
    }

    /**
     * The view fields stay null until their setters run, so the getters must not be used before
     * the card view has stored them.
     */
    public static ImageView getImageView(MapCardActivity activity) {
        return activity.imageView;
    }

    public static void setImageView(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getOpenTimeView(MapCardActivity activity) {
        return activity.openTimeView;
    }

    public static void setOpenTimeView(MapCardActivity activity, TextView view) {
        activity.openTimeView = view;
    }

    public static TextView getDetailView(MapCardActivity activity) {
        return activity.detailView;
    }

    public static void setDetailView(MapCardActivity activity, TextView view) {
        activity.detailView = view;
    }

    public static RelativeLayout getCardLayout(MapCardActivity activity) {
        return activity.cardLayout;
    }

    public static void setCardLayout(MapCardActivity activity, RelativeLayout layout) {
        activity.cardLayout = layout;
    }
}
