/*
 * Sends the evaluation off the UI thread and reports the outcome by posting a runnable to the
 * view's UI handler. If the action item says to publish as a dynamic, it calls the dynamic API and
 * posts either a message or the close runnable. Otherwise it calls the order-finish URL and posts
 * the fail or done runnable. Any exception posts the error runnable.
 */
package unnamed;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * 提交服务评价任务
 */
final class WeShopEvaluationSubmitTask implements Runnable {

	/** "提交服务评价"按钮点击事件 */
	final WeShopEvaluationSubmitListener listener;

	/** 拼接图片参数 */
	private String picIds;

	/**
	 * @param listener "提交服务评价"按钮点击事件
	 * @param picIds 拼接图片参数
	 */
	WeShopEvaluationSubmitTask(
			WeShopEvaluationSubmitListener listener, String picIds) {
		this.listener = listener;
		this.picIds = picIds;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		ShopActionEntry entry;
		ApiResult2 result;
		try {
			// The EditText is read from this worker thread. Empty text with pictures is replaced
			// by a preset string, while empty text with no pictures is sent as is.
			String text = WeShopEvaluationView.getInputEdit(this.listener.view).getText().toString();
			if (text.equals("") && !this.picIds.equals("")) {
				//若仅上传了图片，则使用预设文字
				text = WeShopEvaluationView.getActivity(this.listener.view).getString(2131165316);
			}
			if (this.listener.actionItem.publishAsDynamic) {
				//发布新动态
				entry = ApiClient.publishDynamic(WeShopEvaluationView.getActivity(this.listener.view), 0L, text, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.listener.view));
				// The runnable posted here runs when the publish fails and shows the status
				// message; a successful publish posts the close runnable.
				if (!entry.status.success) {
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationSuccessRunnable(this, entry));
				} else {
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationCloseRunnable(this));
				}
			} else {
				//评价订单
				BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.view);
				String orderParams = WeShopEvaluationView.getOrderParams(this.listener.view);
				// The query is the order params, then msg and PicIds, both URL-encoded, then the
				// common parameters; e.g. text "Good food" with ids "5,9," gives
				// "…&msg=Good+food&PicIds=5%2C9%2C…".
				String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + AppConfig.extension + "?" + orderParams
						+ "&msg=" + URLEncoder.encode(text) + "&PicIds=" + URLEncoder.encode(this.picIds) + AppConfig.getCommonParams(activity);
				// Only the response's StatusInfo object decides between the fail and done paths.
				result = new ApiResult2(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
				if (!result.success) {
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationFailRunnable(this, result));
				} else {
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationDoneRunnable(this));
				}
			}
		} catch (Exception e) {
			WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationErrorRunnable(this, e));
		}
	}
	
}
