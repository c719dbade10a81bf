/*
 * Shows the entries for one letter chosen from a spinner, and a panel with the text of a single
 * entry. Selecting a spinner item reads two asset files named by the position plus one:
 * dream/list/N for the entry names and dream/data/N for their texts. Each file is split on CRLF so
 * that names[i] and data[i] pair by index. Tapping a grid item sets pos and swaps the grid for the
 * result panel, whose buttons step pos forward or back with wraparound, share the entry, or return
 * to the grid. The starting letter comes from the static char_id that Dream1 sets before opening
 * this activity; the back key closes the panel first and the activity second.
 */
package com.gallerel.activitys.activitys2.dream;

import static com.gallerel.AndroidHelper.Height;
import static com.gallerel.AndroidHelper.Width;
import static com.gallerel.AndroidHelper.X;
import static com.gallerel.AndroidHelper.conv;
import static com.gallerel.AndroidHelper.convertStreamToString;
import static com.gallerel.AndroidHelper.share;
import static com.gallerel.Style.NavigationBarColor;
import static com.gallerel.Style.StatusBarColor;
import static com.gallerel.Style.activitys_back_Spinner;
import static com.gallerel.Style.activitys_back_list1;
import static com.gallerel.Style.activitys_back_titel;
import static com.gallerel.Style.activitys_progress2;
import static com.gallerel.Style.activitys_text_Spinner;
import static com.gallerel.Style.activitys_text_titel;
import static com.gallerel.Style.home_main;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.gallerel.R;
import com.gallerel.adapters.adapters2.Dream2_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Dream2 extends AppCompatActivity {

    /**
     * Spinner position of the current letter. It is static, so it outlives this activity, and it
     * is overwritten here on each selection.
     */
    public static int char_id = 0;

    GridView names_List;

    /**
     * Entry names for the current letter, one per CRLF-separated line of dream/list/N. It is
     * public and static, and it is replaced before a fresh Dream2_Adapter is attached.
     */
    public static String names[] = new String[0];

    private CustomTextView result_text, result_name, result_count;

    ImageView result_exit, result_share, result_left, result_right;


    /**
     * Texts for the current letter, matched to names by index; pos indexes both and marks the
     * entry shown in the result panel.
     */
    String data[] = new String[0];
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.dream2);

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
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

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Width * 6 / 10, Height * 55 / 1000);
        layoutParams.setMargins(Width * 2 / 10, Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        names_List = findViewById(R.id.sora_List);

        // Twenty-eight labels, one per spinner position. Position p maps to asset files numbered p
        // + 1, so position 0 reads dream/list/1 and dream/data/1.
        String[] chars = {"حرف الألف", "حرف الباء", "حرف التاء", "حرف الثاء", "حرف الجيم",
                "حرف الحاء", "حرف الخاء", "حرف الدال",
                "حرف الذال", "حرف الراء", "حرف الزاي", "حرف السين", "حرف الشين", "حرف الصاد", "حرف الضاد",
                "حرف الطاء", "حرف الظاء", "حرف العين", "حرف الغين",
                "حرف الفاء", "حرف القاف", "حرف الكاف", "حرف اللام", "حرف الميم", "حرف النون", "حرف الهاء", "حرف الواو",
                "حرف الياء"};


        CustomTextView text_name2;
        text_name2 = findViewById(R.id.text_name2);
        // The spinner label is half the width with a 25% left margin, which centers it: Width 1080
        // gives 540 wide after 270.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(Width * 5 / 10, Height * 55 / 1000);
        layoutParams1.setMargins(Width * 25 / 100, Height * 2 / 100, 0, 0);
        text_name2.setLayoutParams(layoutParams1);

        Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        // Overrides both the closed view and the drop-down rows to center the built-in text1 view,
        // so the labels stay centered in either state.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, chars) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view) {
                ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);
        // Tapping the visible label opens the spinner's choice list.
        text_name2.setOnClickListener(view -> dSpinner1.performClick());
        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Read from the spinner rather than the position argument; during this
                    // callback both name the same item.
                    char_id = (int) dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰      " + chars[char_id]);

                    // Names load in their own try, so a missing list file still lets the outer
                    // block read the data file. If this fails, names and the grid adapter keep the
                    // previous letter's content.
                    try {
                        InputStream inputStream = getResources().getAssets().open("dream/list/" + (char_id + 1));
                        names = convertStreamToString(inputStream).split("\r\n");

                        Dream2_Adapter islam_Adapter = new Dream2_Adapter(Dream2.this);
                        names_List.setAdapter(islam_Adapter);
                    } catch (Exception ignored) {
                    }

                    // A failure here is swallowed by the outer catch, leaving data from the
                    // previous letter.
                    InputStream inputStream = getResources().getAssets().open("dream/data/" + (char_id + 1));
                    String str_name_data = convertStreamToString(inputStream);

                    data = str_name_data.split("\r\n");


                } catch (Exception ignored) {
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        // The listener is attached first, so the selection it reports is what loads the starting
        // letter's names and data; until then both arrays are empty.
        dSpinner1.setSelection(char_id);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams2.setMargins(Width * 5 / 100, Height * 2 / 100, Width * 5 / 100, Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams2);

        // Runs only on a tap, after result_text and the other result views below have been looked
        // up. data[pos] is read first, so a missing text throws before anything changes and the
        // panel stays hidden. The counter shows pos + 1 over the total: the third of ten entries
        // gives "3 / 10" before conv.
        names_List.setOnItemClickListener((parent, view, position1, id) -> {
            try {
                pos = position1;

                result_text.setText(data[pos]);
                result_name.setText(names[pos]);
                result_count.setText(conv((pos + 1) + " / " + names.length));
                findViewById(R.id.result0).setVisibility(View.VISIBLE);
                names_List.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        });

        // These lookups must precede set_style, which restyles these same fields.
        result_text = findViewById(R.id.result_text);
        result_name = findViewById(R.id.result_name);
        result_count = findViewById(R.id.result_count);
        result_share = findViewById(R.id.result_share);
        result_exit = findViewById(R.id.result_exit);
        result_right = findViewById(R.id.result_right);
        result_left = findViewById(R.id.result_left);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(Width * 5 / 10, Height * 55 / 1000);
        layoutParams3.setMargins(Width * 2 / 10, Height * 2 / 100, 0, 0);
        result_name.setLayoutParams(layoutParams3);

        // Exit sits 3.5% from the left and share at 73.5%, both 13% wide: with Width 1080, exit is
        // 140 wide at 37 (37.8 truncated) and share starts at 793.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(Width * 13 / 100, Height * 55 / 1000);
        layoutParams4.setMargins(Width * 35 / 1000, Height * 2 / 100, 0, 0);
        result_exit.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(Width * 13 / 100, Height * 55 / 1000);
        layoutParams5.setMargins(Width * 735 / 1000, Height * 2 / 100, 0, 0);
        result_share.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The panel fills its parent less 5% of the width on each side, and 16% of the width, not
        // the height, above and below.
        layoutParams6.setMargins(Width * 5 / 100, Width * 16 / 100, Width * 5 / 100, Width * 16 / 100);
        findViewById(R.id.result_Relative).setLayoutParams(layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(Width * 4 / 10, Height * 55 / 1000);
        // The counter and both arrows are pinned to the bottom with a bottom margin of Height /
        // 75, for example 25 for Height 1920.
        layoutParams7.setMargins(Width * 25 / 100, Height * 2 / 100, 0, Height / 75);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_count.setLayoutParams(layoutParams7);

        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(Width * 11 / 100, Height * 55 / 1000);
        layoutParams8.setMargins(Width * 70 / 100, Height * 2 / 100, 0, Height / 75);
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_left.setLayoutParams(layoutParams8);

        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(Width * 11 / 100, Height * 55 / 1000);
        layoutParams9.setMargins(Width * 10 / 100, Height * 2 / 100, 0, Height / 75);
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_right.setLayoutParams(layoutParams9);

        result_exit.setOnClickListener(view -> {
            findViewById(R.id.result0).setVisibility(View.GONE);
            names_List.setVisibility(View.VISIBLE);
        });

        // Shares a fixed heading, the entry name and its text, one per line; if share throws, a
        // long toast reports the failure instead.
        result_share.setOnClickListener(view -> {
            try {
                share("تفسير الأحلام لأبن سيرين\n" + result_name.getText().toString() + "\n" + result_text.getText().toString(), this);
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        });

        // Steps forward and wraps from the last entry to the first: with 10 names, pos 9 becomes
        // 0.
        result_left.setOnClickListener(view -> {
            try {
                if (pos < names.length - 1) {
                    pos = pos + 1;
                } else {
                    pos = 0;
                }

                result_text.setText(data[pos]);
                result_name.setText(names[pos]);
                result_count.setText(conv((pos + 1) + " / " + names.length));
            } catch (Exception ignored) {
            }
        });

        // Steps back and wraps from the first entry to the last: with 10 names, pos 0 becomes 9.
        result_right.setOnClickListener(view -> {
            try {
                if (pos > 0) {
                    pos = pos - 1;
                } else {
                    pos = names.length - 1;
                }
                result_text.setText(data[pos]);
                result_name.setText(names[pos]);
                result_count.setText(conv((pos + 1) + " / " + names.length));
            } catch (Exception ignored) {
            }
        });

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back first closes an open result panel and restores the grid, as the exit button
            // does; only a back press with the panel hidden finishes. false is returned for every
            // key.
            if (findViewById(R.id.result0).getVisibility() == View.VISIBLE) {

                findViewById(R.id.result0).setVisibility(View.GONE);
                names_List.setVisibility(View.VISIBLE);

            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * Applies the X-indexed Style colors to the window, title, list, spinner label and result
     * panel. The four icon buttons are tinted with SRC_IN, so only their drawn shapes take the
     * color. It must run after the result fields are assigned in onCreate.
     */
    void set_style() {
        Window window = this.getWindow();

        window.setStatusBarColor(Color.parseColor(StatusBarColor[X]));
        window.setNavigationBarColor(Color.parseColor(NavigationBarColor[X]));


        findViewById(R.id.home_main).setBackgroundResource(home_main[X]);

        findViewById(R.id.text_name).setBackgroundResource(activitys_back_titel[X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(activitys_text_titel[X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(activitys_back_list1[X]);

        result_count.setBackgroundResource(activitys_back_Spinner[X]);

        findViewById(R.id.result_Relative).setBackgroundResource(activitys_back_Spinner[X]);
        result_name.setBackgroundResource(activitys_back_Spinner[X]);
        result_name.setTextColor(Color.parseColor(activitys_text_Spinner[X]));


        result_share.setColorFilter(Color.parseColor(activitys_progress2[X]), android.graphics.PorterDuff.Mode.SRC_IN);
        result_exit.setColorFilter(Color.parseColor(activitys_progress2[X]), android.graphics.PorterDuff.Mode.SRC_IN);
        result_left.setColorFilter(Color.parseColor(activitys_progress2[X]), android.graphics.PorterDuff.Mode.SRC_IN);
        result_right.setColorFilter(Color.parseColor(activitys_progress2[X]), android.graphics.PorterDuff.Mode.SRC_IN);

        result_name.setTextColor(Color.parseColor(activitys_text_Spinner[X]));
        result_count.setTextColor(Color.parseColor(activitys_text_Spinner[X]));
        result_text.setTextColor(Color.parseColor(activitys_text_Spinner[X]));

        findViewById(R.id.text_name2).setBackgroundResource(activitys_back_Spinner[X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(activitys_text_Spinner[X]));
    }
}
