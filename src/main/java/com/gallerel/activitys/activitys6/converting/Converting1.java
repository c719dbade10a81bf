/*
 * Lists the converter categories and opens Converting2 for the tapped one. An interstitial ad is
 * requested in onCreate and kept in interstitial once it loads. Pressing back shows that ad if
 * present and then closes the list. set_style draws the list frame, dividers and title from the
 * Style tables at AndroidHelper.X.
 */
package com.gallerel.activitys.activitys6.converting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.gallerel.adapters.adapters6.Converting1_Adapter;
import com.gallerel.custom.CustomTextView;

/**
 * The unit categories (area, length, weight, temperature). Tapping one passes its position to
 * Converting2 through Converting2.num, and back may show an interstitial ad first.
 */
public class Converting1 extends AppCompatActivity {

    private InterstitialAd interstitial;
    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0x1 is the value of ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so this screen is locked
        // upright like the other screens.
        setRequestedOrientation(0x1);

        setContentView(R.layout.convert1);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: interstitial stays null until onAdLoaded runs, so pressing
        // back before then just closes the screen.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen, so the same ad object is never
                        // shown twice.
                        interstitial = null;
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
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, and back goes straight to finish.
                interstitial = null;
            }
        });

        AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The banner is shown only after an ad has arrived.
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
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        islam_List = findViewById(R.id.sora_List);
        // -1 is MATCH_PARENT for both sizes, and weight 1 lets the list frame take the space left
        // in its parent. The side margins are 9.3% of the width, 100 px on a 1080-px screen, and
        // the top and bottom margins are 2% of the height.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        params2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params2);

        // Converting2 reads the category from its static num and selects it in its spinner.
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            // Set before startActivity so that the value is in place when Converting2 starts;
            // positions run from 0 in adapter order.
            Converting2.num = position;
            startActivity(new Intent(this, Converting2.class));
        });

        islam_List.setAdapter(new Converting1_Adapter(this));
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An ad that has loaded is shown over the closing screen, and finish ends the activity
            // either way.
            if (interstitial != null) {
                interstitial.show(this);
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

    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division keeps the divider to a few pixels: a height of 1920 gives 1920 / 550 =
        // 3.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
    }
}
