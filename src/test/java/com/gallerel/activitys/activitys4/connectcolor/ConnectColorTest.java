/*
 * Robolectric tests of the ConnectColor puzzle, where dragging over the cells in game.buts0 joins
 * dots of one colour on a 5x5 grid. Cells are numbered row by row, so cell 7 is row 2, column 3.
 * The first test goes through the menu and level screens to easy level 1, checks that a path into
 * another colour's dot is refused, then fills the grid. The second sets the static difficulty and
 * level id to open level 8 directly. Finishing either level raises the "coins" balance from 50 to
 * 55.
 */
package com.gallerel.activitys.activitys4.connectcolor;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectColorTest {

    private static void touch(ConnectColor3 game, int action, int cell) {
        int[] at = new int[2];
        // Touches are sent to the RL_game_play container at the cell's centre in screen
        // coordinates, using half the cell width for both offsets.
        game.buts0[cell].getLocationOnScreen(at);
        int half = game.buts0[cell].getWidth() / 2;
        long now = SystemClock.uptimeMillis();
        game.findViewById(R.id.RL_game_play).dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + half, at[1] + half, 0));
    }

    /**
     * Sends a down at the first cell, a move over every listed cell including the first, and an up
     * at the last, so the path follows the cells in the order given.
     */
    private static void drag(ConnectColor3 game, int... cells) {
        touch(game, MotionEvent.ACTION_DOWN, cells[0]);
        for (int cell : cells) touch(game, MotionEvent.ACTION_MOVE, cell);
        touch(game, MotionEvent.ACTION_UP, cells[cells.length - 1]);
    }

    @Test
    public void aPathCannotEnterAnotherColoursDotAndFillingTheGridWins() {
        ConnectColor1 list = Robolectric.buildActivity(ConnectColor1.class).setup().get();
        ((ListView) list.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        ConnectColor2 levels = (ConnectColor2) Screens.current(list);
        ((GridView) levels.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        ConnectColor3 game = (ConnectColor3) Screens.current(levels);
        // easy level 1 (5x5): each colour runs along two rows and back, the last along row 5
        drag(game, 10, 5);
        assertEquals(-1, game.buts_data_tack[5]);
        // Cell 5 is now reached as the end of the path that starts at cell 0.
        drag(game, 0, 1, 2, 3, 4, 9, 8, 7, 6, 5);
        drag(game, 10, 11, 12, 13, 14, 19, 18, 17, 16, 15);
        drag(game, 20, 21, 22, 23, 24);
        // The three full drags cover all 25 cells, 10 + 10 + 5, which fills the grid.
        assertEquals(55, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }

    @Test
    public void aLevelPastTheShippedOnesOpensTheBuiltInLevel() {
        ConnectColor1.Difficulty = 0;
        // level_id counts from zero, so 7 opens the level shown on screen as number 8.
        ConnectColor3.level_id = 7;
        ConnectColor3 game = Robolectric.buildActivity(ConnectColor3.class).setup().get();
        assertEquals("سهل - المرحلة 8", ((TextView) game.findViewById(R.id.name_level)).getText().toString());
        // These four drags cover all 25 cells, 8 + 8 + 4 + 5, with no cell used twice.
        drag(game, 0, 1, 2, 3, 4, 9, 14, 19);
        drag(game, 12, 17, 22, 21, 20, 15, 10, 5);
        drag(game, 16, 11, 6, 7);
        drag(game, 8, 13, 18, 23, 24);
        assertEquals(55, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }
}
