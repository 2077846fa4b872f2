/*
 * Handles the submit button of a coupon code dialog. A non-empty entered code is passed to
 * MyCouponActivity.drawCoupon, and the dialog is closed either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if ((input.getText().length() > 0)
			&& (!input.getText().equals(""))) {
			MyCouponActivity.drawCoupon(activity, input.getText().toString());
		}
		// Dismissal runs even when nothing was entered, so an empty submit just closes the dialog.
		dialog.dismiss();
	}
}
