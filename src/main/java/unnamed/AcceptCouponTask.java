/*
 * Sends an accept request for one coupon record, built from the base URL, the logId and the common
 * parameters, and reads the StatusInfo object of the reply. On success it sends message 1 to the
 * coupon screen's handler, which reloads the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3715326.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String uri = AppConfig.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?"
					+ "logId=" + logId + AppConfig.getCommonParams(context);
			ApiResult2 result = new ApiResult2(HttpClient.request(context, uri, 0, true, false)
					.getObject("StatusInfo"));
			if (result.success) {
				Message message = new Message();
				message.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
