package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3715326.ManageAccountActivity;

/**
 * Dialog button that opens account management. The launched screen receives the "isExtends" extra
 * set to true.
 */
final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private ManageAccountOwner owner;
	ManageAccountClickListener(ManageAccountOwner paramManageAccountOwner) {
		owner = paramManageAccountOwner;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(owner.parent.activity, ManageAccountActivity.class);
		localIntent.putExtra("isExtends", true);
		owner.parent.activity.startActivity(localIntent);
	}
}
