/*
 * Shows a portrait screen with a title, a list filled by Messegat_Adapter, a bottom-loaded banner
 * ad and an interstitial ad. onCreate starts both ad loads, sizes the title and list container
 * from AndroidHelper's stored screen dimensions, attaches the adapter and click handler, and then
 * applies the theme through set_style. A row tap puts its position in the static Messegat2.num
 * before launching Messegat2, and the Intent itself carries no extras. Pressing back shows a
 * loaded interstitial, if there is one, and finishes the activity.
 */
package com.gallerel.activitys.activitys2.messegat;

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
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.Messegat_Adapter;
import com.gallerel.custom.CustomTextView;

public class Messegat1 extends AppCompatActivity {
    private ListView islam_List;

    /**
     * Null until the load callback delivers an ad, and reset to null on a load failure or as soon
     * as the ad is shown. onKeyDown shows it only when it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(com.gallerel.R.layout.messegat1);

        // The callback arrives later on, so a back press that comes before loading finishes simply
        // closes the screen without an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference after display keeps a used ad from being shown a
                        // second time.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        final AdView adView = findViewById(com.gallerel.R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Visibility changes only on success. A failed load leaves the banner as the
                // layout defined it.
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

        // All sizes scale with the screen and are truncated. On a 1080x1920 screen the title
        // becomes 648 px wide and 105 px tall (55/1000 of 1920 = 105.6), placed 216 px from the
        // left and 38 px from the top.
        LinearLayout.LayoutParams buttonLayoutParams_like = new LinearLayout.LayoutParams((AndroidHelper.Width * 6 / 10), (55 * AndroidHelper.Height / 1000));
        buttonLayoutParams_like.setMargins((2 * AndroidHelper.Width / 10), (2 * AndroidHelper.Height / 100), 0, 0);
        findViewById(com.gallerel.R.id.text_name).setLayoutParams(buttonLayoutParams_like);

        islam_List = findViewById(com.gallerel.R.id.sora_List);
        // MATCH_PARENT plus weight 1 makes the container fill the remaining room in its
        // LinearLayout. Left and right margins of 93/1000 width give 100 px on 1080, and top and
        // bottom margins are 2% of the height.
        LinearLayout.LayoutParams Relative_play_layoutParams_like = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        Relative_play_layoutParams_like.setMargins((93 * AndroidHelper.Width / 1000), (2 * AndroidHelper.Height / 100), (93 * AndroidHelper.Width / 1000), (2 * AndroidHelper.Height / 100));
        findViewById(com.gallerel.R.id.Relative_sora_List).setLayoutParams(Relative_play_layoutParams_like);

        islam_List.setOnItemClickListener((adapterView, view, num, l) -> {
            try {
                // The row position starts at 0 and is set before the launch so Messegat2 already
                // sees it when it starts. Exceptions here are silently ignored, so a failed launch
                // keeps this screen open.
                Messegat2.num = num;

                Intent i = new Intent(Messegat1.this, Messegat2.class);
                startActivity(i);
            } catch (Exception ignored) {
            }
        });

        Messegat_Adapter simpleCursorAdapter = new Messegat_Adapter(this);

        islam_List.setAdapter(simpleCursorAdapter);

        // Called last because it styles islam_List, which is only assigned above.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, show the interstitial if one is loaded, then close
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
            finish();
        }
        // false is returned for all keys, back included, even after finish(), so this method never
        // marks an event as consumed.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window window = getWindow();

        // All theme values come from Style arrays at AndroidHelper.X, which must be a valid index
        // into each one. Color.parseColor throws IllegalArgumentException on a bad colour string.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(com.gallerel.R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(com.gallerel.R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        CustomTextView text_name = findViewById(com.gallerel.R.id.text_name);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(com.gallerel.R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Divider height is the screen height divided by 550 with integer truncation, e.g.
        // 1920/550 gives 3 px, and any height below 550 gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
    }
}
