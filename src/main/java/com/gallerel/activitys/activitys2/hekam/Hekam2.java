/*
 * Shows one category of short texts at a time, read from bundled assets, with a category picker,
 * arrow buttons to step through entries, a share action and buttons to resize the text. onCreate
 * sizes each view as an integer fraction of AndroidHelper.Width and Height, wires the handlers,
 * then selects the remembered category, and the selection handler loads that asset file into names
 * and resets poz. The arrow handlers and the selection handler share names and poz, and each of
 * them renders an entry by turning '*' into line breaks and updating the position counter. The
 * text size is kept in shared preferences and recomputed in pixels from the screen width on every
 * change. A banner ad is requested at start and is made visible only once it loads.
 */
package com.gallerel.activitys.activitys2.hekam;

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

public class Hekam2 extends AppCompatActivity {

    /**
     * Static, so the last chosen category index outlives this activity instance and is restored by
     * setSelection at the end of onCreate; it also picks the asset file, with index 0 opening
     * "hekam/1".
     */
    public static int num;
    ScrollView Scroll_text;
    ImageView minus, plus;

    private TextView t1_cook;
    /**
     * Entries of the current category, one per line of its asset file; it stays empty until the
     * first selection loads a file.
     */
    String[] names = new String[0];

    /**
     * Text size in thousandths of the screen width, persisted under "quran_font_size"; starting
     * from the default 55, the plus and minus handlers move it in steps of 5 between 40 and 150.
     */
    int font_size1;

