/*
 * Screen for shifting the displayed Hijri date by a day offset from -2 to +2. The offset lives in
 * the static AndroidHelper.tzbet_num. Each arrow click changes it, recomputes the label through
 * set() and saves it to the "awqati" preferences. Theme colors and backgrounds come from the Style
 * arrays at index AndroidHelper.X. The OK button clicks MainActivity.click_times and then closes
 * the screen.
 */
package com.gallerel.setting;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class Set_Hejri extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_hejry);
        // Sizes are per-mille of the screen size; a 1080-pixel width gives a title 648 px wide
        // with a 216 px left margin.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(AndroidHelper.Width * 600 / 1000, AndroidHelper.Height * 55 / 1000);
        l.setMargins(AndroidHelper.Width * 200 / 1000, AndroidHelper.Height * 20 / 1000, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(l);

        final EditText text_but = findViewById(R.id.text_but);


        // The "+" goes after the number and only when it is positive: 1 shows as "1+", -1 as "-1"
        // and 0 as "0".
        String A = AndroidHelper.tzbet_num > 0 ? "+" : "";


        text_but.setText(AndroidHelper.tzbet_num + A);


        final ImageView left_but = findViewById(R.id.left_but);
        left_but.setOnClickListener(v -> {
            // Clicks at -2 are ignored, so together with the check on the right arrow the offset
            // stays within -2..2.
            if (AndroidHelper.tzbet_num > -2) {
                AndroidHelper.tzbet_num--;

                set();
                // set() has already rebuilt the Hijri label with the new offset, so the number and
                // the date change together.
                String A1 = AndroidHelper.tzbet_num > 0 ? "+" : "";


                text_but.setText(AndroidHelper.tzbet_num + A1);


                // Mode 0 is MODE_PRIVATE; apply() writes in the background, so the offset is saved
                // on every step.
                SharedPreferences prerf = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = prerf.edit();
                editor.putInt("tzbet_num", AndroidHelper.tzbet_num);
                editor.apply();


            }
        });
        final ImageView right_but = findViewById(R.id.right_but);
        right_but.setOnClickListener(v -> {
            // Upper bound: clicks at +2 do nothing.
            if (AndroidHelper.tzbet_num < 2) {
                AndroidHelper.tzbet_num++;
                set();
                String A12 = AndroidHelper.tzbet_num > 0 ? "+" : "";


                text_but.setText(AndroidHelper.tzbet_num + A12);
                SharedPreferences prerf = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = prerf.edit();
                editor.putInt("tzbet_num", AndroidHelper.tzbet_num);
                editor.apply();

            }
        });


        // The box height is 80% of the screen width, not the height, so its shape follows the
        // width.
        RelativeLayout.LayoutParams M = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 800 / 1000);
        M.setMargins(AndroidHelper.Width * 52 / 1000, 0, AndroidHelper.Width * 52 / 1000, 0);
        M.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.LinearLayout_hijry).setLayoutParams(M);

        Button but = findViewById(R.id.okk_but);
        but.setOnClickListener(v -> {
            // MainActivity.click_times is a static view and must already be set, or this click
            // throws before finish().
            MainActivity.click_times.performClick();
            finish();
        });


        set();
        set_style();

        text_but.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        left_but.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right_but.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);


    }


    // Shows today's Hijri date, shifted by the user's day adjustment.
    void set() {
        // Any exception is swallowed, and the label keeps its previous text.
        try {
            String Arra[] = {"", "محرم", "صفر", "ربيع أول", "ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب", "شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الجحة"};

            Calendar cal = Calendar.getInstance();
            // Calendar is lenient by default, so moving past the month's end rolls over; the 31st
            // plus 1 becomes the 1st of the next month.
            cal.set(cal.DATE, cal.get(Calendar.DATE) + AndroidHelper.tzbet_num);
            // Calendar months start at 0 and Joda months at 1, hence the +1. withChronology keeps
            // the same noon instant and reads its fields as Islamic dates.
            DateTime nowyear = new DateTime(cal.get(cal.YEAR), cal.get(cal.MONTH) + 1, cal.get(cal.DATE), 12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
            int dd = nowyear.getDayOfMonth();
            int mm = nowyear.getMonthOfYear();
            int yy = nowyear.getYear();

            // mm runs from 1 to 12, so Arra[0] is never shown.
            String D = "اليوم هو" + " :  " + dd + " / " + Arra[mm] + " / " + yy;
            ((CustomTextView) findViewById(R.id.HGRRY_text)).setText(D);
        } catch (Exception e) {

        }
    }

    /**
     * X must be a valid index into every Style array used here, or the lookup throws.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        findViewById(R.id.LinearLayout_hijry).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text000000)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        ((CustomTextView) findViewById(R.id.HGRRY_text)).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));


    }


}
