/*
 * Plays each tic-tac-toe board size against the computer from the Xo1 menu, checking the static
 * board arrays of XO_Game3, XO_Game4 and XO_Game5, where 0 is an empty cell and a positive value
 * is a mark. Each turn the test clicks the first empty box, waits for the fade, and expects the
 * player's mark plus one reply unless the game has ended. After the end it checks the result
 * counter, that the board takes no further move, and that replay clears the board and hides the
 * result.
 */
package com.gallerel.activitys.activitys4.xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class XoTest {

    static void waitAnimations() {
        // One second of looper time lets the mark's fade and the computer's reply finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static int marks(int[] board) {
        // Counts positive cells, so a mark of either player counts once.
        return (int) Arrays.stream(board).filter(v -> v > 0).count();
    }

    /** Opens row `row` of Xo1 and plays the first empty cell each turn until the game ends. */
    static void playToAResult(int row, String prefix, int[] board, int cells) throws Exception {
        Xo1 menu = Robolectric.buildActivity(Xo1.class).setup().get();
        ListView list = menu.findViewById(R.id.sora_List);
        // The row's real view is passed, so the click handler gets a view from the adapter rather
        // than null.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity game = Screens.current(menu);
        TextView result = game.findViewById(R.id.text3);
        int moves = 0;
        // The game ends when text3 becomes visible; the moves assertion below bounds this loop.
        while (result.getVisibility() != View.VISIBLE) {
            int before = marks(board);
            int cell = 0;
            while (board[cell] != 0) cell++;
            // A taken cell is refused: nothing is placed and the computer does not answer.
            if (before > 0) {
                int taken = 0;
                while (board[taken] == 0) taken++;
                boxes(game, cells)[taken].performClick();
                waitAnimations();
                assertEquals(before, marks(board));
            }
            boxes(game, cells)[cell].performClick();
            waitAnimations();
            // The clicked cell now holds the player's value, Xo1.Game_You.
            assertEquals(Xo1.Game_You, board[cell]);
            // The mark shows: the fade raises the view's alpha and leaves the picture's own alpha whole.
            ImageView mark = (ImageView) boxes(game, cells)[cell];
            assertEquals(255, mark.getImageAlpha());
            assertEquals(1f, mark.getAlpha(), 0f);
            // Either one reply followed, giving two new marks, or the player's move ended the game
            // and no reply came.
            assertTrue(marks(board) == before + 2 || result.getVisibility() == View.VISIBLE);
            // The player cannot make more moves than there are cells; a loop that never ends fails
            // here.
            assertTrue(++moves <= cells);
        }
        SharedPreferences prefs = game.getSharedPreferences("awqati", Context.MODE_PRIVATE);
        String text = result.getText().toString();
        // The result text's prefix picks the counter suffix, for example xo3_win_num; anything
        // else counts as tie, and the next line checks that it really is one of the three texts.
        String key = text.startsWith("لقد فزت") ? "win" : text.startsWith("لقد خسرت") ? "loss" : "tie";
        assertTrue(text, text.startsWith("لقد فزت") || text.startsWith("لقد خسرت") || text.startsWith("تعادل"));
        // Each size is played once in the test, so its counter reads exactly 1.
        assertEquals(1, prefs.getInt(prefix + key + "_num", 0));
        assertEquals(View.VISIBLE, game.findViewById(R.id.replay).getVisibility());

        // After the end the board takes no more moves until replay clears it.
        int after = marks(board);
        // Clicks the first empty box if there is one; after a draw on a full board nothing is
        // clicked.
        for (int i = 0; i < cells; i++)
            if (board[i] == 0) {
                boxes(game, cells)[i].performClick();
                break;
            }
        waitAnimations();
        assertEquals(after, marks(board));
        game.findViewById(R.id.replay).performClick();
        // Replay sets the static array back to all zeros.
        assertEquals(0, marks(board));
        assertEquals(View.INVISIBLE, result.getVisibility());
    }

    static View[] boxes(Activity game, int cells) {
        View[] v = new View[cells];
        // The box ids follow the size, G3_box1 and so on; any cell count other than 9 or 16 uses
        // the 5x5 names.
        String n = cells == 9 ? "3" : cells == 16 ? "4" : "5";
        for (int i = 0; i < cells; i++)
            v[i] = game.findViewById(game.getResources().getIdentifier("G" + n + "_box" + (i + 1), "id", game.getPackageName()));
        return v;
    }

    @Test
    public void eachBoardIsPlayedAgainstTheComputerToAResult() throws Exception {
        // Menu rows 0, 1 and 2 open the 3x3, 4x4 and 5x5 boards, each with its own array and key
        // prefix.
        playToAResult(0, "xo3_", XO_Game3.Game3_Box_value, 9);
        playToAResult(1, "xo4_", XO_Game4.Game4_Box_value, 16);
        playToAResult(2, "xo5_", XO_Game5.Game5_Box_value, 25);
    }
}
