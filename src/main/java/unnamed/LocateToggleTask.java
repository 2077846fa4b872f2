/*
 * Flips the map view's locating flag and applies the new state. When on, it starts the location
 * client if needed, applies its options, requests a fix, enables the compass and sets the "on"
 * button image. When off, it stops a started client, disables the compass and sets the "off"
 * image.
 */
package unnamed;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListMapView;

final class LocateToggleTask implements Runnable
{
	private LocateClickListener owner;

	LocateToggleTask(LocateClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
		if(CListMapView.isLocating(owner.mapView))
		{
			if(!CListMapView.getLocationClient(owner.mapView).isStarted())
			{
				CListMapView.getLocationClient(owner.mapView).start();
			}
			CListMapView.applyLocationOption(owner.mapView);
			CListMapView.getLocationClient(owner.mapView).requestLocation();
			CListMapView.getLocationOverlay(owner.mapView).enableCompass();
			CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.icon_mylocation_on);
		}
		else
		{
			if(CListMapView.getLocationClient(owner.mapView).isStarted())
			{
				CListMapView.getLocationClient(owner.mapView).stop();
			}
			CListMapView.getLocationOverlay(owner.mapView).disableCompass();
			CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.icon_mylocation_off);
		}
	}
}
