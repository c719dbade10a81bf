/*
 * Robolectric tests that drive the Setting activity as a user would. row() clicks an entry of its
 * azkar_List by position and returns the screen Screens.current reports; choose() picks an item in
 * the newest AlertDialog and presses OK. Each test then checks the "awqati" preferences,
 * AndroidHelper's static fields or a shadowed system service. The refreshed and restyled counters
 * work because hooks() puts counting views on MainActivity's static click hooks before each test.
 * Those hooks and AndroidHelper's fields are static and outlive one test, so hooks() resets the
 * values the screens read, and tests that change other fields restore them at the end.
 */
package com.gallerel.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;

/** The settings hub and its screens: each stores its key in "awqati" and refreshes the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Both start at 0 in every test, since JUnit builds a new instance for each test method.
     */
    private int refreshed, restyled;

    @Before
    public void hooks() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("awqati", 0);
        // Fixed city, method and sun settings, so each test starts from the same values whatever
        // an earlier test left in these static fields.
        AndroidHelper.City = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,3";
        AndroidHelper.method_num = 0;
        AndroidHelper.sunny_num = 1;
        // The home screen's hooks, as MainActivity.onCreate sets them.
        MainActivity.click_times = new View(app);
        MainActivity.click_times.setOnClickListener(v -> refreshed++);
        MainActivity.click_style = new View(app);
        MainActivity.click_style.setOnClickListener(v -> restyled++);
        MainActivity.click_azan = new View(app);
        // A screen that clicks this hook schedules the adhan alarms with set_times.setAlarm_slalat
        // for the application context.
        MainActivity.click_azan.setOnClickListener(v -> set_times.setAlarm_slalat(app));
    }

    private static void click(AdapterView<?> list, int position) {
        // Builds the row from the adapter and passes the position as both position and id; the
        // listener runs at once, and idling the main looper then runs what it posted, such as a
        // started activity or a shown dialog, before the caller asserts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity row(Setting setting, int position) {
        click(setting.findViewById(R.id.azkar_List), position);
        // Screens.current is taken as the screen the row opened; callers whose row shows a dialog
        // ignore the result.
        return Screens.current(setting);
    }

    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The item is clicked first and the positive button second, so the stored value is the
        // item's index: choose(4) below leads to method_num 4.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogRowsStoreTheirKeyAndRefreshTheHome() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        row(setting, 9);   // time format: 24 hours
        choose(1);
        assertEquals(1, prefs.getInt("time_style", 0));
        row(setting, 2);   // calculation method
        choose(4);
        assertEquals(4, prefs.getInt("method_num", 0));
        // Each confirmed dialog clicked click_times once, so two rows give 2.
        assertEquals(2, refreshed);

        // Without a city the prayer rows ask for one instead.
        AndroidHelper.City = "-";
        // Row 3 is a prayer row; the screen's texts go into the failure message, so a missing
        // dialog shows what appeared instead.
        row(setting, 3);
        assertTrue(Screens.texts(setting).toString(), setting.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog") != null);
    }

    @Test
    public void screensOpenedFromTheHubStoreTheirValues() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();

        Activity hejri = row(setting, 8);
        AndroidHelper.tzbet_num = 0;
        hejri.findViewById(R.id.right_but).performClick();
        assertEquals(1, prefs.getInt("tzbet_num", 0));
        hejri.findViewById(R.id.okk_but).performClick();
        // okk_but only closes the screen; the arrow press above had already stored the value.
        assertTrue(hejri.isFinishing());

        Activity ekamh = row(setting, 6);
        AndroidHelper.check_ekama = true;
        AndroidHelper.ekama1 = 30;
        // With the offset at 30, one press of left_but1 stores 29, and the label shows it with an
        // explicit plus sign as "+29".
        ekamh.findViewById(R.id.left_but1).performClick();
        assertEquals(29, prefs.getInt("ekama1", 30));
        assertEquals("+29", ((TextView) ekamh.findViewById(R.id.text_but1)).getText().toString());

        Activity style = row(setting, 12);
        // Position 0 of sora_List stands for style 3, which goes to both prefs and AndroidHelper.X
        // and clicks click_style once.
        click(style.findViewById(R.id.sora_List), 0);
        assertEquals(3, prefs.getInt("style_num", 0));
        assertEquals(3, AndroidHelper.X);
        assertEquals(1, restyled);
        // X is static, so it is put back to 0 here rather than left at 3 for later tests.
        AndroidHelper.X = 0;
    }

    @Test
    public void salatPreviewAddsTheOffsetOnce() {
        AndroidHelper.Tzbet_salat1 = 10;
        // The times are computed after the offset is set, so fajr already includes the 10 minutes;
        // the preview passes only if the screen does not add them a second time.
        AndroidHelper.set_time_for_day(Calendar.getInstance());
        int fajr = AndroidHelper.times_h[0] * 60 + AndroidHelper.times_m[0];   // holds the 10 minutes
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        Activity salat = row(setting, 5);
        TextView shown = salat.findViewById(R.id.text_salat1);
        // Hours and minutes are not zero-padded: a fajr of 299 minutes shows as "4:59", and after
        // the press below, 300 minutes shows as "5:0".
        assertEquals("الفجر  " + (fajr / 60) + ":" + (fajr % 60), shown.getText().toString());
        salat.findViewById(R.id.right_but1).performClick();
        // One press of right_but1 raises the offset from 10 to 11, and the preview moves by
        // exactly that minute.
        assertEquals(11, prefs.getInt("Tzbet_salat1", 0));
        assertEquals("الفجر  " + ((fajr + 1) / 60) + ":" + ((fajr + 1) % 60), shown.getText().toString());
        AndroidHelper.Tzbet_salat1 = 0;
    }

    @Test
    public void adhanOkSchedulesTheTickedPrayers() {
        // All five prayers start unticked, so ticking Fajr alone must yield exactly one scheduled
        // alarm.
        AndroidHelper.check_fajr = AndroidHelper.check_zuhr = AndroidHelper.check_asr = AndroidHelper.check_muqrep = AndroidHelper.check_esha = false;
        prefs.edit().putString("city", AndroidHelper.City).commit();
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        Activity azan = row(setting, 0);
        ((AppCompatCheckBox) azan.findViewById(R.id.checkBox5)).setChecked(true);   // Fajr
        assertTrue(prefs.getBoolean("check_fajr", false));
        azan.findViewById(R.id.okk_but).performClick();
        assertTrue(azan.isFinishing());
        List<?> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // check_fajr is static, so it goes back to false for later tests.
        AndroidHelper.check_fajr = false;
    }

    @Test
    public void shortcutRowPinsAShortcutThatOpensItsScreen() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        Activity shortCut = row(setting, 13);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Pinning is declared supported before the row is clicked, since that click makes the pin
        // request.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        ListView list = shortCut.findViewById(R.id.sora_List);
        // performClick on the row view itself, not performItemClick, so the row's own click
        // listener does the pinning; row 12 is expected to carry "12" as id_go.
        list.getAdapter().getView(12, null, list).performClick();   // the adhan settings
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent intent = pinned.get(0).getIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("id_go"));
    }
}
