/*
 * Runnable that reloads coupons by calling MyCouponActivity.loadCoupons with the stored activity
 * when run.
 */
package unnamed;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponListRefreshTask implements Runnable {
	private MyCouponActivity activity;

	public CouponListRefreshTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
