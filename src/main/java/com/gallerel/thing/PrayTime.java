package com.gallerel.thing;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Prayer times from the sun's position for a date and place. Methods: 0 Jafari, 1 Karachi,
 * 2 ISNA, 3 MWL, 4 Makkah, 5 Egypt, 6 Tehran. Asr: 0 Shafii (shadow = length + noon shadow),
 * 1 Hanafi (twice the length). High latitudes: 0 none, 1 middle of the night, 2 one seventh of
 * the night, 3 angle based. getPrayerTimes gives Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and
 * Isha, as "HH:mm" (format 0), "h:mm" (format 1, 12 hours) or "h:mm am/pm" (format 2).
 */
public class PrayTime {

    // {fajr angle, maghrib is minutes (1) or angle (0), maghrib value, isha is minutes (1) or angle (0), isha value}
    private static final double[][] METHODS = {
            {16, 0, 4, 0, 14},
            {18, 1, 0, 0, 18},
            {15, 1, 0, 0, 15},
            {18, 1, 0, 0, 17},
            {18.5, 1, 0, 1, 90},
            {19.5, 1, 0, 0, 17.5},
            {17.7, 0, 4.5, 0, 14},
    };

    private int timeFormat = 0;
    private int calcMethod = 0;
    private int asrJuristic = 0;
    private int adjustHighLats = 1;
    private double lat;
    private double lng;
    private double timeZone;
    private double julianDate;

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double tZone) {
        lat = latitude;
        lng = longitude;
        timeZone = tZone;
        // Shifts the Julian day to local noon by longitude, e.g. 36°E subtracts 0.1 day.
        julianDate = julian(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)) - longitude / 360.0;
        double[] m = METHODS[calcMethod];

        // Two passes: the first from rough day-fraction guesses, the second from its own results.
        double[] t = {5, 6, 12, 13, 18, 18, 18};
        for (int pass = 0; pass < 2; pass++) {
            double[] f = new double[7];
            for (int i = 0; i < 7; i++) f[i] = t[i] / 24.0;
            t = new double[]{
                    sunAngleTime(m[0], f[0], true),
                    sunAngleTime(0.833, f[1], true),
                    midDay(f[2]),
                    asrTime(1 + asrJuristic, f[3]),
                    sunAngleTime(0.833, f[4], false),
                    sunAngleTime(m[2], f[5], false),
                    sunAngleTime(m[4], f[6], false),
            };
        }
        // Turns solar time into clock time, e.g. zone +3 at 36°E adds 3 - 2.4 = 0.6 h.
        for (int i = 0; i < 7; i++) t[i] += timeZone - lng / 15.0;
        // Maghrib as minutes after sunset. The value is 0 for most methods, which puts Maghrib at
        // sunset.
        if (m[1] == 1) t[5] = t[4] + m[2] / 60.0;
        // Isha as minutes after Maghrib, e.g. 90 for method 4. This must run after the Maghrib
        // line above.
        if (m[3] == 1) t[6] = t[5] + m[4] / 60.0;
        if (adjustHighLats != 0) adjustHighLatTimes(t, m);

        ArrayList<String> result = new ArrayList<>();
        for (double time : t) result.add(format(time));
        return result;
    }

    private void adjustHighLatTimes(double[] t, double[] m) {
        // Night runs from sunset to sunrise, e.g. sunset 19 and sunrise 5 give fix(-14, 24) = 10
        // h.
        double night = fix(t[1] - t[4], 24);
        double fajrDiff = nightPortion(m[0]) * night;
        // A NaN Fajr (the sun never reaches the angle), or one too early, is set to sunrise minus
        // its share of the night. For example, method 3 with an 18° angle and a 10 h night gives
        // 18/60 * 10 = 3 h.
        if (Double.isNaN(t[0]) || fix(t[1] - t[0], 24) > fajrDiff) t[0] = t[1] - fajrDiff;
        // An Isha given in minutes has no angle, so 18° is used for its share.
        double ishaAngle = m[3] == 0 ? m[4] : 18;
        double ishaDiff = nightPortion(ishaAngle) * night;
        if (Double.isNaN(t[6]) || fix(t[6] - t[4], 24) > ishaDiff) t[6] = t[4] + ishaDiff;
        if (m[1] == 0) {
            double maghribDiff = nightPortion(m[2]) * night;
            if (Double.isNaN(t[5]) || fix(t[5] - t[4], 24) > maghribDiff) t[5] = t[4] + maghribDiff;
        }
    }

    private double nightPortion(double angle) {
        // Method 3: the share grows with the angle, e.g. 18° gives 0.3 of the night.
        if (adjustHighLats == 3) return angle / 60.0;
        if (adjustHighLats == 2) return 1 / 7.0;
        return 1 / 2.0;
    }

    // Solar declination (degrees) and equation of time (hours) for a day fraction.
    private double[] sunPosition(double dayFraction) {
        // Days since the J2000.0 epoch (Julian day 2451545.0).
        double d = julianDate + dayFraction - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = fix(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15.0, 24);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        // Equation of time in hours: mean solar longitude as hours minus right ascension.
        double eqt = q / 15.0 - ra;
        return new double[]{decl, eqt};
    }

    private double midDay(double dayFraction) {
        return fix(12 - sunPosition(dayFraction)[1], 24);
    }

    // Time at which the sun is the given angle below the horizon, before or after noon.
    private double sunAngleTime(double angle, double dayFraction, boolean beforeNoon) {
        double decl = sunPosition(dayFraction)[0];
        double noon = midDay(dayFraction);
        // acos yields NaN when its argument leaves -1..1, i.e. the sun never reaches that angle on
        // that day at that latitude.
        double v = Math.toDegrees(Math.acos((-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat)))) / 15.0;
        return noon + (beforeNoon ? -v : v);
    }

    private double asrTime(int factor, double dayFraction) {
        double decl = sunPosition(dayFraction)[0];
        // The shadow factor is 1 (Shafii) or 2 (Hanafi). The altitude is negated because
        // sunAngleTime measures angles below the horizon.
        double angle = -Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        return sunAngleTime(angle, dayFraction, false);
    }

    private String format(double time) {
        // The placeholder shown when the sun never reaches the angle and no high-latitude rule
        // filled the time.
        if (Double.isNaN(time)) return "-----";
        // Adding half a minute rounds to the nearest minute, and fix wraps 24:00 to 00:00, e.g.
        // 12.9999 becomes 13:00.
        time = fix(time + 0.5 / 60, 24);
        int hours = (int) Math.floor(time);
        int minutes = (int) Math.floor((time - hours) * 60);
        if (timeFormat == 0) return String.format(Locale.US, "%02d:%02d", hours, minutes);
        String suffix = timeFormat == 2 ? (hours >= 12 ? " pm" : " am") : "";
        // (hours + 11) % 12 + 1 maps 0 to 12, 12 to 12 and 13 to 1.
        return String.format(Locale.US, "%d:%02d%s", (hours + 11) % 12 + 1, minutes, suffix);
    }

    private static double julian(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year; b is the Gregorian
        // calendar correction.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /**
     * Wraps into 0..mode, e.g. fix(-30, 360) = 330.
     */
    private static double fix(double a, double mode) {
        a = a - mode * Math.floor(a / mode);
        return a < 0 ? a + mode : a;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}
