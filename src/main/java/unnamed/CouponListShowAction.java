/*
 * Runs on the UI handler after CouponListLoadTask stores a non-empty list: shows the list view,
 * hides the empty view, and binds a new CouponListAdapter over the activity's current coupon list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

final class CouponListShowAction implements Runnable {
	private CouponListLoadTask owner;
	CouponListShowAction(CouponListLoadTask couponListLoadTask) {
		owner = couponListLoadTask;
	}

	@Override
	public void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(owner.activity).setAdapter(new CouponListAdapter(owner.activity,
				MyCouponActivity.getContext(owner.activity), MyCouponActivity.getCouponList(owner.activity)));
	}
}
