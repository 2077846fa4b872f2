/*
 * Posted to the list's UI handler after a load throws. It shows the exception's message in a short
 * toast and then reports the load as failed to the list view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.MListView;

final class LoadErrorToast implements Runnable {
	private ListLoadTask loadTask;
	private Exception error;
	LoadErrorToast(ListLoadTask _task,Exception _error) {
		loadTask = _task;
		error = _error;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(loadTask.listView), error
				.getMessage(), Toast.LENGTH_SHORT).show();
		MListView.loadFailed(loadTask.listView);
		
	}
}
