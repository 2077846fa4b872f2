/*
 * Runs a repeating check on a main-thread handler. Each round first reads the "bgnotification"
 * preference and stops the service when it is off. Otherwise the round starts poll on a new thread
 * and schedules the next round. poll skips hours outside the kept window, asks the server's notify
 * endpoint with the last seen notice id, and posts a notification when the reply says a new notice
 * exists.
 */
package cn.zhui.client3715326;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;

import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.Settings;

/**
 * Background notification over http: asks the server for a new notice at the kept interval
 * (minutes) and shows it as a notification between the kept start and end hours; while background
 * notification is off it stops itself.
 */
public class CheckNewService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        public void run() {
            if (!preferences().getBoolean("bgnotification", false)) {
                stopSelf();
                return;
            }
            // The request runs off the main thread, and the round reschedules itself without
            // waiting for it.
            new Thread(new Runnable() {
                public void run() {
                    poll();
                }
            }).start();
            // The interval preference is in minutes: the default "30" gives 30 * 60000 = 1,800,000
            // ms until the next round.
            handler.postDelayed(this, Long.parseLong(preferences().getString("interval", "30")) * 60000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the callback before posting keeps repeated starts from running two chains of
        // rounds at once.
        handler.removeCallbacks(check);
        handler.post(check);
        // START_STICKY has the system restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancels the next round; a poll already running on its own thread still finishes.
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("cn.zhui.client3715326_preferences", MODE_PRIVATE);
    }

    private void poll() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window includes the start hour and excludes the end hour: with 8 and 22 it polls
        // from 8:00 through 21:59. A start hour not below the end hour leaves no hour in which to
        // poll.
        if (hour < Integer.parseInt(preferences().getString("starttime", "8"))
                || hour >= Integer.parseInt(preferences().getString("endtime", "22"))) {
            return;
        }
        try {
            Settings settings = new Settings(this);
            JsonNode notice = HttpClient.request(this, AppConfig.getBaseUrl(this, "/utility/Notify."
                    + AppConfig.extension) + "?LastID=" + settings.get("NotifyLastID")
                    + AppConfig.getCommonParams(this), 0, false, false);
            if (!notice.getBoolean("HasNew")) {
                return;
            }
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists makes no new channel, so this can run for
            // every notice.
            manager.createNotificationChannel(new NotificationChannel("notice",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            Notification.Builder builder = new Notification.Builder(this, "notice")
                    .setSmallIcon(R.drawable.icon).setContentTitle(getString(R.string.app_name))
                    .setContentText(notice.getString("Message"));
            if (preferences().getBoolean("vibrate", false)) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            // The notice's ID becomes the notification id, so a notice with the same ID replaces
            // the one shown and different IDs stack.
            manager.notify(Integer.parseInt(notice.getString("ID")), builder.build());
        } catch (Exception e) {
            // Network, parse and notification failures are only logged; the next round tries
            // again.
            unnamed.ApiClient.log("CheckNewService", "check failed: " + e);
        }
    }
}
