/*
 * Draws a coupon by code off the UI thread: builds the draw URL, performs the request, and posts a
 * success or failure action to the activity's handler according to the status flag. Any exception
 * instead posts a lambda that dismisses the progress dialog and shows a network error toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client3715326.MyCouponActivity;
import cn.zhui.client3715326.R;

public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawTask(MyCouponActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			// The code is URL-encoded as UTF-8 so characters such as & or spaces stay inside the
			// key parameter.
			String encodedCode = couponCode == null ? null : URLEncoder.encode(couponCode, "UTF-8");

			String urlString = AppConfig.getBaseUrl(context, "");
			urlString += "/weshop/coupon/WsDrawCoupon.json";
			urlString += "?key=" + encodedCode;
			urlString += AppConfig.getCommonParams(context);

			CouponDrawResult info = new CouponDrawResult(HttpClient.request(context, urlString, 0, true, false));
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
