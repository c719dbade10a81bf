/*
 * Builds and pushes a home-screen widget that shows today's Gregorian date, the matching Islamic
 * (Hijri) date, a weekday image and six times of day, all styled from Style arrays picked by
 * AndroidHelper.X. onUpdate reads shared static state from AndroidHelper: the day offset, the
 * month-name and time-style switches, the screen width fields and the time arrays. It writes
 * everything into one RemoteViews that is applied to every instance of this provider. Tapping the
 * widget sends a custom broadcast back to this class, and onReceive answers it by rebuilding the
 * widget and then opening the launch activity of package com.gallerel.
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
 * The provider keeps no instance state, so every value shown is recomputed from the clock and
 * AndroidHelper's static fields on each update.
 */
public class WidgetProvider_main_larg extends AppWidgetProvider {

    /**
     * The ints argument is never read, because the update targets the provider's ComponentName,
     * not individual widget ids. That is why onReceive can pass null here.
     */
    @Override
    public void onUpdate(android.content.Context context2, AppWidgetManager wm, int[] ints) {

        // The outer catch silently drops the whole update if the RemoteViews or ComponentName
        // cannot be built.
        try {
            RemoteViews remoteView = new RemoteViews(context2.getPackageName(),R.layout.activity_widget_main);
            ComponentName comp = new ComponentName(context2,	WidgetProvider_main_larg.class);
            // Any exception inside this block abandons the remaining setters. Execution then
            // continues below, so the click handler is still attached and the partly filled view
            // is still pushed. For example, a colour string that Color.parseColor rejects throws
            // IllegalArgumentException and leaves every later style call unapplied.
            try {

                Calendar cr = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so one is added to get 1..12 for direct indexing
                // into the month-name arrays.
                int month = cr.get(Calendar.MONTH) + 1;
                int year = cr.get(Calendar.YEAR);
                int date = cr.get(Calendar.DAY_OF_MONTH);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used directly as the
                // index into images below.
                int d = cr.get(Calendar.DAY_OF_WEEK);



                // Gregorian date shifted by the user's day correction, used for the Hijri date
                Calendar cr2=Calendar.getInstance();
                cr2.set(Calendar.YEAR, cr.get(Calendar.YEAR));
                cr2.set(Calendar.MONTH, cr.get(Calendar.MONTH));
                // The lenient default Calendar rolls an overflowing day into the next month or
                // year. For example, 31 January with tzbet_num 1 reads back as 1 February, and a
                // negative offset moves back across month starts the same way.
                cr2.set(Calendar.DAY_OF_MONTH,cr.get(Calendar.DAY_OF_MONTH)+AndroidHelper.tzbet_num);

                IslamicChronology hdi=IslamicChronology.getInstance();
                // Noon on the shifted day is used rather than midnight, which keeps the local time
                // clear of day boundaries. withChronology then keeps the same instant and
                // re-expresses its fields in the Islamic calendar.
                DateTime dt=new DateTime(cr2.get(Calendar.YEAR), cr2.get(Calendar.MONTH)+1, cr2.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
                DateTime dt2=dt.withChronology(hdi);

                int day = dt2.getDayOfMonth();
                int month2 = dt2.getMonthOfYear();
                int year2 = dt2.getYear();

                // Slot 0 is a placeholder that DAY_OF_WEEK never produces. Indices 1..6 map to
                // d1..d6, and Saturday (7) maps to d0.
                int []images = {0,R.drawable.d1,R.drawable.d2,R.drawable.d3,R.drawable.d4,R.drawable.d5,R.drawable.d6,R.drawable.d0};
                remoteView.setImageViewResource(R.id.img_day,images[d]);

                // Each number is turned into a string and passed through AndroidHelper.conv before
                // it is shown.
                remoteView.setTextViewText(R.id.day_m,String.valueOf(AndroidHelper.conv(String.valueOf(date))));
                remoteView.setTextViewText(R.id.year_m,String.valueOf(AndroidHelper.conv(String.valueOf(year))));
                remoteView.setTextViewText(R.id.day_h,String.valueOf(AndroidHelper.conv(String.valueOf(day))));
                remoteView.setTextViewText(R.id.year_h,String.valueOf(AndroidHelper.conv(String.valueOf(year2))));




                // Hijri month names with an empty slot 0, so getMonthOfYear's 1..12 indexes them
                // directly.
                String mmm2[] = {"","محرم","صفر","ربيع أول","ربيع الآخر","جمادى الأول","جمادة الاخرة","رجب","شعبان","رمضان","شوال","ذي القعدة","ذي الحجة"};
                remoteView.setTextViewText(R.id.month_h,mmm2[month2]);

                // shaher_num 0 selects the first set of Gregorian month names, and any other value
                // selects the second. Both arrays keep an empty slot 0 for the same 1-based
                // indexing.
                if(AndroidHelper.shaher_num == 0) {
                    String mmm[] = {"","كانون الثاني","شباط","آذار","نيسان","أيار","حزيران","تموز","آب","أيلول","تشرين الأول","تشرين الثاني","كانون الأول"};
                    remoteView.setTextViewText(R.id.month_m,mmm[month]);
                } else {
                    String mmm[] = {"","يناير","فبراير","مارس","أبريل","مايو","يونيو","يوليو","أغسطس","سبتمبر","أكتوبر","نوفمبر","ديسمبر"};
                    remoteView.setTextViewText(R.id.month_m,mmm[month]);
                }


                // Called with today's calendar before times_h and times_m are read, so the six
                // times shown below come from whatever that call leaves in those shared arrays.
                // Indices 0..5 fill main_text_t1..t6 in order.
                AndroidHelper.set_time_for_day(cr);

                // Style 0 formats the times with show_time0, which folds afternoon hours. Any
                // other value uses show_time1, which keeps the hour as given.
                if(AndroidHelper.time_style ==0) {
                    remoteView.setTextViewText(R.id.main_text_t1, show_time0(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
                    remoteView.setTextViewText(R.id.main_text_t2, show_time0(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
                    remoteView.setTextViewText(R.id.main_text_t3, show_time0(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
                    remoteView.setTextViewText(R.id.main_text_t4, show_time0(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
                    remoteView.setTextViewText(R.id.main_text_t5, show_time0(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
                    remoteView.setTextViewText(R.id.main_text_t6, show_time0(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
                } else {
                    remoteView.setTextViewText(R.id.main_text_t1, show_time1(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
                    remoteView.setTextViewText(R.id.main_text_t2, show_time1(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
                    remoteView.setTextViewText(R.id.main_text_t3, show_time1(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
                    remoteView.setTextViewText(R.id.main_text_t4, show_time1(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
                    remoteView.setTextViewText(R.id.main_text_t5, show_time1(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
                    remoteView.setTextViewText(R.id.main_text_t6, show_time1(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
                }








                // w is the scale from which every text size below is derived. With Width 1080 and
                // dpWidth 360, w is 1080 × 160 / 360 = 480.
                float w = AndroidHelper.Width * 160 / (AndroidHelper.dpWidth);

                remoteView.setInt(R.id.home_main, "setBackgroundResource", Style.home_main[AndroidHelper.X]);
                remoteView.setInt(R.id.home_page, "setBackgroundResource", Style.main_back[AndroidHelper.X]);

                // Sizes are per-mille fractions of w. With w = 480, p_wi is 24, p_wi2 is 33.6,
                // p_wi3 is 120 and p_wi9 is 28.8, all applied as dip.
                float p_wi = 50.0F * w / 1000.0F;
                float p_wi2 = 70.0F * w / 1000.0F;
                float p_wi3 = 250.0F * w / 1000.0F;
                float p_wi9 = w * 60.0F / 1000.0F;


                // Tints the weekday image with the same text colour used for the date texts, so it
                // follows the selected style.
                remoteView.setInt(R.id.img_day, "setColorFilter", Color.parseColor(Style.home_text_color[AndroidHelper.X]));

                // Years and the home_text labels share the smallest size, month names are a little
                // larger, and the day numbers get the largest size.
                remoteView.setTextViewTextSize(R.id.year_m, TypedValue.COMPLEX_UNIT_DIP, p_wi);
                remoteView.setTextViewTextSize(R.id.year_h, TypedValue.COMPLEX_UNIT_DIP, p_wi);

                remoteView.setTextViewTextSize(R.id.month_m, TypedValue.COMPLEX_UNIT_DIP, p_wi2);
                remoteView.setTextViewTextSize(R.id.month_h, TypedValue.COMPLEX_UNIT_DIP, p_wi2);

                remoteView.setTextViewTextSize(R.id.day_m, TypedValue.COMPLEX_UNIT_DIP, p_wi3);
                remoteView.setTextViewTextSize(R.id.day_h, TypedValue.COMPLEX_UNIT_DIP, p_wi3);

                remoteView.setTextViewTextSize(R.id.home_text_t1, TypedValue.COMPLEX_UNIT_DIP, p_wi);
                remoteView.setTextViewTextSize(R.id.home_text_t2, TypedValue.COMPLEX_UNIT_DIP, p_wi);
                remoteView.setTextViewTextSize(R.id.home_text_t3, TypedValue.COMPLEX_UNIT_DIP, p_wi);
                remoteView.setTextViewTextSize(R.id.home_text_t4, TypedValue.COMPLEX_UNIT_DIP, p_wi);
                remoteView.setTextViewTextSize(R.id.home_text_t5, TypedValue.COMPLEX_UNIT_DIP, p_wi);
                remoteView.setTextViewTextSize(R.id.home_text_t6, TypedValue.COMPLEX_UNIT_DIP, p_wi);

                remoteView.setTextViewTextSize(R.id.main_text_t1, TypedValue.COMPLEX_UNIT_DIP,p_wi9);
                remoteView.setTextViewTextSize(R.id.main_text_t2, TypedValue.COMPLEX_UNIT_DIP,p_wi9);
                remoteView.setTextViewTextSize(R.id.main_text_t3, TypedValue.COMPLEX_UNIT_DIP,p_wi9);
                remoteView.setTextViewTextSize(R.id.main_text_t4, TypedValue.COMPLEX_UNIT_DIP,p_wi9);
                remoteView.setTextViewTextSize(R.id.main_text_t5, TypedValue.COMPLEX_UNIT_DIP,p_wi9);
                remoteView.setTextViewTextSize(R.id.main_text_t6, TypedValue.COMPLEX_UNIT_DIP,p_wi9);

                // Every text colour and background below is parsed from the style arrays at index
                // AndroidHelper.X. An X outside those arrays' bounds ends the block here through
                // the inner catch.
                remoteView.setTextColor(R.id.year_m, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.year_h, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.month_m, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.month_h, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.day_m, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.day_h, Color.parseColor(Style.home_text_color[AndroidHelper.X]));

                remoteView.setTextColor(R.id.main_text_t1, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.main_text_t2, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.main_text_t3, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.main_text_t4, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.main_text_t5, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.main_text_t6, Color.parseColor(Style.home_text_color[AndroidHelper.X]));

                remoteView.setTextColor(R.id.home_text_t1, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.home_text_t2, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.home_text_t3, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.home_text_t4, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.home_text_t5, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                remoteView.setTextColor(R.id.home_text_t6, Color.parseColor(Style.home_text_color[AndroidHelper.X]));
                // The home_text labels get their own background colour, separate from the line
                // colour used for the divider views.
                remoteView.setInt(R.id.home_text_t1, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteView.setInt(R.id.home_text_t2, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteView.setInt(R.id.home_text_t3, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteView.setInt(R.id.home_text_t4, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteView.setInt(R.id.home_text_t5, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteView.setInt(R.id.home_text_t6, "setBackgroundColor", Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line1, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line2, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line3, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line4, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line5, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line6, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line7, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line9, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line10, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line11, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line12, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
                remoteView.setInt(R.id.line13, "setBackgroundColor", Color.parseColor(Style.line_color[AndroidHelper.X]));
            }catch (Exception e){}

            // The explicit component means this broadcast is delivered only to this provider's
            // onReceive.
            Intent active4 = new Intent(context2, WidgetProvider_main_larg.class);
            active4.setAction("your.intent.filter.action.name2");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates,
            // replacing its extras rather than creating a new one each time.
            PendingIntent actionPendingIntent4 = PendingIntent.getBroadcast(context2, 0, active4, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteView.setOnClickPendingIntent(R.id.widget4_click, actionPendingIntent4);




            // Updating by ComponentName replaces the views of every placed instance of this widget
            // at once.
            wm.updateAppWidget(comp,remoteView);
        }catch (Exception e2) {}


    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass handles the standard widget broadcasts, such as routing update requests
        // to onUpdate. The custom action is handled only by the check below.
        super.onReceive(context, intent);
        if(intent.getAction().equals("your.intent.filter.action.name2")){
            AppWidgetManager wm = AppWidgetManager.getInstance(context);
            // Rebuilds the widget before launching the activity, so the display is refreshed on
            // each tap.
            onUpdate(context, wm, null);
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.gallerel"));
        }
    }



    /**
     * Converts to a 12-hour form by subtracting 12 from hours above 12. For example, 17 and 30
     * give "5:30", while hour 12 stays 12.
     */
    String show_time0(int h, int m) {
        if(h > 12) {
            h -= 12;
        }
        return AndroidHelper.conv(h+":"+m);
    }

    /**
     * Keeps the hour exactly as stored, so 17 and 30 give "17:30" before conversion by
     * AndroidHelper.conv.
     */
    String show_time1(int h, int m) {
        return AndroidHelper.conv(h+":"+m);
    }
}
