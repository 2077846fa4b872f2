/*
 * Runnable that calls WeShopShopHomeView.refresh on the given view, so a refresh can be queued as
 * a task.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable {

	private WeShopShopHomeView view;

	public ShopHomeRefresher(WeShopShopHomeView view) {
		this.view = view;

	}

	@Override
	public final void run() {
		 WeShopShopHomeView.refresh(this.view);
	}

}
