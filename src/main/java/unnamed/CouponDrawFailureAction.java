/*
 * Runs on the activity's handler after a coupon draw the server marked unsuccessful, closing the
 * progress dialog and showing the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.MyCouponActivity;

final class CouponDrawFailureAction implements Runnable {
	private CouponDrawTask owner;
	private CouponDrawResult result;

	CouponDrawFailureAction(CouponDrawTask couponDrawTask, CouponDrawResult result) {
		owner = couponDrawTask;
		this.result = result;
	}

	@Override
	public void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(owner.activity), result.statusInfo.message, Toast.LENGTH_SHORT).show();
	}
}
