/*
 * Checks the nonogram through its screens: the size list, then the level grid, then Nonogram3,
 * whose cells are reached by the resource id "no" plus a 1-based index. A click on a cell marks it
 * in the current mode, and the ctrl and ctrlx buttons switch that mode between fill and cross.
 * Filling every '1' cell of the level map is expected to add 5 coins to the default of 50 in the
 * awqati preferences.
 */
package com.gallerel.activitys.activitys4.nonogram;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NonogramTest {

    private static View cell(Nonogram3 game, int row, int col) {
        // The ids count 15 cells to a row whatever the puzzle size, so row 1, column 2 is
        // 1*15+2+1, giving "no18".
        return game.findViewById(game.getResources().getIdentifier("no" + (row * 15 + col + 1), "id", game.getPackageName()));
    }

    @Test
    public void aCrossEndsARunAndFillingThePictureWinsPoints() {
        Nonogram1 sizes = Robolectric.buildActivity(Nonogram1.class).setup().get();
        ((ListView) sizes.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        Nonogram2 levels = (Nonogram2) Screens.current(sizes);
        ((GridView) levels.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        Nonogram3 game = (Nonogram3) Screens.current(levels);
        // level 0 of 5x5 is 01100 / 11110 / 11111 / 01110 / 00100; row 1's clue is "2"
        String map = "0110011110111110111000100";
        // The map is 25 characters of a 5x5 grid in row-major order, so index i is row i/5, column
        // i%5.
        assertEquals(map, Nonogram2.map);

        cell(game, 0, 1).performClick();
        // After cell (0,1) is filled, this switch makes the next click on (0,2) a cross rather
        // than a fill.
        game.findViewById(R.id.ctrlx).performClick();
        cell(game, 0, 2).performClick();
        // one filled cell and a cross is not the run of two
        assertEquals(View.GONE, game.findViewById(R.id.true1).getVisibility());
        // Switching back to fill and clicking (0,2) again gives row 0 its run of two, and true1
        // becomes visible.
        game.findViewById(R.id.ctrl).performClick();
        cell(game, 0, 2).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.true1).getVisibility());

        // Cells 1 and 2 are already filled, so they are skipped, and index 0 is '0' anyway;
        // clicking a filled cell again could undo it.
        for (int i = 2; i < 25; i++)
            if (map.charAt(i) == '1' && i != 2 && i != 1) cell(game, i / 5, i % 5).performClick();
        // The default of 50 plus the 5 coins for the win gives 55.
        assertEquals(55, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }

    @Test
    public void aLineWithAnEmptyClueIsAlreadySolved() {
        // The statics are set directly instead of going through the menus, so Nonogram3 reads them
        // during setup.
        Nonogram1.Difficulty = 0;
        Nonogram2.level = 1;
        // row 3 and column 5 have no filled cell
        String map = "0110011110000000111000100";
        Nonogram2.map = map;
        Nonogram3 game = Robolectric.buildActivity(Nonogram3.class).setup().get();
        // Only the filled cells are clicked: the empty row and the empty column take no click and
        // still have to count as solved for the win.
        for (int i = 0; i < 25; i++)
            if (map.charAt(i) == '1') cell(game, i / 5, i % 5).performClick();
        assertEquals(55, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }
}
