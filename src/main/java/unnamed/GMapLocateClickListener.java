/*
 * Handles the map's locate button by posting a GMapLocateRunnable to the map view's handler, so
 * the toggle runs later on that handler's thread instead of inside the click callback.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGMapView;

/**
 * <p>Title: GMapLocateClickListener</p>
 * <p>Description: 地图定位按钮点击事件处理。</p>
 */
public final class GMapLocateClickListener implements View.OnClickListener {
    final CListGMapView mapView;

    public GMapLocateClickListener(CListGMapView view) {
        mapView = view;
    }

    @Override
    public final void onClick(View view) {
        mapView.handler.post(new GMapLocateRunnable(this));
    }
}
