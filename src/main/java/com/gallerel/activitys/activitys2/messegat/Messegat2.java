/*
 * Shows short text messages grouped into categories. A spinner picks a category, that category's
 * asset file is split into lines, and the lines are shown one at a time behind wrap-around arrows.
 * Every size in the layout is computed at runtime from AndroidHelper.Width and Height. The text
 * size is a per-mille fraction of the width kept in the "awqati" preferences, so it persists
 * between visits. onCreate must assign plus, minus, left, right and t1_cook before it calls
 * set_style, which recolors them.
 */
package com.gallerel.activitys.activitys2.messegat;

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

public class Messegat2 extends AppCompatActivity {
    /**
     * Index of the selected category. It is static, so it outlives this activity instance and the
     * screen reopens on the same category. It also chooses the asset file, which is named num + 1.
     */
    public static int num;
    ScrollView Scroll_text;
    /**
     * Zero-based index into names of the message on screen; reset to 0 whenever a category is
     * loaded.
     */
    int poz;
    ImageView left, right, plus, minus;
    private TextView t1_cook;
    /**
     * Lines of the current category's asset file; empty until the spinner callback loads one.
     */
    String[] names = new String[0];
    /**
     * Text size in thousandths of the screen width; plus and minus change it in steps of 5, only
     * while it is below 150 or above 40 respectively.
     */
    int font_size1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.messegat2);

        // Only onAdLoaded changes the banner's visibility, so a failed load leaves it as the
        // layout declares it.
        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Sixteen category labels. Index i loads asset "message/" + (i + 1), so this order must
        // match the asset files 1 to 16.
        final String[] n = {"مسجات الصباح", "مسجات المساء", "مسجات السنة الجديدة", "مسجات الشهر الفضيل", "مسجات عيد الفطر",
                "مسجات عيد الأضحى", "مسجات عيد الأم", "مسجات عيد ميلاد", "مسجات اسلامية", "مسجات صداقة",
                "مسجات كوميديا", "مسجات اشتياق", "مسجات حب وغرام", "مسجات اعتذار",
                "مسجات عتاب وهجر", "مسجات وداع"};

        // Falls back to 55 when no size has been saved yet.
        font_size1 = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);

        // Every box is a fraction of the screen; for example, on a 1080 px wide screen this is 540
        // px wide with a 270 px left margin, which centres it.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        lp1.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp1);

        final CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000);
        lp2.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height / 75, 0, 0);
        text_name2.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        lp3.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        // Pixels rather than sp, so the text scales with screen width: 1080 * 55 / 1000 = 59 px,
        // because integer division drops the .4.
        int t_size = AndroidHelper.Width * font_size1 / 1000;
        t1_cook = findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);

        final CustomTextView text_count = findViewById(R.id.text_count);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        lp6.setMargins(0, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(lp6);

        right = findViewById(R.id.right);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        lp7.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        right.setLayoutParams(lp7);

        // Steps backward and wraps from the first message to the last. With 10 lines and poz 0,
        // poz becomes 9 and the counter shows "10 / 10".
        right.setOnClickListener(view -> {
            try {
                if (poz > 0)
                    poz--;
                else
                    poz = names.length - 1;

                // The counter is 1-based and goes through AndroidHelper.conv before display. A '*'
                // in an asset line marks a line break.
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                t1_cook.setText(names[poz].replace("*", "\n"));
            } catch (Exception ignored) {
            }
        });
        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        lp8.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        left.setLayoutParams(lp8);

        // Steps forward and wraps from the last message back to the first: with 10 lines, poz 9
        // becomes 0.
        left.setOnClickListener(view -> {
            try {
                if (poz < names.length - 1)
                    poz++;
                else
                    poz = 0;

                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                t1_cook.setText(names[poz].replace("*", "\n"));
            } catch (Exception ignored) {
            }
        });

        plus = findViewById(R.id.plus);
        RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp12.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(lp12);

        minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp13.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(lp13);

        CustomTextView share = findViewById(R.id.share);
        LinearLayout.LayoutParams lp14 = new LinearLayout.LayoutParams(AndroidHelper.Width * 30 / 100, AndroidHelper.Height * 55 / 1000);
        lp14.setMargins(AndroidHelper.Width * 35 / 100, AndroidHelper.Height / 75, 0, 0);
        share.setLayoutParams(lp14);

        // Shares the text as displayed, so the '*' markers have already become newlines.
        share.setOnClickListener(view -> {
            try {
                AndroidHelper.share(t1_cook.getText().toString(), this);
            } catch (Exception ignored) {
            }
        });

        // Each tap adds 5, resizes at once and saves. For example, 55 becomes 60, which is 64 px
        // on a 1080 px screen. apply updates the in-memory preferences immediately and writes to
        // disk in the background.
        plus.setOnClickListener(view -> {
            if (font_size1 < 150) {
                font_size1 += 5;
                int t_size1 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size1);
                SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor myEdit = prefs.edit();
                myEdit.putInt("quran_font_size", font_size1);
                myEdit.apply();
            }
        });
        // Mirror of plus; the guard stops shrinking once the size is 40 or below.
        minus.setOnClickListener(view -> {
            if (font_size1 > 40) {
                font_size1 -= 5;
                int t_size1 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size1);
                SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor myEdit = prefs.edit();
                myEdit.putInt("quran_font_size", font_size1);
                myEdit.apply();
            }
        });
        Scroll_text = findViewById(R.id.Scroll_text);

        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);

        // Both overrides route through setCentered, so the closed spinner and each dropdown row
        // centre their android.R.id.text1 label.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, n) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                return setCentered(v);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                return setCentered(v);
            }

            private View setCentered(View v) {
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);

        // The visible title row opens the spinner's dropdown; that spinner does the actual
        // selecting.
        text_name2.setOnClickListener(view -> dSpinner1.performClick());
        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The spinner's current position is read here, which matches the callback's
                    // position argument.
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰      " + n[num]);
                    poz = 0;
                    // The third category reads "message/3", one message per line. Any failure,
                    // such as a missing file, is swallowed. In that case names keeps the previous
                    // category's lines, while the title has already changed.
                    InputStream is = getResources().getAssets().open("message/" + (num + 1));
                    names = AndroidHelper.convertStreamToString(is).split("\n");
                    t1_cook.setText(names[poz].replace("*", "\n"));
                    text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Restores the last category. The spinner's first selection callback then loads that
        // category's messages.
        dSpinner1.setSelection(num);

        // Runs last because it tints views that are assigned above.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Every color and background comes from a Style array indexed by AndroidHelper.X. Each array
     * therefore needs an entry at X, and each color string must be valid for Color.parseColor,
     * which throws IllegalArgumentException otherwise.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        // SRC_IN keeps only the icon's opaque shape and paints it in the progress color.
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
