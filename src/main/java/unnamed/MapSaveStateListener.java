/*
 * Save-state callback that passes the bundle to the shared MapView's onSaveInstanceState, so the
 * map writes its own state into it.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3715326.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback
{
	public MapSaveStateListener(CListMapView mapView)
	{
	}

	@Override
	public final void saveState(Bundle bundle)
	{
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
