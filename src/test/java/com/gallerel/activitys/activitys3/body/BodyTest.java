/*
 * Follows the body screens. Body1 lists systems, and row 2 opens Body2 with that system's text and
 * its organs in the static array Body2.objs. An organ row opens Body3 with the organ's text and
 * position. Each of the twelve spinner systems is then selected. Each must set Body2.num to its
 * index and fill objs with more than one organ, the first non-empty and not starting with a dash.
 */
package com.gallerel.activitys.activitys3.body;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys3.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyTest {

    @Test
    public void aSystemShowsItsTextAndOrgansAndAnOrgansText() {
        Activity b1 = Robolectric.buildActivity(Body1.class).setup().get();
        Activity b2 = Tap.row(b1, R.id.sora_List, 2);
        assertTrue(b2 instanceof Body2);
        assertTrue(Tap.text(b2, R.id.t_data).startsWith("الجهاز الهضمي : "));
        // the organ list starts with the first organ's full name
        assertArrayEquals(new String[]{"الفم", "المريء", "المعدة", "الأمعاء"}, Body2.objs);
        // The row shows the name with a " - " prefix that objs itself lacks.
        assertEquals(" - الفم", Tap.rowTexts(b2, R.id.sora_List, 0).get(0));

        Activity b3 = Tap.row(b2, R.id.sora_List, 2);
        assertTrue(b3 instanceof Body3);
        assertTrue(Tap.text(b3, R.id.t1_cook).startsWith("المعدة"));
        // Organ row 2 is the third of four, so the counter reads 3 of 4.
        assertEquals(AndroidHelper.conv("3 / 4"), Tap.text(b3, R.id.text_count));

        Spinner systems = b2.findViewById(R.id.dSpinner1);
        assertEquals(12, systems.getCount());
        for (int s = 0; s < 12; s++) {
            systems.setSelection(s);
            // Tap.text idles the main looper, so the selection's listener has run before num and
            // objs are read.
            Tap.text(b2, R.id.t_data);
            assertEquals(s, Body2.num);
            assertTrue("system " + (s + 1), Body2.objs.length > 1 && !Body2.objs[0].startsWith("-") && !Body2.objs[0].isEmpty());
        }
    }
}
