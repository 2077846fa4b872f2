/*
 * Restores the map view, fetched through CListMapView's static getMapView, from a saved-instance
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3715326.view.CListMapView;

public class CListMapRestoreHandler {

    public CListMapRestoreHandler(CListMapView mapView) {
    }

    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
