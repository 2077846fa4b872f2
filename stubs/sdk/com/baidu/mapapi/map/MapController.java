// Stand-in for the Baidu map SDK's MapController (the SDK is not served by any registry): it keeps
// the centre and zoom of its map; an animation ends at once and sends its message.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private GeoPoint center;
    private int zoom;

    public void setCenter(GeoPoint point) {
        center = point;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public int setZoom(int level) {
        zoom = level;
        return zoom;
    }

    public int getZoom() {
        return zoom;
    }

    public void enableClick(boolean enable) {
    }

    public void animateTo(GeoPoint point, Message message) {
        center = point;
        if (message != null) {
            message.sendToTarget();
        }
    }
}
