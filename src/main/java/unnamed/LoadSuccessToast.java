/*
 * Shows the status message from the list result in a short toast, then reports the load as failed.
 * ListLoadTask posts it when the status is unsuccessful.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.MListView;

final class LoadSuccessToast implements Runnable {
	
	private ListLoadTask loadTask;
	LoadSuccessToast(ListLoadTask _task) {
		loadTask = _task;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(loadTask.listView),
				MListView.getResult(loadTask.listView).status.message,
				Toast.LENGTH_SHORT).show();	
		MListView.loadFailed(loadTask.listView);
	}
	
}
