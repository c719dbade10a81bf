/*
 * Tests In_This_Day, which opens on today's date and lists events for that month and day under
 * tabs c1 to c4. goTo() steps the date until the screen's month and day fields match. row() reads
 * a row as year:text from its two TextViews. Dates in text_count pass through AndroidHelper.conv,
 * so the expected strings are converted the same way before comparing.
 */
package com.gallerel.activitys.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class InThisDayTest {

    /**
     * Left moves one day forward. The 400-press cap is more than a year of days, so an unreachable
     * date ends the loop and the following asserts fail instead of the test hanging.
     */
    static void goTo(In_This_Day screen, int month, int day) {
        for (int i = 0; i < 400 && !(screen.month == month && screen.day == day); i++) {
            screen.findViewById(R.id.left).performClick();
        }
    }

    static String row(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        // Child 1 holds the year, trimmed of surrounding spaces, and child 0 the event text.
        return ((TextView) row.getChildAt(1)).getText().toString().trim() + ":" + ((TextView) row.getChildAt(0)).getText();
    }

    @Test
    public void theDaysEventsShowAndTheArrowsAndTabsChangeThem() {
        In_This_Day screen = Robolectric.buildActivity(In_This_Day.class).setup().get();
        Calendar now = Calendar.getInstance();
        TextView count = screen.findViewById(R.id.text_count);
        assertEquals(AndroidHelper.conv(now.get(Calendar.DAY_OF_MONTH) + " / " + (now.get(Calendar.MONTH) + 1) + " / " + now.get(Calendar.YEAR)),
                count.getText().toString());
        ListView list = screen.findViewById(R.id.sora_List);

        goTo(screen, 1, 1);
        // Only the first 8 characters, "1 / 1 / " after conversion, are compared, which leaves out
        // the year that depends on today.
        assertEquals(AndroidHelper.conv("1 / 1 / "), count.getText().toString().substring(0, 8));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1801: قيام المملكة المتحدة لبريطانيا العظمى وأيرلندا", row(list, 0));
        // Share starts a chooser. The real intent is in EXTRA_INTENT, and its EXTRA_TEXT holds a
        // heading with the date, a section heading and one "year: text" line per event.
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("حدث في مثل هذا اليوم  1 / 1\nالأحداث\n1801: قيام المملكة المتحدة لبريطانيا العظمى وأيرلندا\n1999: إطلاق عملة اليورو في الأسواق المالية\n",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.c1).performClick();
        assertEquals(1, list.getAdapter().getCount());

        // Back from 1 January rolls over to 31 December.
        screen.findViewById(R.id.right).performClick();
        assertEquals(12, screen.month);
        assertEquals(AndroidHelper.conv("31 / 12 / "), count.getText().toString().substring(0, 10));
    }

    @Test
    public void todayHasEntriesInEachSectionAndASectionOfOneLineIsShown() {
        In_This_Day screen = Robolectric.buildActivity(In_This_Day.class).setup().get();
        ListView list = screen.findViewById(R.id.sora_List);
        // Today depends on the clock, so each tab is only checked for a first row shaped like
        // "year: text".
        for (int tab : new int[]{R.id.c4, R.id.c3, R.id.c2}) {
            screen.findViewById(tab).performClick();
            assertTrue(row(list, 0).matches("\\S+: \\S.*"));
        }
        // On 14 March tab c3 has exactly one row; on 18 April tab c2 starts with the matching
        // entry.
        goTo(screen, 3, 14);
        screen.findViewById(R.id.c3).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1879: ولادة العالم ألبرت أينشتاين", row(list, 0));

        goTo(screen, 4, 18);
        screen.findViewById(R.id.c2).performClick();
        assertEquals("1955: وفاة العالم ألبرت أينشتاين", row(list, 0));
    }
}
