/*
 * Applies a fetched OrderCountResult to the user info view on the thread of its UI handler: it
 * hides the loading view, then sets each of five count badges. It reaches the view through the
 * fetcher that created it, and OrderCountFetcher posts it only after a successful status.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCountResult result;

	private OrderCountFetcher fetcher;

	OrderCountUpdater(OrderCountFetcher fetcher, OrderCountResult result) {
		this.fetcher = fetcher;
		this.result = result;
	}

	@Override
	public final void run() {
		// The loading view is hidden whatever the counts are.
		WeShopUserInfoView.getLoadingView(this.fetcher.userInfoView).setVisibility(View.GONE);

		// Each badge is shown only when its count is positive.
		if (result.firstCount > 0) {
			
			// Example: firstCount 3 shows the badge with the text "3"; 0 or a negative value hides
			// it with GONE, so it takes no space.
			WeShopUserInfoView.getFirstCountView(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
			
			// Appending "" turns the int into its decimal text; passing a bare int to setText
			// would be read as a string resource id.
			WeShopUserInfoView.getFirstCountView(this.fetcher.userInfoView).setText(
					result.firstCount + "");
		} else {
			WeShopUserInfoView.getFirstCountView(this.fetcher.userInfoView).setVisibility(View.GONE);
		}

		if (result.secondCount > 0) {
			WeShopUserInfoView.getSecondCountView(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
			
			WeShopUserInfoView.getSecondCountView(this.fetcher.userInfoView).setText(
					result.secondCount + "");
		} else {
			WeShopUserInfoView.getSecondCountView(this.fetcher.userInfoView).setVisibility(View.GONE);
		}

		if (result.thirdCount > 0) {
			WeShopUserInfoView.getThirdCountView(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
			
			WeShopUserInfoView.getThirdCountView(this.fetcher.userInfoView).setText(
					result.thirdCount + "");
		} else {
			WeShopUserInfoView.getThirdCountView(this.fetcher.userInfoView).setVisibility(View.GONE);
		}

		if (result.fourthCount > 0) {
			WeShopUserInfoView.getFourthCountView(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
			
			WeShopUserInfoView.getFourthCountView(this.fetcher.userInfoView).setText(
					result.fourthCount + "");
		} else {
			WeShopUserInfoView.getFourthCountView(this.fetcher.userInfoView).setVisibility(View.GONE);
		}

		if (result.fifthCount > 0) {
			WeShopUserInfoView.getFifthCountView(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
			
			WeShopUserInfoView.getFifthCountView(this.fetcher.userInfoView).setText(
					result.fifthCount + "");
		} else {
			WeShopUserInfoView.getFifthCountView(this.fetcher.userInfoView).setVisibility(
					View.GONE);
		}
	}
}
