/*
 * Runs the app's start: onCreate wires the start screen, the two grids and the web view, reads the
 * stored login string, starts a RegisterTask when there is none, asks for network location updates
 * and starts loadContent on a new thread. loadContent waits on the static latch, or for the
 * RegisterTask to finish, then fetches the app info and posts showHome to the main-thread handler
 * before asking for a notice. showHome copies the loaded data into MyApplication's static fields
 * and shows either the web home page or the item grid. The start screen fades 3000 ms later.
 * Static accessors give the listener and task classes this activity's private state.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionGroup;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.AppConfig;
import unnamed.AppData;
import unnamed.DownloadStartListener;
import unnamed.FadeOutTask2;
import unnamed.FocusTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HttpClient;
import unnamed.IconLoadTask2;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.JsonNode;
import unnamed.LoadErrorDialog;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.NotifyDialogTask;
import unnamed.RegisterTask;
import unnamed.Settings;
import unnamed.ToggleViewsTask;

/**
 * The home screen: shows the start screen, registers the device on its first start, loads the
 * app's data from the server and shows its items as a grid or as the web home page.
 */
public class main extends Activity {
    /**
     * True when a login string was stored at start; set in onCreate after refreshAccount has read
     * it.
     */
    public static boolean registered;
    /**
     * Static, so each onCreate replaces the handler shared by every instance and by getHandler's
     * callers.
     */
    private static Handler handler;
    /**
     * Static gate for loadContent: count 0 when already registered, 1 when a registration is
     * running.
     */
    private static CountDownLatch latch;

