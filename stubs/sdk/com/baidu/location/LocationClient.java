// Stand-in for the Baidu location SDK's LocationClient (the SDK is not served by any registry). The
// real client asks the device and Baidu's servers for a fix; this one has no device: it keeps its
// listeners and started state, and a request hands the fix it has been given (none until
// then) to its listeners.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The device's fix; null while the device has none. */
    public BDLocation fix;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored here, while Baidu's client applies it to later requests.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started || fix == null) {
            return 1;
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
        return 0;
    }
}
