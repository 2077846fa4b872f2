/*
 * Sends a complaint from a background thread. It reads the order's action parameters and the typed
 * message, calls the WsOrderArgue endpoint and reads the StatusInfo object of the reply. On
 * success the activity ends with result 60235; on a failed status or an error it shows a toast.
 */
package unnamed;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * 提交任务
 * 
 */
final class ArgueSubmitTask implements Runnable {

	/**
	 * 关联的调用对象
	 */
	private ArgueSubmitClickListener listener;

	/**
	 * 提交任务
	 * @param listener 关联的调用对象
	 */
	ArgueSubmitTask(final ArgueSubmitClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 执行任务操作
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		try {
			WeShopArgueActivity activity = this.listener.activity;
			String params = WeShopArgueActivity.getOrder(this.listener.activity).actionParam;

			String msg = WeShopArgueActivity.getMessageInput(this.listener.activity)
				.getText().toString();
			// params is appended as is and must already be an encoded query string. msg is URL-encoded
			// with the platform default charset.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/"
				+ "WsOrderArgue." + AppConfig.extension + "?" + params + "&msg="
				+ URLEncoder.encode(msg) + AppConfig.getCommonParams(activity);

			// The reply's StatusInfo object is wrapped in ApiResult2, whose success flag and
			// message choose the branch below.
			ApiResult2 result = new ApiResult2(HttpClient.request(activity, url, 0,
					true, false).getObject("StatusInfo"));

			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			if (!result.success) {

				WeShopArgueActivity.showToast(this.listener.activity, result.message);

			} else {
				this.listener.activity.setResult(60235);
				this.listener.activity.finish();
			}
		} catch (Exception e) {
			// Any failure, such as a network or parse error, ends here and shows the generic
			// network error string instead of a server message.
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			WeShopArgueActivity.showToast(this.listener.activity,
					this.listener.activity.getString(R.string.error_network));
		}
	}

}
