/*
 * Turns each entry of Age.Age_date into a row showing the entry's label followed by the years,
 * months and days elapsed from a stored birth date to today. An entry holds the label, then the
 * marker "#####", then the year, the 1-based month and the day separated by spaces. getView parses
 * these fields, gets whole years from getAge and works out the leftover months and days itself.
 * Entries without the marker, entries that fail to parse and entries that give a negative age all
 * become an empty LinearLayout. Rows alternate between two Style list colours by position parity.
 */
package com.gallerel.adapters.adapters5;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys5.age.Age;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Age_Adapter extends BaseAdapter {

    private final Context context;

    private final int rowHeight = AndroidHelper.Width / 7;
    private final float textSize;

    public Age_Adapter(Context context) {
        this.context = context;

        // Width / 22 is integer division done before widening to float, so a width of 1080 gives
        // 49 rather than 49.09.
        textSize = AndroidHelper.Width / 22;

    }

    @Override
    public int getCount() {
        // The count follows the current length of Age.Age_date, so that array must be filled
        // before the list asks for its count.
        return Age.Age_date.length;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (Age.Age_date[position].contains("#####")) {
            try {

                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView textView = new TextView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                if (position % 2 == 0)
                    layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
                else
                    layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

                Calendar rightNow = Calendar.getInstance();
                // Adding five skips the marker, and the rest is split on spaces. Missing or
                // non-numeric fields throw, and the catch below turns that into an empty row.
                int year = Integer.valueOf(Age.Age_date[position].substring(Age.Age_date[position].indexOf("#####") + 5).split(" ")[0]);
                int month = Integer.valueOf(Age.Age_date[position].substring(Age.Age_date[position].indexOf("#####") + 5).split(" ")[1]);
                int day = Integer.valueOf(Age.Age_date[position].substring(Age.Age_date[position].indexOf("#####") + 5).split(" ")[2]);
                // GregorianCalendar months are 0-based, which is why the parsed month is reduced
                // by one.
                GregorianCalendar birthDate = new GregorianCalendar(year, month - 1, day);
                // Rebuilding today from only the year, month and day drops the time of day, so
                // both dates compare at midnight.
                GregorianCalendar currentDate = new GregorianCalendar(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), rightNow.get(Calendar.DAY_OF_MONTH));
                // The month and day differences borrow a month, using the length of the month
                // before today, when the day difference is negative. For example, with today as
                // 10 March and birth on 15 January, the result is 1 month and the remaining days.
                int months = currentDate.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH);
                int days = currentDate.get(Calendar.DAY_OF_MONTH) - birthDate.get(Calendar.DAY_OF_MONTH);
                if (days < 0) {
                    months--;
                    currentDate.add(Calendar.MONTH, -1);
                    // The borrow adds the previous month's length, or the birth day if that is
                    // larger. With today's day 10, birth day 15 and a 28-day previous month, days
                    // becomes -5 + 28 = 23. With birth day 31 after a 30-day month, the max picks
                    // 31 and days becomes 10.
                    days += Math.max(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH), birthDate.get(Calendar.DAY_OF_MONTH));
                }
                // A birth month later in the year than the current month wraps around: month
                // indices 2 and 5 give -3, which becomes 9.
                if (months < 0)
                    months += 12;
                // getAge throws IllegalArgumentException for a birth date in the future, and the
                // catch below also catches that.
                int age = getAge(year, (month - 1), day);
                String ag = age + " سنة  " + months + " شهر  " + days + " يوم";
                textView.setText(Age.Age_date[position].substring(0, Age.Age_date[position].indexOf("#####")) + "   " + ag);
                layout.addView(textView);
                return layout;

            } catch (Exception ignore) {
            }
        }

        // This line is reached for entries without the marker and after any exception, so the list
        // shows an empty row instead of failing.
        return new LinearLayout(context);

    }

    /**
     * Returns the whole years from the given date (with a 0-based month) to today. It takes the
     * year difference and subtracts one when today's month and day come before the birth month and
     * day. With today's day 10 and birth day 15 in the same month, a year difference of 24 gives
     * 23. It throws when the result is negative.
     */
    public int getAge(int year, int month, int day) {

        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        // set replaces only the year, month and day, so today's values must be read before this
        // call, as the lines above do.
        cal.set(year, month, day);
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH)) || ((m == cal.get(Calendar.MONTH)) && (d < cal.get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        if (a < 0)
            throw new IllegalArgumentException("Age < 0");
        return a;
    }

}
