/*
 * Shows a portrait list screen filled by Body1_Adapter, with a banner ad and an interstitial ad
 * requested while the screen is created. Tapping a row writes its position into the static
 * Body2.num and then starts Body2, which reads that value to pick what to show. Pressing back
 * shows the interstitial if one has loaded and then finishes the activity. View sizes are computed
 * from AndroidHelper.Width and Height, and set_style colours the views from Style arrays indexed
 * by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.body;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.gallerel.adapters.adapters3.Body1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Body1 extends AppCompatActivity {

    /**
     * Kept as a field because set_style sets its divider after onCreate has assigned it, so
     * set_style must run after that assignment.
     */
    private ListView islam_List;

    /**
     * Null before loading finishes, after a failed load and once the ad has been shown; onKeyDown
     * only calls show when it is non-null.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.setContentView(R.layout.body1);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a back press before the callback arrives finds interstitial
        // still null and closes the screen without an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitial reference stays null until
                        // an ad is loaded.
                        Body1.this.interstitial = interstitialAd;
                        Body1.this.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not
                                // shown a second time.
                                Body1.this.interstitial = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Keeping the reference null makes onKeyDown skip showing an ad.
                        Body1.this.interstitial = null;

                    }
                });

        final AdView adView1 = findViewById(R.id.adView1);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        // The banner is made visible only from onAdLoaded; after a failed load its visibility
        // stays as the layout defined it.
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView1.setVisibility(View.VISIBLE);

            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the user has finished interacting with the ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

        });

        // The title is 60% of screen width and 5.5% of height, with a 20% left margin that centres
        // it; on a 1080x1920 screen that is 648x105 px with a 216 px margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        islam_List = (ListView) findViewById(R.id.sora_List);
        // Weight 1 lets the list container take the remaining height; each side margin is 9.3% of
        // width, 100 px on a 1080 px wide screen.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        lp2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100,
                AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List)
                .setLayoutParams(lp2);

        // Body2.num must be set before startActivity, because Body2 selects its spinner entry from
        // it during onCreate.
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                Body2.num = position;
                startActivity(new Intent(Body1.this, Body2.class));
            } catch (Exception e) {

            }
        });

        Body1_Adapter myAdapter = new Body1_Adapter(Body1.this);
        islam_List.setAdapter(myAdapter);
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, the loaded interstitial is shown if present and the activity finishes either
        // way; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Body1.this);
            }

            finish();

        }
        return false;
    }

    /**
     * Applies the current theme: AndroidHelper.X picks one entry from each Style array for the bar
     * colours, backgrounds, title text colour and list divider colour.
     */
    void set_style() {

        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(
                Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(
                Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color
                .parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List)
                .setBackgroundResource(
                        Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color
                .parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Divider thickness scales with screen height, for example 1920 / 550 gives 3 px; heights
        // below 550 px give 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection once the activity has been torn down.
        Runtime.getRuntime().gc();
    }

}
