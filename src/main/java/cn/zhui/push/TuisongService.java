/*
 * Returns START_STICKY so Android recreates the service after it is killed, and refuses binding
 * with a null binder; it does no other work.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background notification over a push socket, chosen when the notification setting is "socket".
 * This app's server offers no push socket, so the service only keeps running while it is on.
 */
public class TuisongService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
