/*
 * Builds an item's image-text page: a tab strip, a refresh button and a two-column grid filled a
 * page at a time from a load on a background thread. `refresh` records the source, resets paging,
 * marks the grid as loading, shows the progress dialog and starts `loadTask` on a new thread.
 * `onPageLoaded`, called from that thread, copies the page count and posts `ListRefreshTask` and
 * then `addLoadingCell` to the main-thread handler, which run in that order. The static accessors
 * let the helper classes for loading, scrolling and clicks share this view's paging fields, flags
 * and the `poiItems`/`photoItems` lists the grid shows.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.GridLoadingListener;
import unnamed.GridRefreshListener;
import unnamed.GridScrollListener;
import unnamed.ImageTextPageData;
import unnamed.ItemChoiceListener;
import unnamed.ListRefreshTask;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.PhotoLoadingItem;
import unnamed.PoiLoadingItem;
import unnamed.TabListAdapter;

/**
 * The image-text grid of an item: its tabs, a refresh button and a two-column grid of its items
 * (image, title and text, or a card) or else its photos, a page more as the grid scrolls down.
 */
public class CListGridImgTxtView extends LinearLayout {
    /**
     * Used both for the grid's column count and to divide the screen width into `columnWidth`.
     */
    private static final int COLUMNS = 2;

