/*
 * Builds and edits one weekly timetable held in static fields that Set_week_program and
 * Sub_week_program also read and change. onCreate unpacks the record
 * Week1.Week_programes[Week1.pos] into a 100-slot subjects array. Each onResume rebuilds the grid
 * from name, setting and subjects, and then packs them back into that record and the "awqati"
 * preferences. name and setting are never assigned here, so they must be set before this activity
 * starts; show() reads setting on the first resume.
 */
package com.gallerel.activitys.activitys6.week;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

/**
 * One weekly programme: a grid with a column for each day checked in its setting (Sat..Fri) and a
 * row for each session (3 + the setting's last digit). A cell opens Sub_week_program for that
 * day's session; "الإعدادات" opens Set_week_program. Neither dialog writes the preferences, so
 * each return here redraws from the statics and writes the programme back into week_program.
 */
public class Week2 extends AppCompatActivity {

    /** The programme's name, and its "SSSSSSSD" setting: seven day flags and the session digit. */
    public static String name, setting;
    /** The subjects, indexed day * 10 + session; a single space is an empty slot. */
    public static String[] subjects;

    /**
     * Index d matches character d of setting, so character 0 is Saturday and character 6 is
     * Friday.
     */
    private static final String[] days = {"السبت", "الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة"};
    private LinearLayout lin_week;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.week2);

        // The banner loads in the background and is made visible from onAdLoaded once an ad
        // arrives.
        AdView mAdView = findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lparams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lparams);

        lparams = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55 / 1000);
        lparams.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 75);
        findViewById(R.id.text_name2).setLayoutParams(lparams);
        // Changes made in Set_week_program show up when this screen resumes and redraws.
        findViewById(R.id.text_name2).setOnClickListener(v -> startActivity(new Intent(this, Set_week_program.class)));

        lin_week = findViewById(R.id.lin_week);

        // The record is "name#setting# s0# s1#...": the subjects start at the third field.
        String[] fields = Week1.Week_programes[Week1.pos].split("#");
        // A slot index is day * 10 + session, hence 100 slots. A field that is absent becomes the
        // single-space empty marker. Because split drops trailing empty fields, a shorter record
        // still loads: a record with 5 fields fills slots 0..2 from fields 2..4, and all other
        // slots get " ".
        subjects = new String[100];
        for (int i = 0; i < subjects.length; i++) {
            subjects[i] = i + 2 < fields.length ? fields[i + 2] : " ";
        }
        set_style();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The redraw comes before the save, so the saved record always holds what is on screen. On
        // the first resume the save only rewrites the loaded record, padded to all 100 subjects.
        show();
        save();
    }

    private void show() {
        ((CustomTextView) findViewById(R.id.text_name)).setText(name);
        lin_week.removeAllViews();
        // The row count is the eighth character's digit plus 3. For example, "11111004" gives 7
        // sessions. A non-digit there throws NumberFormatException, and a setting shorter than 8
        // characters throws StringIndexOutOfBoundsException.
        int sessions = Integer.parseInt(String.valueOf(setting.charAt(7))) + 3;
        int cellHeight = AndroidHelper.Height * 6 / 100;

        LinearLayout header = row();
        // An empty corner cell sits above the column of session numbers, so the day headers line
        // up with the slot columns.
        header.addView(cell("", cellHeight, false));
        for (int d = 0; d < 7; d++) {
            // Only a '1' turns a day's column on; any other character leaves it out of both the
            // header and the rows.
            if (setting.charAt(d) == '1') header.addView(cell(days[d], cellHeight, false));
        }
        lin_week.addView(header);

        for (int s = 0; s < sessions; s++) {
            LinearLayout row = row();
            row.addView(cell(String.valueOf(s + 1), cellHeight, false));
            for (int d = 0; d < 7; d++) {
                if (setting.charAt(d) != '1') continue;
                // For example, Monday (d = 2) in session 3 (s = 2) gives slot 22. The final copy
                // is what the click lambda captures.
                final int pos = d * 10 + s;
                // trim turns the " " marker of an empty slot into blank text.
                TextView cell = cell(subjects[pos].trim(), cellHeight, true);
                cell.setTag(pos);
                cell.setOnClickListener(v -> {
                    // The slot index is passed through Sub_week_program's static field, which must
                    // be set before the activity is started.
                    Sub_week_program.pos = pos;
                    startActivity(new Intent(this, Sub_week_program.class));
                });
                row.addView(cell);
            }
            lin_week.addView(row);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, int height, boolean slot) {
        TextView t = new TextView(this);
        // Width 0 with weight 1 gives every cell an equal share of its row. Header and body rows
        // hold the same number of cells (one plus the checked days), so the columns stay aligned.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, height, 1f);
        p.setMargins(2, 2, 2, 2);
        t.setLayoutParams(p);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        // The text size is in pixels, a 32nd of the screen width. For example, 1080 px gives 33.75
        // px.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 32f);
        t.setTypeface(ResourcesCompat.getFont(this, R.font.arialbd));
        // Slot cells take one pair of text and background colours, and the header and number cells
        // take the other pair.
        t.setTextColor(Color.parseColor(slot ? Style.main_button_text_color_click[AndroidHelper.X] : Style.activitys_text_titel[AndroidHelper.X]));
        t.setBackgroundColor(Color.parseColor(slot ? Style.activitys_list_itme1[AndroidHelper.X] : Style.activitys_list_itme2[AndroidHelper.X]));
        return t;
    }

    /** Writes this programme back into its line of week_program. */
    private void save() {
        // The record is rebuilt as name#setting# followed by all 100 subjects joined with '#' and
        // no trailing '#', so it always has 102 fields and reloads in the layout onCreate expects.
        StringBuilder record = new StringBuilder(name + "#" + setting + "#");
        for (int i = 0; i < subjects.length; i++) {
            record.append(subjects[i]).append(i < subjects.length - 1 ? "#" : "");
        }
        Week1.Week_programes[Week1.pos] = record.toString();
        SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
        // Every programme is stored as one newline-joined string under week_program. apply()
        // writes it without blocking the UI thread.
        editor.putString("week_program", String.join("\n", Week1.Week_programes));
        editor.apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only closes the screen; the last onResume has already saved the programme.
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
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
