/*
 * Tests the qibla compass. Shadow accelerometer and magnetometer sensors are registered, and then
 * a city is set. The screen is expected to point the arrow at a fixed bearing from the city's
 * coordinates and to rotate the dial by minus the device heading as sensor events arrive. The
 * no-city case offers the location setting, as on the prayer-times screen.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.setting.Set_Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class QeblaTest {

    @Test
    public void theArrowPointsToTheKaabaAndTheDialTurnsWithTheHeading() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the activity is built, so they already exist when the
        // screen looks them up during setup.
        shadow.addSensor(accel);
        shadow.addSensor(magnet);
        AndroidHelper.City = "دمشق,33.5138,36.2765,0,0,Asia/Damascus,2";

        Qebla screen = Robolectric.buildActivity(Qebla.class).setup().get();
        assertEquals("دمشق", ((TextView) screen.findViewById(R.id.City)).getText().toString());
        View arrow = screen.findViewById(R.id.main_kaba_arrow);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // The arrow bearing for these coordinates is about 165 degrees, with a tolerance of 1.
        assertEquals(165.0, arrow.getRotation(), 1.0);

        // Lying flat, the device's right side toward magnetic north: it faces west.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{0, 0, 9.81f}).build());
        // Gravity is straight down the z axis, from the earlier event. The field's horizontal part
        // lies along the device's x axis, which gives heading 270. The dial is rotated by minus
        // that, -270.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnet).setValues(new float[]{30, 0, -40}).build());
        assertEquals(-270.0, screen.findViewById(R.id.main_image_dial).getRotation(), 1.0);
        // Its top toward north: heading 0.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnet).setValues(new float[]{0, 30, -40}).build());
        // Only the magnetic event is sent again, so the heading is worked out from it and the last
        // accelerometer values. The field now lies along y, which gives heading 0.
        assertEquals(0.0, screen.findViewById(R.id.main_image_dial).getRotation(), 1.0);
    }

    @Test
    public void withoutACityItOffersTheLocationSetting() {
        AndroidHelper.City = "";
        Qebla screen = Robolectric.buildActivity(Qebla.class).setup().get();
        // Idling commits the posted Yes/No dialog fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        // Yes must start Set_Location.
        dialog.getDialog().findViewById(R.id.btnYes).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Set_Location.class.getName(), started.getComponent().getClassName());
    }
}
