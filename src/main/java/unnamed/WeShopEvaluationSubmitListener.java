/*
 * Handles the submit button. It hides the keyboard, then shows a toast if the view reports that
 * submitting is not allowed. Otherwise it joins the uploaded picture ids and runs the submit task
 * on a new thread, which reports back through the view's UI handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 提交服务评价点击事件
 */
public final class WeShopEvaluationSubmitListener implements View.OnClickListener {
	
	/** 服评视图 */
	final WeShopEvaluationView view;
	
	/** Action配置 */
	final ActionItem actionItem;

	/**
	 * @param view 服评视图
	 * @param actionItem Action配置
	 */
	public WeShopEvaluationSubmitListener(
			WeShopEvaluationView view, ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.view).getWindowToken(), 0);
		if (!WeShopEvaluationView.canSubmit(this.view))
			Toast.makeText(WeShopEvaluationView.getActivity(this.view), 2131165604, Toast.LENGTH_SHORT).show();
		else {
			//拼接图片参数
			String picIds = "";
			// Each upload result adds its first picture's id and a comma; e.g. ids 5 and 9 give
			// "5,9,". With no uploads the string stays empty, which the submit task checks when
			// choosing preset text.
			for (int i=0;i<WeShopEvaluationView.getUploadResults(this.view).size();i++) {
				picIds += WeShopEvaluationView.getUploadResults(this.view).get(i).pictures.get(0).id + ",";
			}
			new Thread(new WeShopEvaluationSubmitTask(this, picIds)).start();
		}
	}
	
}
