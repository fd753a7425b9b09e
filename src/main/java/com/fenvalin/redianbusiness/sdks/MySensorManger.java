/*
 * Listens to the accelerometer and, on a strong shake, opens the environmentswitcher screen. start
 * builds one static instance and registers it, onResume and onPause re-register and unregister it,
 * and onDestory unregisters it and drops it. Each static entry point returns at once when
 * isDebug() is true, and as shown isDebug() returns true on every call, so none of these entry
 * points registers a listener.
 */
package com.fenvalin.redianbusiness.sdks;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.zenbetec.environmentswitcher.EnvironmentSwitchActivity;

public class MySensorManger implements SensorEventListener {


    /**
     * This is the shared instance used by the static lifecycle methods. It is null until start
     * runs, and null again after onDestory.
     */
    static MySensorManger manger;

    private SensorManager senSensorManager;
    private Sensor senAccelerometer;
    /**
     * Holds the time in milliseconds of the last reading that was checked. It starts at 0, so the
     * first event always passes the 300 ms gate.
     */
    private long lastUpdate = 0;
    private Context context;


    public static void start(Context c) {
        if (isDebug()) {
            return;
        }
        manger = new MySensorManger();

        if (manger != null) {
            manger.init(c);
        }
    }

    public void init(Context c) {
        this.context = c;
        senSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        senAccelerometer = senSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Callbacks begin as soon as this registration succeeds, and they keep arriving until
        // onPause unregisters the listener.
        senSensorManager.registerListener(this, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor mySensor = event.sensor;

        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            long curTime = System.currentTimeMillis();

            // Readings are checked at most once every 300 ms. For example, a reading at 1000 ms
            // sets lastUpdate, and one at 1200 ms is skipped because 200 is not more than 300.
            if ((curTime - lastUpdate) > 300) {
                lastUpdate = curTime;
                // A shake counts when any single axis goes beyond 12 m/s². At rest, gravity gives
                // about 9.8 on one axis, so a still phone does not trigger the launch, but a
                // reading of 13 on x does.
                if (Math.abs(x) > 12 || Math.abs(y) > 12 || Math.abs(z) > 12) {
                    EnvironmentSwitchActivity.launch(context);
                }
            }
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public static void onResume() {
        if (isDebug()) {
            return;
        }
        if (manger != null && manger.senSensorManager != null) {
            manger.senSensorManager.registerListener(manger, manger.senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    public static void onPause() {
        if (isDebug()) {
            return;
        }
        if (manger != null && manger.senSensorManager != null) {
            manger.senSensorManager.unregisterListener(manger);
        }
    }

    public static void onDestory() {
        if (isDebug()) {
            return;
        }
        // The listener is unregistered before the reference is cleared, so the sensor service no
        // longer calls the dropped instance.
        onPause();
        manger = null;
    }

    public static boolean isDebug() {
        return true;
    }


}
