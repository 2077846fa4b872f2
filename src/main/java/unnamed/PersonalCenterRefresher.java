/*
 * Runnable that calls refresh on the personal center view passed to its constructor.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {
	
	private WeShopPersonalCenterView view;
	
	public PersonalCenterRefresher(WeShopPersonalCenterView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(view);
	}
	
}
