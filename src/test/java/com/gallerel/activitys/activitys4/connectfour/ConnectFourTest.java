/*
 * Robolectric tests that drive the Connect Four screen with real touch events on its board view,
 * then read the view's grid array to count discs. One test plays whole games. It taps columns from
 * left to right until the result text shows, then checks the stored tally for that result and that
 * replay empties the grid. The other test writes positions straight into the grid and asks the
 * view which column the computer would choose.
 */
package com.gallerel.activitys.activitys4.connectfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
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
public class ConnectFourTest {

    /**
     * Touches the centre of column col, one cell below the board's top. With left 10, cell 100 and
     * col 2, that gives x = 260 and y = top + 100. Idling the main looper for 500 ms lets the
     * computer's delayed reply land before the caller counts discs.
     */
    static void tap(BoardView board, int col) {
        long t = SystemClock.uptimeMillis();
        float x = board.left + board.cell * (col + 0.5f), y = board.top + board.cell;
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static int discs(BoardView board) {
        int n = 0;
        // Counts every grid cell that is not EMPTY, so one accepted turn raises the count by two:
        // the player's disc and the computer's.
        for (int[] row : board.board) for (int v : row) if (v != BoardView.EMPTY) n++;
        return n;
    }

    @Test
    public void aGameAgainstTheComputerEndsWithAResultAndAFullColumnIsRefused() {
        ConnectFour screen = Robolectric.buildActivity(ConnectFour.class).setup().get();
        BoardView board = screen.findViewById(R.id.board_view);
        TextView result = screen.findViewById(R.id.text3);
        assertEquals(8, board.cols);
        assertEquals(7, board.rows);
        assertTrue(board.cell > 0);

        // Column 0 takes the player's and the computer's discs until it is full, then refuses.
        int col = 0;
        while (result.getVisibility() != View.VISIBLE) {
            // A negative drop_row marks a full column. A tap there must leave the count unchanged,
            // and the loop moves right until it finds a column with room.
            while (board.drop_row(col) < 0) {
                int before = discs(board);
                tap(board, col);
                assertEquals(before, discs(board));
                col++;
            }
            int before = discs(board);
            tap(board, col);
            // Once the result is showing, the count is not checked, because the game may end on
            // the player's own disc.
            assertTrue(discs(board) == before + 2 || result.getVisibility() == View.VISIBLE);
        }
        String text = result.getText().toString();
        // The prefix of the result text picks the preference key: the win message maps to win, the
        // loss message to loss, and any other text to tie.
        String key = text.startsWith("لقد فزت") ? "win" : text.startsWith("لقد خسرت") ? "loss" : "tie";
        // Each test starts with empty preferences, so the tally for the one finished game must be
        // exactly 1.
        assertEquals(1, screen.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("connectfour_" + key + "_num", 0));
        assertTrue(key.equals("tie") || board.win_line.size() >= 4);

        // Replay clears the board for a new game.
        screen.findViewById(R.id.replay).performClick();
        assertEquals(0, discs(board));
    }

    @Test
    public void theComputerTakesItsWinElseBlocksThePlayers() {
        ConnectFour screen = Robolectric.buildActivity(ConnectFour.class).setup().get();
        BoardView board = screen.findViewById(R.id.board_view);
        int bottom = board.rows - 1;
        // rows - 1 is the bottom row here. Three player discs in columns 1 to 3 leave columns 0
        // and 4 as the only cells that complete four in a row, so a block must pick one of them.
        board.board[bottom][1] = board.board[bottom][2] = board.board[bottom][3] = BoardView.PLAYER;
        int block = board.cpu_column();
        assertTrue(block == 0 || block == 4);
        // Three computer discs stacked on a player disc in column 6 give the computer a vertical
        // four at row bottom - 4. Expecting 6 instead of the block shows that taking a win comes
        // first.
        board.board[bottom - 1][6] = board.board[bottom - 2][6] = board.board[bottom - 3][6] = BoardView.CPU;
        board.board[bottom][6] = BoardView.PLAYER;
        assertEquals(6, board.cpu_column());
    }
}
