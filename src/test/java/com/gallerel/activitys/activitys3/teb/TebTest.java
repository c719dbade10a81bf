/*
 * Robolectric tests of the Teb screens. The first walks Teb1, Teb2 and Teb3 and checks the
 * category name and topic text. It also checks that the left button wraps from the last topic to
 * the first, and that the plus button enlarges the text and saves the size. The second builds Teb2
 * directly and selects each of its 27 spinner categories, checking that each fills the list and
 * that Teb2.names starts with the category's name.
 */
package com.gallerel.activitys.activitys3.teb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys3.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TebTest {

    @Test
    public void categoryTopicTextCounterAndFontSize() {
        Activity teb1 = Robolectric.buildActivity(Teb1.class).setup().get();
        Activity teb2 = Tap.row(teb1, R.id.sora_List, 2);
        assertTrue(teb2 instanceof Teb2);
        assertTrue(Tap.text(teb2, R.id.text_name2).endsWith("الأمراض العصبية"));
        Activity teb3 = Tap.row(teb2, R.id.sora_List, 1);
        assertTrue(Tap.text(teb3, R.id.t1_cook).startsWith("الأمراض العصبية: الموضوع الثاني"));
        // Row 1 of a two-topic category is the last topic, so the counter reads 2 / 2.
        assertEquals(AndroidHelper.conv("2 / 2"), Tap.text(teb3, R.id.text_count));
        teb3.findViewById(R.id.left).performClick();  // next wraps to the first
        assertEquals(AndroidHelper.conv("1 / 2"), Tap.text(teb3, R.id.text_count));
        assertTrue(Tap.text(teb3, R.id.t1_cook).startsWith("الأمراض العصبية: الموضوع الأول"));
        float before = ((TextView) teb3.findViewById(R.id.t1_cook)).getTextSize();
        teb3.findViewById(R.id.plus).performClick();
        assertTrue(((TextView) teb3.findViewById(R.id.t1_cook)).getTextSize() > before);
        // The size 60 is read from the "awqati" preferences under "quran_font_size". The 0 is only
        // the default returned when the key is missing.
        assertEquals(60, teb3.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("quran_font_size", 0));
    }

    @Test
    public void everyCategoryOpensWithTopics() {
        // Teb2.num is static, so it is set to 0 here before Teb2 is built without an intent.
        Teb2.num = 0;
        Teb2 teb2 = Robolectric.buildActivity(Teb2.class).setup().get();
        Spinner spinner = teb2.findViewById(R.id.dSpinner1);
        for (int c = 0; c < spinner.getCount(); c++) {
            spinner.setSelection(c);
            Tap.text(teb2, R.id.text_name2);
            assertTrue("category " + (c + 1), ((ListView) teb2.findViewById(R.id.sora_List)).getAdapter().getCount() > 0);
            // Only the first five characters of the spinner label are compared, so a label and its
            // first topic title need to share just that prefix.
            assertTrue(Teb2.names[0].startsWith(spinner.getItemAtPosition(c).toString().substring(0, 5)));
        }
        // The count is checked after the loop, so the loop runs over whatever count the spinner
        // actually has.
        assertEquals(27, spinner.getCount());
    }
}
