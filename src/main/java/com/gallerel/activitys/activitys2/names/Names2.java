/*
 * Shows one letter's list of names with their meanings. A spinner of 28 letter labels picks the
 * letter, starting from the char_id set by Names1. Each selection reads the asset
 * "names/<char_id+1>", splits it into lines in the static names array, and attaches a fresh
 * Names2_Adapter to the grid. Tapping a grid entry hides the grid and shows the result0 panel,
 * which splits the entry on "_-_" into a name and its meaning. The panel's arrows step through
 * names with wrap-around, and the back key closes the panel before it closes the activity.
 */
package com.gallerel.activitys.activitys2.names;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.Names2_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Names2 extends AppCompatActivity {

    /**
     * Lines of the current letter's asset file; empty until the first selection loads, and
     * replaced on every later selection.
     */
    public static String[] names = {};
    /**
     * Zero-based index into the chars labels; the asset file number is one higher, so 0 reads
     * "names/1".
     */
    public static int char_id = 0;
    GridView names_List;
    /**
     * Index into names of the entry shown in the result panel; the arrows move it and the grid tap
     * sets it.
     */
    int pos = 0;
    private CustomTextView result_name;
    private CustomTextView result_text;
    private CustomTextView result_count;
    ImageView result_share, result_exit, result_left, result_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.names2);

        AdView adView = findViewById(R.id.adView1);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });

        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams((AndroidHelper.Width * 6 / 10),
                (AndroidHelper.Height * 55 / 1000));
        para.setMargins((AndroidHelper.Width * 2 / 10), (AndroidHelper.Height * 2 / 100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(para);

        names_List = findViewById(R.id.sora_List);
        // The order of these 28 labels fixes the mapping to asset files, so position 27 reads
        // "names/28".
        final String[] chars = new String[]{"حرف الألف", "حرف الباء", "حرف التاء", "حرف الثاء", "حرف الجيم", "حرف الحاء", "حرف الخاء",
                "حرف الدال", "حرف الذال", "حرف الراء", "حرف الزاي", "حرف السين", "حرف الشين", "حرف الصاد", "حرف الضاد", "حرف الطاء",
                "حرف الظاء", "حرف العين", "حرف الغين", "حرف الفاء", "حرف القاف", "حرف الكاف", "حرف اللام", "حرف الميم", "حرف النون",
                "حرف الهاء", "حرف الواو", "حرف الياء"};

        CustomTextView text_name2 = findViewById(R.id.text_name2);

        LinearLayout.LayoutParams para2 = new LinearLayout.LayoutParams((AndroidHelper.Width * 5 / 10), (AndroidHelper.Height * 55 / 1000));
        para2.setMargins((AndroidHelper.Width * 25 / 100), (AndroidHelper.Height * 2 / 100), 0, 0);
        text_name2.setLayoutParams(para2);


        Spinner dSpinner1 = findViewById(R.id.dSpinner1);

        // ArrayAdapter that centers the text of each spinner item
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, chars) {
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

            // Works because both platform spinner layouts contain a TextView with id text1.
            private View setCentered(View v) {
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return v;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
        dSpinner1.setAdapter(spinnerArrayAdapter);

        // Tapping the header text opens the spinner's dropdown.
        text_name2.setOnClickListener(v -> dSpinner1.performClick());

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    char_id = dSpinner1.getSelectedItemPosition();
                    // The header text mirrors the chosen label, behind a menu-glyph prefix.
                    text_name2.setText("☰      " + chars[char_id]);

                    InputStream Text;
                    Text = getResources().getAssets().open("names/" + (char_id + 1));
                    // Lines split on CRLF only, and split drops trailing empty strings, so
                    // "A_-_B\r\nC_-_D\r\n" gives two entries; a file using bare "\n" yields a
                    // single entry.
                    names = AndroidHelper.convertStreamToString(Text).split("\r\n");

                    // A new adapter is attached after names is replaced, so the grid rebuilds for
                    // the new letter. If the asset fails to open, the catch keeps the previous
                    // names and adapter.
                    Names2_Adapter names_Adapter = new Names2_Adapter(getApplicationContext());
                    names_List.setAdapter(names_Adapter);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The selection listener is attached above first, so this initial selection loads the
        // letter chosen in Names1.
        dSpinner1.setSelection(char_id);

        LinearLayout.LayoutParams list_para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        list_para.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100,
                AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(list_para);

        // The result_* fields are assigned further down in onCreate, but taps only arrive after
        // onCreate returns, so they are set by then. An entry without "_-_" throws at index [1];
        // the catch then leaves the grid showing.
        names_List.setOnItemClickListener((parent, v, position, id) -> {
            try {
                pos = position;
                result_text.setText(names[position].split("_-_")[1]);
                result_name.setText(names[pos].split("_-_")[0]);
                // The counter is one-based: pos 4 in a 20-entry list gives "5 / 20" before passing
                // through AndroidHelper.conv.
                result_count.setText(AndroidHelper.conv((pos + 1) + " / " + names.length));

                findViewById(R.id.result0).setVisibility(View.VISIBLE);
                names_List.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        });


        result_text = findViewById(R.id.result_text);
        result_name = findViewById(R.id.result_name);
        result_count = findViewById(R.id.result_count);
        result_share = findViewById(R.id.result_share);
        result_exit = findViewById(R.id.result_exit);
        result_right = findViewById(R.id.result_right);
        result_left = findViewById(R.id.result_left);

        RelativeLayout.LayoutParams result_nameParams = new RelativeLayout.LayoutParams((AndroidHelper.Width * 5 / 10),
                (AndroidHelper.Height * 55 / 1000));
        result_nameParams.setMargins((AndroidHelper.Width * 2 / 10), (AndroidHelper.Height * 2 / 100), 0, 0);
        result_name.setLayoutParams(result_nameParams);

        RelativeLayout.LayoutParams result_exitParams = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13 / 100),
                (AndroidHelper.Height * 55 / 1000));
        result_exitParams.setMargins((AndroidHelper.Width * 35 / 1000), (AndroidHelper.Height * 2 / 100), 0, 0);
        result_exit.setLayoutParams(result_exitParams);

        RelativeLayout.LayoutParams result_shareParams = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13 / 100),
                (AndroidHelper.Height * 55 / 1000));
        result_shareParams.setMargins((AndroidHelper.Width * 735 / 1000), (AndroidHelper.Height * 2 / 100), 0, 0);
        result_share.setLayoutParams(result_shareParams);

        RelativeLayout.LayoutParams result_RelativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // All four margins derive from the width; for a width of 1080 that gives 54 px at the
        // sides and 172 px at the top and bottom.
        result_RelativeParams.setMargins((AndroidHelper.Width * 5 / 100), (AndroidHelper.Width * 16 / 100),
                (AndroidHelper.Width * 5 / 100), (AndroidHelper.Width * 16 / 100));
        findViewById(R.id.result_Relative).setLayoutParams(result_RelativeParams);

        RelativeLayout.LayoutParams result_countParams = new RelativeLayout.LayoutParams((AndroidHelper.Width * 4 / 10),
                (AndroidHelper.Height * 55 / 1000));
        // The bottom margin is Height/75, 25 px for a height of 1920, and the view is pinned to
        // the parent's bottom edge.
        result_countParams.setMargins((AndroidHelper.Width * 25 / 100), (AndroidHelper.Height * 2 / 100), 0, (AndroidHelper.Height / 75));
        result_countParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_count.setLayoutParams(result_countParams);

        RelativeLayout.LayoutParams result_leftParams = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11 / 100),
                (AndroidHelper.Height * 55 / 1000));
        // result_left sits 70% across the panel and result_right 10% across; result_left steps
        // forward and result_right steps back.
        result_leftParams.setMargins((AndroidHelper.Width * 70 / 100), (AndroidHelper.Height * 2 / 100), 0, (AndroidHelper.Height / 75));
        result_leftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_left.setLayoutParams(result_leftParams);

        RelativeLayout.LayoutParams result_rightParams = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11 / 100),
                (AndroidHelper.Height * 55 / 1000));
        result_rightParams.setMargins((AndroidHelper.Width * 10 / 100), (AndroidHelper.Height * 2 / 100), 0, (AndroidHelper.Height / 75));
        result_rightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_right.setLayoutParams(result_rightParams);

        result_exit.setOnClickListener(v -> {
            findViewById(R.id.result0).setVisibility(View.GONE);
            names_List.setVisibility(View.VISIBLE);
        });

        result_share.setOnClickListener(v -> {
            try {
                // The shared text is a header line followed by the shown name and its meaning; any
                // failure shows a toast instead.
                AndroidHelper.share("معاني الأسماء\n" + result_name.getText().toString() + "\n" + result_text.getText().toString(), this);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        });

        result_left.setOnClickListener(v -> {
            try {
                // Wraps forward: with 20 entries, pos 19 becomes 0. With an empty names array, pos
                // becomes 0 and the indexing throws, which the catch absorbs.
                if (pos < names.length - 1)
                    pos++;
                else
                    pos = 0;

                result_text.setText(names[pos].split("_-_")[1]);
                result_name.setText(names[pos].split("_-_")[0]);
                result_count.setText(AndroidHelper.conv((pos + 1) + " / " + names.length));
                findViewById(R.id.result0).setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        });

        result_right.setOnClickListener(v -> {
            try {
                // Wraps backward: with 20 entries, pos 0 becomes 19. An empty array gives -1 and
                // the indexing throws into the catch.
                if (pos > 0)
                    pos--;
                else
                    pos = names.length - 1;

                result_text.setText(names[pos].split("_-_")[1]);
                result_name.setText(names[pos].split("_-_")[0]);
                result_count.setText(AndroidHelper.conv((pos + 1) + " / " + names.length));
                findViewById(R.id.result0).setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        });

        set_style();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press closes an open result panel and restores the grid; only a press
            // with the panel hidden finishes the activity.
            if (findViewById(R.id.result0).getVisibility() == View.VISIBLE) {
                findViewById(R.id.result0).setVisibility(View.GONE);
                names_List.setVisibility(View.VISIBLE);
            } else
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
     * Uses the result_* fields, so it must run after they are looked up in onCreate, which is why
     * it is called last there.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        result_count.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.result_Relative).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        result_name.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        result_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // SRC_IN recolours only the icons' opaque pixels with the theme colour and keeps their
        // shapes.
        result_share.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_exit.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_left.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_right.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        result_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        result_count.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        result_text.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
