/*
 * Tests the date screens: ages in Age with its add screen and Edit_Age, occasions in Monaspat, the
 * moon view, the world clock and the Hijri converter. Each test reads its output from TextViews,
 * flattening list rows with all, and enters dates through the latest DatePickerDialog with pick.
 * The static fields on AndroidHelper (num_styel, shaher_num, tzbet_num) are set before building
 * the activity that reads them, and noShift resets tzbet_num after each test so a correction set
 * in one test does not carry into the next.
 */
package com.gallerel.activitys.activitys5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys5.age.Age;
import com.gallerel.activitys.activitys5.age.Edit_Age;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.TimeZone;

/** Age, occasions, moon, world clock and the date converter, each from the screen its menu cell opens. */
@RunWith(RobolectricTestRunner.class)
public class DatesTest {

    @After
    public void noShift() {
        // tzbet_num is static and the date converter test sets it to 1, so it is put back to 0
        // after each test.
        AndroidHelper.tzbet_num = 0;
    }

    private static String all(View v) {
        // A TextView gives its text followed by "|" and stops the walk there; a row holding only
        // "Ali ..." flattens to "Ali ...|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // A ViewGroup adds its children depth-first in order; any other view adds nothing.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(all(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static String row(ListView list, int i) {
        // Builds a fresh row view from the adapter, so the row does not need to be laid out on
        // screen.
        return all(list.getAdapter().getView(i, null, list));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a date in the latest DatePicker dialog and presses its set button. */
    private static void pick(int y, int m, int d) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so the 1-based month passed in is lowered by one; idle
        // then runs the set callback.
        dialog.getDatePicker().updateDate(y, m - 1, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agesAreAddedEditedAndDeleted() {
        AndroidHelper.num_styel = 1;
        ActivityController<Age> c = Robolectric.buildActivity(Age.class).setup();
        Age age = c.get();
        ListView list = age.findViewById(R.id.sora_List);
        // text_name2 opens the add screen, which becomes the current activity.
        age.findViewById(R.id.text_name2).performClick();
        android.app.Activity add = Screens.current(age);
        ((TextView) add.findViewById(R.id.edit_name)).setText("Ali");
        add.findViewById(R.id.ok).performClick();
        // Pressing ok with a name but no date leaves the add screen open.
        assertFalse("no date yet", add.isFinishing());
        add.findViewById(R.id.but_age_add).performClick();
        LocalDate today = LocalDate.now();
        // Today's date 30 years back makes an age of exactly 30 years, 0 months and 0 days.
        pick(today.getYear() - 30, today.getMonthValue(), today.getDayOfMonth());
        add.findViewById(R.id.ok).performClick();
        assertTrue(add.isFinishing());
        // Pausing and resuming Age makes it reload the list, as the count right after shows.
        c.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Ali   30 سنة  0 شهر  0 يوم|", row(list, 0));

        list.performItemClick(null, 0, 0);
        Edit_Age edit = (Edit_Age) Screens.current(age);
        ((TextView) edit.findViewById(R.id.edit_name)).setText("Sara");
        edit.findViewById(R.id.but_age_add).performClick();
        // The birth date is 5 years, 2 months and 3 days back; only the years and months are
        // asserted, so the day part is left unchecked.
        LocalDate born = today.minusYears(5).minusMonths(2).minusDays(3);
        pick(born.getYear(), born.getMonthValue(), born.getDayOfMonth());
        edit.findViewById(R.id.ok).performClick();
        c.pause().resume();
        assertTrue(row(list, 0), row(list, 0).startsWith("Sara   5 سنة  2 شهر"));

        list.performItemClick(null, 0, 0);
        // The del button on the edit screen removes the entry.
        Screens.current(age).findViewById(R.id.del).performClick();
        c.pause().resume();
        // After the last entry is deleted, the list may have no adapter or an empty one; both
        // pass.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }

    @Test
    public void occasionsCountTheDaysToOrSinceEachDate() {
        AndroidHelper.num_styel = 1;
        Monaspat m = Robolectric.buildActivity(Monaspat.class).setup().get();
        ListView list = m.findViewById(R.id.sora_List);
        // The list holds nine occasions.
        assertEquals(9, list.getAdapter().getCount());
        LocalDate today = LocalDate.now();
        long sinceNewYear = ChronoUnit.DAYS.between(today.withDayOfYear(1), today);
        // Row 0 counts the days since 1 January; on 1 January itself the row shows the same-day
        // word instead of a count.
        assertTrue(row(list, 0), row(list, 0).contains(sinceNewYear == 0 ? "اليوم" : "منذ " + sinceNewYear + " يوم"));
        long toChristmas = ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear(), 12, 25));
        // Row 8 is 25 December: a positive gap shows days remaining, zero shows the same-day word,
        // and a negative gap shows the days since.
        assertTrue(row(list, 8), row(list, 8).contains(toChristmas > 0 ? "باقي " + toChristmas + " يوم" : toChristmas == 0 ? "اليوم" : "منذ " + -toChristmas + " يوم"));
        // Every row holds one of the three forms: days remaining, same day, or days since.
        for (int i = 0; i < 9; i++) assertTrue(row(list, i), row(list, i).matches(".*(باقي|اليوم|منذ).*"));
    }

    @Test
    public void moonStepsDayByDay() {
        AndroidHelper.num_styel = 1;
        Moon moon = Robolectric.buildActivity(Moon.class).setup().get();
        String today = text(moon, R.id.text_count);
        // The text is a day number, a month name and a year from 1400 to 1499, the form of a Hijri
        // date in this century.
        assertTrue(today, today.matches("\\d+ / \\S.* / 14\\d\\d"));
        // Pressing left moves the date one day and pressing right returns it, so the text first
        // changes and then matches the first one.
        moon.findViewById(R.id.left).performClick();
        String tomorrow = text(moon, R.id.text_count);
        assertNotEquals(today, tomorrow);
        moon.findViewById(R.id.right).performClick();
        assertEquals(today, text(moon, R.id.text_count));
    }

    @Test
    public void clockShowsTheChosenCitysTimeAndKeepsTheChoice() {
        Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
        Spinner cities = clock.findViewById(R.id.dSpinner1);
        String[] zones = {"Asia/Damascus", "Asia/Riyadh", "Asia/Dubai", "Asia/Beirut", "Asia/Gaza", "Asia/Baghdad", "Asia/Kuwait", "Egypt", "Africa/Khartoum", "Libya",
                "Africa/Algiers", "Africa/Tunis", "Asia/Tehran", "Asia/Istanbul", "Europe/London", "Europe/Berlin", "Europe/Paris", "Europe/Vienna", "Europe/Moscow", "Europe/Madrid",
                "Europe/Stockholm", "Europe/Rome", "Asia/Tokyo", "Asia/Seoul", "Asia/Bangkok", "Etc/GMT-8", "America/New_York", "America/Los_Angeles"};
        // Every city, so that whatever the hour some of them are at 12 o'clock or near it.
        for (int i = 0; i < zones.length; i++) {
            // Spinner index i is expected to show the city whose zone is zones[i].
            cities.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone(zones[i]));
            // Calendar.HOUR runs from 0 to 11, and 0 is shown as 12.
            int h = now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR);
            String shown = text(clock, R.id.text_time);
            // Only the hour and the am or pm ending are checked, not the minutes, and an AM_PM
            // value of 0 means am.
            assertTrue(shown, shown.startsWith(h + " : ") && shown.endsWith(now.get(Calendar.AM_PM) == 0 ? "am" : "pm"));
        }
        // The last city selected, index 27 with the Los Angeles zone, stays shown and is still
        // chosen when a new Clock opens.
        assertEquals("لوس أنجلوس", text(clock, R.id.text_city));
        Clock again = Robolectric.buildActivity(Clock.class).setup().get();
        assertEquals("لوس أنجلوس", text(again, R.id.text_city));
    }

    @Test
    public void dateConverterGoesBothWaysWithTheHijriCorrection() {
        AndroidHelper.num_styel = 1;
        AndroidHelper.shaher_num = 1;
        Hijri_Converter h = Robolectric.buildActivity(Hijri_Converter.class).setup().get();
        h.findViewById(R.id.but_date1).performClick();
        // The Gregorian input is 11 March 2024, which falls in Ramadan 1445.
        pick(2024, 3, 11);
        assertEquals("11 / مارس / 2024", text(h, R.id.but_date1));
        String hijri = text(h, R.id.text_result1);
        assertTrue(hijri, hijri.endsWith("/ رمضان / 1445 هـ"));
        // The Hijri day is the first space-separated token of the result, so the way back can
        // reuse it.
        int day = Integer.parseInt(hijri.split(" ")[0]);

        // Back from Hijri: the same day gives the same Gregorian date.
        ((Spinner) h.findViewById(R.id.spinner_day)).setSelection(day - 1);
        ((Spinner) h.findViewById(R.id.spinner_month)).setSelection(8);
        ((Spinner) h.findViewById(R.id.spinner_year)).setSelection(1445 - 1300);
        h.findViewById(R.id.but_convert).performClick();
        assertEquals("11 / مارس / 2024 م", text(h, R.id.text_result2));

        // A correction of +1 moves the Hijri date one day on, and the way back one day back.
        AndroidHelper.tzbet_num = 1;
        h.findViewById(R.id.but_date1).performClick();
        pick(2024, 3, 11);
        assertTrue(text(h, R.id.text_result1).startsWith((day + 1) + " / رمضان"));
        h.findViewById(R.id.but_convert).performClick();
        // With the correction on, the unchanged Hijri selection maps back to 10 March, one day
        // before the first result.
        assertEquals("10 / مارس / 2024 م", text(h, R.id.text_result2));

        // Day 30 of a 29-day month does not exist.
        ((Spinner) h.findViewById(R.id.spinner_day)).setSelection(29);
        ((Spinner) h.findViewById(R.id.spinner_month)).setSelection(1);
        // Day index 29 is day 30, and month index 1 is the second month; the converter answers
        // with the error text in place of a date.
        h.findViewById(R.id.but_convert).performClick();
        assertEquals("هذا الشهر لا يبلغ ثلاثين يوماً", text(h, R.id.text_result2));
    }
}
