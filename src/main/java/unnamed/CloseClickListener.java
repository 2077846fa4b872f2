package unnamed;

import android.view.View;

import cn.zhui.client3715326.WeShopArgueActivity;

/**
 * 关闭投诉响应事件
 * 
 */
public final class CloseClickListener implements View.OnClickListener {

	/**
	 * 当前Activity
	 */
	private WeShopArgueActivity activity;

	/**
	 * 关闭投诉响应事件
	 * @param activity 当前Activity
	 */
	public CloseClickListener(final WeShopArgueActivity activity) {
		this.activity = activity;
	}

	/**
	 * 事件响应
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(final View view) {
		// No result is set here, so the caller gets RESULT_CANCELED unless one was set earlier.
		activity.finish();
	}

}
