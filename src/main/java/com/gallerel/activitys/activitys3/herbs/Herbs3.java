/*
 * Shows the text of one entry from the category chosen in Herbs2, loading the asset
 * "herbs/<Herbs2.num+1>/<num+1>". A spinner lists Herbs2.names, and every change of entry goes
 * through that spinner: arrows and initial display call setSelection, and its listener loads the
 * text, resets the scroll and updates the counter. The text size is a stored preference expressed
 * in thousandths of the screen width. Plus and minus change it in steps of 5 and save it after
 * each change. Share sends the current entry name followed by its text.
 */
package com.gallerel.activitys.activitys3.herbs;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Herbs3 extends AppCompatActivity{

    /**
     * Index of the shown entry within Herbs2.names. Herbs2 sets it before starting this screen,
     * and the spinner and arrow buttons change it.
     */
    public static int num=0;

/**
 * Scrolled back to the top whenever a new entry is loaded.
 */
ScrollView Scroll_text;

    private android.widget.TextView t1_cook;


 ImageView plus,minus,right,left;
    
    /**
     * Text size in thousandths of the screen width, loaded from preferences and changed only by
     * the plus and minus buttons.
     */
    int font_size1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.herbs3);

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



        final SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);

        // Defaults to 55 when nothing is stored yet.
        font_size1=prefs.getInt("quran_font_size",55);


        final RelativeLayout.LayoutParams lp447 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        lp447.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp447);


        final CustomTextView text_name2 = findViewById(R.id.text_name2);

        LinearLayout.LayoutParams  lp127 = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp127.setMargins(AndroidHelper.Width * 10 / 100, AndroidHelper.Height/75, 0, 0);
        text_name2.setLayoutParams(lp127);

        LinearLayout.LayoutParams  lp1279 = new LinearLayout.LayoutParams(AndroidHelper.Width*9/10, ViewGroup.LayoutParams.MATCH_PARENT,1);
        lp1279.setMargins(AndroidHelper.Width*5/100, AndroidHelper.Height/75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp1279);



        // Converts the stored fraction into pixels: 1080 * 55 / 1000 = 59 px on a 1080 px wide
        // screen.
        final int max_font2=AndroidHelper.Width*font_size1/1000;


        t1_cook =findViewById(R.id.t1_cook);


        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, max_font2);


        final CustomTextView text_count = findViewById(R.id.text_count);
        // Counter label is 35% of the width and centred horizontally between the two arrow
        // buttons.
        final RelativeLayout.LayoutParams lp127297 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100,  AndroidHelper.Height * 55 / 1000);
        lp127297.setMargins(0, AndroidHelper.Height/75, 0, AndroidHelper.Height/50);
        lp127297.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(lp127297);

        right = findViewById(R.id.right);
        final RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100,  AndroidHelper.Height * 55 / 1000);
        lp5.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height/75, 0, AndroidHelper.Height/50);
        right.setLayoutParams(lp5);

        left = findViewById(R.id.left);

        final RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100,  AndroidHelper.Height * 55 / 1000);
        // Right arrow sits at 14% of the width and left arrow at 75%, each 11% wide.
        lp6.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height/75, 0, AndroidHelper.Height/50);
        left.setLayoutParams(lp6);

        plus = findViewById(R.id.plus);
        final RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100,  AndroidHelper.Height * 55 / 1000);
        lp8.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height*2/100, 0, 0);
        plus.setLayoutParams(lp8);
        minus = findViewById(R.id.minus);

        final RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100,  AndroidHelper.Height * 55 / 1000);
        lp9.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height*2/100, 0, 0);
        minus.setLayoutParams(lp9);
        CustomTextView share = findViewById(R.id.share);
        final LinearLayout.LayoutParams lp27 = new LinearLayout.LayoutParams(AndroidHelper.Width * 30 / 100,  AndroidHelper.Height * 55 / 1000);
        lp27.setMargins(AndroidHelper.Width * 35 / 100, AndroidHelper.Height/75, 0, 0);
        share.setLayoutParams(lp27);
        share.setOnClickListener(v -> {
            try {
                // Shares the entry name, a newline and the displayed text; any exception, such as
                // an index outside names, is swallowed.
                AndroidHelper.share(Herbs2.names[num]+ "\n" +t1_cook.getText().toString(),Herbs3.this);
            }catch (Exception ignored)
            {

            }
        });
        plus.setOnClickListener(v -> {

            // Only steps up while below 150, so from the default 55 the size climbs in fives to at
            // most 150.
            if (font_size1 <150) {
                font_size1=font_size1+5;
                final int max_font3=AndroidHelper.Width*font_size1/1000;


                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, max_font3);

                // Each change is saved at once with apply, so the next opening of this screen
                // starts at the new size.
                final SharedPreferences prefs2 = getSharedPreferences("awqati", MODE_PRIVATE);
                final SharedPreferences.Editor editor = prefs2.edit();
                editor.putInt("quran_font_size",font_size1);
                editor.apply();
            }
        });


        minus.setOnClickListener(v -> {
            // Only steps down while above 40, so values stay between 40 and 150 when starting from
            // a multiple of 5.
            if (font_size1 >40) {

                font_size1=font_size1-5;
                final int max_font3=AndroidHelper.Width*font_size1/1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, max_font3);

                final SharedPreferences prefs2 = getSharedPreferences("awqati", MODE_PRIVATE);
                final SharedPreferences.Editor editor = prefs2.edit();
                editor.putInt("quran_font_size",font_size1);
                editor.apply();
            }
        });

      Scroll_text= findViewById(R.id.Scroll_text);

        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        // The spinner holds one row per name loaded by Herbs2; if that array is still empty, the
        // spinner has no rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,Herbs2.names){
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

                    // Keeps num in step with the spinner so the arrows and share button use the
                    // shown entry.
                    num = dSpinner1.getSelectedItemPosition();

                    text_name2.setText("☰     "+Herbs2.names[num]);
        
                    // New text starts at the top rather than at the previous entry's scroll
                    // offset.
                    Herbs3.this.Scroll_text.scrollTo(0,0);

                    // For Herbs2.num = 1 and num = 2 this opens "herbs/2/3"; if the asset is
                    // missing, the empty catch leaves the previous text on screen.
                    InputStream aboutintetstart = getResources().getAssets().open("herbs/"+(Herbs2.num+1)+"/"+(num+1));
                    t1_cook.setText(
                            AndroidHelper.convertStreamToString(aboutintetstart));


                    // Counter is 1-based: num = 2 with ten names gives "3 / 10" before it is
                    // passed through AndroidHelper.conv.
                    text_count.setText(AndroidHelper.conv((num+1)+" / "+Herbs2.names.length));


                } catch (Exception ignored) {
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

      // The spinner reports this initial selection to the listener, which loads the first text.
      dSpinner1.setSelection(num);

      left.setOnClickListener(v -> {
          try {
              // Left arrow moves forward and wraps: with ten names, num 9 goes to 0.
              if (num<Herbs2.names.length - 1) {
                  num = num + 1;
              }else {
                  num = 0;
              }

            // Routing the change through the spinner lets its listener load the text, so the
            // arrows share that single loading path.
            dSpinner1.setSelection(num);
          } catch (Exception ignored) {
          }
      });

      right.setOnClickListener(v -> {
          try {
              // Right arrow moves back and wraps: with ten names, num 0 goes to 9.
              if (num >0) {
                  num = num - 1;
              }else {
                  num = Herbs2.names.length - 1;
              }

              dSpinner1.setSelection(num);
          } catch (Exception ignored) {
          }
      });

      // Must run after plus, minus, left, right and t1_cook are found, since it tints or colours
      // each of them.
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

        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        // SRC_IN replaces the icon's colour with the theme colour while keeping its shape.
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));


        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }



}
