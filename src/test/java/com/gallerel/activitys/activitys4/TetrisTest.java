/*
 * Robolectric tests that drive Tetris through its public fields and methods after clicking pause.
 * te_Box_data holds the board as rows ten cells wide, so index r*10+c is zero-based row r and
 * column c, and 190 to 199 is the row at index 19. The first test fills that row, calls
 * delete_row, and checks that the cells above move down by exactly one row and that the score and
 * best score become 10. The second calls start_dwon 300 times and checks that all seven next-shape
 * indices appear.
 */
package com.gallerel.activitys.activitys4;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TetrisTest {

    @Test
    public void aFullRowIsClearedScoredAndTheRowsAboveMoveDownOnce() {
        Tetris tetris = Robolectric.buildActivity(Tetris.class).setup().get();
        tetris.findViewById(R.id.tetrix_pause).performClick();
        java.util.Arrays.fill(tetris.te_Box_data, 0);
        for (int j = 0; j < 10; j++) tetris.te_Box_data[190 + j] = 2;
        tetris.te_Box_data[10] = 3; // row 2, first column
        tetris.te_Box_data[11] = 4;
        tetris.te_Box_data[2] = 5; // top row, third column
        tetris.delete_row();
        // Going from index 2 to 12 is one row down, since 2 + 10 = 12. The same holds for 10 to 20
        // and 11 to 21 below.
        assertEquals(5, tetris.te_Box_data[12]);
        assertEquals(0, tetris.te_Box_data[2]);
        assertEquals(3, tetris.te_Box_data[20]);
        assertEquals(4, tetris.te_Box_data[21]);
        assertEquals(0, tetris.te_Box_data[10]);
        assertEquals(0, tetris.te_Box_data[11]);
        // One cleared row scores 10, and the same value is stored as "tetris_max_score".
        assertEquals("النتيجة\n10", ((TextView) tetris.findViewById(R.id.score)).getText().toString());
        assertEquals(10, tetris.getSharedPreferences("awqati", 0).getInt("tetris_max_score", 0));
    }

    @Test
    public void allSevenShapesCome() {
        Tetris tetris = Robolectric.buildActivity(Tetris.class).setup().get();
        tetris.findViewById(R.id.tetrix_pause).performClick();
        java.util.Arrays.fill(tetris.te_Box_data, 0);
        java.util.Set<Integer> shapes = new java.util.HashSet<>();
        for (int i = 0; i < 300; i++) {
            tetris.start_dwon();
            // Cancelling Timer_next after each call keeps it from running on between iterations.
            tetris.Timer_next.cancel();
            shapes.add(tetris.view_index_next);
        }
        // Seven distinct values of view_index_next must appear within the 300 draws.
        assertEquals(7, shapes.size());
    }
}
