/*
 * Shows an item's list of places, loading a page at a time on a background thread. `load(page)`
 * marks the list as loading at once and returns a task that calls `ApiClient.loadList`. That task
 * posts `show` on success, or `failed` on an exception, to the main-thread handler. `show` sends a
 * failed status to `failed`, otherwise it replaces or extends `items` depending on `refreshing`,
 * switches between the content and empty layouts and notifies `loadComplete`. The scroll and
 * refresh listeners drive paging through `nextPage`, `getLoadTask` and `refresh`, sharing
 * `pageIndex`, `lastFirstVisible`, `loading` and `refreshing`.
 */
package cn.zhui.client3715326.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.HomeClickListener2;
import unnamed.ListActivityResultListener;
import unnamed.ListDataCallback;
import unnamed.ListPage;
import unnamed.ListRefreshCallback;
import unnamed.OnLoadCompleteListener;
import unnamed.PoiItem;
import unnamed.ScrollLoadListener;

/**
 * A list page: the places of the item's list, a page at a time as it is scrolled, refreshed when
 * pulled down; a row can be removed, and the list loads again when a page it opened returns a
 * result. An empty list shows its message and a button back to the home screen.
 */
public class CListView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    /**
     * The adapter is given this same list, so every change is followed by `notifyDataSetChanged`.
     */
    private final ArrayList<PoiItem> items = new ArrayList<PoiItem>();
    private final CListAdapter adapter;
    private final RefreshListView list;
    private final TextView footer;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final OnLoadCompleteListener loadComplete = new ListDataCallback(this);
    private ListPage pageData;
    private int pageIndex = 1;
    /**
     * 0 until the first page arrives.
     */
    private int pageCount;
    /**
     * -1 means no scroll position is recorded.
     */
    private int lastFirstVisible = -1;
    /**
     * `volatile`, so a write on one thread is seen by reads on another.
     */
    private volatile boolean loading;
    private boolean refreshing;

    public CListView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.clist, this);
        this.activity = activity;
        actionItem = item;
        list = new RefreshListView(activity) {
            /** Each drag asks again from where the list is, so a page that failed is asked once more. */
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_TOUCH_SCROLL) {
                    lastFirstVisible = -1;
                    // `getCount()` here includes the footer row, so it is one more than the number
                    // of places.
                    onScroll(view, getFirstVisiblePosition(), getChildCount(), getCount());
                }
            }
        };
        footer = new TextView(activity);
        footer.setText(R.string.list_loading_more);
        footer.setVisibility(View.GONE);
        // The footer is added before `setAdapter`, which older Android versions require. It is not
        // selectable.
        list.addFooterView(footer, null, false);
        // The adapter works on `items` itself, not a copy made here.
        adapter = new CListAdapter(this, activity, new AdapterConfig(null), items);
        list.setAdapter(adapter);
        list.setScrollListener(new ScrollLoadListener(this));
        list.setOnRefreshListener(new ListRefreshCallback(this));
        ((ViewGroup) findViewById(R.id.clist_content)).addView(list);
        findViewById(R.id.clist_home).setOnClickListener(new HomeClickListener2(this));
        // The activity's result callback now points at this list.
        activity.resultCallback = new ListActivityResultListener(this, item);
        // `load(1)` runs on this thread, so `loading` is already true when the thread starts.
        new Thread(load(1)).start();
    }

    /** A load of the page, marked as loading from now till the page shows or fails. */
    private Runnable load(final int page) {
        // `loading` is set when the task is built, not when it runs. Getting a task through
        // `getLoadTask` marks the list as loading even before it is started.
        loading = true;
        return new Runnable() {
            public void run() {
                try {
                    final ListPage data = ApiClient.loadList(activity, actionItem, "", page, 0, "");
                    uiHandler.post(new Runnable() {
                        public void run() {
                            // The page number asked for travels with the answer, so a failure can
                            // roll back the right page.
                            show(data, page);
                        }
                    });
                } catch (final Exception e) {
                    uiHandler.post(new Runnable() {
                        public void run() {
                            failed(page, e.getMessage());
                        }
                    });
                }
            }
        };
    }

    /** A load that failed: a further page goes back to be asked for again. */
    private void failed(int page, String message) {
        loaded();
        // A failed page 3 sets `pageIndex` to 2, so the next `nextPage` asks for 3 again. A failed
        // page 1 leaves the index as it is.
        if (page > 1) {
            pageIndex = page - 1;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private void loaded() {
        loading = false;
        // Clearing `refreshing` here means a failed refresh also ends refresh mode.
        refreshing = false;
        footer.setVisibility(View.GONE);
    }

    /** A page that has come: a refresh replaces the rows, a further page adds to them. */
    private void show(ListPage page, int asked) {
        // `refreshing` is read before `loaded()` clears it, or a refresh would append instead of
        // replacing.
        boolean replace = refreshing;
        if (!page.status.success) {
            failed(asked, page.status.message);
            return;
        }
        loaded();
        pageData = page;
        // The index and count come from the answer, not from the page asked for.
        pageIndex = page.pageIndex;
        pageCount = page.pageCount;
        if (replace) {
            items.clear();
        }
        items.addAll(page.poiItems);
        adapter.notifyDataSetChanged();
        // The switch looks at all rows, not this page: an empty page 2 after a full page 1 keeps
        // the content shown.
        findViewById(R.id.clist_content).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.clist_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.empty_msg)).setText(R.string.list_empty);
        // Called after the rows and layouts are updated.
        loadComplete.onLoadComplete();
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListView view) {
        return view.actionItem;
    }

    public static ListPage getPageData(CListView view) {
        return view.pageData;
    }

    public static CListAdapter getListAdapter(CListView view) {
        return view.adapter;
    }

    public static View getListContent(CListView view) {
        return view.findViewById(R.id.clist_content);
    }

    public static View getEmptyLayout(CListView view) {
        return view.findViewById(R.id.clist_empty);
    }

    public static View getFooterView(CListView view) {
        return view.footer;
    }

    public static Handler getUiHandler(CListView view) {
        return view.uiHandler;
    }

    /** A load of the page the list is at; the list is loading from now. */
    public static Runnable getLoadTask(CListView view) {
        // A task for the current `pageIndex`. Callers that want the next page call `nextPage`
        // first.
        return view.load(view.pageIndex);
    }

    public static int getLastFirstVisible(CListView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListView view, int first) {
        view.lastFirstVisible = first;
    }

    public static int getPageIndex(CListView view) {
        return view.pageIndex;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static void setRefreshing(CListView view, boolean value) {
        view.refreshing = value;
    }

    public static void nextPage(CListView view) {
        // Moves the counter only; the load comes from `getLoadTask`.
        view.pageIndex++;
    }

    /** Loads the first page again in place of the rows shown. */
    public static void refresh(CListView view, BaseActivity activity) {
        // `refreshing` is set before the load so `show` replaces the rows. The page and position
        // are reset, so the answer becomes page 1.
        view.refreshing = true;
        view.pageIndex = 1;
        view.lastFirstVisible = -1;
        new Thread(view.load(1)).start();
    }
}
