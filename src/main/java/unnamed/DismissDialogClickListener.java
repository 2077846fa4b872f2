/*
 * Click listener that dismisses the given dialog and then reloads the coupon list of the coupon
 * activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;

	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is closed before the reload starts.
		dialog.dismiss();
		MyCouponActivity.loadCoupons(activity);
	}
}
