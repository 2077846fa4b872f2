// Stand-in for the Baidu map SDK's MKGeneralListener (the SDK is not served by any registry):
// the callbacks the SDK makes about its network and its key check.
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int state);

    void onGetPermissionState(int state);
}
