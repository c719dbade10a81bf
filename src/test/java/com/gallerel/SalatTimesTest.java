/*
 * Checks how AndroidHelper.set_time_for_day fills the static times_h and times_m arrays, in the
 * order Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha. It also checks how
 * set_list_times.set_list_slalat renders one day as a dash-separated string, with the day number
 * first, Fajr at index 2 and Dhuhr at index 4. Table methods (0, 1, 2, 9 and 10 here) read the
 * salat assets; method 4 goes through PrayTime. Expected values come from reading the same assets
 * or running PrayTime directly, then adding the summer hour selected by sunny_num and the
 * per-prayer Tzbet offsets in minutes. The last test reads src/main/assets from disk, so it
 * resolves against the working directory.
 */
package com.gallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallerel.setting.set_list_times;
import com.gallerel.thing.PrayTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The prayer-time sources behind AndroidHelper.set_time_for_day: the salat tables and PrayTime. */
@RunWith(RobolectricTestRunner.class)
public class SalatTimesTest {

    @Before
    public void plainSettings() {
        AndroidHelper.sunny_num = 1;
        AndroidHelper.Tzbet_salat1 = AndroidHelper.Tzbet_salat2 = AndroidHelper.Tzbet_salat3 = 0;
        AndroidHelper.Tzbet_salat4 = AndroidHelper.Tzbet_salat5 = AndroidHelper.Tzbet_salat6 = 0;
        AndroidHelper.aser_num = 0;
    }

    private static String[] tableDay(String path, int day) throws Exception {
        // Returns the six H:MM strings on line day-1 of the asset file.
        return AndroidHelper.convertStreamToString(RuntimeEnvironment.getApplication().getAssets().open(path)).split("\n")[day - 1].split(",");
    }

    private static void assertTimes(String[] hm, int shiftHours) {
        for (int i = 0; i < 6; i++) {
            // Hours are shifted by shiftHours, minutes are compared unchanged, and parseInt drops
            // leading zeros.
            assertEquals("hour " + i, Integer.parseInt(hm[i].split(":")[0]) + shiftHours, AndroidHelper.times_h[i]);
            assertEquals("minute " + i, Integer.parseInt(hm[i].split(":")[1]), AndroidHelper.times_m[i]);
        }
    }

    @Test
    public void tableMethodsReadTheNearestReferencePointsDay() throws Exception {
        // Month 5 is June, so this is 15 June 2024.
        Calendar day = new GregorianCalendar(2024, 5, 15);
        AndroidHelper.method_num = 0;
        AndroidHelper.City = "حلب,36.2021,37.1343,sy,0,Asia/Damascus,3";
        AndroidHelper.set_time_for_day(day);
        // Aleppo's times are expected from salat/sy/3, which pins the table folder this city
        // resolves to.
        String[] aleppo = tableDay("salat/sy/3/6.txt", 15);
        assertTimes(aleppo, 0);

        // Summer time forced on adds an hour; a per-prayer offset of 75 minutes carries into the hour.
        AndroidHelper.sunny_num = 0;
        AndroidHelper.Tzbet_salat1 = 75;
        AndroidHelper.set_time_for_day(day);
        // Fajr in minutes gets +60 for summer time and +75 for the offset: a table 4:10 gives
        // 250+60+75 = 385, which is 6:25.
        int fajr = Integer.parseInt(aleppo[0].split(":")[0]) * 60 + 60 + Integer.parseInt(aleppo[0].split(":")[1]) + 75;
        assertEquals(fajr / 60, AndroidHelper.times_h[0]);
        assertEquals(fajr % 60, AndroidHelper.times_m[0]);
        // Isha has no offset, so only the summer hour is added.
        assertEquals(Integer.parseInt(aleppo[5].split(":")[0]) + 1, AndroidHelper.times_h[5]);

        // A negative offset past the minute borrows an hour, on the home screen and in the monthly table.
        AndroidHelper.sunny_num = 1;
        // The offset is one minute more than Fajr's minutes: 4:10 with -11 gives 3:59.
        AndroidHelper.Tzbet_salat1 = -1 - Integer.parseInt(aleppo[0].split(":")[1]);
        AndroidHelper.set_time_for_day(day);
        assertEquals(Integer.parseInt(aleppo[0].split(":")[0]) - 1, AndroidHelper.times_h[0]);
        assertEquals(59, AndroidHelper.times_m[0]);
        // The monthly table shows the same borrowed hour, with Fajr at index 2 of the dash-split
        // string.
        assertEquals(AndroidHelper.times_h[0] + ":59", set_list_times.set_list_slalat(RuntimeEnvironment.getApplication(), day).split("-")[2]);

        AndroidHelper.sunny_num = 1;
        AndroidHelper.Tzbet_salat1 = 0;
        AndroidHelper.method_num = 10;
        AndroidHelper.City = "الجزائر,36.7538,3.0588,dz,0,Africa/Algiers,1";
        AndroidHelper.set_time_for_day(new GregorianCalendar(2024, 1, 29));
        assertTimes(tableDay("salat/dz/25/2.txt", 29), 0);
    }

