/*
 * Switches the detail page to tab index 0 on any click of the view it is set on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class TabZeroClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public TabZeroClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	public final void onClick(View view) {
		this.pageView.setTab(0);
	}
}
