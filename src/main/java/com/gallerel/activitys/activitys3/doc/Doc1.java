/*
 * Shows a portrait list screen whose rows come from Doc1_Adapter. Tapping a row stores its
 * position in the static Doc2.num and opens Doc2, which uses that value as its starting selection.
 * On creation it starts loading an interstitial ad and a banner, sizes the title and the list
 * container as fractions of AndroidHelper.Width and Height, and applies colours and backgrounds
 * from the Style arrays at index AndroidHelper.X. The interstitial loaded here is shown at most
 * once, when the back key closes the screen.
 */
package com.gallerel.activitys.activitys3.doc;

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
import com.gallerel.adapters.adapters3.Doc1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Doc1 extends AppCompatActivity {

    /**
     * Holds the loaded interstitial. It is null until loading succeeds, after a failed load, and
     * once the ad has been shown, so onKeyDown only shows an ad that is ready and unused.
     */
    private InterstitialAd interstitial;

    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.doc1);


        // Loading is asynchronous and the callback fills interstitial later, so a back press
        // before it arrives finishes the screen without an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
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
                        // Clearing the reference here stops a later back press from showing the
                        // same ad object again.
                        interstitial = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });

        AdView mAdView = (AdView) findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has arrived, so a failed load leaves
                // it at the visibility set by the layout.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
            }
        });



        // The title is 60% of screen width and 5.5% of height, with a 20% left margin that centres
        // it: for Width 1080 it is 648 px wide with 216 px on each side.
        LinearLayout.LayoutParams params_t=new LinearLayout.LayoutParams((int)(AndroidHelper.Width*6/10), (int)(AndroidHelper.Height*55/1000));
        params_t.setMargins((int)(AndroidHelper.Width*2/10),(int)(AndroidHelper.Height*2/100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_t);

        islam_List=(ListView)findViewById(R.id.sora_List);

        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,1);
        // Side margins are 9.3% of width and the top and bottom margins are 2% of height; for
        // Width 1080 each side margin is 100 px after the int cast.
        params2.setMargins((int)(AndroidHelper.Width*93/1000),(int)(AndroidHelper.Height*2/100),(int)(AndroidHelper.Width*93/1000),(int)(AndroidHelper.Height*2/100));
        findViewById(R.id.Relative_sora_List).setLayoutParams(params2);

        islam_List.setOnItemClickListener((parent,view,position,id)->{
            try {

                // Doc2 reads this static field in its onCreate to preselect the same position, so
                // it must be set before startActivity.
                Doc2.num = position;
                Intent i2=new Intent(Doc1.this,Doc2.class);
                startActivity(i2);
            } catch (Exception e) {

            }
        });
        Doc1_Adapter adapter=new Doc1_Adapter(Doc1.this);
        islam_List.setAdapter(adapter);


        set_style();



    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled: the ad, if ready, is shown over the app and the screen
        // finishes at once. Every key, back or not, returns false, so the event is reported as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK){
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
        Runtime.getRuntime().gc();
    }

    void set_style(){
        Window window = getWindow();
        // AndroidHelper.X indexes every Style array used here, so each array needs an entry at
        // that index. Colour strings go through Color.parseColor, which throws on a malformed
        // value.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // This is integer division: a Height of 2200 gives a 4 px divider, and any Height below
        // 550 gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height/550);
    }


}
