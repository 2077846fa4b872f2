// Stand-in for Google maps' Marker (the maps SDK is not served by any registry used here): a marker
// the map keeps. Showing its info window asks the map's adapter for the window's view and keeps it.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private View infoWindow;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        infoWindow = adapter == null ? null : adapter.getInfoWindow(this);
        if (adapter != null && infoWindow == null) {
            infoWindow = adapter.getInfoContents(this);
        }
    }

    /** The view of the shown info window; null while none is shown or the default one is. */
    public View getInfoWindow() {
        return infoWindow;
    }
}
