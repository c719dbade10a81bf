/*
 * Displays the text of one pregnancy week, loaded from asset files, with a spinner and arrow
 * buttons to move between the 40 weeks and buttons to resize the text. The starting week comes
 * from the static num, set by the list screen before launch. Every change of week goes through the
 * spinner: the arrows only call setSelection, and onItemSelected then updates num, the title, the
 * counter and the body text. The font size is kept in the "awqati" preferences under
 * "quran_font_size", so it survives between visits. set_style applies the Style colours last, once
 * all views are bound.
 */
package com.gallerel.activitys.activitys3.Pregnant;

import android.content.Context;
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

public class Weeks2 extends AppCompatActivity {

    /**
     * Zero-based week index, 0 to 39, shared with Weeks1 through this static field. It keeps its
     * value while the process lives, even after this screen closes.
     */
    public static int num = 0;
    private TextView t1_cook;
    ScrollView Scroll_text;
    ImageView right, left, minus, plus;
    /**
     * Text size in thousandths of the screen width; it is turned into pixels wherever it is
     * applied.
     */
    int font_size1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.pregnan_weeks2);
        final AdView adView = findViewById(R.id.adView1);
        // Create an ad request.............................................................................
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Start loading the ad in the background.
        adView.loadAd(adRequestBuilder.build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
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
        //...................................................................................................
        SharedPreferences sharedPreferencesa = this.getSharedPreferences("awqati", Context.MODE_PRIVATE);

        // With nothing stored yet the size starts at 55. The value is read once here; the plus and
        // minus handlers write it back on each change.
        font_size1 = sharedPreferencesa.getInt("quran_font_size", 55);
        // Forty week labels; the spinner rows, the arrow wrap-around and the "n / 40" counter all
        // depend on Items.length.
        final String[] Items = {"الأسبوع 1", "الأسبوع 2", "الأسبوع 3", "الأسبوع 4", "الأسبوع 5", "الأسبوع 6", "الأسبوع 7", "الأسبوع 8", "الأسبوع 9", "الأسبوع 10", "الأسبوع 11", "الأسبوع 12", "الأسبوع 13", "الأسبوع 14", "الأسبوع 15", "الأسبوع 16", "الأسبوع 17", "الأسبوع 18", "الأسبوع 19", "الأسبوع 20", "الأسبوع 21", "الأسبوع 22", "الأسبوع 23", "الأسبوع 24", "الأسبوع 25", "الأسبوع 26", "الأسبوع 27", "الأسبوع 28", "الأسبوع 29", "الأسبوع 30", "الأسبوع 31", "الأسبوع 32", "الأسبوع 33", "الأسبوع 34", "الأسبوع 35", "الأسبوع 36", "الأسبوع 37", "الأسبوع 38", "الأسبوع 39", "الأسبوع 40",};
        //titel  text
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        // The title is half the width, with a 25% left margin, so it is centred.
        lp.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        final CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10, AndroidHelper.Height * 55 / 1000);
        // The spinner title is 80% of the width with a 10% left margin, which centres it as well.
        linearParams.setMargins(AndroidHelper.Width / 10, AndroidHelper.Height / 75, 0, 0);
        text_name2.setLayoutParams(linearParams);
        //size text box
        linearParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        linearParams.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(linearParams);
        //text week.........................................................................................
        //font
        int size1 = (AndroidHelper.Width * font_size1) / 1000;
        t1_cook = findViewById(R.id.t1_cook);
        // For example, a width of 1080 and a size of 55 give 1080 * 55 / 1000 = 59 px, the
        // fraction being dropped by integer division.
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, size1);
        //text count
        final CustomTextView text_count = findViewById(R.id.text_count);
        lp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(0, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        // CENTER_HORIZONTAL keeps the counter in the middle between the two arrows.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(lp);
        //right
        right = findViewById(R.id.right);
        lp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        // The right arrow sits at 14% of the width and the left one at 75%, so they flank the
        // 35%-wide counter.
        lp.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        right.setLayoutParams(lp);
        //left
        left = findViewById(R.id.left);
        lp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        left.setLayoutParams(lp);
        //plus
        plus = findViewById(R.id.plus);
        lp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(lp);
        //minus
        minus = findViewById(R.id.minus);
        lp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(lp);

        plus.setOnClickListener(view12 -> {
            // Grows in steps of 5 only while below 150; from the default 55 the largest value
            // reached is 150. The new size is applied at once and saved with apply, which writes
            // asynchronously.
            if (font_size1 < 150) {
                font_size1 += 5;
                int size = (AndroidHelper.Width * font_size1) / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putInt("quran_font_size", font_size1);
                myEdit.apply();
            }
        });
        minus.setOnClickListener(view1 -> {
            // Shrinks in steps of 5 only while above 40; from 45 one press gives 40, and further
            // presses do nothing.
            if (font_size1 > 40) {
                font_size1 -= 5;
                int size = (AndroidHelper.Width * font_size1) / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putInt("quran_font_size", font_size1);
                myEdit.apply();
            }
        });

        //ScrollView....................................................................................................
        Scroll_text = findViewById(R.id.Scroll_text);
        //Spinner.....................................................................................................
        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        //Adapter......................................................................................................
        ArrayAdapter<String> adapter1 =
                new ArrayAdapter<String>(Weeks2.this, android.R.layout.simple_spinner_item, Items) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Both the closed spinner view and the dropdown rows pass through
                        // setCentered, so labels are centred in both.
                        return setCentered(super.getView(position, convertView, parent));
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        return setCentered(super.getDropDownView(position, convertView, parent));
                    }

                    // Relies on the android.R.layout.simple_spinner_item and
                    // simple_spinner_dropdown_item layouts holding a TextView with id text1.
                    private View setCentered(View view) {
                        TextView textView = view.findViewById(android.R.id.text1);
                        textView.setGravity(Gravity.CENTER);
                        return view;
                    }
                };
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter1);
        //Click opan Spinner.....................................................................................................
        text_name2.setOnClickListener(view -> {

            // Tapping the visible title opens the spinner's dropdown, so the spinner serves only
            // as the week picker behind it.
            dSpinner1.performClick();

        });
        //Spinner Click...........................................................................
        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs when the user picks a week and also when setSelection is called below, for the
            // initial week and for each arrow press.
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view,
                                       int position, long id) {
                try {
                    // Keeping num in step with the spinner makes the arrows step from the week
                    // currently shown.
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰  " + Items[num]);
                    // Each newly selected week starts at the top of its text.
                    Scroll_text.scrollTo(0, 0);
                    InputStream in_s;
                    // Weeks are read from assets named p/1 through p/40. If opening or reading
                    // fails, the exception is swallowed and the earlier text and counter stay on
                    // screen.
                    in_s = getResources().getAssets().open("p/" + (num + 1));
                    String s = AndroidHelper.convertStreamToString(in_s);
                    t1_cook.setText(s);
                    // For index 4, the text passed to AndroidHelper.conv is "5 / 40".
                    text_count.setText(AndroidHelper.conv((num + 1) + " / " + Items.length));

                } catch (Exception ignored) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //valu defult..................................
        dSpinner1.setSelection(num);
        // The left arrow moves to the next week and wraps from week 40, index 39, back to week 1,
        // index 0.
        left.setOnClickListener(v -> {
            try {
                if (num < Items.length - 1)
                    num += 1;
                else
                    num = 0;
                dSpinner1.setSelection(num);
            } catch (Exception ignored) {
            }

        });

        // The right arrow moves to the previous week and wraps from week 1 to week 40.
        right.setOnClickListener(v -> {
            try {
                if (num > 0)
                    num -= 1;
                else
                    num = Items.length - 1;
                dSpinner1.setSelection(num);
            } catch (Exception ignored) {
            }

        });
        // Must follow the findViewById calls above, because set_style tints plus, minus, left,
        // right and t1_cook directly.
        set_style();
    }

    //back....................................................................
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes this screen and returns to the week list.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        // False is returned for every key, so the event is reported as not handled.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection once the activity has been torn down.
        Runtime.getRuntime().gc();
    }

    //*****************************************************************Style****************************************************************************
    void set_style() {
        // All colours and backgrounds are read from Style arrays at index AndroidHelper.X. Each
        // colour string is parsed with Color.parseColor, which throws on a string it cannot read.
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));//لون الأعلى لشريط التطبيق
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));//لون الأسفل لشريط التطبيق

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        // SRC_IN keeps only each icon's shape and fills it with the progress colour, so all four
        // buttons share one tint.
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }

}
