/*
 * Asks the user to confirm the pay step in an alert dialog. OK hands control to PayAbortListener,
 * which ends the pay screen. Cancel passes no listener, so the dialog only closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.WeShopPayActivity;

/**
 * 支付确认的响应事件
 * 
 */
public final class PayConfirmClickListener implements View.OnClickListener {

	/**
	 * 关联的Activity
	 */
	final WeShopPayActivity activity;

	/**
	 * 支付确认的响应事件
	 * @param activity 关联的Activity
	 */
	public PayConfirmClickListener(final WeShopPayActivity activity) {
		this.activity = activity;

	}

	/**
	 * 响应操作
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(final View view) {
		new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon).setTitle(R.string.info).setMessage(
					R.string.do_pay_confirm)
			.setPositiveButton(R.string.ok, new PayAbortListener(this))
			.setNegativeButton(R.string.cancel, null).show();

	}

}
