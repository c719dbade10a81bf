/*
 * Shows one medicine record from the static JSON object obj as seven stacked text views: the name,
 * the active ingredient, its uses and its contraindications, the last three under fixed Arabic
 * headings. onCreate sizes widgets as fractions of AndroidHelper.Width and Height and loads a
 * banner ad. It then wires the plus, minus and share buttons, fills the text with read_data and
 * colours everything with set_style. The text size is stored in the "awqati" preferences under
 * "quran_font_size", so a change made here is applied the next time the screen opens.
 */
package com.gallerel.activitys.activitys3.medicine;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import org.json.JSONObject;

public class Medicine3 extends AppCompatActivity {
    /**
     * Must be set before this activity starts; read_data reads the keys t, s, i and a from it.
     */
    static public JSONObject obj;
    /**
     * Text size in thousandths of the screen width, kept between 40 and 150 in steps of 5 by the
     * buttons; the default 55 on a 1080 px wide screen gives 1080*55/1000 = 59 px after integer
     * division.
     */
    int font_size1;
    ImageView plus, minus;
    CustomTextView t1, t2, t3, t4, t5, t6, t7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation value 1 is portrait, so the screen stays upright.
        setRequestedOrientation(0x1);

        setContentView(R.layout.medicine3);

        AdView adView = findViewById(R.id.adView1);
        AdRequest adr = new AdRequest.Builder().build();
        adView.loadAd(adr);
        // The banner is made visible only once an ad loads; a failed load leaves it as the layout
        // defines it.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {

            }
        });


        font_size1 = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);

        // The title is half the screen wide with a 25% left margin, which centres it; the plus and
        // minus buttons use the same 5.5% height so they line up with it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        plus = (ImageView) findViewById(R.id.plus);
        params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        // Plus sits 77% from the left and minus 10.3% from the left, both 13% wide, so they flank
        // the centred title.
        params.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(params);


        minus = (ImageView) findViewById(R.id.minus);
        params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(params);

        // The listener uses t1 to t7, which are only assigned further down; this works because
        // clicks can only arrive after onCreate returns.
        plus.setOnClickListener(view -> {
            // Growth stops at 150; each step recomputes the pixel size from the screen width and
            // saves it with apply, which writes to disk in the background.
            if (font_size1 < 150) {
                font_size1 += 5;
                int font = AndroidHelper.Width * font_size1 / 1000;
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t7.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });

        minus.setOnClickListener(view -> {

            // Shrinking stops at 40; from the default 55, three presses reach 40 and any further
            // press does nothing.
            if (font_size1 > 40) {
                font_size1 -= 5;
                int font = AndroidHelper.Width * font_size1 / 1000;
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                t7.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);
        t4 = findViewById(R.id.t4);
        t5 = findViewById(R.id.t5);
        t6 = findViewById(R.id.t6);
        t7 = findViewById(R.id.t7);

        // Applies the stored size once at start-up, using the same formula as the buttons.
        int font = AndroidHelper.Width * font_size1 / 1000;
        t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
        t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
        t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
        t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
        t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
        t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
        t7.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);

        CustomTextView share = findViewById(R.id.share);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(AndroidHelper.Width * 30 / 100, AndroidHelper.Height * 55 / 1000);
        // The share button is 30% wide with a 35% left margin, which centres it.
        params4.setMargins(AndroidHelper.Width * 35 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height * 2 / 100);
        share.setLayoutParams(params4);

        share.setOnClickListener(view -> {
            // Joins all seven views, headings included, one per line; views hidden by read_data
            // still contribute their text.
            String sha = t1.getText().toString() + "\n" + t2.getText().toString() + "\n" + t3.getText().toString() + "\n" + t4.getText().toString() + "\n" + t5.getText().toString() + "\n" + t6.getText().toString() + "\n" + t7.getText().toString();
            AndroidHelper.share(sha, this);

        });

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        params2.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, AndroidHelper.Width * 5 / 100, 0);
        // Weight 1 lets the content area fill the remaining height, with 5% side margins.
        findViewById(R.id.Relative_sora_List).setLayoutParams(params2);

        // read_data must run after t1 to t7 are looked up, and set_style needs plus, minus and the
        // text views already found.
        read_data();

        set_style();
    }

    void read_data() {
        try {

            // A missing key or a null obj throws inside the try and the catch swallows it, so
            // views set before the failure keep their new text and the rest keep whatever the
            // layout gave them.
            t1.setText(obj.getString("t"));
            t2.setText("المادة الفاعلة");
            t3.setText(obj.getString("s"));
            t4.setText("دواعي الأستخدام");
            // Each full stop gets a line break after it, so every sentence starts on its own line,
            // for example "A. B." becomes "A.\n B.\n".
            t5.setText(obj.getString("i").replace(".", ".\n"));
            t6.setText("موانع الأستخدام");
            t7.setText(obj.getString("a").replace(".", ".\n"));

            // An active-ingredient value shorter than three characters, such as an empty string,
            // hides both its heading and its value.
            if (obj.getString("s").length() < 3) {
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key and closes the activity; false is returned for every key.
        if (keyCode == 4) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window window = this.getWindow();
        // Every colour and background comes from a Style array indexed by AndroidHelper.X, so each
        // array needs an entry at that index and each colour string must parse with
        // Color.parseColor.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        t1.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        // The headings t2, t4 and t6 use line_color, while the values use the title text colour.
        t2.setTextColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        t3.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        t4.setTextColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        t5.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        t6.setTextColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        t7.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        // This replaces the activitys_back_list1 background set just above, so the content area
        // ends up with the Spinner background.
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
