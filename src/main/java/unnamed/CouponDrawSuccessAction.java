/*
 * Runs on the activity's handler after a successful coupon draw: closes the progress dialog, then
 * hands the result's data to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import cn.zhui.client3715326.MyCouponActivity;

final class CouponDrawSuccessAction implements Runnable {
	private CouponDrawTask owner;
	private CouponDrawResult result;

	CouponDrawSuccessAction(CouponDrawTask couponDrawTask, CouponDrawResult result) {
		owner = couponDrawTask;
		this.result = result;
	}

	@Override
	public void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		MyCouponActivity.onCouponDrawn(owner.activity, result.data);
	}
}
