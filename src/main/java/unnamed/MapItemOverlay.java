/*
 * Marker overlay for the POI items that have map coordinates. A first tap on a marker moves the
 * popup view to its point, shows the item's title and remembers the index. A second tap on the
 * same marker opens the item's first highlighted action, or its first action, and clears the
 * remembered index. A tap elsewhere on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.zhui.client3715326.MapCardActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay
{
	private TextView titleView;
	private CListMapView mapView;
	private ArrayList items;
	private GeoPoint[] points;

	public MapItemOverlay(CListMapView view, Drawable marker, ArrayList items,
			MapView mapView)
	{
		super(marker, mapView);
		this.mapView = view;
		// Only items with both coordinates non-empty get an overlay item, and only they are kept,
		// so an overlay index is the index of its item.
		this.items = new ArrayList();
		// There is one slot per input item, but slots for items without coordinates stay null.
		points = new GeoPoint[items.size()];
		for(int i = 0; i < points.length; i++)
		{
			// Both coordinate strings must be non-empty. They are parsed as degrees and scaled by
			// 1E6, so "31.2" becomes 31200000.
			if(!((PoiItem) items.get(i)).detail.mapItem.latitude
					.equals("")
					&& !((PoiItem) items.get(i)).detail.mapItem.longitude.equals(""))
			{
				points[i] = new GeoPoint(
						(int) (Double.parseDouble(((PoiItem) items.get(i)).detail.mapItem.latitude) * 1E6),
						(int) (Double.parseDouble(((PoiItem) items.get(i)).detail.mapItem.longitude) * 1E6));
				// Overlay items go into the map view's shared list, which MapSetupTask passes to
				// addItem after this constructor returns.
				CListMapView.getOverlayItems(view).add(
						new OverlayItem(points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	@Override
	protected final boolean onTap(int index)
	{
		// The stored index equals this index only on a repeat tap. It is reset to -1 once an
		// action is chosen, so the next tap shows the popup again.
		if(CListMapView.getTappedIndex(this.mapView) == index)
		{
			PoiItem item = (PoiItem) this.items.get(CListMapView.getTappedIndex(this.mapView));
			if(item.actions == null || item.actions.size() <= 0)
			{
				return true;
			}
			// The first action is the default, and the loop replaces it with the first highlighted
			// one if there is one.
			ActionItem action = item.actions.get(0);
			for(int i = 0; i < item.actions.size(); i++)
			{
				if(item.actions.get(i).highlighted)
				{
					action = item.actions.get(i);
					break;
				}
			}
			if(action != null)
			{
				CListMapView.setTappedIndex(this.mapView, -1);
				
				// Type 16 opens MapCardActivity with the item's map data in the bundle instead of
				// going through ActionLauncher.
				if(action.actionType == 16)
				{
					Intent intent = new Intent(
							CListMapView.getActivity(this.mapView),
							MapCardActivity.class);
					intent.putExtra("isExtends", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle(); 
					bundle.putSerializable("mapitem",item.detail.mapItem);
					intent.putExtras(bundle);
					CListMapView.getActivity(this.mapView).startActivity(intent);
					return true;
				}
				
				ActionLauncher.launch(CListMapView.getActivity(this.mapView), action, null);
			}
			return true;
		}

		// The popup is anchored at the tapped marker's point.
		GeoPoint p = CListMapView.getOverlayItems(this.mapView).get(index).getPoint();
		CListMapView.getMapView().updateViewLayout(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, p,
						1));
		
		CListMapView.getPopupView().setVisibility(View.VISIBLE);
		this.titleView = ((TextView)(CListMapView.getPopupView().findViewById(R.id.set_map_title_2)));
		this.titleView.setText(((PoiItem) this.items.get(index)).detail.mapItem.title);
		CListMapView.setTappedIndex(this.mapView, index);

		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView mapView)
	{
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
