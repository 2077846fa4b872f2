/*
 * Dialog button handler that opens ManageAccountActivity from the owner's activity, passing the
 * boolean extra isExtends set to true; the dialog and button index are not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3715326.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private ManageAccountOwner owner;
	ManageAccountClickListener(ManageAccountOwner manageAccountOwner) {
		owner = manageAccountOwner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.parent.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.parent.activity.startActivity(intent);
	}
}
