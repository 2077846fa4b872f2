// Stand-in for the Baidu map SDK's OverlayItem (the SDK is not served by any registry): one marker
// of an itemized overlay, kept with its point.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
    private final GeoPoint point;

    /**
     * The title and snippet are dropped, while Baidu's OverlayItem keeps them and returns them
     * from getTitle and getSnippet.
     */
    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
    }

    public GeoPoint getPoint() {
        return point;
    }
}