    private final BaseActivity baseActivity;
    /**
     * It is bound to the main looper, so runnables posted from the load's thread touch the views
     * on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final GridView tabs;
    private final GridView gridView;
    private final View empty;
    /**
     * Rows of the grid. `addLoadingCell` checks which one is non-empty to pick the kind of loading
     * cell.
     */
    private final ArrayList poiItems = new ArrayList();
    private final ArrayList photoItems = new ArrayList();
    private final Runnable loadTask = new LoadDataTask(this);
    private final Dialog progressDialog;
    private final int columnWidth;
    /** The grid shows its items as a grid (1). */
    private final int displayMode = 1;
    private ActionItem request;
    private ImageTextPageData pageData;
    private ArrayList<ActionItem> tabItems = new ArrayList<ActionItem>();
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 means no scroll position is recorded; `refresh` sets it back so a position from before
     * the reload is not kept.
     */
    private int lastFirstVisible = -1;
    private boolean loading;
    private boolean initialLoad = true;
    /**
     * False until `refresh` sets it; the helpers read it through `shouldClearLists`.
     */
    private boolean clearOnLoad;
    /** After a page is shown: a loading cell at the end while more pages are to come. */
    private final Runnable addLoadingCell = new Runnable() {
        public void run() {
            // A cell is added only while pages remain: page 1 of 4 gets one, page 4 of 4 none. No
            // adapter means nothing to notify.
            if (page < pageCount && gridView.getAdapter() != null) {
                // Item rows take priority. If both lists are empty, the photo kind of cell is
                // added.
                if (!poiItems.isEmpty()) {
                    poiItems.add(new PoiLoadingItem(baseActivity));
                } else {
                    photoItems.add(new PhotoLoadingItem());
                }
                ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        }
    };

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity);
        baseActivity = activity;
        request = item;
        inflate(activity, R.layout.clist_grid_img_txt, this);
        // Integer division drops the odd pixel: 1081 / 2 gives 540.
        columnWidth = activity.screenWidth / COLUMNS;
        tabs = (GridView) findViewById(R.id.imgtxt_tabs);
        empty = findViewById(R.id.imgtxt_empty);
        gridView = (GridView) findViewById(R.id.imgtxt_grid);
        // The column count is set in code, so the grid has two columns whatever the layout says.
        gridView.setNumColumns(COLUMNS);
        gridView.setOnScrollListener(new GridScrollListener(this));
        final ActionCallback refresh = new GridRefreshListener(this);
        findViewById(R.id.imgtxt_refresh).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                refresh.refresh();
            }
        });
        // The dialog is created before the first load is dispatched, since a load shows it.
        progressDialog = LoadingDialog.create(activity);
        new GridLoadingListener(this).dispatch();
    }

    /** Loads the source's list again from its page 1; the grid is loading from now, so no scroll asks too. */
    public void refresh(ActionItem source) {
        // All fields are set before the thread starts, so the task reads the new source, page 1
        // and the clear flag.
        request = source;
        page = 1;
        clearOnLoad = true;
        lastFirstVisible = -1;
        // `loading` is set here on the caller's thread, before the load runs, not by the task.
        loading = true;
        progressDialog.show();
        new Thread(loadTask).start();
    }

    public static CListGridImgTxtView getRefresher(CListGridImgTxtView view) {
        // Returns the view itself; it is its own refresher.
        return view;
    }

    public static ActionItem getRefreshSource(CListGridImgTxtView view) {
        return view.request;
    }

    /**
     * Reloads the current request from page 1.
     */
    public static void reloadGrid(CListGridImgTxtView view) {
        view.refresh(view.request);
    }

    public static void onTabSelected(CListGridImgTxtView view) {
        // The request is expected to be the chosen tab already; the list reloads it from page 1.
        view.refresh(view.request);
    }

    /** Shows the page's tabs, the current one marked. */
    public static void applyPageInfo(CListGridImgTxtView view, ArrayList<ActionItem> tabItems) {
        view.tabItems = tabItems;
        // One column per tab keeps the tabs on one row, with at least 1 column when the list is
        // empty.
        view.tabs.setNumColumns(Math.max(tabItems.size(), 1));
        view.tabs.setAdapter(new TabListAdapter(view, tabItems));
        view.tabs.setVisibility(tabItems.isEmpty() ? GONE : VISIBLE);
        // The empty line is always hidden here; `showEmptyPage` shows it again after this call.
        view.empty.setVisibility(GONE);
    }

    /** The list has nothing to show: its tabs and a line that says so. */
    public void showEmptyPage(ArrayList<ActionItem> tabItems) {
        // This must come first because `applyPageInfo` hides the empty line.
        applyPageInfo(this, tabItems);
        empty.setVisibility(VISIBLE);
    }

    /** A failed answer: its message, with its actions and a retry to choose from. */
    public void showResultDialog(Context context, ApiResult2 result) {
        // Cleared before the dialog appears, so the grid is no longer marked as loading while the
        // user chooses.
        loading = false;
        // The same array is shown and passed to the listener, so a clicked index matches its
        // choice.
        CharSequence[] choices = result.choices(context);
        new AlertDialog.Builder(context).setTitle(result.message)
                .setItems(choices, new ItemChoiceListener(this, result, context, choices)).show();
    }

    /** Runs on the load's thread: the page is shown on the main thread. */
    public static void onPageLoaded(CListGridImgTxtView view) {
        // Precondition: `pageData` is set by the load before this. `pageCount` is written on the
        // load's thread before the posts that read it.
        view.pageCount = view.pageData.pageCount;
        view.uiHandler.post(new ListRefreshTask(view));
        view.uiHandler.post(view.addLoadingCell);
    }

    public static BaseActivity getBaseActivity(CListGridImgTxtView view) {
        return view.baseActivity;
    }

    public static Handler getUiHandler(CListGridImgTxtView view) {
        return view.uiHandler;
    }

    public static GridView getGridView(CListGridImgTxtView view) {
        return view.gridView;
    }

    public static ArrayList getPoiItems(CListGridImgTxtView view) {
        return view.poiItems;
    }

    public static ArrayList getPhotoItems(CListGridImgTxtView view) {
        return view.photoItems;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static Dialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static int getColumnWidth(CListGridImgTxtView view) {
        return view.columnWidth;
    }

    public static int getDisplayMode(CListGridImgTxtView view) {
        return view.displayMode;
    }

    public static ActionItem getRequest(CListGridImgTxtView view) {
        return view.request;
    }

    public static void setSelectedAction(CListGridImgTxtView view, ActionItem item) {
        view.request = item;
    }

    /** Parameters every page request adds after its own. */
    public static String getLoadOptions(CListGridImgTxtView view) {
        return "";
    }

    public static int getSelectedTabIndex(CListGridImgTxtView view) {
        // The index of the current request among the tabs, as `indexIn` reports it.
        return view.request.indexIn(view.tabItems);
    }

    public static ImageTextPageData getPageData(CListGridImgTxtView view) {
        return view.pageData;
    }

    public static void setPageData(CListGridImgTxtView view, ImageTextPageData data) {
        view.pageData = data;
    }

    public static int getPage(CListGridImgTxtView view) {
        return view.page;
    }

    public static void setPage(CListGridImgTxtView view, int value) {
        view.page = value;
    }

    public static void nextPage(CListGridImgTxtView view) {
        // Moves the counter only; starting the load is left to the caller.
        view.page++;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisible(CListGridImgTxtView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridImgTxtView view, int position) {
        view.lastFirstVisible = position;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setLoading(CListGridImgTxtView view, boolean value) {
        view.loading = value;
    }

    public static void setInitialLoad(CListGridImgTxtView view, boolean value) {
        view.initialLoad = value;
    }

    public static boolean shouldClearLists(CListGridImgTxtView view) {
        return view.clearOnLoad;
    }

    public static void setClearOnLoad(CListGridImgTxtView view, boolean value) {
        view.clearOnLoad = value;
    }
}
