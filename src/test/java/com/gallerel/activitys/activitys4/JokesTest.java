/*
 * Robolectric test of the Jokes screen, which loads its jokes from the server started in the
 * @BeforeClass method. It reads the first joke and checks that back is refused at the start. It
 * then steps forward to a joke fetched later, checks that next stops at the last joke and that
 * back moves one step, and shares the joke on screen through a chooser.
 */
package com.gallerel.activitys.activitys4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JokesTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    @Test
    public void jokesAreReadOneByOneAcrossPagesAndShared() throws Exception {
        Jokes jokes = Robolectric.buildActivity(Jokes.class).setup().get();
        TextView text = jokes.findViewById(R.id.text_main);
        TextView count = jokes.findViewById(R.id.text_count);
        // The text stays empty until the first reply is shown, so a length above 0 marks the load.
        Screens.idleUntil(() -> text.length() > 0);
        assertTrue(text.getText().toString().startsWith("سأل الأب ابنه"));
        // The counter is written in Arabic-Indic digits, so the expected strings use them too.
        assertEquals("١ / ٧", count.getText().toString());

        // The first joke has nothing before it: "back" is refused.
        jokes.findViewById(R.id.back).performClick();
        assertEquals("١ / ٧", count.getText().toString());

        // The sixth joke is on the server's second page.
        for (int i = 0; i < 5; i++) jokes.findViewById(R.id.next).performClick();
        // Five taps on next from the first joke reach the sixth, and the wait covers the fetch of
        // that joke.
        Screens.idleUntil(() -> count.getText().toString().equals("٦ / ٧"));
        assertTrue(text.getText().toString().startsWith("اتصل رجل بشركة الطيران"));
        jokes.findViewById(R.id.next).performClick();
        // Two taps from the sixth joke would go past the seventh, so a counter still at 7 / 7
        // shows that next stops at the end.
        jokes.findViewById(R.id.next).performClick();
        assertEquals("٧ / ٧", count.getText().toString());
        jokes.findViewById(R.id.back).performClick();
        assertEquals("٦ / ٧", count.getText().toString());

        jokes.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(jokes).getNextStartedActivity();
        // The ACTION_SEND intent is wrapped inside the chooser under EXTRA_INTENT, which is how
        // Intent.createChooser stores it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
