/*
 * Shows a paged comment list and lets the user post comments and replies. The constructor wires
 * the list, filter, refresh and send controls, registers a result callback on the activity, and
 * starts loading page one on a worker thread. Further pages load when the last row scrolls into
 * view; refresh and the filter restart from page one. The loading, refreshing, paging, filter and
 * reply state sits in private fields. Helper runnables and tasks read and change that state
 * through the static accessors at the end. They post their UI changes through uiHandler.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.CommentListAdapter;
import unnamed.CommentListAppendRunnable;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentPostTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentResultListener;
import unnamed.CommentRetryTask;
import unnamed.DismissDialogClickListener2;

/**
 * A page of comments: the list, loaded a page at a time as it is scrolled, a filter that shows
 * only one's own comments, and an input that posts a comment or a reply. Type 222 is the list of
 * an item's comments, with their approvals; other types list a shop's comments.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener,
        AbsListView.OnScrollListener, DialogInterface.OnClickListener {
    /** The type of a shop's comment list. */
    public static final int TYPE_COMMENTS = 221;
    /** The type of an item's comment list. */
    public static final int TYPE_ITEM_COMMENTS = 222;

    /** The list, which knows when its last page has come. */
    public static final class CommentListView extends ListView {
        /**
         * While true, onScroll starts no further page loads, however far the list is scrolled.
         */
        public boolean allLoaded;

        public CommentListView(Context context) {
            super(context);
        }
    }

    private final BaseActivity activity;
    private final ActionItem actionItem;
    /** The item's own parameters, without a filter. */
    private final String baseParams;
    /** Handed to the adapter; the list reports its scrolling to this view itself. */
    private final AdapterConfig adapterConfig = new AdapterConfig(null);
    /**
     * Rows loaded so far, shared with the helper runnables through getCommentList. It is
     * raw-typed, so element types are not checked.
     */
    private final ArrayList commentList = new ArrayList();
    private final CommentListView listView;
    private final EditText commentInput;
    private final ImageView filterIcon;
    private final ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread even when posted
     * from a load thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private CommentListAdapter commentAdapter;
    private CommentPage commentPage;
    /**
     * Pages are numbered from 1. onScroll increments this before loading, and startRefresh sets it
     * back to 1.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * Guards against overlapping page loads. onScroll sets it, and only setLoading(view, false)
     * clears it.
     */
    private boolean loading;
    /**
     * Set by startRefresh and cleared whenever setLoading(view, false) ends a load. Other code
     * reads it through isRefreshing.
     */
    private boolean refreshing;
    private boolean selfOnly;
    /**
     * Reply state: the prefix and the ids of the comment and user being answered. Helper code sets
     * and reads these through the accessors below.
     */
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    public WeShopCommentListView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_comment_list, this);
        this.activity = activity;
        actionItem = item;
        baseParams = item.actionParam;
        // The list is created in code and added to a frame of the layout, so it can be the
        // CommentListView subclass that carries allLoaded.
        listView = new CommentListView(activity);
        ((ViewGroup) findViewById(R.id.comment_list_frame)).addView(listView);
        listView.setOnScrollListener(this);
        commentInput = (EditText) findViewById(R.id.comment_input);
        filterIcon = (ImageView) findViewById(R.id.comment_filter);
        filterIcon.setOnClickListener(this);
        findViewById(R.id.comment_refresh).setOnClickListener(this);
        findViewById(R.id.comment_send).setOnClickListener(this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.comment_wait));
        // The activity's result callback now points at this view. The first load starts only after
        // every field above is assigned, because the runnable reads them through the accessors.
        activity.resultCallback = new CommentResultListener(this);
        new Thread(new CommentListLoadRunnable(this)).start();
    }

    /** The filter loads the other filter's first page; send posts the input unless it is empty. */
    public void onClick(View view) {
        // The filter shows a progress dialog and loads on a worker thread. Refresh is posted to
        // the UI thread. Any other view reaching here is treated as send.
        if (view == filterIcon) {
            progressDialog.show();
            new Thread(new CommentLoadTask(this)).start();
        } else if (view.getId() == R.id.comment_refresh) {
            uiHandler.post(new CommentRefreshTask(this));
        } else if (commentInput.getText().toString().trim().length() > 0) {
            new Thread(new CommentPostTask(this)).start();
        }
    }

    /** The retry button of a failed load's message. */
    public void onClick(DialogInterface dialog, int which) {
        // Both buttons of a retry message route here: showMessage passes this view as the positive
        // listener. The retry itself runs on the UI thread.
        uiHandler.post(new CommentRetryTask(this));
    }

    /** The next page loads when the last row shows. */
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Worked case: first=10, visible=5, total=15 gives 15 >= 15, so page currentPage+1 loads.
        // total>0 keeps the initial empty layout from triggering a load before page one arrives.
        if (total > 0 && first + visible >= total && !loading && !listView.allLoaded) {
            // Set before the thread starts, so the repeated onScroll calls that follow during the
            // same fling see it and start no second load.
            loading = true;
            currentPage++;
            new Thread(new CommentListLoadRunnable(this)).start();
        }
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /**
     * The static accessors from here on give helper classes direct access to private fields. They
     * do no checks and no thread handoff.
     */
    public static ActionItem getActionItem(WeShopCommentListView view) {
        return view.actionItem;
    }

    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static AdapterConfig getAdapterConfig(WeShopCommentListView view) {
        return view.adapterConfig;
    }

    public static String getBaseParams(WeShopCommentListView view) {
        return view.baseParams;
    }

    public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static ArrayList getCommentList(WeShopCommentListView view) {
        return view.commentList;
    }

    public static CommentListView getCommentListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static CommentPage getCommentPage(WeShopCommentListView view) {
        return view.commentPage;
    }

    public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
        view.commentPage = page;
    }

    public static int getCurrentPage(WeShopCommentListView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopCommentListView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int count) {
        view.pageCount = count;
    }

    public static ImageView getFilterIcon(WeShopCommentListView view) {
        return view.filterIcon;
    }

    public static InputMethodManager getInputManager(WeShopCommentListView view) {
        // Looked up on every call rather than cached.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ProgressDialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(WeShopCommentListView view) {
        return view.uiHandler;
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long id) {
        view.replyUserId = id;
    }

    public static boolean isSelfOnly(WeShopCommentListView view) {
        return view.selfOnly;
    }

    public static void setSelfOnly(WeShopCommentListView view, boolean value) {
        view.selfOnly = value;
    }

    public static boolean isRefreshing(WeShopCommentListView view) {
        return view.refreshing;
    }

    /** A load that ends also ends the refresh it was. */
    public static void setLoading(WeShopCommentListView view, boolean value) {
        // Ending a load always ends any refresh too. Starting a load leaves refreshing as it was.
        view.loading = value;
        if (!value) {
            view.refreshing = false;
        }
    }

    /** Loads the first page again in place of the pages shown. */
    public static void startRefresh(WeShopCommentListView view) {
        // refreshing is raised before the thread starts, so the load it runs sees the refresh flag
        // already set.
        view.refreshing = true;
        view.currentPage = 1;
        new Thread(new CommentListLoadRunnable(view)).start();
    }

    /** Reloads the first page after a page that this one started has changed the comments. */
    public static void reloadAfterResult(WeShopCommentListView view) {
        new Thread(new CommentListRefreshRunnable(view)).start();
    }

    /** Shows the page that has come. */
    public static void updateList(WeShopCommentListView view) {
        // Appending is always posted to the UI thread, so this may be called from the load thread.
        view.uiHandler.post(new CommentListAppendRunnable(view));
    }

    /** A message with a button that loads the list again. */
    public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
        // The positive button is this view, whose DialogInterface onClick posts a retry. The
        // negative button only passes the view to a dismiss listener.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.retry, view)
                .setNegativeButton(R.string.cancel, new DismissDialogClickListener2(view)).show();
    }

    /**
     * Unlike showMessage, this offers no retry, only a single dismiss button.
     */
    public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogClickListener2(view)).show();
    }
}
