/*
 * Shows the text of one title from the category chosen in Teb2, with a title picker, previous and
 * next arrows, font-size buttons, a position counter, sharing and a banner ad. It depends on Teb2
 * having filled Teb2.names and Teb2.num, and on Teb3.num being set before launch. Every change of
 * title goes through dSpinner1.setSelection. Its callback updates num, the label and the counter,
 * and loads asset teb/<Teb2.num+1>/<num+1> into t1_cook. The font size is kept in the awqati
 * preferences, so it survives restarts.
 */
package com.gallerel.activitys.activitys3.teb;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Teb3 extends AppCompatActivity {
    /**
     * Body text view, filled from the current title's asset; share reads its text back.
     */
    private TextView t1_cook;
    /**
     * Zero-based index of the shown title within Teb2.names. Teb2 sets it before launch, and the
     * spinner and arrows change it; because it is static it survives between instances.
     */
    public static int num = 0;
    /**
     * Font size in thousandths of the screen width, stored under quran_font_size; the buttons move
     * it in steps of 5 and keep it between 40 and 150.
     */
    int font_size1;
    /**
     * Scrolled back to the top on each change of title.
     */
    ScrollView Scroll_text;
    /**
     * Arrow and font-size buttons, kept as fields because set_style tints them after onCreate has
     * assigned them.
     */
    ImageView right, left, plus, minus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.teb3);

        // The banner is made visible only when an ad loads.
        AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {

            }
        });

        // The default of 55 applies when nothing has been saved yet; the plus and minus buttons
        // write the same file and key.
        SharedPreferences shared1 = getSharedPreferences("awqati", 0);
        font_size1 = shared1.getInt("quran_font_size", 55);

        // The title is 50% wide with a 25% left margin, which centres it.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 50 / 100, AndroidHelper.Height * 55 / 1000);
        param.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(param);


        final CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        param2.setMargins(AndroidHelper.Width * 10 / 100, AndroidHelper.Height / 75, 0, 0);
        text_name2.setLayoutParams(param2);


        // The text area is 90% wide with a 5% left margin, and its weight of 1 fills the remaining
        // height.
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 90 / 100, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        param4.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(param4);

        // Converts the stored size to pixels with integer division; for example, width 1080 and
        // size 55 give 1080 * 55 / 1000 = 59 px.
        int font_size2 = (AndroidHelper.Width * font_size1) / 1000;

        t1_cook = (TextView) findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size2);

        CustomTextView text_count = (CustomTextView) findViewById(R.id.text_count);
        // The counter is 35% of the width and is centred by the CENTER_HORIZONTAL rule rather than
        // by margins.
        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        param3.setMargins(0, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        param3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(param3);


        right = (ImageView) findViewById(R.id.right);
        // The two arrows are each 11% wide and sit at left margins of 14% and 75% of the width.
        RelativeLayout.LayoutParams param_right = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        param_right.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        right.setLayoutParams(param_right);


        left = (ImageView) findViewById(R.id.left);
        RelativeLayout.LayoutParams param_left = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        param_left.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        left.setLayoutParams(param_left);

        plus = (ImageView) findViewById(R.id.plus);
        RelativeLayout.LayoutParams param_plus = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        param_plus.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(param_plus);

        minus = (ImageView) findViewById(R.id.minus);
        RelativeLayout.LayoutParams param_minus = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        param_minus.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(param_minus);

        // Share is 30% wide with a 35% left margin, which centres it (35 + 30 + 35 = 100).
        final CustomTextView share = (CustomTextView) findViewById(R.id.share);

        LinearLayout.LayoutParams param3_share = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 30 / 100, AndroidHelper.Height * 55 / 1000);
        param3_share.setMargins(AndroidHelper.Width * 35 / 100, AndroidHelper.Height / 75, 0, 0);
        share.setLayoutParams(param3_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shared text is the current title, a newline, then the body. An
                    // out-of-range num or any other failure is swallowed, and nothing is shared.
                    String text_share = Teb2.names[num]+"\n"+t1_cook.getText().toString();
                    AndroidHelper.share(text_share, Teb3.this);
                } catch (Exception e) {
                }

            }

        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grows by 5 only while below 150, so the largest value reached is 150. For
                // example, 55 becomes 60, which at width 1080 gives 64 px text.
                if (font_size1 < 150) {
                    font_size1 = font_size1 + 5;
                    int font_size3 = (AndroidHelper.Width * font_size1) / 1000;
                    t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size3);

                    // Saved straight away with apply, so the next onCreate reads the new size as
                    // font_size1.
                    SharedPreferences shared = getSharedPreferences("awqati", 0);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putInt("quran_font_size", font_size1);
                    editor.apply();
                }

            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shrinks by 5 only while above 40, so the smallest value reached is 40.
                if (font_size1 > 40) {
                    font_size1 = font_size1 - 5;
                    int font_size4 = (AndroidHelper.Width * font_size1) / 1000;
                    t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size4);

                    SharedPreferences shared = getSharedPreferences("awqati", 0);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putInt("quran_font_size", font_size1);
                    editor.apply();
                }

            }
        });

        Scroll_text = (ScrollView) findViewById(R.id.Scroll_text);

        final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);

        // The items are Teb2.names, so the picker lists the titles of whichever category Teb2
        // loaded last; an empty array gives an empty spinner.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                Teb2.names) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                return setCentered(view);
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                return setCentered(view);
            }

            // Centres android.R.id.text1 from the platform item layouts, for both the closed
            // spinner and its drop-down rows.
            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(dataAdapter1);

        text_name2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dSpinner1.performClick();
            }
        });
        dSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                try {
                    // The position is taken from the spinner; every change of title, including
                    // arrow taps, reaches this callback through setSelection.
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰  " + Teb2.names[num]);
                    // Resets scrolling so each new text starts at its beginning.
                    Scroll_text.scrollTo(0, 0);
                    // The folder is the category (Teb2.num + 1) and the file is the title (num +
                    // 1); for example, category 0 and title 2 read teb/1/3. A missing asset is
                    // swallowed by the catch, leaving the previous text and counter.
                    InputStream stream = getResources().getAssets().open("teb/" + (Teb2.num + 1) + "/" + (num + 1));
                    t1_cook.setText(AndroidHelper.convertStreamToString(stream));

                    // The counter text before conversion, for example "3 / 12" for the third of
                    // twelve titles.
                    text_count.setText(AndroidHelper.conv((num + 1) + " / " + Teb2.names.length));
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Shows the title that Teb2 passed in; the selection callback loads it.
        dSpinner1.setSelection(num);


        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Moves to the next title and wraps around; with 12 titles, num 11 becomes 0.
                    if (num < Teb2.names.length - 1) {
                        num++;
                    } else {
                        num = 0;
                    }


                    // Selecting through the spinner lets its callback reload the text, label and
                    // counter.
                    dSpinner1.setSelection(num);
                } catch (Exception e) {
                }
            }
        });


        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Moves to the previous title and wraps around; num 0 becomes the last index,
                    // which is 11 with 12 titles.
                    if (num > 0) {
                        num--;
                    } else {
                        num = Teb2.names.length - 1;
                    }

                    dSpinner1.setSelection(num);
                } catch (Exception e) {
                }
            }
        });
        // Must run after plus, minus, left, right and t1_cook are assigned, because set_style uses
        // them directly.
        set_style();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity; false is returned for every key, so no key is reported as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Requests a garbage collection after teardown.
        Runtime.getRuntime().gc();

    }

    /**
     * Applies the theme chosen by AndroidHelper.X to the bar colours, backgrounds and text
     * colours, and tints the four image buttons. X must be a valid index into each Style array,
     * and each colour string must parse, or this throws.
     */
    void set_style() {
        Window window = Teb3.this.getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        // SRC_IN keeps each icon's shape from its alpha and replaces its colour with the theme
        // colour.
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);


        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));


        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);


        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
