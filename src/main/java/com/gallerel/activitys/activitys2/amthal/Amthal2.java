/*
 * Shows proverbs one at a time from a chosen collection, with wraparound paging, sharing and an
 * adjustable, remembered text size. The spinner's listener maps the picked position to the asset
 * file "amthal/" plus position+1, splits it into lines kept in names, and shows the first with a
 * "current / total" counter. The arrow buttons then move poz through names, and the plus and minus
 * buttons change font_size1, which sets the text size as a share of screen width and is saved to
 * shared preferences. The static num lets a new instance reselect the last collection in the same
 * process. set_style runs last, once every view field is assigned, and colors the views by the
 * theme index AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.amthal;

import android.annotation.SuppressLint;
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

public class Amthal2 extends AppCompatActivity {
    /**
     * Index of the selected collection; written in onItemSelected and passed to setSelection at
     * the end of onCreate, so a later instance in the same process reopens the same collection.
     */
    public static int num = 0;
    /**
     * Zero-based index into names of the proverb on screen; reset to 0 whenever a collection is
     * picked.
     */
    int poz;
    /**
     * Empty until a file loads, so an arrow tap before that throws on names[poz] inside the
     * handler's try, and the proverb text does not change.
     */
    String[] names = {};
    /**
     * Text size in thousandths of screen width; from the default 55, the plus and minus handlers
     * keep it between 40 and 150 in steps of 5.
     */
    int font_size1;
    ScrollView Scroll_text;
    ImageView plus, minus, right, left;
    private TextView t1_cook;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.amthal2);

        // The ad is requested right away; the listener below only changes the view's visibility
        // when the load succeeds.
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // این قسمت فقط در صورت بارگذاری موفق تبلیغات، نمایش داده می شود
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }


            @Override
            public void onAdClosed() {
            }
        });
        String[] Filelist = {
                "أمثال عربية",
                "أمثال إيسلندية",
                "أمثال إيرلندية",
                "أمثال إسبانية",
                "أمثال أمريكية",
                "أمثال ألمانية",
                "أمثال بلغارية",
                "أمثال برتغالية",
                "أمثال برازيلية",
                "أمثال باسكية",
                "أمثال إيطالية",
                "أمثال دانمركية",
                "أمثال حبشية",
                "أمثال تشيكوسلوفاكية",
                "أمثال تركية",
                "أمثال بولونية",
                "أمثال فارسية",
                "أمثال غجرية",
                "أمثال سويسرية",
                "أمثال سويدية",
                "أمثال رومانية",
                "أمثال كمبودية",
                "أمثال كردية",
                "أمثال كتلونية",
                "أمثال فيتنامية",
                "أمثال فنلندية",
                "أمثال مجرية",
                "أمثال ماليزية",
                "أمثال لاتينية",
                "أمثال كورية",
                "أمثال كورسيكية",
                "أمثال يابانية",
                "أمثال هولندية",
                "أمثال نرويجية",
                "أمثال منغولية",
                "أمثال مدغشقرية",
                "حكم صينية",
                "حكم روسية",
                "حكم انجليزية",
                "أمثال يونانية",
                "أمثال يوغوسلافية",
                "حكم هندية",
                "حكم فرنسية",
        };
        // Reads the same key the plus and minus handlers write, so the last chosen size comes back
        // on the next visit.
        SharedPreferences mPrefstyle = getSharedPreferences("awqati", MODE_PRIVATE);
        font_size1 = mPrefstyle.getInt("quran_font_size", 55);
        // All sizes are integer fractions of AndroidHelper.Width and Height; with Width 1080 and
        // Height 2000 this box is 540 by 110 px, placed 270 px from the left.
        RelativeLayout.LayoutParams Lay_helpers = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 50 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(Lay_helpers);

        final CustomTextView text_name2 = findViewById(R.id.text_name2);

        LinearLayout.LayoutParams Lay_helpers1 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 70 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers1.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height * 1 / 75, 0, 0);
        text_name2.setLayoutParams(Lay_helpers1);

        LinearLayout.LayoutParams Lay_helpers5 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 90 / 100, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        Lay_helpers5.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 1 / 75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(Lay_helpers5);
        // Pixel size from width: 1080 * 55 / 1000 = 59400 / 1000 = 59 px, with integer division
        // dropping the fraction; set with COMPLEX_UNIT_PX so it is not scaled again.
        int wh140 = AndroidHelper.Width * font_size1 / 1000;

        t1_cook = findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, wh140);
        final CustomTextView text_count = findViewById(R.id.text_count);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        lp1.setMargins(0, AndroidHelper.Height * 1 / 75, 0, AndroidHelper.Height * 1 / 50);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(lp1);
        right = findViewById(R.id.right);

        RelativeLayout.LayoutParams Lay_helpers2 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers2.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 1 / 75, 0, AndroidHelper.Height * 1 / 50);
        right.setLayoutParams(Lay_helpers2);
        // Steps back one proverb and wraps from the first to the last: with 10 lines and poz 0,
        // poz becomes 9 and the counter reads "10 / 10" after passing through AndroidHelper.conv.
        // '*' is turned into a line break before display.
        right.setOnClickListener(v -> {
            try {
                if (poz > 0) {
                    poz--;
                } else {
                    poz = names.length - 1;
                }
                text_count.setText(AndroidHelper.conv(poz + 1 + " / " + names.length));
                String t = names[poz];
                t = t.replace("*", "\n");
                t1_cook.setText(t);

            } catch (Exception ignored) {
            }
        });
        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams Lay_helpers3 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers3.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 1 / 75, 0, AndroidHelper.Height * 1 / 50);
        left.setLayoutParams(Lay_helpers3);
        // Steps forward one proverb and wraps from the last to the first: with 10 lines and poz 9,
        // poz becomes 0 and the counter reads "1 / 10".
        left.setOnClickListener(v -> {
            try {
                if (poz < names.length - 1) {
                    poz++;
                } else {
                    poz = 0;
                }
                text_count.setText(AndroidHelper.conv(poz + 1 + " / " + names.length));
                String t = names[poz];
                t = t.replace("*", "\n");
                t1_cook.setText(t);
            } catch (Exception ignored) {
            }
        });
        plus = findViewById(R.id.plus);
        RelativeLayout.LayoutParams Lay_helpers30 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers30.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(Lay_helpers30);
        minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams Lay_helpers4 = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers4.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(Lay_helpers4);

        final CustomTextView share = findViewById(R.id.share);
        LinearLayout.LayoutParams Lay_helpers10 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 30 / 100, AndroidHelper.Height * 55 / 1000);
        Lay_helpers10.setMargins(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 1 / 75, 0, 0);
        share.setLayoutParams(Lay_helpers10);
        // Shares the text as displayed, so '*' markers have already become line breaks; any
        // exception from the share call is swallowed.
        share.setOnClickListener(v -> {
            try {
                AndroidHelper.share(t1_cook.getText().toString(), Amthal2.this);
            } catch (Exception ignored) {
            }
        });

        // Each tap adds 5 and resizes at once: 55 becomes 60, which at width 1080 gives 64800 /
        // 1000 = 64 px. The value is saved with apply, so it is written in the background.
        plus.setOnClickListener(v -> {

            if (font_size1 < 150) {
                font_size1 += 5;
                int wh140b = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, wh140b);
                SharedPreferences mPrefstyle1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor mEditor1style = mPrefstyle1.edit();
                mEditor1style.putInt("quran_font_size", font_size1).apply();
            }
        });

        // Mirror of the plus handler: 55 becomes 50, giving 54 px at width 1080, and taps stop
        // once the value reaches 40.
        minus.setOnClickListener(v -> {
            if (font_size1 > 40) {
                font_size1 -= 5;
                int wh140b = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, wh140b);
                SharedPreferences mPrefstyle1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor mEditor1style = mPrefstyle1.edit();
                mEditor1style.putInt("quran_font_size", font_size1).apply();
            }
        });

        Scroll_text = findViewById(R.id.Scroll_text);

        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);

        // Centers the label in the closed spinner and in each drop-down row; setCentered looks up
        // android.R.id.text1, which both built-in row layouts used here contain.
        ArrayAdapter<String> adapter1 =
                new ArrayAdapter<String>(
                        Amthal2.this, android.R.layout.simple_spinner_item,
                        Filelist)
                {
                    @NonNull
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        return setCentered(view);
                    }

                    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        return setCentered(view);

                    }

                    private View setCentered(View view) {
                        TextView textView = view.findViewById(android.R.id.text1);
                        textView.setGravity(Gravity.CENTER);
                        return view;
                    }
                };

        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter1);

        // Tapping the title label opens the spinner's list, so the label works as the visible
        // selector.
        text_name2.setOnClickListener(view -> dSpinner1.performClick());
        // Loads the picked collection. The position is read back from the spinner rather than from
        // i, and file names are 1-based: the first of the 43 entries reads "amthal/1", the last
        // "amthal/43".
        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰" + "      " + Filelist[num]);
                    poz = 0;
                    // each asset file holds one proverb per line; '*' marks a line break inside it
                    InputStream fis1 = Amthal2.this.getResources().getAssets().open("amthal/" + (num + 1));
                    String text = AndroidHelper.convertStreamToString(fis1);
                    // String.split drops trailing empty strings, so a final newline in the file
                    // does not add an empty proverb. If opening or reading fails, the exception is
                    // swallowed after poz is already 0, and names and the shown text keep their
                    // earlier values.
                    names = text.split("\n");
                    String t = names[poz];
                    t = t.replace("*", "\n");
                    t1_cook.setText(t);
                    text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Selecting num fires onItemSelected, which performs the first file load; without a
        // selection no collection is shown.
        dSpinner1.setSelection(num);

        // Must run after plus, minus, left, right and t1_cook are assigned, since it tints and
        // colors them directly.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; every key returns false without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection as the screen is torn down; the runtime treats this only
        // as a hint.
        Runtime.getRuntime().gc();
    }

    /**
     * Applies the current theme: each Style array is indexed by AndroidHelper.X, so every array
     * must have an entry at that index. Color.parseColor throws IllegalArgumentException if a
     * color string is not in a format it accepts.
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
        // SRC_IN keeps each icon's shape from its alpha and fills it with the theme color, so the
        // four arrow and size icons share one tint.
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
