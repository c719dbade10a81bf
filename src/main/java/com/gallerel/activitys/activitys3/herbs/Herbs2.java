/*
 * Shows one of two fixed categories chosen from a spinner and lists the entries of that category.
 * Picking a category reads the asset "herbs/<position+1>/d", splits it into lines and stores them
 * in the static names array. The list is then rebuilt with a fresh Herbs2_Adapter. Tapping an
 * entry stores its position in Herbs3.num and opens Herbs3, which reads names and num from this
 * class. The static num keeps the chosen category across screen instances, and onCreate reselects
 * it at the end.
 */
package com.gallerel.activitys.activitys3.herbs;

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
import com.gallerel.adapters.adapters3.Herbs2_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Herbs2 extends AppCompatActivity{

    private ListView islam_List;

    /**
     * Index of the chosen category. Herbs1 writes it before starting this screen, and each spinner
     * selection overwrites it. Herbs3 uses it to pick the asset folder.
     */
    public static int num=0;


    /**
     * Starts empty and is replaced on every successful category load; Herbs3 builds its spinner
     * and share text from it.
     */
    public static String names[]= new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.herbs2);

        final AdView adView = findViewById(R.id.adView1);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });


        // Title box is 60% wide with a 20% left indent, the same sizing used in Herbs1.
        final LinearLayout.LayoutParams lp447 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp447.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp447);

        // This text view stands in as the visible face of the spinner: tapping it opens the
        // dropdown, and selections write the chosen label into it.
        final CustomTextView text_name2 = findViewById(R.id.text_name2);

        LinearLayout.LayoutParams lp127 = new LinearLayout.LayoutParams(AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000);
        lp127.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height/75, 0, 0);
        text_name2.setLayoutParams(lp127);

        islam_List = findViewById(R.id.sora_List);
     // Weight 1 with MATCH_PARENT lets the list container take the space left over in its
     // LinearLayout after the header and banner.
     LinearLayout.LayoutParams lp1279 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1);
        lp1279.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height*2/100, AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height*2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp1279);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {

                // Set before starting Herbs3, which reads it in onCreate to choose the entry to
                // show.
                Herbs3.num = position;
                Intent twa = new Intent(Herbs2.this, Herbs3.class);
                startActivity(twa);
            } catch (Exception ignored) {
            }
        });
        // Position in this array maps to the asset folder number plus one: position 0 reads
        // "herbs/1/d", and position 1 reads "herbs/2/d".
        final String[] filters = new String[] {"الأعشاب","الفواكه"};
        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        // Both the closed spinner and its dropdown rows have their text1 label centred.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,filters){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }
            private View setCentered(View view) {
                ((TextView)view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dSpinner1.setAdapter(adapter);

        text_name2.setOnClickListener(view -> dSpinner1.performClick());

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                try {

                    // Reads the spinner's own current position, which equals the position argument
                    // here.
                    num = dSpinner1.getSelectedItemPosition();

                    text_name2.setText("\u2630      "+filters[num]);

                    // For num = 1 this opens "herbs/2/d"; a missing asset throws, and the empty
                    // catch leaves names and the list as they were.
                    InputStream inst = getResources().getAssets().open("herbs/"+(num+1)+"/d");
                    // Each line becomes one entry; String.split drops trailing empty strings, so
                    // "a\nb\n" gives two entries.
                    names =
                            AndroidHelper.convertStreamToString(inst).split("\n");


                    // A new adapter is created and set only after names has been replaced, on
                    // every selection.
                    Herbs2_Adapter arrayAdapter = new Herbs2_Adapter(Herbs2.this);

                    islam_List.setAdapter(arrayAdapter);


                } catch (Exception ignored) {
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The spinner reports its initial selection to the listener once laid out, so this call is
        // what loads the first list when the screen opens.
        dSpinner1.setSelection(num);
        // Called after islam_List has been assigned, because the divider is applied to it.
        set_style();

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        // Returns false for every key, including Back, which has already finished the screen.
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
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);


        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Divider height follows the screen height, for example 1920 / 550 = 3 px.
        islam_List.setDividerHeight(AndroidHelper.Height/550);

        // The spinner's face label gets the same spinner-style background and text colour that
        // Herbs3 uses.
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));


    }

}
