/*
 * Dialog handler for the login button. It opens LoginActivity with isExtends set to true, then
 * finishes the user info activity it reaches through the LogoutClickListener's owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3715326.LoginActivity;

final class LoginClickListener2 implements DialogInterface.OnClickListener {
	
	private LogoutClickListener listener;
	
	LoginClickListener2(LogoutClickListener listener) {
		this.listener = listener;
	}

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(listener.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        listener.owner.activity.startActivity(intent);
        listener.owner.activity.finish();
    }
}
