/*
 * Checks the messages screens. Tapping the first kind in Messegat1 opens Messegat2, whose left
 * button cycles through that kind's two messages and whose share button sends the shown text. Its
 * spinner of 16 kinds reloads the text for each one. Clicks are read at once, while spinner
 * changes are awaited with Screens.idleUntil.
 */
package com.gallerel.activitys.activitys2.messegat;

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
public class MessegatTest {

    @Test
    public void aKindOpensItsMessagesWhichPageAndShare() throws Exception {
        Messegat1 list = Robolectric.buildActivity(Messegat1.class).setup().get();
        ListView lv = list.findViewById(R.id.sora_List);
        // Row 0 is tapped with its own child view, so the screen opens on the first kind.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Messegat2 messegat = (Messegat2) Screens.current(list);
        TextView text = messegat.findViewById(R.id.t1_cook);
        TextView count = messegat.findViewById(R.id.text_count);
        assertEquals("☰      مسجات الصباح", ((TextView) messegat.findViewById(R.id.text_name2)).getText().toString());
        assertEquals("صباح الخير\nأتمنى لك يوماً جميلاً", text.getText().toString());
        // The counter is compared with AndroidHelper.conv applied to the plain position text.
        assertEquals(AndroidHelper.conv("1 / 2"), count.getText().toString());

        messegat.findViewById(R.id.left).performClick();
        assertEquals("صباح الورد والياسمين", text.getText().toString());
        // With two messages, the second left click wraps from the last back to the first, 1 / 2.
        messegat.findViewById(R.id.left).performClick();
        assertEquals(AndroidHelper.conv("1 / 2"), count.getText().toString());

        messegat.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(messegat).getNextStartedActivity();
        // The chooser's EXTRA_INTENT carries exactly the text on screen, with nothing added.
        assertEquals(text.getText().toString(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // All 16 kinds of the spinner load their own file.
        Spinner spinner = messegat.findViewById(R.id.dSpinner1);
        assertEquals(16, spinner.getCount());
        // Index 0 is skipped as the kind already shown; every other kind must replace the text
        // left by the selection before it, and the message names any index that did not.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (i == 0) continue;
            String before = text.getText().toString();
            spinner.setSelection(i);
            Screens.idleUntil(() -> !text.getText().toString().equals(before));
            assertNotEquals("kind " + i, before, text.getText().toString());
        }
    }
}
