/*
 * Builds a portrait menu screen whose list opens one of three game activities, with a banner ad
 * and an interstitial ad around it. onCreate starts both ad loads, sizes the title and list
 * container as fractions of AndroidHelper.Width and AndroidHelper.Height, wires the list clicks
 * and adapter, then applies theme colours through set_style. The interstitial loaded here is the
 * one onKeyDown shows when the back key is pressed, just before the screen closes. Every colour
 * and background comes from Style arrays picked by the theme index AndroidHelper.X.
 */
package com.gallerel.activitys.activitys4.xo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.gallerel.adapters.adapters4.Xo1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Xo1 extends AppCompatActivity {
    public static int Game_CPU = 1;
    public static int Game_You = 2;

    /**
     * Set only by the load callback and reset to null when loading fails or the ad has been shown.
     * A loaded ad is therefore shown at most once, and onKeyDown checks it for null first.
     */
    private InterstitialAd interstitial;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.xo1);
        // Loading runs asynchronously, so if back is pressed before the callback arrives, the
        // screen closes without an ad.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing the field once the ad appears keeps a later
                                        // back press from showing an ad that has already been
                                        // used.
                                        interstitial = null;
                                    }
                                });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });
        AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The banner is shown only after an ad arrives; a failed load leaves its
                // visibility unchanged.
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
        android.widget.LinearLayout.LayoutParams params;

        // The title gets 60% of the screen width and 5.5% of its height. With a 1080x1920 screen
        // that is 648x105, since 1920*55/1000 = 105.6 is cut to 105 by integer division.
        params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);

        // A 20% left margin (216 on a 1080-wide screen) leaves equal space on both sides, because
        // 216+648+216 = 1080.
        params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        islam_List = findViewById(R.id.sora_List);

        RelativeLayout.LayoutParams params12;

        // The list container's height is 44% of the screen width, not of its height. On a
        // 1080-wide screen, each side margin of 9.3% is 100 pixels.
        params12 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 44 / 100);
        params12.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params12);

        // Positions 0, 1 and 2 open XO_Game3, XO_Game4 and XO_Game5; any other position does
        // nothing. An exception from startActivity is caught and dropped, so the menu stays open.
        islam_List.setOnItemClickListener((arg0, v1, position, id) -> {

            switch (position){
                case 0:{
                    try {
                        startActivity(new Intent(Xo1.this, XO_Game3.class));
                    } catch (Exception e) {
                    }
                }
                break;
                case 1:{
                    try {
                        startActivity(new Intent(Xo1.this, XO_Game4.class));
                    } catch (Exception e) {
                    }
                }
                break;
                case 2:{
                    try {
                        startActivity(new Intent(Xo1.this, XO_Game5.class));
                    } catch (Exception e) {
                    }
                }
                break;
            }

        });

        Xo1_Adapter adapter = new Xo1_Adapter(Xo1.this);
        islam_List.setAdapter(adapter);
        // This must run after islam_List is assigned, because set_style styles that list.
        set_style();

    }

    ListView islam_List;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, the interstitial is shown if one is loaded, and the activity finishes either
        // way. Every key returns false, reporting the event as not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            {
                if (interstitial != null) {
                    interstitial.show(this);
                }
                finish();
            }
            break;
        }

        return false;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only asks for a garbage collection, which the runtime is free to ignore.
        Runtime.getRuntime().gc();

    }

    /**
     * AndroidHelper.X must be a valid index into every Style array used here. Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse.
     */
    void set_style() {

        Window window = getWindow();

// finally change the color
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
         findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // On a 1920-pixel-tall screen the divider is 3 pixels (1920/550). On screens under 550
        // pixels tall it becomes 0 and disappears.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
    }

}
