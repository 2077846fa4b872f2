/*
 * Sets up the html-mode reader and holds its state for the classes that build and drive it.
 * onCreate reads the launch item and its group, fills Config and State, and creates a fresh load
 * latch and the fade task. It then posts HtmlModeHost to the main handler, so the host runs after
 * onCreate returns with the layout in place. The bar and button views and the drag fields are
 * stored and read through the static setters and getters, which are the only way other code
 * reaches these private fields.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.FadeOutTask;
import unnamed.HomeItem;
import unnamed.HtmlModeHost;

/**
 * The html-mode reader: an item's web pages with a bar of previous, next, menu and exit buttons,
 * or, after a tap on the page, small panels that can be dragged; its icon shows first and a tap
 * on it opens the first item of the group.
 */
public class HtmlModeActivity extends Activity {
    /**
     * Static and shared by every instance: each onCreate replaces it with a new latch of count 1,
     * so getLoadLatch returns the latest reader's latch.
     */
    private static CountDownLatch loadLatch;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Config config = new Config();
    public final State state = new State();
    /** The items of the group the reader was opened from. */
    public final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public String pageTitle = "";
    public String url = "";
    public WebView webView;
    private Runnable hideRunnable;
    private View hintView;
    private LinearLayout toolbar;
    private ImageView altRefreshButton;
    private ImageView exitButton;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView menuButton;
    /**
     * The page's pending file-chooser callback, set through setFileCallback and answered in
     * onActivityResult.
     */
    private ValueCallback fileCallback;
    /**
     * Touch state for the drag handlers: dragging and moved combine in isDragging, and lastTouchY
     * holds the last y passed to setLastTouchY.
     */
    private boolean dragging;
    private boolean moved;
    private int lastTouchY;

    /** What the reader opens: its address, whether it has the bar, and its icon. */
    public static final class Config {
        public String url = "";
        public boolean showToolbar;
        /** 0: a tap on the icon opens the first item. */
        public int mode;
        public String iconUrl = "";
    }

    /** Whether a tap on the page swaps the bar for the panels. */
    public static final class State {
        public boolean panelOpen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.htmlmode);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        HomeItem homeItem = (HomeItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_HOME_ITEM);
        if (homeItem != null && homeItem.group != null) {
            items.addAll(homeItem.group.items);
        }
        // A sourceId starting with "http" is loaded as given; anything else is a path resolved
        // against the base URL, with the common parameters appended after "?".
        config.url = item.sourceId.startsWith("http") ? item.sourceId
                : AppConfig.getBaseUrl(this, item.sourceId) + "?" + AppConfig.getCommonParams(this);
        // Display mode 0 turns the bar on and any other mode leaves it off; the panel state starts
        // with the same value.
        config.showToolbar = item.displayMode == 0;
        config.mode = item.actionType;
        config.iconUrl = item.iconUrl;
        state.panelOpen = config.showToolbar;
        loadLatch = new CountDownLatch(1);
        hideRunnable = new FadeOutTask(this);
        hintView = findViewById(R.id.htmlmode_hint);
        // Posted instead of run directly, so the host starts after onCreate has finished.
        handler.post(new HtmlModeHost(this));
    }

    @Override
    protected void onDestroy() {
        // Removes a pending fade so it does not run after the activity is gone.
        handler.removeCallbacks(hideRunnable);
        super.onDestroy();
    }

    /** The file picked for a page's file input (request 1). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && fileCallback != null) {
            // A success with a picked URI hands the page a one-element array; a cancel or missing
            // data hands null, which ends that file-chooser request.
            fileCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[] {data.getData()} : null);
            // Cleared so a later result cannot answer the same request twice.
            fileCallback = null;
        }
    }

    public static CountDownLatch getLoadLatch() {
        return loadLatch;
    }

    public static Runnable getHideRunnable(HtmlModeActivity a) {
        return a.hideRunnable;
    }

    public static View getHintView(HtmlModeActivity a) {
        return a.hintView;
    }

    public static ImageView getIconView(HtmlModeActivity a) {
        // Looked up on each call instead of cached; the drag handle, divider and panel getters
        // below work the same way.
        return (ImageView) a.findViewById(R.id.htmlmode_icon);
    }

    public static void setToolbar(HtmlModeActivity a, LinearLayout view) {
        a.toolbar = view;
    }

    public static LinearLayout getToolbar(HtmlModeActivity a) {
        return a.toolbar;
    }

    public static void setAltRefreshButton(HtmlModeActivity a, ImageView view) {
        a.altRefreshButton = view;
    }

    public static ImageView getAltRefreshButton(HtmlModeActivity a) {
        return a.altRefreshButton;
    }

    public static void setExitButton(HtmlModeActivity a, ImageView view) {
        a.exitButton = view;
    }

    public static ImageView getExitButton(HtmlModeActivity a) {
        return a.exitButton;
    }

    public static void setNextButton(HtmlModeActivity a, ImageView view) {
        a.nextButton = view;
    }

    public static ImageView getNextButton(HtmlModeActivity a) {
        return a.nextButton;
    }

    public static void setPrevButton(HtmlModeActivity a, ImageView view) {
        a.prevButton = view;
    }

    public static ImageView getPrevButton(HtmlModeActivity a) {
        return a.prevButton;
    }

    public static void setMenuButton(HtmlModeActivity a, ImageView view) {
        a.menuButton = view;
    }

    public static ImageView getMenuButton(HtmlModeActivity a) {
        return a.menuButton;
    }

    public static View getDragHandle(HtmlModeActivity a) {
        return a.findViewById(R.id.htmlmode_drag);
    }

    public static View getBarDivider(HtmlModeActivity a) {
        return a.findViewById(R.id.htmlmode_divider);
    }

    public static View getPanel(HtmlModeActivity a) {
        return a.findViewById(R.id.htmlmode_panel);
    }

    public static View getMiniPanel(HtmlModeActivity a) {
        return a.findViewById(R.id.htmlmode_mini_panel);
    }

    public static void setFileCallback(HtmlModeActivity a, ValueCallback callback) {
        a.fileCallback = callback;
    }

    public static ValueCallback getFileCallback(HtmlModeActivity a) {
        return a.fileCallback;
    }

    public static void setLastTouchY(HtmlModeActivity a, int y) {
        a.lastTouchY = y;
    }

    public static int getLastTouchY(HtmlModeActivity a) {
        return a.lastTouchY;
    }

    public static void setDragging(HtmlModeActivity a, boolean value) {
        a.dragging = value;
    }

    /** Whether the touch that is down has really moved the bar (a tap has not). */
    public static boolean isDragging(HtmlModeActivity a) {
        // A press alone is not a drag, so both flags must be set.
        return a.dragging && a.moved;
    }

    public static void setMoved(HtmlModeActivity a, boolean value) {
        a.moved = value;
    }

    /** The panels move only while the bar is in use. */
    public static boolean isDragEnabled(HtmlModeActivity a) {
        return a.config.showToolbar;
    }

    public static int getScreenHeight(HtmlModeActivity a) {
        // Height in pixels of the current display, read fresh on each call.
        return a.getResources().getDisplayMetrics().heightPixels;
    }
}
