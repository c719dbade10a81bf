/*
 * Shows the current time of a chosen city, in portrait, as an analog clock and a 12-hour text
 * line. onCreate reads the last chosen index from the "awqati" preferences, sizes the views from
 * the AndroidHelper screen dimensions, fills a spinner with city names and selects the saved
 * index. The selection listener saves the index, maps it to a time zone ID in a parallel array and
 * updates the text and the clock. A banner and an interstitial ad load at start, and the
 * interstitial is shown on back if it has loaded. set_style colours the bars and views from Style
 * arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys5;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.gallerel.thing.AnalogClock;

import java.util.Calendar;
import java.util.TimeZone;

public class Clock extends AppCompatActivity {
    /**
     * Assigned in onCreate before the spinner selection and set_style, both of which call into it.
     */
    private AnalogClock Clock1;
    /**
     * Index into both the name and timeZone arrays; defaults to 0, the first entry, when nothing
     * has been saved yet.
     */
    private int time_zone1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.clock);
        SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
        time_zone1 = sharedPreferences.getInt("time_zone1", 0);

        // The loaded ad is kept in the interstitial field, which onKeyDown reads; until loading
        // finishes the field is null and back simply closes the screen.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field once the ad has shown means each loaded ad is shown
                        // at most once.
                        interstitial= null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaves the field null so onKeyDown skips showing.
                interstitial = null;
            }
        });

        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdClosed() {
            }
        });

        {
            // The title box is 60% of the screen width and 5.5% of its height; on 1080x1920 that
            // is 648x105 (integer division drops .6), with a 216 left margin (20%) that centres it
            // and a 38 top margin (2%).
            int width = (AndroidHelper.Width * 6) / 10;
            int height = (AndroidHelper.Height * 55) / 1000;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.setMargins((AndroidHelper.Width * 2) / 10, (AndroidHelper.Height * 2) / 100, 0, 0);
            findViewById(R.id.text_name).setLayoutParams(layoutParams);
        }
        CustomTextView text_time = findViewById(R.id.text_time);
        // Top and bottom padding of Height/75, for example 25 px on a 1920 px tall screen.
        text_time.setPadding(0, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 75);

        {
            CustomTextView text_city = findViewById(R.id.text_city);
            // Same 60% by 5.5% size as the title, but with no margins.
            int width = (AndroidHelper.Width * 6) / 10;
            int height = (AndroidHelper.Height * 55) / 1000;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            text_city.setLayoutParams(layoutParams);
        }
        Clock1 = findViewById(R.id.Clock1);
        {
            // Both sides come from the width, so the clock stays square: 540x540 on a 1080 px wide
            // screen.
            int wight = AndroidHelper.Width / 2;
            int height = AndroidHelper.Width / 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wight, height);
            Clock1.setLayoutParams(layoutParams);
        }


        // Order must match the timeZone array in the listener entry by entry; both hold 28
        // entries, and the chosen position indexes each one.
        final String[] name = new String[]{"دمشق", "مكة المكرمة", "دبي", "بيروت", "القدس", "بغداد", "الكويت",
                "القاهرة", "الخرطوم", "ليبيا", "الجزائر", "تونس", "طهران", "إسطنبول",
                "لندن", "برلين", "باريس", "فيينا", "موسكو", "مدريد", "ستوكهولم",
                "روما", "طوكيو", "سول", "بانكوك", "بكين", "نيويورك", "لوس أنجلوس"};

        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, name) {

            // لجعل النصوص في حالة مركزة لجميع العروض
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return setCentered(view);
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                return setCentered(view);
            }

            // Relies on both spinner layouts containing a TextView with id text1, which the two
            // platform layouts used here provide.
            private View setCentered(View view) {
                TextView txt = view.findViewById(android.R.id.text1);
                txt.setGravity(Gravity.CENTER);
                return view;
            }

        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);
        final CustomTextView text_city = findViewById(R.id.text_city);
        // The city text acts as the visible control; tapping it opens the spinner's dropdown.
        text_city.setOnClickListener(v -> dSpinner1.performClick());

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Any exception, for example a saved index outside the arrays, is swallowed and
                // the views keep their previous content.
                try {
                    time_zone1 = dSpinner1.getSelectedItemPosition();
                    SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
                    SharedPreferences.Editor myEdit = sharedPreferences.edit();
                    myEdit.putInt("time_zone1", time_zone1);
                    // apply writes in the background; the next onCreate reads the value back as
                    // its starting selection.
                    myEdit.apply();

                    String[] timeZone = new String[]{"Asia/Damascus",
                            "Asia/Riyadh", "Asia/Dubai", "Asia/Beirut", "Asia/Gaza", "Asia/Baghdad",
                            "Asia/Kuwait", "Egypt", "Africa/Khartoum", "Libya",
                            "Africa/Algiers", "Africa/Tunis", "Asia/Tehran", "Asia/Istanbul",
                            "Europe/London", "Europe/Berlin", "Europe/Paris", "Europe/Vienna",
                            "Europe/Moscow", "Europe/Madrid", "Europe/Stockholm",
                            "Europe/Rome", "Asia/Tokyo", "Asia/Seoul", "Asia/Bangkok",
                            "Etc/GMT-8", "America/New_York", "America/Los_Angeles"};


                    // The time is read once per selection, so the text and clock show that moment;
                    // nothing in this listener refreshes them.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone[time_zone1]));
                    // HOUR is the 12-hour field (0 to 11); the text shows 0 as 12. AM_PM is read
                    // separately to tell noon and midnight apart.
                    int hour = calendar.get(Calendar.HOUR);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    int am_pm = calendar.get(Calendar.AM_PM);
                    // For 3:07 PM this builds "3 : 7  1", and the replace below turns it into "3 :
                    // 7  pm". Minutes are not zero-padded. The two spaces before the flag keep the
                    // replace from matching digits in the hour or minute, which are separated only
                    // by " : ".
                    String s_time = "" + (hour == 0 ? 12 : hour) + " : " + minute + "  " + am_pm;
                    s_time = s_time.replace("  0", "  am");
                    s_time = s_time.replace("  1", "  pm");

                    CustomTextView text_city = findViewById(R.id.text_city);
                    text_city.setText(name[dSpinner1.getSelectedItemPosition()]);

                    CustomTextView text_time = findViewById(R.id.text_time);
                    text_time.setText(s_time);

                    // Passes the 12-hour value (0 to 11) with minutes and seconds.
                    Clock1.setTime(hour, minute, second);
                } catch (Exception ignored) {
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Runs after the listener is attached, so the restored selection reaches the listener and
        // draws the first time.
        dSpinner1.setSelection(time_zone1);
        // Called after Clock1 is assigned, because it sets the clock's colours.
        set_style();
    }

    private InterstitialAd interstitial;
    /**
     * Back shows a loaded interstitial and then finishes whether or not an ad was shown; false is
     * returned for every key, including back.
     */
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(this);
            }
            finish();
        }
        return false;
    }
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection; the JVM may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * Every Style array is indexed by AndroidHelper.X, so X must be in range for all of them.
     * Color.parseColor throws IllegalArgumentException for any string it cannot parse.
     */
    void set_style()
    {
        Window window = getWindow();
        // change the bar colors
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.text_city).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_city)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.text_time)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // The clock takes the progress colour and the same text colour used for the city and time.
        Clock1.setColor(Style.activitys_progress[AndroidHelper.X],Style.activitys_text_Spinner[AndroidHelper.X]);
    }
}
