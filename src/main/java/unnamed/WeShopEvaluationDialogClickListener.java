/*
 * Closes the dialog it is attached to on any button press. The evaluation view passed to the
 * constructor is not kept, and the pressed button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 对话框按钮点击事件
 */
public final class WeShopEvaluationDialogClickListener implements
		DialogInterface.OnClickListener {

	/**
	 * @param view 服评视图
	 */
	public WeShopEvaluationDialogClickListener(WeShopEvaluationView view) {
		
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
