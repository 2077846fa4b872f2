/*
 * Waits for a shake, then runs the item's action at the server on a background thread and shows
 * its answer. The constructor builds the title, image, message and a hidden open button, creates
 * the ShakeDetector and hands the view to CShakeStarter. The detector stops listening at the first
 * strong enough reading and calls onShake. onShake's worker stores the answer in shakeResult and
 * posts ShakeResultHandler to the main thread, or ErrorDialogTask on any exception. The static
 * accessors give those helper tasks the view's private parts.
 */
package cn.zhui.client3715326.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiClient;
import unnamed.CShakeStarter;
import unnamed.ErrorDialogTask;
import unnamed.ShakeResultHandler;

/**
 * The shake page: a shake of the device runs the item's action at the server and shows what it
 * brought, with a button that opens it.
 */
public class CShakeView extends LinearLayout {
    /** Tells a shake from the device's accelerometer: a pull well over gravity. */
    public static final class ShakeDetector implements SensorEventListener {
        /**
         * About 24.5 m/s²; a device at rest reads close to 9.8, so only a hard jolt passes.
         */
        private static final float SHAKE_FORCE = 2.5f * SensorManager.GRAVITY_EARTH;
        private final CShakeView view;
        private final SensorManager sensors;

        ShakeDetector(CShakeView view) {
            this.view = view;
            sensors = (SensorManager) view.getContext().getApplicationContext()
                    .getSystemService(Context.SENSOR_SERVICE);
        }

        public void start() {
            // Readings arrive at the UI rate until a shake unregisters the listener.
            sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }

        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // Length of the acceleration vector: x=20, y=15, z=5 gives sqrt(650) ≈ 25.5, a shake;
            // x=15, y=15, z=10 gives sqrt(550) ≈ 23.5, not one.
            if (Math.sqrt(x * x + y * y + z * z) > SHAKE_FORCE) {
                // Unregistering first means one shake makes one request; readings come again only
                // after start() is called once more.
                sensors.unregisterListener(this);
                view.onShake();
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final ShakeDetector detector;
    private final TextView titleView;
    private final TextView messageView;
    private final ImageView imageView;
    private final Button openButton;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ActionResult shakeResult;

    public CShakeView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        actionItem = item;
        titleView = new TextView(activity);
        titleView.setId(R.id.shake_title);
        titleView.setText(R.string.shake_hint);
        messageView = new TextView(activity);
        messageView.setId(R.id.shake_message);
        imageView = new ImageView(activity);
        openButton = new Button(activity);
        openButton.setId(R.id.shake_open);
        openButton.setText(R.string.shake_open);
        openButton.setVisibility(View.GONE);
        addView(titleView);
        addView(imageView);
        addView(messageView);
        addView(openButton);
        // The detector is created before CShakeStarter runs, so getShakeDetector never hands it
        // null.
        detector = new ShakeDetector(this);
        new CShakeStarter(this).startShake();
    }

    /** Runs the item's action; its answer shows, or an error when the server can't be reached. */
    private void onShake() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The network call runs off the main thread; the answer is kept in the field
                    // so that ShakeResultHandler, once posted, can read it through getShakeResult.
                    shakeResult = ApiClient.executeAction(activity, actionItem.sourceId, actionItem.actionType,
                            actionItem.actionParam, "", null, true);
                    uiHandler.post(new ShakeResultHandler(CShakeView.this));
                } catch (Exception e) {
                    // Any failure of the call, whatever its kind, ends in the error task on the
                    // main thread and leaves shakeResult as it was.
                    uiHandler.post(new ErrorDialogTask(CShakeView.this));
                }
            }
        }).start();
    }

    public static BaseActivity getActivity(CShakeView view) {
        return view.activity;
    }

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.detector;
    }

    public static ActionResult getShakeResult(CShakeView view) {
        return view.shakeResult;
    }

    public static TextView getTitleView(CShakeView view) {
        return view.titleView;
    }

    public static TextView getMessageView(CShakeView view) {
        return view.messageView;
    }

    public static ImageView getImageView(CShakeView view) {
        return view.imageView;
    }

    public static Button getOpenButton(CShakeView view) {
        return view.openButton;
    }
}
