/*
 * Location callback for the map view. It copies each fix's latitude, longitude, radius and
 * direction into the shared location data, pushes that data to the location overlay, refreshes the
 * map and animates to the new point.
 */
package unnamed;

import cn.zhui.client3715326.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener
{
	private CListMapView mapView;

	public LocationReceiver(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation bdLocation)
	{
		// A null fix is ignored, so the last data stays on the map.
		if(bdLocation == null)
		{
			return;
		}
		CListMapView.getLocationData(mapView).latitude = bdLocation.getLatitude();
		CListMapView.getLocationData(mapView).longitude = bdLocation.getLongitude();
		CListMapView.getLocationData(mapView).accuracy = bdLocation.getRadius();
		CListMapView.getLocationData(mapView).direction = bdLocation.getDerect();
		CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));	
		CListMapView.getMapView().refresh();
		// Degrees are multiplied by 1e6 and truncated to int for GeoPoint, so 39.915 becomes
		// 39915000. A handler message with what 1 goes along with the animation.
		CListMapView.getController(mapView).animateTo(new GeoPoint((int)(CListMapView.getLocationData(mapView).latitude * 1e6), (int)(CListMapView.getLocationData(mapView).longitude*1e6)), CListMapView.getHandler(mapView).obtainMessage(1));
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation)
	{
	}
}
