/*
 * Builds the large home-screen widget showing today's Gregorian and Hijri dates, a weekday image
 * and six daily times, then styles every view from the Style tables indexed by AndroidHelper.X.
 * onUpdate reads the current date and shifts the Hijri calculation by AndroidHelper.tzbet_num
 * days. It then has AndroidHelper.set_time_for_day prepare its static times_h and times_m arrays,
 * formats them with show_time0 or show_time1 according to AndroidHelper.time_style, and pushes the
 * RemoteViews by component name. A tap on widget4_click broadcasts a custom action back to this
 * class, and onReceive then rebuilds the widget and opens the app. Shared state lives only in
 * AndroidHelper's static fields.
 */
package com.gallerel.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

/**
 * As an AppWidgetProvider this class receives every widget broadcast in onReceive, and the base
 * class forwards standard update broadcasts to onUpdate.
 */
public class WidgetProvider_main_big extends AppWidgetProvider
{
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // A failure outside the inner try, for example while building the click intent or pushing
        // the views, drops the whole update without any sign.
        try {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_widget_main);
            ComponentName comp_n = new ComponentName(context, WidgetProvider_main_big.class);
            // An exception while filling or styling views is swallowed here, but the click intent
            // and updateAppWidget still run, so the widget can show a partly filled layout.
            try {
                Calendar today_m = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, which matches the
                // month-name arrays whose index 0 is an empty string.
                int m_m = today_m.get(Calendar.MONTH) + 1;
                int y_m = today_m.get(Calendar.YEAR);
                int d_m = today_m.get(Calendar.DAY_OF_MONTH);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and indexes day_ar
                // directly.
                int u_m = today_m.get(Calendar.DAY_OF_WEEK);
                // Hijri date, shifted by the user's day adjustment
                Calendar today_h = Calendar.getInstance();
                today_h.set(Calendar.YEAR, today_m.get(Calendar.YEAR));
                today_h.set(Calendar.MONTH, today_m.get(Calendar.MONTH));
                // A default Calendar is lenient, so a day past the month end rolls over when it is
                // read back. For example, June 30 with tzbet_num 2 becomes July 2, and a negative
                // adjustment on the 1st moves into the previous month.
                today_h.set(Calendar.DAY_OF_MONTH, today_m.get(Calendar.DAY_OF_MONTH) + AndroidHelper.tzbet_num);
                // The date is built at noon rather than midnight, so it cannot land on a local
                // time that a daylight-saving change skips.
                DateTime today_h_day = new DateTime(today_h.get(Calendar.YEAR), today_h.get(Calendar.MONTH) + 1, today_h.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
                // withChronology keeps the same instant and only reinterprets its fields in the
                // Islamic calendar, so the day, month (1 to 12) and year below are Hijri values.
                today_h_day = today_h_day.withChronology(IslamicChronology.getInstance());
                int d_h = today_h_day.getDayOfMonth();
                int m_h = today_h_day.getMonthOfYear();
                int y_h = today_h_day.getYear();
                // Index 0 is never used because u_m is at least 1. Values 1 to 6 pick d1 to d6,
                // and 7 picks d0.
                int[] day_ar = {0, R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5, R.drawable.d6, R.drawable.d0};
                remoteViews.setImageViewResource(R.id.img_day, day_ar[u_m]);
                // Each number is turned into text and passed through AndroidHelper.conv before it
                // is shown.
                remoteViews.setTextViewText(R.id.day_m, String.valueOf(AndroidHelper.conv(String.valueOf(d_m))));
                remoteViews.setTextViewText(R.id.year_m, String.valueOf(AndroidHelper.conv(String.valueOf(y_m))));
                remoteViews.setTextViewText(R.id.day_h, String.valueOf(AndroidHelper.conv(String.valueOf(d_h))));
                remoteViews.setTextViewText(R.id.year_h, String.valueOf(AndroidHelper.conv(String.valueOf(y_h))));
                // m_h is 1 to 12, so the Hijri month name is looked up without subtracting 1.
                String[] mon_name_ar = {"", "محرم", "صفر", "ربيع أول", "ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب", "شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الحجة"};
                remoteViews.setTextViewText(R.id.month_h, mon_name_ar[m_h]);
                // When shaher_num is 0 the Gregorian month uses the Syriac-derived names (كانون
                // الثاني and so on). Any other value uses the names transliterated from the Latin
                // months.
                if (AndroidHelper.shaher_num == 0) {
                    mon_name_ar = new String[]{"", "كانون الثاني", "شباط", "آذار", "نيسان", "أيار", "حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول"};
                    remoteViews.setTextViewText(R.id.month_m, mon_name_ar[m_m]);
                }
                else {
                    mon_name_ar = new String[]{"", "يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};
                    remoteViews.setTextViewText(R.id.month_m, mon_name_ar[m_m]);
                }
                // Slot k+1 receives time k from the AndroidHelper arrays, and only slots 1 to 6
                // are written here.
                String[] times_s = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                // This runs before times_h and times_m are read so that they reflect today_m.
                AndroidHelper.set_time_for_day(today_m);
                // A time_style of 0 selects the 12-hour formatter, and any other value selects the
                // 24-hour one. Both branches fill the same six views.
                if (AndroidHelper.time_style == 0) {
                    times_s[1] = show_time0(AndroidHelper.times_h[0], AndroidHelper.times_m[0]);
                    times_s[2] = show_time0(AndroidHelper.times_h[1], AndroidHelper.times_m[1]);
                    times_s[3] = show_time0(AndroidHelper.times_h[2], AndroidHelper.times_m[2]);
                    times_s[4] = show_time0(AndroidHelper.times_h[3], AndroidHelper.times_m[3]);
                    times_s[5] = show_time0(AndroidHelper.times_h[4], AndroidHelper.times_m[4]);
                    times_s[6] = show_time0(AndroidHelper.times_h[5], AndroidHelper.times_m[5]);
                    remoteViews.setTextViewText(R.id.main_text_t1, times_s[1]);
                    remoteViews.setTextViewText(R.id.main_text_t2, times_s[2]);
                    remoteViews.setTextViewText(R.id.main_text_t3, times_s[3]);
                    remoteViews.setTextViewText(R.id.main_text_t4, times_s[4]);
                    remoteViews.setTextViewText(R.id.main_text_t5, times_s[5]);
                    remoteViews.setTextViewText(R.id.main_text_t6, times_s[6]);
                }
                else {
                    times_s[1] = show_time1(AndroidHelper.times_h[0], AndroidHelper.times_m[0]);
                    times_s[2] = show_time1(AndroidHelper.times_h[1], AndroidHelper.times_m[1]);
                    times_s[3] = show_time1(AndroidHelper.times_h[2], AndroidHelper.times_m[2]);
                    times_s[4] = show_time1(AndroidHelper.times_h[3], AndroidHelper.times_m[3]);
                    times_s[5] = show_time1(AndroidHelper.times_h[4], AndroidHelper.times_m[4]);
                    times_s[6] = show_time1(AndroidHelper.times_h[5], AndroidHelper.times_m[5]);
                    remoteViews.setTextViewText(R.id.main_text_t1, times_s[1]);
                    remoteViews.setTextViewText(R.id.main_text_t2, times_s[2]);
                    remoteViews.setTextViewText(R.id.main_text_t3, times_s[3]);
                    remoteViews.setTextViewText(R.id.main_text_t4, times_s[4]);
                    remoteViews.setTextViewText(R.id.main_text_t5, times_s[5]);
                    remoteViews.setTextViewText(R.id.main_text_t6, times_s[6]);
                }
                // The scale factor is proportional to the screen's Width-to-dpWidth ratio. For
                // example, Width 1080 and dpWidth 360 give 1080 × 130 / 360 = 390, so a
                // 50-per-mille text size below becomes 19.5 dip.
                float Width_ = AndroidHelper.Width * 130 / AndroidHelper.dpWidth;
                // The same AndroidHelper.X indexes every Style array, so each of those arrays must
                // have an entry at that index.
                remoteViews.setInt(R.id.home_main, "setBackgroundResource", Style.home_main[AndroidHelper.X]);
                remoteViews.setInt(R.id.home_page, "setBackgroundResource", Style.main_back[AndroidHelper.X]);
                remoteViews.setInt(R.id.img_day, "setColorFilter", Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                // Sizes are per-mille fractions of Width_ in dip: 50 for years and the home_text
                // labels, 70 for month names, 250 for the day numbers and 60 for the times. With
                // Width_ 390 the day numbers come out at 97.5 dip.
                remoteViews.setTextViewTextSize(R.id.year_m, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.year_h, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.month_m, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 70/ 1000));
                remoteViews.setTextViewTextSize(R.id.month_h, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 70 / 1000));
                remoteViews.setTextViewTextSize(R.id.day_m, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 250 / 1000));
                remoteViews.setTextViewTextSize(R.id.day_h, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 250 / 1000));
                // The home_text views are only sized, coloured and given a background in this
                // method, and their text is not set here.
                remoteViews.setTextViewTextSize(R.id.home_text_t1, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.home_text_t2, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.home_text_t3, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.home_text_t4, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.home_text_t5, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.home_text_t6, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 50 / 1000));
                remoteViews.setTextViewTextSize(R.id.main_text_t1, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 60 / 1000));
                remoteViews.setTextViewTextSize(R.id.main_text_t2, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 60 / 1000));
                remoteViews.setTextViewTextSize(R.id.main_text_t3, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 60 / 1000));
                remoteViews.setTextViewTextSize(R.id.main_text_t4, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 60 / 1000));
                remoteViews.setTextViewTextSize(R.id.main_text_t5, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 60 / 1000));
                remoteViews.setTextViewTextSize(R.id.main_text_t6, TypedValue.COMPLEX_UNIT_DIP, (Width_ * 60 / 1000));
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // The inner catch then ends the styling at that point.
                remoteViews.setTextColor(R.id.year_m, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.year_h, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.month_m, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.month_h, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.day_m, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.day_h, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.main_text_t1, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.main_text_t2, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.main_text_t3, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.main_text_t4, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.main_text_t5, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.main_text_t6, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.home_text_t1, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.home_text_t2, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.home_text_t3, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.home_text_t4, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.home_text_t5, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setTextColor(R.id.home_text_t6, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.home_text_t1, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.home_text_t2, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.home_text_t3, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.home_text_t4, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.home_text_t5, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.home_text_t6, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line1, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line2, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line3, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line4, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line5, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line6, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line7, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line9, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line10, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line11, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line12, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteViews.setInt(R.id.line13, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
            }
            catch (Exception ex){}
            // The explicit component makes the broadcast come back to this provider's onReceive.
            Intent active_0 = new Intent(context, WidgetProvider_main_big.class);
            active_0.setAction("your.intent.filter.action.name2");
            remoteViews.setOnClickPendingIntent(R.id.widget4_click,
                    PendingIntent.getBroadcast(context, 0, active_0, PendingIntent.FLAG_UPDATE_CURRENT));
            // Updating by ComponentName applies these views to every placed instance of this
            // provider.
            appWidgetManager.updateAppWidget(comp_n, remoteViews);
        }
        catch (Exception ex2){}
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Calling super first keeps the standard widget broadcasts flowing to onUpdate before the
        // custom action is checked.
        super.onReceive(context, intent);
        // Only the click action sent from onUpdate triggers the refresh and the app launch.
        if (intent.getAction().equals("your.intent.filter.action.name2")) {
            AppWidgetManager gm = AppWidgetManager.getInstance(context);
            // Passing null for the ids works because onUpdate addresses the widget by component
            // name.
            onUpdate(context, gm, null);
            // getLaunchIntentForPackage returns the launcher entry intent for the com.gallerel
            // package, and that intent is started right after the refresh.
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.gallerel");
            context.startActivity(LaunchIntent);
        }
    }

    // 12-hour format
    String show_time0(int hour, int min) {
        // Hours above 12 have 12 subtracted, while 12 and 0 pass through unchanged. For example,
        // 14:30 becomes "2:30", 12:15 stays "12:15" and 0:45 stays "0:45". Minutes are not
        // zero-padded, so 13:05 becomes "1:5" before conv.
        int hh = 0;
        if (hour > 12) hh = 12;
        return AndroidHelper.conv((hour - hh) + ":" + min);
    }

    // 24-hour format
    String show_time1(int hour, int min) {
        // The hour and minute are joined as they are. For example, 18 and 45 give "18:45", which
        // is then passed to conv.
        return AndroidHelper.conv(hour + ":" + min);
    }
}
