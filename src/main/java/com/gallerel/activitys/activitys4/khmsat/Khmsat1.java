/*
 * Shows a fixed list from Khmsat1_Adapter and opens Khmsat2 with two numbers taken from a table by
 * the tapped position. onCreate sizes the title and list relative to the screen, loads a banner
 * and an interstitial ad, then wires the click handler and adapter. set_style runs last because it
 * needs islam_List assigned to set its divider. The back key shows the interstitial, if one is
 * ready, before finishing.
 */
package com.gallerel.activitys.activitys4.khmsat;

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
import com.gallerel.adapters.adapters4.Khmsat1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Khmsat1 extends AppCompatActivity {
    ListView islam_List;

    /**
     * Holds the loaded interstitial. It is null until loading succeeds, after loading fails, and
     * once the ad has been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.khmsat1);

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Khmsat1.this.interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitial=null;
                    }
                });

            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves nothing for the back key to show.
                interstitial = null;
            }
        });

        AdView mAdView = findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner becomes visible only after an ad has actually arrived.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        // اعدادات العنوان
        LinearLayout.LayoutParams layer_params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // The title is 60% of the width with a 20% left margin, so it sits centred horizontally.
        layer_params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layer_params);
        // نهاية اعدادات العنوان
        islam_List = (ListView) findViewById(R.id.sora_List);
        // The list height is 73% of the screen width, not its height. With Width 1000 that is 730
        // px, with 93 px side margins and a top margin of 2% of the height.
        RelativeLayout.LayoutParams Relative_sora_List_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Width * 73 / 100);
        Relative_sora_List_param.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100,AndroidHelper.Width * 93 / 1000, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(Relative_sora_List_param);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Position p sends line_num = line_numbers[p] and row_num = line_numbers[p+1]
                // through Khmsat2's static fields: position 0 gives 3 and 4, position 4 gives 7
                // and 8. At position 5 or more the second read is out of range. The catch swallows
                // that exception and Khmsat2 does not open, though line_num may already have been
                // set.
                int[]line_numbers={3,4,5,6,7,8};
                Khmsat2.line_num=line_numbers[position];
                Khmsat2.row_num=line_numbers[position+1];
                startActivity(new Intent(Khmsat1.this, Khmsat2.class));
            }catch (Exception e){

            }
        });
        // The adapter takes only the context, so the list contents do not depend on any state in
        // this activity.
        Khmsat1_Adapter adapter= new Khmsat1_Adapter(this);
        islam_List.setAdapter(adapter);
        set_style();

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(interstitial!=null) {
                // The ad is shown just before finish, so it appears as the user leaves this
                // screen.
                interstitial.show(Khmsat1.this);
            }
            finish();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request to the VM, which may ignore it.
        Runtime.getRuntime().gc();
    }
    void set_style(){
        Window window = Khmsat1.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        // The divider colour reuses the pressed-button text colour from Style, picked by
        // AndroidHelper.X.
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: a Height of 2000 gives 3 px, and any height under 550 gives 0, which
        // leaves no visible divider.
        islam_List.setDividerHeight(AndroidHelper.Height/550);
    }
}
