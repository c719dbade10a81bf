/*
 * Settings screen for five integer offsets held in the static AndroidHelper fields ekama1, ekama3,
 * ekama4, ekama5 and ekama6, each copied into the "awqati" SharedPreferences file. onCreate sizes
 * the views from AndroidHelper.Width and Height and fills each row's text field. It wires a right
 * arrow that adds one (up to 30), a left arrow that subtracts one (down to 0), a checkbox that
 * turns editing on and off, and a reset button that restores 30, 20, 20, 10, 20. Each edit updates
 * the static field, the row text and the stored key together. Colors come from Style arrays
 * indexed by AndroidHelper.X, and onPause clicks MainActivity.click_times.
 */
package com.gallerel.setting;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;

/**
 * Rows are numbered 1, 3, 4, 5 and 6 with no row 2, so every repeated block below skips index 2,
 * and this class never reads or writes a key "ekama2".
 */
public class Set_Ekamh extends AppCompatActivity {
    /**
     * Held as a field rather than a local so set_style can tint it; onCreate must assign it before
     * set_style runs.
     */
    AppCompatCheckBox checkBox_ekama;

    @Override
    protected void onPause() {
        super.onPause();
        // Fires the click listener on MainActivity's static click_times view each time this
        // activity pauses, including when the OK button's finish() closes it; click_times must
        // already be set by then.
        MainActivity.click_times.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_ekamh);

