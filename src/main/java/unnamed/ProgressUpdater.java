/*
 * Only while the player is playing, it writes position and duration as formatted text and sets the
 * progress bar proportionally. Example: position 30000, duration 120000 and bar max 100 give
 * 30000/120000*100 = 25. Because position is a float, the division is not truncated to zero.
 */
package unnamed;

import cn.zhui.client3715326.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTimerTask outer;

	ProgressUpdater(ProgressTimerTask outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(outer.outer.activity).isPlaying()) {
			float position = MediaPlayerActivity.getMediaPlayer(outer.outer.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getMediaPlayer(outer.outer.activity).getDuration();
			MediaPlayerActivity.getTimeView(outer.outer.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / "
					+ MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getProgressBar(outer.outer.activity).setProgress(
					(int) (position / duration * MediaPlayerActivity.getProgressBar(outer.outer.activity).getMax()));
		}
	}
}
