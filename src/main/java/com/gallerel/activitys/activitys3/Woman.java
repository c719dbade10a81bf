/*
 * Draws a month calendar coloured by a fixed-length cycle that starts on a stored date. onCreate
 * loads the start date from preferences into cale_red, wires the month arrows and the date picker,
 * and calls set_month. set_month fills the two static lists that Month_Female_Adapter reads: a
 * header row, blanks before the first weekday, one cell per day, then blanks up to a multiple of
 * seven. day_code gives each day its code by counting whole days from the start modulo CYCLE.
 * Confirming a date in the picker saves it, returns the view to the current month and redraws.
 */
package com.gallerel.activitys.activitys3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters3.Month_Female_Adapter;
import com.gallerel.custom.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Period calculator. From the first day of the last period (kept in "awqati" under woman_year,
 * woman_month (0-based) and woman_day) it colours a month calendar by a 28-day cycle: "1" period
 * days (cycle days 1 to 5), "3" the ovulation day (cycle day 15), "2" the other fertile days
 * (cycle days 10 to 16), "0" the rest. Month_Female_Adapter draws days and days_color: a header
 * row of weekday names, then rows of 7 from Sunday; today's number carries "day".
 */
public class Woman extends AppCompatActivity {

    /**
     * days and days_color are parallel: entry i of each describes the same grid cell, so every add
     * goes to both lists.
     */
    public static ArrayList<String> days = new ArrayList<>();
    public static ArrayList<String> days_color = new ArrayList<>();

    /**
     * day_code's fertile offsets are written relative to CYCLE.
     */
    static final int CYCLE = 28;
    static final int PERIOD = 5;

