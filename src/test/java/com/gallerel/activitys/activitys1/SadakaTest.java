/*
 * Tests that sharing the charity screen sends its shown text followed by the app's store link.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SadakaTest {

    @Test
    public void theTextIsSharedWithTheStoreLinks() {
        Sadaka screen = Robolectric.buildActivity(Sadaka.class).setup().get();
        String text = ((TextView) screen.findViewById(R.id.text_c1)).getText().toString();
        assertTrue(text.contains("صدقة جارية"));
        screen.findViewById(R.id.but_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the exact displayed text and a blank line, and the links
        // come after it.
        assertTrue(shared.startsWith(text + "\n\n"));
        // Only containment is checked, so the link's place after the text is free.
        assertTrue(shared.contains("https://play.google.com/store/apps/details?id=com.gallerel"));
    }
}