        // The title is 60% of screen width wide and 5.5% of screen height tall; on a 1080 x 2340
        // screen that is 648 x 128 px, since 2340*55/1000 = 128.7 truncates under integer
        // division.
        RelativeLayout.LayoutParams textName = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // A left margin of 20% of width centers the 60%-wide title, because (100 - 60) / 2 = 20,
        // giving 216 px at 1080 wide; the top margin is 2% of height.
        textName.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(textName);

//Lo
        RelativeLayout.LayoutParams loP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 105 / 100);
        // The panel's height follows width, not height (105% of it, 1134 px at 1080 wide), and
        // each side margin is 5.2% of width: 1080*52/1000 = 56 px after truncation.
        loP.setMargins(AndroidHelper.Width * 52 / 1000, 0, AndroidHelper.Width * 52 / 1000, 0);
        // CENTER_IN_PARENT keeps the width-sized panel centered both ways whatever the screen
        // height.
        loP.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.lo).setLayoutParams(loP);

        checkBox_ekama = (AppCompatCheckBox) findViewById(R.id.checkBox_ekama);
        // The checked state is set before the change listener is attached further down, so this
        // initial setChecked neither writes preferences nor rewrites the row texts.
        checkBox_ekama.setChecked(AndroidHelper.check_ekama);

        TextView text_s1 = (TextView) findViewById(R.id.text_salat1);
        TextView text_s3 = (TextView) findViewById(R.id.text_salat3);
        TextView text_s4 = (TextView) findViewById(R.id.text_salat4);
        TextView text_s5 = (TextView) findViewById(R.id.text_salat5);
        TextView text_s6 = (TextView) findViewById(R.id.text_salat6);

        LinearLayout liner_salat1 = (LinearLayout) findViewById(R.id.liner_salat1);
        LinearLayout liner_salat3 = (LinearLayout) findViewById(R.id.liner_salat3);
        LinearLayout liner_salat4 = (LinearLayout) findViewById(R.id.liner_salat4);
        LinearLayout liner_salat5 = (LinearLayout) findViewById(R.id.liner_salat5);
        LinearLayout liner_salat6 = (LinearLayout) findViewById(R.id.liner_salat6);
        // Each row is one ninth of screen width tall (120 px at 1080 wide), so the rows scale with
        // the panel, whose height also follows width.
        liner_salat1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));

        ImageView left_but1 = (ImageView) findViewById(R.id.left_but1);
        ImageView left_but3 = (ImageView) findViewById(R.id.left_but3);
        ImageView left_but4 = (ImageView) findViewById(R.id.left_but4);
        ImageView left_but5 = (ImageView) findViewById(R.id.left_but5);
        ImageView left_but6 = (ImageView) findViewById(R.id.left_but6);

        EditText text_but1 = (EditText) findViewById(R.id.text_but1);
        EditText text_but3 = (EditText) findViewById(R.id.text_but3);
        EditText text_but4 = (EditText) findViewById(R.id.text_but4);
        EditText text_but5 = (EditText) findViewById(R.id.text_but5);
        EditText text_but6 = (EditText) findViewById(R.id.text_but6);

        ImageView right_but1 = (ImageView) findViewById(R.id.right_but1);
        ImageView right_but3 = (ImageView) findViewById(R.id.right_but3);
        ImageView right_but4 = (ImageView) findViewById(R.id.right_but4);
        ImageView right_but5 = (ImageView) findViewById(R.id.right_but5);
        ImageView right_but6 = (ImageView) findViewById(R.id.right_but6);

        // Shows the AndroidHelper.Tzbet_salat values with "+" only for positives: 5 gives "+5", 0
        // gives "0", -3 gives "-3". The check_ekama block after the listeners sets every row text
        // again, so that block decides what the screen opens with.
        text_but1.setText((AndroidHelper.Tzbet_salat1 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat1);
        text_but3.setText((AndroidHelper.Tzbet_salat3 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat3);
        text_but4.setText((AndroidHelper.Tzbet_salat4 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat4);
        text_but5.setText((AndroidHelper.Tzbet_salat5 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat5);
        text_but6.setText((AndroidHelper.Tzbet_salat6 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat6);


        // Right arrow of row 1 does nothing while check_ekama is false; otherwise it raises ekama1
        // by one, stopping at 30, so 29 becomes 30 and a further tap at 30 is ignored.
        right_but1.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama1 < 30) {
                    AndroidHelper.ekama1 = AndroidHelper.ekama1 + 1;
                    // After an increment the value is at least 1, so the text here always carries
                    // a "+", for example "+21".
                    text_but1.setText((AndroidHelper.ekama1 > 0 ? "+" : "") + AndroidHelper.ekama1);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the static field and the stored "ekama1" stay equal without
                    // blocking the UI thread.
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama1", AndroidHelper.ekama1);
                    editor1.apply();
                }
            }


        });

        // Same rule as row 1 applied to ekama3: it works only while check_ekama is true, is capped
        // at 30 and is stored under "ekama3".
        right_but3.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama3 < 30) {
                    AndroidHelper.ekama3 = AndroidHelper.ekama3 + 1;
                    text_but3.setText((AndroidHelper.ekama3 > 0 ? "+" : "") + AndroidHelper.ekama3);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama3", AndroidHelper.ekama3);
                    editor1.apply();
                }
            }


        });

        // Same capped increment for ekama4, stored under "ekama4".
        right_but4.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama4 < 30) {
                    AndroidHelper.ekama4 = AndroidHelper.ekama4 + 1;
                    text_but4.setText((AndroidHelper.ekama4 > 0 ? "+" : "") + AndroidHelper.ekama4);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama4", AndroidHelper.ekama4);
                    editor1.apply();
                }
            }


        });

        // Same capped increment for ekama5, stored under "ekama5".
        right_but5.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama5 < 30) {
                    AndroidHelper.ekama5 = AndroidHelper.ekama5 + 1;
                    text_but5.setText((AndroidHelper.ekama5 > 0 ? "+" : "") + AndroidHelper.ekama5);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama5", AndroidHelper.ekama5);
                    editor1.apply();
                }
            }


        });

        // Same capped increment for ekama6, stored under "ekama6".
        right_but6.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama6 < 30) {
                    AndroidHelper.ekama6 = AndroidHelper.ekama6 + 1;
                    text_but6.setText((AndroidHelper.ekama6 > 0 ? "+" : "") + AndroidHelper.ekama6);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama6", AndroidHelper.ekama6);
                    editor1.apply();
                }
            }


        });

        // Left arrow of row 1 lowers ekama1 by one while check_ekama is true and never goes below
        // 0. At 1 a tap gives 0 and shows "0" with no sign; further taps change nothing.
        left_but1.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama1 > 0) {
                    AndroidHelper.ekama1 = AndroidHelper.ekama1 - 1;
                    text_but1.setText((AndroidHelper.ekama1 > 0 ? "+" : "") + AndroidHelper.ekama1);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama1", AndroidHelper.ekama1);
                    editor1.apply();
                }
            }

        });

        // Same floored decrement for ekama3, stored under "ekama3".
        left_but3.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama3 > 0) {
                    AndroidHelper.ekama3 = AndroidHelper.ekama3 - 1;
                    text_but3.setText((AndroidHelper.ekama3 > 0 ? "+" : "") + AndroidHelper.ekama3);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama3", AndroidHelper.ekama3);
                    editor1.apply();
                }
            }


        });

        // Same floored decrement for ekama4, stored under "ekama4".
        left_but4.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama4 > 0) {
                    AndroidHelper.ekama4 = AndroidHelper.ekama4 - 1;
                    text_but4.setText((AndroidHelper.ekama4 > 0 ? "+" : "") + AndroidHelper.ekama4);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama4", AndroidHelper.ekama4);
                    editor1.apply();
                }
            }


        });

        // Same floored decrement for ekama5, stored under "ekama5".
        left_but5.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama5 > 0) {
                    AndroidHelper.ekama5 = AndroidHelper.ekama5 - 1;
                    text_but5.setText((AndroidHelper.ekama5 > 0 ? "+" : "") + AndroidHelper.ekama5);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama5", AndroidHelper.ekama5);
                    editor1.apply();
                }
            }

        });

        // Same floored decrement for ekama6, stored under "ekama6".
        left_but6.setOnClickListener(v -> {
            if (AndroidHelper.check_ekama) {
                if (AndroidHelper.ekama6 > 0) {
                    AndroidHelper.ekama6 = AndroidHelper.ekama6 - 1;
                    text_but6.setText((AndroidHelper.ekama6 > 0 ? "+" : "") + AndroidHelper.ekama6);
                    SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    editor1.putInt("ekama6", AndroidHelper.ekama6);
                    editor1.apply();
                }
            }

        });

        // Toggling stores the new flag under "check_ekama" and rewrites all five texts; it changes
        // only what is displayed and leaves the ekama fields and stored numbers as they were.
        checkBox_ekama.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AndroidHelper.check_ekama = isChecked;
            SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("check_ekama", AndroidHelper.check_ekama);
            editor.apply();
            // When enabled, the texts come from the stored keys, falling back to 30, 20, 20, 10
            // and 20 when a key was never saved. The "+" is prefixed unconditionally here, so a
            // stored 0 shows "+0".
            if (AndroidHelper.check_ekama) {
                text_but1.setText("+" + sp.getInt("ekama1", 30));

                text_but3.setText("+" + sp.getInt("ekama3", 20));

                text_but4.setText("+" + sp.getInt("ekama4", 20));

                text_but5.setText("+" + sp.getInt("ekama5", 10));

                text_but6.setText("+" + sp.getInt("ekama6", 20));


            } else {
                // When disabled, every row shows the text "0", and the arrows stay inert until the
                // box is checked again.
                text_but1.setText("0");

                text_but3.setText("0");

                text_but4.setText("0");

                text_but5.setText("0");

                text_but6.setText("0");
            }

        });


        // Sets the opening text of all five rows by the same rule as the checkbox listener,
        // reading the stored preference values rather than the static fields.
        if (AndroidHelper.check_ekama) {
            SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
            text_but1.setText("+" + sp.getInt("ekama1", 30));

            text_but3.setText("+" + sp.getInt("ekama3", 20));

            text_but4.setText("+" + sp.getInt("ekama4", 20));

            text_but5.setText("+" + sp.getInt("ekama5", 10));

            text_but6.setText("+" + sp.getInt("ekama6", 20));
        } else {
            text_but1.setText("0");

            text_but3.setText("0");

            text_but4.setText("0");

            text_but5.setText("0");

            text_but6.setText("0");
        }


        CustomButton oki_but = (CustomButton) findViewById(R.id.okk_but);
        // OK only closes the screen; every tap has already saved its value, and the resulting
        // onPause then clicks MainActivity.click_times.
        oki_but.setOnClickListener(v -> finish());
        // mutate() gives this button its own drawable state, so the SRC filter, which replaces the
        // background's pixels with solid #cfcac2, does not recolor other views sharing that
        // drawable.
        oki_but.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));

        CustomButton reset_but = (CustomButton) findViewById(R.id.reset_but);
        // Reset restores 30, 20, 20, 10 and 20 to the static fields, the texts and the preferences
        // whether or not the checkbox is on, so with it off the rows still show "+30" and so on.
        reset_but.setOnClickListener(v -> {
            AndroidHelper.ekama1 = 30;
            AndroidHelper.ekama3 = 20;
            AndroidHelper.ekama4 = 20;
            AndroidHelper.ekama5 = 10;
            AndroidHelper.ekama6 = 20;

            text_but1.setText("+" + AndroidHelper.ekama1);

            text_but3.setText("+" + AndroidHelper.ekama3);

            text_but4.setText("+" + AndroidHelper.ekama4);

            text_but5.setText("+" + AndroidHelper.ekama5);

            text_but6.setText("+" + AndroidHelper.ekama6);


            // All five puts share one editor, so a single apply() stores the defaults together.
            SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
            editor1.putInt("ekama1", AndroidHelper.ekama1);
            editor1.putInt("ekama3", AndroidHelper.ekama3);
            editor1.putInt("ekama4", AndroidHelper.ekama4);
            editor1.putInt("ekama5", AndroidHelper.ekama5);
            editor1.putInt("ekama6", AndroidHelper.ekama6);
            editor1.apply();

        });
        // Mutated for the same reason as the OK button, so only this button's background takes the
        // #cfcac2 fill.
        reset_but.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));


        // set_style tints checkBox_ekama, so it must run after the checkbox lookup near the top of
        // onCreate.
        set_style();
        // SRC_IN keeps each arrow image's shape and paints its opaque pixels in the
        // activitys_progress color of the current theme.
        left_but1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        left_but3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        left_but4.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        left_but5.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        left_but6.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        right_but1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right_but3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right_but4.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right_but5.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right_but6.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        // Row labels and value fields share the main_button_text_color_click color of the theme at
        // AndroidHelper.X.
        text_s1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_s3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_s4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_s5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_s6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        text_but1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_but3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_but4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_but5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_but6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));


    }


    /**
     * Applies the theme chosen by AndroidHelper.X to the window bars, checkbox tint, backgrounds
     * and title. Every Style array used needs an entry at index X, and each color string must
     * parse, since Color.parseColor throws IllegalArgumentException otherwise.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        // ColorStateList.valueOf gives one tint for every state, so the checkbox has the same
        // color checked or unchecked.
        checkBox_ekama.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
        // Style.home_main holds drawable resource IDs, so the background is set by ID rather than
        // parsed as a color string.
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        // The centered panel sized in onCreate gets the activitys_back_Spinner background of the
        // current theme.
        findViewById(R.id.lo).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.text000000)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        ((CustomTextView) findViewById(R.id.text000001)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

    }



}
