/*
 * Robolectric test that plays a full air hockey game against the computer by driving MySurfaceView
 * directly. It picks the first difficulty in AirHockey1, reads the Hockey state behind the
 * surface, and checks that the player's mallet stays in its own half. It then steers the mallet at
 * the puck and advances play with update(0.02f) until table.waiting turns true. After that, the
 * end message, the stored per-difficulty scores, the score labels and the Yes/No dialog must
 * agree, and a touch starts a new game whose goal adds to the stored player total.
 */
package com.gallerel.activitys.activitys4.airhockey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirHockeyTest {
    /**
     * Event time in ms for the synthetic touches. Each touch adds 20 to it so events arrive in
     * increasing time order.
     */
    long time = 1000;

    void touch(MySurfaceView table, int action, float x, float y) {
        time += 20;
        // The down time is fixed at 0, so only the event time changes from one touch to the next.
        table.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    @Test
    public void aGameAgainstTheComputerIsPlayedToFiveGoals() {
        AirHockey1 menu = Robolectric.buildActivity(AirHockey1.class).setup().get();
        ListView list = menu.findViewById(R.id.sora_List);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity game = Screens.current(menu);
        assertEquals("سهل", AirHockey2.Difficulty);
        assertEquals(2, AirHockey2.Level);
        MySurfaceView table = (MySurfaceView) ((ViewGroup) game.findViewById(R.id.root1)).getChildAt(0);
        Hockey t = table.hockey;
        assertNotNull(t);

        // The player's mallet may not cross into the computer's half.
        touch(table, MotionEvent.ACTION_DOWN, t.me_x, t.me_y);
        touch(table, MotionEvent.ACTION_MOVE, t.w / 2, t.h / 4);
        // A drag toward y = h / 4 in the computer's half leaves the mallet centre at h / 2 +
        // mallet_r. For example, h = 800 and mallet_r = 40 give 440.
        assertEquals(t.h / 2 + t.mallet_r, t.me_y, 0.01);

        // A simple player: gets below the puck and runs into it, until the game is over.
        int steps = 0;
        while (!table.waiting) {
            // The Hockey instance is read again on each step in case the surface has replaced it.
            t = table.hockey;
            // Steering is updated only on every fifth step, and the mallet's target is unchanged
            // in between.
            if (steps % 5 == 0) {
                // The target sits just below the puck, so moving up pushes the puck toward the
                // computer's side. When the mallet is above the puck, it first goes three mallet
                // radii to one side and down to y = h.
                float tx = t.puck_x, ty = t.puck_y + t.puck_r + t.mallet_r * 0.8f;
                if (t.me_y < t.puck_y) {
                    tx = t.puck_x + (t.puck_x < t.w / 2 ? 3 : -3) * t.mallet_r;
                    ty = t.h;
                }
                // Each move covers at most a fifth of the table width. With w = 500 and a target
                // 300 away, f = 100 / 300, which gives a 100-pixel step. Math.max(d, 1) avoids
                // dividing by zero.
                float dx = tx - t.me_x, dy = ty - t.me_y, d = (float) Math.hypot(dx, dy), f = Math.min(1, t.w * 0.2f / Math.max(d, 1));
                touch(table, MotionEvent.ACTION_MOVE, t.me_x + dx * f, t.me_y + dy * f);
            }
            int goals = Hockey.score_player + Hockey.score_com;
            table.update(0.02f);
            // A change in the goal total means a goal was scored, so the main looper is idled to
            // run whatever the goal posted.
            if (goals != Hockey.score_player + Hockey.score_com)
                shadowOf(Looper.getMainLooper()).idle();
            // The cap ends the test if the game never finishes.
            assertTrue(++steps < 200000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        String msg = AirHockey2.msg;
        assertTrue(msg, msg.startsWith("لقد فزت 5 - ") || msg.endsWith(" - 5") && msg.startsWith("لقد خسرت"));
        // The first replace keeps the digit before " - ", and the second drops everything up to
        // the last " - ". Each score is read as a single digit, which holds while games end at
        // five.
        int me = Integer.parseInt(msg.replaceAll("\\D+(\\d) - (\\d)", "$1")), com = Integer.parseInt(msg.replaceAll(".* - ", ""));
        SharedPreferences prefs = game.getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // The totals are stored under keys that include the difficulty name, so each difficulty
        // keeps its own pair.
        assertEquals(me, prefs.getInt("AirHockey_سهل_me", -1));
        assertEquals(com, prefs.getInt("AirHockey_سهل_com", -1));
        assertEquals(String.valueOf(me), ((TextView) game.findViewById(R.id.in1)).getText().toString());
        assertEquals(String.valueOf(com), ((TextView) game.findViewById(R.id.in3)).getText().toString());
        assertNotNull(((androidx.fragment.app.FragmentActivity) game).getSupportFragmentManager().findFragmentByTag("Yes/No Dialog"));

        // The next game starts on a touch, from 0 - 0, and its goals add to the totals.
        assertEquals(0, Hockey.score_player + Hockey.score_com);
        touch(table, MotionEvent.ACTION_DOWN, t.w / 2, t.h - t.mallet_r);
        assertTrue(!table.waiting);
        // The puck is placed at the top middle and sent upward fast, so it reaches the computer's
        // end and scores for the player.
        t.puck_x = t.w / 2;
        t.puck_y = t.puck_r;
        t.puck_vy = -t.w;
        while (Hockey.score_player == 0) {
            table.update(0.02f);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The stored player total rises by one, so the new game's goal is added to the earlier
        // total rather than replacing it.
        assertEquals(me + 1, prefs.getInt("AirHockey_سهل_me", -1));
    }
}