    /**
     * Index of the entry shown within names; it is reset to 0 when a category loads and wrapped at
     * both ends by the arrow handlers.
     */
    int poz;
    ImageView left, right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locking portrait keeps the width-based sizes computed below matching the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.hekam2);

        //-	    استيراد الاعلانات
        AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());

        // The ad view is made visible only from onAdLoaded, so a failed request leaves it with
        // whatever visibility the layout gives it.
        adView.setAdListener(
                new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        adView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(adError);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return to the app after tapping on an ad.
                    }
                });

        // Category titles shown in the spinner; an item's position plus one names its asset file
        // under "hekam/", so this order must match the numbered files.
        String[] All_hekam_Name = {
                "اقوال عن الثقافة",
                "اقوال عن الحكمة",
                "اقوال عن العطاء",
                "حكم عن الإتقان",
                "حكم عن الآخرة",
                "حكم عن الاخلاص",
                "حكم عن الإرادة",
                "حكم عن الأرق",
                "حكم عن الإساءة",
                "حكم عن الإستقامة",
                "حكم عن الاصل",
                "حكم عن الإعتراف",
                "حكم عن الإنتظار",
                "حكم عن الإنسانية",
                "حكم عن البساطة",
                "حكم عن البغض و الكراهية",
                "حكم عن البيئة",
                "حكم عن التحدي",
                "حكم عن التحمل",
                "حكم عن التخطيط",
                "حكم عن التردد",
                "حكم عن التركيز",
                "حكم عن التضحية",
                "حكم عن التعليم",
                "حكم عن التفكير",
                "حكم عن التفوق",
                "حكم عن التقدم",
                "حكم عن التقوى",
                "حكم عن الثبات",
                "حكم عن الثورة",
                "حكم عن الجار و الجيران",
                "حكم عن الجريمة",
                "حكم عن الجنون",
                "حكم عن الجوع",
                "حكم عن الجيش",
                "حكم عن الحاجة",
                "حكم عن الحاكم",
                "حكم عن الحرص",
                "حكم عن الحسنة",
                "حكم عن الحضارة",
                "حكم عن الحقوق",
                "حكم عن الحمار",
                "حكم عن الخبرة",
                "حكم عن الدعاء",
                "حكم عن الديمقراطية",
                "حكم عن الراحة",
                "حكم عن الرجل",
                "حكم عن الرحمة",
                "حكم عن الرشوة",
                "حكم عن الرئاسة",
                "حكم عن الرياضيات",
                "حكم عن الزمان",
                "حكم عن الزهد",
                "حكم عن الزوجة",
                "حكم عن السجن",
                "حكم عن السرقة",
                "حكم عن السرور",
                "حكم عن السلاح",
                "حكم عن السيف",
                "حكم عن الشباب",
                "حكم عن الشر",
                "حكم عن الشرف",
                "حكم عن الشعب",
                "حكم عن الشكوى",
                "حكم عن الشهرة",
                "حكم عن الشيطان",
                "حكم عن الصدقة",
                "حكم عن الصيام",
                "حكم عن الضحك",
                "حكم عن الضيف و الضيافة",
                "حكم عن الطبع",
                "حكم عن العبادة",
                "حكم عن العرب",
                "حكم عن العفو",
                "حكم عن العقوبة",
                "حكم عن الغدر",
                "حكم عن الغيبة",
                "حكم عن الفراغ",
                "حكم عن الفرصة",
                "حكم عن الفساد",
                "حكم عن الفشل",
                "حكم عن القانون",
                "حكم عن القلق",
                "حكم عن القمر",
                "حكم عن الكسل",
                "حكم عن اللين",
                "حكم عن الماء",
                "حكم عن الماضي",
                "حكم عن المستحيل",
                "حكم عن المعاملة",
                "حكم عن المعرفة",
                "حكم عن المنطق",
                "حكم عن المودة",
                "حكم عن النجاة",
                "حكم عن النسب",
                "حكم عن النظافة",
                "حكم عن الهجرة",
                "حكم عن الهدية",
                "حكم عن الهمة",
                "حكم عن الهوان",
                "حكم عن الورد",
                "حكم عن الوعد",
                "حكم عن اليأس",
                "كلام عن الاتحاد",
                "كلام عن الاحلام",
                "كلام عن البر",
                "كلام عن التوبة",
                "كلام عن الثقة",
                "كلام عن الخير",
                "كلام عن الرزق",
                "كلام عن الشك",
                "كلام عن الصديق",
                "كلام عن العشق",
                "كلام عن الغرور",
                "كلام عن الكبرياء",
                "كلام عن المرض",
                "كلام عن الود",
                "كلام عن الوداع",
                "كلام عن يوم القيامة",
                "كلام في الشعر"
        };

        // This read and the writes in the plus and minus handlers use the same preference file and
        // key, so a size chosen earlier carries over to the next launch; 55 is used when nothing
        // was saved.
        SharedPreferences sharedPre = getSharedPreferences("awqati", MODE_PRIVATE);
        font_size1 = sharedPre.getInt("quran_font_size", 55);

        // Sizes and margins throughout are integer fractions of AndroidHelper.Width and Height;
        // for example, with a width of 1080 px this title is 1080*500/1000 = 540 px wide and
        // starts 1080*250/1000 = 270 px from the left.
        RelativeLayout.LayoutParams layoutParams = (new RelativeLayout.LayoutParams(AndroidHelper.Width * 500 / 1000, (AndroidHelper.Height * 55) / 1000));
        layoutParams.setMargins(AndroidHelper.Width * 250 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams layoutParams2 = (new LinearLayout.LayoutParams(AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000));
        layoutParams2.setMargins((AndroidHelper.Width * 150) / 1000, AndroidHelper.Height / 75, 0, 0);
        text_name2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams0 = (new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        layoutParams0.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams0);

        // Converts the size setting to pixels: a width of 1080 and a setting of 55 give
        // 1080*55/1000 = 59 px after integer division.
        int txt_size1 = (AndroidHelper.Width * font_size1) / 1000;
        t1_cook = findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt_size1);

        CustomTextView text_count = findViewById(R.id.text_count);
        RelativeLayout.LayoutParams layoutParams10 = (new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000));
        layoutParams10.setMargins(0, AndroidHelper.Height / 75, 0, (AndroidHelper.Height / 50));
        layoutParams10.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(layoutParams10);

        right = findViewById(R.id.right);
        RelativeLayout.LayoutParams layoutParams7 = (new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000));
        layoutParams7.setMargins((AndroidHelper.Width * 14) / 100, (AndroidHelper.Height / 75), 0, (AndroidHelper.Height / 50));
        right.setLayoutParams(layoutParams7);

        // Steps to the previous entry, wrapping from the first to the last; e.g. with 12 entries
        // poz 0 becomes 11 and the counter reads "12 / 12" after AndroidHelper.conv. Stored '*'
        // marks become line breaks in the shown text, and any exception is swallowed.
        right.setOnClickListener(v -> {
            try {
                if (poz > 0) poz--;
                else poz = names.length - 1;

                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                t1_cook.setText(names[poz].replace("*", "\n"));
            } catch (Exception ignored) {
            }
        });

        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams layoutParams6 = (new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000));
        layoutParams6.setMargins((AndroidHelper.Width * 75) / 100, (AndroidHelper.Height / 75), 0, (AndroidHelper.Height / 50));
        left.setLayoutParams(layoutParams6);

        // Mirror of the right button: steps forward and wraps from the last entry back to index 0,
        // updating the counter and text the same way.
        left.setOnClickListener(v -> {
            try {
                if (poz < names.length - 1) poz++;
                else poz = 0;

                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                t1_cook.setText(names[poz].replace("*", "\n"));
            } catch (Exception ignored) {
            }
        });

        plus = findViewById(R.id.plus);
        RelativeLayout.LayoutParams layoutParams3 = (new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000));
        layoutParams3.setMargins((AndroidHelper.Width * 77) / 100, (AndroidHelper.Height * 2) / 100, 0, 0);
        plus.setLayoutParams(layoutParams3);

        minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams layoutParams2_0 = (new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000));
        layoutParams2_0.setMargins((AndroidHelper.Width * 103) / 1000, (AndroidHelper.Height * 2) / 100, 0, 0);
        minus.setLayoutParams(layoutParams2_0);

        CustomTextView view3 = findViewById(R.id.share);

        LinearLayout.LayoutParams layoutParams4 = (new LinearLayout.LayoutParams(
                AndroidHelper.Width * 30 / 100,
                AndroidHelper.Height * 55 / 1000));
        layoutParams4.setMargins(AndroidHelper.Width * 35 / 100, AndroidHelper.Height / 75, 0, 0);
        view3.setLayoutParams(layoutParams4);

        // Passes the text currently displayed, including the line breaks made from '*' marks, to
        // AndroidHelper.share; any exception it throws is ignored.
        view3.setOnClickListener(v -> {
            try {
                AndroidHelper.share(t1_cook.getText().toString(), Hekam2.this);
            } catch (Exception ignored) {
            }
        });

        // Grows the setting by 5 only while it is below 150, applies the new pixel size at once
        // and saves it with apply(), which writes to disk asynchronously.
        plus.setOnClickListener(v -> {
            if (font_size1 < 150) {
                font_size1 = font_size1 + 5;

                int txt_size = (AndroidHelper.Width * font_size1) / 1000;

                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt_size);

                SharedPreferences sharedPre1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPre1.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });

        // Shrinks the setting by 5 only while it is above 40; from the default 55 three presses
        // give 50, 45 and 40, after which further presses do nothing.
        minus.setOnClickListener(v -> {
            if (font_size1 > 40) {

                font_size1 = font_size1 - 5;

                int txt_size = (AndroidHelper.Width * font_size1) / 1000;

                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt_size);

                SharedPreferences sharedPre1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPre1.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });

        Scroll_text = findViewById(R.id.Scroll_text);

        Spinner dSpinner1 = findViewById(R.id.dSpinner1);

        // Overrides both the closed view and the drop-down rows so that the built-in text1 label
        // of each row is centered.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, All_hekam_Name) {

            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view) {

                TextView txt_centered = view.findViewById(android.R.id.text1);
                txt_centered.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);

                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);

        // The title view acts as the spinner's trigger, so tapping it opens the drop-down list.
        text_name2.setOnClickListener(v -> dSpinner1.performClick());

        // Loads the chosen category: it records the index in num, labels the title, reads the
        // asset file whole, splits it by line into names and shows the first entry with its
        // counter; any failure, such as a missing file, is swallowed after the title and poz have
        // already changed.
        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText(("☰      " + All_hekam_Name[num]));

                    poz = 0;
                    // The file name is the position plus one, so selecting position 4 opens
                    // "hekam/5".
                    InputStream iopen = Hekam2.this.getResources().getAssets().open("hekam/" + (num + 1));
                    String name = AndroidHelper.convertStreamToString(iopen);

                    // String.split always returns at least one element, so names[0] below exists
                    // even when the file is empty.
                    names = name.split("\n");

                    t1_cook.setText(names[poz].replace("*", "\n"));

                    text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));

                } catch (Exception ignored) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the last category; the spinner's selection listener then loads its entries, so
        // no explicit load is done here.
        dSpinner1.setSelection(num);
        // set_style reads plus, minus, left, right and t1_cook, so it must run after those fields
        // are assigned above.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; returning false for every key leaves the event unconsumed,
        // so other keys get their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Requests a garbage collection after the activity is torn down; the runtime may treat it
        // only as a hint.
        Runtime.getRuntime().gc();
    }

    /**
     * Applies the current theme: AndroidHelper.X indexes every Style array, color strings go
     * through Color.parseColor and the other arrays supply background resources, so each array
     * needs an entry at that index. The icons are tinted with SRC_IN, which keeps their shape and
     * replaces their color with the theme color.
     */
    void set_style() {

        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));


        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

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
