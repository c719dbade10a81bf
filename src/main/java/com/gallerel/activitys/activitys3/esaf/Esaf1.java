/*
 * Shows a styled list screen whose rows, from Esaf1_Adapter, each open Esaf2, passing the tapped
 * row index through the static Esaf2.num. onCreate starts loading a banner ad and an interstitial
 * ad, sizes the title and list containers from AndroidHelper.Width and Height, wires the list, and
 * then calls set_style. The interstitial sits in a field that only a successful load fills, and
 * that is cleared once the ad is shown or the load fails. The back key shows that ad if it is
 * present, then closes the screen.
 */
package com.gallerel.activitys.activitys3.esaf;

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
import com.gallerel.adapters.adapters3.Esaf1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Esaf1 extends AppCompatActivity {

    /**
     * Null until the background load succeeds, and reset to null after showing or on load failure,
     * so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitial;

    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.esaf1);

        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The load is asynchronous and onCreate does not wait for it, so a back press before the
        // callback arrives closes the screen without an ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest1, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {}

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {}

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });

        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {}

            @Override
            public void onAdLoaded() {
                // Visibility is switched on only here, so a failed load leaves the banner's
                // visibility unchanged.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        // Integer arithmetic with the multiply first: with Width 1080 and Height 1920 the title is
        // 648 by 105 pixels, with a left margin of 216 and a top margin of 38.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params2.setMargins((int) (AndroidHelper.Width * 2 / 10), (int) (AndroidHelper.Height * 2 / 100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params2);

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        // Each side margin is 9.3% of Width (100 pixels at 1080), and the weight of 1 gives the
        // list container the remaining height.
        params.setMargins((int) (AndroidHelper.Width * 93 / 1000), (int) (AndroidHelper.Height * 2 / 100), (int) (AndroidHelper.Width * 93 / 1000), (int) (AndroidHelper.Height * 2 / 100));
        findViewById(R.id.Relative_sora_List).setLayoutParams(params);
        // The row position goes into Esaf2.num before the start because Esaf2 passes it to its
        // spinner's setSelection in onCreate; any exception from starting the activity is dropped.
        islam_List.setOnItemClickListener((parent1, view, num, id) -> {
            try {
                Esaf2.num = num;
                startActivity(new Intent(this, Esaf2.class));
            } catch (Exception e) {}
        });
        Esaf1_Adapter listAdapter = new Esaf1_Adapter(this);
        islam_List.setAdapter(listAdapter);
        // Runs last because it dereferences islam_List and styles the views sized above.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // show() is called before finish(); showing fires onAdShowedFullScreenContent, which
        // clears the field.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Esaf1.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection; it does not force one.
        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window window = this.getWindow();
        // Every Style array is indexed by AndroidHelper.X, so each one needs an entry at that
        // index or this method throws.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: a Height of 1920 gives a 3-pixel divider, and any Height below 550
        // gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
    }
}
