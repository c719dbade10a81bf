/*
 * Robolectric tests of the medicine screens, covering browsing by letter and searching by name.
 * The first test opens the first letter on Medicine1, checks that Medicine2 lists the names
 * alphabetically, and checks that a tap opens Medicine3 with the name, ingredient and uses. The
 * second test types into Medicine1's search box and checks when the search list appears, how
 * matches are ordered, and that a sheet can hide a field.
 */
package com.gallerel.activitys.activitys3.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys3.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicineTest {

    @Test
    public void aLetterListsItsMedicinesSortedAndOneShowsItsSheet() {
        Activity m1 = Robolectric.buildActivity(Medicine1.class).setup().get();
        Activity m2 = Tap.row(m1, R.id.sora_List, 0);
        assertTrue(m2 instanceof Medicine2);
        // Amikacin, Amoxicillin and Aspirin are in ascending order, and the first three rows must
        // hold them in that order.
        assertEquals("Amikacin", Tap.rowTexts(m2, R.id.sora_List, 0).get(0));
        assertEquals("Amoxicillin", Tap.rowTexts(m2, R.id.sora_List, 1).get(0));
        assertEquals("Aspirin", Tap.rowTexts(m2, R.id.sora_List, 2).get(0));

        Activity m3 = Tap.row(m2, R.id.sora_List, 2);
        assertTrue(m3 instanceof Medicine3);
        List<String> sheet = Screens.texts(m3);
        assertTrue(sheet.contains("Aspirin"));
        assertTrue(sheet.contains("Acetylsalicylic acid"));
        // The expected uses text must match exactly, including each line's trailing newline and
        // the leading space on the next line.
        assertEquals("مسكن للألم.\n خافض للحرارة.\n يقلل تخثر الدم.\n", Tap.text(m3, R.id.t5));
    }

    @Test
    public void searchPutsNamesStartingWithTheQueryFirstAndHidesAShortIngredient() {
        Medicine1 m1 = Robolectric.buildActivity(Medicine1.class).setup().get();
        ((TextView) m1.findViewById(R.id.edittext1)).setText("am");
        // The two-letter query leaves the search list hidden, while the three-letter query below
        // makes it visible.
        assertEquals(View.GONE, m1.findViewById(R.id.Relative_sora_List_search).getVisibility());
        ((TextView) m1.findViewById(R.id.edittext1)).setText("AMI");
        assertEquals(View.VISIBLE, m1.findViewById(R.id.Relative_sora_List_search).getVisibility());
        // "AMI" matches regardless of case. Amikacin starts with it and comes first, while Vitamin
        // C only contains it and comes second.
        assertEquals("Amikacin", Tap.rowTexts(m1, R.id.sora_List_search, 0).get(0));
        assertEquals("Vitamin C", Tap.rowTexts(m1, R.id.sora_List_search, 1).get(0));

        ((TextView) m1.findViewById(R.id.edittext1)).setText("zinc");
        Activity m3 = Tap.row(m1, R.id.sora_List_search, 0);
        // For Zinc the ingredient view t2 is hidden, which is the short-ingredient case named in
        // the test.
        assertEquals(View.GONE, m3.findViewById(R.id.t2).getVisibility());
        assertEquals("Zinc", Tap.text(m3, R.id.t1));
    }
}
