/*
 * Checks the pregnancy calculator. A last-period date picked in a DatePickerDialog gives the due
 * date 280 days on, the trimester, days passed, weeks and days, days left and a SeekBar progress.
 * The date is kept in the awqati preferences, so a new screen fills the rows at once. The Hijri
 * due date follows the static AndroidHelper.tzbet_num, which resetShift sets back to 0 after each
 * test so one test's shift does not reach the next. daysBetween is checked directly, and the week
 * guide must open on the week tapped.
 */
package com.gallerel.activitys.activitys3.Pregnant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys3.Tap;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PregnantCalculatorTest {

    @After
    public void resetShift() {
        AndroidHelper.tzbet_num = 0;
    }

    @Test
    public void pickedDateGivesDueDateStageAndProgressAndIsKept() {
        PregnantCalculator p = Robolectric.buildActivity(PregnantCalculator.class).setup().get();
        // Before any date is kept, the result block lin1 is hidden.
        assertEquals(View.GONE, p.findViewById(R.id.lin1).getVisibility());
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DAY_OF_MONTH, -100);
        p.findViewById(R.id.tt1).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set 100 days before now. The positive button applies it, and idling the
        // main looper lets the rows update.
        dialog.getDatePicker().updateDate(lmp.get(Calendar.YEAR), lmp.get(Calendar.MONTH), lmp.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Calendar due = (Calendar) lmp.clone();
        due.add(Calendar.DAY_OF_MONTH, 280);
        // The Gregorian due date appears in tr3 as year / month / day, with the month counted from
        // 1.
        assertTrue(Tap.text(p, R.id.tr3).contains(due.get(Calendar.YEAR) + " / " + (due.get(Calendar.MONTH) + 1) + " / " + due.get(Calendar.DAY_OF_MONTH)));
        assertEquals("الثلث الثاني", Tap.text(p, R.id.tr4));
        assertEquals("100", Tap.text(p, R.id.tr5));
        // 100 days is 14 weeks and 2 days, since 14 × 7 = 98.
        assertEquals("14 اسبوع و 2 يوم", Tap.text(p, R.id.tr6));
        // 280 − 100 = 180 days remain, while the SeekBar progress is the 100 days passed.
        assertEquals("180 يوم ", Tap.text(p, R.id.tr9));
        assertEquals(100, ((SeekBar) p.findViewById(R.id.seekBar1)).getProgress());

        // Opened again, the kept date fills the rows at once.
        PregnantCalculator again = Robolectric.buildActivity(PregnantCalculator.class).setup().get();
        // The new screen reads the date the first one saved, so lin1 is visible and tr5 shows 100
        // without any dialog.
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin1).getVisibility());
        assertEquals("100", Tap.text(again, R.id.tr5));
    }

    @Test
    public void dueDateHijriFollowsTheUsersHijriShift() {
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DAY_OF_MONTH, -10);
        // A date 10 days back is saved under pregnant_yrar, pregnant_month (counted from 0) and
        // pregnant_day before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).edit()
                .putInt("pregnant_yrar", lmp.get(Calendar.YEAR)).putInt("pregnant_month", lmp.get(Calendar.MONTH))
                .putInt("pregnant_day", lmp.get(Calendar.DAY_OF_MONTH)).commit();
        AndroidHelper.tzbet_num = 1;
        PregnantCalculator p = Robolectric.buildActivity(PregnantCalculator.class).setup().get();
        // With a shift of 1, the Hijri date shown is that of the day after the due date, 281 days
        // after the saved date. tr3 must end with it as year / month / day.
        lmp.add(Calendar.DAY_OF_MONTH, 281);
        DateTime h = new DateTime(lmp.get(Calendar.YEAR), lmp.get(Calendar.MONTH) + 1, lmp.get(Calendar.DAY_OF_MONTH), 12, 0).withChronology(IslamicChronology.getInstance());
        assertTrue(Tap.text(p, R.id.tr3).endsWith(h.getYear() + " / " + h.getMonthOfYear() + " / " + h.getDayOfMonth()));
    }

    @Test
    public void elapsedDaysDoNotLoseADayToTheMillisecondsBetweenTwoReadingsOfTheClock() {
        Calendar picked = Calendar.getInstance();
        Calendar today = (Calendar) picked.clone();
        picked.add(Calendar.MILLISECOND, 1);   // read a moment later than "today"
        picked.add(Calendar.DAY_OF_MONTH, -100);
        // picked is 100 days and 1 ms before today, so whole milliseconds divided by a day would
        // give 99. daysBetween must give 100, and −100 with the arguments swapped.
        assertEquals(100, PregnantCalculator.daysBetween(picked, today));
        assertEquals(-100, PregnantCalculator.daysBetween(today, picked));
    }

    @Test
    public void weekGuideOpensTheWeekTapped() {
        PregnantCalculator p = Robolectric.buildActivity(PregnantCalculator.class).setup().get();
        p.findViewById(R.id.tt2).performClick();
        Activity weeks1 = Screens.current(p);
        assertTrue(weeks1 instanceof Weeks1);
        // Row 11 is week 12 of 40, and left then moves to week 13.
        Activity weeks2 = Tap.row(weeks1, R.id.sora_List, 11);
        assertTrue(Tap.text(weeks2, R.id.t1_cook).startsWith("الأسبوع 12"));
        assertEquals(AndroidHelper.conv("12 / 40"), Tap.text(weeks2, R.id.text_count));
        weeks2.findViewById(R.id.left).performClick();
        assertTrue(Tap.text(weeks2, R.id.t1_cook).startsWith("الأسبوع 13"));
    }
}
