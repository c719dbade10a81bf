/*
 * Lists four air hockey difficulty levels and opens AirHockey2 for the one tapped. onCreate loads
 * an interstitial and a banner ad, sizes the title and list container from the screen dimensions,
 * then fills the list with Sudoku1_Adapter. The click handler passes the choice by writing the
 * static AirHockey2.Difficulty and AirHockey2.Level before starting that activity. Pressing back
 * shows the interstitial if one is ready, then finishes.
 */
package com.gallerel.activitys.activitys4.airhockey;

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
import com.gallerel.adapters.adapters4.sudoku.Sudoku1_Adapter;
import com.gallerel.custom.CustomTextView;

public class AirHockey1 extends AppCompatActivity {

    ListView  islam_List;
    /**
     * Holds the loaded interstitial and is set back to null when it is shown or fails to load, so
     * it is shown at most once.
     */
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.airhockey1);

        // Prepare an interstitial ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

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



        LinearLayout.LayoutParams title = new LinearLayout.LayoutParams((AndroidHelper.Width * 6) / 10, 55 * AndroidHelper.Height / 1000);
        title.setMargins((AndroidHelper.Width * 2) / 10, (AndroidHelper.Height * 2) / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(title);




        islam_List = findViewById(R.id.sora_List);
        // The container is 56% of the width tall plus six times Height/550, the divider height set
        // in set_style. For example, Width 1080 and Height 1920 give 604 + 3*6 = 622 pixels, since
        // integer division rounds each part down first.
        int hhh = AndroidHelper.Width * 56 / 100 + AndroidHelper.Height / 550 * 6;
        RelativeLayout.LayoutParams listsora = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hhh);
        listsora.setMargins(93 * AndroidHelper.Width / 1000, (AndroidHelper.Height * 2) / 100, 93 * AndroidHelper.Width / 1000, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(listsora);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {

                // Both lists are matched by position: 0 gives easy with level 2, 1 medium with 8,
                // 2 hard with 13, and 3 expert with 20. A position past 3 throws, the catch
                // swallows it, and nothing opens.
                String mainKey = "2,8,13,20";
                String Difficulty   = "سهل,متوسط,صعب,خبير";
                String[] items_mainKey = mainKey.split(",");
                String[] items_Difficulty = Difficulty.split(",");


                // The choice travels through these static fields rather than Intent extras, so
                // they are written before startActivity.
                AirHockey2.Difficulty = items_Difficulty[position];
                AirHockey2.Level = Integer.parseInt(items_mainKey[position]);

                startActivity(new Intent(AirHockey1.this, AirHockey2.class));

            } catch (Exception e) {
            }
        });

        Sudoku1_Adapter adapter = new Sudoku1_Adapter(AirHockey1.this);
        islam_List.setAdapter(adapter);

        set_style();

    }

    /**
     * Back shows the ready interstitial, if any, then finishes. False is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (interstitial != null) {
                interstitial.show(AirHockey1.this);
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
     * AndroidHelper.X picks the theme by indexing every Style array with the same value. Colors go
     * through Color.parseColor, which throws on a string it cannot parse.
     */
    void set_style() {

        //Style
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);



        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider is Height/550 tall, which is 3 pixels at Height 1920, the same per-row term
        // used in the container height.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);



    }
}
