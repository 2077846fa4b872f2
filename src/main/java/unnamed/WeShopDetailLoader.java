package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 微店首页数据装载器
 */
public final class WeShopDetailLoader implements ActionCallback {

	/** 微店首页视图 */
	private WeShopDetailPageView pageView;
	
	/** Action配置 */
	private DetailConfig config;

	/**
	 * @param view 微店首页视图
	 * @param config Action配置
	 */
	public WeShopDetailLoader(WeShopDetailPageView view, DetailConfig config) {
		this.pageView = view;
		this.config = config;
	}

	/**
	 * Starts the detail fetch only when a detail container exists and autoLoad is set. The shop
	 * config fetch does not depend on either.
	 */
	@Override
	public void refresh() {
		if (WeShopDetailPageView.getDetailContainer(this.pageView) != null && this.config.options.autoLoad) {
			//获取数据
			WeShopDetailPageView.setDetailTask(this.pageView, new ShopDetailTask(
				WeShopDetailPageView.getActivity(this.pageView),
				WeShopDetailPageView.getDetailContainer(this.pageView),
				null,
				config.params));
			// On API 11+ the task runs on the shared thread pool, so it does not wait behind other
			// AsyncTasks on the default serial executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getDetailTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getDetailTask(this.pageView).execute();
			}
		}
		
		// Runs whenever the flag is still false, so every load before it is set starts another
		// config task.
		if (!MyApplication.shopConfigLoaded) {
			WeShopDetailPageView.setConfigTask(this.pageView, new ShopConfigTask(WeShopDetailPageView.getActivity(this.pageView)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getConfigTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getConfigTask(this.pageView).execute();
			}
		}
	}
	
}
