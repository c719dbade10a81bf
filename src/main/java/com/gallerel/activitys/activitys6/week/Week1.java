/*
 * Lists the saved weekly programs and opens one when tapped. onResume reloads the list from the
 * "week_program" preference, where records are separated by newlines and a record's fields by '#',
 * and keeps them in the static Week_programes. A tap stores the index in pos and the record's
 * first two fields in Week2's static name and setting before starting Week2, and the header button
 * starts Add_week_program. An interstitial ad is loaded up front and shown, if ready, when back is
 * pressed; a banner ad is made visible once it loads.
 */
package com.gallerel.activitys.activitys6.week;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters6.Week1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Week1 extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Records parsed in onResume; the item click handler indexes it by list position.
     */
    public static String[] Week_programes;
    /**
     * Index of the last tapped record, set before Week2 starts.
     */
    public static int pos;
    /**
     * Holds a loaded interstitial until it is shown; null while loading, after a failed load, or
     * once shown.
     */
    private InterstitialAd interstitial;

    /**
     * Rebuilt on every resume, so changes saved while another screen was on top appear on return;
     * islam_List is already set because onCreate runs first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pref = this.getSharedPreferences("awqati", Context.MODE_PRIVATE);

        // The default "d" contains neither separator, so with nothing saved the last branch clears
        // the list.
        String week_program_data = pref.getString("week_program", "d");
        // Any exception while parsing or setting the adapter is ignored, leaving the list as it
        // was.
        try{
            if(week_program_data.contains("\n")){

                Week_programes = week_program_data.split("\n");


                islam_List.setAdapter(new Week1_Adapter(this));

            }else if(week_program_data.contains("#")){

                // A single record has no newline but still has its '#' separator, so it is wrapped
                // in a one-element array.
                Week_programes = new String[1];

                Week_programes[0] = week_program_data;
                islam_List.setAdapter(new Week1_Adapter(this));
            }else{
                islam_List.setAdapter(null);
            }
        }catch (Exception ignored){}


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.week1);


        InterstitialAd.load(Week1.this, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown so a later back press cannot show the same ad
                                // again.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adR) {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });

        AdView mAdView = findViewById(R.id.adView1);

        AdRequest adRequestone = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestone);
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


        LinearLayout.LayoutParams lparams;
        // The title is 40% of the width with a 30% left margin, which centres it: on a 1000 px
        // wide screen it is 400 px wide starting at 300 px.
        lparams = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55 / 1000);
        lparams.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lparams);

        // The add button is 60% wide with a 20% left and 9.3% right margin.
        lparams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lparams.setMargins(AndroidHelper.Width * 2 / 10, 0, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.text_name2).setLayoutParams(lparams);
        findViewById(R.id.text_name2).setOnClickListener(view -> startActivity(new Intent(Week1.this, Add_week_program.class)));

        islam_List = findViewById(R.id.sora_List);

        lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
        lparams.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lparams);

        islam_List.setOnItemClickListener((adapter, v, position, arg) -> {
            try{
                pos = position;


                String check = Week_programes[position];

               // The first '#' field is the name and the second the settings; a record with fewer
               // than two fields throws here, the exception is swallowed and Week2 is not opened.
               Week2.name = check.split("#")[0];
               Week2.setting = check.split("#")[1];

               startActivity(new Intent(Week1.this, Week2.class));
            }catch (Exception ignored){}
        });

        set_style();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back shows the interstitial if one is ready and finishes either way; false is returned
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Week1.this);
            }
            finish();
        }
        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    void set_style(){
        Window window = this.getWindow();

        // Every colour and background below comes from a Style array at the same index
        // AndroidHelper.X.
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
