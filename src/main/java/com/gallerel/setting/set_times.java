/*
 * Works out six daily prayer times and schedules adhan alarms for them. Each country method finds
 * the nearest of a fixed list of reference points by distance(), reads that point's row for the
 * requested day from a bundled asset table, may add one hour, and stores hours and minutes in this
 * class's times_h/times_m. time_world fills the same arrays from a PrayTime calculation instead.
 * setAlarm_slalat does not read these arrays: it calls AndroidHelper.set_time_for_day, which
 * overwrites AndroidHelper.times_h/times_m, then copies the saved values back. Results go into
 * static arrays rather than return values, and each fill call overwrites all six slots.
 */
package com.gallerel.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import com.gallerel.AndroidHelper;
import com.gallerel.azan_alarm.MyReceiver;
import com.gallerel.thing.PrayTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class set_times {
    /**
     * Hour of each of the six daily slots, written by the time_* methods; it already includes any
     * one-hour shift and is not wrapped, so 23 plus the shift stays 24.
     */
    private static final int[] times_h = new int[6];
    /**
     * Minute of each slot, paired by index with times_h; the shift never touches minutes.
     */
    private static final int[] times_m = new int[6];

    /**
     * Fills the slots from the Syrian tables: lat and lon are parsed as floats, month is pasted
     * into the asset file name as given, and dayy is 1-based and picks the line of that file.
     */
    private static void time_syria(Context con, String time_zone, String lat, String lon, int month, int dayy) {
        final String[] lat_log = {
                "33.48709,36.34449", //Damascus
                "34.72682,36.72339", //Homs
                "35.13179,36.75783", //Hama
                "35.78159,37.49919", //Aleppo
                "35.45644,36.05909", //Latakia
                "35.33588,40.14084", //Deir ez-Zor
        };
        // Starts at 1e9 metres, more than any distance on Earth, so the first point always becomes
        // the initial choice. The strict comparison below keeps the earlier index on a tie.
        float old_distanc = 1000000000;
        int num = 0;
        float distanc = 0;
        for (int i = 0; i < 6; i++) {
            // Parses the user position again on every pass; a non-numeric lat or lon throws
            // NumberFormatException before any slot is written.
            distanc = distance(Float.valueOf(lat), Float.valueOf(lon), Float.valueOf(lat_log[i].split(",")[0]), Float.valueOf(lat_log[i].split(",")[1]));
            if (distanc < old_distanc) {
                num = i;
                old_distanc = distanc;
            }
        }
        String[] tim = null;
        try {
            // For example, a position nearest Homs gives num 1 and opens "salat/sy/1/<month>.txt".
            // dayy 5 takes the fifth line, index 4. A missing file or a short file is swallowed by
            // the empty catch.
            String cve = AndroidHelper.convertStreamToString(con.getResources().getAssets().open("salat/sy/" + num + "/" + month + ".txt")).split("\\r?\\n")[dayy - 1];
            // Only the first six comma-separated fields are used below, each expected as "H:M".
            tim = cve.split(",");
        } catch (Exception e) {
        }
        TimeZone tz = TimeZone.getTimeZone(time_zone);
        int v = 0;
        // sunny_num 0 always adds an hour; sunny_num 2 adds one only if the zone is in daylight
        // time right now, not on the requested date; any other value adds nothing. An unknown zone
        // ID gives GMT, which has no daylight time.
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(new Date()))) {
            v = 1;
        }
        // If the asset read failed, tim is still null and this loop throws NullPointerException to
        // the caller. For example, a field "4:52" with v 1 gives hour 5 and minute 52.
        for (int i = 0; i < 6; i++) {
            times_h[i] = Integer.valueOf(tim[i].split(":")[0]) + v;
            times_m[i] = Integer.valueOf(tim[i].split(":")[1]);
        }
    }

    /**
     * Same steps as time_syria, over two reference points and the "salat/ae" tables.
     */
    private static void time_emirates(Context con, String time_zone, String lat, String lon, int month, int dayy) {
        final String[] lat_log = {
                "24.46667,54.36667", //Abu Dhabi
                "25.0657,55.17128", //Dubai
        };
        float old_distanc = 1000000000;
        int num = 0;
        float distanc;
        String[] tim = null;
        for (int i = 0; i < 2; i++) {
            distanc = distance(Float.valueOf(lat), Float.valueOf(lon), Float.valueOf(lat_log[i].split(",")[0]), Float.valueOf(lat_log[i].split(",")[1]));
            if (distanc < old_distanc) {
                num = i;
                old_distanc = distanc;
            }
            // The table is read inside the loop, so on each pass it opens the file of the point
            // nearest so far. After the loop, tim holds the last successful read, normally the
            // final nearest point's row.
            try {
                String cve = AndroidHelper.convertStreamToString(con.getResources().getAssets().open("salat/ae/" + num + "/" + month + ".txt")).split("\\r?\\n")[dayy - 1];
                tim = cve.split(",");
            } catch (Exception e) {
            }
        }
        TimeZone tz = TimeZone.getTimeZone(time_zone);
        int v = 0;
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(new Date()))) {
            v = 1;
        }
        for (int i = 0; i < 6; i++) {
            times_h[i] = Integer.valueOf(tim[i].split(":")[0]) + v;
            times_m[i] = Integer.valueOf(tim[i].split(":")[1]);
        }
    }

    /**
     * Same steps over five points and the "salat/iq" tables, but the hour shift depends on
     * daylight time alone.
     */
    private static void time_iraq(Context con, String time_zone, String lat, String lon, int month, int dayy) {
        final String[] lat_log = {
                "33.3128,44.3615", //Baghdad
                "36.2063,44.0089", //Erbil
                "35.4656,44.3804", //Kirkuk
                "36.8679,42.9489",
                "35.5570,45.4359", //Sullaymaniyah
        };
        String[] tim = null;
        float old_distanc = 1000000000;
        int num = 0;
        float distanc;
        for (int i = 0; i < 5; i++) {
            distanc = distance(Float.valueOf(lat), Float.valueOf(lon), Float.valueOf(lat_log[i].split(",")[0]), Float.valueOf(lat_log[i].split(",")[1]));
            if (distanc < old_distanc) {
                num = i;
                old_distanc = distanc;
            }
            try {
                String cve = AndroidHelper.convertStreamToString(con.getResources().getAssets().open("salat/iq/" + num + "/" + month + ".txt")).split("\\r?\\n")[dayy - 1];
                tim = cve.split(",");
            } catch (Exception e) {
            }
        }
        TimeZone tz = TimeZone.getTimeZone(time_zone);
        int v = 0;
        // sunny_num is not consulted here: the shift is one hour whenever the zone is in daylight
        // time at this moment.
        if (tz.inDaylightTime(new Date())) {
            v = 1;
        }
        for (int i = 0; i < 6; i++) {
            times_h[i] = Integer.valueOf(tim[i].split(":")[0]) + v;
            times_m[i] = Integer.valueOf(tim[i].split(":")[1]);
        }
    }

    /**
     * Same steps over the Moroccan points and the "salat/ma" tables, again reading inside the
     * search loop.
     */
    private static void time_moroco(Context con, String time_zone, String lat, String lon, int month, int dayy) {
        String[] tim = null;
        final String[] lat_log = {
                "32.10891,-1.22855",
                "34.68053,-1.90764",
                "32.53379,-1.96209",
                "34.31,-2.16",
                "34.92,-2.32",
                "32.20,-2.51",
                "34.40731,-2.89732",
                "35.16813,-2.93352",
                "35.29369,-2.93833",
                "32.037056,-3.0360782",
                "34.2345036,-3.3112615",
                "32.5369178,-3.4317899",
                "32.5369178,-3.4317899",
                "34.6495176,-3.8474569",
                "35.25165,-3.93723",
                "33.04893,-3.98947",
                "34.21,-4.01",
                "35.2738804,-5.0090467",
                "31.4550154,-4.2157882",
                "31.2820794,-4.2434379",
                "34.1861908,-4.2640683",
                "34.05703,-4.4098947",
                "31.9350557,-4.391076",
                "32.2632187,-4.4775722",
                "33.8412316,-4.5401697",
                "34.53661,-4.64009",
                "34.2881116,-4.6570408",
                "33.36376,-4.72896",
                "32.6852,-4.74512",
                "33.83186,-4.828",
                "31.69227,-4.95256",
                "34.03715,-4.9998",
                "33.7303348,-5.0059031",
                "31.5122438,-5.0110529",
                "33.52666,-5.11019",
                "34.08793,-5.18171",
                "33.4386727,-5.2106522",
                "35.16878,-5.2636",
                "35.88933,-5.31979",
                "35.57845,-5.36837",
                "33.68786,-5.371",
                "34.0571167,-5.5055235",
                "33.89352,-5.54727",
                "34.79711,-5.58224",
                "32.9391,-5.6686",
                "34.22149,-5.70775",
                "34.7609787,-3.7855732",
                "35.76727,-5.79975",
                "30.33241,-5.8384",
                "35.0044701,-5.8783716",
                "34.90239,-5.94871",
                "34.26479,-5.92598",
                "34.6792375,-5.976262",
                "35.46295,-6.001882",
                "33.82404,-6.06627",
                "31.2344824,-6.0909313",
                "35.19321,-6.15572",
                "33.225405,-6.1914825",
                "32.5934947,-6.2343973",
                "34.30652,-6.30618",
                "33.89469,-6.30649",
                "32.33725,-6.34983",
                "31.0607274,-6.5464353",
                "32.8604426,-6.55233",
                "31.96156,-6.57109",
                "32.8604426,-6.55233",
                "34.26101,-6.5802",
                "33.5221171,-6.5858959",
                "34.037757,-6.7026269",
                "32.88108,-6.9063",
                "30.91894,-6.89341",
                "31.73443,-7.00505",
                "33.6137595,-7.1112916",
                "33.78942,-7.15968",
                "33.278825,-7.2234596",
                "33.68607,-7.38298",
                "32.0510291,-7.3855585",
                "33.26553,-7.58754",
                "33.00103,-7.61662",
                "33.58831,-7.61138",
                "30.52917,-7.91262",
                "32.2307251,-7.9117006",
                "29.7584496,-7.957363",
                "31.63148,-8.00828",
                "29.3901204,-8.2473529",
                "33.2869482,-8.3416758",
                "30.0845959,-8.4453962",
                "33.25492,-8.50602",
                "32.2457986,-8.5081261",
                "30.47028,-8.87695",
                "29.72449,-8.9747",
                "32.293058,-9.1666525",
                "28.024236,-9.2810439",
                "28.6104823,-9.4258403",
                "30.4197283,-9.5077042",
                "29.69742,-9.73162",
                "31.5125,-9.77",
                "28.98696,-10.05738",
                "29.3665797,-10.1408094",
                "28.43799,-11.10321",
                "26.7376736,-11.6642618",
                "27.9392,-12.92604",
                "34.58319,-2.50612",
                "26.1159051,-14.4388855",
                "23.68477,-15.95798",
                "20.832285,-17.0870876",
        };
        float old_distanc = 1000000000;
        int num = 0;
        float distanc;
        // The bound is written out and equals the 106 entries above, so it must change with the
        // list. Because the comparison is strict, of two identical coordinates in the list only
        // the first index can be chosen.
        for (int i = 0; i < 106; i++) {
            distanc = distance(Float.valueOf(lat), Float.valueOf(lon), Float.valueOf(lat_log[i].split(",")[0]), Float.valueOf(lat_log[i].split(",")[1]));
            if (distanc < old_distanc) {
                num = i;
                old_distanc = distanc;
            }
            try {
                String cve = AndroidHelper.convertStreamToString(con.getResources().getAssets().open("salat/ma/" + num + "/" + month + ".txt")).split("\\r?\\n")[dayy - 1];
                tim = cve.split(",");
            } catch (Exception e) {
            }
        }
        TimeZone tz = TimeZone.getTimeZone(time_zone);
        int v = 0;
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(new Date()))) {
            v = 1;
        }
        for (int i = 0; i < 6; i++) {
            times_h[i] = Integer.valueOf(tim[i].split(":")[0]) + v;
            times_m[i] = Integer.valueOf(tim[i].split(":")[1]);
        }
    }

    /**
     * Same steps over the Algerian points and the "salat/dz" tables, reading once after the search
     * as time_syria does.
     */
    private static void time_algeria(Context con, String time_zone, String lat, String lon, int month, int dayy) {
        String[] tim = null;
        final String[] lat_log = {
                "34.67279,3.263",
                "35.40417,8.12417",
                "34.74488,8.06024",
                "35.43583,7.14333",
                "33.35608,6.86319",
                "35.55597,6.17414",
                "33.10527,6.05796",
                "34.85038,5.72805",
                "35.219258,4.181671",
                "34.84146,4.16383",
                "32.9349916,3.2684215",
                "33.8,2.86514",
                "35.45139,2.90583",
                "35.60722,1.81081",
                "35.37103,1.31699",
                "33.68318,1.01927",
                "34.83033,0.15171",
                "35.39664,0.14027",
                "33.26667,-0.31667",
                "35.18994,-0.63085",
                "34.5710,-0.5452",
                "34.87833,-1.315",
                "35.29749,-1.14037",
                "34.63703,-1.33143",
                "34.5058,1.4339",
                "36.7525,3.04197", //Algiers
                "35.69111,-0.64167",
                "35.93115,0.08918",
                "35.73734,0.55599",
                "36.16525,1.33452",
                "36.26405,1.9679",
                "36.58972,2.4475",
                "36.26417,2.75393",
                "36.47004,2.8277",
                "36.76639,3.47717",
                "36.37489,3.902",
                "36.91716,3.91311",
                "36.71182,4.04591",
                "35.70583,4.54194",
                "36.07321,4.76108",
                "36.75587,5.08433",
                "36.19112,5.41373",
                "36.82055,5.76671",
                "36.45028,6.26444",
                "36.365,6.61472",
                "36.87617,6.90921",
                "35.87541,7.11353",
                "36.46214,7.42608",
                "36.9,7.76667",
                "36.28639,7.95111",
                "36.7672,8.31377",
                "27.87429,-0.29388",
                "27.67111,-8.14743",
                "31.61667,-2.21667",
                "34.5058,0.1400",
                "26.71576,0.1714",
                "21.325,0.946",
                "30.05,2.06",
                "27.19351,2.46069",
                "30.588938,2.879791",
                "32.49094,3.67347",
                "31.94932,5.32502",
                "22.4706,5.3122",
                "19.3407,5.4620",
                "26.48333,8.46667",
                "24.553337,9.484334",
                "28.03,9.33",
        };
        float old_distanc = 1000000000;
        int num = 0;
        float distanc;
        // The fixed bound 67 equals the number of entries above and must be kept in step with the
        // list.
        for (int i = 0; i < 67; i++) {
            distanc = distance(Float.valueOf(lat), Float.valueOf(lon), Float.valueOf(lat_log[i].split(",")[0]), Float.valueOf(lat_log[i].split(",")[1]));
            if (distanc < old_distanc) {
                num = i;
                old_distanc = distanc;
            }
        }
        try {
            // num can run from 0 to 66, so one asset folder per index is expected under
            // "salat/dz".
            String cve = AndroidHelper.convertStreamToString(con.getResources().getAssets().open("salat/dz/" + num + "/" + month + ".txt")).split("\\r?\\n")[dayy - 1];
            tim = cve.split(",");
        } catch (Exception e) {
        }
        TimeZone tz = TimeZone.getTimeZone(time_zone);
        int v = 0;
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(new Date()))) {
            v = 1;
        }
        for (int i = 0; i < 6; i++) {
            times_h[i] = Integer.valueOf(tim[i].split(":")[0]) + v;
            times_m[i] = Integer.valueOf(tim[i].split(":")[1]);
        }
    }

    /**
     * Computes the slots from astronomy rather than tables: ca supplies the date, and time_zone is
     * a numeric UTC offset string such as "3" or "5.5". time_zone_id is a separate zone name, used
     * only for the daylight check.
     */
    private static void time_world(Calendar ca, String lat, String lon, String time_zone, int calc_method,
                                   int AsrJuristic,
                                   String time_zone_id
    ) {
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lon);
        double timeZone = Double.parseDouble(time_zone);
        int v = 0;
        // maps the stored setting index to a PrayTime calculation method
        int[] cal = new int[]{-1, -1, -1, 4, 3, 5, 1, 6, 2,
        };
        PrayTime prayers = new PrayTime();
        // The ':' splits below depend on format 0 producing hour:minute strings.
        prayers.setTimeFormat(0);
        // cal turns the stored setting index into a PrayTime method: indices 0 to 2 give -1, and
        // index 3 gives method 4. An index above 8 or below 0 throws
        // ArrayIndexOutOfBoundsException.
        prayers.setCalcMethod(cal[calc_method]);
        prayers.setAsrJuristic(AsrJuristic);
        prayers.setAdjustHighLats(1);
        // The returned list is indexed by position; only entries 0 to 3, 5 and 6 are read.
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(ca, latitude, longitude, timeZone);
        // Same shift rule as the table methods, checked against time_zone_id at this moment.
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(time_zone_id).inDaylightTime(new Date()))) {
            v = 1;
        }
        times_h[0] = Integer.valueOf(prayerTimes.get(0).split(":")[0]) + v;
        times_m[0] = Integer.valueOf(prayerTimes.get(0).split(":")[1]);
        times_h[1] = Integer.valueOf(prayerTimes.get(1).split(":")[0]) + v;
        times_m[1] = Integer.valueOf(prayerTimes.get(1).split(":")[1]);
        times_h[2] = Integer.valueOf(prayerTimes.get(2).split(":")[0]) + v;
        times_m[2] = Integer.valueOf(prayerTimes.get(2).split(":")[1]);
        times_h[3] = Integer.valueOf(prayerTimes.get(3).split(":")[0]) + v;
        times_m[3] = Integer.valueOf(prayerTimes.get(3).split(":")[1]);
        // Entry 4 of the list is skipped, so slots 4 and 5 take entries 5 and 6.
        times_h[4] = Integer.valueOf(prayerTimes.get(5).split(":")[0]) + v;
        times_m[4] = Integer.valueOf(prayerTimes.get(5).split(":")[1]);
        times_h[5] = Integer.valueOf(prayerTimes.get(6).split(":")[0]) + v;
        times_m[5] = Integer.valueOf(prayerTimes.get(6).split(":")[1]);
    }

    /**
     * Returns the distance in metres between the two points, computed by Location.distanceTo. The
     * provider strings are only labels and do not affect the result.
     */
    public static float distance(float lat_a, float lng_a, float lat_b, float lng_b) {
        Location loc1 = new Location("point A");
        loc1.setLatitude(lat_a);
        loc1.setLongitude(lng_a);
        Location loc2 = new Location("point B");
        loc2.setLatitude(lat_b);
        loc2.setLongitude(lng_b);
        return loc1.distanceTo(loc2);
    }

    /**
     * Schedules one alarm per ticked prayer at its next time, computed like the home screen with
     * AndroidHelper.set_time_for_day (today, or tomorrow once today's time has passed). Each alarm
     * sends the explicit "awqati.azan" broadcast to MyReceiver with the prayer's name in "time_t";
     * an unticked prayer has its alarm cancelled. The shared times_h/times_m are restored after.
     */
    public static void setAlarm_slalat(Context con) {
        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        // Slot 1 (sunrise) has no adhan.
        String[] names = {"الفجر", "", "الظهر", "العصر", "المغرب", "العشاء"};
        // Indexed by slot like names. Slot 1 is false so it could never be scheduled, and the loop
        // skips it anyway.
        boolean[] checks = {AndroidHelper.check_fajr, false, AndroidHelper.check_zuhr, AndroidHelper.check_asr, AndroidHelper.check_muqrep, AndroidHelper.check_esha};
        // set_time_for_day overwrites AndroidHelper.times_h/times_m for whatever day it is given,
        // so the current values are copied here and written back at the end.
        int[] saved_h = AndroidHelper.times_h.clone();
        int[] saved_m = AndroidHelper.times_m.clone();
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (i == 1) continue;
            Intent intent = new Intent(con, MyReceiver.class);
            intent.setAction("awqati.azan");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("time_t", names[i]);
            // Request code i keeps one PendingIntent per slot. A later call with the same action,
            // target and code finds the same one, so it can be cancelled or replaced, and
            // FLAG_UPDATE_CURRENT refreshes its extra.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(con, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Cancelling an alarm that was never set has no effect, so an unticked prayer can
            // always go through this branch.
            if (!checks[i]) {
                alarmManager.cancel(pendingIntent);
                continue;
            }
            try {
                // A copy of now, so moving day forward leaves the comparison point unchanged.
                Calendar day = (Calendar) now.clone();
                Calendar at = null;
                // Today's time first; once it has passed, the same prayer tomorrow.
                for (int d = 0; d < 2 && (at == null || !at.after(now)); d++) {
                    // The steps add up: pass 0 adds nothing (today), and pass 1 adds one day
                    // (tomorrow). For example, at 14:00 an Asr at 15:20 ends after pass 0, while a
                    // Fajr at 04:37 needs pass 1.
                    day.add(Calendar.DAY_OF_MONTH, d);
                    AndroidHelper.set_time_for_day(day);
                    at = (Calendar) day.clone();
                    at.set(Calendar.HOUR_OF_DAY, 0);
                    // Calendar is lenient by default, so the total minutes roll into hours. For
                    // example, 4*60+37 = 277 gives 04:37, and an unwrapped hour of 24 rolls over
                    // to the next day.
                    at.set(Calendar.MINUTE, AndroidHelper.times_h[i] * 60 + AndroidHelper.times_m[i]);
                    at.set(Calendar.SECOND, 0);
                    at.set(Calendar.MILLISECOND, 0);
                }
                // From Android M on, the exact alarm also fires in Doze idle. RTC_WAKEUP counts
                // wall-clock time and wakes the device.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pendingIntent);
                else
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pendingIntent);
            } catch (Exception ignored) {
            }
        }
        // Runs after every slot, because exceptions inside the loop are caught per slot. This
        // gives other readers of AndroidHelper.times_h/times_m back today's values.
        System.arraycopy(saved_h, 0, AndroidHelper.times_h, 0, 6);
        System.arraycopy(saved_m, 0, AndroidHelper.times_m, 0, 6);
    }

}
