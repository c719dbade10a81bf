/*
 * Keeps the latest accelerometer and magnetometer readings and, once both have arrived, turns them
 * into an azimuth that rotates arrowView. start registers for both sensors at game rate and stop
 * unregisters them, so the caller pairs these two calls. arrowView may be set or cleared at any
 * time, because each update checks it for null.
 */
package com.gallerel.thing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/**
 * Turns arrowView (the dial) by minus the device's heading, so its north mark points north. The
 * heading comes from the accelerometer and the magnetic field sensor.
 */
public class Compass implements SensorEventListener {
    public View arrowView;

    private final SensorManager sensorManager;
    private final Sensor gsensor;
    private final Sensor msensor;
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    /**
     * Each flag stays false until that sensor's first event, so no heading is computed from a zero
     * vector.
     */
    private boolean haveGravity, haveGeomagnetic;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        msensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start() {
        sensorManager.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, msensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, mGravity, 0, 3);
            haveGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, mGeomagnetic, 0, 3);
            haveGeomagnetic = true;
        }
        if (!haveGravity || !haveGeomagnetic) return;

        float[] R = new float[9];
        float[] I = new float[9];
        // getRotationMatrix returns false when the readings give no usable rotation, for example
        // in free fall, and that event is then ignored.
        if (SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(R, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // The azimuth from getOrientation lies in -180..180; this maps it to 0..360, so -90
            // becomes 270.
            azimuth = (azimuth + 360) % 360;
            if (arrowView != null)
                arrowView.setRotation(-azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
