/*
 * Robolectric tests for the spot-the-difference screens, with the server started before each test
 * so the level list can load. openLevel goes from the level grid into a game and returns once its
 * play area shows. Taps are sent as bare ACTION_UP events at screen points on one of the two
 * picture boxes, aimed at the centres of the marker views for each difference. Results are read
 * from the attempts label, the marker visibilities, the saved coins and the dialogs found by
 * fragment tag. One test sets the level data and level number directly to reach the error path.
 */
package com.gallerel.activitys.activitys4.differences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DifferencesTest {

    /**
     * Runs before every test so the screens' network loads find the server started.
     */
    @Before
    public void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Marker views for the ten differences on the top picture, in the same order as BOT uses for
     * the bottom picture.
     */
    static final int[] TOP = {R.id.top_true1, R.id.top_true2, R.id.top_true3, R.id.top_true4, R.id.top_true5,
            R.id.top_true6, R.id.top_true7, R.id.top_true8, R.id.top_true9, R.id.top_true10};
    static final int[] BOT = {R.id.bottom_true1, R.id.bottom_true2, R.id.bottom_true3, R.id.bottom_true4, R.id.bottom_true5,
            R.id.bottom_true6, R.id.bottom_true7, R.id.bottom_true8, R.id.bottom_true9, R.id.bottom_true10};

    /** A finger lifted at screen point (x, y) on the picture box `box`. */
    static void tap(Activity a, int box, int x, int y) {
        // Only a lift event is sent, with down time and event time both set to now, so the box has
        // to act on ACTION_UP alone.
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        a.findViewById(box).dispatchTouchEvent(up);
    }

    static void tapOn(Activity a, int box, int marker) {
        View v = a.findViewById(marker);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Aims at the marker's centre in screen coordinates. A marker at (100, 300) that is 40
        // wide and 20 high gives the point (120, 310).
        tap(a, box, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    static void press(FragmentActivity a, String tag, int button) throws InterruptedException {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // The dialog is found by the tag it was shown with, and its button is clicked inside the
        // dialog's own view tree. idleUntil then lets the work the click started run.
        d.getDialog().findViewById(button).performClick();
        Screens.idleUntil(() -> true);
    }

    static int coins() {
        // Reads the application's preferences, so it still works after the game screen has moved
        // on. 50 is the count when nothing has been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("coins", 50);
    }

    static Differences2 openLevel(int position) throws Exception {
        Differences1 list = Robolectric.buildActivity(Differences1.class).setup().get();
        GridView grid = list.findViewById(R.id.sora_List);
        // The grid gets its adapter only after the level list arrives, so the test waits for it
        // before expecting three levels.
        Screens.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Differences2 game = (Differences2) Screens.current(list);
        // Returns only once main_diff is visible, so callers can tap the pictures straight away.
        Screens.idleUntil(() -> game.findViewById(R.id.main_diff).getVisibility() == View.VISIBLE);
        return game;
    }

    @Test
    public void aMissCostsAnAttemptAndTenFindsWinThenTheLastLevelLoads() throws Exception {
        Differences2 game = openLevel(1);
        // Position 1 is the second entry in the grid, shown as level 2.
        assertEquals("المرحلة 2", ((TextView) game.findViewById(R.id.name_level)).getText().toString());
        // A tap far from every marker (the box's bottom-right corner) is a miss.
        View top = game.findViewById(R.id.top);
        int[] at = new int[2];
        top.getLocationOnScreen(at);
        // The bottom-right pixel of the top box lies away from every marker.
        tap(game, R.id.top, at[0] + top.getWidth() - 1, at[1] + top.getHeight() - 1);
        // After one miss, the attempts label ends in 4.
        assertTrue(((TextView) game.findViewById(R.id.points_num)).getText().toString().endsWith(": 4"));
        // The ten differences, found on either picture.
        for (int i = 0; i < 10; i++) tapOn(game, i % 2 == 0 ? R.id.top : R.id.bot, i % 2 == 0 ? TOP[i] : BOT[i]);
        Screens.idleUntil(() -> true);
        // Ten finds raise the coins from 50 to 60.
        assertEquals(60, coins());
        // "Next level" after the second-to-last level loads the last one.
        press(game, "One Dialog", R.id.btn1);
        assertFalse(game.isFinishing());
        assertEquals("المرحلة 3", ((TextView) game.findViewById(R.id.name_level)).getText().toString());
        Screens.idleUntil(() -> game.findViewById(R.id.main_diff).getVisibility() == View.VISIBLE);
        // The first marker is hidden again, so the new level starts with nothing found.
        assertEquals(View.INVISIBLE, game.findViewById(TOP[0]).getVisibility());
    }

    @Test
    public void theHintRevealsOneForFiveCoinsOnlyWhenConfirmed() throws Exception {
        Differences2 game = openLevel(0);
        game.findViewById(R.id.help).performClick();
        Screens.idleUntil(() -> true);
        // Declining the hint must cost nothing and must reveal no bottom marker.
        press(game, "Yes/No Dialog", R.id.btnNo);
        assertEquals(50, coins());
        for (int id : BOT) assertEquals(View.INVISIBLE, game.findViewById(id).getVisibility());
        game.findViewById(R.id.help).performClick();
        Screens.idleUntil(() -> true);
        press(game, "Yes/No Dialog", R.id.btnYes);
        assertEquals(45, coins());
        int shown = 0;
        for (int id : BOT) if (game.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        // Confirming the hint costs five coins and shows exactly one bottom marker.
        assertEquals(1, shown);
    }

    @Test
    public void anUnknownLevelEndsInAnError() throws Exception {
        // The static level data and level_id are set before the game is built, so Differences2
        // opens with no list screen: four empty level objects and level number 4.
        Differences1.levels = new org.json.JSONArray("[{},{},{},{}]");
        Differences2.level_id = 4;
        Differences2 game = Robolectric.buildActivity(Differences2.class).setup().get();
        Screens.idleUntil(() -> "حدث خطأ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("حدث خطأ", ShadowToast.getTextOfLatestToast());
        // The play area stays GONE after the error.
        assertEquals(View.GONE, game.findViewById(R.id.main_diff).getVisibility());
    }
}
