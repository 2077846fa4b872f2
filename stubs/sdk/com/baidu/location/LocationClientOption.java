// Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served by any
// registry): the options the app asks the location client for, kept as given.
package com.baidu.location;

public class LocationClientOption {
    public boolean openGps;
    public String coorType = "";

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setCoorType(String type) {
        coorType = type;
    }
}
