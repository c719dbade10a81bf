/*
 * Covers the Flash torch screen and the SpeedNet screen. camera() declares the flash feature and
 * registers camera "0" with the shadow CameraManager, so Flash finds a torch; without it, Flash
 * shows a toast and finishes during setup. The torch test toggles steady light on and off, then
 * switches to fast blink and pumps the looper until the torch state goes off and comes back on;
 * Back must then finish the screen and leave the torch off. SpeedNet is checked end to end after
 * StandinServer.start(), and through its static size formatter and its gauge-angle mapping.
 */
package com.gallerel.activitys.activitys6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashSpeedTest {

    /**
     * Must run before Flash is built: the test without it shows that setup alone closes the
     * screen.
     */
    private static ShadowCameraManager camera() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ShadowCameraManager cm = shadowOf(app.getSystemService(CameraManager.class));
        // "0" is the camera id that every torch-mode assertion below queries.
        cm.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return cm;
    }

    @Test
    public void torchIsSteadyOrBlinks() throws Exception {
        ShadowCameraManager cm = camera();
        Flash flash = Robolectric.buildActivity(Flash.class).setup().get();
        ImageView lamp = flash.findViewById(R.id.lamp);
        TextView toggle = flash.findViewById(R.id.text_name5);
        // text_name5 is both the switch and its label: the first click turns the torch on and
        // changes the text to the turn-off wording.
        toggle.performClick();
        assertTrue(cm.getTorchMode("0"));
        assertEquals("إيقاف الفلاش", toggle.getText().toString());
        assertEquals(R.drawable.ic_light_on, shadowOf(lamp.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertFalse(cm.getTorchMode("0"));
        assertEquals(R.drawable.light_off, shadowOf(lamp.getDrawable()).getCreatedFromResId());

        // Fast blink: the torch goes off and on again by itself.
        flash.findViewById(R.id.text_name4).performClick();
        // Turns the torch on while fast blink is selected. The blinking advances only as the
        // looper runs, so idleUntil must pump it to see the torch go off and then come back on.
        toggle.performClick();
        Screens.idleUntil(() -> !cm.getTorchMode("0"));
        assertFalse(cm.getTorchMode("0"));
        Screens.idleUntil(() -> cm.getTorchMode("0"));
        assertTrue(cm.getTorchMode("0"));
        // Passes a null KeyEvent, so this relies on onKeyDown not reading the event for Back. The
        // torch being off afterwards shows that Back also stops the blinking.
        flash.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(flash.isFinishing());
        assertFalse(cm.getTorchMode("0"));
    }

    @Test
    public void withoutAFlashTheScreenCloses() {
        Flash flash = Robolectric.buildActivity(Flash.class).setup().get();
        assertEquals("عذراً هذه الميزة غير مدعومة على جهازك", ShadowToast.getTextOfLatestToast());
        assertTrue(flash.isFinishing());
        // Back is pressed on a screen that is already finishing; the test passes only if this does
        // not throw.
        flash.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Test
    public void speedTestMeasuresDownloadUploadAndTotal() throws Exception {
        StandinServer.start();
        SpeedNet speed = Robolectric.buildActivity(SpeedNet.class).setup().get();
        TextView total = speed.findViewById(R.id.total_speed);
        // Waits until the total label ends in "/s", meaning a measured rate has been written. The
        // download and upload labels are then read without any further waiting.
        Screens.idleUntil(() -> total.getText().toString().endsWith("/s"));
        // Matches a rate with exactly two decimals and one lowercase unit letter (k, m, g or t)
        // before "b/s", for example "1.50 mb/s".
        String unit = "\\d+\\.\\d\\d [kmgt]b/s";
        assertTrue(total.getText().toString(), total.getText().toString().matches("السرعة الإجمالية : " + unit));
        assertTrue(((TextView) speed.findViewById(R.id.download)).getText().toString().matches("سرعة التنزيل : " + unit));
        assertTrue(((TextView) speed.findViewById(R.id.uplaod)).getText().toString().matches("سرعة الرفع : " + unit));
    }

    @Test
    public void gaugeAndUnitsFollowTheRate() {
        // Each unit step is a factor of 1024: 3×1024³ gives "3.00 gb/s", 2×1024⁴ gives "2.00
        // tb/s", and 1572864 = 1.5×1024² gives "1.50 mb/s".
        assertEquals("3.00 gb/s", SpeedNet.formatFileSize(3.0 * 1024 * 1024 * 1024));
        assertEquals("2.00 tb/s", SpeedNet.formatFileSize(2.0 * 1024 * 1024 * 1024 * 1024));
        assertEquals("1.50 mb/s", SpeedNet.formatFileSize(1572864));
        // Built without setup, so no lifecycle runs and nothing is measured; getPositionByRate is
        // called on the bare instance.
        SpeedNet speed = Robolectric.buildActivity(SpeedNet.class).get();
        // 1 Mbps at 30°, 10 at 90°, evenly between (no jump just above 1).
        assertEquals(30, speed.getPositionByRate(1f));
        // Worked from the linear rule 30 + (rate − 1) × 60/9: 1.9 gives 30 + 0.9 × 6.67 = 36, and
        // 5.5 gives 30 + 4.5 × 6.67 = 60.
        assertEquals(36, speed.getPositionByRate(1.9f));
        assertEquals(60, speed.getPositionByRate(5.5f));
        assertEquals(90, speed.getPositionByRate(10f));
    }
}
