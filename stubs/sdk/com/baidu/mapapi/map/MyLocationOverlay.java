// Stand-in for the Baidu map SDK's MyLocationOverlay (the SDK is not served by any registry): it
// keeps the fix and the compass state it is given and draws nothing.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public LocationData getMyLocation() {
        return data;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
