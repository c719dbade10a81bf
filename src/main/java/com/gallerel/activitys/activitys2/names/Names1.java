/*
 * Shows a grid filled by ArCharAdapter; tapping a cell stores its position in Names2.char_id and
 * opens Names2. While the screen is open it preloads one interstitial ad that the back key shows
 * before the activity finishes, and it loads a banner that stays hidden until it arrives. Title
 * and grid sizes are fractions of AndroidHelper.Width and AndroidHelper.Height, and set_style
 * colours the views using the theme index AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.names;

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
import com.gallerel.adapters.adapters2.ArCharAdapter;
import com.gallerel.custom.CustomTextView;

public class Names1 extends AppCompatActivity {

    GridView islam_List;
    /**
     * Holds the interstitial only between a successful load and its first show; null means nothing
     * is ready to show.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.names1);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded once per onCreate, so after it has been shown or has failed, no further
        // interstitial is available on this screen.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown so a later back press cannot show the same ad
                                // again.
                                interstitial = null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Left null on failure, so the back key simply finishes.
                        interstitial = null;
                    }
                });

        final AdView adView = findViewById(R.id.adView1);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner becomes visible only after an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });

        // Integer division truncates: with a width of 1080 and a height of 1920, the title is 648
        // by 105 px with a 216 px left margin.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams((AndroidHelper.Width * 6 / 10),
                (AndroidHelper.Height * 55 / 1000));
        para.setMargins((AndroidHelper.Width * 2 / 10), (AndroidHelper.Height * 2 / 100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(para);

        islam_List = findViewById(R.id.sora_List);

        // The grid height follows the screen width, not its height: for a width of 1080 it is 1144
        // px, with side margins of 100 px (1080*93/1000 truncated).
        RelativeLayout.LayoutParams Sora_ListParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 106 / 100);
        Sora_ListParams.setMargins((AndroidHelper.Width * 93 / 1000), (AndroidHelper.Height * 2 / 100),
                (AndroidHelper.Width * 93 / 1000), (AndroidHelper.Height * 2 / 100));
        findViewById(R.id.Relative_sora_List).setLayoutParams(Sora_ListParams);

        islam_List.setOnItemClickListener((parent, v, position, id) -> {
            try {
                // char_id must be set before startActivity, because Names2 reads this static field
                // in onCreate to choose its starting letter.
                Names2.char_id = position;
                startActivity(new Intent(this, Names2.class));
            } catch (Exception ignored) {
            }
        });

        ArCharAdapter arAdapter = new ArCharAdapter(this);
        islam_List.setAdapter(arAdapter);

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad is shown if one is loaded, and the activity finishes either way.
            if (interstitial != null)
                interstitial.show(this);
            finish();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * AndroidHelper.X indexes every Style array, so each array needs an entry at that index, and
     * each colour string must be parseable by Color.parseColor.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }
}
