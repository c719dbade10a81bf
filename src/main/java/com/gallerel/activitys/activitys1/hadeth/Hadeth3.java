/*
 * Shows the hadiths of one chapter one at a time, reading them from a text asset chosen by
 * Hadeth2.num and by the chapter picked in the spinner. onCreate sizes the views as fractions of
 * AndroidHelper.Width and AndroidHelper.Height, then wires the controls. The spinner listener
 * loads the chapter file into hadeths and resets poz. The arrow buttons move poz through that
 * array and wrap around at either end. Plus and minus change font_size1 and save it. The static
 * num keeps the chosen chapter across instances, and set_style runs last because it colours views
 * already stored in fields.
 */
package com.gallerel.activitys.activitys1.hadeth;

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

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

public class Hadeth3 extends AppCompatActivity {
    ImageView plus,minus;
    private TextView t1_cook;
    /**
     * Text size in thousandths of the screen width, read from and saved to the "quran_font_size"
     * preference.
     */
    int font_size1;
    /**
     * Chapter index shared by all instances, so onCreate re-selects the chapter that was last
     * chosen.
     */
    public static int num = 0;
    /**
     * Holds one entry per line of the loaded chapter asset and stays empty until a chapter loads.
     */
    String[] hadeths = {};
    /**
     * Index into hadeths of the hadith on screen; it is reset to 0 on each chapter change.
     */
    int poz = 0;
    ImageView left, right;
    ScrollView Scroll_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hadeth3);

        SharedPreferences sps = getSharedPreferences("awqati", MODE_PRIVATE);
        // The default of 55 applies only when nothing has been saved yet; the plus and minus
        // handlers write the same key.
        font_size1 = sps.getInt("quran_font_size", 55);

        CustomTextView text_name = findViewById(R.id.text_name);
        // A width of 50% with a 25% left margin centres the title; text_name2 below is centred the
        // same way with 70% and 15%.
        RelativeLayout.LayoutParams param =
                new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 /10, AndroidHelper.Height * 55 / 1000);
        param.setMargins(AndroidHelper.Width * 25 /100, AndroidHelper.Height * 2 / 100,0 ,0);
        text_name.setLayoutParams(param);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams param3 =
                new LinearLayout.LayoutParams(AndroidHelper.Width * 7 /10, AndroidHelper.Height * 55 / 1000);
        param3.setMargins(AndroidHelper.Width * 15 /100, AndroidHelper.Height /75,0 ,0);
        text_name2.setLayoutParams(param3);


        // Width is 90% with a 5% margin, and MATCH_PARENT height with weight 1 lets the list area
        // take the height its siblings leave over.
        LinearLayout.LayoutParams param4 =
                new LinearLayout.LayoutParams(AndroidHelper.Width * 9 /10, ViewGroup.LayoutParams.MATCH_PARENT,1);
        param4.setMargins(AndroidHelper.Width * 5 /100, AndroidHelper.Height /75,0 ,0);

        findViewById(R.id.Relative_sora_List).setLayoutParams(param4);

        // Converts thousandths of width into pixels: with Width 1080 and the default 55,
        // 1080*55/1000 gives 59 px after integer division.
        int font_size2 = AndroidHelper.Width * font_size1 / 1000;

        t1_cook = findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size2);

        CustomTextView text_count = findViewById(R.id.text_count);
        RelativeLayout.LayoutParams param5 =
                new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 /100, AndroidHelper.Height * 55 / 1000);
        param5.setMargins(0, AndroidHelper.Height /75,0 ,AndroidHelper.Height /50);
        param5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(param5);


        // The right arrow sits on the left side (14% margin) and steps back; the left arrow at 75%
        // steps forward.
        right = findViewById(R.id.right);
        RelativeLayout.LayoutParams param86 =
                new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 /100, AndroidHelper.Height * 55 / 1000);
        param86.setMargins(AndroidHelper.Width * 14 /100, AndroidHelper.Height /75,0 ,AndroidHelper.Height /50);
        right.setLayoutParams(param86);


        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams param8 =
                new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 /100, AndroidHelper.Height * 55 / 1000);
        param8.setMargins(AndroidHelper.Width * 75 /100, AndroidHelper.Height /75,0 ,AndroidHelper.Height /50);
        left.setLayoutParams(param8);

        plus = (ImageView) findViewById(R.id.plus);
        RelativeLayout.LayoutParams param882 =
                new RelativeLayout.LayoutParams(AndroidHelper.Width * 13/100, AndroidHelper.Height * 55 / 1000);
        param882.setMargins(AndroidHelper.Width * 77 /100, AndroidHelper.Height * 2 /100,0 ,0);
        plus.setLayoutParams(param882);


        minus = (ImageView) findViewById(R.id.minus);
        RelativeLayout.LayoutParams param8822 =
                new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 /100, AndroidHelper.Height * 55 / 1000);
        param8822.setMargins(AndroidHelper.Width * 103 /1000, AndroidHelper.Height * 2 /100,0 ,0);
        minus.setLayoutParams(param8822);
        CustomTextView share = findViewById(R.id.share);
        LinearLayout.LayoutParams param992 =
                new LinearLayout.LayoutParams(AndroidHelper.Width * 30 /100, AndroidHelper.Height * 55 / 1000);
        param992.setMargins(AndroidHelper.Width * 35 /100, AndroidHelper.Height /75,0 ,0);
        share.setLayoutParams(param992);
        // Shares the hadith on screen; any failure is swallowed so the screen stays as it is.
        share.setOnClickListener(view -> {
            try {
                AndroidHelper.share(t1_cook.getText().toString(), Hadeth3.this);
            } catch (Exception ignored) {

            }
        });

        // Grows by 5 while below 150, so from the default of 55 the largest size reached is 150.
        // Each change is applied at once and saved with apply(), which writes asynchronously.
        plus.setOnClickListener(v -> {
            int z = font_size1;
            if (z < 150) {
                z += 5;
                font_size1 = z;
                int font_size3 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size3);
                SharedPreferences sps1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sps1.edit();
                editor1.putInt("quran_font_size", font_size1);
                editor1.apply();
            }
        });
        // Shrinks by 5 while above 40; from 55 the steps go 50, 45 and 40, then stop.
        minus.setOnClickListener(view -> {
            int z = font_size1;
            if (z > 40) {
                z -= 5;
                font_size1 = z;
                int font_size3 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size3);
                SharedPreferences sps12 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sps12.edit();
                editor1.putInt("quran_font_size", font_size1);
                editor1.apply();
            }
        });
        Scroll_text = findViewById(R.id.Scroll_text);
        Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);

        // Items are the chapter titles in Hadeth2.babs; spinner position i is also chapter file
        // number i + 1.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Hadeth2.babs) {
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            // Both simple spinner layouts hold their text in android.R.id.text1, so the same
            // centring works for the closed view and for the drop-down rows.
            private View setCentered(View view) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);
        // Tapping the heading opens the spinner's list, so the heading acts as the chapter picker.
        text_name2.setOnClickListener(view -> dSpinner1.performClick());
        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Restart at the first hadith and at the top of the scroll for every new
                    // chapter.
                    poz = 0;
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰ " + Hadeth2.babs[num]);
                    Scroll_text.scrollTo(0,0);
                    // Titles are indexed by Hadeth2.num. There are eleven entries, so text_name is
                    // set only when Hadeth2.num is 0 to 10; otherwise the exception is swallowed.
                    String[]name = {"صحيح البخاري", "صحيح مسلم", "جامع الترمذي", "رياض الصالحين", "سنن النسائي", "الشمائل المحمدية", "سنن ابن ماجة", "سنن أبي داود", "موطأ مالك", "الأربعون النووية","الحديث القدسي"};

                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰  " + Hadeth2.babs[num]);
                    text_name.setText(name[Hadeth2.num]);
                    // The path is folder Hadeth2.num + 1, file num + 1: with Hadeth2.num 0 and
                    // chapter 2 it opens hadeth/1/3. Each line of the file becomes one hadith.
                    String str = AndroidHelper.convertStreamToString(getResources().getAssets().open("hadeth/" + (Hadeth2.num + 1) +"/"+ ((num) + 1)));
                    hadeths = str.split("\n");
                    t1_cook.setText(hadeths[poz]);
                    // The counter shows a 1-based position over the total, such as 1 / 12, passed
                    // through AndroidHelper.conv before display.
                    text_count.setText(AndroidHelper.conv((poz + 1) + " / " + hadeths.length));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selecting the stored chapter goes through the listener above, which loads its text; with
        // num 0 the first chapter loads.
        dSpinner1.setSelection(num);

        // Steps forward and wraps from the last hadith back to the first: with 3 hadiths, poz 2
        // becomes 0. While hadeths is still empty, hadeths[0] throws and the catch leaves the
        // screen unchanged.
        left.setOnClickListener(v -> {
            try {
                if (poz < hadeths.length - 1) {
                    poz += 1;
                } else {
                    poz = 0;
                }
                t1_cook.setText(hadeths[poz]);
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + hadeths.length));
            } catch (Exception ignored) {

            }
        });

        // Steps back and wraps from the first hadith to the last: with 3 hadiths, poz 0 becomes 2.
        right.setOnClickListener(v -> {
            try {
                if (poz > 0) {
                    poz -= 1;
                } else {
                    poz = hadeths.length - 1;
                }
                t1_cook.setText(hadeths[poz]);
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + hadeths.length));
            } catch (Exception ignored) {

            }
        });
        // Must run after plus, minus, left, right and t1_cook are assigned, because set_style
        // colours them.
        set_style();
    }


    /**
     * Back closes the activity. False is returned for every key, so no key event is reported as
     * consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a garbage collection once the activity is torn down; the runtime may
        // ignore the request.
        Runtime.getRuntime().gc();
    }

    /**
     * Every colour and background comes from a Style array at the same index AndroidHelper.X, so
     * all views switch together. Colours go through Color.parseColor, which throws on a string it
     * cannot parse.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        ((findViewById(R.id.home_main)))
                .setBackgroundResource(Style.home_main[AndroidHelper.X]);
        ((findViewById(R.id.text_name)))
                .setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name))
                .setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((findViewById(R.id.text_name2)))
                .setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.text_name2))
                .setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((findViewById(R.id.Relative_sora_List)))
                .setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        (plus).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        (minus).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        // The hadith text uses the spinner text colour, matching the heading, counter and share
        // button.
        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        (left).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        (right).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        ((findViewById(R.id.text_count)))
                .setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count))
                .setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((findViewById(R.id.share)))
                .setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.share))
                .setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
