/*
 * Shows the first, fixed list of the stamps section and opens Stamps1 for the tapped row. onCreate
 * loads an interstitial in the background and a banner, sizes the title and list from the screen
 * dimensions held in AndroidHelper, attaches an Atlas1_Adapter, then applies the theme colours in
 * set_style. Tapping a row writes its position into the static Stamps1.num before Stamps1 starts,
 * which is how the next screen learns the choice. The back key shows the interstitial if one has
 * finished loading, then closes the screen.
 */
package com.gallerel.activitys.activitys2.stamps;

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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.atlas.Atlas1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Stamps0 extends AppCompatActivity

{

    // ListView
    private ListView islam_List;

    //Ads
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.stamp0);



        //InterstitialAd

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    // Runs only on success; until then, and after a failed load, the field is
                    // null, which is what onKeyDown checks before showing anything.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference stays null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not
                                // shown a second time.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With nothing to show, the back key just finishes the activity.
                        interstitial = null;
                    }
                });



        final AdView adView = (AdView) findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdLoaded() {
               // Visibility changes only here, so a banner that never loads keeps whatever
               // visibility the layout gave it.
               adView.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAdClosed() {

            }


        });



        // The title is 60% of the screen width and 5.5% of its height, indented by 20% of the
        // width; with Width 1080 and Height 1920 that is 648 by 105 pixels with a 216 left and 38
        // top margin, integer division truncating each value.
        LinearLayout.LayoutParams params_text_name = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10,
                AndroidHelper.Height * 55 / 1000);
        params_text_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_text_name);


        // for ListView
        islam_List = (ListView) findViewById(R.id.sora_List);
        // -1 is MATCH_PARENT; the height follows the width at 117%, so 1080 gives 1263 pixels,
        // with 9.3% side margins (100 each at 1080).
        RelativeLayout.LayoutParams params_islam_List = new RelativeLayout.LayoutParams(-1,
                AndroidHelper.Width * 117 / 100);
        params_islam_List.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height * 2 / 100);
        // The params go to the Relative_sora_List container, not to the ListView itself.
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_islam_List);


        // Stamps1 reads num in its onCreate, so it must be written before startActivity; a failure
        // to start is swallowed and this screen stays.
        islam_List.setOnItemClickListener((parent, v, position, id) ->
        {
            try {
                Stamps1.num = position;
                startActivity(new Intent(Stamps0.this, Stamps1.class));
            } catch (Exception f) {
            }
        });


        final Atlas1_Adapter Adapter = new Atlas1_Adapter(this);
        islam_List.setAdapter(Adapter);

        // Runs last because it styles islam_List, which is only assigned above.
        set_style();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, back included, and never calls the superclass, so no key
        // gets default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle the back button
            if (interstitial != null) {
                // show is handed this activity and finish follows at once, without waiting for the
                // ad to be dismissed.
                interstitial.show(Stamps0.this);
            }
            finish();

        }



        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Only a request for a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * Every lookup uses AndroidHelper.X as its index, so each Style array needs an entry there;
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and nothing
     * here catches it.
     */
    void set_style()
    {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable (Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: a Height of 1920 gives a 3-pixel divider, and any Height below 550
        // gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height/550);

    }


}