    public final ImageLoader imageLoader = new ImageLoader();
    private AppData data;
    /**
     * Set true before loadContent starts; cleared by the grid branch of showHome, by a failed
     * load, or through setLoading.
     */
    private boolean loading;
    /**
     * Null until setLocation is called.
     */
    private Location location;
    private LocationManager locationManager;
    private LocationUpdateListener locationListener;
    private Settings settings;
    private View loadingView;
    private GridView listView;
    private GridView groupView;
    private WebView webView;
    /**
     * Fades out the start screen; posted 3000 ms after showHome, at once on a failed load, and
     * removed in onDestroy.
     */
    private Runnable hideRunnable;
    private RegisterTask registerTask;
    /**
     * One Runnable per activity, handed out by getLoadTask so other classes can start the load
     * again.
     */
    private final Runnable loadTask = new Runnable() {
        public void run() {
            loadContent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        handler = new Handler(Looper.getMainLooper());
        settings = new Settings(this);
        hideRunnable = new FadeOutTask2(this);
        loadingView = findViewById(R.id.start_screen);
        loadingView.setOnTouchListener(new HideOnTouchListener(this));
        listView = (GridView) findViewById(R.id.home_grid);
        listView.setOnItemClickListener(new ItemClickListener(this));
        groupView = (GridView) findViewById(R.id.group_grid);
        groupView.setOnItemClickListener(new ItemClickListener(this));
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.home_web);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnTouchListener(new FocusTouchListener(this));

        // Must come before the next line, which tests the AppConfig.sessionKey that refreshAccount
        // sets.
        refreshAccount(this);
        registered = !AppConfig.sessionKey.equals("");
        // With count 0, loadContent's await returns true at once, so the registerTask it would
        // otherwise poll is never read while null.
        latch = new CountDownLatch(registered ? 0 : 1);
        if (!registered) {
            registerTask = new RegisterTask(this);
            registerTask.execute();
        }
        locationListener = new LocationUpdateListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Updates come at most every 60000 ms or 100 m; a RuntimeException here is only
            // logged, and the home screen loads without a location.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
                    locationListener);
        } catch (RuntimeException e) {
            ApiClient.log("ZhuiDebug", "no location: " + e);
        }
        loading = true;
        new Thread(loadTask).start();
    }

    @Override
    protected void onDestroy() {
        // Stops the location updates and cancels a pending fade so neither reaches a destroyed
        // activity.
        locationManager.removeUpdates(locationListener);
        handler.removeCallbacks(hideRunnable);
        super.onDestroy();
    }

    /**
     * Runs on a thread: waits while the device account is being registered, then fetches the home
     * data (without an account when the registration failed).
     */
    private void loadContent() {
        // Posted to the main thread because this method runs on its own thread and must not touch
        // views.
        handler.post(new ToggleViewsTask(this, "show"));
        try {
            // Each turn waits up to 50 ms and ends once the latch reaches 0 or the RegisterTask
            // reports FINISHED, so the load also goes ahead when that task ends without counting
            // the latch down.
            while (!latch.await(50, TimeUnit.MILLISECONDS)
                    && registerTask.getStatus() != AsyncTask.Status.FINISHED) {
                ApiClient.log("ZhuiDebug", "waiting for the registration");
            }
            // Yields the base URL with "/app/AppInfo." plus the extension, then "?" and the common
            // parameters.
            String url = AppConfig.getBaseUrl(this, "/app/AppInfo." + AppConfig.extension) + "?"
                    + AppConfig.getCommonParams(this);
            JsonNode node = HttpClient.request(this, url, 0, false, false);
            ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
            // A failed status becomes an exception carrying the server's message, so the catch
            // block shows it.
            if (!status.success) {
                throw new Exception(status.message);
            }
            // A final copy lets the Runnable capture it; showHome sets views and so must run on
            // the main thread.
            final AppData loaded = new AppData(node);
            handler.post(new Runnable() {
                public void run() {
                    showHome(loaded);
                }
            });
            // Runs after showHome has been posted, so an exception here also reaches the catch
            // block and shows the error dialog over the loaded home.
            checkNotice();
        } catch (Exception e) {
            // Posted in this order to the main thread: hide the loading views, fade the start
            // screen at once, then show the error dialog.
            loading = false;
            handler.post(new ToggleViewsTask(this, "hide"));
            handler.post(hideRunnable);
            handler.post(new LoadErrorDialog(this, e));
        }
    }

    /** Asks the server for a notice newer than the last one kept as seen. */
    private void checkNotice() throws Exception {
        String url = AppConfig.getBaseUrl(this, "/utility/Notify." + AppConfig.extension)
                + "?LastID=" + settings.get("NotifyLastID") + AppConfig.getCommonParams(this);
        // LastID sends the ID kept under the NotifyLastID setting.
        JsonNode notice = HttpClient.request(this, url, 0, false, false);
        // A dialog is posted only when HasNew is set; it gets the notice's URL, message, ID and
        // check date.
        if (notice.getBoolean("HasNew")) {
            handler.post(new NotifyDialogTask(this, notice.getString("Url"), notice.getString("Message"),
                    notice.getString("ID"), notice.getString("CheckDate")));
        }
    }

    private void showHome(AppData loaded) {
        // Kept for getData.
        data = loaded;
        // Copied into MyApplication's static fields for the app's other screens to read.
        MyApplication.layoutType = loaded.layoutType;
        MyApplication.isLoggedIn = loaded.loggedIn;
        MyApplication.messageCount = loaded.messageCount;
        MyApplication.policyUrl = loaded.policyUrl;
        MyApplication.helpUrl = loaded.helpUrl;
        MyApplication.hideAccount = loaded.hideAccount;
        MyApplication.groups = loaded.groups;
        // Titles keep the order of loaded.groups, so grid position n shows group n.
        ArrayList<String> titles = new ArrayList<String>();
        for (ActionGroup group : loaded.groups) {
            titles.add(group.title);
        }
        groupView.setAdapter(new ArrayAdapter<String>(this, R.layout.group_item, titles));
        // A non-empty homeUrl shows the web page; this branch leaves loading true and the progress
        // views as they are.
        if (!loaded.homeUrl.equals("")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBlockNetworkImage(true);
            webView.loadUrl(AppConfig.getBaseUrl(this, loaded.homeUrl) + "?"
                    + AppConfig.getCommonParams(this));
        } else {
            // Without a home URL the item grid shows, the progress views go away, and loading ends
            // here.
            listView.setAdapter(new ItemAdapter(this, this, loaded.items));
            listView.setVisibility(View.VISIBLE);
            findViewById(R.id.home_progress).setVisibility(View.GONE);
            findViewById(R.id.loading_text).setVisibility(View.GONE);
            findViewById(R.id.home_title).setVisibility(View.VISIBLE);
            groupView.setVisibility(View.VISIBLE);
            setReady(true);
            loading = false;
        }
        // The start image is fetched only when the start screen names one.
        if (!loaded.startScreen.imageUrl.equals("")) {
            new IconLoadTask2(this, this, (ImageView) findViewById(R.id.start_image), loaded.items)
                    .execute(ApiClient.getImageUrl(this, loaded.startScreen.imageUrl, 0, 0));
        }
        // Runs in both branches, so the start screen fades 3000 ms after the data arrives.
        handler.postDelayed(hideRunnable, 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back asks first: OK finishes every activity through MyApplication, and Cancel only
        // closes the dialog; returning true consumes the key.
        new AlertDialog.Builder(this).setTitle(R.string.exit_title).setMessage(R.string.exit_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.instance.finishAllActivities();
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
        return true;
    }

    /** Takes the kept login string of this device's account. */
    public static void refreshAccount(Context context) {
        // The private "login" preferences; a missing "loginstr" yields "", which onCreate reads as
        // not registered.
        SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        AppConfig.sessionKey = preferences.getString("loginstr", "");
    }

    /**
     * These static accessors take the activity as an argument and give other classes its private
     * fields.
     */
    public static AppData getData(main activity) {
        return activity.data;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static Runnable getHideRunnable(main activity) {
        return activity.hideRunnable;
    }

    public static View getLoadingView(main activity) {
        return activity.loadingView;
    }

    public static GridView getListView(main activity) {
        return activity.listView;
    }

    public static Runnable getLoadTask(main activity) {
        return activity.loadTask;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static void setLocation(main activity, Location location) {
        activity.location = location;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static Settings getSettings(main activity) {
        return activity.settings;
    }

    public static boolean isContentLoading(main activity) {
        return activity.loading;
    }

    public static void setLoading(main activity, boolean value) {
        activity.loading = value;
    }

    /**
     * Ignores its argument and reads the flag showHome copied into MyApplication.
     */
    public static boolean isLoggedIn(main activity) {
        return MyApplication.isLoggedIn;
    }

    /**
     * Passes the value to MyApplication along with its instance.
     */
    public static void setReady(boolean value) {
        MyApplication.setReady(MyApplication.instance, value);
    }
}
