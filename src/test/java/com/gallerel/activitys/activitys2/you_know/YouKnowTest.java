/*
 * Exercises the facts screens with no server started. You_know1 lists categories, and row 0 opens
 * You_know2. That screen shows one fact at a time, a counter, paging buttons, sharing and a
 * text-size button. Left moves forward and right moves back, wrapping from the first fact to the
 * last. Each further spinner category must then replace the fact text and restart the counter at
 * 1.
 */
package com.gallerel.activitys.activitys2.you_know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouKnowTest {

    @Test
    public void aCategoryOpensAndItsFactsPageWrapShareAndResize() throws Exception {
        You_know1 list = Robolectric.buildActivity(You_know1.class).setup().get();
        ListView lv = list.findViewById(R.id.sora_List);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        You_know2 know = (You_know2) Screens.current(list);
        TextView text = know.findViewById(R.id.t1_cook);
        TextView count = know.findViewById(R.id.text_count);
        assertEquals("هل تعلم أن الماء يغلي عند 100 درجة مئوية\nعند مستوى سطح البحر", text.getText().toString());
        // Expected counters go through AndroidHelper.conv, so their digits match the shown text.
        assertEquals(AndroidHelper.conv("1 / 3"), count.getText().toString());

        know.findViewById(R.id.left).performClick();
        assertEquals("هل تعلم أن الضوء يقطع نحو 300 ألف كيلومتر في الثانية", text.getText().toString());
        // From fact 2, right goes back to 1 and then wraps to 3. Fact 3 is the one that gets
        // shared.
        know.findViewById(R.id.right).performClick();
        know.findViewById(R.id.right).performClick();
        assertEquals(AndroidHelper.conv("3 / 3"), count.getText().toString());

        know.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(know).getNextStartedActivity();
        assertEquals("هل تعلم أن كوكب المشتري هو أكبر كواكب المجموعة الشمسية",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        float size = text.getTextSize();
        know.findViewById(R.id.plus).performClick();
        // One plus press grows the text by about Width * 5 / 1000 pixels, within 1.5 px. It also
        // stores 60 under quran_font_size in the awqati preferences.
        assertEquals(size + AndroidHelper.Width * 5 / 1000f, text.getTextSize(), 1.5f);
        assertEquals(60, know.getSharedPreferences("awqati", 0).getInt("quran_font_size", 0));

        // Every category the spinner offers loads its own file.
        Spinner spinner = know.findViewById(R.id.dSpinner1);
        // The loop starts at 1 because category 0 is already shown, and selecting it would not
        // change the text the wait watches.
        for (int i = 1; i < spinner.getCount(); i++) {
            String before = text.getText().toString();
            spinner.setSelection(i);
            Screens.idleUntil(() -> !text.getText().toString().equals(before));
            assertNotEquals("category " + i, before, text.getText().toString());
            // Only the first four characters, the converted "1 / ", are compared, since the total
            // differs per category.
            assertEquals(AndroidHelper.conv("1 / "), count.getText().toString().substring(0, 4));
        }
    }
}
