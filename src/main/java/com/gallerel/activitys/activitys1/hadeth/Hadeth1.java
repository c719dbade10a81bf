/*
 * Shows a portrait screen with a themed title and a list of collections supplied by
 * Hadeth_Adapter, and starts loading a full-screen interstitial ad in the background. Title and
 * list sizes are computed as fractions of AndroidHelper.Width and AndroidHelper.Height, and
 * colours come from Style arrays indexed by AndroidHelper.X. Tapping a row stores its position in
 * the static Hadeth2.num before starting Hadeth2, which reads it as its starting selection.
 * Pressing back shows the ad if one has loaded by then, and finishes the activity either way.
 */
package com.gallerel.activitys.activitys1.hadeth;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.Hadeth_Adapter;
import com.gallerel.custom.CustomTextView;

public class Hadeth1 extends AppCompatActivity {

    ListView list_sora;
    /**
     * Holds the loaded ad, or null before loading completes, after a load failure, or once the ad
     * has been shown.
     */
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hadeth1);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so onCreate carries on before either callback runs, and a back
        // press that comes first finds the field still null and skips the ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    // Clearing the reference as soon as the ad appears means each loaded ad is
                    // shown at most once.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                interstitial = null;

            }
        });


        // On a 1080x1920 screen the title is 648x105 px with a 216 px left margin, so the equal
        // 216 px left on the right keeps it centred; its top margin is 38 px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*6/10 ,AndroidHelper.Height*55/1000);
        lp.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);



        list_sora=(ListView) findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With 1080x1920 this gives 100 px side margins and a 182 px top margin, which places the
        // list below the title ending near 143 px.
        lp3.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*95/1000, AndroidHelper.Width*93/1000, AndroidHelper.Height*3/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        // The position is passed through a static field rather than the Intent, so it must be set
        // before startActivity.
        list_sora.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            Hadeth2.num=position;
            startActivity(new Intent(Hadeth1.this, Hadeth2.class));
        });

        Hadeth_Adapter hadeth_adapter = new Hadeth_Adapter(Hadeth1.this);

        list_sora.setAdapter(hadeth_adapter);

        set_style();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Null here means no ad has loaded or it was already shown.
            if (interstitial != null) {

                interstitial.show(Hadeth1.this);
            }

            // finish runs right after show, whether or not an ad was displayed.
            finish();
        }
        // Returning false marks every key as unhandled, including keys other than back.
        return false;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a hint to the runtime; collection is not guaranteed.
        Runtime.getRuntime().gc();
    }

    void set_style(){

        Window window = getWindow();

        // Style entries are colour strings for Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);



        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: a 1920 px height gives a 3 px divider, and heights under 550 px give
        // 0.
        list_sora.setDividerHeight(AndroidHelper.Height/550);
    }

}
