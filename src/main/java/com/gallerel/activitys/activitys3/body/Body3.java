/*
 * Displays one text entry, read from the app's assets, for a body system chosen on an earlier
 * screen, and lets the user move between entries and resize the text. onCreate sizes views as
 * fractions of AndroidHelper.Width and Height, loads a banner ad, and wires the listeners. The
 * spinner's selection listener is the only place that loads text, so the arrow buttons just change
 * num and call setSelection. Body2.num picks the asset folder and the title, while Body2.objs
 * supplies the entry names and their count. The font size is kept in the "awqati" preferences and
 * applied as thousandths of the screen width, and set_style colours every view from Style arrays
 * indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.body;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class Body3 extends AppCompatActivity {
    /**
     * Zero-based index of the entry on screen, whose asset file is named num + 1. Being static, it
     * outlives this activity, so reopening the screen returns to the last entry viewed.
     */
    public static int num = 0;
    ScrollView Scroll_text;
    /**
     * Text size in thousandths of the screen width. The buttons move it in steps of 5 and stop at
     * 40 and 150.
     */
    int font_size1;
    ImageView right, minus, plus, left;
    private TextView t1_cook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked because every size below is computed once from the fixed Width and
        // Height values.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.body3);

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The ad is shown only once a load succeeds; a failed load leaves the visibility the
        // layout gave it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
            }
        });



        // 55 is used when no size has been saved yet.
        font_size1 = getSharedPreferences("awqati", 0).getInt("quran_font_size", 55);

        // Indexed by Body2.num, so this order must match the asset folders body/1 to body/12,
        // which use Body2.num + 1.
        String[] Quran1 = {"الجهاز العصبي",
                "جهاز الدوران",
                "الجهاز الهضمي",
                "الجهاز التنفسي",
                "الغدد الصماء",
                "الجهاز البولي",
                "الجهاز اللحافي",
                "الجهاز اللمفاوي",
                "الجهاز العظمي",
                "الجهازالعضلي",
                "الجهاز التناسلي الأنثوي",
                "الجهاز التناسلي الذكري"};

        RelativeLayout.LayoutParams loggingParamsn = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        loggingParamsn.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(loggingParamsn);

        CustomTextView  text_name3 = findViewById(R.id.text_name3);
        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams Paramsd = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10, AndroidHelper.Height * 55 / 1000);
        Paramsd.setMargins(AndroidHelper.Width * 1 / 10, AndroidHelper.Height * 1 / 75, 0, 0);
        text_name2.setLayoutParams(Paramsd);
        text_name3.setLayoutParams(Paramsd);
        text_name3.setText("أعضاء " + Quran1[Body2.num]);

        LinearLayout.LayoutParams loggingParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        loggingParams.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 1 / 75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(loggingParams);

        // Integer arithmetic truncates: a 1080-pixel width with size 55 gives 1080 * 55 / 1000 =
        // 59 px, not 59.4.
        int size = AndroidHelper.Width * font_size1 / 1000;
        t1_cook = findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        CustomTextView  text_count = findViewById(R.id.text_count);
        RelativeLayout.LayoutParams loggingParamscount = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        loggingParamscount.setMargins(0, AndroidHelper.Height * 1 / 75, 0, AndroidHelper.Height * 2 / 100);
        loggingParamscount.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        text_count.setLayoutParams(loggingParamscount);

        right = findViewById(R.id.right);
        RelativeLayout.LayoutParams loggingParams713 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        loggingParams713.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 1 / 75, 0, AndroidHelper.Height * 2 / 100);
        right.setLayoutParams(loggingParams713);

        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams loggingParamsbbd = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        loggingParamsbbd.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 1 / 75, 0, AndroidHelper.Height * 2 / 100);
        left.setLayoutParams(loggingParamsbbd);

        plus = findViewById(R.id.plus);
        RelativeLayout.LayoutParams loggingParamsplus = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        loggingParamsplus.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(loggingParamsplus);

        minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams minusParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        minusParams.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(minusParams);

        plus.setOnClickListener(view -> {
            if (font_size1 < 150) {
                font_size1 += 5;
                int size12 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, size12);
                SharedPreferences sharedPref1 = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = sharedPref1.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });
        // From 45 one tap reaches 40, after which the check blocks shrinking.
        minus.setOnClickListener(view -> {
            if (font_size1 > 40) {
                font_size1 -= 5;
                int size13 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, size13);
                SharedPreferences sharedPref1 = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = sharedPref1.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });

        Scroll_text = findViewById(R.id.Scroll_text);

        Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        // Entry names come from Body2.objs, so the spinner's positions line up with the asset file
        // numbers.
        ArrayAdapter<String> adapterd = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Body2.objs) {
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));

            }

            // Centres the label in both the closed spinner and its drop-down rows, since both use
            // android.R.id.text1.
            private View setCentered(View view) {
                TextView vs = view.findViewById(android.R.id.text1);
                vs.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapterd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapterd);

        // The styled title acts as the spinner's visible face: tapping it opens the spinner's
        // list.
        text_name2.setOnClickListener(view -> dSpinner1.performClick());

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int num1, long l) {
                // Any failure, such as a missing asset, is swallowed, so the previous text and
                // counter stay on screen.
                try {
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰  " + Body2.objs[num]);
                    // Resets the scroll so a new entry starts at its top rather than at the old
                    // entry's offset.
                    Scroll_text.scrollTo(0, 0);

                    // Both indices are shifted to one-based names: with Body2.num 2 and num 4 this
                    // opens body/3/5.
                    InputStream is = getResources().getAssets().open("body/" + (Body2.num + 1) + "/" + (num + 1));
                    t1_cook.setText(AndroidHelper.convertStreamToString(is));
                    // With 10 entries and num 4, the counter reads "5 / 10" after passing through
                    // AndroidHelper.conv.
                    text_count.setText(AndroidHelper.conv((num + 1) + " / " + Body2.objs.length));
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selects the remembered entry; the first text shown arrives through the selection
        // listener, not a direct load here.
        dSpinner1.setSelection(num);


        // Steps forward and wraps around: with 10 entries, num 9 goes back to 0.
        left.setOnClickListener(view -> {
            try {
                if (num < Body2.objs.length - 1) {
                    num = num + 1;
                } else {
                    num = 0;
                }
                dSpinner1.setSelection(num);
            } catch (Exception ignored) {

            }
        });

        // Steps backward and wraps around: num 0 goes to the last index, Body2.objs.length - 1.
        right.setOnClickListener(view -> {
            try {
                if (num > 0) {
                    num = num - 1;
                } else {
                    num = Body2.objs.length - 1;
                }
                dSpinner1.setSelection(num);
            } catch (Exception ignored) {

            }
        });
        set_style();
    }

    /**
     * Finishes on Back. For every key it returns false, reporting the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    /**
     * Reads the fields plus, minus, left, right and t1_cook, so it has to run after onCreate
     * assigns them. Every colour and background here uses the same index AndroidHelper.X, so each
     * Style array needs an entry at that index.
     */
    void set_style(){
        Window window =getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView ) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView ) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.text_name3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView ) findViewById(R.id.text_name3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                android.graphics.PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                android.graphics.PorterDuff.Mode.SRC_IN);

        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                android.graphics.PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                android.graphics.PorterDuff.Mode.SRC_IN);

        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView ) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }


}
