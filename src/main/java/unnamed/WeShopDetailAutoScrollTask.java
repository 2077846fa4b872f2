package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 相册自动滚动任务
 */
public final class WeShopDetailAutoScrollTask implements Runnable {

	/** 微店首页视图 */
	private WeShopDetailPageView pageView;

	/**
	 * @param view 微店首页视图
	 */
	public WeShopDetailAutoScrollTask(WeShopDetailPageView view) {
		this.pageView = view;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	public void run() {
		// Loops until the thread is interrupted. Every 3 s it moves the gallery one item, bouncing
		// between the first and last picture.
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			// The position is read before the step, so the direction flips on the tick that starts
			// at an end item.
			int currentItem = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
			WeShopDetailPageView.setUserTouching(this.pageView, false);
			if (WeShopDetailPageView.isScrollingBackward(this.pageView)) {
				WeShopDetailPageView.getGallery(this.pageView).showPrevious();
				// 到达首项后反转方向
				if (currentItem <= 0) {
					WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
				}
			} else {
				WeShopDetailPageView.getGallery(this.pageView).showNext();
				// 到达末项后反转方向
				if (currentItem >= WeShopDetailPageView.getShopDetail(this.pageView).shop.pictureUrls.size() - 1) {
					WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
				}
			}
		}
	}
	
}
