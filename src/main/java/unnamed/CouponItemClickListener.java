/*
 * Opens the action attached to a tapped coupon row through ActionLauncher, and ignores rows whose
 * coupon has no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Position is offset by one for the list header
		if (MyCouponActivity.getCouponList(activity).get(position - 1).action != null) {
			// Index position - 1 maps the row to the coupon list; for example the first coupon
			// row, at position 1, reads element 0.
			ActionLauncher.launch(MyCouponActivity.getContext(activity),
					MyCouponActivity.getCouponList(activity).get(position - 1).action, null);
		}
	}
}
