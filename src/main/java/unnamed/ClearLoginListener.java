/*
 * Logs the user out when the confirm button is pressed. It clears the in-memory session key and
 * blanks the saved login string, user name and password. It then resets TSID and haveSend in a
 * second preferences file through PreferenceStore and ends the activity with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 清除登陆的响应事件
 * 
 */
final class ClearLoginListener implements DialogInterface.OnClickListener {
	
	private LogoutClickListener listener;
	
	ClearLoginListener(final LogoutClickListener listener) {
		this.listener = listener;
	}

        public final void onClick(DialogInterface dialog,
                final int which) {
            AppConfig.sessionKey = "";
            SharedPreferences settings = listener.owner.activity.getSharedPreferences("login",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("loginstr", "");
            editor.putString("username", "");
            editor.putString("password", "");
            // commit writes the blanked login fields before the activity is finished below.
            editor.commit();
            listener.owner.activity.setResult(1);
            SharedPreferences prefs = listener.owner.activity.getBaseContext()
                    .getSharedPreferences("cn.zhui.client3715326_preferences",
                            Context.MODE_PRIVATE);
            PreferenceStore store = new PreferenceStore(prefs);
            store.putString("TSID", "");
            store.putBoolean("haveSend", false);
            listener.owner.activity.finish();
        }
	
}
