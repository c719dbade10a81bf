/*
 * Shows a category picker above a list for one of fourteen food categories. The category index
 * lives in the static num, which the caller sets before launch. onCreate lays out views in
 * proportion to the screen and fills a spinner. Selecting an item loads that category's asset file
 * into the static names array and builds a fresh Calories2_Adapter. A tappable title mirrors the
 * selected label and opens the spinner, and set_style applies the theme chosen by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.calories;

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
import com.gallerel.adapters.adapters3.Calories2_Adapter;
import com.gallerel.custom.CustomTextView;

public class Calories2 extends AppCompatActivity {

    private ListView islam_List;
    /**
     * Zero-based category index, written by Calories1 before this activity starts and overwritten
     * on each spinner selection, so it keeps the last choice while the process lives.
     */
    public static int num;
    /**
     * Lines of the current category's asset file, replaced on each selection; it starts as an
     * empty array rather than null.
     */
    public static String []names=new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.calories2);

        final AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = (AdRequest) new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });


        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6/10,AndroidHelper.Height * 55/1000);
        layoutParams1.setMargins(AndroidHelper.Width * 2/10,AndroidHelper.Height * 2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams1);


        final CustomTextView text_name2= (CustomTextView) findViewById(R.id.text_name2);
        // At 1080 wide this is 756 wide with a 162 left margin, centered because 15% + 70% + 15%
        // fills the width; Height/75 gives 25 at a height of 1920.
        LinearLayout.LayoutParams text_name2_params = new LinearLayout.LayoutParams(AndroidHelper.Width * 7/10,AndroidHelper.Height * 55/1000);
        text_name2_params.setMargins(AndroidHelper.Width * 15/100,AndroidHelper.Height/75,0,0);
        text_name2.setLayoutParams(text_name2_params);

        islam_List = (ListView) findViewById(R.id.sora_List);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams.setMargins(AndroidHelper.Width * 5/100,AndroidHelper.Height * 2/100,AndroidHelper.Width * 5/100,AndroidHelper.Height * 2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams);



        // Labels are in display order, and position i maps to asset file calories/(i+1), so this
        // order must match the asset numbering.
        final String []items ={"الخضار", "الفواكه", "اللحوم", "المشروبات", "الحبوب والبقول",
                "المنتجات النباتية والحيوانية",
                "الحلويات", "الزيوت", "التوابل والبهارات", "الأسماك والبحريات",
                "الوجبات السريعة", "الوجبات التقليدية", "بذور ومكسرات", "منوع"};

        final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, items) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return setCentered(view);
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                return setCentered(view);
            }

            // Both the closed spinner and its dropdown rows use layouts whose label has id
            // android.R.id.text1, which is centered here.
            private View setCentered(View view) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);


        // The styled text view serves as the visible control: tapping it opens the spinner's
        // dropdown.
        text_name2.setOnClickListener(v -> dSpinner1.performClick());

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰   "+items[num]);
                    // Position 0 reads asset calories/1 and position 13 reads calories/14; the
                    // file is split on newlines into names before the adapter is created. If
                    // opening or reading fails, the exception is swallowed, names keeps the
                    // previous category's lines and the adapter is not replaced, although the
                    // title text has already changed.
                    names = AndroidHelper.convertStreamToString(getResources().getAssets().open("calories/" + (num + 1))).split("\n");

                    Calories2_Adapter listAdapter = new Calories2_Adapter(Calories2.this);
                    islam_List.setAdapter(listAdapter);

                } catch (Exception e) {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Setting the stored index after the listener is attached lets the selection callback load
        // that category's list when the spinner lays out.
        dSpinner1.setSelection(num);

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back simply finishes, with no interstitial here; false is returned for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }
    public void onDestroy(){
        super.onDestroy();
        // Asks for a garbage collection after teardown; the runtime treats this only as a hint.
        Runtime.getRuntime().gc();
    }
    /**
     * Same theme lookups as Calories1 plus the spinner title colors; AndroidHelper.X must index
     * every Style array used.
     */
    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height/550);



        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));


    }
}
