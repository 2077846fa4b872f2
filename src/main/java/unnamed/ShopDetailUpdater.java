/*
 * Copies a shop's info from the detail view into its widgets and the activity title. Nothing
 * happens while the shop info is null. Each text field is written only when non-empty. When empty,
 * name, hours and phone fall back to a title resource, a fixed text and a placeholder resource,
 * and the other empty fields leave their widgets unchanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
	private WeShopAroundDetailView view;

	public ShopDetailUpdater(WeShopAroundDetailView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getShopInfo(this.view) != null) {
			// A non-empty name goes to both the name text and the activity title; an empty one
			// sets only the title, from a string resource.
			if (!WeShopAroundDetailView.getShopInfo(this.view).name.equals("")) {
				WeShopAroundDetailView.getNameText(view).setText(
						WeShopAroundDetailView.getShopInfo(this.view).name);
				WeShopAroundDetailView.getActivity(this.view).setTitle(
						WeShopAroundDetailView.getShopInfo(this.view).name);
			}
			else
			{
				WeShopAroundDetailView.getActivity(this.view).setTitle(2131165703);
			}
			// The logo is requested at 70 by 70, with the activity's default image.
			if (!WeShopAroundDetailView.getShopInfo(this.view).imageUrl.equals("")) {
				WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(
						WeShopAroundDetailView.getActivity(this.view),
						WeShopAroundDetailView.getShopInfo(this.view).imageUrl,
						WeShopAroundDetailView.getLogoView(this.view),
						WeShopAroundDetailView.getActivity(this.view).defaultImage, 70, 70, null, 0);
			}
			// Both branches use the same fixed prefix, so the hours line always shows its label;
			// when no hours are given, a fixed text follows it.
			if (!WeShopAroundDetailView.getShopInfo(this.view).openHours.equals("")) {
				WeShopAroundDetailView.getHoursText(this.view).setText(
						"营业时间: " + WeShopAroundDetailView.getShopInfo(this.view).openHours);
			}
			else
			{
				WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.getShopInfo(this.view).intro.equals("")) {
				WeShopAroundDetailView.getIntroText(this.view).setText(
						WeShopAroundDetailView.getShopInfo(this.view).intro);
			}
			if (!WeShopAroundDetailView.getShopInfo(this.view).address.equals("")) {
				WeShopAroundDetailView.getAddressText(this.view).setText(
						WeShopAroundDetailView.getShopInfo(this.view).address);
			}
			if (!WeShopAroundDetailView.getShopInfo(this.view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneText(this.view).setText(
						WeShopAroundDetailView.getShopInfo(this.view).phone);
			}
			else
			{
				WeShopAroundDetailView.getPhoneText(this.view).setText(2131165705);
			}
			// A non-empty detail url is loaded into the view's web view; an empty one leaves the
			// web view as it was.
			if (!WeShopAroundDetailView.getShopInfo(this.view).detailUrl.equals("")) {
				WeShopAroundDetailView.getWebView(this.view).loadUrl(
						WeShopAroundDetailView.getShopInfo(this.view).detailUrl);
			}
			if (!WeShopAroundDetailView.getShopInfo(this.view).notice.equals("")) {
				WeShopAroundDetailView.getNoticeText(this.view).setText(
						WeShopAroundDetailView.getShopInfo(this.view).notice);
			}
			// Only promotion type 1 fills the badge, with a fixed character and a color resource.
			// Any other value, such as 0 or 2, makes it INVISIBLE, which still keeps its layout
			// space.
			switch (WeShopAroundDetailView.getShopInfo(this.view).promotionType) {
			case 1:
				WeShopAroundDetailView.getBadgeText(this.view).setText("折");
				WeShopAroundDetailView.getBadgeText(this.view).setBackgroundColor(this.view.getResources().getColor(2131230808));
				break;
			default:
				WeShopAroundDetailView.getBadgeText(this.view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
