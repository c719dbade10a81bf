/*
 * Counts a 280-day span from a start date kept in SharedPreferences and fills ten result rows and
 * a read-only progress bar with the figures derived from it. The date is read back in onCreate; if
 * one was stored, the rows are filled there, otherwise they stay hidden. Tapping tt1 opens
 * DatePickerDialog1964, whose confirm button stores the picked date and runs the same computation
 * again. Both paths share cale_alyom (now) and cale_red (start date), and measure day counts with
 * daysBetween. An interstitial ad loaded at start is shown once on the back key before the screen
 * closes.
 */
package com.gallerel.activitys.activitys3.Pregnant;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.SeekBar;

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
import com.gallerel.custom.CustomTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

/**
 * Portrait-only screen; the computation is written out twice, in onCreate for a stored date and in
 * the dialog button for a newly picked one, so a change to one copy needs the same change in the
 * other.
 */
public class PregnantCalculator extends AppCompatActivity {

    /**
     * Display-only bar: disabled in onCreate with a maximum of 280, and its progress is set to the
     * elapsed day count.
     */
    SeekBar SeekBar1;
    /**
     * cale_alyom holds the moment the screen was created and is never changed; cale_red starts
     * from the same instant and only has its date fields overwritten, so both keep nearly the same
     * time of day.
     */
    private Calendar cale_alyom, cale_red;
    /**
     * Value cells of the result rows; tr1 to tr9 receive text, tr10 is only colored in set_style.
     */
    private CustomTextView tr1, tr2, tr3, tr4, tr5, tr6, tr7, tr8, tr9, tr10;
    /**
     * Row containers, hidden until a start date is known, then all shown together.
     */
    LinearLayout lin1, lin2, lin3, lin4, lin5, lin6, lin7, lin8, lin9, lin10;
    /**
     * Holds a loaded interstitial until it is shown or fails to load; null means nothing to show.
     */
    private InterstitialAd interstitial;

