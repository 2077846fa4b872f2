/*
 * Shop home page with a goods list and a search box. The constructor wires the search box's
 * action, click and focus listeners and the touch listeners of the list and the panel, then posts
 * a RefreshViewTask for the first load. searchItems resets the page and the collected goods only
 * when newSearch is set, shows the loading dialog and runs SearchItemsTask on a worker thread. The
 * helper classes reach the paging, the goods lists, the flags and the views through the static
 * accessors. When the window becomes visible again after being hidden, a ShopHomeRefresher is
 * posted, but only once an adapter exists.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener5;
import unnamed.LayoutParamsApplier;
import unnamed.LayoutParamsUpdater;
import unnamed.LoadingDialog;
import unnamed.RefreshViewTask;
import unnamed.SearchBoxMotionListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchBoxTouchResetListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsTask;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefresher;
import unnamed.ShopItem;
import unnamed.ShopItemPair;
import unnamed.ShowKeyboardTask;
import unnamed.TouchInterceptor;

/**
 * A shop's home: its goods two to a row, and a search box that widens while the user types and
 * searches the shop's goods by keyword.
 */
public class WeShopShopHomeView extends RelativeLayout {
    /** The panel under the search box while it is edited. */
    public static class Panel extends LinearLayout {
        public Panel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void expand() {
            // VISIBLE shows the panel; collapse uses GONE, so a closed panel also takes no layout
            // space.
            setVisibility(VISIBLE);
        }

        public void collapse() {
            setVisibility(GONE);
        }
    }

    /** The list of goods rows; loadedAll is true once the last page has come. */
    public static class GoodsListView extends ListView {
        public boolean loadedAll;

        public GoodsListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditText searchInput;
    private final Panel panel;
    private final GoodsListView listView;
    private final LoadingDialog loadingDialog;
    /**
     * Used only from onInterceptTouchEvent, and only while editing.
     */
    private final TouchInterceptor touchInterceptor = new SearchBoxMotionListener(this);
    private ShopHomeAdapter itemAdapter;
    /**
     * allItems collects every page loaded since the last reset; displayItems is replaced as a
     * whole through setDisplayItems.
     */
    private final ArrayList allItems = new ArrayList();
    private ArrayList displayItems = new ArrayList();
    private boolean editing;
    private boolean newSearch;
    private boolean showAll;
    private boolean hidden;
    private long categoryId;
    private String keywords = "";
    /**
     * Pages count from 1; refresh and a new search set it back to 1.
     */
    private int currentPage = 1;
    private int pageCount;

