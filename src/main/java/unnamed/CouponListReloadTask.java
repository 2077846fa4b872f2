/*
 * Runnable whose only work is calling MyCouponActivity.loadCoupons for its activity, the same as
 * CouponListRefreshTask.
 */
package unnamed;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponListReloadTask implements Runnable {
	private MyCouponActivity activity;

	public CouponListReloadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
