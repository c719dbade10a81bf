/*
 * Shows a fixed-portrait list screen filled by Atlas1_Adapter, with a banner ad and an
 * interstitial ad loaded in the background. View sizes come from the screen dimensions in
 * AndroidHelper.Width and Height, and colors come from Style arrays indexed by AndroidHelper.X.
 * Tapping a row writes the row position into the static Atlas2.num and then starts Atlas2, so that
 * value must be set before the activity launches. The back key shows the interstitial if one is
 * ready and then closes the screen.
 */
package com.gallerel.activitys.activitys2.atlas;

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
import com.gallerel.adapters.adapters2.atlas.Atlas1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Atlas1 extends AppCompatActivity {
    // ****************** program-View ******************
    private ListView islam_List;
    /**
     * Stays null until the load callback delivers an ad, and goes back to null once that ad is
     * shown or the load fails, so onKeyDown can show a loaded ad at most once.
     */
    private InterstitialAd interstitial;

    // ****************** Override ******************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated and sized.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.atlas1);

        // ****************** Ads-Init ******************
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The load runs asynchronously, so the ad may arrive after the user has already pressed
        // back; in that case the field stays null and no ad is shown.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Dropping the reference as soon as the ad appears keeps a later
                                // back press from showing the same ad object again.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, which makes onKeyDown skip the show
                        // call.
                        interstitial = null;
                    }
                });
        AdView adView = (AdView) findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only after a successful load; on failure it keeps
                // whatever visibility the layout gives it.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });

        // ****************** set-layout-params ******************
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // For a 1080x1920 screen the title is 648x105 px, with a 216 px left margin and a 38 px
        // top margin, so it is centred horizontally.
        ll.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(ll);
        islam_List = (ListView) findViewById(R.id.sora_List);
        // The list height is derived from the width, not the height: 1080*117/100 gives 1263 px.
        // The side margins are 1080*93/1000, which is 100 px.
        RelativeLayout.LayoutParams r2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 117 / 100);
        r2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(r2);

        // ****************** Functions ******************
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Atlas2 reads this static in its onCreate to choose its title and its download
                // endpoint, so it has to be assigned before startActivity.
                com.gallerel.activitys.activitys2.atlas.Atlas2.num = position;
                Intent add2 = new Intent(com.gallerel.activitys.activitys2.atlas.Atlas1.this, com.gallerel.activitys.activitys2.atlas.Atlas2.class);
                startActivity(add2);
            } catch (Exception ignored) {

            }
        });

        // The adapter receives only the activity as its context.
        Atlas1_Adapter adapter = new Atlas1_Adapter(com.gallerel.activitys.activitys2.atlas.Atlas1.this);
        islam_List.setAdapter(adapter);

        // Runs last because it styles islam_List, which has to be assigned first.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, and the method returns false for every key. Only the
        // back key causes any action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null)
                interstitial.show(com.gallerel.activitys.activitys2.atlas.Atlas1.this);
            finish();
            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    // ****************** custom-Functions ******************
    void set_style() {
        Window window = getWindow();
        // Each lookup indexes a Style array by AndroidHelper.X, so every one of these arrays needs
        // an entry at that index. Color.parseColor throws on any color string it cannot parse.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        CustomTextView c = (CustomTextView) findViewById(R.id.text_name);
        c.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: 1920/550 gives a 3 px divider, and any height under 550 gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
    }

}
