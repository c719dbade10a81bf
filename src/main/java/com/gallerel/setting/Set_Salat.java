/*
 * Shows six daily times, each with its own minute offset that the user moves up or down with arrow
 * icons, and previews each shifted time in 12-hour form. onCreate sizes the views from the screen
 * size in AndroidHelper and removes the current offsets from the shared times to get base times.
 * It then wires the arrow, reset and OK buttons. The offsets live in the static
 * AndroidHelper.Tzbet_salat1..6 fields, and each change is also written to the "awqati"
 * SharedPreferences under that field's name. Whenever the screen pauses, including after OK,
 * onPause fires a click on MainActivity.click_times.
 */
package com.gallerel.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;

/**
 * One screen with six rows. Row i (1..6) pairs label txtI, offset field tzbet_I and arrows
 * Left_butI and Right_butI with AndroidHelper.Tzbet_salatI and with index i-1 of the shared time
 * arrays.
 */
public class Set_Salat extends AppCompatActivity {
    public static String hexCode = "b95256205907f67ebc44228052";
    // Second half of the football data API key (the first is Set_Location.g): a placeholder.
    public static String g = "_KEY";
    /**
     * Base hour and minute for each of the six rows, with the offset removed. They are filled once
     * in onCreate and only read after that. Every preview adds the live offset to these values, so
     * repeated clicks never add an offset twice.
     */
    private final int[] base_h = new int[6], base_m = new int[6];

    @Override
    protected void onPause() {
        super.onPause();
        // A click made in code runs the main screen's handler at once on the UI thread. That
        // handler sees the offsets as the buttons left them, because each button updates the
        // static field before it saves.
        MainActivity.click_times.performClick();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_times);

