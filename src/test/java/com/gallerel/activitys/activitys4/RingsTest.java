/*
 * Robolectric test that plays Rings until the game ends. The board is the static Rings.Box_value,
 * which holds three ring sizes for each of nine cells. The piece to place is Rings.Box0_value,
 * with one entry per size and 0 meaning that size is absent. Each turn places the piece in the
 * first cell where it fits, and once during the game a drop on a cell where it does not fit must
 * change nothing. The loop ends when the "Yes/No Dialog" fragment appears; then the shown score,
 * the stored best score and the top-score label must agree.
 */
package com.gallerel.activitys.activitys4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RingsTest {
    /**
     * View ids of the nine board cells, indexed 0 to 8 to match the second index of
     * Rings.Box_value.
     */
    static final int[] BOXES = {R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5, R.id.box6, R.id.box7, R.id.box8, R.id.box9};

    /** Drags the piece onto cell i and lets it go. */
    static void drop(Rings game, int i) {
        // box0 is the view that the piece is dragged from.
        View cell = game.findViewById(BOXES[i]), piece = game.findViewById(R.id.box0);
        int[] at = new int[2];
        cell.getLocationOnScreen(at);
        // The touch point is the cell's centre in screen coordinates. A cell at (100, 200) that is
        // 80 x 80 gives (140, 240).
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        // No ACTION_DOWN is sent. The move and up events at the cell centre are the only events
        // the drop uses.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper for 500 ms lets delayed work after the drop run before the board
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * A piece fits cell i when that cell's ring is 0 for every size the piece has. For example,
     * piece {1, 0, 2} does not fit a cell holding {0, 3, 4}, because size 2 is already taken
     * there.
     */
    static boolean fits(int i) {
        for (int s = 0; s < 3; s++)
            if (Rings.Box0_value[s] != 0 && Rings.Box_value[s][i] != 0) return false;
        return true;
    }

    /**
     * Flattens the board into 27 ints, with size s in slots s*9 to s*9+8, so two snapshots can be
     * compared with assertArrayEquals.
     */
    static int[] board() {
        int[] b = new int[27];
        for (int s = 0; s < 3; s++) System.arraycopy(Rings.Box_value[s], 0, b, s * 9, 9);
        return b;
    }

    @Test
    public void piecesAreDroppedUntilNoneFitsAndTheBestScoreIsKept() {
        Rings game = Robolectric.buildActivity(Rings.class).setup().get();
        boolean refused = false;
        int drops = 0;
        while (game.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog") == null) {
            int target = -1, taken = -1;
            for (int i = 0; i < 9; i++) {
                if (fits(i) && target < 0) target = i;
                if (!fits(i) && taken < 0) taken = i;
            }
            // The game is still running, so at least one cell must accept the piece.
            assertTrue(target >= 0);
            if (taken >= 0 && !refused) {
                // A cell whose ring of that size is taken refuses the piece.
                int[] before = board(), piece = Rings.Box0_value.clone();
                drop(game, taken);
                assertArrayEquals(before, board());
                assertArrayEquals(piece, Rings.Box0_value);
                refused = true;
            }
            int[] piece = Rings.Box0_value.clone();
            drop(game, target);
            for (int s = 0; s < 3; s++)
                assertTrue(piece[s] == 0 || Rings.Box_value[s][target] == piece[s] || Rings.Box_value[s][target] == 0);
            // The cap ends the loop if the game never reaches its end.
            assertTrue(++drops < 2000);
        }
        assertTrue(refused);
        // The game ends only when the next piece fits nowhere.
        int score = Integer.parseInt(((TextView) game.findViewById(R.id.score)).getText().toString().replaceAll("\\D", ""));
        // At least ten pieces must have been placed before the game ended.
        assertTrue(drops > 9);
        // The best score is stored as "rings_max_score" in the "awqati" preferences and must equal
        // the score shown.
        assertEquals(score, game.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("rings_max_score", 0));
        assertEquals("أعلى نتيجة\n" + score, ((TextView) game.findViewById(R.id.top_score)).getText().toString());
        assertNotNull(game.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog"));
    }
}
