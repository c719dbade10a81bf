/*
 * Checks the cycle calendar screen Woman. Its month grid comes from the static lists Woman.days
 * (cell labels) and Woman.days_color (a colour code at the same index). Picking the 1st of the
 * current month colours period, fertile and ovulation days with fixed colours and keeps the day
 * under woman_day. A new screen then colours the following month from the kept date. The second
 * test checks the header, the blanks before the 1st and the today mark, and that paging away drops
 * the mark.
 */
package com.gallerel.activitys.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WomanTest {

    /** The TextView the grid shows for day d of the month on screen, or null. */
    private static TextView cell(Woman w, String d) {
        // Inflates every grid item with getView and reads the TextView two levels down. The text
        // is compared with the day in AndroidHelper.conv form.
        GridView grid = w.findViewById(R.id.grid_month);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            TextView t = (TextView) ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildAt(0);
            if (t.getText().toString().equals(AndroidHelper.conv(d))) return t;
        }
        return null;
    }

    private static int colour(TextView t) {
        // The cell's background must be a ColorDrawable for its colour to be read.
        return ((ColorDrawable) t.getBackground()).getColor();
    }

    @Test
    public void thePickedDateColoursTheMonthAndIsKept() {
        Woman w = Robolectric.buildActivity(Woman.class).setup().get();
        // The label list fills whole rows of seven.
        assertEquals(0, Woman.days.size() % 7);
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        w.findViewById(R.id.tt1).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The 1st of the current month becomes the kept date.
        dialog.getDatePicker().updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0xffff81ab, colour(cell(w, "1")));   // period: days 1 to 5
        assertEquals(0xffff81ab, colour(cell(w, "5")));
        assertEquals(0xff99ccff, colour(cell(w, "10")));  // fertile
        assertEquals(0xff44ce44, colour(cell(w, "15")));  // ovulation
        // Day 29 is pink because the cycle is 28 days long: 1 + 28 = 29.
        assertEquals(0xffff81ab, colour(cell(w, "29")));  // next cycle
        // woman_day holds the picked day of the month, 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("woman_day", 0));

        // Reopened, the kept date colours the next month too: its 1st is 30 or 31 days on.
        Woman again = Robolectric.buildActivity(Woman.class).setup().get();
        // On the new screen, left shows the following month.
        again.findViewById(R.id.left).performClick();
        Calendar next = (Calendar) start.clone();
        next.add(Calendar.MONTH, 1);
        // The next 1st is k days into a 28-day cycle and is a period day (code "1") only when k <
        // 5. For a 31-day month k = 31 % 28 = 3, the 4th cycle day, so the code is "1".
        int k = (start.getActualMaximum(Calendar.DAY_OF_MONTH)) % 28;
        String code = k < 5 ? "1" : "0";
        assertEquals(code, Woman.days_color.get(Woman.days.indexOf(AndroidHelper.conv("1"))));
        // The header text_count includes that month's year in converted digits.
        assertTrue(((TextView) again.findViewById(R.id.text_count)).getText().toString().contains(AndroidHelper.conv("" + next.get(Calendar.YEAR))));
    }

    @Test
    public void weekHeaderLeadingBlanksAndTodayMark() {
        Woman w = Robolectric.buildActivity(Woman.class).setup().get();
        Calendar c = Calendar.getInstance();
        // Label 0 is the first header cell, Sunday.
        assertEquals("أحد", Woman.days.get(0));
        // Today's label carries the "day" suffix that marks it.
        String today = AndroidHelper.conv("" + c.get(Calendar.DAY_OF_MONTH)) + "day";
        int at = Woman.days.indexOf(today);
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // header row, blanks up to the 1st's weekday, then the days; today is marked
        assertEquals(7 + first.get(Calendar.DAY_OF_WEEK) - 1 + c.get(Calendar.DAY_OF_MONTH) - 1, at);
        // no date kept yet: nothing coloured
        for (String s : Woman.days_color) assertEquals("0", s);
        w.findViewById(R.id.right).performClick();
        // After right moves off the current month, no label carries the today mark.
        assertEquals(-1, Woman.days.indexOf(today));
    }
}
