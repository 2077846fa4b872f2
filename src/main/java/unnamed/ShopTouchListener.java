/*
 * On every intercepted touch it first tells the activity that content was touched. It then turns
 * off the sliding layout's touch handling while a gallery exists and shows any item but the first,
 * and turns it back on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopTouchListener
		implements TouchInterceptor
{
	private WeShopDetailPageView view;
	
	public ShopTouchListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onInterceptTouch(MotionEvent event)
	{
		WeShopDetailPageView.getActivity(this.view).onContentTouched();
		if (WeShopDetailPageView.hasGallery(this.view) && WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0)
			WeShopDetailPageView.getActivity(this.view).slidingLayout.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(this.view).slidingLayout.setTouchable(true);
	}
}
