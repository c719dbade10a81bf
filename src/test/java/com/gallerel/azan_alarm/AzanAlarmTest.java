/*
 * Before each test, damascus() sets AndroidHelper's static city, method and sound, unticks all
 * five prayers, raises the ring volume, and registers media info for the chosen raw sound so the
 * shadow player can load it. The main test ticks one prayer and checks the single scheduled alarm
 * against AndroidHelper's time table for that day. It then fires the alarm, delivers it through
 * ManifestReceivers, builds Azan from the started intent, and reads the dialog's private ringtone
 * by reflection to see it play and then stop. The second test checks that a missing own sound
 * falls back to index 0 and is saved.
 */
package com.gallerel.azan_alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.ManifestReceivers;
import com.gallerel.Screens;
import com.gallerel.dialogs.AzanDialogFragment;
import com.gallerel.setting.set_times;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;

/** The adhan alarm: set_times.setAlarm_slalat schedules it, the alarm reaches MyReceiver, Azan plays the sound. */
@RunWith(RobolectricTestRunner.class)
public class AzanAlarmTest {
    private Application app;
    /**
     * Shadow of the application's AlarmManager, reset with each test and read after
     * setAlarm_slalat to see what was scheduled.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void damascus() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AndroidHelper.City = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,3";
        AndroidHelper.method_num = 0;
        AndroidHelper.sunny_num = 1;
        // The chained assignment clears all five flags, so each test ticks only the prayers it
        // needs and the scheduled count stays predictable.
        AndroidHelper.check_fajr = AndroidHelper.check_zuhr = AndroidHelper.check_asr = AndroidHelper.check_muqrep = AndroidHelper.check_esha = false;
        AndroidHelper.azan_num = 2;
        // The adhan is a ringtone: it sounds only with the ring volume up (Robolectric starts at 0).
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        // Only the chosen sound (azan_num 2 = azan3) can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://com.gallerel/" + R.raw.azan3)), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void tickedPrayerIsScheduledDeliveredAndSounded() throws Exception {
        AndroidHelper.check_asr = true;
        // With Asr as the only ticked prayer, exactly one alarm must be scheduled.
        set_times.setAlarm_slalat(app);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals("only the ticked prayer", 1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        // At today's (or tomorrow's) Asr from the table, the way the home screen computes it.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The trigger time must lie in the future, so when today's Asr has already passed the
        // alarm is for tomorrow.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        AndroidHelper.set_time_for_day(at);
        // set_time_for_day fills times_h and times_m for the date in at, and entry 3 is compared
        // in minutes since midnight. For example, 15:42 gives 15 × 60 + 42 = 942 on both sides.
        assertEquals(AndroidHelper.times_h[3] * 60 + AndroidHelper.times_m[3], at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        alarms.fireAlarm(alarm);
        // deliver returns how many receivers got the fired broadcast, and exactly one is expected.
        assertEquals("MyReceiver gets it", 1, ManifestReceivers.deliver());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Azan.class.getName(), started.getComponent().getClassName());
        assertEquals("العصر", started.getStringExtra("time_t"));

        Azan azan = Robolectric.buildActivity(Azan.class, started).setup().get();
        AzanDialogFragment dialog = (AzanDialogFragment) azan.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        assertTrue(Screens.texts(azan).toString(), dialog.getDialog().isShowing());
        // ringtone is a private field, so renaming it in AzanDialogFragment breaks this test.
        java.lang.reflect.Field f = AzanDialogFragment.class.getDeclaredField("ringtone");
        f.setAccessible(true);
        Ringtone ringtone = (Ringtone) f.get(dialog);
        assertTrue("the adhan plays", ringtone.isPlaying());
        // "إغلاق الآذان" stops it and closes the screen.
        dialog.getView().findViewById(R.id.btnYes).performClick();
        // Idles so the dismissal started by the click runs before the finish and stop checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(azan.isFinishing());
        assertTrue("stopped", !ringtone.isPlaying());

        // Unticking the prayer and scheduling again cancels its alarm.
        AndroidHelper.check_asr = false;
        // Scheduling again after unticking removes the earlier alarm and leaves none.
        set_times.setAlarm_slalat(app);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void ownSoundThatIsGoneFallsBackToTheFirstAndIsSavedUnderTheKeyRead() {
        // commit() writes synchronously, so index 6 and the empty own-sound path are stored before
        // Azan reads them.
        app.getSharedPreferences("awqati", 0).edit().putInt("azan2_num", 6).putString("azan_add_sound", "").commit();
        AndroidHelper.azan_num = 6;
        // Opening Azan for Fajr with that setting resets the static azan_num to 0.
        Robolectric.buildActivity(Azan.class, new Intent(app, Azan.class).putExtra("time_t", "الفجر")).setup();
        assertEquals(0, AndroidHelper.azan_num);
        // init reads the preferences again, so getting 0 here shows the fallback was stored under
        // the key that startup reads.
        AndroidHelper.init(app);
        assertEquals("read back at the next start", 0, AndroidHelper.azan_num);
    }
}
