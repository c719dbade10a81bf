/*
 * Builds and pushes a home-screen widget that shows today's Gregorian date, the matching Hijri
 * date from Joda-Time's IslamicChronology and six daily times. onUpdate reads shared static
 * settings from AndroidHelper (day offset, month-name set, time style, screen sizes, theme index
 * X) and per-theme strings from Style, then fills one RemoteViews and applies it to every instance
 * of this provider. A tap sends a broadcast with a custom action back to this same class.
 * onReceive answers that broadcast by redrawing and then opening the app's launch activity.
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
 * Widget receiver whose behaviour depends entirely on static state held in AndroidHelper and
 * Style.
 */
public class WidgetProvider_main_smoll extends AppWidgetProvider {
	/**
	 * Ignores appWidgetIds and updates through a ComponentName, so null ids are accepted and every
	 * placed instance gets the same views.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		// The outer catch swallows any failure, such as a layout or manager error, and in that
		// case no update is sent.
		try {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.activity_widget_main);
			ComponentName watchWidget = new ComponentName(context,WidgetProvider_main_smoll.class);
			// If any date, time or styling step throws, the rest of this block is skipped, but the
			// click handler is still attached and the partly filled views are still pushed.
			try {
				Calendar cal = Calendar.getInstance();
				int month = cal.get(Calendar.MONTH)+ 1;
				int year = cal.get(Calendar.YEAR);
				// Despite its name, _month holds the day of the month, not the month.
				int _month = cal.get(Calendar.DAY_OF_MONTH);
				int _dow = cal.get(Calendar.DAY_OF_WEEK);
				
				// Second calendar used only for the Hijri conversion, so the offset below does not
				// change the Gregorian values shown.
				Calendar instance2 = Calendar.getInstance();
				instance2.set(Calendar.YEAR, cal.get(Calendar.YEAR));
				instance2.set(Calendar.MONTH, cal.get(Calendar.MONTH));
				// Calendar is lenient by default, so an offset that passes a month end rolls over;
				// for example, day 31 plus 1 becomes day 1 of the next month.
				instance2.set(Calendar.DATE, cal.get(Calendar.DAY_OF_MONTH)+AndroidHelper.tzbet_num);
				// Calendar months are zero-based and Joda months are one-based, hence the +1. A
				// fixed noon time means only the date decides the conversion.
				DateTime dateTime = new DateTime (instance2.get(Calendar.YEAR),instance2.get(Calendar.MONTH)+1,instance2.get(Calendar.DATE), 12, 0, 0, 0);
				// getInstance() uses the default time zone and Joda's default leap-year pattern
				// for the Islamic calendar.
				DateTime islamicDateTime = dateTime.withChronology(IslamicChronology.getInstance());
				int _shamsi = islamicDateTime.getDayOfMonth();
				int shems_month = islamicDateTime.getMonthOfYear();
				int shems_year = islamicDateTime.getYear();
				// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so slot 0 is padding.
				// Sunday maps to d1 and Saturday to d0.
				int[] dow = {0,R.drawable.d1,R.drawable.d2,R.drawable.d3,R.drawable.d4,R.drawable.d5,R.drawable.d6,R.drawable.d0};
				// Gregorian day and year are passed through AndroidHelper.conv before being shown,
				// as are all the other numbers.
				remoteViews.setImageViewResource(R.id.img_day, dow[_dow]);
				remoteViews.setTextViewText(R.id.day_m, String.valueOf(AndroidHelper.conv(String.valueOf(_month))));
				remoteViews.setTextViewText(R.id.year_m, String.valueOf(AndroidHelper.conv(String.valueOf(year))));
				
				remoteViews.setTextViewText(R.id.day_h, String.valueOf(AndroidHelper.conv(String.valueOf(_shamsi))));
				remoteViews.setTextViewText(R.id.year_h, String.valueOf(AndroidHelper.conv(String.valueOf(shems_year))));
				// The leading empty entry lets the one-based Hijri month index the array directly.
				String months[] = { "", "محرم", "صفر", "ربيع أول",
						"ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب",
						"شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الحجة" };
				remoteViews.setTextViewText(R.id.month_h, months[shems_month]);
				// shaher_num 0 selects the Syriac-derived Gregorian month names used in the
				// Levant. Any other value selects the transliterated international names. Both
				// arrays are indexed by the one-based month.
				if(AndroidHelper.shaher_num==0){
					String months2[] = { "", "كانون الثاني", "شباط", "آذار", "نيسان", "أيار",
							"حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول" };	
					remoteViews.setTextViewText(R.id.month_m, months2[month]);
				}
				else{
					String months2[] = { "", "يناير", "فبراير", "مارس", "أبريل", "مايو",
							"يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر" };	
					remoteViews.setTextViewText(R.id.month_m, months2[month]);
				}
				
				// Fills AndroidHelper.times_h and times_m for this date. It must run before the
				// reads below, which take six entries (indexes 0 to 5) from each array.
				AndroidHelper.set_time_for_day(cal);
				// time_style 0 shows times on a 12-hour clock through show_time0. Any other value
				// shows the hour as stored.
				if(AndroidHelper.time_style==0){
					remoteViews.setTextViewText(R.id.main_text_t1, show_time0(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
					remoteViews.setTextViewText(R.id.main_text_t2, show_time0(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
					remoteViews.setTextViewText(R.id.main_text_t3, show_time0(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
					remoteViews.setTextViewText(R.id.main_text_t4, show_time0(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
					remoteViews.setTextViewText(R.id.main_text_t5, show_time0(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
					remoteViews.setTextViewText(R.id.main_text_t6, show_time0(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
					}
					else{
					remoteViews.setTextViewText(R.id.main_text_t1, show_time1(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
					remoteViews.setTextViewText(R.id.main_text_t2, show_time1(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
					remoteViews.setTextViewText(R.id.main_text_t3, show_time1(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
					remoteViews.setTextViewText(R.id.main_text_t4, show_time1(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
					remoteViews.setTextViewText(R.id.main_text_t5, show_time1(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
					remoteViews.setTextViewText(R.id.main_text_t6, show_time1(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
					}
				
			
				// Scale factor that all text sizes below share. For example, with Width 1080 and
				// dpWidth 360 it is 180, giving sizes of 9 for the years and the home_text labels,
				// 12.6 for the months, 45 for the days and 10.8 for the times.
				float size_fact=AndroidHelper.Width*60/AndroidHelper.dpWidth;
				

				// AndroidHelper.X selects the theme. It indexes every Style array used below, so
				// each array needs an entry at that index.
				remoteViews.setInt(R.id.home_main, "setBackgroundResource", Style.home_main[AndroidHelper.X]);
				remoteViews.setInt(R.id.home_page, "setBackgroundResource", Style.main_back[AndroidHelper.X]);
				remoteViews.setInt(R.id.img_day, "setColorFilter", Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				
				// Each size is a per-mille fraction of size_fact and is applied in dip units.
				float text_size_mh_tv = 50f*size_fact/1000f;
				remoteViews.setTextViewTextSize(R.id.year_m,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				remoteViews.setTextViewTextSize(R.id.year_h,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				float text_size_mh2_tv = 70f*size_fact/1000f;
				remoteViews.setTextViewTextSize(R.id.month_m,TypedValue.COMPLEX_UNIT_DIP, text_size_mh2_tv);
				remoteViews.setTextViewTextSize(R.id.month_h,TypedValue.COMPLEX_UNIT_DIP, text_size_mh2_tv);	
				float text_size_mh3_tv = 250f*size_fact/1000f;
				remoteViews.setTextViewTextSize(R.id.day_m,TypedValue.COMPLEX_UNIT_DIP, text_size_mh3_tv);
				remoteViews.setTextViewTextSize(R.id.day_h,TypedValue.COMPLEX_UNIT_DIP, text_size_mh3_tv);	
				// The home_text labels are only sized and coloured here; their text comes from the
				// layout.
				remoteViews.setTextViewTextSize(R.id.home_text_t1,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				remoteViews.setTextViewTextSize(R.id.home_text_t2,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				remoteViews.setTextViewTextSize(R.id.home_text_t3,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				remoteViews.setTextViewTextSize(R.id.home_text_t4,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				remoteViews.setTextViewTextSize(R.id.home_text_t5,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);
				remoteViews.setTextViewTextSize(R.id.home_text_t6,TypedValue.COMPLEX_UNIT_DIP, text_size_mh_tv);	
				
				float text_size_tt_tv = 60f*size_fact/1000f;
				remoteViews.setTextViewTextSize(R.id.main_text_t1,TypedValue.COMPLEX_UNIT_DIP, text_size_tt_tv);
				remoteViews.setTextViewTextSize(R.id.main_text_t2,TypedValue.COMPLEX_UNIT_DIP, text_size_tt_tv);
				remoteViews.setTextViewTextSize(R.id.main_text_t3,TypedValue.COMPLEX_UNIT_DIP, text_size_tt_tv);
				remoteViews.setTextViewTextSize(R.id.main_text_t4,TypedValue.COMPLEX_UNIT_DIP, text_size_tt_tv);
				remoteViews.setTextViewTextSize(R.id.main_text_t5,TypedValue.COMPLEX_UNIT_DIP, text_size_tt_tv);
				remoteViews.setTextViewTextSize(R.id.main_text_t6,TypedValue.COMPLEX_UNIT_DIP, text_size_tt_tv);	
				
				// Color.parseColor throws on a malformed colour string, which ends styling through
				// the inner catch.
				remoteViews.setTextColor(R.id.year_m, Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.year_h, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.month_m, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.month_h, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.day_m, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.day_h, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.main_text_t1, Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.main_text_t2, Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.main_text_t3, Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.main_text_t4, Color.parseColor(Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.main_text_t5, Color.parseColor(Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.main_text_t6, Color.parseColor(Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.home_text_t1, Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.home_text_t2, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.home_text_t3, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.home_text_t4, Color.parseColor(  Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.home_text_t5, Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				remoteViews.setTextColor(R.id.home_text_t6,  Color.parseColor( Style.home_text_color[AndroidHelper.X] ));
				
				// Label backgrounds use a separate theme colour from the text colour.
				remoteViews.setInt(R.id.home_text_t1, "setBackgroundColor", Color.parseColor( Style.home_text1_back_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.home_text_t2, "setBackgroundColor", Color.parseColor( Style.home_text1_back_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.home_text_t3, "setBackgroundColor", Color.parseColor(  Style.home_text1_back_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.home_text_t4, "setBackgroundColor", Color.parseColor(  Style.home_text1_back_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.home_text_t5, "setBackgroundColor", Color.parseColor(   Style.home_text1_back_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.home_text_t6, "setBackgroundColor", Color.parseColor(   Style.home_text1_back_color[AndroidHelper.X] ));
						
				// Divider views all share the theme's line colour.
				remoteViews.setInt(R.id.line1, "setBackgroundColor", Color.parseColor( Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line2, "setBackgroundColor", Color.parseColor( Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line3, "setBackgroundColor", Color.parseColor( Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line4, "setBackgroundColor", Color.parseColor(  Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line5, "setBackgroundColor", Color.parseColor(  Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line6, "setBackgroundColor", Color.parseColor(  Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line7, "setBackgroundColor", Color.parseColor(  Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line9, "setBackgroundColor", Color.parseColor(  Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line10, "setBackgroundColor", Color.parseColor(  Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line11, "setBackgroundColor", Color.parseColor( Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line12, "setBackgroundColor", Color.parseColor( Style.line_color[AndroidHelper.X] ));
				remoteViews.setInt(R.id.line13, "setBackgroundColor", Color.parseColor( Style.line_color[AndroidHelper.X] ));				
				
			} catch (Exception e) {
			}
			// Explicit intent back to this class, so only this provider receives the tap.
			Intent intent2 = new Intent(context, WidgetProvider_main_smoll.class);
			intent2.setAction("your.intent.filter.action.name2");
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the widget
			// across updates.
			PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0,intent2, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.widget4_click, pendingIntent2);
			
			// Sends the views to the manager. This is the step that makes any of the changes above
			// visible.
			appWidgetManager.updateAppWidget(watchWidget, remoteViews);
		} catch (Exception e) {
		}
	}

	/**
	 * Handles standard widget broadcasts through the superclass first, then reacts to the tap
	 * action set in onUpdate.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		
			// Matches the exact action string attached to the tap intent. Other broadcasts fall
			// through after the superclass handling.
			if (intent.getAction().equals("your.intent.filter.action.name2")) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				// Passing null ids works because onUpdate addresses widgets by ComponentName.
				onUpdate(context, appWidgetManager, null);
				// Starts the launch activity of the package named "com.gallerel" from the
				// receiver's context.
				Intent i = context.getPackageManager().getLaunchIntentForPackage("com.gallerel");
				context.startActivity(i);
			}
			
			
	}
	
	/**
	 * Converts to a 12-hour clock by subtracting 12 only above 12, so 13 becomes 1, 12 stays 12
	 * and 0 stays 0. Minutes are not zero-padded, so hour 13 and minute 5 give "1:5" before conv.
	 */
	String show_time0(int _h, int _m) {
		int _ampm = 0;
		// No AM/PM marker is kept; the subtracted amount is used only to adjust the hour.
		if(_h>12) _ampm = 12;
		_h = _h -_ampm;		

		String tt = _h +":" + _m;
		return  AndroidHelper.conv(tt);
	}
	/**
	 * Same format as show_time0 but keeps the hour unchanged, so 13 and 5 give "13:5" before conv.
	 */
	String show_time1(int _h, int _m) {
		String tt = _h +":" + _m;
		return  AndroidHelper.conv(tt);
	}
}
