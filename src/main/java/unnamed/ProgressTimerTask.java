/*
 * Scheduled every second by MediaPreparedListener. Each run posts a ProgressUpdater to the
 * activity's handler, and the views are updated there.
 */
package unnamed;

import cn.zhui.client3715326.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener outer;

	ProgressTimerTask(MediaPreparedListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(outer.activity).post(new ProgressUpdater(this));
	}
}
