/*
 * Posted by CouponPageLoadTask when the merged coupon list is null or empty; hides the list view
 * and shows the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

final class CouponPageEmptyAction implements Runnable {
	private CouponPageLoadTask owner;

	CouponPageEmptyAction(CouponPageLoadTask couponPageLoadTask) {
		owner = couponPageLoadTask;
	}

	@Override
	public void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}
}
