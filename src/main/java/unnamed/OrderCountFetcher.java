/*
 * Fetches the user's order counts from the server and hands them to OrderCountUpdater on the
 * view's UI handler. On a failed status or any exception it posts the hiding of the loading view
 * and shows a message: the server's own text, or the network error string.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopUserInfoView;

public final class OrderCountFetcher implements Runnable {
	final WeShopUserInfoView userInfoView;

	public OrderCountFetcher(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(this.userInfoView);
			
			// The query string comes entirely from AppConfig.getCommonParams; nothing
			// order-specific is added to it.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + AppConfig.extension + "?"
					+ AppConfig.getCommonParams(activity);
			
			// Any exception from the request or from the OrderCountResult constructor lands in the
			// catch below.
			OrderCountResult result = new OrderCountResult(HttpClient.request(activity, url,
					0, true, false));

			if (result.status.success) {
				// View changes are posted to the UI handler rather than made from this runnable.
				WeShopUserInfoView.getUiHandler(this.userInfoView).post(
						new OrderCountUpdater(this, result));
			} else {
				
				// A failure status shows the server's message, and an exception the network error;
				// either way the loading text goes.
				WeShopUserInfoView.getUiHandler(this.userInfoView).post(() -> WeShopUserInfoView.getLoadingView(this.userInfoView).setVisibility(View.GONE));
				WeShopUserInfoView.showMessage(this.userInfoView,
						WeShopUserInfoView.getActivity(this.userInfoView),
						result.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopUserInfoView.getUiHandler(this.userInfoView).post(() -> WeShopUserInfoView.getLoadingView(this.userInfoView).setVisibility(View.GONE));
			WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView),
					WeShopUserInfoView.getActivity(this.userInfoView).getString(R.string.error_network));
		}
	}
}
