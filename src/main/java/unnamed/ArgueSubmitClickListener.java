/*
 * Clicking submit on the complaint screen shows the activity's progress dialog, then starts
 * ArgueSubmitTask on a new thread, which sends the complaint and dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.WeShopArgueActivity;

/**
 * 投诉提交的响应事件
 * 
 */
public final class ArgueSubmitClickListener implements View.OnClickListener {

	/**
	 * 当前Activity
	 */
	final WeShopArgueActivity activity;

	/**
	 * 投诉提交的响应事件
	 * @param activity 当前Activity
	 */
	public ArgueSubmitClickListener(final WeShopArgueActivity activity) {
		this.activity = activity;

	}

	/**
	 * 响应操作
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(final View view) {

		WeShopArgueActivity.getProgressDialog(activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}

}
