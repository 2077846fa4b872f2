/*
 * Posted by CouponPageLoadTask when a loaded page leaves coupons in the list; asks the activity to
 * refresh its list view.
 */
package unnamed;

import cn.zhui.client3715326.MyCouponActivity;

final class CouponListUpdateAction implements Runnable {
	private CouponPageLoadTask owner;

	CouponListUpdateAction(CouponPageLoadTask couponPageLoadTask) {
		owner = couponPageLoadTask;
	}

	@Override
	public void run() {
		MyCouponActivity.updateListView(owner.activity);
	}
}
