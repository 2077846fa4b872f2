/*
 * Shows an item's map list: it loads the places on a background thread, then on the main thread
 * either reports an error or stores the data and runs `MapSetupTask`. The constructor also sets up
 * the location overlay and the location client with its listener and locate button. It replaces
 * the activity's resume, pause, restore, save-state and destroy hooks with this view's listeners.
 * The map view and popup are static, so each new instance replaces them for every caller of
 * `getMapView`, `getPopupView` and `getController`. The static accessors let the helper classes
 * for markers, taps and location share the overlay, tapped index and locating flag.
 */
package cn.zhui.client3715326.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListMapPauseHandler;
import unnamed.CListMapRestoreHandler;
import unnamed.LocateClickListener;
import unnamed.LocationReceiver;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapPageData;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;

/**
 * A map list on the Baidu map: the list's places as markers, a popup with a place's title, and a
 * button that follows the device's position. One map view serves the app at a time.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static, and overwritten by every constructor: it always holds the most recently built map,
     * whichever instance asks for it.
     */
    private static MapView mapView;
    private static View popupView;

    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The markers' items, kept here so the helper classes can fill and read them.
     */
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * A single instance kept for the view's lifetime and exposed through `getLocationData`.
     */
    private final LocationData locationData = new LocationData();
    private final LocationClient locationClient;
    private final MyLocationOverlay locationOverlay;
    private final View locateButton;
    private MapPageData mapData;
    private MapItemOverlay overlay;
    private boolean locating;
    /**
     * -1 means no marker is tapped.
     */
    private int tappedIndex = -1;

    public CListMapView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.clist_map, this);
        mapView = new MapView(activity);
        ((FrameLayout) findViewById(R.id.map_container)).addView(mapView);
        locationOverlay = new MyLocationOverlay(mapView);
        // The location overlay is added when the view is built, before any places have loaded.
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        // The constructor only registers the listener; it does not start the client.
        locationClient.registerLocationListener(new LocationReceiver(this));
        locateButton = findViewById(R.id.map_locate);
        locateButton.setOnClickListener(new LocateClickListener(this));
        // These hooks on the activity are overwritten, so only the last map view built receives
        // them.
        activity.actionCallback = new MapResumeListener(this);
        activity.pauseHandler = new CListMapPauseHandler(this);
        activity.restoreHandler = new CListMapRestoreHandler(this);
        activity.saveStateCallback = new MapSaveStateListener(this);
        activity.destroyable = new MapDestroyListener(this);
        // The network load runs off the main thread; its results come back through `handler`.
        new Thread(new Runnable() {
            public void run() {
                load(item);
            }
        }).start();
    }

    /** Runs on a thread: loads the places, then sets the map up with them. */
    private void load(ActionItem item) {
        try {
            // This call blocks the load's thread. Any exception it throws leads to the generic
            // network error below.
            final MapPageData data = ApiClient.getMapList(activity, item);
            handler.post(new Runnable() {
                public void run() {
                    // A failed status shows its message and leaves `mapData` as it was, which is
                    // null on a first load.
                    if (!data.status.success) {
                        ActionLauncher.showError(activity, data.status.message, data.status);
                        return;
                    }
                    mapData = data;
                    // With no places, `mapData` is still stored but the map is not set up.
                    if (data.poiItems.size() > 0) {
                        new MapSetupTask(CListMapView.this).run();
                    }
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                public void run() {
                    // The exception's own message is not shown; the user sees the app's network
                    // error string.
                    ActionLauncher.showError(activity, activity.getString(R.string.error_network), null);
                }
            });
        }
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }

    public static MapController getController(CListMapView view) {
        // The view argument is not used; this returns the controller of the static, most recently
        // built map.
        return mapView.getController();
    }

    public static MapPageData getMapData(CListMapView view) {
        return view.mapData;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static MapItemOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, MapItemOverlay overlay) {
        view.overlay = overlay;
    }

    public static int getTappedIndex(CListMapView view) {
        return view.tappedIndex;
    }

    public static void setTappedIndex(CListMapView view, int index) {
        view.tappedIndex = index;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating) {
        view.locating = locating;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    /** Asks the location client for GPS fixes in Baidu's coordinates. */
    public static void applyLocationOption(CListMapView view) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        view.locationClient.setLocOption(option);
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static View getLocateButton(CListMapView view) {
        return view.locateButton;
    }
}
