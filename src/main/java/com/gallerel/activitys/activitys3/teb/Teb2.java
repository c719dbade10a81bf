/*
 * Shows a category picker and the list of titles in the chosen category, with a banner ad. Picking
 * a category reads the asset file teb/<position+1>/d, splits it into lines, stores them in the
 * static names array and gives the list a new Teb2_Adapter. Tapping a row stores its position in
 * Teb3.num and opens Teb3, which reads Teb2.num and Teb2.names to find its text. Because num and
 * names are static, the last category is selected again when this screen returns. Sizes are
 * fractions of AndroidHelper.Width and Height, and colours come from Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.teb;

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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.gallerel.adapters.adapters3.Teb2_Adapter;
import com.gallerel.custom.CustomTextView;

public class Teb2 extends AppCompatActivity {
    /**
     * List of titles; it gets a new adapter on every category selection, and set_style styles its
     * divider.
     */
    private ListView islam_List;
    /**
     * Zero-based index of the chosen category. Because it is static it survives finishing this
     * activity, and onCreate applies it again through setSelection; num + 1 names the asset
     * folder.
     */
    public static int num = 0;

    /**
     * Lines of the current category's d asset, one element per line. It starts empty and is shared
     * with Teb3, which indexes it by its own position.
     */
    public static String[] names = new String[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.teb2);


        // The banner is made visible only in onAdLoaded; a failed load leaves it as the layout
        // declares it.
        AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {

            }
        });

        // The title is 60% of the screen wide with a 20% left margin, which centres it (20 + 60 +
        // 20 = 100); its height is 5.5% of the screen.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 60 / 100, AndroidHelper.Height * 55 / 1000);
        param.setMargins(AndroidHelper.Width * 20 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(param);


        // Tapping this label opens the spinner, so it acts as the visible face of the picker; at
        // 70% wide with a 15% margin it is centred the same way.
        final CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 70 / 100, AndroidHelper.Height * 55 / 1000);
        param2.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height / 75, 0, 0);
        text_name2.setLayoutParams(param2);


        islam_List = (ListView) findViewById(R.id.sora_List);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        param4.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(param4);
        islam_List.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long arg3) {
                try {
                    // Teb3 learns which title to show only through the static Teb3.num, so it must
                    // be set before startActivity; any failure to start is ignored.
                    Teb3.num = position;
                    startActivity(new Intent(
                            Teb2.this, Teb3.class));
                } catch (Exception e) {
                }
            }
        });

        // The 27 category names. Position p maps to asset folder teb/(p + 1), so this order must
        // match the folder numbering.
        final String[] n = {"الأمراض الباطنة", "الأمراض الجلدية", "الأمراض العصبية", "الأمراض المعدية", "الأمراض الوراثية", "التغذية والرجيم", "الجهاز التنفسي", "الجهاز الهضمي", "الحوادث والاصابات", "السرطان", "الصحة العامة", "الصحة النفسية", "الطب البديل والأعشاب", "العلاج الطبيعي", "العين", "الفم والأسنان", "الكبد والمرارة", "المسالك البولية", "أمراض الأطفال", "أمراض العظام", "أمراض الغدد الصم", "أمراض القلب والدم", "أمراض النساء", "أنف وأذن وحنجرة", "الجراحة والتجميل", "مرض الايدز", "مرض السكري"};

        final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);

        // Both the closed spinner (getView) and its drop-down rows (getDropDownView) pass through
        // setCentered, which centres android.R.id.text1 from the platform item layouts.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                n) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                return setCentered(view);
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                return setCentered(view);
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(dataAdapter1);

        text_name2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dSpinner1.performClick();
            }
        });
        dSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                try {
                    // The position is read from the spinner. num then drives the label, the asset
                    // path and later Teb3; for example, position 0 opens teb/1/d.
                    num = dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰  " + n[num]);
                    // If the asset cannot be opened, the empty catch swallows the error. The label
                    // shows the new name, but names and the list keep the previous category.
                    names = AndroidHelper
                            .convertStreamToString(getResources().getAssets().open("teb/" + (num + 1) + "/d")).split("\n");
                    // The list gets a new adapter on every selection, after names has been
                    // reassigned.
                    Teb2_Adapter adapter1 = new Teb2_Adapter(Teb2.this);
                    islam_List.setAdapter(adapter1);

                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Selects the remembered category; the spinner's selection callback then loads its titles.
        dSpinner1.setSelection(num);

        // Styling runs last because set_style uses islam_List, which must already be assigned.
        set_style();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity; every key, back included, returns false, so none is reported
        // as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Requests a garbage collection after the activity has been torn down.
        Runtime.getRuntime().gc();

    }

    /**
     * Applies the theme chosen by AndroidHelper.X to the window bars, backgrounds, title, spinner
     * label and list divider. X must be a valid index into every Style array used, and each colour
     * string must parse with Color.parseColor, or this throws.
     */
    void set_style() {
        Window window = Teb2.this.getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Divider thickness is Height / 550 with integer division; for example, 2200 px gives 4
        // px, and screens under 550 px get 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }
}
