/*
 * Shows the difficulty list for the connect-color game and opens ConnectColor2 for the tapped row,
 * passing the choice through the static Difficulty field. An interstitial ad is loaded
 * asynchronously when the activity is created and shown, if ready, when back is pressed just
 * before finishing. A banner ad stays hidden until it loads. All sizes are fractions of
 * AndroidHelper.Width and Height, and all colours come from Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.activitys.activitys4.connectcolor;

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
import com.gallerel.adapters.adapters4.connectcolor.ConnectColor1_Adapter;
import com.gallerel.custom.CustomTextView;

public class ConnectColor1 extends AppCompatActivity {

    /**
     * Read by ConnectColor2 to index its four-entry level-count and name arrays, so only 0 to 3
     * match an entry there.
     */
    public static int Difficulty;


    ListView islam_List;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.connect_color1);


        // Loading is asynchronous, so the interstitial field stays null until onAdLoaded runs, and
        // back may be pressed before that.
        InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The interstitial is dismissed.
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown so that a later back press cannot show the
                                // same ad again; a new ad is only requested in onCreate.
                                interstitial = null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A null field makes onKeyDown skip showing the ad.
                        interstitial = null;
                    }
                });



        // AdView 1
        final AdView adView = findViewById(R.id.adView1);
        // Add 1 new Ad View
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner only becomes visible from onAdLoaded below.
        adView.loadAd(adRequest);

        // Add Listener to get know if Ads is loaded or not
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // إنشاء قيم للتخطيط
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 6 / 10,
                AndroidHelper.Height * 55 / 1000);
        // إعطاء التخطيط الجديد للعنوان
        params.setMargins(AndroidHelper.Width * 2 / 10,
                AndroidHelper.Height * 2 / 100,
                0,
                0);
        // The title is 60% of the screen width with a 20% left margin, so it is centred; on a 1080
        // px wide screen that gives 648 px wide with a 216 px margin.
        findViewById(R.id.text_name).setLayoutParams(params);

        // تخطيط القائمة
        islam_List = findViewById(R.id.sora_List);
        // إنشاء قيم للتخطيط
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidHelper.Width * 59 / 100);
        // إعطاء التخطيط الجديد للقائمة
        params2.setMargins(AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height * 2 / 100,
                AndroidHelper.Width * 93 / 1000,
                0);
        // The list height is taken from the screen width, not the height: 59% of 1080 px is 637
        // px, with side margins of 100 px each (93/1000 of the width).
        findViewById(R.id.Relative_sora_List).setLayoutParams(params2);

        // The third lambda argument is the tapped row's position, so the first row gives
        // Difficulty 0.
        islam_List.setOnItemClickListener((arg0, arg1, id, a) -> {
            try {
                // Difficulty must be set before the start call, because ConnectColor2 reads it in
                // onCreate and onResume.
                Difficulty = (int) id;
                startActivity(new Intent(ConnectColor1.this, ConnectColor2.class));
            } catch (Exception ig) {
            }
        });

        ConnectColor1_Adapter adapter = new ConnectColor1_Adapter(ConnectColor1.this);
        islam_List.setAdapter(adapter);

        // Must run after islam_List is assigned, since set_style sets its divider.
        set_style();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, the interstitial is shown if one is loaded, and the activity finishes either
        // way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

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
        // Only asks the runtime to collect garbage; it does not force it.
        Runtime.getRuntime().gc();
    }

    /**
     * Shared between the load callbacks, which set or clear it, and onKeyDown, which reads it.
     */
    private InterstitialAd interstitial;
    /**
     * Every colour and background is picked from Style arrays at index AndroidHelper.X, so each
     * array needs an entry at that index. It must run after setContentView.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: a 1920 px tall screen gives a 3 px divider, and any height under 550
        // px gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height /550);
    }


}
