/*
 * Lists the records of Medicine1.JS whose "m" string contains the lowercase letter chosen in an
 * A–Z spinner, sorted by their "t" title, and opens Medicine3 with a tapped record. The spinner
 * starts at the static num, which Medicine1 sets from its grid, and each selection rebuilds the
 * static list_medicine through read_json before a fresh Medicine_Adapter is attached. Tapping the
 * header text opens the spinner.
 */
package com.gallerel.activitys.activitys3.medicine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.gallerel.adapters.adapters3.Medicine_Adapter;
import com.gallerel.custom.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class Medicine2 extends AppCompatActivity {
    /**
     * Letter index from 0 to 25, shared by Medicine1's grid tap, the spinner and read_json's x
     * array.
     */
    public static int num = 0;
    ListView islam_List;
    /**
     * Filled and sorted by read_json; public static so other classes can read it.
     */
    public static ArrayList<JSONObject> list_medicine = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(1);
        setContentView(R.layout.medicine2);

        AdView adView = (AdView) findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);


        CustomTextView text_name2 = findViewById(R.id.text_name2);
        // Seventy percent of the width with a fifteen percent left margin centres the header: with
        // Width 1080 that is 756 wide with 162 on each side.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams2.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height / 75, 0, 0);
        text_name2.setLayoutParams(layoutParams2);

        islam_List = findViewById(R.id.sora_List);

        // A weight of 1.0 makes the list take the height left over in the linear layout.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams3.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams3);


        islam_List.setOnItemClickListener((adapterView, view, i, j) -> {
            try {
                // Position i picks the record from the sorted list_medicine; failures are
                // swallowed.
                Medicine3.obj = list_medicine.get(i);
                startActivity(new Intent(this, Medicine3.class));
            } catch (Exception ignored) {
            }
        });

        // Spinner labels; position n lines up with the lowercase letter at x[n] in read_json.
        String[] array = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return setCentered(view);
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                return setCentered(view);
            }

            // Centres the label both in the closed spinner and in each dropdown row.
            private View setCentered(View view) {
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);

        // The header text serves as the visible trigger for the spinner.
        text_name2.setOnClickListener(view -> {
            dSpinner1.performClick();
        });

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                try {
                    // Storing the position in num before calling read_json is required, because
                    // read_json picks its letter through num.
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText(array[num] + "   \u2630");
                    read_json();
                } catch (Exception ignored) {
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // With the listener already set, the spinner reports this selection, so the list for num
        // loads on open: a grid tap at position 2 selects "C" and lists records whose "m" contains
        // "c".
        dSpinner1.setSelection(num);
        set_style();


    }


    /**
     * The try spans the whole method, so an exception on any record ends the scan and skips the
     * sort and the new adapter.
     */
    void read_json() {


        try {
            list_medicine.clear();
            for (int i = 0; i < Medicine1.JS.length(); i++) {
                String[] x = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
                // This is a substring test, so a record whose "m" is "ac" shows under both A and
                // C.
                if (Medicine1.JS.getJSONObject(i).getString("m").contains(x[num])) {
                    list_medicine.add(Medicine1.JS.getJSONObject(i));
                }
            }

            // Titles are compared with String.compareTo, which is case-sensitive, so uppercase
            // letters sort before lowercase; a title that cannot be read counts as "".
            Collections.sort(list_medicine, (lhs, rhs) -> {
                String l = "";
                String r = "";
                try {
                    l = (String) lhs.get("t");
                    r = (String) rhs.get("t");

                } catch (JSONException ignored) {
                }
                return l.compareTo(r);
            });

            // The adapter is created only after list_medicine has been filled and sorted.
            Medicine_Adapter adapter = new Medicine_Adapter(getApplicationContext());
            islam_List.setAdapter(adapter);

        } catch (Exception ignored) {
        }

    }


    /**
     * Back only finishes the activity and does not call super.onKeyDown; false is returned for
     * every key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();

    }

    /**
     * Applies the theme from the Style arrays at AndroidHelper.X, as in Medicine1, and also styles
     * the spinner header with its own background and text colour.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));

        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        CustomTextView text_name = findViewById(R.id.text_name);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        CustomTextView text_name2 = findViewById(R.id.text_name2);
        text_name2.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
