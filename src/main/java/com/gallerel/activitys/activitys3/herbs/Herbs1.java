/*
 * Lists herb entries through Herbs1_Adapter and opens Herbs2 for the tapped row, passing the row
 * position through the static Herbs2.num before the new screen starts. On creation it starts
 * loading a full-screen interstitial ad and a banner ad. The interstitial is shown, if one has
 * loaded, when Back is pressed just before the screen closes. All sizes and margins are fractions
 * of AndroidHelper.Width and AndroidHelper.Height, and colours and backgrounds come from Style
 * arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.herbs;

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
import com.gallerel.adapters.adapters3.Herbs1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Herbs1 extends AppCompatActivity {
    /**
     * Set by the load callback when an ad arrives and cleared again once it has been shown or if
     * loading fails, so the Back handler can test it for null.
     */
    private InterstitialAd interstitial;
    /**
     * Assigned in onCreate before set_style runs, because set_style sets this list's divider.
     */
    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.herbs1);

        AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The interstitial reference stays null until
                            // an ad is loaded.
                            interstitial= interstitialAd;
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    interstitial=null;
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitial=null;
                        }
                    });

        final AdView adView = findViewById(R.id.adView1);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner only becomes visible once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });


        // Title box is 60% of the screen width, indented by 20% so it sits centred; on a 1080 by
        // 1920 screen this gives 648 by 105 px with a 216 px left margin and a 38 px top margin.
        LinearLayout.LayoutParams lp447 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp447.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp447);

        islam_List = findViewById(R.id.sora_List);
        // List container height follows the screen width, not the height: 1080 * 295 / 1000 = 318
        // px, with side margins of 100 px each.
        RelativeLayout.LayoutParams lp447_1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 295 / 1000);
        lp447_1.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp447_1);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {

                // Herbs2 reads this static value in its onCreate, so it must be set before
                // startActivity.
                Herbs2.num = position;
                Intent twa = new Intent(Herbs1.this, Herbs2.class);
                startActivity(twa);
            } catch (Exception ignored) {
            }
        });

        Herbs1_Adapter arrayAdapter = new Herbs1_Adapter(Herbs1.this);

        islam_List.setAdapter(arrayAdapter);

        set_style();
    }
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // Ad showing is skipped when no ad has loaded or the last one was already shown;
                // the screen closes in either case.
                if (interstitial!=null)
                    interstitial.show(Herbs1.this);
                finish();
                break;
        }
        // Returns false for every key, including Back, which this method has already handled by
        // finishing.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity's own teardown has run.
        Runtime.getRuntime().gc();
    }

    /**
     * Must run after islam_List has been found, since the divider is set on it; onCreate calls it
     * last for that reason.
     */
    void set_style() {

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));


        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Divider thickness follows screen height, for example 1920 / 550 = 3 px.
        islam_List.setDividerHeight(AndroidHelper.Height/550);



    }

}
