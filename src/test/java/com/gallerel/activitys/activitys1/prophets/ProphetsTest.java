/*
 * Tests that the prophets list has 28 entries and that the last one opens its story screen with
 * the matching title and text.
 */
package com.gallerel.activitys.activitys1.prophets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProphetsTest {

    @Test
    public void aProphetOpensHisStory() throws Exception {
        Prophets1 list = Robolectric.buildActivity(Prophets1.class).setup().get();
        ListView prophets = list.findViewById(R.id.sora_List);
        assertEquals(28, prophets.getAdapter().getCount());
        // Position 27 is the last row. Its story is number 28, so the story number is the position
        // plus one.
        prophets.performItemClick(null, 27, 27);
        Activity story = Screens.current(list);
        TextView text = story.findViewById(R.id.text_main);
        // The story text loads after setup, so the check waits until it is not empty.
        Screens.idleUntil(() -> text.length() > 0);
        assertEquals("☰      محمد صلى الله عليه وسلم", ((TextView) story.findViewById(R.id.text_name2)).getText().toString());
        assertTrue(text.getText().toString().contains("القصة رقم 28"));
    }
}