    @Test
    public void otherMethodsGoThroughPrayTimeWithTheirConventions() {
        Calendar day = new GregorianCalendar(2024, 5, 21);
        AndroidHelper.City = "London,51.5074,-0.1278,gb,0,Europe/London,0";
        AndroidHelper.method_num = 4; // رابطة العالم الإسلامي = PrayTime MWL (3)
        AndroidHelper.ehaaa_num = 3;
        AndroidHelper.sunny_num = 0;
        AndroidHelper.set_time_for_day(day);
        PrayTime p = new PrayTime();
        p.setCalcMethod(3);
        p.setAdjustHighLats(3);
        // PrayTime is run with time zone 0; the summer hour comes only from sunny_num 0, so
        // shiftHours is 1.
        ArrayList<String> t = p.getPrayerTimes(day, 51.5074, -0.1278, 0);
        // Slots: Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha (PrayTime's Sunset is skipped); +1 h summer time.
        assertTimes(new String[]{t.get(0), t.get(1), t.get(2), t.get(3), t.get(5), t.get(6)}, 1);
        // A fixed check that London's June sunrise, after the summer hour, falls in hour 4.
        assertEquals(4, AndroidHelper.times_h[1]);
    }

    @Test
    public void automaticSummerTimeFollowsTheDayAskedForNotToday() {
        // sunny_num 2 adds the hour on the days the city's zone keeps summer time, on the home screen and in the monthly table.
        AndroidHelper.City = "London,51.5074,-0.1278,gb,0,Europe/London,0";
        AndroidHelper.method_num = 4;
        // sunny_num 2 decides the summer hour from the city's zone for the given day.
        AndroidHelper.sunny_num = 2;
        AndroidHelper.time_style = 1;
        for (Calendar day : new Calendar[]{new GregorianCalendar(2024, 5, 21), new GregorianCalendar(2024, 11, 21)}) {
            String dhuhr = new PrayTime().getPrayerTimes(day, 51.5074, -0.1278, 0).get(2);
            AndroidHelper.set_time_for_day(day);
            // London keeps summer time on 21 June but not on 21 December, so only June gets the
            // extra hour.
            assertEquals(Integer.parseInt(dhuhr.split(":")[0]) + (day.get(Calendar.MONTH) == 5 ? 1 : 0), AndroidHelper.times_h[2]);
            // Index 4 is Dhuhr; with time_style 1 it is written as hour:minute without padding.
            assertEquals(AndroidHelper.times_h[2] + ":" + AndroidHelper.times_m[2], set_list_times.set_list_slalat(RuntimeEnvironment.getApplication(), day).split("-")[4]);
        }
    }

    @Test
    public void everyCityOfTheListGetsItsTimesUnderEachTableMethod() throws Exception {
        // The home screen, the adhan alarm and the widgets read the tables through set_time_for_day,
        // the monthly table through set_list_slalat; a city whose nearest point has no table throws.
        Calendar day = new GregorianCalendar(2024, 1, 29);
        // cities.txt holds one city per line in the same comma format as AndroidHelper.City.
        String cities = AndroidHelper.convertStreamToString(RuntimeEnvironment.getApplication().getAssets().open("cities.txt"));
        for (String city : cities.split("\n")) {
            for (int method : new int[]{0, 1, 2, 9, 10}) {
                AndroidHelper.City = city;
                AndroidHelper.method_num = method;
                AndroidHelper.set_time_for_day(day);
                // A city whose nearest point has no table would throw before this check; otherwise
                // the string starts with the day number, 29.
                assertTrue(city + " " + method, set_list_times.set_list_slalat(RuntimeEnvironment.getApplication(), day).startsWith("29-"));
            }
        }
    }

    @Test
    public void everyTableHasTwelveMonthsOfParsableDays() throws Exception {
        // Folder layout is reference point, then table folder, then 1.txt to 12.txt.
        for (File point : new File("src/main/assets/salat").listFiles(File::isDirectory)) {
            for (File table : point.listFiles()) {
                for (int month = 1; month <= 12; month++) {
                    File file = new File(table, month + ".txt");
                    List<String> lines = Files.readAllLines(file.toPath());
                    // The line count must equal the days in that month of 2024, so every February
                    // needs 29 lines, as the leap-day lookups require.
                    assertEquals(file.toString(), new GregorianCalendar(2024, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH), lines.size());
                    for (String line : lines) {
                        // Each line holds exactly six H:MM or HH:MM times separated by commas.
                        assertTrue(file + ": " + line, line.matches("\\d{1,2}:\\d{2}(,\\d{1,2}:\\d{2}){5}"));
                    }
                }
            }
        }
    }
}
