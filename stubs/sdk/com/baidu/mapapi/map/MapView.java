// Stand-in for the Baidu map SDK's MapView (the SDK is not served by any registry). It draws no map:
// it keeps its overlays, controller, child views and its life-cycle state; saving
// its state stores the centre and zoom, restoring reads them back.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private final MapController controller = new MapController();
    private final List<Overlay> overlays = new ArrayList<>();
    private boolean paused;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    /** Where a child view stands on the map: its point and alignment (no map is drawn to place it on). */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void setBuiltInZoomControls(boolean on) {
    }

    public void refresh() {
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map_zoom", controller.getZoom());
        if (controller.getCenter() != null) {
            state.putIntArray("map_center", new int[] {controller.getCenter().getLatitudeE6(),
                    controller.getCenter().getLongitudeE6()});
        }
    }

    public void onRestoreInstanceState(Bundle state) {
        controller.setZoom(state.getInt("map_zoom", controller.getZoom()));
        int[] center = state.getIntArray("map_center");
        if (center != null) {
            controller.setCenter(new GeoPoint(center[0], center[1]));
        }
    }

    public void destroy() {
        destroyed = true;
        overlays.clear();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
