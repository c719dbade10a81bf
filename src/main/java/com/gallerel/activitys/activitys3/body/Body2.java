/*
 * Shows one of twelve entries chosen with a spinner: a picture, a description read from assets and
 * a list of its parts. The first entry comes from the static num that Body1 sets; each selection
 * reloads the picture, reads asset "body/a" plus the one-based position, fills t_data and the
 * static objs array, and builds a new list adapter. Tapping a part stores its position in
 * Body3.num and opens Body3. Plus and minus buttons change a text size measured in thousandths of
 * screen width, saved in shared preferences under "quran_font_size" so later visits reuse it.
 */
package com.gallerel.activitys.activitys3.body;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters3.Body2_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Body2 extends AppCompatActivity {

    private ListView islam_List;

    TextView t_data;
    ImageView img_body;
    ScrollView Scroll_text;

    /**
     * Buttons that change font_size1 in steps of 5.
     */
    ImageView plus, minus;

    /**
     * Text size in thousandths of screen width, turned into pixels each time as Width * font_size1
     * / 1000.
     */
    int font_size1;

    /**
     * Body1 writes this before starting the activity and onItemSelected overwrites it with the
     * spinner position; it indexes both n and src, so it must stay within 0..11.
     */
    public static int num = 0;
    public static int index_obj = -1;
    /**
     * The current entry's parts, one per line of the asset's second section; public and static, so
     * it can be read without an instance of this activity.
     */
    public static String[] objs;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.body2);

        final AdView mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        mAdView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView1.setVisibility(View.VISIBLE);

            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the user has finished interacting with the ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

        });

        islam_List = (ListView) findViewById(R.id.sora_List);

        t_data = findViewById(R.id.t_data);
        img_body = findViewById(R.id.img_body);

        // The title is half the screen width with a 25% left margin, so it sits centred between
        // the two buttons.
        RelativeLayout.LayoutParams lpE1 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        lpE1.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(
                lpE1);

        plus = findViewById(R.id.plus);
        // Plus spans 77% to 90% of width on the right; minus below spans 10.3% to 23.3% on the
        // left.
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp5.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(lp5);

        minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp6.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(lp6);

        final SharedPreferences pref = this.getSharedPreferences("awqati", 0);
        // The default of 55 gives 59 px on a 1080 px wide screen (1080 * 55 / 1000 = 59.4,
        // truncated).
        font_size1 = pref.getInt("quran_font_size", 55);
        int hhB1 = AndroidHelper.Width * font_size1 / 1000;
        t_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, hhB1);
        plus.setOnClickListener(v -> {
            // Starting from 55 in steps of 5, plus stops at 150 and minus stops at 40, so the
            // saved value stays within 40..150; one press from 55 to 60 gives 64 px at 1080 px
            // width.
            if (font_size1 < 150) {
                font_size1 += 5;
                int hhB2 = AndroidHelper.Width * font_size1 / 1000;
                t_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, hhB2);
                // apply writes in the background, and the next onCreate reads the new size back.
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });

        minus.setOnClickListener(v -> {
            if (font_size1 > 40) {
                font_size1 -= 5;
                int hhB2 = AndroidHelper.Width * font_size1 / 1000;
                t_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, hhB2);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });

        // ---------- name ----------

        int h99 = AndroidHelper.Height / 75;
        // h99 is 1/75 of screen height, 25 px on a 1920 px screen, and serves as this name bar's
        // top margin and the scroll view's vertical margins.
        final CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams lp99 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000);
        lp99.setMargins(AndroidHelper.Width * 15 / 100, h99, 0, 0);
        text_name2.setLayoutParams(lp99);

        FrameLayout.LayoutParams lp999 = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp999.setMargins(AndroidHelper.Width * 5 / 100, 0,
                AndroidHelper.Width * 5 / 100, 0);
        findViewById(R.id.data1).setLayoutParams(lp999);

        // The picture area's height is 1.2 times the screen width, 1296 px on a 1080 px wide
        // screen.
        LinearLayout.LayoutParams lp_main = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, AndroidHelper.Width * 12 / 10);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp_main);

        Scroll_text = (ScrollView) findViewById(R.id.Scroll_text);
        LinearLayout.LayoutParams lpE = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        lpE.setMargins(0, h99, 0, h99);
        Scroll_text.setLayoutParams(lpE);
        int RalativeLayoutPadding = AndroidHelper.Width * 4 / 100;
        findViewById(R.id.data1).setPadding(RalativeLayoutPadding,
                RalativeLayoutPadding, RalativeLayoutPadding,
                RalativeLayoutPadding);

        // Position i here pairs with src[i] and with asset "body/a" followed by i + 1, so the
        // three must stay in the same order and have the same length.
        final String []n = {"الجهاز العصبي", "جهاز الدوران", "الجهاز الهضمي", "الجهاز التنفسي", "الغدد الصماء", "الجهاز البولي", "الجهاز اللحافي", "الجهاز اللمفاوي", "الجهاز العظمي", "العضلات", "الجهاز التناسلي الأنثوي", "الجهاز التناسلي الذكري"};

        Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        // Overrides both the closed view and the dropdown rows so every spinner label is centred.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, n) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(android.view.Gravity.CENTER);
                return view;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(android.view.Gravity.CENTER);
                return view;
            }
        };
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(dataAdapter);

        // Tapping the name bar opens the spinner's dropdown, so the name bar acts as the spinner's
        // visible face.
        text_name2.setOnClickListener(v -> dSpinner1.performClick());

        int[] src = {R.drawable.ic_body1, R.drawable.ic_body2, R.drawable.ic_body3, R.drawable.ic_body4, R.drawable.ic_body5, R.drawable.ic_body6, R.drawable.ic_body7, R.drawable.ic_body8, R.drawable.ic_body9, R.drawable.ic_body10, R.drawable.ic_body11, R.drawable.ic_body12};

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {

                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰   " + n[num]);

                    try {
                        // The drawable is loaded through AppCompatResources first; if that throws,
                        // the same resource id is set directly instead.
                        Drawable d = AppCompatResources.getDrawable(
                                getApplicationContext(), src[num]);
                        img_body.setImageDrawable(d);
                    } catch (Exception e) {
                        img_body.setImageResource(src[num]);
                    }
                    // Scrolls back to the top so a newly chosen entry's text starts at its
                    // beginning.
                    Scroll_text.scrollTo(0, 0);
                    AssetManager assetManager = getResources().getAssets();
                    // Asset names are one-based: position 0 reads "body/a1" and position 11 reads
                    // "body/a12".
                    InputStream inputStream = assetManager.open("body/a" + (num + 1));
                    String at = AndroidHelper.convertStreamToString(inputStream);
                    // The description is the text before the first run of five dashes, followed by
                    // a heading for the parts list.
                    t_data.setText(n[num] + " : \n\n" + at.split("-----")[0] + "\nأعضاء الجهاز :");

                    // The parts come from the text after the first run of four dashes, with its
                    // first three characters dropped and the rest split into one part per line.
                    String ob = at.split("----")[1];
                    ob = ob.substring(3);
                    objs = ob.split("\n");

                    // The list gets Width / 7 per part, with the division done first: 1080 / 7 =
                    // 154, so five parts give 770 px.
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            AndroidHelper.Width / 7 * objs.length);
                    islam_List.setLayoutParams(lp2);

                    // A new adapter is built for each selection, after objs has been replaced with
                    // the new entry's parts.
                    Body2_Adapter myAdapter = new Body2_Adapter(getApplicationContext());
                    islam_List.setAdapter(myAdapter);

                } catch (Exception ss) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Selects the entry passed in num; the listener set above then loads it.
        dSpinner1.setSelection(num);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Body3.num must be set before startActivity so Body3 can read the tapped part's
                // position.
                Body3.num = position;
                startActivity(new Intent(Body2.this, Body3.class));
            } catch (Exception e) {

            }
        });

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // On back, the image loader's memory cache is cleared before the activity finishes;
            // false is returned for every key.
            ImageLoader.getInstance().clearMemoryCache();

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
     * Uses the same theme lookup as Body1 and also colours the spinner name bar, the text box and
     * the two buttons, so it must run after t_data, plus, minus and islam_List are assigned.
     */
    void set_style() {

        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(
                Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(
                Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color
                .parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List)
                .setBackgroundResource(
                        Style.activitys_back_list1[AndroidHelper.X]);

        findViewById(R.id.text_name2).setBackgroundResource(
                Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color
                .parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        t_data.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.data1).setBackgroundResource(
                Style.activitys_back_Spinner[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color
                .parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        // SRC_IN replaces the icons' colour with the theme colour while keeping their shape.
        plus.setColorFilter(
                Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                PorterDuff.Mode.SRC_IN
        );
        minus.setColorFilter(
                Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                PorterDuff.Mode.SRC_IN
        );

    }
}
