/*
 * Toggles "my location" mode on a CListGMapView, with the view's locating flag deciding the branch
 * and being flipped on each run. When the flag is on, it turns off the location layer and compass
 * and swaps the button background. When it is off, it turns them on and either centres the camera
 * on the last known fix or, with location services off, opens the system location settings screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3715326.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * 地图定位片段
 */
final class GMapLocateRunnable implements Runnable {

    private GMapLocateClickListener listener;

    GMapLocateRunnable(GMapLocateClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void run() {
        if (CListGMapView.isLocating(listener.mapView)) {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(2130837788);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setLocating(listener.mapView, false);
        } else {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(2130837789);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocating(listener.mapView, true);
            // Locating is already marked on before this check, so a tap after returning from the
            // settings screen takes the turn-off branch rather than retrying.
            if (CListGMapView.isLocationEnabled((Context) listener.mapView)) {
                // The camera moves only when a client exists, is connected and has a fix.
                if (CListGMapView.getLocationClient(listener.mapView) != null && CListGMapView.getLocationClient(listener.mapView).isConnected()
                        && CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
                    // The fix's latitude and longitude are used with zoom level 14, and
                    // animateCamera moves the view smoothly instead of jumping.
                    CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(),
                            CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLongitude()), 14));
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                listener.mapView.startActivity(intent);
            }
        }
    }

}
