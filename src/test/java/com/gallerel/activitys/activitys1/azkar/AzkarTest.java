/*
 * Tests the adhkar screens. A category list opens a reader that steps between entries with
 * wrap-around and shares the current text. A second test checks that the font-size buttons save
 * their value to preferences. Screens.current builds the activity that a tap started, and
 * idleUntil waits for the text that loads in the background.
 */
package com.gallerel.activitys.activitys1.azkar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

    @Test
    public void aCategoryOpensItsAdhkarWhichStepAroundAndShare() throws Exception {
        Azkar1 list = Robolectric.buildActivity(Azkar1.class).setup().get();
        ListView categories = list.findViewById(R.id.azkar_List);
        // Twelve categories. Position 4 is the after-prayer category, which holds two entries.
        assertEquals(12, categories.getAdapter().getCount());
        categories.performItemClick(null, 4, 4);
        Activity screen = Screens.current(list);
        // The counter is empty until loading posts back, so the wait ends when it has text.
        Screens.idleUntil(() -> ((TextView) screen.findViewById(R.id.text_count)).length() > 0);

        TextView text = screen.findViewById(R.id.text_main);
        TextView count = screen.findViewById(R.id.text_count);
        assertEquals("☰      الذكر بعد الصلاة", ((TextView) screen.findViewById(R.id.text_name2)).getText().toString());
        assertEquals("١ / ٢", count.getText().toString());
        String first = text.getText().toString();
        // Left steps forward from 1 to 2. A second left wraps back to 1, showing the same first
        // text.
        screen.findViewById(R.id.left).performClick();
        assertEquals("٢ / ٢", count.getText().toString());
        screen.findViewById(R.id.left).performClick();
        assertEquals("١ / ٢", count.getText().toString());
        assertEquals(first, text.getText().toString());
        // Right from entry 1 wraps to the last entry, 2.
        screen.findViewById(R.id.right).performClick();
        assertEquals("٢ / ٢", count.getText().toString());

        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The shared text is exactly the entry being shown.
        assertEquals(text.getText().toString(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTextSizeStepsAndIsKept() {
        // A static field set before the build, so the screen reads it during setup.
        Azkar2.num = 1;
        Azkar2 screen = Robolectric.buildActivity(Azkar2.class).setup().get();
        // One plus gives 60 and two minuses then give 50. If every step is the same size, that is
        // a step of 5 from a start of 55.
        screen.findViewById(R.id.plus).performClick();
        assertEquals(60, screen.getSharedPreferences("awqati", 0).getInt("quran_font_size", 0));
        screen.findViewById(R.id.minus).performClick();
        screen.findViewById(R.id.minus).performClick();
        assertEquals(50, screen.getSharedPreferences("awqati", 0).getInt("quran_font_size", 0));
    }
}
