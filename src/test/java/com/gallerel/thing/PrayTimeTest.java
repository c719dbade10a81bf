/*
 * Checks PrayTime against almanac sunrise, solar noon and sunset values, and checks its method and
 * Asr settings against their rules, allowing one minute either way. getPrayerTimes returns seven
 * time strings for one date, position and UTC offset, in the order Fajr, sunrise, Dhuhr, Asr,
 * sunset, Maghrib, Isha, as the indices checked here show.
 */
package com.gallerel.thing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class PrayTimeTest {

    private static int minutes(String hhmm) {
        // Turns "03:43" into 3 * 60 + 43 = 223 minutes; the hours need not be padded.
        return Integer.parseInt(hhmm.split(":")[0]) * 60 + Integer.parseInt(hhmm.split(":")[1]);
    }

    private static void near(String expected, String actual) {
        // Allows one minute either way for rounding, comparing minutes within the same day.
        assertTrue(expected + " vs " + actual, Math.abs(minutes(expected) - minutes(actual)) <= 1);
    }

    @Test
    public void londonOnTheSolsticeMatchesTheAlmanac() {
        // London, 21 June 2024 (GMT): sunrise 03:43, solar noon 12:02, sunset 20:21 (04:43 and 21:21 BST).
        PrayTime p = new PrayTime();
        p.setTimeFormat(0);
        p.setCalcMethod(3);
        p.setAdjustHighLats(1);
        // GregorianCalendar months count from 0, so 5 is June (2 is March and 11 is December
        // below); the last argument is the UTC offset in hours.
        ArrayList<String> t = p.getPrayerTimes(new GregorianCalendar(2024, 5, 21), 51.5074, -0.1278, 0);
        assertEquals(7, t.size());
        near("03:43", t.get(1));
        near("12:02", t.get(2));
        near("20:21", t.get(4));
        // Under this method Maghrib is taken at sunset, so both strings match exactly.
        assertEquals(t.get(4), t.get(5));
        // The sun never sinks 18 degrees there in June: Fajr and Isha fall back to half the night.
        int night = minutes(t.get(1)) + 24 * 60 - minutes(t.get(4));
        // With the almanac's 03:43 and 20:21, night = 223 + 1440 - 1221 = 442 minutes, so Fajr is
        // expected near 223 - 221 = 2 minutes, formatted as "0:2".
        near(String.format("%d:%d", (minutes(t.get(1)) - night / 2) / 60, (minutes(t.get(1)) - night / 2) % 60), t.get(0));
        PrayTime none = new PrayTime();
        none.setCalcMethod(3);
        none.setAdjustHighLats(0);
        // With no high-latitude rule the undefined Fajr comes back as "-----", compared directly
        // because minutes() cannot parse it.
        assertEquals("-----", none.getPrayerTimes(new GregorianCalendar(2024, 5, 21), 51.5074, -0.1278, 0).get(0));
    }

    @Test
    public void methodsAndAsrJuristicsFollowTheirConventions() {
        // Makkah, 20 March 2024 (UTC+3): sunrise 06:25, sunset 18:32; Umm al-Qura: Isha 90 minutes after Maghrib.
        PrayTime makkah = new PrayTime();
        makkah.setCalcMethod(4);
        ArrayList<String> t = makkah.getPrayerTimes(new GregorianCalendar(2024, 2, 20), 21.4225, 39.8262, 3);
        near("06:25", t.get(1));
        near("18:32", t.get(4));
        // Exact, not within a minute: under method 4, Isha is a fixed 90 minutes after Maghrib.
        assertEquals(minutes(t.get(5)) + 90, minutes(t.get(6)));
        // Cairo, 21 December 2024 (UTC+2): the Hanafi Asr (shadow twice the length) comes later.
        PrayTime cairo = new PrayTime();
        cairo.setCalcMethod(5);
        String shafii = cairo.getPrayerTimes(new GregorianCalendar(2024, 11, 21), 30.0444, 31.2357, 2).get(3);
        // The same instance is reused, so only the Asr rule differs between the two calls;
        // juristic 1 moves Asr about 42 minutes later here.
        cairo.setAsrJuristic(1);
        String hanafi = cairo.getPrayerTimes(new GregorianCalendar(2024, 11, 21), 30.0444, 31.2357, 2).get(3);
        near("14:41", shafii);
        near("15:23", hanafi);
    }
}
