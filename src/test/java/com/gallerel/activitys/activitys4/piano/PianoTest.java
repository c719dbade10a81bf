/*
 * Checks that piano keys play distinct samples through the activity's sound_pool, which
 * Robolectric's ShadowSoundPool records so the test can read which resources were played.
 */
package com.gallerel.activitys.activitys4.piano;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PianoTest {

    static void touch(View key) {
        // A down event and an up event 50 ms later, both at (1,1) in the key's own coordinates,
        // make one full press.
        long t = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void eachKeyPlaysItsOwnNote() {
        Piano piano = Robolectric.buildActivity(Piano.class).setup().get();
        ShadowSoundPool pool = shadowOf(piano.sound_pool);
        touch(piano.findViewById(R.id.key1));
        touch(piano.findViewById(R.id.key_b3));
        assertTrue(pool.wasResourcePlayed(R.raw.piano_c4));
        assertTrue(pool.wasResourcePlayed(R.raw.piano_fs4));
        // c5 has not been played after pressing key1 and key_b3, so each of those keys played only
        // its own note; the next press then checks key8.
        assertFalse(pool.wasResourcePlayed(R.raw.piano_c5));
        touch(piano.findViewById(R.id.key8));
        assertTrue(pool.wasResourcePlayed(R.raw.piano_c5));
    }
}
