/*
 * Seeks the activity's media player when the user drags the seek bar; progress changes made by
 * code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3715326.MediaPlayerActivity;

public final class MediaSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {

    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The bar position is scaled to milliseconds of the track. Progress 50 of a maximum of
            // 100 on a 200000 ms track seeks to 100000 ms.
            MediaPlayerActivity.getMediaPlayer(activity).seekTo(
                    (int) ((double) progress * 1.0D / (double) seekBar
                            .getMax()
                            * (double) MediaPlayerActivity
                            .getMediaPlayer(activity)
                            .getDuration()));
            seekBar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