        // The title box is 60% of the screen width and 6.5% of its height. Its left margin is 20%
        // of the width, which centres it. With a width of 1080 and a height of 1920, the box is
        // 648 by 124 px with a 216 px left margin.
        RelativeLayout.LayoutParams new_par = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 65 / 1000);
        new_par.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(new_par);
        RelativeLayout.LayoutParams new_par1;
        // The list box is exactly as tall as the screen is wide and is centred in its parent. It
        // has equal side margins of 5.2% of the width each, which is 56 px on a 1080 px screen.
        new_par1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width);
        new_par1.setMargins((52 * AndroidHelper.Width / 1000), 0, (52 * AndroidHelper.Width / 1000), 0);
        new_par1.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.lo).setLayoutParams(new_par1);


        TextView txt1, txt2, txt3, txt4, txt5, txt6;
        txt1 = (TextView) findViewById(R.id.text_salat1);
        txt2 = (TextView) findViewById(R.id.text_salat2);
        txt3 = (TextView) findViewById(R.id.text_salat3);
        txt4 = (TextView) findViewById(R.id.text_salat4);
        txt5 = (TextView) findViewById(R.id.text_salat5);
        txt6 = (TextView) findViewById(R.id.text_salat6);
        LinearLayout ll1 = (LinearLayout) findViewById(R.id.liner_salat1);
        LinearLayout ll2 = (LinearLayout) findViewById(R.id.liner_salat2);
        LinearLayout ll3 = (LinearLayout) findViewById(R.id.liner_salat3);
        LinearLayout ll4 = (LinearLayout) findViewById(R.id.liner_salat4);
        LinearLayout ll5 = (LinearLayout) findViewById(R.id.liner_salat5);
        LinearLayout ll6 = (LinearLayout) findViewById(R.id.liner_salat6);
        // Each of the six rows is one ninth of the screen width tall, so 120 px at a width of
        // 1080. All six rows take 720 px, which fits inside the list box's 1080 px height.
        ll1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        ll2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        ll3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        ll4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        ll5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        ll6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));

        final ImageView Left_but1, Left_but2, Left_but3, Left_but4, Left_but5, Left_but6;
        final ImageView Right_but1, Right_but2, Right_but3, Right_but4, Right_but5, Right_but6;
        Left_but1 = (ImageView) findViewById(R.id.left_but1);
        Left_but2 = (ImageView) findViewById(R.id.left_but2);
        Left_but3 = (ImageView) findViewById(R.id.left_but3);
        Left_but4 = (ImageView) findViewById(R.id.left_but4);
        Left_but5 = (ImageView) findViewById(R.id.left_but5);
        Left_but6 = (ImageView) findViewById(R.id.left_but6);
        final EditText tzbet_1, tzbet_2, tzbet_3, tzbet_4, tzbet_5, tzbet_6;
        tzbet_1 = (EditText) findViewById(R.id.text_but1);
        tzbet_2 = (EditText) findViewById(R.id.text_but2);
        tzbet_3 = (EditText) findViewById(R.id.text_but3);
        tzbet_4 = (EditText) findViewById(R.id.text_but4);
        tzbet_5 = (EditText) findViewById(R.id.text_but5);
        tzbet_6 = (EditText) findViewById(R.id.text_but6);
        Right_but1 = (ImageView) findViewById(R.id.right_but1);
        Right_but2 = (ImageView) findViewById(R.id.right_but2);
        Right_but3 = (ImageView) findViewById(R.id.right_but3);
        Right_but4 = (ImageView) findViewById(R.id.right_but4);
        Right_but5 = (ImageView) findViewById(R.id.right_but5);
        Right_but6 = (ImageView) findViewById(R.id.right_but6);


        // A "+" is added only for positive offsets. Zero shows as "0", and a negative number
        // already carries its own "-", so -3 shows as "-3" and 4 shows as "+4".
        String s1 = AndroidHelper.Tzbet_salat1 > 0 ? "+" : "";
        tzbet_1.setText(s1 + AndroidHelper.Tzbet_salat1);
        s1 = AndroidHelper.Tzbet_salat2 > 0 ? "+" : "";
        tzbet_2.setText(s1 + AndroidHelper.Tzbet_salat2);
        s1 = AndroidHelper.Tzbet_salat3 > 0 ? "+" : "";
        tzbet_3.setText(s1 + AndroidHelper.Tzbet_salat3);
        s1 = AndroidHelper.Tzbet_salat4 > 0 ? "+" : "";
        tzbet_4.setText(s1 + AndroidHelper.Tzbet_salat4);
        s1 = AndroidHelper.Tzbet_salat5 > 0 ? "+" : "";
        tzbet_5.setText(s1 + AndroidHelper.Tzbet_salat5);
        s1 = AndroidHelper.Tzbet_salat6 > 0 ? "+" : "";
        tzbet_6.setText(s1 + AndroidHelper.Tzbet_salat6);

        // times_h/times_m already include the offsets; the preview adds the current offset to the
        // times without them.
        int[] tz = {AndroidHelper.Tzbet_salat1, AndroidHelper.Tzbet_salat2, AndroidHelper.Tzbet_salat3, AndroidHelper.Tzbet_salat4, AndroidHelper.Tzbet_salat5, AndroidHelper.Tzbet_salat6};
        for (int i = 0; i < 6; i++) {
            // The base time is worked out in whole minutes of the day. Example: a shared time of
            // 5:10 with an offset of 15 gives 310 - 15 = 295, so base_h is 4 and base_m is 55.
            // floorDiv and floorMod keep base_m in the range 0..59 even when the result is
            // negative. For example, -5 becomes hour -1 and minute 55, not hour 0 and minute -5.
            int base = AndroidHelper.times_h[i] * 60 + AndroidHelper.times_m[i] - tz[i];
            base_h[i] = Math.floorDiv(base, 60);
            base_m[i] = Math.floorMod(base, 60);
        }
        String date = "";
        // At first load, show_time adds back the same offset that was removed above. The preview
        // therefore matches the stored shared time; 4:55 plus 15 gives 5:10.
        date += show_time(base_h[0], base_m[0], AndroidHelper.Tzbet_salat1);
        txt1.setText("الفجر  " + date);
        date = show_time(base_h[1], base_m[1], AndroidHelper.Tzbet_salat2);
        txt2.setText("الشمس  " + date);
        date = show_time(base_h[2], base_m[2], AndroidHelper.Tzbet_salat3);
        txt3.setText("الظهر  " + date);
        date = show_time(base_h[3], base_m[3], AndroidHelper.Tzbet_salat4);
        txt4.setText("العصر  " + date);
        date = show_time(base_h[4], base_m[4], AndroidHelper.Tzbet_salat5);
        txt5.setText("المغرب  " + date);
        date = show_time(base_h[5], base_m[5], AndroidHelper.Tzbet_salat6);
        txt6.setText("العشاء  " + date);

        // Each right arrow adds one minute to its row's offset, and each left arrow below
        // subtracts one minute. No upper or lower limit is applied. The handler updates the static
        // field first, then the offset text, then the preview from the fixed base, and finally
        // saves. The main screen therefore reads the new value even if the save has not finished.
        Right_but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat1 += 1;
                String s = AndroidHelper.Tzbet_salat1 > 0 ? "+" : "";
                tzbet_1.setText(s + AndroidHelper.Tzbet_salat1);
                String date = show_time(base_h[0], base_m[0], AndroidHelper.Tzbet_salat1);
                txt1.setText("الفجر  " + date);
                // apply() saves in the background without blocking the click. Only this row's key
                // is written, so the other five stored offsets are left as they are.
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat1", AndroidHelper.Tzbet_salat1);
                editor.apply();
            }
        });
        Right_but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat2 += 1;
                String s = AndroidHelper.Tzbet_salat2 > 0 ? "+" : "";
                tzbet_2.setText(s + AndroidHelper.Tzbet_salat2);
                String date = show_time(base_h[1], base_m[1], AndroidHelper.Tzbet_salat2);
                txt2.setText("الشمس  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat2", AndroidHelper.Tzbet_salat2);
                editor.apply();
            }
        });
        Right_but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat3 += 1;
                String s = AndroidHelper.Tzbet_salat3 > 0 ? "+" : "";
                tzbet_3.setText(s + AndroidHelper.Tzbet_salat3);
                String date = show_time(base_h[2], base_m[2], AndroidHelper.Tzbet_salat3);
                txt3.setText("الظهر  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat3", AndroidHelper.Tzbet_salat3);
                editor.apply();
            }
        });
        Right_but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat4 += 1;
                String s = AndroidHelper.Tzbet_salat4 > 0 ? "+" : "";
                tzbet_4.setText(s + AndroidHelper.Tzbet_salat4);
                String date = show_time(base_h[3], base_m[3], AndroidHelper.Tzbet_salat4);
                txt4.setText("العصر  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat4", AndroidHelper.Tzbet_salat4);
                editor.apply();
            }
        });
        Right_but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat5 += 1;
                String s = AndroidHelper.Tzbet_salat5 > 0 ? "+" : "";
                tzbet_5.setText(s + AndroidHelper.Tzbet_salat5);
                String date = show_time(base_h[4], base_m[4], AndroidHelper.Tzbet_salat5);
                txt5.setText("المغرب  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat5", AndroidHelper.Tzbet_salat5);
                editor.apply();
            }
        });
        Right_but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat6 += 1;
                String s = AndroidHelper.Tzbet_salat6 > 0 ? "+" : "";
                tzbet_6.setText(s + AndroidHelper.Tzbet_salat6);
                String date = show_time(base_h[5], base_m[5], AndroidHelper.Tzbet_salat6);
                txt6.setText("العشاء  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat6", AndroidHelper.Tzbet_salat6);
                editor.apply();
            }
        });
        // This is the mirror of Right_but1. The offset can go below zero with no limit, and the
        // preview then moves earlier. If the total crosses midnight, the hour in show_time can
        // become 0 or negative.
        Left_but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat1 -= 1;
                String s = AndroidHelper.Tzbet_salat1 > 0 ? "+" : "";
                tzbet_1.setText(s + AndroidHelper.Tzbet_salat1);
                String date = show_time(base_h[0], base_m[0], AndroidHelper.Tzbet_salat1);
                txt1.setText("الفجر  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat1", AndroidHelper.Tzbet_salat1);
                editor.apply();

            }
        });
        Left_but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat2 -= 1;
                String s = AndroidHelper.Tzbet_salat2 > 0 ? "+" : "";
                tzbet_2.setText(s + AndroidHelper.Tzbet_salat2);
                String date = show_time(base_h[1], base_m[1], AndroidHelper.Tzbet_salat2);
                txt2.setText("الشمس  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat2", AndroidHelper.Tzbet_salat2);
                editor.apply();

            }
        });
        Left_but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat3 -= 1;
                String s = AndroidHelper.Tzbet_salat3 > 0 ? "+" : "";
                tzbet_3.setText(s + AndroidHelper.Tzbet_salat3);
                String date = show_time(base_h[2], base_m[2], AndroidHelper.Tzbet_salat3);
                txt3.setText("الظهر  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat3", AndroidHelper.Tzbet_salat3);
                editor.apply();

            }
        });
        Left_but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat4 -= 1;
                String s = AndroidHelper.Tzbet_salat4 > 0 ? "+" : "";
                tzbet_4.setText(s + AndroidHelper.Tzbet_salat4);
                String date = show_time(base_h[3], base_m[3], AndroidHelper.Tzbet_salat4);
                txt4.setText("العصر  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat4", AndroidHelper.Tzbet_salat4);
                editor.apply();

            }
        });
        Left_but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat5 -= 1;
                String s = AndroidHelper.Tzbet_salat5 > 0 ? "+" : "";
                tzbet_5.setText(s + AndroidHelper.Tzbet_salat5);
                String date = show_time(base_h[4], base_m[4], AndroidHelper.Tzbet_salat5);
                txt5.setText("المغرب  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat5", AndroidHelper.Tzbet_salat5);
                editor.apply();

            }
        });
        Left_but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat6 -= 1;
                String s = AndroidHelper.Tzbet_salat6 > 0 ? "+" : "";
                tzbet_6.setText(s + AndroidHelper.Tzbet_salat6);
                String date = show_time(base_h[5], base_m[5], AndroidHelper.Tzbet_salat6);
                txt6.setText("العشاء  " + date);
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat6", AndroidHelper.Tzbet_salat6);
                editor.apply();

            }
        });


        // OK only closes the screen. Offsets are already saved by each click, so nothing more is
        // written here, and the onPause above still runs.
        final CustomButton b = (CustomButton) findViewById(R.id.okk_but);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        final CustomButton reset = (CustomButton) findViewById(R.id.reset_but);
        // Sets all six offsets back to zero. Each preview then shows its plain base time, and
        // every offset field shows "0" because zero gets no "+".
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidHelper.Tzbet_salat1 = 0;
                AndroidHelper.Tzbet_salat2 = 0;
                AndroidHelper.Tzbet_salat3 = 0;
                AndroidHelper.Tzbet_salat4 = 0;
                AndroidHelper.Tzbet_salat5 = 0;
                AndroidHelper.Tzbet_salat6 = 0;
                String date = "";
                date += show_time(base_h[0], base_m[0], AndroidHelper.Tzbet_salat1);
                txt1.setText("الفجر  " + date);
                date = show_time(base_h[1], base_m[1], AndroidHelper.Tzbet_salat2);
                txt2.setText("الشمس  " + date);
                date = show_time(base_h[2], base_m[2], AndroidHelper.Tzbet_salat3);
                txt3.setText("الظهر  " + date);
                date = show_time(base_h[3], base_m[3], AndroidHelper.Tzbet_salat4);
                txt4.setText("العصر  " + date);
                date = show_time(base_h[4], base_m[4], AndroidHelper.Tzbet_salat5);
                txt5.setText("المغرب  " + date);
                date = show_time(base_h[5], base_m[5], AndroidHelper.Tzbet_salat6);
                txt6.setText("العشاء  " + date);
                String tm = AndroidHelper.Tzbet_salat1 > 0 ? "+" : "";
                tzbet_1.setText(tm + AndroidHelper.Tzbet_salat1);
                tm = AndroidHelper.Tzbet_salat2 > 0 ? "+" : "";
                tzbet_2.setText(tm + AndroidHelper.Tzbet_salat2);
                tm = AndroidHelper.Tzbet_salat3 > 0 ? "+" : "";
                tzbet_3.setText(tm + AndroidHelper.Tzbet_salat3);
                tm = AndroidHelper.Tzbet_salat4 > 0 ? "+" : "";
                tzbet_4.setText(tm + AndroidHelper.Tzbet_salat4);
                tm = AndroidHelper.Tzbet_salat5 > 0 ? "+" : "";
                tzbet_5.setText(tm + AndroidHelper.Tzbet_salat5);
                tm = AndroidHelper.Tzbet_salat6 > 0 ? "+" : "";
                tzbet_6.setText(tm + AndroidHelper.Tzbet_salat6);
                // All six keys go through one editor and one apply(), so they are saved together
                // as one change instead of six separate writes.
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Tzbet_salat1", AndroidHelper.Tzbet_salat1);
                editor.putInt("Tzbet_salat2", AndroidHelper.Tzbet_salat2);
                editor.putInt("Tzbet_salat3", AndroidHelper.Tzbet_salat3);
                editor.putInt("Tzbet_salat4", AndroidHelper.Tzbet_salat4);
                editor.putInt("Tzbet_salat5", AndroidHelper.Tzbet_salat5);
                editor.putInt("Tzbet_salat6", AndroidHelper.Tzbet_salat6);
                editor.apply();

            }
        });
        // mutate() gives this button's background its own drawable state. This matters because
        // drawables loaded from the same resource share state, so a filter without it could also
        // tint other views. Mode SRC replaces every pixel with the solid grey.
        b.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));
        reset.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));

        // This must come after setContentView, because set_style looks up views by id in the
        // loaded layout.
        set_style();


        // All arrow icons and texts take colours from the Style tables at the theme index X. X
        // must therefore be a valid index into each table. Each entry must also be a colour string
        // Color.parseColor accepts, or it throws.
        Left_but1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        // SRC_IN keeps the arrow icon's shape (its alpha) but paints it entirely in the theme
        // colour.
        Left_but2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Left_but3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Left_but4.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Left_but5.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Left_but6.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Right_but1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Right_but2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Right_but3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Right_but4.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Right_but5.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        Right_but6.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);


        // The six labels and the six offset fields share one theme colour. Those fields are set in
        // the order 1-4, 6, 5, which does not matter because each call is independent.
        txt1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tzbet_1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tzbet_2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tzbet_3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tzbet_4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tzbet_6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tzbet_5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));


    }


    // Shifts the time by the given minute offset and formats it in 12-hour form.
    String show_time(int hh, int mm, int Tzbet) {
        // Java integer division and % truncate toward zero, so a negative offset gives a negative
        // minute part. Example: hh=5, mm=10, Tzbet=-15. Here -15/60 is 0, so hh stays 5 and mm
        // becomes -5. Then -5/60 is 0 and -5%60 is -5, so the check below makes mm 55 and hh 4,
        // giving "4:55".
        hh += (Tzbet / 60);
        mm += Tzbet % 60;
        // Carries minute overflow into the hour. Example: hh=12, mm=50, Tzbet=20 gives mm=70, so
        // hh becomes 13 and mm becomes 10.
        hh += mm / 60;
        mm = mm % 60;
        // This single borrow is enough, because mm % 60 is always above -60 at this point.
        if (mm < 0) {
            mm += 60;
            hh -= 1;
        }
        // Only hours above 12 are reduced, so 13 becomes 1 and 12 stays 12. Hour 0 stays 0, and a
        // negative hour is left as it is. The 12:50 + 20 example ends as "1:10".
        hh = hh <= 12 ? hh : (hh - 12);
        // The minute is not padded, so 4 hours 5 minutes comes out as "4:5".
        return hh + ":" + mm;
    }

    /**
     * Applies the current colour theme to the window bars, the background, the title and the list
     * box. Everything is looked up by AndroidHelper.X in the Style tables.
     */
    void set_style() {

        // Status and navigation bar colours are set on the Window. The colour strings must parse
        // with Color.parseColor, or it throws before the rest of the theme is applied.
        Window window = this.getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));


        // Unlike the colour tables, home_main, activitys_back_titel and activitys_back_Spinner
        // hold drawable resource ids. They are passed directly to setBackgroundResource.
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        // The list box gets the themed background. Text under the id text000000 takes the same
        // progress colour as the arrow icons, so both follow one entry of the theme.
        findViewById(R.id.lo).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text000000)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));


    }


}
