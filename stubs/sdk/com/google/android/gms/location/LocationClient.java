// Stand-in for Google Play services' LocationClient (not served by any registry used here). The real
// client asks the device for its position; this one has no device: it keeps its connected state
// and hands back the last location it has been given (none until then).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient {
    /** The device's last known position; null while the device has none. */
    public Location lastLocation;
    private boolean connected;

    public LocationClient(Context context) {
    }

    /**
     * Connects at once, unlike Google's client, which connects asynchronously and reports through
     * callbacks.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
