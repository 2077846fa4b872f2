// Stand-in for the Baidu location SDK's BDLocationListener (the SDK is not served by any
// registry): what the location client calls with a fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
