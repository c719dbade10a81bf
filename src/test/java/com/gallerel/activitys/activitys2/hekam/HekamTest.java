/*
 * Checks the sayings screens. Tapping the second topic in Hekam1 opens Hekam2, whose left button
 * cycles through the topic's two sayings and whose share button sends the shown text. Its spinner
 * of 120 topics reloads the text for each one. Clicks are read at once, while spinner changes are
 * awaited with Screens.idleUntil.
 */
package com.gallerel.activitys.activitys2.hekam;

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
public class HekamTest {

    @Test
    public void aTopicOpensItsSayingsWhichPageAndShare() throws Exception {
        Hekam1 list = Robolectric.buildActivity(Hekam1.class).setup().get();
        ListView lv = list.findViewById(R.id.sora_List);
        // Row 1 is tapped with its own child view, so the screen opens on the second topic.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Hekam2 hekam = (Hekam2) Screens.current(list);
        TextView text = hekam.findViewById(R.id.t1_cook);
        TextView count = hekam.findViewById(R.id.text_count);
        assertEquals("☰      اقوال عن الحكمة", ((TextView) hekam.findViewById(R.id.text_name2)).getText().toString());
        assertEquals("عينة تجريبية (1) لقسم «اقوال عن الحكمة»\nنص مثال للعرض", text.getText().toString());
        // The counter is compared with AndroidHelper.conv applied to the plain position text.
        assertEquals(AndroidHelper.conv("1 / 2"), count.getText().toString());

        hekam.findViewById(R.id.left).performClick();
        assertEquals("عينة تجريبية (2) لقسم «اقوال عن الحكمة»", text.getText().toString());
        // With two sayings, the second left click wraps from the last back to the first, 1 / 2.
        hekam.findViewById(R.id.left).performClick();
        assertEquals(AndroidHelper.conv("1 / 2"), count.getText().toString());

        hekam.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(hekam).getNextStartedActivity();
        assertEquals(text.getText().toString(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // All 120 topics of the spinner load their own file.
        Spinner spinner = hekam.findViewById(R.id.dSpinner1);
        assertEquals(120, spinner.getCount());
        // Index 1 is skipped as the topic already shown; every other topic must replace the text
        // left by the selection before it, and the message names any index that did not.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (i == 1) continue;
            String before = text.getText().toString();
            spinner.setSelection(i);
            Screens.idleUntil(() -> !text.getText().toString().equals(before));
            assertNotEquals("topic " + i, before, text.getText().toString());
        }
    }
}
