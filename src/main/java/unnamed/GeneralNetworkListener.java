/*
 * Receives the map library's network and permission state callbacks, logs each code through
 * ApiClient.log, and shows a long toast from a string resource through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralNetworkListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int i) {
		// 获取网络错误
		ApiClient.log("MyGeneralListener","onGetNetworkState error is " + i);
		// Every network-state callback shows the toast, whatever its code.
		Toast.makeText(MyApplication.instance.getApplicationContext(), 
				MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int i) {
		// KEY验证错误
		ApiClient.log("MyGeneralListener","onGetPermissionState error is " + i);
		// Only state 0 shows the toast; other values are only logged.
		if (i == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), 
					MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
		}
	}
}
