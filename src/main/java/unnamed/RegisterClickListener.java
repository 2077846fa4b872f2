/*
 * Dialog handler for the register button shown when no account is set. It opens RegActivity with
 * isExtends true, then finishes the owner's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3715326.RegActivity;

/**
 * 注册的响应事件
 * 
 */
final class RegisterClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * 关联的对象
	 */
	private LogoutClickListener listener;
	
	/**
	 * 注册的响应事件
	 * @param listener 关联的对象
	 */
	RegisterClickListener(final LogoutClickListener listener) {
		this.listener = listener;
	}

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(listener.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        listener.owner.activity.startActivity(intent);
        // The current screen is finished right after the start, so going back from registration
        // does not return to it.
        listener.owner.activity.finish();
    }
}
