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
        assertEquals("المرحلة 1", ((TextView) game.findViewById(R.id.name_level)).getText().toString());

        // cell 1 is empty and its row already holds a 3: the 3 is shown red and is no win
        TextView first = game.findViewById(R.id.su1);
        enter(game, 0, 3);
        assertEquals(Color.parseColor("#ff0000"), first.getCurrentTextColor());
        enter(game, 40, 5);
        enter(game, 80, 9);
        assertEquals(View.GONE, game.findViewById(R.id.win).getVisibility());

        enter(game, 0, 5);
        assertEquals(View.VISIBLE, game.findViewById(R.id.win).getVisibility());
        assertTrue(game.getSharedPreferences("awqati", 0).getBoolean("sudoku_0_0", false));
    }
}
