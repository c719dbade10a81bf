/*
 * Tests the 4x4 jigsaw: a picture list, a level screen, then puzzle1, whose 16 strip pieces
 * puzzle_pice1 to puzzle_pice16 are dragged onto board slots pux1 to pux16. Before any drag, the
 * list waits for its adapter, the level screen for its progress view to hide, and the game for its
 * loading view to hide. A placed piece shows as the background of its slot and hides its strip
 * view. The save tests leave through the back key and a three-button dialog, reopen the same level
 * with open, and accept the resume dialog.
 */
package com.gallerel.activitys.activitys4.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    @Before
    public void server() throws Exception {
        StandinServer.start();
    }

    static SharedPreferences prefs() {
        // Reads the preferences from the application, so the values can be checked without an open
        // activity.
        return RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE);
    }

    static void idle() {
        // Runs 200 ms of main-looper time, so animations and posted work from a touch finish
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static int[] center(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Returns the view's centre in screen coordinates, the same space that touch passes to
        // dispatchTouchEvent.
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    static void touch(View target, int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
    }

    /** Drags strip piece `piece` (0-based) from the strip onto board slot `slot`. */
    static void drag(Activity a, int piece, int slot) {
        String pkg = a.getPackageName();
        // The names are 1-based, so piece 0 is puzzle_pice1 and slot 5 is pux6.
        View p = a.findViewById(a.getResources().getIdentifier("puzzle_pice" + (piece + 1), "id", pkg));
        View s = a.findViewById(a.getResources().getIdentifier("pux" + (slot + 1), "id", pkg));
        View strip = a.findViewById(R.id.HorizontalScrol1);
        // All three events go to the strip HorizontalScrol1, including the move and the up over
        // the board slot; the strip's handler has to follow the drag onto the board.
        touch(strip, MotionEvent.ACTION_DOWN, center(p));
        touch(strip, MotionEvent.ACTION_MOVE, center(s));
        touch(strip, MotionEvent.ACTION_UP, center(s));
        idle();
    }

    @Test
    public void aPictureOpensAndDraggingEveryPieceToItsSlotWins() throws Exception {
        Puzzle_list list = Robolectric.buildActivity(Puzzle_list.class).setup().get();
        GridView grid = list.findViewById(R.id.sora_List);
        // The adapter is set after loading, so the grid is polled until it exists.
        Screens.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        puzzle_level level = (puzzle_level) Screens.current(list);
        // The put1 button is clicked only after the progress view hides, once the level screen has
        // loaded.
        Screens.idleUntil(() -> level.findViewById(R.id.puzzle_progress).getVisibility() == View.GONE);
        level.findViewById(R.id.put1).performClick();
        puzzle1 game = (puzzle1) Screens.current(level);
        idle();
        // The loading view hides only after the pieces are built; the idle calls before and after
        // let the posted work run.
        Screens.idleUntil(() -> game.findViewById(R.id.loading).getVisibility() == View.GONE);
        idle();
        assertEquals(View.GONE, game.findViewById(R.id.loading).getVisibility());

        // A corner piece dropped on an inner slot is refused and goes back to the strip.
        drag(game, 0, 5);
        assertEquals(View.VISIBLE, game.findViewById(R.id.puzzle_pice1).getVisibility());
        assertNull(game.findViewById(R.id.pux6).getBackground());

        // Each piece k goes onto slot k, which completes the picture and brings up the "One
        // Dialog" win dialog.
        for (int k = 0; k < 16; k++) drag(game, k, k);
        assertNotNull(game.getSupportFragmentManager().findFragmentByTag("One Dialog"));
        assertEquals(55, prefs().getInt("coins", 50));
        assertTrue(prefs().getBoolean("puzzle_doun_index_0_1", false));
    }

    /** Opens level `level` of the 4x4 jigsaw on a blank picture, as a new game or the saved one. */
    static puzzle1 open(int level) {
        // Setting the statics lets puzzle1 start on this level with a blank 200x200 bitmap,
        // without going through the list.
        Puzzle_list.level = level;
        Puzzle_list.Puzzle_Image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        puzzle1 game = Robolectric.buildActivity(puzzle1.class).setup().get();
        idle();
        return game;
    }

    /** Leaves the game through back and "save", then opens it again and continues it. */
    static puzzle1 saveAndResume(puzzle1 game) throws Exception {
        // The back key opens "threeNoDialog", and its btn1 finishes the game, which isFinishing
        // confirms.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        ((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("threeNoDialog")).getDialog().findViewById(R.id.btn1).performClick();
        idle();
        assertTrue(game.isFinishing());

        // A saved game makes the new puzzle1 show "Yes/No Dialog"; btnYes continues it, and the
        // loading view has to hide before the board is read.
        puzzle1 again = open(Puzzle_list.level);
        ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog")).getDialog().findViewById(R.id.btnYes).performClick();
        idle();
        Screens.idleUntil(() -> again.findViewById(R.id.loading).getVisibility() == View.GONE);
        return again;
    }

    @Test
    public void aSavedGameResumesWithItsPlacedPiece() throws Exception {
        puzzle1 game = open(2);
        Screens.idleUntil(() -> game.findViewById(R.id.loading).getVisibility() == View.GONE);
        idle();
        // Piece 5 onto slot 5 (pux6) is a correct placement, so it sticks before the save.
        drag(game, 5, 5);
        puzzle1 again = saveAndResume(game);
        assertNotNull(again.findViewById(R.id.pux6).getBackground());
        assertEquals(View.GONE, again.findViewById(R.id.puzzle_pice6).getVisibility());
        // Only the placed piece comes back: the neighbouring slot pux7 is still empty.
        assertNull(again.findViewById(R.id.pux7).getBackground());
    }

    @Test
    public void aSavedFullButWrongBoardResumesAndAPlacedPieceCanBeTapped() throws Exception {
        puzzle1 game = open(3);
        Screens.idleUntil(() -> game.findViewById(R.id.loading).getVisibility() == View.GONE);
        idle();
        // Two inner pieces swapped: every piece is on the board, the picture is not whole.
        drag(game, 5, 6);
        drag(game, 6, 5);
        for (int k = 0; k < 16; k++) if (k != 5 && k != 6) drag(game, k, k);
        // A full board is not a win unless every piece sits in its own slot.
        assertNull(game.getSupportFragmentManager().findFragmentByTag("One Dialog"));
        puzzle1 again = saveAndResume(game);
        View slot = again.findViewById(R.id.pux6);
        assertNotNull(slot.getBackground());
        // A down and an up at the same point on a filled slot is a tap; the slot keeps its
        // background, so the tap does not take the piece off the board.
        touch(slot, MotionEvent.ACTION_DOWN, center(slot));
        touch(slot, MotionEvent.ACTION_UP, center(slot));
        idle();
        assertNotNull(again.findViewById(R.id.pux6).getBackground());
    }
}
