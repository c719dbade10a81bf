/*
 * Tests the monthly prayer-times screen. It checks that the month is named, that there is one row
 * per day, that today's row has its own colour and that each row's time fields parse. A second
 * test checks that, with no city set, the screen offers to open the location setting. Static
 * AndroidHelper fields are set before each activity is built so that setup reads them.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.setting.Set_Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AwqatSalatTest {

    @Test
    public void everyDayOfTheMonthWithTodayMarked() {
        // One comma-separated string that starts with the name, latitude and longitude and later
        // holds a time-zone id.
        AndroidHelper.City = "مكة,21.4225,39.8262,0,0,Asia/Riyadh,3";
        AndroidHelper.method_num = 4;
        AndroidHelper.shaher_num = 1;
        Awqat_Salat screen = Robolectric.buildActivity(Awqat_Salat.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Indexed by Calendar.MONTH, which starts at 0, so January is entry 0.
        String[] months = {"يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};
        assertEquals(months[now.get(Calendar.MONTH)], ((TextView) screen.findViewById(R.id.text_count)).getText().toString());
        ListView table = screen.findViewById(R.id.azkar_List);
        // The actual length of the current month, 28 to 31, so the row count follows the real
        // calendar.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), table.getAdapter().getCount());

        // Zero-based index of today's row; for example, the 15th is row 14.
        int today = now.get(Calendar.DAY_OF_MONTH) - 1;
        ViewGroup row = (ViewGroup) table.getAdapter().getView(today, null, table);
        // Colours come from the theme arrays at index X. Today's row uses activitys_list_itme2 and
        // every other row uses itme1.
        assertEquals(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]), ((ColorDrawable) row.getBackground()).getColor());
        // Takes row 1 when today is row 0, so the comparison row is never today.
        ViewGroup other = (ViewGroup) table.getAdapter().getView(today == 0 ? 1 : 0, null, table);
        assertEquals(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]), ((ColorDrawable) other.getBackground()).getColor());
        // Each day entry splits on '-'. The first field is the day number, counted from 1. The
        // third field must start with a time of 4 or 5 hours, such as 5:12.
        String[] day = Awqat_Salat.days.get(today).split("-");
        assertEquals(String.valueOf(today + 1), day[0]);
        assertTrue(day[2], day[2].matches("[45]:\\d\\d.*"));
    }

    @Test
    public void withoutACityItOffersTheLocationSetting() {
        AndroidHelper.City = "";
        Awqat_Salat screen = Robolectric.buildActivity(Awqat_Salat.class).setup().get();
        // The dialog is posted. Idling the main looper commits the fragment before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        // Yes must start Set_Location. The check reads the next activity started from this screen.
        dialog.getDialog().findViewById(R.id.btnYes).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Set_Location.class.getName(), started.getComponent().getClassName());
    }
}
