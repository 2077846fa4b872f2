/*
 * Toggles the collapsible section of the shop detail page on click. Clicks are ignored while an
 * animation runs. On API 11+ the arrow is rotated. A scroll task then slides the section by its
 * height, in steps of 15 to open and −22 to close, and it flips the collapsed flag when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 展开/收起按钮点击事件
 */
public final class WeShopDetailExpandClickListener implements View.OnClickListener {

	/** 微店首页视图 */
	private WeShopDetailPageView pageView;

	/**
	 * @param view 微店首页视图
	 */
	public WeShopDetailExpandClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The scroll task raises the animating flag in onPreExecute, which runs inside execute(),
		// so a second click during the slide stops here.
		if (!WeShopDetailPageView.isAnimating(this.pageView)) {
			if (WeShopDetailPageView.isCollapsed(this.pageView)) {
				// The section is shown before an opening slide so the motion is visible; only the
				// task's end of a close hides it again.
				WeShopDetailPageView.getExpandableView(this.pageView).setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrowView(this.pageView).setRotation(180);
				}
				new WeShopDetailScrollTask(this.pageView).execute(Math.abs(WeShopDetailPageView.getExpandableView(this.pageView).getHeight()), 15);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrowView(this.pageView).setRotation(360);
				}
				new WeShopDetailScrollTask(this.pageView).execute(Math.abs(WeShopDetailPageView.getExpandableView(this.pageView).getHeight()), -22);
			}
		}
	}
	
}
