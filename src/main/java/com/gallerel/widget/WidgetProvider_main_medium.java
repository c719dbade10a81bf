/*
 * Renders a home-screen widget showing today's Gregorian date, the matching Hijri date, six daily
 * times, and themed colours and sizes. onUpdate builds one RemoteViews from the current Calendar
 * and converts an offset copy of the date through Joda's IslamicChronology. It fills six time rows
 * through show_time0 or show_time1, then applies sizes and colours taken from Style arrays at
 * index AndroidHelper.X, and pushes the views to every instance of this provider. A tap sends a
 * broadcast back to this class, and onReceive reruns onUpdate and then opens the app. Every
 * setting is read from static fields on AndroidHelper, so whatever they hold at update time
 * decides the output.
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
 * Stateless provider: each update rebuilds the whole view from scratch, so nothing from an earlier
 * update carries over except what the launcher already shows.
 */
public class WidgetProvider_main_medium extends AppWidgetProvider {


    /**
     * app_W_ids is never read, because the final push targets the provider's ComponentName and so
     * refreshes every placed instance; that is also why onReceive can pass null here.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager app_W_Manager, int[] app_W_ids) {

        try {

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_widget_main);
            ComponentName watchWidget = new ComponentName(context, WidgetProvider_main_medium.class);

            // The inner try guards all date, time and styling work. If any step throws, such as
            // parseColor on a bad colour string or an index out of range, the remaining styling is
            // skipped, but the click intent and the widget update below still run with whatever
            // was set so far.
            try {

                
                Calendar cal = Calendar.getInstance();
                int month = cal.get(Calendar.MONTH) + 1;
                int year = cal.get(Calendar.YEAR);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the index used
                // into img_day_R below.
                int dDay = cal.get(Calendar.DAY_OF_WEEK);
                
                
                // Slot 0 is a placeholder because DAY_OF_WEEK never yields 0; Sunday (1) maps to
                // d1 and Saturday (7) maps to d0.
                int[] img_day_R = new int[] {
                        0, R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4,
                        R.drawable.d5, R.drawable.d6, R.drawable.d0
                };
                
                // Each month-name table leaves slot 0 empty so a 1-based month number indexes it
                // directly, e.g. month 3 picks the third name.
                String[] month_m_R = new String[] {
                        "", "كانون الثاني", "شباط", "آذار", "نيسان", "أيار", "حزيران", "تموز", "آب", "أيلول",
                        "تشرين الأول", "تشرين الثاني", "كانون الأول"
                };
                
                String[] month_h_R = new String[] {
                        "", "محرم", "صفر", "ربيع أول", "ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب", "شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الحجة"
                };
                
                String[] month_m_R1 = new String[] {
                        "","يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"
                };
                
                
                
                remoteViews.setImageViewResource(R.id.img_day, img_day_R[dDay]);
                remoteViews.setTextViewText(R.id.day_m, AndroidHelper.conv(String.valueOf(day)));
                remoteViews.setTextViewText(R.id.year_m, AndroidHelper.conv(String.valueOf(year)));
                

                Calendar calQ = Calendar.getInstance();
                calQ.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                calQ.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                // Shifts the date by AndroidHelper.tzbet_num days before the Hijri conversion.
                // Calendar is lenient by default, so an overflow rolls into the next month, e.g.
                // day 31 plus 1 becomes the 1st of the following month.
                calQ.set(Calendar.DAY_OF_MONTH, (cal.get(Calendar.DAY_OF_MONTH) + AndroidHelper.tzbet_num));
                
                // Calendar months are 0-based and Joda's are 1-based, hence the +1. A noon time
                // keeps the constructor clear of a daylight-saving gap at midnight, which Joda
                // rejects as an invalid local time.
                DateTime dt2 = new DateTime(calQ.get(Calendar.YEAR), calQ.get(Calendar.MONTH) + 1, calQ.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
                // Same instant viewed in the Islamic calendar with Joda's default leap-year
                // pattern; its day, month and year give the Hijri fields.
                DateTime is1 = dt2.withChronology(IslamicChronology.getInstance());
                
                
                int dayh = is1.getDayOfMonth();
                int monthh = is1.getMonthOfYear();
                int yearh = is1.getYear();
                
                remoteViews.setTextViewText(R.id.day_h, AndroidHelper.conv(String.valueOf(dayh)));
                remoteViews.setTextViewText(R.id.year_h, AndroidHelper.conv(String.valueOf(yearh)));
                remoteViews.setTextViewText(R.id.month_h, month_h_R[monthh]);
                
                // shaher_num chooses between the two Gregorian name tables: 0 uses month_m_R, and
                // any other value uses month_m_R1.
                if(AndroidHelper.shaher_num == 0)
                remoteViews.setTextViewText(R.id.month_m, month_m_R[month]);
                else
                remoteViews.setTextViewText(R.id.month_m, month_m_R1[month]);


                // Called for cal before times_h and times_m are read, so the six rows show
                // whatever those arrays hold after this call.
                AndroidHelper.set_time_for_day(cal);
                // time_style 0 formats through show_time0 (12-hour), and any other value goes
                // through show_time1, which shows the hour unchanged.
                if(AndroidHelper.time_style == 0)
                {
                    remoteViews.setTextViewText(R.id.main_text_t1, show_time0(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
                    remoteViews.setTextViewText(R.id.main_text_t2, show_time0(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
                    remoteViews.setTextViewText(R.id.main_text_t3, show_time0(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
                    remoteViews.setTextViewText(R.id.main_text_t4, show_time0(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
                    remoteViews.setTextViewText(R.id.main_text_t5, show_time0(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
                    remoteViews.setTextViewText(R.id.main_text_t6, show_time0(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
                }
                else
                {
                    remoteViews.setTextViewText(R.id.main_text_t1, show_time1(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
                    remoteViews.setTextViewText(R.id.main_text_t2, show_time1(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
                    remoteViews.setTextViewText(R.id.main_text_t3, show_time1(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
                    remoteViews.setTextViewText(R.id.main_text_t4, show_time1(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
                    remoteViews.setTextViewText(R.id.main_text_t5, show_time1(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
                    remoteViews.setTextViewText(R.id.main_text_t6, show_time1(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
                }





                // Base scale for every text size below; each size is a per-mille share of wi.
                float wi = (AndroidHelper.Width * 90) / AndroidHelper.dpWidth;
                
                remoteViews.setInt(R.id.home_main, "setBackgroundResource", Style.home_main[AndroidHelper.X]);
                remoteViews.setInt(R.id.home_page, "setBackgroundResource", Style.main_back[AndroidHelper.X]);
                remoteViews.setInt(R.id.img_day, "setColorFilter", Color.parseColor(Style.home_text_color[AndroidHelper.X]));

                // 50/1000 gives 5% of wi, e.g. wi = 300 gives 15 dip for the year labels.
                float sizen = (wi*50) / 1000;
                
                remoteViews.setTextViewTextSize(R.id.year_m, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.year_h, TypedValue.COMPLEX_UNIT_DIP, sizen);

                sizen = (wi*70) / 1000;
                
                remoteViews.setTextViewTextSize(R.id.month_m, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.month_h, TypedValue.COMPLEX_UNIT_DIP, sizen);

                // The day numbers are the largest text at 25% of wi, e.g. 75 dip when wi is 300.
                sizen = (wi*250) / 1000;
                
                remoteViews.setTextViewTextSize(R.id.day_m, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.day_h, TypedValue.COMPLEX_UNIT_DIP, sizen);







                sizen = (wi*50) / 1000;
                
                remoteViews.setTextViewTextSize(R.id.home_text_t1, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.home_text_t2, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.home_text_t3, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.home_text_t4, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.home_text_t5, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.home_text_t6, TypedValue.COMPLEX_UNIT_DIP, sizen);

                // 6% of wi for the time values, slightly larger than the 5% home_text labels.
                sizen = (wi*60) / 1000;
                remoteViews.setTextViewTextSize(R.id.main_text_t1, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.main_text_t2, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.main_text_t3, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.main_text_t4, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.main_text_t5, TypedValue.COMPLEX_UNIT_DIP, sizen);
                remoteViews.setTextViewTextSize(R.id.main_text_t6, TypedValue.COMPLEX_UNIT_DIP, sizen);


                // All text and the day icon share one colour from Style.home_text_color, so adding
                // a theme means adding an entry at the same X index in each Style array used here.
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

            } catch (Exception e) {

            }

            // Register an onClickListener
            Intent clickIntent = new Intent(context, WidgetProvider_main_medium.class);
            // This action string is matched in onReceive; both must change together or taps stop
            // working.
            clickIntent.setAction("your.intent.filter.action.name2");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
            // update instead of creating a new one each time.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT );
            remoteViews.setOnClickPendingIntent(R.id.widget4_click, pendingIntent);

            // Pushing by ComponentName replaces the views of all instances at once.
            app_W_Manager.updateAppWidget(watchWidget, remoteViews);

        } catch (Exception e) {
        }

    }

    /**
     * super.onReceive still dispatches the standard widget broadcasts to onUpdate and the other
     * callbacks; only the custom tap action is handled here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();

        if(action.equals("your.intent.filter.action.name2")) {

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

            // Refreshes all instances first, so the widget is current before the app comes to the
            // front.
            this.onUpdate(context, widgetManager, null);
            
            // Opens the launcher activity of the package named here.
            Intent intent2 = context.getPackageManager().getLaunchIntentForPackage("com.gallerel");
            context.startActivity(intent2);

        }
    }

    
    /**
     * Converts a 24-hour hour to 12-hour form only above 12: 13 gives 1, 12 stays 12, and 0 stays
     * 0. Minutes are joined as plain numbers, so 13 and 5 build "1:5" before conv.
     */
    String show_time0(int h, int m)
    {
      if(h > 12)
        h = h - 12;
      
      return AndroidHelper.conv("" + h +":" + m);
    }
    
    /**
     * Same format as show_time0 but keeps the hour as given, e.g. 13 and 5 build "13:5".
     */
    String show_time1(int h, int m)
    {
      
      return AndroidHelper.conv("" + h +":" + m);
    }
    
    
    

}
