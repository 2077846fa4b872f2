/*
 * Loads a paged goods list into a RefreshListView and keeps the page number and the loading flag
 * that guard further loads. The constructor sets this view as the list's refresh and scroll
 * listener and loads page 1 with ListLoadTask on a new thread. A pull-down resets to page 1 and
 * posts ListRefreshRunnableOne; reaching the last row moves to the next page and posts
 * ListRefreshRunnableTwo. The loading thread hands its page to ListUpdateTask through postUpdate,
 * and loadFailed undoes a scroll's page step. Static accessors give those tasks the list's state.
 */
package cn.zhui.client3715326.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client3715326.BaseActivity;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListRefreshRunnableOne;
import unnamed.ListRefreshRunnableTwo;
import unnamed.ListUpdateTask;
import unnamed.OnRefreshListener;
import unnamed.ScrollListener;
import unnamed.ShopItemPage;

/**
 * A goods list of the item's parameters, 20 at a time: the next page comes as it is scrolled and
 * the first again when it is pulled down; a load's failure shows as a toast, and a tap opens the
 * goods.
 */
public class MListView extends LinearLayout implements OnRefreshListener, ScrollListener {
    private final BaseActivity activity;
    private final ActionItem source;
    private final AdapterConfig adapterConfig = new AdapterConfig(null);
    private final RefreshListView list;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private List items;
    private ListItemAdapter itemAdapter;
    private ShopItemPage result;
    private int page = 1;
    private int pageCount;
    /**
     * Volatile so a change made on the loading thread or the main thread is seen by the other;
     * while it is true, scrolling asks for nothing more.
     */
    private volatile boolean loading;

    public MListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        source = item;
        list = new RefreshListView(activity);
        list.setOnRefreshListener(this);
        list.setScrollListener(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        load(this);
    }

    public void onRefresh() {
        page = 1;
        uiHandler.post(new ListRefreshRunnableOne(this));
    }

    /** The next page loads when the last row shows, unless the last page has come. */
    public void onScroll(int first, int visible, int total) {
        // With first=12, visible=8 and total=20 the last row shows (20 >= 20), so page 1 becomes 2
        // unless a load is running or all pages have come; an empty list never triggers a load.
        if (total > 0 && first + visible >= total && !loading && !list.allLoaded) {
            page++;
            // Set before posting, so further scroll events before the load ends don't step past
            // pages.
            loading = true;
            uiHandler.post(new ListRefreshRunnableTwo(this));
        }
    }

    public static void load(MListView view) {
        view.loading = true;
        new Thread(new ListLoadTask(view)).start();
    }

    /** Shows the page that has come (from the loading thread); the list is loading till it shows. */
    public static void postUpdate(MListView view) {
        // The page number is taken when the post is made, not when the task runs.
        view.uiHandler.post(new ListUpdateTask(view, view.page));
    }

    /** A load has failed (on the UI thread): a page a scroll asked for can be asked again. */
    public static void loadFailed(MListView view) {
        // Page 3 drops back to 2, so the next scroll asks for 3 again; page 1 is never lowered.
        if (view.page > 1) {
            view.page--;
        }
        view.loading = false;
    }

    public static void setLoading(MListView view, boolean value) {
        view.loading = value;
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ActionItem getSource(MListView view) {
        return view.source;
    }

    public static AdapterConfig getAdapterConfig(MListView view) {
        return view.adapterConfig;
    }

    public static RefreshListView getListView(MListView view) {
        return view.list;
    }

    public static Handler getUiHandler(MListView view) {
        return view.uiHandler;
    }

    public static List getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, List items) {
        view.items = items;
    }

    public static ListItemAdapter getItemAdapter(MListView view) {
        return view.itemAdapter;
    }

    public static void setItemAdapter(MListView view, ListItemAdapter adapter) {
        view.itemAdapter = adapter;
    }

    public static ShopItemPage getResult(MListView view) {
        return view.result;
    }

    public static void setResult(MListView view, ShopItemPage result) {
        view.result = result;
    }

    public static int getPage(MListView view) {
        return view.page;
    }

    public static void setPage(MListView view, int page) {
        view.page = page;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int count) {
        view.pageCount = count;
    }
}
