// Stand-in for the Baidu map SDK's BMapManager (the SDK is not served by any registry). The real
// SDK checks the key with Baidu's servers; this one has no server to ask, so it keeps the listener
// and reports a network state only when told to.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }

    public MKGeneralListener getListener() {
        return listener;
    }
}
