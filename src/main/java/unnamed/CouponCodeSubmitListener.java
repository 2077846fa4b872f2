package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity, EditText paramEditText, Dialog d) {
		this.activity = activity;
		input = paramEditText;
		dialog = d;
	}

	@Override
	public final void onClick(View paramView) {
		// Empty input sends no request, but the dialog is dismissed in either case.
		if ((input.getText().length() > 0)
			&& (!input.getText().equals(""))) {
			MyCouponActivity.drawCoupon(activity, input.getText().toString());
		}
		dialog.dismiss();
	}
}
