/*
 * Robolectric tests for the hexagon picture puzzle, where each click turns a tile and the game is
 * won once every tile stands upright. The first test goes from the picture list, through the size
 * choice, into a game at two sizes. For each tile it works out from the rotation how many clicks
 * bring it to zero, then checks the win dialog, the coins and the done flag. The second test opens
 * the hard level directly with a blank bitmap, buys one hint, saves on leaving, and checks that
 * reopening brings back just that tile, locked upright. Both tests idle the main looper because
 * the board is built on a delay.
 */
package com.gallerel.activitys.activitys4.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
public class HexagonTest {

    @Before
    public void server() throws Exception {
        StandinServer.start();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE);
    }

    static void press(FragmentActivity a, String tag, int button) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        d.getDialog().findViewById(button).performClick();
        // Idling the main looper runs the work the click posted before the test reads any state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the board be built (it is built 150 ms after the screen opens). */
    static void built() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The tiles: every child of the board but the preview picture. */
    static View[] tiles(FragmentActivity a) {
        ViewGroup board = a.findViewById(R.id.Back_Game);
        // The array is one shorter than the board's child count, leaving out the preview image
        // with id img.
        View[] out = new View[board.getChildCount() - 1];
        for (int i = 0, k = 0; i < board.getChildCount(); i++) {
            if (board.getChildAt(i).getId() != R.id.img) out[k++] = board.getChildAt(i);
        }
        return out;
    }

    @Test
    public void aPictureOpensAndTurningEveryTileUprightWinsAtBothSizes() throws Exception {
        // Pairs of size button and expected tile count: put1 gives 18 tiles and put2 gives 39.
        int[][] sizes = {{R.id.put1, 18}, {R.id.put2, 39}};
        for (int s = 0; s < sizes.length; s++) {
            // The list is opened anew for each size, while preferences carry over across the loop.
            Hexagon_list list = Robolectric.buildActivity(Hexagon_list.class).setup().get();
            GridView grid = list.findViewById(R.id.sora_List);
            Screens.idleUntil(() -> grid.getAdapter() != null);
            assertEquals(5, grid.getAdapter().getCount());
            grid.performItemClick(null, 0, 0);
            Hexagon_level level = (Hexagon_level) Screens.current(list);
            // The level screen is ready once its progress view is GONE.
            Screens.idleUntil(() -> level.findViewById(R.id.puzzle_progress).getVisibility() == View.GONE);
            level.findViewById(sizes[s][0]).performClick();
            FragmentActivity game = (FragmentActivity) Screens.current(level);
            built();
            View[] tiles = tiles(game);
            assertEquals(sizes[s][1], tiles.length);
            int[] taps = new int[tiles.length];
            // Clicks needed per tile at 60° a click: a tile at 120° needs (360 - 120) / 60 = 4
            // clicks, and a tile at 0° gives 6 % 6 = 0.
            for (int i = 0; i < tiles.length; i++) taps[i] = (int) ((360 - tiles[i].getRotation()) / 60) % 6;
            // A wrong turn: the first tile one step past its place, to be turned on round again.
            tiles[0].performClick();
            // After one extra click the count drops by one modulo 6. A tile that needed 0 now
            // needs 5 to come round.
            taps[0] = (taps[0] + 5) % 6;
            for (int i = 0; i < tiles.length; i++) for (int t = 0; t < taps[i]; t++) tiles[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(game.getSupportFragmentManager().findFragmentByTag("One Dialog") != null);
            // Each win adds 5 coins, and coins carry over to the second size, so 55 after the
            // first and 60 after the second.
            assertEquals(55 + 5 * s, prefs().getInt("coins", 50));
            // The done-flag key ends in 1 for the first size and 2 for the second.
            assertTrue(prefs().getBoolean("Hexagon_doun_index_0_" + (s + 1), false));
        }
    }

    @Test
    public void theHardLevelKeepsASingleHintedTileThroughSaveAndResume() {
        Hexagon_list.level = 0;
        // Setting the static level and picture lets Hexagon3 open without the list. A blank 120 by
        // 120 bitmap is enough.
        Hexagon_list.Hexagon_Image = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Hexagon3 game = Robolectric.buildActivity(Hexagon3.class).setup().get();
        built();
        game.findViewById(R.id.help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(game, "Yes/No Dialog", R.id.btnYes);
        // Confirming the hint costs five coins.
        assertEquals(45, prefs().getInt("coins", 50));
        View[] tiles = tiles(game);
        assertEquals(59, tiles.length);
        // The back key brings up the save prompt, whose first button saves and finishes the
        // screen.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        press(game, "threeNoDialog", R.id.btn1);
        assertTrue(game.isFinishing());
        // One hinted tile is saved as a single index.
        assertTrue(prefs().getString("hexagon_trues_0_3", "").matches("\\d+"));

        Hexagon3 again = Robolectric.buildActivity(Hexagon3.class).setup().get();
        // The reopened screen shows a Yes/No dialog at once, and confirming it before the board is
        // built brings back the saved state.
        press(again, "Yes/No Dialog", R.id.btnYes);
        built();
        View[] restored = tiles(again);
        int notClickable = 0;
        for (View t : restored) {
            if (!t.isClickable()) {
                notClickable++;
                assertEquals(0f, t.getRotation(), 0.1f);
            }
        }
        // Exactly one tile is unclickable and upright: the hinted one.
        assertEquals(1, notClickable);
    }
}
