/*
 * Click handler that closes the CListGMapView screen by calling its finish method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGMapView;

public final class FinishClickListener2 implements View.OnClickListener {

	public FinishClickListener2(CListGMapView view) {
		this.view = view;
	}

	private CListGMapView view;
	public void onClick(View v) {
		this.view.finish();
	}

}
