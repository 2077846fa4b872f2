/*
 * Coupon screen handler: message 1, which the accept and reject tasks send on success, reloads the
 * coupons, and every message then goes on to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			MyCouponActivity.loadCoupons(activity);
		}
		super.handleMessage(msg);
	}
}
