/*
 * Plays the one-stroke puzzle by sending synthetic touches to the game's play layout at the
 * centres of cellImages. A down touch on cell 0 starts the path, and each move touch tries to
 * extend it by one cell. The test checks that a diagonal step is refused and that a path through
 * all nine cells records the level and pays coins.
 */
package com.gallerel.activitys.activitys4.one_way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneWayTest {

    private static void touch(OneWay2 game, int action, int cell) {
        // The touch point is the cell's screen position plus half its width on both axes, so this
        // assumes square cells.
        int[] at = new int[2];
        game.cellImages[cell].getLocationOnScreen(at);
        int half = game.cellImages[cell].getWidth() / 2;
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + half, at[1] + half, 0);
        // The event goes to RL_game_play, not to the cell, so the layout has to map the point back
        // to a cell itself.
        game.findViewById(R.id.RL_game_play).dispatchTouchEvent(e);
    }

    @Test
    public void aDiagonalStepIsRefusedAndOneStrokeThroughEveryCellWins() {
        OneWay1 list = Robolectric.buildActivity(OneWay1.class).setup().get();
        ((GridView) list.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        OneWay2 game = (OneWay2) Screens.current(list);
        SharedPreferences prefs = game.getSharedPreferences("awqati", 0);
        // level 1 is an empty 3x3 grid starting in the top-left cell
        touch(game, MotionEvent.ACTION_DOWN, 0);
        // Cell 4 is diagonal from cell 0; if this step were accepted, the path below would come
        // back to cell 4 and could not finish.
        touch(game, MotionEvent.ACTION_MOVE, 4);
        // The path 0,1,2,5,4,3,6,7 covers eight of the nine cells and leaves only cell 8.
        for (int cell : new int[]{1, 2, 5, 4, 3, 6, 7}) touch(game, MotionEvent.ACTION_MOVE, cell);
        // With one cell still unvisited, the level is not marked done.
        assertFalse(prefs.getBoolean("One_Way_0", false));
        touch(game, MotionEvent.ACTION_MOVE, 8);
        // Reaching cell 8 completes the stroke, so the default of 50 coins becomes 55.
        assertEquals(55, prefs.getInt("coins", 50));
        assertEquals(View.VISIBLE, game.findViewById(R.id.RL_game_play).getVisibility());
    }
}
