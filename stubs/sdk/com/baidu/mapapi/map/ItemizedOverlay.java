// Stand-in for the Baidu map SDK's ItemizedOverlay (the SDK is not served by any registry). It keeps
// its markers and draws none; a tap at a point hits the marker that stands on that very point (the
// real SDK hit-tests the drawn pins) and goes to onTap(index).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
    private final List<OverlayItem> items = new ArrayList<>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(List<OverlayItem> list) {
        items.addAll(list);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(point)) {
                return onTap(i);
            }
        }
        return false;
    }
}
