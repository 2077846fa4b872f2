/*
 * Builds an item's grid page: a filter spinner above a three-column image grid, filled a page at a
 * time from a fetch on a background thread. The constructor shows the loading dialog and starts
 * `fetchTask`. `onFetchSucceeded`, called from that thread, copies the page count and posts
 * `GridLoadTask` to the main-thread handler. Choosing a filter entry goes through `onTabSelected`,
 * which resets paging, marks a reset as pending and fetches again. The static accessors let the
 * helpers for fetching, scrolling and choices share this view's paging fields, flags and the
 * `poiItems`/`photoItems` lists.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.EndlessScrollListener;
import unnamed.GridFetchTask;
import unnamed.GridItemClickListener;
import unnamed.GridLoadTask;
import unnamed.GridPageData;
import unnamed.ItemListAdapter;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.SpinnerSelectionListener;

/**
 * The grid page of an item: a filter spinner over a grid of the list's images (its items, or else
 * its photos), a page more as the grid scrolls to its end.
 */
public class CListGridView extends LinearLayout {
    /**
     * Used both for the grid's column count and to divide the screen width into `cellSize`: 720 /
     * 3 gives 240 pixels.
     */
    private static final int COLUMNS = 3;

    private final BaseActivity activity;
    /**
     * Bound to the main looper, so `GridLoadTask`, posted from the fetch's thread, runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Spinner filter;
    private final GridView gridView;
    private final ArrayList poiItems = new ArrayList();
    private final ArrayList photoItems = new ArrayList();
    private final Runnable fetchTask = new GridFetchTask(this);
    private final Dialog loadingDialog;
    private final int cellSize;
    private ActionItem request;
    private GridPageData gridData;
    private ArrayList<ActionItem> headerItems = new ArrayList<ActionItem>();
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * -1 means no position is recorded; `onTabSelected` sets it back to -1.
     */
    private int lastFirstVisible = -1;
    private boolean loading;
    private boolean firstLoad = true;
    /**
     * Set by `onTabSelected` and read by the helpers through `isResetPending`.
     */
    private boolean resetPending;

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        inflate(activity, R.layout.clist_grid, this);
        cellSize = activity.screenWidth / COLUMNS;
        filter = (Spinner) findViewById(R.id.grid_filter);
        filter.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        gridView = (GridView) findViewById(R.id.grid_images);
        // Set in code, so the grid has three columns whatever the layout says.
        gridView.setNumColumns(COLUMNS);
        gridView.setOnScrollListener(new EndlessScrollListener(this));
        gridView.setOnTouchListener(new NoOpTouchListener(this));
        loadingDialog = LoadingDialog.create(activity);
        // The dialog is shown before the first fetch starts, and the fetch starts as soon as the
        // view is built.
        loadingDialog.show();
        new Thread(fetchTask).start();
    }

    /** Shows the filter's entries, the current one selected. */
    public void buildHeader(ArrayList<ActionItem> items) {
        headerItems = items;
        filter.setAdapter(new ItemListAdapter(this, items));
        // The spinner is hidden when there are no entries.
        filter.setVisibility(items.isEmpty() ? GONE : VISIBLE);
        // The selection is applied only when the current action is found; -1 would not be a valid
        // spinner position.
        if (getSelectedIndex(this) >= 0) {
            filter.setSelection(getSelectedIndex(this));
        }
    }

    public static void updateHeader(CListGridView view, ArrayList<ActionItem> items) {
        // This only replaces the list that `getSelectedIndex` searches. The spinner's adapter
        // keeps showing the entries it was given.
        view.headerItems = items;
    }

    /** A failed answer: its message, with its actions and a retry to choose from. */
    public void showFailure(Context context, ApiResult2 result) {
        // The loading dialog is closed and `loading` cleared before the choices appear.
        loadingDialog.dismiss();
        loading = false;
        // The same array is shown and passed to the listener, so a clicked index matches its
        // choice.
        CharSequence[] choices = result.choices(context);
        new AlertDialog.Builder(context).setTitle(result.message)
                .setItems(choices, new GridItemClickListener(this, result, context, choices)).show();
    }

    /** Runs on the fetch's thread: the page is shown on the main thread. */
    public static void onFetchSucceeded(CListGridView view) {
        // Precondition: `gridData` is set before this call. `pageCount` is written on the fetch's
        // thread, and the display itself happens in the posted task.
        view.pageCount = view.gridData.pageCount;
        view.handler.post(new GridLoadTask(view));
    }

    /** The filter's entry chosen (the current action): the list starts again from its page 1. */
    public static void onTabSelected(CListGridView view) {
        // These fields are set before the new thread starts, so the fetch asks for page 1 with the
        // reset flagged.
        view.pageIndex = 1;
        view.resetPending = true;
        view.lastFirstVisible = -1;
        view.loadingDialog.show();
        new Thread(view.fetchTask).start();
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static ArrayList getPoiItems(CListGridView view) {
        return view.poiItems;
    }

    public static ArrayList getPhotoItems(CListGridView view) {
        return view.photoItems;
    }

    public static Runnable getFetchTask(CListGridView view) {
        return view.fetchTask;
    }

    public static Dialog getLoadingDialog(CListGridView view) {
        return view.loadingDialog;
    }

    public static int getCellSize(CListGridView view) {
        return view.cellSize;
    }

    public static ActionItem getRequestParams(CListGridView view) {
        return view.request;
    }

    public static void setCurrentAction(CListGridView view, ActionItem item) {
        view.request = item;
    }

    /** Parameters every page request adds after its own. */
    public static String getRequestExtra(CListGridView view) {
        return "";
    }

    public static int getSelectedIndex(CListGridView view) {
        // The index of the current action among the filter's entries, as `indexIn` reports it, and
        // what `buildHeader` selects.
        return view.request.indexIn(view.headerItems);
    }

    public static GridPageData getGridData(CListGridView view) {
        return view.gridData;
    }

    public static void setGridData(CListGridView view, GridPageData data) {
        view.gridData = data;
    }

    public static int getPageIndex(CListGridView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(CListGridView view, int page) {
        view.pageIndex = page;
    }

    public static void advancePage(CListGridView view) {
        // Moves the counter only; starting the fetch is left to the caller.
        view.pageIndex++;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisible(CListGridView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridView view, int position) {
        view.lastFirstVisible = position;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static void setLoading(CListGridView view, boolean value) {
        view.loading = value;
    }

    public static void setFirstLoad(CListGridView view, boolean value) {
        view.firstLoad = value;
    }

    public static boolean isResetPending(CListGridView view) {
        return view.resetPending;
    }

    public static void setResetPending(CListGridView view, boolean value) {
        view.resetPending = value;
    }
}
