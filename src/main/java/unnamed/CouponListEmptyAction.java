/*
 * Runs on the UI handler when CouponListLoadTask finds no coupons, hiding the list view and
 * showing the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

final class CouponListEmptyAction implements Runnable {
	private CouponListLoadTask owner;

	CouponListEmptyAction(CouponListLoadTask couponListLoadTask) {
		owner = couponListLoadTask;
	}

	@Override
	public void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}
}
