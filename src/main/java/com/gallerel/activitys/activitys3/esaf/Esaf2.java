/*
 * Shows a spinner of fifteen section titles and, for the chosen section, a list built from the
 * lines of the asset file esaf/(position+1)/d; tapping a row opens Esaf3 with that row index in
 * the static Esaf3.num. The static num set by Esaf1 is passed to setSelection at the end of
 * onCreate, and the selection listener then overwrites num with the spinner position, replaces the
 * static names array and attaches a new Esaf2_Adapter. The title bar text_name2 shows the current
 * section and opens the spinner when tapped.
 */
package com.gallerel.activitys.activitys3.esaf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.gallerel.adapters.adapters3.Esaf2_Adapter;
import com.gallerel.custom.CustomTextView;

import org.jetbrains.annotations.NotNull;

public class Esaf2 extends AppCompatActivity {

    /**
     * Set by Esaf1 before this screen starts and used as the first spinner position, then
     * overwritten with the spinner position on each selection.
     */
    public static int num;
    /**
     * Starts empty and is replaced with the selected section's asset lines before each new adapter
     * is created.
     */
    public static String[] names = {};
    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.esaf2);


        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {}

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params2.setMargins((int) (AndroidHelper.Width * 2 / 10), (int) (AndroidHelper.Height * 2 / 100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params2);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        // With Width 1080 and Height 1920, this bar is 756 by 105 pixels, 162 pixels from the left
        // and 25 pixels from the top.
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000);
        params0.setMargins((int) (AndroidHelper.Width * 15 / 100), (int) (AndroidHelper.Height / 75), 0, 0);
        text_name2.setLayoutParams(params0);

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        params.setMargins((int) (AndroidHelper.Width * 93 / 1000), (int) (AndroidHelper.Height * 2 / 100), (int) (AndroidHelper.Width * 93 / 1000), (int) (AndroidHelper.Height * 2 / 100));
        findViewById(R.id.Relative_sora_List).setLayoutParams(params);

        // The lambda's num parameter hides the static field, so Esaf3.num receives the tapped row,
        // not the spinner position.
        islam_List.setOnItemClickListener((parent1, view, num, id) -> {
            try {
                Esaf3.num = num;
                startActivity(new Intent(this, Esaf3.class));
            } catch (Exception e) {}
        });

        // Fifteen titles; position i pairs with the asset folder esaf/(i+1).
        final String[] titles = {"حالات الاسعافات الأولي"
                , "آلام المخاض أو الولادة المفاجئة"
                , "التنفس الاصطناعي"
                , "حالات اصابات العظام"
                , "حالات الاختناق"
                , "حالات الاغماء"
                , "حالات التسمم"
                , "حالات التشنجات"
                , "حالات الجروح"
                , "حالات الحروق"
                , "حالات الصدمة"
                , "حالات الطوارئ"
                , "حالات الغرق"
                , "حالات اللدغات والعضات"
                , "حالات النزيف"};
        Spinner dSpinner = findViewById(R.id.dSpinner1);

        // Both the closed spinner and each drop-down row are centred by setCentered, which looks
        // up the android.R.id.text1 TextView from the simple_spinner layouts.
        ArrayAdapter<String> dadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titles) {
            @NotNull
            @Override
            public View getView(int position, View convertView, @NotNull ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, @NotNull ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private @NotNull View setCentered(@NotNull View view) {
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };

        dadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner.setAdapter(dadapter);
        // Tapping the title bar opens the spinner's choices.
        text_name2.setOnClickListener(v -> dSpinner.performClick());
        dSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Reads the spinner's own position, so position 0 loads esaf/1/d and position
                    // 14 loads esaf/15/d, and the file text is split on newlines into names.
                    num = dSpinner.getSelectedItemPosition();
                    text_name2.setText("☰   " + titles[num]);
                    names = AndroidHelper.convertStreamToString(Esaf2.this.getResources().getAssets().open("esaf/" + (num + 1) + "/d")).split("\n");
                    // names is replaced before the new adapter is built and attached, so the list
                    // is rebuilt for the chosen section; any exception, such as a missing asset,
                    // is caught, and the previous adapter stays in place.
                    Esaf2_Adapter listAdapter = new Esaf2_Adapter(Esaf2.this);
                    islam_List.setAdapter(listAdapter);
                } catch (Exception e) {}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        // Placed after the listener is attached so the section chosen in Esaf1 loads its list;
        // set_style follows because it dereferences islam_List.
        dSpinner.setSelection(num);
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection; it does not force one.
        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // A Height of 1920 gives a 3-pixel divider, and any Height below 550 gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
        // Beyond the styling shared with Esaf1, the spinner title bar gets its own background and
        // text colour from entry AndroidHelper.X of the Style arrays.
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
