/*
 * Robolectric test that opens the first of 337 four-word levels and spells the linking word by
 * tapping letter tiles. The three letters in the wrong order earn nothing. Once the answer slots
 * hand them back, the right order raises the coins from 50 to 55.
 */
package com.gallerel.activitys.activitys4.four;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FourWordTest {

    private static void tap(FourWord2 game, String letter) {
        // Finds tiles char1 to char16 by resource name and clicks the first visible one that shows
        // the letter. If no tile matches, the test fails.
        for (int i = 1; i <= 16; i++) {
            TextView tile = game.findViewById(game.getResources().getIdentifier("char" + i, "id", game.getPackageName()));
            if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(letter)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    @Test
    public void aWrongOrderIsRefusedAndTheLinkingWordWinsPoints() {
        FourWord1 list = Robolectric.buildActivity(FourWord1.class).setup().get();
        GridView levels = list.findViewById(R.id.sora_List);
        assertEquals(337, levels.getAdapter().getCount());
        levels.performItemClick(null, 0, 0);
        FourWord2 game = (FourWord2) Screens.current(list);
        assertEquals("حبر", ((TextView) game.findViewById(R.id.world1)).getText().toString());

        tap(game, "م");
        tap(game, "ل");
        tap(game, "ق");
        // A filled but wrong answer leaves the coins at the default 50.
        assertEquals(50, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
        // tapping the answer slots gives the letters back
        for (int slot = 9; slot >= 7; slot--)
            game.findViewById(game.getResources().getIdentifier("answer_char" + slot, "id", game.getPackageName())).performClick();

        // The same tiles, now given back, spell the word in the accepted order.
        tap(game, "ق");
        tap(game, "ل");
        tap(game, "م");
        assertEquals(55, game.getSharedPreferences("awqati", 0).getInt("coins", 50));
    }
}
