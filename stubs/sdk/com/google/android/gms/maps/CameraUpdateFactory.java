// Stand-in for Google maps' CameraUpdateFactory (the maps SDK is not served by any registry used
// here): builds camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * There is no initialisation check, unlike Google's factory, which fails until maps
     * initialise.
     */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
