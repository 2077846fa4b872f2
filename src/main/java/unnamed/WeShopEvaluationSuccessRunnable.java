/*
 * Runs on the UI thread when publishing as a dynamic returns a status without success. It shows
 * that status's message through the evaluation view's showMessage, and the activity is not
 * finished.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 发布动态失败时显示提示的UI线程任务
 */
final class WeShopEvaluationSuccessRunnable implements Runnable {
	
	/** 提交服务评价任务 */
	private WeShopEvaluationSubmitTask task;
	
	/** ShopActionEntry */
	private ShopActionEntry result;

	/**
	 * @param task 提交服务评价任务
	 * @param result ShopActionEntry
	 */
	WeShopEvaluationSuccessRunnable(WeShopEvaluationSubmitTask task, ShopActionEntry result) {
		this.task = task;
		this.result = result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.status.message);
	}
	
}
