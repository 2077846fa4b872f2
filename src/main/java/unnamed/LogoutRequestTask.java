/*
 * Sends the logout request on a background thread and, from the StatusInfo object of the response,
 * posts LogoutSuccessAction or LogoutFailureAction to the option list activity's handler.
 */
package unnamed;

import cn.zhui.client3715326.OptionListActivity;

final class LogoutRequestTask implements Runnable {
	final LogoutConfirmListener owner;
	LogoutRequestTask(LogoutConfirmListener logoutConfirmListener) {
		owner = logoutConfirmListener;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity optionListActivity = owner.owner.parent.activity;
			String urlString = AppConfig.getBaseUrl(optionListActivity, "");
			// The endpoint's file extension comes from AppConfig.extension rather than being fixed
			// here.
			urlString += "/weshop/login/WsUserLogout." + AppConfig.extension;
			urlString += "?" + AppConfig.getCommonParams(optionListActivity);

			// Only the StatusInfo object of the response is parsed into ApiResult2.
			ApiResult2 apiResult = new ApiResult2(HttpClient.request(optionListActivity, urlString, 0, true, false)
					.getObject("StatusInfo"));
			if (apiResult.success) {
				// 成功
				owner.owner.parent.activity.handler.post(new LogoutSuccessAction(this));
			} else {
				// 失败
				owner.owner.parent.activity.handler.post(new LogoutFailureAction(this));
			}
		} catch (Exception e) {
			// A request that throws fails the same way: the failure action closes the progress dialog.
			e.printStackTrace();
			owner.owner.parent.activity.handler.post(new LogoutFailureAction(this));
		}
	}
}
