/*
 * Runs on the UI thread when the add-photo button finds no album covers. It shows a string
 * resource through the evaluation view's showMessage, reaching the view through the listener that
 * posted it.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 显示提示信息的UI线程任务
 */
final class WeShopEvaluationPickerRunnable implements Runnable {

	/** "添加照片"按钮点击事件 */
	private WeShopEvaluationAddPhotoListener listener;

	/**
	 * @param listener "添加照片"按钮点击事件
	 */
	WeShopEvaluationPickerRunnable(WeShopEvaluationAddPhotoListener listener) {
		this.listener = listener;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(2131165383));
	}
	
}
