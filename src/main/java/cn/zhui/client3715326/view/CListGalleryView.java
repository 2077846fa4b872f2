/*
 * Builds an item's gallery page: a tab strip, a refresh button and a horizontal gallery that fills
 * a page at a time from a fetch on a background thread. `reload` resets to page 1, shows the
 * loading dialog and starts `fetchTask` on a new thread. `postUpdate`, called from that thread,
 * records the page count and posts `GalleryDataUpdater` and then `afterUpdate` to `handler`. The
 * static accessors let the helper classes for fetching, display, clicks and paging read and write
 * this view's fields, so `page`, `totalPages`, `loading`, `refresh`, `banners` and `photos` are
 * state they all share.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.BannerLoadMoreItem;
import unnamed.GalleryChoiceClickListener;
import unnamed.GalleryDataUpdater;
import unnamed.GalleryFetchTask;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryMessageHandler;
import unnamed.GalleryPageInfo;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryTextAdapter;
import unnamed.LoadingDialog;
import unnamed.OnLoadCompleteListener;
import unnamed.OnRefreshListener;
import unnamed.PhotoLoadMoreItem;

/**
 * The gallery of an item: its tabs as texts, a refresh button and a gallery of its banners or
 * else its photo thumbnails; selecting the last one fetches the next page.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * Both page-update runnables are posted here one after the other, and a `Handler` runs posts
     * in the order it receives them, so `afterUpdate` always sees the rows `GalleryDataUpdater`
     * has just put in.
     */
    public final Handler handler = new GalleryMessageHandler(this);
    private final BaseActivity activity;
    private final GridView tabs;
    private final Gallery gallery;
    private final View empty;
    /**
     * Rows of the gallery. Whichever of the two lists is non-empty decides which kind of load-more
     * item `afterUpdate` appends.
     */
    private final ArrayList banners = new ArrayList();
    private final ArrayList photos = new ArrayList();
    private final Runnable fetchTask = new GalleryFetchTask(this);
    private final OnLoadCompleteListener loadListener = new GalleryLoadCallback(this);
    /**
     * The gallery item is the full screen width and half as tall: a 720-pixel screen gives 720 by
     * 360.
     */
    private final int itemWidth;
    private final int itemHeight;
    private Dialog loadingDialog;
    private ActionItem actionItem;
    private GalleryPageInfo pageData;
    private ArrayList<ActionItem> tabItems = new ArrayList<ActionItem>();
    /**
     * `page` starts at 1, and `totalPages` stays 1 until `postUpdate` copies the count from the
     * fetched page, so no load-more item appears before then.
     */
    private int page = 1;
    private int totalPages = 1;
    private boolean loading;
    private boolean firstLoad = true;
    private boolean refresh = true;
    /** After a page is shown: paging on selection, and a last item while more pages are to come. */
    private final Runnable afterUpdate = new Runnable() {
        public void run() {
            // Only when page 1 is shown is the selection listener replaced. The new listener is
            // given the `pageData` object of that moment, and later pages keep the same listener.
            if (page == 1) {
                gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(CListGalleryView.this, pageData));
            }
            // The load-more item is added only while pages remain: page 2 of 3 gets one, page 3 of
            // 3 gets none. With no adapter set there is nothing to notify, so nothing is added.
            if (page < totalPages && gallery.getAdapter() != null) {
                // Banners take priority. If both lists are empty, the photo kind of item is
                // appended.
                if (!banners.isEmpty()) {
                    banners.add(new BannerLoadMoreItem(activity));
                } else {
                    photos.add(new PhotoLoadMoreItem());
                }
                ((BaseAdapter) gallery.getAdapter()).notifyDataSetChanged();
            }
            // The load listener is told on every update, whether or not a load-more item was
            // added.
            loadListener.onLoadComplete();
        }
    };

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        actionItem = item;
        // The layout is inflated into this view first, because every `findViewById` below looks in
        // it.
        inflate(activity, R.layout.clist_gallery, this);
        itemWidth = activity.screenWidth;
        itemHeight = activity.screenWidth / 2;
        tabs = (GridView) findViewById(R.id.gallery_tabs);
        empty = findViewById(R.id.gallery_empty);
        gallery = (Gallery) findViewById(R.id.gallery_banner);
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        final OnRefreshListener refresher = new GalleryRefreshCallback(this);
        findViewById(R.id.gallery_refresh).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                refresher.onRefresh();
            }
        });
        // The dialog must exist before `reload`, which shows it.
        loadingDialog = LoadingDialog.create(activity);
        // The constructor starts the first fetch at once.
        reload(this);
    }

    /** Fetches the list again from its page 1. */
    public static void reload(CListGalleryView view) {
        // `page` goes back to 1 so the fetch asks for the first page. `refresh` is the flag the
        // helpers read through `isRefresh`. Each call starts a new thread.
        view.page = 1;
        view.refresh = true;
        view.loadingDialog.show();
        new Thread(view.fetchTask).start();
    }

    /** Shows the page's tabs, the current one marked. */
    public static void showTabs(CListGalleryView view, ArrayList<ActionItem> tabItems) {
        view.tabItems = tabItems;
        // One column per tab keeps all tabs on one row, so 3 tabs give 3 columns. The `max` keeps
        // the count at 1 or more when there are no tabs.
        view.tabs.setNumColumns(Math.max(tabItems.size(), 1));
        view.tabs.setAdapter(new GalleryTextAdapter(view, tabItems));
        view.tabs.setVisibility(tabItems.isEmpty() ? GONE : VISIBLE);
        // This always hides the empty line. `showEmpty` shows it again after calling this.
        view.empty.setVisibility(GONE);
    }

    /** The list has nothing to show: its tabs and a line that says so. */
    public void showEmpty(ArrayList<ActionItem> tabItems) {
        // The tabs come first because `showTabs` hides the empty line that the next line shows.
        showTabs(this, tabItems);
        empty.setVisibility(VISIBLE);
    }

    /** A failed answer: its message, with its actions and a retry to choose from. */
    public void showResultChoices(Context context, ApiResult2 result) {
        // `loading` is cleared before the dialog, so the flag no longer reports a fetch in
        // progress while the user chooses.
        loading = false;
        // The same array is shown and handed to the listener, so a clicked index picks the
        // matching choice.
        CharSequence[] choices = result.choices(context);
        new AlertDialog.Builder(context).setTitle(result.message)
                .setItems(choices, new GalleryChoiceClickListener(this, result, context, choices)).show();
    }

    /** Runs on the fetch's thread: the page is shown on the main thread. */
    public static void postUpdate(CListGalleryView view) {
        // Precondition: `pageData` must already be set by the fetch, since `paging` is read from
        // it. `totalPages` is written on the fetch's thread before the posts that read it.
        view.totalPages = view.pageData.paging.pageCount;
        view.handler.post(new GalleryDataUpdater(view));
        view.handler.post(view.afterUpdate);
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static Gallery getGallery(CListGalleryView view) {
        return view.gallery;
    }

    public static ArrayList getBanners(CListGalleryView view) {
        return view.banners;
    }

    public static ArrayList getPhotos(CListGalleryView view) {
        return view.photos;
    }

    public static Runnable getFetchTask(CListGalleryView view) {
        return view.fetchTask;
    }

    public static Dialog getLoadingDialog(CListGalleryView view) {
        return view.loadingDialog;
    }

    public static void setLoadingDialog(CListGalleryView view, Dialog dialog) {
        // Replacing the dialog changes which one the next `reload` shows.
        view.loadingDialog = dialog;
    }

    public static int getItemWidth(CListGalleryView view) {
        return view.itemWidth;
    }

    public static int getItemHeight(CListGalleryView view) {
        return view.itemHeight;
    }

    public static ActionItem getActionItem(CListGalleryView view) {
        return view.actionItem;
    }

    public static void setActionItem(CListGalleryView view, ActionItem item) {
        view.actionItem = item;
    }

    /** Parameters every page request adds after its own. */
    public static String getRequestParam(CListGalleryView view) {
        return "";
    }

    /** The tab of the list shown; an album shown in it rewrites the item's actionParam, not its sourceId. */
    public static int getSelectedTab(CListGalleryView view) {
        // Linear search by `equals` on `sourceId`. With duplicate ids the first tab wins, and with
        // no match or no tabs the result is -1.
        for (int i = 0; i < view.tabItems.size(); i++) {
            if (view.tabItems.get(i).sourceId.equals(view.actionItem.sourceId)) {
                return i;
            }
        }
        return -1;
    }

    public static GalleryPageInfo getPageData(CListGalleryView view) {
        return view.pageData;
    }

    public static void setPageData(CListGalleryView view, GalleryPageInfo data) {
        view.pageData = data;
    }

    public static int getPage(CListGalleryView view) {
        return view.page;
    }

    public static void setPage(CListGalleryView view, int value) {
        view.page = value;
    }

    public static void nextPage(CListGalleryView view) {
        // This only moves the counter; it fetches nothing by itself.
        view.page++;
    }

    public static int getTotalPages(CListGalleryView view) {
        return view.totalPages;
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean value) {
        view.loading = value;
    }

    public static void setFirstLoad(CListGalleryView view, boolean value) {
        view.firstLoad = value;
    }

    public static boolean isRefresh(CListGalleryView view) {
        return view.refresh;
    }

    public static void setRefresh(CListGalleryView view, boolean value) {
        view.refresh = value;
    }
}
