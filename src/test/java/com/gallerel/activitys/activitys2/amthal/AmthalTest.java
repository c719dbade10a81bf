/*
 * Checks the proverbs screens. Tapping the first nation in Amthal1 opens Amthal2, whose left
 * button steps through that nation's three proverbs and whose share button sends the shown text.
 * Its spinner reloads the text for each of its 43 nations. Clicks are read at once, while spinner
 * changes are awaited with Screens.idleUntil.
 */
package com.gallerel.activitys.activitys2.amthal;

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
public class AmthalTest {

    @Test
    public void aNationOpensItsProverbsWhichPageAndShare() throws Exception {
        Amthal1 list = Robolectric.buildActivity(Amthal1.class).setup().get();
        ListView lv = list.findViewById(R.id.sora_List);
        // The row's own child view is passed, so the click carries the view a real tap would.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Amthal2 amthal = (Amthal2) Screens.current(list);
        TextView text = amthal.findViewById(R.id.t1_cook);
        TextView count = amthal.findViewById(R.id.text_count);
        assertEquals("☰      أمثال عربية", ((TextView) amthal.findViewById(R.id.text_name2)).getText().toString());
        assertEquals("الوقت كالسيف\nإن لم تقطعه قطعك", text.getText().toString());
        // The counter is compared with AndroidHelper.conv applied to the plain position text.
        assertEquals(AndroidHelper.conv("1 / 3"), count.getText().toString());

        // Two left clicks step from the first proverb through the second to the last, shown as 3 /
        // 3.
        amthal.findViewById(R.id.left).performClick();
        assertEquals("في التأني السلامة\nوفي العجلة الندامة", text.getText().toString());
        amthal.findViewById(R.id.left).performClick();
        assertEquals(AndroidHelper.conv("3 / 3"), count.getText().toString());

        amthal.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(amthal).getNextStartedActivity();
        assertEquals(text.getText().toString(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // All 43 nations of the spinner load their own file.
        Spinner spinner = amthal.findViewById(R.id.dSpinner1);
        assertEquals(43, spinner.getCount());
        // Index 0 is skipped because that nation is already shown and selecting it would leave the
        // text as it is; every other selection must replace the text left by the one before.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (i == 0) continue;
            String before = text.getText().toString();
            spinner.setSelection(i);
            // The wait ends on any change; the assert then names the index if the wait ended with
            // the text unchanged.
            Screens.idleUntil(() -> !text.getText().toString().equals(before));
            assertNotEquals("nation " + i, before, text.getText().toString());
        }
    }
}