    public WeShopShopHomeView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        actionItem = item;
        inflate(activity, R.layout.weshop_shophome, this);
        searchInput = (EditText) findViewById(R.id.shophome_search);
        panel = (Panel) findViewById(R.id.shophome_panel);
        listView = (GoodsListView) findViewById(R.id.shophome_list);
        loadingDialog = LoadingDialog.create(activity);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                startEditing();
            }
        });
        searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus gained without a click also starts editing; the editing flag stops a
                // second start when click and focus both fire.
                if (hasFocus && !editing) {
                    startEditing();
                } else if (!hasFocus && searchInput.getText().toString().trim().equals("")) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
                    params.width = LayoutParams.WRAP_CONTENT;
                    // The new width is applied by a posted task, after the current focus event is
                    // done.
                    handler.post(new LayoutParamsUpdater(WeShopShopHomeView.this, params));
                }
            }
        });
        listView.setOnTouchListener(new SearchBoxTouchListener(this));
        panel.setOnTouchListener(new SearchBoxTouchResetListener(this));
        handler.post(new RefreshViewTask(this));
    }

    /** The page shown again (back from a goods item) shows the goods as they are now. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE marks the page hidden.
        if (visibility != VISIBLE) {
            hidden = true;
        } else if (hidden && itemAdapter != null) {
            hidden = false;
            handler.post(new ShopHomeRefresher(this));
        }
    }

    /** Widens the search box, opens the panel and brings up the keyboard. */
    private void startEditing() {
        editing = true;
        panel.expand();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        // The widening is applied by a posted task, like the narrowing in the focus listener.
        handler.post(new LayoutParamsApplier(this, params));
        // In touch mode requestFocus fails unless the view is focusable in touch mode, so this
        // must come first.
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        // A new Timer runs the keyboard task 200 ms later on its own background thread, not on the
        // UI thread.
        new Timer().schedule(new ShowKeyboardTask(this), 200);
    }

    /** A touch anywhere on the page while the search box is edited ends a blank search. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (editing && event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press while editing reaches the interceptor; moves and releases are ignored.
            touchInterceptor.onInterceptTouch(event);
        }
        // Always false, so the children still receive every touch event.
        return false;
    }

    /** Searches the shop's goods: a new search starts again at the first page. */
    public void searchItems(long categoryId, String tag, String keywords) {
        // Without newSearch the page number and the goods collected so far are kept.
        if (newSearch) {
            currentPage = 1;
            allItems.clear();
        }
        // The dialog is shown on the calling thread, so this must be called on the UI thread.
        loadingDialog.show();
        new Thread(new SearchItemsTask(this, categoryId, tag, keywords)).start();
    }

    /** Loads the goods again from the first page. */
    public static void refresh(WeShopShopHomeView view) {
        view.currentPage = 1;
        view.allItems.clear();
        // Unlike searchItems, this always clears, sets showAll and searches again with the stored
        // category and keywords and an empty tag.
        view.showAll = true;
        view.searchItems(view.categoryId, "", view.keywords);
    }

    /** The goods two to a row; an odd last one has no right half. */
    public static ArrayList buildDisplayItems(WeShopShopHomeView view, List items) {
        ArrayList pairs = new ArrayList();
        // Example: five goods give pairs (0,1), (2,3) and (4,null), three rows; an empty list
        // gives no rows.
        for (int i = 0; i < items.size(); i += 2) {
            ShopItemPair pair = new ShopItemPair(view);
            pair.first = (ShopItem) items.get(i);
            // Elements are cast to ShopItem, so the list must hold only ShopItem objects.
            pair.second = i + 1 < items.size() ? (ShopItem) items.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogListener5(view)).show();
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view) {
        return view.actionItem;
    }

    public static Handler getHandler(WeShopShopHomeView view) {
        return view.handler;
    }

    public static EditText getSearchInput(WeShopShopHomeView view) {
        return view.searchInput;
    }

    public static Panel getPanel(WeShopShopHomeView view) {
        return view.panel;
    }

    public static GoodsListView getListView(WeShopShopHomeView view) {
        return view.listView;
    }

    public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
        return view.loadingDialog;
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        // The screen width is read from the activity on every call.
        return view.activity.screenWidth;
    }

    public static ShopHomeAdapter getItemAdapter(WeShopShopHomeView view) {
        return view.itemAdapter;
    }

    public static void setItemAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
        view.itemAdapter = adapter;
    }

    public static ArrayList getAllItems(WeShopShopHomeView view) {
        return view.allItems;
    }

    public static ArrayList getDisplayItems(WeShopShopHomeView view) {
        return view.displayItems;
    }

    public static void setDisplayItems(WeShopShopHomeView view, ArrayList items) {
        view.displayItems = items;
    }

    public static boolean isShowAll(WeShopShopHomeView view) {
        return view.showAll;
    }

    public static void setShowAll(WeShopShopHomeView view, boolean value) {
        view.showAll = value;
    }

    public static boolean isNewSearch(WeShopShopHomeView view) {
        return view.newSearch;
    }

    public static void setNewSearch(WeShopShopHomeView view, boolean value) {
        view.newSearch = value;
    }

    public static void setEditing(WeShopShopHomeView view, boolean value) {
        view.editing = value;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static void setCategoryId(WeShopShopHomeView view, long id) {
        view.categoryId = id;
    }

    public static String getKeywords(WeShopShopHomeView view) {
        return view.keywords;
    }

    public static void setKeywords(WeShopShopHomeView view, String keywords) {
        view.keywords = keywords;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopShopHomeView view, int count) {
        view.pageCount = count;
    }
}
