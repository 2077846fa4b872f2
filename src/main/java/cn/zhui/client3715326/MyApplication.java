/*
 * Application object holding state that every page shares through static fields. onCreate stores
 * the instance, posts AppInitTask to the main looper, starts the map manager, and registers
 * lifecycle callbacks. Those callbacks track every created activity for finishAllActivities and
 * record the last resumed one as currentActivity.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.AppInitTask;
import unnamed.GeneralNetworkListener;

/**
 * The application: what every page shares, and the list of open pages.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; it stays null before the application has been created.
     */
    public static MyApplication instance;
    public static boolean isLoggedIn;
    public static int layoutType;
    public static int messageCount;
    /** The pieces in the user's cart, and whether the shop's settings have come. */
    public static int cartCount;
    public static boolean shopConfigLoaded;
    /** The page the user sees, for dialogs that have no page of their own. */
    public static Activity currentActivity;
    /** Addresses of the user agreement and of the help, from the app's data. */
    public static String policyUrl;
    public static String helpUrl;
    /** Whether the app hides accounts (its options list has no log out), from the app's data. */
    public static boolean hideAccount;
    /** The groups of the app's data, which links open as the home's groups. */
    public static ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();

    /** True once the home screen has loaded. */
    private boolean ready;
    /**
     * Activities are added on creation and removed on destruction, so the list holds the pages
     * that have not yet been destroyed.
     */
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Posted rather than called, so the init task runs on the main thread after onCreate has
        // returned.
        new Handler(Looper.getMainLooper()).post(new AppInitTask(this));
        // The map manager is initialised with the key from the map_key string and a
        // GeneralNetworkListener.
        new BMapManager(this).init(getString(R.string.map_key), new GeneralNetworkListener());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                activities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                // Updated on every resume and never cleared, so after the last page closes it
                // still points to that page.
                currentActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /**
     * Static setter on the given instance; the flag starts out false.
     */
    public static void setReady(MyApplication app, boolean value) {
        app.ready = value;
    }

    public static boolean isReady() {
        // Returns false both before the instance exists and while ready is still unset.
        return instance != null && instance.ready;
    }

    public void finishAllActivities() {
        // Loops over a copy, so removals made by the destroy callback cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
