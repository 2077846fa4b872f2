/*
 * Builds a list page that loads its rows on a thread. The constructor builds a RefreshListView
 * with a waiting label under it, wires the scroll and pull-to-refresh listeners and the activity's
 * callbacks, then starts ListFullLoadRunnable on a thread. That runnable and the listeners reach
 * the page index, flags, result and item lists through the static accessors. postUpdate records
 * the page count and posts ListFullUpdateRunnable to the main thread, and reloadList restarts from
 * page 1.
 */
package cn.zhui.client3715326.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ApiResult2;
import unnamed.ListFullLoadRunnable;
import unnamed.ListFullLoadingListener;
import unnamed.ListFullRefreshListener;
import unnamed.ListFullScrollListener;
import unnamed.ListFullUpdateRunnable;
import unnamed.ListPage;
import unnamed.OnRefreshListener;

/**
 * A full-page list of the item's places or photos: loading shows at its foot, further pages come
 * as it is scrolled, and it loads again when pulled down or when the page shows again.
 */
public class CListFullView extends LinearLayout implements OnRefreshListener {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final AdapterConfig listConfig = new AdapterConfig(null);
    /**
     * Filled by the loading and update classes through the accessors, not here.
     */
    private final ArrayList poiItems = new ArrayList();
    private final ArrayList photoItems = new ArrayList();
    private final RefreshListView list;
    private final TextView waitingView;
    /**
     * Main-thread handler that postUpdate uses to hand the loading thread's page to the views.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ListFullLoadRunnable loadTask = new ListFullLoadRunnable(this);
    private ListPage result;
    /**
     * One-based; nextPage advances it and reloadList sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Copied from each result in postUpdate.
     */
    private int pageCount;
    /**
     * -1 means no scroll position has been recorded; reloadList resets it to -1.
     */
    private int lastFirstVisible = -1;
    /**
     * loading and refreshing are shared with the listener and runnable classes through the
     * accessors below.
     */
    private boolean loading;
    private boolean refreshing;
    private boolean initialLoad = true;

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        actionItem = item;
        list = new RefreshListView(activity);
        list.setScrollListener(new ListFullScrollListener(this));
        list.setOnRefreshListener(this);
        // The list takes the height left over, so the waiting label sits at the foot.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        waitingView = new TextView(activity);
        waitingView.setText(cn.zhui.client3715326.R.string.loading);
        addView(waitingView);
        // This view becomes the target of the activity's item and action callbacks, replacing any
        // set before.
        activity.itemCallback = new ListFullLoadingListener(this);
        activity.actionCallback = new ListFullRefreshListener(this);
        new Thread(loadTask).start();
    }

    public void onRefresh() {
        reloadList(this);
    }

    /** A failed page: nothing more is loading. */
    public void applyStatus(ApiResult2 status) {
        // The status is not read; the label only hides.
        waitingView.setVisibility(View.GONE);
    }

    public static BaseActivity getActivity(CListFullView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListFullView view) {
        return view.actionItem;
    }

    public static AdapterConfig getListConfig(CListFullView view) {
        return view.listConfig;
    }

    public static ArrayList getPoiItems(CListFullView view) {
        return view.poiItems;
    }

    public static ArrayList getPhotoItems(CListFullView view) {
        return view.photoItems;
    }

    public static RefreshListView getListView(CListFullView view) {
        return view.list;
    }

    public static View getWaitingView(CListFullView view) {
        return view.waitingView;
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.uiHandler;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static ListPage getResult(CListFullView view) {
        return view.result;
    }

    public static void setResult(CListFullView view, ListPage result) {
        view.result = result;
    }

    /** The list's filter; none is set here. */
    public static String getCondition(CListFullView view) {
        // Always empty.
        return "";
    }

    public static int getPageIndex(CListFullView view) {
        return view.pageIndex;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static void nextPage(CListFullView view) {
        view.pageIndex++;
    }

    public static int getLastFirstVisible(CListFullView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListFullView view, int first) {
        view.lastFirstVisible = first;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean value) {
        view.loading = value;
    }

    public static boolean isRefreshing(CListFullView view) {
        return view.refreshing;
    }

    public static void setRefreshing(CListFullView view, boolean value) {
        view.refreshing = value;
    }

    public static void setInitialLoad(CListFullView view, boolean value) {
        view.initialLoad = value;
    }

    /** Shows the page that has come (from the loading thread). */
    public static void postUpdate(CListFullView view) {
        // Needs setResult first; it runs on the loading thread and sets pageCount before the
        // update is posted.
        view.pageCount = view.result.pageCount;
        view.uiHandler.post(new ListFullUpdateRunnable(view));
    }

    /** Draws the rows again, with the images that have come. */
    public static void refreshView(CListFullView view) {
        // invalidateViews redraws the visible rows without changing the adapter.
        view.list.invalidateViews();
    }

    /** Loads the first page again in place of the rows shown. */
    public static void reloadList(CListFullView view) {
        // Touches the label, so it must run on the main thread; after scrolling to page 3, a
        // reload starts again from page 1.
        view.refreshing = true;
        view.pageIndex = 1;
        view.lastFirstVisible = -1;
        view.waitingView.setVisibility(View.VISIBLE);
        new Thread(view.loadTask).start();
    }
}
