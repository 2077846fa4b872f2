/*
 * Shows an item's server content as HTML in a web view and keeps its own back and forward history.
 * init wires the buttons, callbacks and menu updater, then either shows a given state or runs
 * ContentLoadTask on a new thread. show appends each loaded page's HTML to webcontent, records a
 * history entry and posts LoadDataTask2 to render it. back, forward and open move entries between
 * the two stacks, loading web entries straight into the web view and fetching others again from
 * the server. getHtml wraps the content with the stored text size and image setting, and
 * reloadMenu rebuilds the options menu from the same preferences.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ApiResult2;
import unnamed.BackButtonListener;
import unnamed.CloseMenuListener;
import unnamed.ContentDownloadListener;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadTask;
import unnamed.ContentShowMenuUpdater;
import unnamed.ContentTouchListener;
import unnamed.ContentTouchListener2;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.ForwardButtonListener;
import unnamed.HistoryEntry;
import unnamed.LoadDataTask2;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.PageState;
import unnamed.RefreshButtonListener;
import unnamed.ReloadCallback;
import unnamed.ShareButtonListener;
import unnamed.ShowImgMenuListener;
import unnamed.TextSizeMenuListener;

/**
 * A content page of an item: the server's content for the item, shown in a web view with back,
 * forward, refresh and share buttons and a menu of display settings. A touch on the page hides
 * the buttons and shows a small back button and menu button, which brings them back.
 */
public class ContentShowView extends RelativeLayout {
    public BaseActivity context;
    public ActionItem item;
    public PageState contentshowInfo;
    /**
     * The top of historyback is the page on screen; historyforward holds the pages left by back,
     * newest on top.
     */
    public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public final Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable loadContent = new ContentLoadTask(this);
    /**
     * Volatile since showActionDialog writes it on the loading thread while the main thread also
     * reaches it.
     */
    public volatile boolean loading;
    public boolean NightMode;
    public boolean IsOrgURL;
    public boolean canscroll;
    public boolean moved;
    public int screenwidth;
    public int screenHeight;
    /**
     * Page of the content being loaded; 1 restarts webcontent in show, and higher pages append to
     * it.
     */
    public int CurrentPage = 1;
    public int webviewtool_y;
    public float x1;
    public float x2;
    /**
     * The HTML of all pages since the last page 1, later wrapped by getHtml.
     */
    public StringBuilder webcontent = new StringBuilder();
    public SharedPreferences preferences;
    public String url = "";
    public String NavID = "";
    public String Refresh = "0";
    public String OrgURL = "";
    public String webUrl;
    public ProgressDialog progressDialog;
    public Menu mMenu;
    public Dialog dialog;
    public View toolbar;
    public View menu;
    public View goback;
    public ImageView forward;
    public WebView webView;

    public ContentShowView(Context context) {
        super(context);
    }

