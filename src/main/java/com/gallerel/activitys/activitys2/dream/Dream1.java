/*
 * Shows a portrait grid of entries from ArCharAdapter. Tapping one stores the tapped position in
 * the static Dream2.char_id and then opens Dream2, which reads that field to pick its starting
 * entry. onCreate loads a full-screen interstitial and a banner, sizes the title and grid from
 * Width and Height, and ends with set_style, which colors the window and views from the Style
 * arrays indexed by X. The interstitial is only held in a field here; if it has loaded, it is
 * shown when the back key closes the activity.
 */
package com.gallerel.activitys.activitys2.dream;

import static com.gallerel.AndroidHelper.Height;
import static com.gallerel.AndroidHelper.Width;
import static com.gallerel.AndroidHelper.X;
import static com.gallerel.Style.NavigationBarColor;
import static com.gallerel.Style.StatusBarColor;
import static com.gallerel.Style.activitys_back_list1;
import static com.gallerel.Style.activitys_back_titel;
import static com.gallerel.Style.activitys_text_titel;
import static com.gallerel.Style.home_main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.R;
import com.gallerel.adapters.adapters2.ArCharAdapter;
import com.gallerel.custom.CustomTextView;

public class Dream1 extends AppCompatActivity {
    /**
     * Holds a loaded interstitial. It stays null until loading succeeds and is cleared once the ad
     * is shown or fails to load, so onKeyDown shows a given ad at most once.
     */
    private InterstitialAd interstitial;

    GridView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.dream1);

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so a later back press cannot
                                // show the same ad again.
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
                        interstitial = null;
                    }
                });

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner becomes visible only once an ad arrives; a failed load leaves its visibility
        // unchanged.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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

        // The title is 60% of the width with a 20% left margin, which centers it: with Width 1080
        // it is 648 wide after a 216 margin, leaving 216 on the right. Integer math truncates, so
        // Height 1920 gives 1920*55/1000 = 105.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Width * 6 / 10, Height * 55 / 1000);
        layoutParams.setMargins(Width * 2 / 10, Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        islam_List = findViewById(R.id.sora_List);

        // The grid's height follows the width, not the height: Width 1080 gives 1144, with side
        // margins of 1080*93/1000 = 100.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Width * 106 / 100);
        layoutParams1.setMargins(Width * 93 / 1000, Height * 2 / 100, Width * 93 / 1000, Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams1);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The position must be written before startActivity, since Dream2 reads char_id in
                // its onCreate to choose the letter to open.
                Dream2.char_id = position;
                startActivity(new Intent(this, Dream2.class));
            } catch (Exception ignored) {
            }
        });

        ArCharAdapter islam_Adapter = new ArCharAdapter(this);
        islam_List.setAdapter(islam_Adapter);

        // Runs after setContentView and the view lookups because it finds and restyles the same
        // views.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if one has loaded and then finishes; false is returned for
        // every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Dream1.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown; this is only a request.
        Runtime.getRuntime().gc();
    }

    /**
     * Colors the status and navigation bars and the view backgrounds from the Style tables, all
     * picked with the same index X, so the entry used must exist in each table.
     */
    void set_style() {
        Window window = this.getWindow();

        window.setStatusBarColor(Color.parseColor(StatusBarColor[X]));
        window.setNavigationBarColor(Color.parseColor(NavigationBarColor[X]));


        findViewById(R.id.home_main).setBackgroundResource(home_main[X]);

        findViewById(R.id.text_name).setBackgroundResource(activitys_back_titel[X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(activitys_text_titel[X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(activitys_back_list1[X]);
    }
}
