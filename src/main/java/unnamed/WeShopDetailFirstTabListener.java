/*
 * Switches the shop detail page to its first tab when the bound view is clicked, by calling
 * setTab(1) on the page view given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 首页Tab1点击事件
 */
public final class WeShopDetailFirstTabListener implements View.OnClickListener {

	/** 微店首页视图 */
	private WeShopDetailPageView pageView;

	/**
	 * @param view 微店首页视图
	 */
	public WeShopDetailFirstTabListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		this.pageView.setTab(1);
	}
	
}
