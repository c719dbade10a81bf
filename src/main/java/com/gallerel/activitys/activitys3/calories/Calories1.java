/*
 * Shows a portrait-only list screen with a banner ad and a preloaded interstitial, sizing its
 * title and list from the screen dimensions in AndroidHelper. Tapping a row stores its position in
 * the static Calories2.num and starts Calories2. The back key shows the interstitial if one is
 * loaded and then finishes. set_style applies the theme selected by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.calories;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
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
import com.gallerel.adapters.adapters3.Calories1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Calories1 extends AppCompatActivity {
    /**
     * Holds the loaded interstitial until it is shown; null means not yet loaded, failed to load,
     * or already shown, and onKeyDown checks it before showing.
     */
    private InterstitialAd interstitial;


    private ListView islam_List;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.calories1);
        // Loading is asynchronous, so a back press before onAdLoaded runs finds interstitial still
        // null and exits without an ad.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial=interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the reference once the ad is displayed keeps the same ad from
                        // being shown a second time.
                        interstitial=null;
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial=null;
            }
        });
        // The banner is made visible only from onAdLoaded; a failed load leaves its visibility
        // unchanged.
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


        // Sizes use integer math, multiplying before dividing: on a 1080x1920 screen the title is
        // 648 wide and 105 tall (105.6 truncated), with a 216 left margin that centers it.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6/10,AndroidHelper.Height * 55/1000);
        layoutParams1.setMargins(AndroidHelper.Width * 2/10,AndroidHelper.Height * 2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams1);




        islam_List = (ListView) findViewById(R.id.sora_List);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // About 9.3% of the width on each side; at 1080 wide that is 100 pixels.
        layoutParams.setMargins(AndroidHelper.Width * 93/1000,AndroidHelper.Height * 2/100,AndroidHelper.Width *93/1000,AndroidHelper.Height * 2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The position is handed over through the static Calories2.num, which Calories2
                // uses as its initial spinner selection, so it must be set before startActivity.
                Calories2.num=position;
                Intent intent = new Intent(Calories1.this, Calories2.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        });
        Calories1_Adapter listAdapter = new Calories1_Adapter(Calories1.this);
        islam_List.setAdapter(listAdapter);
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back shows the pending interstitial, if any, then finishes; false is returned for every
        // key, including back.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(interstitial!=null)interstitial.show(this);
            finish();
        }
        return false;
    }
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    /**
     * Every lookup indexes the Style arrays by AndroidHelper.X, so X must be a valid index into
     * each of them.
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
        // Divider thickness scales with height: 1920/550 gives 3 pixels, and any height below 550
        // gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height/550);


    }
}
