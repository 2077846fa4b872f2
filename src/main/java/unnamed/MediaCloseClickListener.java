/*
 * Close button handler for the media player screen: a tap finishes the MediaPlayerActivity, and
 * the activity's own lifecycle code takes over from there.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MediaPlayerActivity;

public final class MediaCloseClickListener
        implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public MediaCloseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
