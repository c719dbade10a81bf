/*
 * A portrait screen that lists Sudoku difficulties through Sudoku1_Adapter. Tapping a row stores
 * its position in the static Difficulty field and opens Sudoku2, which reads that field for its
 * label and its saved-progress keys. onCreate starts loading an interstitial ad and a banner,
 * sizes the title and list from AndroidHelper.Width and Height, and then applies theme colours.
 * The back key shows the interstitial if one is loaded, then finishes.
 */
package com.gallerel.activitys.activitys4.sudoku;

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

public class Sudoku1 extends AppCompatActivity {
    /**
     * Holds the loaded interstitial, or null when none has loaded, loading failed, or it has
     * already been shown; onKeyDown reads it to decide whether to show an ad.
     */
    private InterstitialAd interstitial;
    ListView islam_List;
    /**
     * Static, so Sudoku2 can read the chosen row index without intent extras; it stays 0 until a
     * row is tapped.
     */
    public static int Difficulty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sudoku1);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so a later back press
                                // finishes directly instead of showing the same ad again.
                                interstitial =  null;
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
                        // A failed load leaves the field null, so the back key just finishes the
                        // activity.
                        interstitial = null;
                    }
                });


        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
            @Override
            public void onAdLoaded() {
                // The banner is shown only after an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });


        // Integer maths runs left to right: with Width 1080 and Height 2200, 1080*56/100 = 604 and
        // 2200/550*6 = 24, giving 628 px. A Height under 550 adds nothing.
        int Raw_Height = AndroidHelper.Width * 56 / 100 + AndroidHelper.Height / 550 * 6;


        // Title is 60% of the screen width and 5.5% of its height, with a 20% left margin, so it
        // sits centred.
        LinearLayout.LayoutParams params_main_name = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params_main_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_main_name);

        islam_List = findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams params_scurl_view = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Raw_Height);
        // Side margins of 9.3% of the width on each side frame the list container.
        params_scurl_view.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_scurl_view);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The row position becomes the difficulty index; Sudoku2 maps 0–3 to labels and
                // builds preference keys from it.
                Difficulty = position;
                // Any exception from starting the activity is swallowed, so the tap silently does
                // nothing.
                startActivity(new Intent(this, Sudoku2.class));
            } catch (Exception ignored) {}
        });

        Sudoku1_Adapter sura_list_Adapter = new Sudoku1_Adapter(this);
        islam_List.setAdapter(sura_list_Adapter);

        set_style();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For back, the ad is shown first and then finish() is called straight away. Every key
        // returns false, so the event is reported as unhandled.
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
        // Only a hint to the runtime to collect garbage once the activity is destroyed.
        Runtime.getRuntime().gc();
    }

    void set_style(){
        //______________________Style___________________________\\
        Window window = getWindow();
        // Each Style array is indexed by the current theme number AndroidHelper.X; the colour
        // strings are parsed at run time.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        //__________________Style_Home_Activity__________________\\
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        //__Style_Title_All_Activity__\\
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Same divider unit as in Raw_Height: a Height of 2200 gives 4 px, and a Height under 550
        // gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

    }
}
