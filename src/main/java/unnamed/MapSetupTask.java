/*
 * Sets up the map. It centers at zoom 14 on the first POI item, enables clicks and built-in zoom
 * controls, and attaches a MapItemOverlay of the POI items with an icon_mark pin. It then adds a
 * hidden popup view that the overlay later moves and shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable
{
	private CListMapView mapView;

	public MapSetupTask(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void run()
	{
		// This needs at least one POI item, and the first must have parseable coordinates; its
		// degrees are scaled by 1E6 to integer units.
		GeoPoint p = new GeoPoint((int)(Double.parseDouble(CListMapView.getMapData(mapView).poiItems.get(0).detail.mapItem.latitude) * 1E6), (int)(Double.parseDouble(CListMapView.getMapData(mapView).poiItems.get(0).detail.mapItem.longitude) * 1E6));
		CListMapView.getController(mapView).setZoom(14);
		CListMapView.getController(mapView).setCenter(p);
		CListMapView.getController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		
		Drawable pin = mapView.getResources().getDrawable(R.drawable.icon_mark);
		// The pin's bounds are set to its intrinsic size, so it has an area to draw in.
		pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
		CListMapView.setOverlay(mapView, new MapItemOverlay(mapView, pin, CListMapView.getMapData(mapView).poiItems, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		// Items are added after the overlay is built, because its constructor is what fills the
		// shared list.
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		
		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.baidumapoverlay, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);

	}
}
