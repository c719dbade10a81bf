/*
 * Drives MainActivity, the home screen, through Robolectric. It covers the date block and six
 * prayer times, day navigation, the countdown to the next adhan or iqama, the per-minute timer's
 * lifetime and the no-city path into Set_Location. It also covers the six tab grids and the
 * numeric Go ids. Expected texts are built from the same sources the screen uses:
 * AndroidHelper.conv, the salat asset tables and Joda's IslamicChronology. plainSettings fixes the
 * static AndroidHelper settings before each test. started() consumes one entry of the activity's
 * started-intent queue, so each action is checked right after it runs.
 */
package com.gallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gallerel.setting.Set_Location;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * DAMASCUS is the city line plainSettings installs; assertDay reads its times from the
     * salat/sy/0 tables.
     */
    private static final String DAMASCUS = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,3";
    /**
     * Levant month names indexed by Calendar.MONTH, so index 0 is January; they are compared with
     * month_m.
     */
    private static final String[] LEVANT = {"كانون الثاني", "شباط", "آذار", "نيسان", "آيار", "حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول"};
    /**
     * The first four cells of tab4 start this market URI; started() returns it as the intent's
     * data string.
     */
    private static final String MARKET = "market://details?id=com.roznamaaa";
    /** What each cell of tab1..tab6 opens (classes under com.gallerel.activitys.activitys…; null: nothing). */
    private static final String[][] CELLS = {
            {"1.quran.Quran_Search", "1.quran.Quran_Sound", "1.quran.Quran1", "1.quran.Quran_Translate", "1.quran.Quran_Tafseer", "1.quran.Quran_Earab",
                    "1.azkar.Azkar1", "1.hadeth.Hadeth1", "1.Allah", "1.Masbaha", "1.Zakat", "1.Qebla", "1.islam.Islam1", "1.Awqat_Salat",
                    "1.prophets.Prophets1", "setting.Set_Azan", "1.Sadaka"},
            {"2.In_This_Day", "2.adab.Adab1", "2.pic.Pic1", "2.dream.Dream1", "2.names.Names1", "2.Dictionary", "2.phones.Phones1",
                    "2.stamps.Stamps0", "2.money.Money0", "2.food.Food1", "2.chef.Chef1", "2.atlas.Atlas1", "2.you_know.You_know1",
                    "2.hekam.Hekam1", "2.amthal.Amthal1", "2.messegat.Messegat1", "2.Status", "2.news.News1", "2.My_Apps"},
            {"3.teb.Teb1", "3.esaf.Esaf1", "3.gym.Gym1", "3.Woman", "3.Pregnant.PregnantCalculator", "3.Bmi", "3.calories.Calories1",
                    "3.herbs.Herbs1", "3.doc.Doc1", "3.body.Body1", "3.medicine.Medicine1"},
            {MARKET, MARKET, MARKET, MARKET, "4.Jokes", "4.ZainAndLeen", "4.football.Football1", "4.puzzle.Puzzle_list", "4.hexagon.Hexagon_list",
                    "4.Tetris", "4.sudoku.Sudoku1", "4.words.Words1", "4.crosswords.Crosswords1", "4.nonogram.Nonogram1", "4.one_way.OneWay1",
                    "4.connectcolor.ConnectColor1", "4.differences.Differences1", "4.connectfour.ConnectFour", "4.khmsat.Khmsat1",
                    "4.four.FourWord1", "4.airhockey.AirHockey1", "4.Rings", "4.piano.Piano", "4.xo.Xo1"},
            {"5.age.Age", "5.Monaspat", "5.Weather", "5.Moon", "5.Clock", "5.Hijri_Converter"},
            {"6.Flash", "6.converting.Converting1", "6.calculator.ScientificCal", "6.ruler.RulerActivity", "6.cycleruler.CyclerulerActivity",
                    null, "6.week.Week1", "6.SpeedNet", "6.shop.Shop1"}};
    /** MainActivity.Go(id), the shortcuts' id_go: ids 0..69. */
    private static final String[] GO = {"1.quran.Quran1", "1.quran.Quran_Sound", "1.quran.Quran_Tafseer", "1.quran.Quran_Translate",
            "1.quran.Quran_Search", "1.azkar.Azkar1", "1.hadeth.Hadeth1", "1.Qebla", "1.prophets.Prophets1", "1.Zakat", "1.Allah",
            "1.Masbaha", "setting.Set_Azan", "1.Sadaka", "1.islam.Islam1", "2.Dictionary", "2.pic.Pic1", "2.adab.Adab1",
            "2.In_This_Day", "2.chef.Chef1", "2.food.Food1", "2.names.Names1", "2.dream.Dream1", "2.hekam.Hekam1",
            "2.you_know.You_know1", "2.amthal.Amthal1", "2.news.News1", "2.messegat.Messegat1", "2.Status", "2.money.Money1",
            "2.My_Apps", "3.Woman", "3.gym.Gym1", "3.esaf.Esaf1", "3.teb.Teb1", "3.doc.Doc2", "3.herbs.Herbs1",
            "3.calories.Calories1", "3.Bmi", "4.football.Football1", "4.Jokes", "4.xo.Xo1", "4.sudoku.Sudoku1",
            "4.four.FourWord1", "4.puzzle.Puzzle_list", "5.Weather", "5.Monaspat", "5.Clock", "5.age.Age", "5.Moon",
            "4.words.Words1", "2.atlas.Atlas1", "4.piano.Piano", "4.nonogram.Nonogram1", "4.Tetris", "6.Flash",
            "6.converting.Converting1", "6.calculator.ScientificCal", "6.ruler.RulerActivity", "6.cycleruler.CyclerulerActivity",
            null, "6.week.Week1", "6.SpeedNet", "4.differences.Differences1", "4.connectfour.ConnectFour", "4.one_way.OneWay1",
            "3.body.Body1", "6.shop.Shop1", "3.medicine.Medicine1", "4.connectcolor.ConnectColor1"};

    /**
     * Expands a short name to a full class name, e.g. "setting.Set_Azan" to
     * com.gallerel.setting.Set_Azan and "1.Allah" to com.gallerel.activitys.activitys1.Allah.
     */
    private static String className(String shortName) {
        return "com.gallerel." + (shortName.startsWith("setting.") ? shortName : "activitys.activitys" + shortName);
    }

    @Before
    public void plainSettings() {
        // The screen reads these statics when it fills in the day; iqama is off, so the countdown
        // names adhans only.
        AndroidHelper.method_num = 0;
        AndroidHelper.sunny_num = 1;
        AndroidHelper.time_style = 1;
        AndroidHelper.check_ekama = false;
        AndroidHelper.City = DAMASCUS;
        // The compass feature is reported present; the grid and Go checks expect the Qebla cell
        // and Go(7) to open Qebla under this setting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
    }

    private static MainActivity launch(Intent intent) {
        // setup() runs create, start and resume, so every view is filled before the test reads it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent launcher() {
        // The same launcher intent the home icon sends; tests add extras such as id_go to it.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.gallerel", MainActivity.class.getName());
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the component's class name, the data string for URI intents such as MARKET, or null
     * when nothing was started.
     */
    private static String started(MainActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /** Checks the date block and the six times for the day the screen shows. */
    private static void assertDay(MainActivity a, Calendar day) throws Exception {
        // Day and year go through conv as the screen shows them; the month comes from LEVANT, not
        // from conv.
        assertEquals(AndroidHelper.conv(String.valueOf(day.get(Calendar.DAY_OF_MONTH))), text(a, R.id.day_m));
        assertEquals(LEVANT[day.get(Calendar.MONTH)], text(a, R.id.month_m));
        assertEquals(AndroidHelper.conv(String.valueOf(day.get(Calendar.YEAR))), text(a, R.id.year_m));
        // The Hijri date is computed from 12:00 on the same Gregorian day and converted with Joda,
        // so the screen's Hijri day and year must agree with IslamicChronology.
        DateTime hijri = new DateTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 12, 0).withChronology(IslamicChronology.getInstance());
        assertEquals(AndroidHelper.conv(String.valueOf(hijri.getDayOfMonth())), text(a, R.id.day_h));
        assertEquals(AndroidHelper.conv(String.valueOf(hijri.getYear())), text(a, R.id.year_h));
        String[] table = AndroidHelper.convertStreamToString(a.getAssets().open("salat/sy/0/" + (day.get(Calendar.MONTH) + 1) + ".txt"))
                .split("\n")[day.get(Calendar.DAY_OF_MONTH) - 1].split(",");
        int[] ids = {R.id.main_text_t1, R.id.main_text_t2, R.id.main_text_t3, R.id.main_text_t4, R.id.main_text_t5, R.id.main_text_t6};
        for (int i = 0; i < 6; i++) {
            String[] hm = table[i].split(":");
            // parseInt drops leading zeros, so a table entry "05:07" is expected as conv("5:7").
            assertEquals(AndroidHelper.conv(Integer.parseInt(hm[0]) + ":" + Integer.parseInt(hm[1])), text(a, ids[i]));
        }
    }

    @Test
    public void theLauncherStartShowsTodayWithTheCitysTimesAndTheDayMoves() throws Exception {
        // The application under test is App, so App's own setup has run before the activity
        // starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity a = launch(launcher());
        assertDay(a, Calendar.getInstance());
        assertEquals("دمشق", text(a, R.id.location));
        // On today the countdown is shown and the back-to-today link is hidden; on any other day
        // it is the reverse.
        assertEquals(View.VISIBLE, a.findViewById(R.id.time_go).getVisibility());
        assertTrue(text(a, R.id.time_go), text(a, R.id.time_go).startsWith("باقي ل"));
        assertEquals(View.GONE, a.findViewById(R.id.today_go).getVisibility());

        // arrow_right moves one day forward.
        a.findViewById(R.id.arrow_right).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertDay(a, tomorrow);
        assertEquals(View.GONE, a.findViewById(R.id.time_go).getVisibility());
        assertEquals("الرجوع إلى اليوم", text(a, R.id.today_go));

        // A swipe wider than a third of the screen steps the day like the arrows.
        View page = a.findViewById(R.id.home_page);
        // A drag from Width-5 to 5 is right to left and far wider than a third of the screen. It
        // moves back one day, so from tomorrow the swipe plus arrow_left reach yesterday.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, AndroidHelper.Width - 5, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 100, 0));
        a.findViewById(R.id.arrow_left).performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertDay(a, yesterday);

        a.findViewById(R.id.but_go_to_day).performClick();
        // The date picker is found as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based here, so 2 is March: 11 March 2024, which the screen
        // shows as 1 Ramadan.
        picker.getDatePicker().updateDate(2024, 2, 11);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the update posted by the positive button has run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertDay(a, new GregorianCalendar(2024, 2, 11));
        assertEquals("رمضان", text(a, R.id.month_h));
        assertEquals(AndroidHelper.conv("1"), text(a, R.id.day_h));

        // today_go returns to the current day, and the countdown appears again.
        a.findViewById(R.id.today_go).performClick();
        assertDay(a, Calendar.getInstance());
        assertEquals(View.VISIBLE, a.findViewById(R.id.time_go).getVisibility());
    }

    @Test
    public void theCountdownNamesTheNextAdhanOrIqama() {
        // The countdown reads the wall clock: in a zone where it is now about noon the test holds at any hour.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // Minutes since UTC midnight are currentTimeMillis/60000 % 1440; at 15:30 UTC that is 930,
        // giving an offset of 720-930 = -210 minutes, so local time reads 12:00.
        int offset = (int) (720 - System.currentTimeMillis() / 60000 % 1440) * 60000;
        TimeZone.setDefault(new SimpleTimeZone(offset, "noon"));
        // Both the java.util and the Joda default zones are moved, so the two clocks agree.
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset));
        try {
            countdown();
        } finally {
            // Restored in finally, so a failing assertion does not leave later tests in the fake
            // zone.
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    private void countdown() {
        MainActivity a = launch(launcher());
        Calendar now = Calendar.getInstance();
        // n is minutes since local midnight, close to 720, so n-1 through n+200 stay within the
        // same day.
        int n = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Fajr a minute ago, the rest later: the next entry is the Fajr iqama (30 min) or, without iqama, sunrise.
        int[] at = {n - 1, n + 60, n + 120, n + 150, n + 180, n + 200};
        for (int i = 0; i < 6; i++) {
            // The static arrays are patched after launch, so the launch's own fill does not
            // overwrite them; get_time then reads these values.
            AndroidHelper.times_h[i] = at[i] / 60;
            AndroidHelper.times_m[i] = at[i] % 60;
        }
        AndroidHelper.check_ekama = true;
        AndroidHelper.ekama1 = 30;
        a.get_time();
        // The iqama falls at (n-1)+30 = n+29, so 0:29 remains; minutes are not zero-padded.
        assertEquals(AndroidHelper.conv("باقي لإقامة صلاة الفجر  0:29"), text(a, R.id.time_go));
        AndroidHelper.check_ekama = false;
        a.get_time();
        // Without iqama the next entry is sunrise at n+60, so exactly one hour: "1:0".
        assertEquals(AndroidHelper.conv("باقي لشروق الشمس  1:0"), text(a, R.id.time_go));
        // When every time of the day has passed it counts down to tomorrow's Fajr.
        for (int i = 0; i < 6; i++) {
            AndroidHelper.times_h[i] = 0;
            // The six times are 0:00 to 0:05, all passed by noon.
            AndroidHelper.times_m[i] = i;
        }
        a.get_time();
        // Tomorrow's Fajr is taken at the same 0:00, so the time left is the minutes to midnight;
        // at n = 720 this is 12:0.
        int left = 1440 - n;
        assertEquals(AndroidHelper.conv("باقي لأذان الفجر  " + left / 60 + ":" + left % 60), text(a, R.id.time_go));
    }

    @Test
    public void theMinuteRefreshEndsWithTheScreen() throws Exception {
        // Threads alive before the launch are recorded, so only the timer this screen creates is
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        List<Thread> timers = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("Timer-") && !before.contains(t)) timers.add(t);
        // Exactly one timer per screen; a second one would mean the refresh was scheduled twice.
        assertEquals(1, timers.size());
        home.pause().stop().destroy();
        // The wait is bounded at five seconds; the thread has to end once the destroyed screen
        // stops the timer.
        timers.get(0).join(5000);
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void withoutACityTheDialogOpensSetLocationWhoseCityRefreshesTheHome() {
        // "-" is the value the screen treats as no city chosen.
        AndroidHelper.City = "-";
        MainActivity a = launch(launcher());
        // Idle so the dialog fragment committed during start-up is attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("اضغط هنا لضبط المدينة", text(a, R.id.location));
        assertEquals("أضبط مدينتك الحالية", text(a, R.id.today_go));
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        assertNotNull(dialog);
        // The dialog cannot be cancelled, so leaving it requires its button.
        assertTrue(!dialog.isCancelable());
        a.findViewById(R.id.today_go).performClick();
        // With the dialog up, both today_go and the location text still open Set_Location.
        assertEquals(Set_Location.class.getName(), started(a));
        a.findViewById(R.id.location).performClick();
        assertEquals(Set_Location.class.getName(), started(a));
        dialog.getView().findViewById(R.id.btnYes).performClick();
        // The intent is kept rather than consumed through started(), so Set_Location can be
        // launched with exactly what the home screen sent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Set_Location.class.getName(), next.getComponent().getClassName());

        // Choosing a city there refreshes the home screen.
        Set_Location location = Robolectric.buildActivity(Set_Location.class, next).setup().get();
        ((AdapterView<?>) location.findViewById(R.id.countrys_List)).performItemClick(null, 1, 1);
        ((AdapterView<?>) location.findViewById(R.id.cities_List)).performItemClick(null, 0, 0);
        // The same MainActivity instance now shows the chosen city and times, so Set_Location's
        // choice reaches the live screen without recreating it.
        assertEquals("دمشق", text(a, R.id.location));
        assertTrue(text(a, R.id.main_text_t1).contains(":"));
    }

    @Test
    public void theSixTabButtonsShowTheMenusAndEveryCellOpensItsScreen() {
        MainActivity a = launch(launcher());
        ViewPager pager = a.findViewById(R.id.pager);
        int[] buttons = {R.id.home_but0, R.id.home_but1, R.id.home_but2, R.id.home_but3, R.id.home_but4, R.id.home_but5};
        for (int tab = 0; tab < 6; tab++) {
            // Each tab button hides the home page, shows the pager and selects the page with the
            // same index.
            a.findViewById(buttons[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, pager.getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.home_page).getVisibility());
            assertEquals(tab, pager.getCurrentItem());
            // Each grid is found through its fragment, whose simple class name is tab1 to tab6.
            AdapterView<?> grid = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f.getClass().getSimpleName().equals("tab" + (tab + 1))) grid = f.getView().findViewById(R.id.G1);
            // The adapter count must equal the CELLS row, so a new cell needs a matching CELLS
            // entry.
            assertEquals(CELLS[tab].length, grid.getAdapter().getCount());
            for (int cell = 0; cell < CELLS[tab].length; cell++) {
                grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
                // null means the cell starts nothing (tab6 cell 5); MARKET entries are compared as
                // URIs, and everything else as class names.
                String expected = CELLS[tab][cell] == null ? null : CELLS[tab][cell].equals(MARKET) ? MARKET : className(CELLS[tab][cell]);
                assertEquals("tab" + (tab + 1) + " cell " + cell, expected, started(a));
            }
        }
        // Back while a tab is open returns to the home page instead of finishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_page).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void everyGoIdOpensItsScreenAndOnlineOnesNeedANetwork() {
        // id_go arrives as the string "57" and is acted on at launch, opening GO[57], the
        // ScientificCal screen.
        MainActivity a = launch(launcher().putExtra("id_go", "57"));
        assertEquals(className(GO[57]), started(a));
        for (int id = 0; id < GO.length; id++) {
            a.Go(id);
            // Go(60) is the null entry and must start nothing.
            assertEquals("id " + id, GO[id] == null ? null : className(GO[id]), started(a));
        }

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the online screens refuse to open.
        shadowOf(cm).setActiveNetworkInfo(null);
        // GO[14] (Islam1) needs the network, so a toast appears instead of a started screen.
        a.Go(14);
        assertNull(started(a));
        assertEquals("عذراً , لا يوجد اتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.home_but0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("tab1")) {
                AdapterView<?> grid = f.getView().findViewById(R.id.G1);
                // Tab1 cell 1 is Quran_Sound, which is also online-only; its toast text differs
                // from Go's by one comma.
                grid.performItemClick(null, 1, 1);
            }
        }
        assertNull(started(a));
        assertEquals("عذراً لا يوجد اتصال بالانترنت", ShadowToast.getTextOfLatestToast());
    }
}
