/*
 * Opens the dialer with the shop's phone number when clicked; an empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3715326.view.WeShopAroundDetailView;

public final class PhoneDialClickListener implements
		android.view.View.OnClickListener {
	private WeShopAroundDetailView view;
	private ShopInfo info;

	public PhoneDialClickListener(WeShopAroundDetailView view, ShopInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		if (!this.info.phone.equals("")) {
			// ACTION_DIAL only fills in the number and leaves placing the call to the user. The
			// tel: prefix makes the number a phone address.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:" + this.info.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
		}
	}
}
