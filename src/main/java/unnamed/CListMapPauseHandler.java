/*
 * Pauses the map view obtained from CListMapView's static getMapView.
 */
package unnamed;

import cn.zhui.client3715326.view.CListMapView;

public class CListMapPauseHandler {

    public CListMapPauseHandler(CListMapView mapView) {
    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
