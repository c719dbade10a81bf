/*
 * Plays the word search in Words2, whose letters sit in TextViews ch1 to ch81, nine to a row; only
 * the first count rows and columns hold the grid. Touches are dispatched to home_main at cell
 * centres, and a down on one cell, a move and an up on another select a straight line. The test
 * finds each word of game.worlds in the shown letters and drags across it, then taps the letters
 * of the answer and expects 5 coins added.
 */
package com.gallerel.activitys.activitys4.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    private static TextView cell(Words2 game, int i) {
        // The index i is 0-based in the nine-wide layout, so i=10 is ch11, at row 1, column 1.
        return game.findViewById(game.getResources().getIdentifier("ch" + (i + 1), "id", game.getPackageName()));
    }

    private static void touch(Words2 game, int action, int i) {
        int[] at = new int[2];
        cell(game, i).getLocationOnScreen(at);
        int half = cell(game, i).getWidth() / 2;
        long now = SystemClock.uptimeMillis();
        // The point is the cell's screen position plus half its width, so this assumes square
        // cells; home_main has to map the point back to a cell itself.
        game.findViewById(R.id.home_main).dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + half, at[1] + half, 0));
    }

    private static void drag(Words2 game, int from, int to) {
        // A single move straight to the end cell is enough for a selection; no cells in between
        // are touched.
        touch(game, MotionEvent.ACTION_DOWN, from);
        touch(game, MotionEvent.ACTION_MOVE, to);
        touch(game, MotionEvent.ACTION_UP, to);
    }

    /** The start and end cells of word in the count x count grid, read from the shown letters. */
    private static int[] find(Words2 game, String word) {
        int n = game.count;
        // The eight directions are right, down, the two diagonals downward, and the reverse of
        // each, so words can read backwards or upwards too.
        int[][] dirs = {{0, 1}, {1, 0}, {1, 1}, {1, -1}, {0, -1}, {-1, 0}, {-1, -1}, {-1, 1}};
        for (int s = 0; s < n * n; s++)
            for (int[] d : dirs) {
                int r = s / n, c = s % n, k = 0;
                // Walks from start s one letter at a time while it stays inside the count x count
                // grid and each shown letter matches.
                while (k < word.length() && r >= 0 && r < n && c >= 0 && c < n
                        && cell(game, r * 9 + c).getText().toString().equals(String.valueOf(word.charAt(k)))) {
                    k++;
                    r += d[0];
                    c += d[1];
                }
                if (k == word.length())
                    return new int[]{(s / n) * 9 + s % n, (r - d[0]) * 9 + (c - d[1])};
            }
        throw new AssertionError("not in grid: " + word);
    }

    @Test
    public void aBentLineIsRefusedAndFindingTheWordsThenThePasswordWins() {
        Words1 list = Robolectric.buildActivity(Words1.class).setup().get();
        ((GridView) list.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        Words2 game = (Words2) Screens.current(list);
        assertEquals(5, game.count);
        // Cell 11 is row 1, column 2, which is not on a straight line from cell 0, so no line is
        // drawn.
        drag(game, 0, 11);
        assertEquals(View.GONE, game.findViewById(R.id.line1).getVisibility());

        for (String word : game.worlds) {
            int[] ends = find(game, word);
            drag(game, ends[0], ends[1]);
        }
        // Five seconds of looper time let the delayed reveal of the answer panel run after the
        // last word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, game.findViewById(R.id.answer_Linear).getVisibility());
        String answer = "جمل";
        boolean[] used = new boolean[81];
        // Each letter taps the first visible, unused cell that shows it; used keeps a repeated
        // letter from tapping the same cell twice.
        for (char letter : answer.toCharArray())
            for (int i = 0; i < 81; i++) {
                TextView t = cell(game, i);
                if (!used[i] && t.getVisibility() == View.VISIBLE && t.getText().toString().equals(String.valueOf(letter))) {
                    used[i] = true;
                    // A down and an up on one cell is a tap that picks that letter.
                    touch(game, MotionEvent.ACTION_DOWN, i);
                    touch(game, MotionEvent.ACTION_UP, i);
                    break;
                }
            }
        // The default of 50 plus 5 for the solved answer gives 55.
        assertEquals(55, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }
}
