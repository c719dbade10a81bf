/*
 * Drives the khmsat game through its screens: picking the first size opens Khmsat2, and the test
 * counts taken edges by reading its row_data and line_data arrays. Every click is followed by idle
 * so that work the click posts on the main looper runs before the count is taken. The test then
 * plays the first free edge each turn until one of the three result counters in the awqati
 * preferences is set.
 */
package com.gallerel.activitys.activitys4.khmsat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KhmsatTest {

    /**
     * Sums the true entries of both edge arrays, so the result covers every taken edge whichever
     * array holds it.
     */
    private static int taken(Khmsat2 game) {
        int n = 0;
        for (Boolean b : game.row_data) if (b) n++;
        for (Boolean b : game.line_data) if (b) n++;
        return n;
    }

    private static void idle() {
        // Advances the main looper by two seconds of fake time, so delayed tasks posted by a click
        // run before the test reads state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aTakenEdgeIsRefusedAndTheGameEndsInACountedResult() {
        Khmsat1 sizes = Robolectric.buildActivity(Khmsat1.class).setup().get();
        ((ListView) sizes.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        Khmsat2 game = (Khmsat2) Screens.current(sizes);
        // Item 0 of the size list sets the static line_num to 3.
        assertEquals(3, Khmsat2.line_num);
        idle();
        int before = taken(game);
        int free = 0;
        while (game.row_data[free]) free++;
        game.row[free].performClick();
        idle();
        int after = taken(game);
        // Clicking the same edge a second time must change nothing, which the next assertion
        // checks against the count taken after the first click.
        game.row[free].performClick();
        idle();
        assertEquals(after, taken(game));
        // One accepted click takes two edges: the player's own and one more that follows it.
        assertEquals(before + 2, after);

        SharedPreferences prefs = game.getSharedPreferences("awqati", 0);
        // The loop runs for at most 40 turns, or until any counter is non-zero; the cap makes a
        // game that never ends fail the last assertion instead of hanging the test.
        for (int turn = 0; turn < 40 && prefs.getInt("Khmsat_4_win_num", 0) + prefs.getInt("Khmsat_4_tie_num", 0) + prefs.getInt("Khmsat_4_loss_num", 0) == 0; turn++) {
            int i = 0;
            while (i < game.row_data.length && game.row_data[i]) i++;
            // Free row edges are used first, and line edges only once row_data is full.
            if (i < game.row_data.length) game.row[i].performClick();
            else {
                i = 0;
                while (game.line_data[i]) i++;
                game.line[i].performClick();
            }
            idle();
        }
        // The sum is exactly 1: one finished game adds one result to exactly one counter.
        assertEquals(1, prefs.getInt("Khmsat_4_win_num", 0) + prefs.getInt("Khmsat_4_tie_num", 0) + prefs.getInt("Khmsat_4_loss_num", 0));
    }
}
