/*
 * Refresh callback that calls onResume on the shared MapView.
 */
package unnamed;

import cn.zhui.client3715326.view.CListMapView;

public final class MapResumeListener implements ActionCallback
{
	public MapResumeListener(CListMapView mapView)
	{
	}

	@Override
	public final void refresh()
	{
		CListMapView.getMapView().onResume();
	}
}
