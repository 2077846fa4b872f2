// Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served by any
// registry): the options the app asks the location client for; the client has no device to use them on.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }
}
