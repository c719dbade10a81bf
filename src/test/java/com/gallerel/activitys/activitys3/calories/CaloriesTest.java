/*
 * Robolectric test that opens Calories1, taps its second row to reach Calories2 and checks the
 * four texts of the first food row. It then selects each of the 14 spinner groups on Calories2 in
 * turn, and each group's list must be non-empty with exactly four texts in every row.
 */
package com.gallerel.activitys.activitys3.calories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.gallerel.R;
import com.gallerel.activitys.activitys3.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaloriesTest {

    @Test
    public void aGroupListsEachFoodsKilocaloriesPerAmountAndEveryGroupOpens() {
        Activity c1 = Robolectric.buildActivity(Calories1.class).setup().get();
        // Row index 1 is the second group, so the expected texts below belong to the first food of
        // that group.
        Activity c2 = Tap.row(c1, R.id.sora_List, 1);
        assertTrue(c2 instanceof Calories2);
        assertEquals(Arrays.asList("100 غرام", "سعرة حرارية لكل", "52", "تفاح"), Tap.rowTexts(c2, R.id.sora_List, 0));

        Spinner spinner = c2.findViewById(R.id.dSpinner1);
        assertEquals(14, spinner.getCount());
        // The bound 14 is hard-coded to match the spinner count asserted just above.
        for (int g = 0; g < 14; g++) {
            spinner.setSelection(g);
            Tap.text(c2, R.id.text_name2);
            ListView list = c2.findViewById(R.id.sora_List);
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                assertEquals("group " + (g + 1), 4, Tap.rowTexts(c2, R.id.sora_List, i).size());
            assertTrue(list.getAdapter().getCount() > 0);
        }
    }
}
