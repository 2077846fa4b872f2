/*
 * Shows one module page of an item, either from a page handed in or by loading it on a background
 * thread. init wires the layout, the web view and the activity's callbacks, then either posts the
 * given page for display or calls reloadPage, which shows the progress dialog and runs loadTask on
 * a new thread. A loaded page is kept in the volatile pageData, and onPageLoaded posts a
 * ModulePageDataLoader to the main-thread handler to display it. Failures go through handleResult,
 * which offers the server's choices in a dialog. The static accessors expose the private state to
 * the helper objects that are given this view.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageCloseListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageWebViewClient;
import unnamed.ModulePageDataLoader;

/**
 * A module page of an item: the server's page for the item's module, shown as HTML in a web view
 * or as blocks (ModulePageLayout). It loads again when its page comes back.
 */
public class ModulePageView extends RelativeLayout {
    private BaseActivity activity;
    private int moduleId;
    private String pageParams = "";
    /**
     * Volatile so that a value stored by a background thread is seen by the main thread that
     * displays it.
     */
    private volatile ModulePage pageData;
    private volatile boolean loading;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread, whichever thread
     * posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * There is one task object for the view's lifetime, and each reload starts a new thread
     * running this same object.
     */
    private final Runnable loadTask = new ModulePageLoadTask(this);
    private View contentLayout;
    private ModulePageLayout renderer;
    private WebView webView;

    public ModulePageView(Context context) {
        super(context);
    }

    /** Shows the given page, or loads the item's page when none is given. */
    public void init(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        moduleId = item.moduleId;
        pageParams = item.actionParam;
        // Inflation must come before the findViewById calls below. The dialog must exist before
        // any reload, since reloadPage shows it at once.
        inflate(activity, R.layout.module_page, this);
        progressDialog = LoadingDialog.create(activity);
        contentLayout = findViewById(R.id.module_scroll);
        renderer = (ModulePageLayout) findViewById(R.id.module_blocks);
        webView = (WebView) findViewById(R.id.module_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        // The refresh listener is installed in both cases; only the item callback depends on
        // whether a page was given.
        activity.actionCallback = new ModulePageRefreshListener(this);
        // A given page is shown without a server round trip and gets a close listener. Otherwise
        // the page is fetched and a reload listener is installed.
        if (page != null) {
            activity.itemCallback = new ModulePageCloseListener(this);
            pageData = page;
            onPageLoaded(this);
        } else {
            activity.itemCallback = new ModulePageReloadListener(this);
            reloadPage(this);
        }
    }

    /** Offers a failed page's items, a reload (unless the server forbids it) and cancel. */
    public void handleResult(Context context, ApiResult2 status) {
        // Clears the loading flag and hides the progress dialog before the choice dialog appears.
        loading = false;
        progressDialog.dismiss();
        CharSequence[] choices = status.choices(context);
        // Copies the server's choices into an array one longer and puts Cancel last. With two
        // choices the items are choice0, choice1, Cancel, with Cancel at index 2.
        CharSequence[] items = java.util.Arrays.copyOf(choices, choices.length + 1);
        items[choices.length] = context.getString(R.string.cancel);
        // The listener is handed the status and the full items array, including the appended
        // Cancel entry.
        new AlertDialog.Builder(context).setTitle(status.message)
                .setItems(items, new ModulePageItemClickListener(this, status, context, items)).show();
    }

    /** Loads the page again from the server. */
    public static void reloadPage(ModulePageView view) {
        // The dialog is shown on the calling thread before the worker starts, so this must be
        // called on the main thread.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** The shown page's title becomes the activity's. */
    public static void refreshPage(ModulePageView view) {
        // A null page or an empty title leaves the activity's title unchanged.
        if (view.pageData != null && !view.pageData.title.equals("")) {
            view.activity.setTitle(view.pageData.title);
        }
    }

    /** Shows the loaded page on the main thread. */
    public static void onPageLoaded(ModulePageView view) {
        // Posting instead of running directly lets a background loader call this, while display
        // always happens on the main looper.
        view.handler.post(new ModulePageDataLoader(view));
    }

    /**
     * Static accessors over the private fields, for code that holds a reference to this view.
     */
    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static ProgressDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static ModulePage getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static void setPageData(ModulePageView view, ModulePage page) {
        view.pageData = page;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean value) {
        view.loading = value;
    }

    public static int getModuleId(ModulePageView view) {
        return view.moduleId;
    }

    public static String getPageParams(ModulePageView view) {
        return view.pageParams;
    }

    public static View getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static ModulePageLayout getModuleRenderer(ModulePageView view) {
        return view.renderer;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }
}
