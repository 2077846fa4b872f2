/*
 * Click listener that only closes the given dialog; the activity argument is accepted but not
 * stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

public final class DismissDialogListener implements View.OnClickListener {
	private Dialog dialog;

	public DismissDialogListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
