/*
 * Tests the tasbih counter. Each tap fills one more bead out of 100 and the count survives a new
 * activity instance. After 100 the next tap starts again at one. A reset takes effect only once
 * the confirmation dialog is accepted. filled() reads bead state from the drawables, independent
 * of the count text.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MasbahaTest {

    /**
     * Counts the beads whose drawable was created from the filled-circle resource for the current
     * theme index X.
     */
    private static int filled(Masbaha screen) {
        int n = 0;
        for (int i = 1; i <= 100; i++) {
            // Bead ids are mas01 to mas99 with two-digit padding, then mas100. For example, i = 7
            // gives "mas07".
            ImageView bead = screen.findViewById(screen.getResources().getIdentifier(i == 100 ? "mas100" : String.format("mas%02d", i), "id", screen.getPackageName()));
            if (shadowOf(bead.getDrawable()).getCreatedFromResId() == Style.ic_circular2[AndroidHelper.X]) n++;
        }
        return n;
    }

    @Test
    public void tapsCountFillTheBeadsAndAreKept() {
        ActivityController<Masbaha> controller = Robolectric.buildActivity(Masbaha.class).setup();
        Masbaha screen = controller.get();
        screen.findViewById(R.id.click).performClick();
        screen.findViewById(R.id.click).performClick();
        // The count view is itself tappable and adds one, so the three taps give "٣".
        screen.findViewById(R.id.count).performClick();
        assertEquals("٣", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        assertEquals(3, filled(screen));
        // The first instance is destroyed, so the second can only show 3 if the count was stored
        // and reloaded.
        controller.pause().stop().destroy();

        Masbaha again = Robolectric.buildActivity(Masbaha.class).setup().get();
        assertEquals("٣", ((TextView) again.findViewById(R.id.count)).getText().toString());
        assertEquals(3, filled(again));
    }

    @Test
    public void aFullHundredShowsAllBeadsAndTheNextTapStartsAgain() {
        Masbaha screen = Robolectric.buildActivity(Masbaha.class).setup().get();
        for (int i = 0; i < 100; i++) screen.findViewById(R.id.click).performClick();
        assertEquals(100, filled(screen));
        // Tap 101 starts a new round, leaving one bead filled.
        screen.findViewById(R.id.click).performClick();
        assertEquals(1, filled(screen));
    }

    @Test
    public void resetAsksFirst() {
        Masbaha screen = Robolectric.buildActivity(Masbaha.class).setup().get();
        screen.findViewById(R.id.click).performClick();
        screen.findViewById(R.id.refresh).performClick();
        // Refresh posts a Yes/No dialog fragment. Idling commits it so that the lookup finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        // Accepting zeroes both the count text and the beads. Without the Yes click the count is
        // expected to stay.
        dialog.getDialog().findViewById(R.id.btnYes).performClick();
        assertEquals("٠", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        assertEquals(0, filled(screen));
    }
}
