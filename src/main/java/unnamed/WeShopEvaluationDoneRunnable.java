/*
 * Runs on the UI thread after the server accepts an order evaluation. It shows the same toast as
 * the publish path, sets result code 60235 and finishes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 提交服务评价完成UI线程任务
 */
final class WeShopEvaluationDoneRunnable implements Runnable {
	
	/** 提交服务评价任务 */
	private WeShopEvaluationSubmitTask task;

	/**
	 * @param task 提交服务评价任务
	 */
	WeShopEvaluationDoneRunnable(WeShopEvaluationSubmitTask task) {
		this.task = task;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
	
}
