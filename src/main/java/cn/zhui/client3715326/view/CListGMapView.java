/*
 * Shows a list's places as markers on a Google map. onCreate reads the item from the intent, adds
 * a MapView and forwards the activity's lifecycle calls to it; the LocationClient connects in
 * onStart and disconnects in onStop. Controller.reload fetches the places on a thread and posts
 * the result to the main thread, where refresh redraws the markers. The locate button's listener
 * uses the static accessors for the map, the client and the locating flag.
 */
package cn.zhui.client3715326.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FinishClickListener2;
import unnamed.GMapLocateClickListener;
import unnamed.MapItem;
import unnamed.MapPageData;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.PoiItem;
import unnamed.ReloadClickListener;
import unnamed.TouchRefreshListener;

/**
 * A map list on Google's map: the list's places as markers with their info windows, a reload, and
 * a button that shows the device's position.
 */
public class CListGMapView extends Activity {
    /**
     * Main-thread handler that the Controller's fetch thread posts to.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Public so the reload and touch listeners can reach it.
     */
    public final Controller mapController = new Controller();
    private ActionItem item;
    private MapView mapView;
    private GoogleMap map;
    private LocationClient locationClient;
    private View locateButton;
    private boolean locating;
    /**
     * Null until the first successful load, so refresh does nothing before then.
     */
    private MapPageData mapData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clist_gmap);
        // The item must come in the intent as a Serializable extra under BaseActivity.EXTRA_ITEM.
        item = (ActionItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        ((TextView) findViewById(R.id.gmap_title)).setText(item.title);
        mapView = new MapView(this);
        ((FrameLayout) findViewById(R.id.gmap_container)).addView(mapView);
        // MapView needs the activity's lifecycle calls forwarded; onCreate comes before getMap.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        mapView.setOnTouchListener(new TouchRefreshListener(this));
        locationClient = new LocationClient(this);
        locateButton = findViewById(R.id.gmap_locate);
        locateButton.setOnClickListener(new GMapLocateClickListener(this));
        findViewById(R.id.gmap_back).setOnClickListener(new FinishClickListener2(this));
        findViewById(R.id.gmap_reload).setOnClickListener(new ReloadClickListener(this));
        // First load of the places.
        mapController.reload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connected in onStart and disconnected in onStop, so the client is connected only while
        // the screen is visible.
        locationClient.connect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // MapView pauses before the activity does.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        locationClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /** Loads the list's places and puts them on the map. */
    public final class Controller {
        /** Fetches the places again on a thread, then shows them. */
        public void reload() {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Network call, so it runs off the main thread.
                        final MapPageData data = ApiClient.getMapList(CListGMapView.this, item);
                        handler.post(new Runnable() {
                            public void run() {
                                // A failed status shows the server's message and keeps the markers
                                // already shown.
                                if (!data.status.success) {
                                    ActionLauncher.showError(CListGMapView.this, data.status.message, data.status);
                                    return;
                                }
                                // Stored before refresh, which reads it.
                                mapData = data;
                                refresh();
                            }
                        });
                    } catch (Exception e) {
                        // Any exception shows the network error with no status.
                        handler.post(new Runnable() {
                            public void run() {
                                ActionLauncher.showError(CListGMapView.this, getString(R.string.error_network), null);
                            }
                        });
                    }
                }
            }).start();
        }

        /** Puts a marker on the map for each loaded place that has both coordinates. */
        public void refresh() {
            if (mapData == null) {
                return;
            }
            // Clears the old markers first so a reload does not add them twice.
            map.clear();
            for (PoiItem poi : mapData.poiItems) {
                MapItem place = poi.detail.mapItem;
                // Places with an empty coordinate are skipped; both strings must parse with
                // Double.parseDouble, which throws on any other text.
                if (!place.latitude.equals("") && !place.longitude.equals("")) {
                    map.addMarker(new MarkerOptions().title(place.title).snippet(place.address).position(
                            new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude))));
                }
            }
        }
    }

    /** Whether the device has a location provider turned on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocating(CListGMapView view) {
        return view.locating;
    }

    public static void setLocating(CListGMapView view, boolean locating) {
        view.locating = locating;
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static View getLocateButton(CListGMapView view) {
        return view.locateButton;
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }
}
