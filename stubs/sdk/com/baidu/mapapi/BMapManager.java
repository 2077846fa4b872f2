// Stand-in for the Baidu map SDK's BMapManager (the SDK is not served by any registry). The real
// SDK checks the key with Baidu's servers and reports to the listener; this one has no server to
// ask, so it reports nothing.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}
