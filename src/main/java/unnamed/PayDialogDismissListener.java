/*
 * Dialog button handler that closes the dialog, sets the activity result to the action item's
 * uiControl value, and finishes the payment list activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.PaylistActivity;

public final class PayDialogDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayDialogDismissListener(PaylistActivity paylistActivity) {
		activity = paylistActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
