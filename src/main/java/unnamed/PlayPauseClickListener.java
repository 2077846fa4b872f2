/*
 * Toggles the media player between playing and paused. A playing player is paused and any other is
 * started, and the play button image is switched to a different drawable for each case before the
 * call.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MediaPlayerActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(2130837974);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(2130837973);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
