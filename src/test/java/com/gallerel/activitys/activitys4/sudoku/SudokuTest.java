/*
 * Exercises the sudoku through the list, the level grid and the Sudoku3 screen; a digit is entered
 * by clicking a cell view su1 to su81 and then a digit button num1 to num9. A conflicting entry is
 * drawn red and blocks the win, and a correct full board shows the win view and sets a solved flag
 * in awqati. The second test saves a game through the back-key dialog callback and checks that a
 * new Sudoku3 on the same level shows the saved digit only once the resume question is answered
 * yes.
 */
package com.gallerel.activitys.activitys4.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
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
public class SudokuTest {

    private static void enter(Sudoku3 game, int cell, int digit) {
        // The cell is selected first and the digit second; the digit goes into whichever cell is
        // selected, so the order matters. The cell argument is 0-based.
        game.findViewById(game.getResources().getIdentifier("su" + (cell + 1), "id", game.getPackageName())).performClick();
        game.findViewById(game.getResources().getIdentifier("num" + digit, "id", game.getPackageName())).performClick();
    }

    @Test
    public void theFirstEasyLevelRefusesAConflictAndIsWonWhenFilledRight() {
        Sudoku1 list = Robolectric.buildActivity(Sudoku1.class).setup().get();
        ListView difficulties = list.findViewById(R.id.sora_List);
        difficulties.performItemClick(null, 0, 0);
        Sudoku2 levels = (Sudoku2) Screens.current(list);
        GridView grid = levels.findViewById(R.id.sora_List);
        grid.performItemClick(null, 0, 0);
        Sudoku3 game = (Sudoku3) Screens.current(levels);
        // The level name shows the first level of the first difficulty, matching the two item
        // clicks above.
        assertEquals("المرحلة 1", ((TextView) game.findViewById(R.id.name_level)).getText().toString());

        // cell 1 is empty and its row already holds a 3: the 3 is shown red and is no win
        TextView first = game.findViewById(R.id.su1);
        enter(game, 0, 3);
        // The conflicting 3 is drawn in pure red.
        assertEquals(Color.parseColor("#ff0000"), first.getCurrentTextColor());
        // Together with a corrected cell 0, these two entries complete the board, as the win after
        // the next entry shows.
        enter(game, 40, 5);
        enter(game, 80, 9);
        // There is no win yet, because cell 0 still holds the conflicting 3.
        assertEquals(View.GONE, game.findViewById(R.id.win).getVisibility());

        // Entering 5 in cell 0 replaces the 3 and completes the board.
        enter(game, 0, 5);
        assertEquals(View.VISIBLE, game.findViewById(R.id.win).getVisibility());
        assertTrue(game.getSharedPreferences("awqati", 0).getBoolean("sudoku_0_0", false));
    }

    @Test
    public void aSavedGameIsOfferedAndRestoredOnTheSameLevel() {
        // The statics are set directly, so Sudoku3 opens difficulty 1, level 0 without the menus.
        Sudoku1.Difficulty = 1;
        Sudoku2.level = 0;
        Sudoku3 game = Robolectric.buildActivity(Sudoku3.class).setup().get();
        int empty = 0;
        while (!((TextView) game.findViewById(game.getResources().getIdentifier("su" + (empty + 1), "id", game.getPackageName()))).getText().toString().isEmpty()) empty++;
        enter(game, empty, 7);
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // The dialog's result callback is called directly with choice 1, without clicking a button
        // in the dialog.
        game.onFinishThreeDialog(1, "حفظ اللعبة");
        assertTrue(game.isFinishing());

        Sudoku3 again = Robolectric.buildActivity(Sudoku3.class).setup().get();
        TextView cell = again.findViewById(again.getResources().getIdentifier("su" + (empty + 1), "id", again.getPackageName()));
        // The restarted game shows the level without the saved digit until the resume question is
        // answered.
        assertEquals("", cell.getText().toString());
        // Answering yes loads the saved board, so the 7 comes back in the same cell.
        again.onFinishYesNoDialog(true, "هل تريد متابعة المرحلة 1 ؟");
        assertEquals("7", cell.getText().toString());
    }
}
