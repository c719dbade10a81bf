/*
 * Follows a weekly programme through Week1 (the list of programmes), Week2 (the grid for one
 * programme), Sub_week_program (the subject for one slot) and Set_week_program (days and
 * sessions). It checks both the grid Week2 builds and the string saved under "week_program" in the
 * "awqati" preferences. next asserts the class of the screen Screens.current returns, so a wrong
 * screen fails at the step that opened it. As the assertions show, the saved string is
 * '#'-separated: the name, an eight-character setting, then the slot subjects.
 */
package com.gallerel.activitys.activitys6.week;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeekTest {

    /**
     * Returns "" when nothing has been saved yet, so the startsWith checks fail cleanly rather
     * than throw.
     */
    private static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("awqati", 0).getString("week_program", "");
    }

    private static Activity next(Activity from, Class<?> expected) {
        Activity a = Screens.current(from);
        assertEquals(expected, a.getClass());
        return a;
    }

    @Test
    public void aProgrammesDaysSessionsAndSubjectsAreKept() {
        ActivityController<Week1> c1 = Robolectric.buildActivity(Week1.class).setup();
        Week1 week1 = c1.get();
        week1.findViewById(R.id.text_name2).performClick();
        Activity add = next(week1, Add_week_program.class);
        ((TextView) add.findViewById(R.id.edit_name)).setText("Class 5");
        add.findViewById(R.id.ok).performClick();
        // Resumes Week1 so that the new programme appears in its list.
        c1.pause().resume();
        ListView list = week1.findViewById(R.id.sora_List);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(week1).getNextStartedActivity();
        ActivityController<Week2> c2 = Robolectric.buildActivity(Week2.class, intent).setup();
        Week2 week2 = c2.get();
        LinearLayout grid = week2.findViewById(R.id.lin_week);
        // Sunday to Thursday, 4 + 3 sessions: a header row and 7 rows of a label and 5 slots.
        assertEquals(8, grid.getChildCount());
        // Each session row holds one label plus five day slots, which makes six children.
        assertEquals(6, ((LinearLayout) grid.getChildAt(1)).getChildCount());
        assertEquals("Class 5", ((TextView) week2.findViewById(R.id.text_name)).getText().toString());

        // The tag is an int, and findViewWithTag compares tags with equals, so the Integer 12 tag
        // is matched.
        grid.findViewWithTag(12).performClick(); // Sunday, third session
        Activity sub = next(week2, Sub_week_program.class);
        assertEquals("يوم الأحد - الحصة الثالثة", ((TextView) sub.findViewById(R.id.text_name)).getText().toString());
        ((TextView) sub.findViewById(R.id.edit_name)).setText("Math");
        sub.findViewById(R.id.ok).performClick();
        c2.pause().resume();
        assertEquals("Math", ((TextView) grid.findViewWithTag(12)).getText().toString());
        // The setting "01111104" follows the name. Field 2 + 12 = 14 holds the subject of the slot
        // tagged 12, two places after the name and the setting.
        assertTrue(saved().startsWith("Class 5#01111104#"));
        assertEquals("Math", saved().split("#")[2 + 12]);

        // A refused OK (no day) and then Cancel keep the setting as it was.
        week2.findViewById(R.id.text_name2).performClick();
        Activity set = next(week2, Set_week_program.class);
        // Unticking checkBox2 to checkBox6 leaves no day selected, so OK is refused and the screen
        // stays open.
        for (int id : new int[]{R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6}) ((CheckBox) set.findViewById(id)).setChecked(false);
        set.findViewById(R.id.Button_ok).performClick();
        assertFalse(set.isFinishing());
        set.findViewById(R.id.Button_cancel).performClick();
        c2.pause().resume();
        // Week2.setting is static and keeps its previous value after Cancel.
        assertEquals("01111104", Week2.setting);

        // Saturday only, three sessions.
        week2.findViewById(R.id.text_name2).performClick();
        set = next(week2, Set_week_program.class);
        for (int id : new int[]{R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6}) ((CheckBox) set.findViewById(id)).setChecked(false);
        ((CheckBox) set.findViewById(R.id.checkBox1)).setChecked(true);
        ((SeekBar) set.findViewById(R.id.setting_seekBar)).setProgress(0);
        // With one day and three sessions, the grid has a header plus three rows, four children in
        // all, and each row has a label plus one slot. The setting becomes "10000000".
        set.findViewById(R.id.Button_ok).performClick();
        c2.pause().resume();
        assertEquals(4, grid.getChildCount());
        assertEquals(2, ((LinearLayout) grid.getChildAt(1)).getChildCount());
        assertTrue(saved().startsWith("Class 5#10000000#"));

        // Clearing every subject asks first.
        week2.findViewById(R.id.text_name2).performClick();
        set = next(week2, Set_week_program.class);
        set.findViewById(R.id.Button_clear).performClick();
        // Idles so the Yes/No fragment is committed before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) ((androidx.fragment.app.FragmentActivity) set).getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        ask.getView().findViewById(R.id.btnYes).performClick();
        // Cancel after Yes still keeps the clearing: the saved string no longer contains "Math".
        set.findViewById(R.id.Button_cancel).performClick();
        c2.pause().resume();
        assertFalse(saved().contains("Math"));
    }
}
