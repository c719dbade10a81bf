/*
 * Robolectric test that opens the first crosswords level from the level grid and moves between its
 * across and down clues through the two spinners. It fills the words by tapping letter tiles.
 * Solving every entry must raise the saved coins from the default 50 to 60.
 */
package com.gallerel.activitys.activitys4.crosswords;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrosswordsTest {

    /**
     * Looks up tiles char1 to char18 by resource name and clicks the first visible one that shows
     * letter. If no visible tile matches, the test fails.
     */
    private static void tap(Crosswords2 game, String letter) {
        for (int i = 1; i <= 18; i++) {
            TextView tile = game.findViewById(game.getResources().getIdentifier("char" + i, "id", game.getPackageName()));
            if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(letter)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    private static void pickVertical(Crosswords2 game, int index) {
        Spinner v = game.findViewById(R.id.dSpinner_V);
        // Builds a fresh row view for index, with no recycled view, and clicks it directly. The
        // test relies on that click to change the clue shown.
        v.getAdapter().getView(index, null, v).performClick();
    }

    @Test
    public void everyClueCanBePickedAndTheGridIsSolved() {
        Crosswords1 list = Robolectric.buildActivity(Crosswords1.class).setup().get();
        ((GridView) list.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        Crosswords2 game = (Crosswords2) Screens.current(list);
        TextView clue = game.findViewById(R.id.text_name_q);
        assertEquals("نجم النهار", clue.getText().toString());
        // level 1 has one across entry and two down entries: the second down clue must open
        pickVertical(game, 1);
        assertEquals("فرح", clue.getText().toString());

        Spinner h = game.findViewById(R.id.dSpinner_H);
        h.getAdapter().getView(0, null, h).performClick();
        assertEquals("نجم النهار", clue.getText().toString());
        tap(game, "ش");
        tap(game, "م");
        tap(game, "س");
        // Idling the main looper lets the completed word be handled before the next clue is
        // chosen.
        shadowOf(Looper.getMainLooper()).idle();
        pickVertical(game, 1);
        tap(game, "ع");
        tap(game, "د");
        shadowOf(Looper.getMainLooper()).idle();
        pickVertical(game, 0);
        tap(game, "ه");
        tap(game, "د");
        // Two seconds of looper time lets the handling of the last word finish before the coins
        // are read, with 50 as the default.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(60, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }
}
