/*
 * Runnable that sets the personal center's hint view to GONE; because Android views must be
 * changed on the UI thread, it has to run there.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopPersonalCenterView;

public final class HideViewTask implements Runnable {
	
	private WeShopPersonalCenterView view;
	
	public HideViewTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getHintView(view).setVisibility(View.GONE);
	}
	
}
