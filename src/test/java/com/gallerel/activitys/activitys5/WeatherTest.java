/*
 * Drives the Weather screen under Robolectric with a city record placed in the static
 * AndroidHelper.City, then reads rendered list rows back as '|'-joined text. One test waits for
 * the list adapter to appear, then checks the city name, the hidden loading view, the seven rows
 * and the contents of today's row. The other test leaves the city empty and follows the Yes/No
 * dialog to Set_Location. The @After hook clears the static City so a record set by one test
 * cannot leak into the next.
 */
package com.gallerel.activitys.activitys5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.setting.Set_Location;
import com.gallerel.standin.StandinServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @After
    public void noCity() {
        AndroidHelper.City = "";
    }

    /**
     * Walks the view tree depth-first in child index order, appending every TextView's text
     * followed by '|'. Labels therefore come out in layout order and can be matched whole as
     * "|label|".
     */
    private static void all(View v, StringBuilder s) {
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), s);
    }

    /**
     * Builds row i fresh from the adapter, with no recycled view, and flattens it with all. The
     * result has no leading '|', so the very first label can only match as "label|".
     */
    private static String row(ListView list, int i) {
        StringBuilder s = new StringBuilder();
        all(list.getAdapter().getView(i, null, list), s);
        return s.toString();
    }

    @Test
    public void todayWithItsHoursAndTheComingDaysForTheChosenCity() throws Exception {
        StandinServer.start();
        // Only the name before the first comma is asserted below, as the text of text_name2.
        AndroidHelper.City = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,";
        Weather weather = Robolectric.buildActivity(Weather.class).setup().get();
        ListView list = weather.findViewById(R.id.sora_List);
        // The list has no adapter until the screen's data has arrived, so the test idles the
        // looper until one is set. Reading the adapter any earlier would throw a
        // NullPointerException.
        Screens.idleUntil(() -> list.getAdapter() != null);
        assertEquals("دمشق", ((TextView) weather.findViewById(R.id.text_name2)).getText().toString());
        assertEquals(View.GONE, weather.findViewById(R.id.loading).getVisibility());
        // Seven rows: row 0 is today, and row 4 is checked further down for the light-rain label.
        assertEquals(7, list.getAdapter().getCount());
        String today = row(list, 0);
        assertTrue(today, today.contains(" 17°|") && today.contains("الحالة    : مشمس"));
        // The 24-hour strip runs from 12 in the morning to 11 in the evening, noon in the evening half.
        assertTrue(today, today.contains("|12 صباحاً|") && today.contains("|11 صباحاً|") && today.contains("|12 مساءً|") && today.contains("|11 مساءً|"));
        // Guards against a zero-based hour label: the strip must show 12 where a 0 would otherwise
        // appear.
        assertTrue(today, !today.contains("|0 صباحاً|"));
        // The header's clock shows 12, not 00, at noon and midnight.
        int h = Calendar.getInstance().get(Calendar.HOUR);
        // Calendar.HOUR runs from 0 to 11, so 0 is mapped to 12. For example, at 00:40 or 12:40
        // the pattern expects "12 : " followed by two digits, and at 3 pm it expects "03".
        // Locale.US keeps the digits ASCII so they match \d.
        assertTrue(today, today.matches("(?s).*\\|\\d{4}/\\d\\d/\\d+   " + String.format(Locale.US, "%02d", h == 0 ? 12 : h) + " : \\d\\d\\|.*"));
        assertTrue(row(list, 4), row(list, 4).contains("أمطار خفيفة"));
    }

    @Test
    public void withoutACityTheUserIsSentToChooseOne() {
        // City is set here as well so that this test does not depend on running after another
        // test's reset.
        AndroidHelper.City = "";
        Weather weather = Robolectric.buildActivity(Weather.class).setup().get();
        // Idles the main looper so the dialog fragment shown during setup is committed and can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) weather.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        ask.getView().findViewById(R.id.btnYes).performClick();
        assertEquals(Set_Location.class, Screens.current(weather).getClass());
    }
}
