/*
 * Destroy hook for the map view that stops the location client when one exists and then destroys
 * the shared MapView.
 */
package unnamed;

import cn.zhui.client3715326.view.CListMapView;

public final class MapDestroyListener implements Destroyable
{
	private CListMapView mapView;

	public MapDestroyListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onDestroy()
	{
		if(CListMapView.getLocationClient(mapView) != null)
		{
			CListMapView.getLocationClient(mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