    /**
     * Returns day2 minus day1 in whole days, rounded to the nearest day, so it is negative when day2
     * is earlier. Both calendars come from Calendar.getInstance(), so they carry nearly the same
     * time of day: the milliseconds between the two calls, or a daylight-saving hour, must not cost
     * a day.
     */
    public static long daysBetween(Calendar day1, Calendar day2) {
        // Example: day1 at 10:00:00.000 on the 1st and day2 at 10:00:00.005 on the 11th give
        // 864000005 / 86400000 ≈ 10.00000006, rounded to 10; a 239-hour gap across a clock change
        // gives 9.958, also 10.
        long time1 = day2.getTimeInMillis();
        long time2 = day1.getTimeInMillis();
        return Math.round((time1 - time2) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Builds the screen, sizes the views from AndroidHelper.Width and Height, applies the theme,
     * and, if a start date was saved earlier, fills the rows exactly as the dialog button does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.pregnant);
        // Both calendars must exist before the dialog or the stored-date branch runs, since both
        // read them.
        cale_alyom = Calendar.getInstance();
        cale_red = Calendar.getInstance();

        // Loading is asynchronous; the field stays null until onAdLoaded runs, so a back press
        // before that closes the screen without an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitial = ad;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown, so the same ad object cannot be shown a
                                // second time.
                                interstitial = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves nothing to show; onKeyDown checks for null before
                        // showing.
                        interstitial = null;
                    }
                });


        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Progress is counted in days; values above the 280 maximum are clamped by the bar itself.
        SeekBar1 = findViewById(R.id.seekBar1);
        SeekBar1.setEnabled(false);
        SeekBar1.setProgress(0);
        SeekBar1.setMax(280);
        tr1 = findViewById(R.id.tr1);
        tr2 = findViewById(R.id.tr2);
        tr3 = findViewById(R.id.tr3);
        tr4 = findViewById(R.id.tr4);
        tr5 = findViewById(R.id.tr5);
        tr6 = findViewById(R.id.tr6);
        tr7 = findViewById(R.id.tr7);
        tr8 = findViewById(R.id.tr8);
        tr9 = findViewById(R.id.tr9);
        tr10 = findViewById(R.id.tr10);
        lin1 = findViewById(R.id.lin1);
        lin2 = findViewById(R.id.lin2);
        lin3 = findViewById(R.id.lin3);
        lin4 = findViewById(R.id.lin4);
        lin5 = findViewById(R.id.lin5);
        lin6 = findViewById(R.id.lin6);
        lin7 = findViewById(R.id.lin7);
        lin8 = findViewById(R.id.lin8);
        lin9 = findViewById(R.id.lin9);
        lin10 = findViewById(R.id.lin10);

        // Title box 60% of the screen width and 5.5% of its height; the 20% left margin centers it
        // (20 + 60 + 20).
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp1.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 100);

        findViewById(R.id.text_name).setLayoutParams(lp1);

        // Weight 1 lets the list take the remaining height, with 5% side margins.
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        lp3.setMargins(AndroidHelper.Width * 5 / 100, 0, AndroidHelper.Width * 5 / 100, 0);

        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        // One params object serves both buttons: 40% wide, 30% left margin, so each is centered.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 50 / 1000);
        lp4.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height / 100, 0, AndroidHelper.Height / 100);

        findViewById(R.id.tt1).setLayoutParams(lp4);
        findViewById(R.id.tt2).setLayoutParams(lp4);

        // The themed wrapper gives the picker a Holo light dialog look without an action bar.
        findViewById(R.id.tt1).setOnClickListener(view -> {
            ContextThemeWrapper cw = new ContextThemeWrapper(PregnantCalculator.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            DatePickerDialog1964 dd = new DatePickerDialog1964(cw);
            dd.show();
        });

        findViewById(R.id.tt2).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Weeks1.class)));

        // Rows start hidden; they are shown only when a start date is available.
        lin1.setVisibility(View.GONE);
        lin2.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        lin4.setVisibility(View.GONE);
        lin5.setVisibility(View.GONE);
        lin6.setVisibility(View.GONE);
        lin7.setVisibility(View.GONE);
        lin8.setVisibility(View.GONE);
        lin9.setVisibility(View.GONE);
        lin10.setVisibility(View.GONE);

        // Must run after every lin and tr field and SeekBar1 are looked up, since it styles them
        // directly.
        set_style();

        // The month is kept zero-based, as DatePicker reports it; a year of 0 (the default) means
        // no date was saved.
        final SharedPreferences prf = this.getSharedPreferences("awqati", Context.MODE_PRIVATE);
        int jk = prf.getInt("pregnant_yrar", 0);
        int jk1 = prf.getInt("pregnant_month", 0);
        int jk2 = prf.getInt("pregnant_day", 0);
        if (jk > 0) {

            cale_red.set(Calendar.YEAR, jk);
            cale_red.set(Calendar.MONTH, jk1);
            cale_red.set(Calendar.DATE, jk2);

            // Working copy starting at the start date; it is advanced day by day to the two
            // derived dates, leaving cale_red untouched for the elapsed count.
            Calendar cale1;
            cale1 = Calendar.getInstance();
            cale1.set(Calendar.YEAR, cale_red.get(Calendar.YEAR));
            cale1.set(Calendar.MONTH, cale_red.get(Calendar.MONTH));
            cale1.set(Calendar.DAY_OF_MONTH, cale_red.get(Calendar.DAY_OF_MONTH));

            // Month shown one-based, e.g. stored month 0 prints as 1.
            String tr11 = jk + " / " + (jk1 + 1) + " / " + jk2;

            // Each step sets the day one past the current day; the lenient Calendar carries
            // overflow into the next month, e.g. day 32 of January becomes 1 February. After 14
            // steps, 1 January becomes 15 January.
            for (int i = 0; i < 14; i++)
                cale1.set(Calendar.DAY_OF_MONTH, cale1.get(Calendar.DAY_OF_MONTH) + 1);


            String tr22 = cale1.get(Calendar.YEAR) + " / " + (cale1.get(Calendar.MONTH) + 1) + " / " + cale1.get(Calendar.DAY_OF_MONTH);

            // Continues from step 14 to 280 in total, so 1 January of a non-leap year ends on 8
            // October.
            for (int i = 14; i < 280; i++)
                cale1.set(Calendar.DAY_OF_MONTH, cale1.get(Calendar.DAY_OF_MONTH) + 1);

            // Weekday names indexed by Calendar.DAY_OF_WEEK, where Sunday is 1; slot 0 is never
            // used.
            String[] gtuy = new String[]{"", "الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

            // Built at noon so that shifting by whole days and converting calendars stays well
            // inside the same date.
            DateTime d = new DateTime(cale1.get(Calendar.YEAR), cale1.get(Calendar.MONTH) + 1, cale1.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
            // Shifts by AndroidHelper.tzbet_num days, then re-expresses the same instant in the
            // Islamic chronology, so the end date is also shown as a hijri year, month and day.
            d = d.plusDays(AndroidHelper.tzbet_num).withChronology(IslamicChronology.getInstance());
            int day = d.getDayOfMonth();
            int month = d.getMonthOfYear();
            int year = d.getYear();

            String tr33 = "يوم " + gtuy[cale1.get(Calendar.DAY_OF_WEEK)] + "\n" + cale1.get(Calendar.YEAR) + " / " + (cale1.get(Calendar.MONTH) + 1) + " / " + cale1.get(Calendar.DAY_OF_MONTH) + "\n" + year + " / " + month + " / " + day;


            // Days from the start date to now, e.g. a start date 100 days ago gives 100.
            long ff = daysBetween(cale_red, cale_alyom);

            // Rows stay hidden when the stored date lies 290 or more days back.
            if (ff < 290) {

                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.VISIBLE);
                lin4.setVisibility(View.VISIBLE);
                lin5.setVisibility(View.VISIBLE);
                lin6.setVisibility(View.VISIBLE);
                lin7.setVisibility(View.VISIBLE);
                lin8.setVisibility(View.VISIBLE);
                lin9.setVisibility(View.VISIBLE);
                lin10.setVisibility(View.VISIBLE);

                String tr44 = "";

                // Splits the span into three labels: above 186 days the third, above 93 the
                // second, otherwise the first; 100 days gets the second.
                if (ff > 186)
                    tr44 = "الثلث الثالث";
                else if (ff > 93)
                    tr44 = "الثلث الثاني";
                else
                    tr44 = "الثلث الأول";

                // Elapsed time as weeks and leftover days: 100 gives 14 weeks and 2 days.
                String tr55 = ff / 7 + " اسبوع و " + (ff % 7) + " يوم";

                // Days from now to the end date; e.g. 180 when 100 of 280 days have passed.
                long daysLeft = daysBetween(cale_alyom, cale1);

                // Uses 30-day months: 180 gives 6 months and 0 days, and 25 weeks and 5 days on
                // the next line.
                String tr66 = daysLeft / 30 + " شهر و " + (daysLeft % 30) + " يوم ";
                String tr77 = daysLeft / 7 + " اسبوع  و " + (daysLeft % 7) + " يوم ";
                String tr88 = daysLeft + " يوم ";

                tr1.setText(tr11);
                tr2.setText(tr22);
                tr3.setText(tr33);
                tr4.setText(tr44);
                tr5.setText("" + ff);
                tr6.setText(tr55);
                tr7.setText(tr66);
                tr8.setText(tr77);
                tr9.setText(tr88);

                // The bar shows elapsed days out of 280, e.g. 100 fills a little over a third.
                SeekBar1.setProgress((int) ff);

            }
        }
    }

    /**
     * On back, shows the interstitial if one is ready, then finishes the activity; other keys do
     * nothing here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null)
                interstitial.show(PregnantCalculator.this);
            finish();
        }
        return false;

    }

    /**
     * Requests a garbage collection after teardown; the runtime may ignore it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Colors and backgrounds come from Style arrays indexed by AndroidHelper.X; every color string
     * passes through Color.parseColor, which throws IllegalArgumentException if it cannot parse
     * it.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_c1)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_c2)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tt1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.tt1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.tt2)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.tt2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.vview).setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        // Rows alternate between two list colors, starting with itme2 on lin1.
        lin1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        lin2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        lin3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        lin4.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        lin5.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        lin6.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        lin7.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        lin8.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        lin9.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        lin10.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        tr1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr7.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr8.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr9.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tr10.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn1)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn2)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn3)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn4)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn5)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn6)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn7)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn8)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn9)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.tn10)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        // Picks the themed drawable for the bar's track and fill.
        SeekBar1.setProgressDrawable(getApplicationContext().getDrawable(Style.progress_seek[AndroidHelper.X]));
    }

    /**
     * Inner class so that its button can write straight to the activity's calendars, rows and bar.
     */
    class DatePickerDialog1964 extends DatePickerDialog {

        DatePickerDialog1964(Context context) {

            // No listener is passed; the picked date is read from the DatePicker in the custom
            // confirm button. The picker opens on today's date.
            super(context, (DatePickerDialog.OnDateSetListener) null, cale_alyom.get(Calendar.YEAR), cale_alyom.get(Calendar.MONTH), cale_alyom.get(Calendar.DAY_OF_MONTH));
            final DatePicker datePicker = this.getDatePicker();
            // The earliest selectable date is the same day one year ago and the latest is today,
            // both at local midnight via the year-minus-1900 Date constructor.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 1);
            datePicker.setMinDate(new Date(c.get(Calendar.YEAR) - 1900, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).getTime());
            datePicker.setMaxDate(new Date(cale_alyom.get(Calendar.YEAR) - 1900, cale_alyom.get(Calendar.MONTH), cale_alyom.get(Calendar.DAY_OF_MONTH)).getTime());

            // Replaces the positive button; it shows all rows, saves the date, and then repeats
            // the onCreate computation for the picked date.
            setButton("ادخل التاريخ", (dialog, which) -> {

                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.VISIBLE);
                lin4.setVisibility(View.VISIBLE);
                lin5.setVisibility(View.VISIBLE);
                lin6.setVisibility(View.VISIBLE);
                lin7.setVisibility(View.VISIBLE);
                lin8.setVisibility(View.VISIBLE);
                lin9.setVisibility(View.VISIBLE);
                lin10.setVisibility(View.VISIBLE);

                int monthindex = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                int year = datePicker.getYear();

                // apply() writes in the background, so the date is reloaded on the next onCreate
                // even though this handler does not wait for the write.
                final SharedPreferences prf = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor erf = prf.edit();
                erf.putInt("pregnant_yrar", year);
                erf.putInt("pregnant_month", monthindex);
                erf.putInt("pregnant_day", dayOfMonth);
                erf.apply();
                // Overwrites only the date fields; the time of day from creation remains, so
                // daysBetween against cale_alyom stays a whole number of days.
                cale_red.set(Calendar.YEAR, year);
                cale_red.set(Calendar.MONTH, monthindex);
                cale_red.set(Calendar.DATE, dayOfMonth);

                // Same two-stage walk as in onCreate: the date 14 days on, then the end date 280
                // days on.
                Calendar cale1 = Calendar.getInstance();
                cale1.set(Calendar.YEAR, cale_red.get(Calendar.YEAR));
                cale1.set(Calendar.MONTH, cale_red.get(Calendar.MONTH));
                cale1.set(Calendar.DAY_OF_MONTH, cale_red.get(Calendar.DAY_OF_MONTH));

                String tr11 = year + " / " + (monthindex + 1) + " / " + dayOfMonth;

                for (int i = 0; i < 14; i++)
                    cale1.set(Calendar.DAY_OF_MONTH, cale1.get(Calendar.DAY_OF_MONTH) + 1);


                String tr22 = cale1.get(Calendar.YEAR) + " / " + (cale1.get(Calendar.MONTH) + 1) + " / " + cale1.get(Calendar.DAY_OF_MONTH);

                for (int i = 14; i < 280; i++)
                    cale1.set(Calendar.DAY_OF_MONTH, cale1.get(Calendar.DAY_OF_MONTH) + 1);

                String[] gtuy = new String[]{"", "الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

                DateTime d = new DateTime(cale1.get(Calendar.YEAR), cale1.get(Calendar.MONTH) + 1, cale1.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
                d = d.plusDays(AndroidHelper.tzbet_num).withChronology(IslamicChronology.getInstance());
                int day = d.getDayOfMonth();
                int month = d.getMonthOfYear();
                int year1 = d.getYear();

                String tr33 = "يوم " + gtuy[cale1.get(Calendar.DAY_OF_WEEK)] + "\n" + cale1.get(Calendar.YEAR) + " / " + (cale1.get(Calendar.MONTH) + 1) + " / " + cale1.get(Calendar.DAY_OF_MONTH) + "\n" + year1 + " / " + month + " / " + day;

                // Elapsed days from the picked date to now; with the picker's range this runs from
                // 0 to about 365, and unlike onCreate no 290-day check hides the rows.
                long ff = daysBetween(cale_red, cale_alyom);
                String tr44 = "";

                if (ff > 186)
                    tr44 = "الثلث الثالث";
                else if (ff > 93)
                    tr44 = "الثلث الثاني";
                else
                    tr44 = "الثلث الأول";

                String tr55 = ff / 7 + " اسبوع و " + (ff % 7) + " يوم";

                long daysLeft = daysBetween(cale_alyom, cale1);

                // Same splits as in onCreate: 30-day months, weeks, and plain days left.
                String tr66 = daysLeft / 30 + " شهر و " + (daysLeft % 30) + " يوم ";
                String tr77 = daysLeft / 7 + " اسبوع  و " + (daysLeft % 7) + " يوم ";
                String tr88 = daysLeft + " يوم ";

                tr1.setText(tr11);
                tr2.setText(tr22);
                tr3.setText(tr33);
                tr4.setText(tr44);
                tr5.setText("" + ff);
                tr6.setText(tr55);
                tr7.setText(tr66);
                tr8.setText(tr77);
                tr9.setText(tr88);

                // Progress above the bar's 280 maximum is clamped.
                SeekBar1.setProgress((int) ff);


            });

            // The cancel button only closes the dialog; the stored date and the rows stay as they
            // were.
            setButton2("إلغاء", (dialog, which) -> {

            });

        }

    }
}
