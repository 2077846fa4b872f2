package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client3715326.MyCouponActivity;
import cn.zhui.client3715326.R;

/**
 * Redeems a coupon code off the UI thread and posts a success or failure action to the activity's
 * handler.
 */
public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawTask(MyCouponActivity paramMyCouponActivity, String orderCode) {
		activity = paramMyCouponActivity;
		couponCode = orderCode;
	}

	@Override
	public final void run() {
		try {
			Context mContext = MyCouponActivity.getContext(activity);
			// UTF-8 URL encoding keeps spaces and symbols intact in the query, so "A B&1" becomes
			// "A+B%261".
			String orderCode = couponCode == null ? null : URLEncoder.encode(couponCode, "UTF-8");

			String urlString = AppConfig.getBaseUrl(mContext, "");
			urlString += "/weshop/coupon/WsDrawCoupon.json";
			urlString += "?key=" + orderCode;
			urlString += AppConfig.getCommonParams(mContext);

			CouponDrawResult info = new CouponDrawResult(HttpClient.request(mContext, urlString, 0, true, false));
			if (info.statusInfo.success) {
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawSuccessAction(this, info));
			} else {
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawFailureAction(this, info));
			}
		} catch (Exception e) {
			// An exception closes the progress dialog and shows the network error as a toast.
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).post(() -> {
				MyCouponActivity.getProgressDialog(activity).dismiss();
				Toast.makeText(MyCouponActivity.getContext(activity), R.string.error_network, Toast.LENGTH_SHORT).show();
			});
		}
	}
}
