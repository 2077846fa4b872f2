/*
 * Loads the user's coupon list in one request off the UI thread, stores it on the activity, and
 * posts CouponListEmptyAction or CouponListShowAction to the handler. An unsuccessful status or an
 * exception posts nothing, so the views stay as they were.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponListLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponListLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);

			String urlString = AppConfig.getBaseUrl(context, "");
			urlString += "/weshop/coupon/wsusercouponlist.json?ft=-2";
			urlString += AppConfig.getCommonParams(context);

			CouponListResult result = new CouponListResult(HttpClient.request(context, urlString, 0, true, false));
			if (result.statusInfo.success) {
				MyCouponActivity.setCouponList(activity, result.coupons);
				// A null list from the result counts as empty, just like a list of size zero.
				if ((MyCouponActivity.getCouponList(activity) == null)
						|| (MyCouponActivity.getCouponList(activity).size() <= 0)) {
					MyCouponActivity.getHandler(activity).post(new CouponListEmptyAction(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponListShowAction(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
