/*
 * Touch listener that calls refresh on the mapController of a CListGMapView for every touch event,
 * move events included. It returns false so that the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.view.CListGMapView;

public final class TouchRefreshListener implements View.OnTouchListener {

	public TouchRefreshListener(CListGMapView view) {
		this.view = view;
	}

	private CListGMapView view;
	
	public boolean onTouch(View v, MotionEvent event) {
		this.view.mapController.refresh();
		return false;
	}

}
