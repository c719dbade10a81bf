/*
 * Robolectric tests that create each widget provider through ShadowAppWidgetManager and read the
 * texts of the views it inflates. They compare those texts with AndroidHelper.set_time_for_day for
 * today, a Joda Islamic date and Arabic month names. The ProviderUpdates shadow makes an update
 * sent by provider name reach every widget created for that provider, so the views read here show
 * it. damascus() fixes the static AndroidHelper settings before each test. The tap test then
 * changes the clock style, clicks the widget, delivers the resulting broadcast and checks both the
 * redrawn text and the started activity.
 */
package com.gallerel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.ManifestReceivers;
import com.gallerel.R;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

/** The four home-screen widgets: dates and the day's six prayer times; a tap refreshes and opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ProviderUpdates.class)
public class WidgetTest {

    /** The launcher's side of updateAppWidget(ComponentName, ...): every widget of that provider gets the views. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards to the id-array overload with every id created for that provider, so each
            // of them gets these views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private ShadowAppWidgetManager widgets;

    @Before
    public void damascus() {
        // Shadow of the application's widget manager; createWidget and getViewFor go through it.
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AndroidHelper.City = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,3";
        AndroidHelper.method_num = 0;
        AndroidHelper.sunny_num = 1;
        // A 24-hour clock (time_style 1) and tzbet_num 0, so the times and the Hijri fields can be
        // compared with the values computed below as they stand.
        AndroidHelper.num_styel = 1;
        AndroidHelper.shaher_num = 1;
        AndroidHelper.tzbet_num = 0;
        AndroidHelper.time_style = 1;
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void everyWidgetShowsTheDatesAndTheSixTimes() {
        Calendar now = Calendar.getInstance();
        AndroidHelper.set_time_for_day(now);
        int[] ids = {R.id.main_text_t1, R.id.main_text_t2, R.id.main_text_t3, R.id.main_text_t4, R.id.main_text_t5, R.id.main_text_t6};
        // Today's Gregorian date at noon, converted with Joda's IslamicChronology, gives the
        // expected Hijri day and year.
        DateTime hijri = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 12, 0).withChronology(IslamicChronology.getInstance());
        // All four providers share the layout activity_widget_main and must fill the same ids.
        for (Class<? extends AppWidgetProvider> provider : java.util.List.of(WidgetProvider_main_big.class, WidgetProvider_main_larg.class, WidgetProvider_main_medium.class, WidgetProvider_main_smoll.class)) {
            // createWidget runs the provider's update for a new id, and getViewFor inflates the
            // views it set.
            View widget = widgets.getViewFor(widgets.createWidget(provider, R.layout.activity_widget_main));
            assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(widget, R.id.day_m));
            assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(widget, R.id.year_m));
            // Calendar.MONTH counts from 0, so March (2) is expected as "مارس".
            assertEquals(new String[]{"يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"}[now.get(Calendar.MONTH)], text(widget, R.id.month_m));
            assertEquals(String.valueOf(hijri.getDayOfMonth()), text(widget, R.id.day_h));
            assertEquals(String.valueOf(hijri.getYear()), text(widget, R.id.year_h));
            for (int i = 0; i < 6; i++)
                assertEquals(provider.getSimpleName() + " time " + i, AndroidHelper.times_h[i] + ":" + AndroidHelper.times_m[i], text(widget, ids[i]));
        }
    }

    @Test
    public void tapRefreshesTheWidgetAndOpensTheApp() throws Exception {
        // The widget is created first; the expected times are computed afterwards for the same
        // day.
        int id = widgets.createWidget(WidgetProvider_main_big.class, R.layout.activity_widget_main);
        AndroidHelper.set_time_for_day(Calendar.getInstance());
        // Index 4 is the fifth slot, shown in main_text_t5.
        int maghrib_h = AndroidHelper.times_h[4], maghrib_m = AndroidHelper.times_m[4];
        assertEquals(maghrib_h + ":" + maghrib_m, text(widgets.getViewFor(id), R.id.main_text_t5));

        // Switched to the 12-hour clock since the last update: the tap shows it.
        AndroidHelper.time_style = 0;
        // Clicking widget4_click fires the PendingIntent set on it; ManifestReceivers.deliver then
        // hands the resulting broadcast to the receiver before the view is read again.
        widgets.getViewFor(id).findViewById(R.id.widget4_click).performClick();
        ManifestReceivers.deliver();
        // Maghrib falls after noon, so the 12-hour form subtracts 12: 18:5 becomes "6:5".
        assertEquals((maghrib_h - 12) + ":" + maghrib_m, text(widgets.getViewFor(id), R.id.main_text_t5));
        // The same tap also starts MainActivity, which shows up as the next started activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.gallerel.MainActivity", opened.getComponent().getClassName());
    }
}
