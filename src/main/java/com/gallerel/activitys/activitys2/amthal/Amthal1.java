/*
 * Shows a fixed list through Amthal_Adapter, with no network load. A tap puts the row position
 * into the static Amthal2.num and opens Amthal2. An interstitial ad is requested at creation, and
 * the reference is held only while a loaded ad is unshown. Pressing back shows that ad if one is
 * held, then finishes. A banner ad appears only after it loads, and colours come from Style arrays
 * indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.amthal;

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
import com.gallerel.adapters.adapters2.Amthal_Adapter;
import com.gallerel.custom.CustomTextView;

public class Amthal1 extends AppCompatActivity {
    private ListView islam_List;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.amthal);
        // Prepare the Interstitial Ad

        InterstitialAd.load(this,"YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The interstitial reference stays null until an ad is loaded.
                Amthal1.this.interstitial = interstitialAd;
                // The callback is attached as soon as the ad arrives, so showing it always clears
                // the reference.
                interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Clear the reference so the ad is not shown a second time.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitial = null;
            }
        });

        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The banner stays hidden unless an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdClosed() {
            }

        });
        LinearLayout.LayoutParams params_sora_name = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // The title's top margin is 2% of the height, twice that of the list screens sized with
        // Height / 100: on a 2000 px screen that is 40 px.
        params_sora_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_sora_name);

        //-----------------------------------------------------------------------------------------
        // set up the list
        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams params_sora_list = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        params_sora_list.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_sora_list);

        //---------------------------------------------------------------------
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The position travels only through this static field, with no Intent extra, so it
                // has to be set before startActivity.
                Amthal2.num = position;
                startActivity(new Intent(this, Amthal2.class));
            } catch (Exception e) {
            }

        });
        //-----------------------------------------------------------------------------------
        // set adapter
        Amthal_Adapter s_adapter = new Amthal_Adapter(this);
        islam_List.setAdapter(s_adapter);
        // This comes last because set_style uses islam_List, which is assigned above.
        set_style();
    }

    //-----------------------------------------------------------------------------------
    //for exit when press back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //----------------------------------------------------------------------
            // show the interstitial ad, if loaded, when leaving
            if (interstitial != null) {
                // The ad is shown and the activity finished in the same call. A null reference,
                // meaning not loaded, failed, or already shown, skips the ad.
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
        // Integer division makes the divider thickness a fixed fraction of screen height, for
        // example 2000 / 550 gives 3 px.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
    }

}
