/*
 * Click handler that asks the mapController of a CListGMapView to reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGMapView;

public final class ReloadClickListener implements View.OnClickListener {

	public ReloadClickListener(CListGMapView view) {
		this.view = view;
	}

	private CListGMapView view;
	public void onClick(View v) {
		this.view.mapController.reload();
	}

}
