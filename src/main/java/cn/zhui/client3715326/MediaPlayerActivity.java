/*
 * Media player page. onCreate binds the media_player layout's views, attaches the play/pause, seek
 * bar, close and prepared listeners, and starts preparing the player asynchronously from the
 * item's sourceId. Those listeners reach the player, views, scheduler and handler through the
 * static getters. The single-thread scheduler is there for timed work, and the handler posts back
 * to the UI thread. onDestroy stops the scheduler and then releases the player.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaCloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays a media item (extra "ActionItem", its sourceId the media's address): play and pause, a
 * seek bar, the time played of the whole, and close.
 */
public class MediaPlayerActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so scheduled tasks run one at a time in order; it is shut down only in
     * onDestroy.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private MediaPlayer player;
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private ImageView playButton;
    private SeekBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        // Item taken from the BaseActivity.EXTRA_ITEM extra; its title fills titleView and its
        // sourceId is played.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        titleView.setText(item.title);
        playButton = (ImageView) findViewById(R.id.media_play);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        progressBar = (SeekBar) findViewById(R.id.media_seek);
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
        player = new MediaPlayer();
        // The listener is set before prepareAsync so that it is in place when preparation
        // finishes.
        player.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            player.setDataSource(item.sourceId);
            // Preparation runs in the background; MediaPreparedListener is called once the source
            // is ready.
            player.prepareAsync();
        } catch (Exception e) {
            // If setting the source fails, a toast shows the error and the player is never
            // prepared, so the prepared listener does not run.
            Toast.makeText(this, getString(R.string.load_failed) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped first so that pending tasks never start against a player that
        // has already been released.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** Minutes and seconds of the given milliseconds, as "m:ss". */
    public static String formatTime(int millis) {
        // Partial seconds are dropped and minutes are not wrapped into hours; for example, 125300
        // gives "2:05" and 3725000 gives "62:05".
        int seconds = millis / 1000;
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }

    public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }
}
