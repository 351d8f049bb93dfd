/*
 * Watches the accelerometer in the background and raises the alarm on a shake. Each reading's
 * acceleration magnitude is compared with the previous one, and the change feeds a decaying shake
 * level. When that level passes 1, or when "alert_value" is already "1", triggerAlarm records the
 * alarm, opens StopService1 and stops this service. Stopping runs onDestroy, which unregisters the
 * sensor listener.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

public class StartService1 extends Service implements SensorEventListener {


    private SensorManager sensorManager;
    private PreferenceStore prefs;
    private Context context;

    private float[] lastValues;
    private Sensor accelerometer;
    private float shakeLevel;
    private float previousMagnitude, currentMagnitude;

    @Override
    public IBinder onBind(Intent intent) {

        // We don't provide binding, so return null
        return null;
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        shakeLevel = 0.0f;
        // Both magnitudes start at standard gravity, so a phone at rest gives a first change near
        // zero instead of a jump of about 9.8.
        currentMagnitude = SensorManager.GRAVITY_EARTH;
        previousMagnitude = SensorManager.GRAVITY_EARTH;
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_UI);
                prefs = new PreferenceStore(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed. That recreation
        // runs onCreate again, which re-registers the sensor.
        return START_STICKY;
   }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;
        lastValues = event.values.clone();
        float x = lastValues[0];
        float y = lastValues[1];
        float z = lastValues[2];
        previousMagnitude = currentMagnitude;
        currentMagnitude = (float) Math.sqrt(x * x + y * y + z * z);
        float deltaMagnitude = currentMagnitude - previousMagnitude;
        // Smoothed change of the acceleration magnitude
        shakeLevel = shakeLevel * 0.9f + deltaMagnitude;

        if (prefs.getPref("alert_value","0").equals("1")) {

            triggerAlarm();

        }
        else if(shakeLevel > 1)
        {
            triggerAlarm();
        }



    }
    private void triggerAlarm() {
            prefs.setPref("alert_value","1");

            Intent intent = new Intent(context, StopService1.class);
            // NEW_TASK is required because the activity is started from a service context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            context.stopService(new Intent(context, StartService1.class));
    }
}