    /** Shows the given page, or loads the item's page when none is given. */
    public void init(BaseActivity activity, ActionItem item, PageState state) {
        context = activity;
        this.item = item;
        inflate(activity, R.layout.content_show, this);
        preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width less a 40-pixel margin: 1080 becomes 1040; only a width of exactly 40 falls
        // back to 280.
        screenwidth = metrics.widthPixels - 40 == 0 ? 280 : metrics.widthPixels - 40;
        screenHeight = metrics.heightPixels;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        webView = (WebView) findViewById(R.id.content_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new ContentTouchListener(this, item));
        toolbar = findViewById(R.id.content_toolbar);
        menu = findViewById(R.id.content_menu);
        goback = findViewById(R.id.content_goback);
        forward = (ImageView) findViewById(R.id.content_forward);
        findViewById(R.id.content_back).setOnClickListener(new BackButtonListener(this));
        forward.setOnClickListener(new ForwardButtonListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshButtonListener(this));
        goback.setOnTouchListener(new ContentTouchListener2(this));
        // The small menu button brings the full toolbar back and hides itself and the small back
        // button.
        menu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                toolbar.setVisibility(VISIBLE);
                menu.setVisibility(GONE);
                goback.setVisibility(GONE);
            }
        });
        activity.menuUpdater = new ContentShowMenuUpdater(this);
        activity.actionCallback = new ContentLoadCallback(this);
        activity.itemCallback = new ReloadCallback(this);
        // A given state is shown without a request; otherwise the page loads on a new thread
        // behind the progress dialog.
        if (state != null) {
            show(state);
        } else {
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }

    /** Shows a loaded page: its content, title, links and share button. */
    public void show(PageState state) {
        contentshowInfo = state;
        // Page 1 starts the buffer over; a later page adds its HTML after what is there, so the
        // pages build one long document.
        if (CurrentPage == 1) {
            webcontent = new StringBuilder();
        }
        webcontent.append(state.html);
        OrgURL = state.orgUrl;
        // An empty original address becomes null, so webUrl is null exactly when there is no
        // address to open.
        webUrl = OrgURL.equals("") ? null : OrgURL;
        // A new entry goes on only when the stack is empty, the top is a web entry or the top has
        // another address, so reloading or paging the same url adds no duplicate.
        if (historyback.isEmpty() || historyback.peek().web || !historyback.peek().url.equals(url)) {
            historyback.push(new HistoryEntry(url, true, false));
        }
        webView.setWebViewClient(new ContentWebViewClient(this, state));
        findViewById(R.id.content_share).setOnClickListener(new ShareButtonListener(this, item, state));
        context.updateContentInfo(state);
        mHandler.post(new LoadDataTask2(this));
    }

    /** The content in the kept text size, night mode and with or without images. */
    public String getHtml() {
        // The stored text-size style maps to a pixel size: Small, the default, gives 14px, Medium
        // 18px, anything else 22px.
        int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        String font = size == android.R.style.TextAppearance_Small ? "14px"
                : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
        // NightMode adds a black background and grey text; a stored ShowImg of 0 hides every
        // image, while the default 1 leaves them.
        return "<html><head><style>body{font-size:" + font + (NightMode ? ";background:#000;color:#999" : "")
                + "}" + (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>"
                + webcontent + "</body></html>";
    }

    /** Goes back to the page before this one. */
    public void back() {
        // Moves the current page to the forward stack and opens the one now on top; historyback
        // needs at least two entries, or pop or peek throws EmptyStackException.
        historyforward.push(historyback.pop());
        open(historyback.peek());
    }

    /** Goes forward to the page left by back, or to the web view's next page. */
    public void forward() {
        if (!historyforward.isEmpty()) {
            // The entry is copied onto the back stack before it is popped, so it becomes the page
            // on screen as open shows it.
            historyback.push(historyforward.peek());
            open(historyforward.pop());
        } else if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void open(HistoryEntry entry) {
        // Web entries load straight into the web view; others set url and fetch page 1 from the
        // server again.
        if (entry.web) {
            IsOrgURL = false;
            webView.loadUrl(entry.url);
        } else {
            url = entry.url;
            CurrentPage = 1;
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }

    /** Loads the page again, fresh from the server. */
    public void refresh() {
        // Marks the load as a refresh and restarts at page 1, so show drops the content built up
        // so far.
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Offers a failed page's items and a reload; runs on the loading thread. */
    public void showActionDialog(Context activity, ApiResult2 status) {
        loading = false;
        CharSequence[] items = status.choices(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new ActionItemClickListener(this, status, activity, items));
        // The builder is made on the loading thread but shown through mHandler, since a dialog has
        // to be shown on the main thread.
        mHandler.post(new DialogShowRunnable(this, builder));
    }

    /** The page's menu: text size, night mode, optimising, images, browser (with an address), close. */
    public void reloadMenu(boolean hasOrgUrl) {
        // Cleared first so repeated calls don't pile items up; mMenu must be set before this runs.
        // Each label follows the stored value, with defaults of false for NightMode, 0 for
        // NoOptimize and 1 for ShowImg.
        mMenu.clear();
        mMenu.add(R.string.set_txt_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        mMenu.add(preferences.getBoolean("NightMode", false) ? R.string.night_mode_open : R.string.night_mode_close)
                .setOnMenuItemClickListener(new NightModeMenuListener(this));
        mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.no_optimize_open : R.string.no_optimize_close)
                .setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
        mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.show_img_open : R.string.show_img_close)
                .setOnMenuItemClickListener(new ShowImgMenuListener(this));
        if (hasOrgUrl) {
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
        }
        mMenu.add(R.string.close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
    }
}
