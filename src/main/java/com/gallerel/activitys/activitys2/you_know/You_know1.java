/*
 * Shows a styled, portrait-only list of entries built by You_Know_Adapter and opens You_know2 for
 * the tapped row, passing the row position through the static You_know2.num before starting it.
 * While the list is shown, an interstitial ad is loaded in the background and a banner ad is
 * requested, and the banner is made visible once it loads. Pressing back shows the interstitial if
 * one is ready and then closes the screen. Sizes and margins are fractions of AndroidHelper.Width
 * and AndroidHelper.Height, and colors come from the Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.you_know;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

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
import com.gallerel.adapters.adapters2.You_Know_Adapter;
import com.gallerel.custom.CustomTextView;

public class You_know1 extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Holds a loaded interstitial that has not been shown yet; it is null while loading, after a
     * failed load and once the ad has appeared, which is what onKeyDown checks before showing it.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.you_know1);




        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(You_know1.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitial = ad;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears so the same ad object is never
                                // shown a second time.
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
                        // Without an ad, a back press simply finishes the screen.
                        interstitial = null;
                    }
                });

        AdView adView1=findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView1.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }
            @Override
            public void onAdClosed() {
            }

        });

        // The title is 60% of the screen width with a 20% left margin, which centers it: at width
        // 1080 it is 648 px wide with 216 px on each side, and its height of 5.5% is 110 px at
        // height 2000.
        ViewGroup.LayoutParams layoutParams=new LinearLayout.LayoutParams(AndroidHelper.Width*6/10,AndroidHelper.Height*55/1000);
        ((LinearLayout.LayoutParams) layoutParams).setMargins(AndroidHelper.Width*2/10,AndroidHelper.Height*2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        islam_List = (ListView) findViewById(R.id.sora_List);
        // Weight 1.0 lets the list area take the space left below the title, with 9.3% side
        // margins.
        ViewGroup.LayoutParams Relative_pathera_List1 = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1.0f);
        ((LinearLayout.LayoutParams) Relative_pathera_List1).setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*2/100,AndroidHelper.Width*93/1000,AndroidHelper.Height*2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(Relative_pathera_List1);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // You_know2 reads num in its onCreate to pick the category, so it has to be set
                // before the activity starts.
                You_know2.num = position;
                startActivity(new Intent(this, You_know2.class));
            } catch (Exception ignored) {

            }
        });

        You_Know_Adapter adaptor = new You_Know_Adapter(this);
        islam_List.setAdapter(adaptor);
        // Runs last because it styles islam_List, which is only assigned above.
        set_style();
    }

    /**
     * Back shows a ready interstitial and finishes at once; false is returned for every key, back
     * included.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(You_know1.this);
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
        Window window = You_know1.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: at height 2000 the divider is 3 px, and on screens shorter than 550 px
        // it is 0.
        islam_List.setDividerHeight(AndroidHelper.Height/550);
    }
}
