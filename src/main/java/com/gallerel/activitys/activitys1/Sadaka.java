/*
 * Shows a text read from the app asset "sadaqa" on a portrait-only screen, with a banner ad and a
 * full-screen interstitial ad that are both requested as soon as the activity is created. The
 * share button sends that same text, followed by fixed download lines, through
 * AndroidHelper.share. The interstitial field is shared by the ad load callback and onKeyDown, so
 * the back key shows the ad only if it has loaded by then, and then closes the screen. The colours
 * and backgrounds for all views come from the Style arrays at index AndroidHelper.X.
 */
package com.gallerel.activitys.activitys1;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;

public class Sadaka extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sadaka);

        // The load is asynchronous, so the field stays null until onAdLoaded runs; a back press
        // before then closes the screen without an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not shown a second time.
                                interstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, which makes onKeyDown skip the show
                        // call.
                        interstitial = null;
                    }
                });
        CustomTextView story = findViewById(R.id.text_c1);
        final AdView mAdView = findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {

                // The banner is made visible only once an ad has arrived; nothing here changes its
                // visibility on failure.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

        });
        // The title is 60% of AndroidHelper.Width wide and 5.5% of Height tall, with a 20% left
        // margin that centres it; for example, 1080×1920 gives 648×105 px at left 216 and top 57,
        // because integer division truncates.
        RelativeLayout.LayoutParams txt_layout = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        txt_layout.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 3 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(txt_layout);

        // The text is read when the button is clicked, so it is whatever the asset load placed in
        // the view; any exception from sharing is swallowed and the user sees nothing.
        findViewById(R.id.but_share).setOnClickListener(v -> {
            try {
                AndroidHelper.share(story.getText().toString()+"\n\n"
                        + "للتحميل التطبيق للأندرويد :\n"
                        + "https://play.google.com/store/apps/details?id=com.gallerel\n"
                        + "للأيفون :\n"
                        + "https://itunes.apple.com/us/app/id1358495907",this);
            } catch (Exception ignored) {
            }
        });
        try {
            // If the asset is missing or cannot be read, the exception is swallowed and the view
            // keeps its layout text.
            story.setText(AndroidHelper.convertStreamToString(getResources().getAssets().open("sadaqa")));
        } catch (Exception ignored) {
        }

        // This runs after setContentView because set_style looks up the views by id.
        set_style();

    }

    private InterstitialAd interstitial;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a ready interstitial is shown, finish() is called in the same step; every key,
        // back included, returns false and so is not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

                if (interstitial != null) {
                    interstitial.show(Sadaka.this);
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

    /**
     * Every lookup uses the same index AndroidHelper.X, which must be within each Style array;
     * Color.parseColor throws IllegalArgumentException if an entry is not a colour string.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.text_c1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_c1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomButton) findViewById(R.id.but_share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