    private InterstitialAd interstitial;
    /**
     * cale_alyom is today, fixed when the screen is created; cale_month is the month on screen,
     * moved by the arrows; cale_red is the cycle start.
     */
    private Calendar cale_alyom, cale_month, cale_red;
    /**
     * Without a stored date, every day gets code 0.
     */
    private boolean has_date;
    GridView grid_month;
    CustomTextView text_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.woman);
        cale_alyom = Calendar.getInstance();
        cale_month = Calendar.getInstance();
        cale_red = Calendar.getInstance();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitial = ad;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitial = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Sizes are fractions of the screen: 60% wide with a 20% left margin, so the box sits
        // centred.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp1.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 100);
        findViewById(R.id.text_name).setLayoutParams(lp1);

        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 50 / 1000);
        lp4.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 100, 0, AndroidHelper.Height / 100);
        findViewById(R.id.tt1).setLayoutParams(lp4);
        findViewById(R.id.tt1).setOnClickListener(view -> {
            // The dialog is themed through this wrapper context.
            ContextThemeWrapper cw = new ContextThemeWrapper(Woman.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            new DatePickerDialog1964(cw).show();
        });

        text_count = findViewById(R.id.text_count);
        grid_month = findViewById(R.id.grid_month);

        // left shows the next month and right the previous one, as in the readers.
        findViewById(R.id.left).setOnClickListener(view -> {
            // Calendar.add rolls the year, so December plus one month gives January of the next
            // year.
            cale_month.add(Calendar.MONTH, 1);
            set_month();
        });
        findViewById(R.id.right).setOnClickListener(view -> {
            cale_month.add(Calendar.MONTH, -1);
            set_month();
        });

        final SharedPreferences prf = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // A stored year of 0, the default, means no date yet. woman_month is 0-based like
        // Calendar.MONTH, so it is passed straight in.
        int jk = prf.getInt("woman_year", 0);
        if (jk > 0) {
            // Only the date fields are set and the time of day stays as it was, which day_code
            // ignores because midnight rebuilds from the date alone.
            cale_red.set(jk, prf.getInt("woman_month", 0), prf.getInt("woman_day", 1));
            has_date = true;
        }
        set_style();
        set_month();
    }

    /** Fills days and days_color for the month of cale_month and shows them. */
    void set_month() {
        String[] months = {"يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};
        // The month name is picked by the 0-based Calendar.MONTH index.
        text_count.setText(AndroidHelper.conv(months[cale_month.get(Calendar.MONTH)] + " " + cale_month.get(Calendar.YEAR)));
        days.clear();
        days_color.clear();
        String[] week = {"أحد", "اثنين", "ثلاثاء", "أربعاء", "خميس", "جمعة", "سبت"};
        // The first seven cells are the weekday header, with code 0.
        for (String w : week) {
            days.add(w);
            days_color.add("0");
        }
        Calendar c = (Calendar) cale_month.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month that starts on a
        // Wednesday (4) gets three blank cells.
        for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            days.add("");
            days_color.add("0");
        }
        // The month length, for example 29 for a leap-year February.
        int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= n; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            // Today is matched by year and day of year, so the time of day does not matter.
            boolean today = c.get(Calendar.YEAR) == cale_alyom.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == cale_alyom.get(Calendar.DAY_OF_YEAR);
            days.add(AndroidHelper.conv("" + d) + (today ? "day" : ""));
            days_color.add(has_date ? day_code(cale_red, c) : "0");
        }
        // Fills the last row: 7 header cells, 3 blanks and 31 days make 41, padded to 42.
        while (days.size() % 7 != 0) {
            days.add("");
            days_color.add("0");
        }
        grid_month.setAdapter(new Month_Female_Adapter(cale_month.get(Calendar.MONTH), AndroidHelper.Width / 10, this));
    }

    /** The colour code of day, for a cycle that starts on start; days before start get "0". */
    static String day_code(Calendar start, Calendar day) {
        // Both dates are taken at 12:00 and the difference is rounded, so a 23- or 25-hour
        // daylight-saving day still counts as one. For example, a day 43 days after the start
        // gives k 43.
        long k = Math.round((midnight(day) - midnight(start)) / 86400000.0);
        if (k < 0)
            return "0";
        // k is now 0..27 and the cycle day is k+1; 43 becomes 15.
        k = k % CYCLE;
        if (k < PERIOD)
            return "1";
        // This test comes before the fertile range because 14 also lies in 9..15; k 14 is cycle
        // day 15.
        if (k == CYCLE - 14)
            return "3";
        // k 9..15 are cycle days 10 to 16, except k 14, which is handled above. The example k 15
        // gives "2".
        if (k >= CYCLE - 19 && k <= CYCLE - 13)
            return "2";
        return "0";
    }

    private static long midnight(Calendar c) {
        Calendar m = Calendar.getInstance();
        // clear resets every field, milliseconds included, so two calls for the same date return
        // equal values.
        m.clear();
        m.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        return m.getTimeInMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null)
                interstitial.show(Woman.this);
            finish();
        }
        return false;
    }

    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tt1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.tt1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        text_count.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((ImageView) findViewById(R.id.left)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.right)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }

    /** Date of the last period: from one year ago to today; confirming keeps it and redraws. */
    class DatePickerDialog1964 extends DatePickerDialog {

        DatePickerDialog1964(Context context) {
            // With a null listener, the positive button set below does the saving. The picker
            // opens on today.
            super(context, (DatePickerDialog.OnDateSetListener) null, cale_alyom.get(Calendar.YEAR), cale_alyom.get(Calendar.MONTH), cale_alyom.get(Calendar.DAY_OF_MONTH));
            final DatePicker datePicker = this.getDatePicker();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, -1);
            // The lower bound is one year before now; the Date constructor takes the year minus
            // 1900 and a 0-based month.
            datePicker.setMinDate(new Date(c.get(Calendar.YEAR) - 1900, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).getTime());
            // The upper bound is now, so a future start cannot be chosen.
            datePicker.setMaxDate(cale_alyom.getTimeInMillis());
            setButton("ادخل التاريخ", (dialog, which) -> {
                SharedPreferences.Editor erf = getSharedPreferences("awqati", Context.MODE_PRIVATE).edit();
                erf.putInt("woman_year", datePicker.getYear());
                erf.putInt("woman_month", datePicker.getMonth());
                erf.putInt("woman_day", datePicker.getDayOfMonth());
                erf.apply();
                // cale_red changes in place; setting has_date lets set_month start colouring.
                cale_red.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                has_date = true;
                // After a new date, the view returns to the current month.
                cale_month = Calendar.getInstance();
                set_month();
            });
            setButton2("إلغاء", (dialog, which) -> {
            });
        }
    }
}
