/*
 * Shows the list of food categories from Food1_Adapter, with a banner ad and a preloaded
 * full-screen ad. Tapping row i stores i + 1 in the static Food2.num and then starts Food2, which
 * reads that value in its own onCreate. Every size is a fraction of AndroidHelper.Width or
 * AndroidHelper.Height, and every colour or background comes from a Style array indexed by
 * AndroidHelper.X. The back key shows the full-screen ad if one is loaded, clears the image
 * loader's memory cache and finishes the activity.
 */
package com.gallerel.activitys.activitys2.food;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.food.Food1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Food1 extends AppCompatActivity {

    ListView food_List;
    /**
     * Null until the load callback delivers an ad, and set back to null once the ad is shown or
     * the load fails, so onKeyDown calls show at most once per loaded ad.
     */
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.food1);



        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner only becomes visible in onAdLoaded, so a failed load leaves it as the layout
        // defines it.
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



        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference after showing keeps a later back press from
                        // showing the same ad object again.
                        interstitial = null;
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });


        // Title width is 60% of the screen width with a 20% left margin, which centres it; height
        // is 5.5% of the screen height, e.g. 55 px on a 1000 px tall screen.
        LinearLayout.LayoutParams v_layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        v_layoutParams.setMargins( (AndroidHelper.Width * 2 / 10), (AndroidHelper.Height * 2/ 100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(v_layoutParams);



        food_List = findViewById(R.id.food_List);

        // Height is seven rows of 14.7% of the screen width, in integer math; e.g. width 1080
        // gives 1080*147/1000 = 158, times 7 = 1106 px.
        RelativeLayout.LayoutParams v_layoutParams_list = new RelativeLayout.LayoutParams(MATCH_PARENT, AndroidHelper.Width * 147 / 1000 * 7);
        v_layoutParams_list.setMargins( AndroidHelper.Width * 93 / 1000, (AndroidHelper.Height * 2 / 100), (AndroidHelper.Width * 93 / 1000), 0 );
        findViewById(R.id.Relative_sora_List).setLayoutParams(v_layoutParams_list);

        food_List.setOnItemClickListener((adapterView, view, i, l) -> {
            // The category number is 1-based because Food2 uses it directly as an index into its
            // title array, whose slot 0 is empty, and as the request type.
            Food2.num = i + 1;
            Intent sora2 = new Intent(Food1.this, Food2.class);
            startActivity(sora2);
        });


        Food1_Adapter adapter = new Food1_Adapter(this);
        food_List.setAdapter(adapter);


        set_style();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, back included, returns false; back also triggers the ad, the cache clear and
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Food1.this);
            }
            ImageLoader.getInstance().clearMemoryCache();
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
     * Must run after food_List is assigned because it sets the list divider.
     */
    void  set_style(){

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        food_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Divider thickness is the screen height divided by 550, e.g. 1920 / 550 = 3 px.
        food_List.setDividerHeight(AndroidHelper.Height / 550);
    }



}
