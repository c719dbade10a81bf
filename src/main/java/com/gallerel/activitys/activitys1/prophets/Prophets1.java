/*
 * Shows the list of prophets and opens Prophets2 for the tapped row, passing the position through
 * the static Prophets2.num before starting it. onCreate also starts loading an interstitial ad
 * into the interstitial field, and a back press shows that ad if one is ready before finishing.
 * Every size is a fraction of AndroidHelper.Width or Height. Colours and backgrounds come from
 * Style arrays indexed by AndroidHelper.X and are applied in set_style, after list_sora has been
 * assigned.
 */
package com.gallerel.activitys.activitys1.prophets;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.gallerel.adapters.adapters1.Prophets_Adapter;
import com.gallerel.custom.CustomTextView;

public class Prophets1 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // تحديد اتجاه الشاشة manual
        setRequestedOrientation(1);
        // set content view
        setContentView(R.layout.prophets1);

        // Interstitial Admob -->
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so interstitial stays null until onAdLoaded runs, and a back
        // press before then finishes the activity with no ad.
        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The field is cleared as soon as the ad appears, so a later back
                                // press cannot try to show the same ad again.
                                interstitial = null;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError1) {
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, and onKeyDown then skips showing an
                        // ad.
                        interstitial = null;
                    }
                });
        // <-- Interstitial Admob

        // =1
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000); //(int w, int h)
        // The title is 60% of the screen width with a 20% left margin, which centres it. For
        // example, a screen 1080 px wide gives a 648 px title and a 216 px margin.
        lp4.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);//left top right bottom
        findViewById(R.id.text_name).setLayoutParams(lp4);

        // =2
        list_sora = findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin of 9.5% of the height places the list just below the title, which starts
        // at 2% and is 5.5% tall, so it ends at 7.5%.
        lp1.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 95 / 1000,
                AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 3 / 100);//left top right bottom
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp1);

        //List Sora
        list_sora.setOnItemClickListener(
                (arg0, arg1, position, arg3) -> {
                    // Prophets2 reads this static field in onCreate to preselect its spinner, so
                    // it has to be set before startActivity.
                    Prophets2.num = position;
                    startActivity(new Intent(this, Prophets2.class));
                });

        Prophets_Adapter adapter = new Prophets_Adapter(this);
        list_sora.setAdapter(adapter);

        // set style
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad is shown only when it has loaded and has not yet been shown, and the activity
            // finishes straight after the show call.
            if (interstitial != null) interstitial.show(Prophets1.this);
            Prophets1.this.finish();
        }
        return false;
    }

    /**
     * Holds the loaded ad between the load callback and a back press. It is null while loading,
     * after a failed load, and once the ad has been shown.
     */
    private InterstitialAd interstitial; //Admob Variables

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * This is assigned in onCreate before set_style runs, because set_style styles this list.
     */
    ListView list_sora;


    /**
     * Each lookup indexes parallel Style arrays with AndroidHelper.X, so X must be a valid index
     * in every one of them.
     */
    void set_style() {

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        // list
        list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider height uses integer division: a 1920 px tall screen gives 3 px, and a screen
        // under 550 px tall gives 0.
        list_sora.setDividerHeight(AndroidHelper.Height / 550);

    }


}
