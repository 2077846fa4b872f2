/*
 * Marks the application as not ready by passing false to MyApplication.setReady.
 */
package unnamed;

import cn.zhui.client3715326.MyApplication;

public final class AppInitTask implements Runnable {
	private MyApplication app;

	public AppInitTask(MyApplication app) {
		this.app = app;
	}

	@Override
	public final void run() {
		MyApplication.setReady(app, false);
	}
}
