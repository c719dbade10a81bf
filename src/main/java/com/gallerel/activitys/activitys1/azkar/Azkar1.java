/*
 * Shows a portrait list of azkar categories and opens the chosen one in Azkar2. Every view size
 * and margin is a fraction of AndroidHelper.Width and Height, and every color and background comes
 * from a Style array indexed by AndroidHelper.X. An interstitial ad starts loading on creation and
 * is shown, if it has loaded, when the back key finishes the screen. A row tap passes its choice
 * through the static Azkar2.num rather than the Intent, so the value must be stored before
 * startActivity.
 */
package com.gallerel.activitys.activitys1.azkar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.gallerel.adapters.adapters1.Azkar_Adapter;
import com.gallerel.custom.CustomTextView;

public class Azkar1 extends AppCompatActivity {
    /**
     * Non-null only between a successful load and the moment the ad is shown; the null check in
     * onKeyDown relies on this.
     */
    private InterstitialAd interstitial;
    ListView list_sora;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.azkar1);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once the ad is on screen, so a later back press cannot show the
                        // same object again.
                        interstitial = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });

        LinearLayout.LayoutParams parms;
        // Width is 60% and height 5.5% of the screen, with a 20% left margin that centres it; on
        // 1080x1920 this gives 648 x 105 px, since 1920*55/1000 = 105.6 truncates to 105.
        parms = new LinearLayout.LayoutParams(AndroidHelper.Width * 6/10, AndroidHelper.Height * 55/1000);
        parms.setMargins(AndroidHelper.Width * 2/10, AndroidHelper.Height * 2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(parms);

        list_sora = findViewById(R.id.azkar_List);
        parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Side margins are 9.3% of the width each, e.g. 1080*93/1000 = 100 px after integer
        // truncation.
        parms.setMargins(AndroidHelper.Width * 93/1000, AndroidHelper.Height * 2/100, AndroidHelper.Width * 93/1000,AndroidHelper.Height * 2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(parms);

        list_sora.setOnItemClickListener((parent, v, position, id) -> {
            // Azkar2 treats num as 1-based: row 0 stores 1, which selects spinner item 0 and loads
            // asset "azkar/1".
            Azkar2.num = position+1;
            startActivity(new Intent(Azkar1.this, Azkar2.class));
        });

        Azkar_Adapter adapter = new Azkar_Adapter(Azkar1.this);
        list_sora.setAdapter(adapter);
        // set_style uses list_sora, so it has to run after the field is assigned.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the ad if one has loaded and finishes either way; false is returned for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null)
                interstitial.show(Azkar1.this);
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
     * Each lookup indexes a Style array with AndroidHelper.X, so X must be a valid index into all
     * of them.
     */
    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        list_sora.setDivider(new ColorDrawable(Color.parseColor( Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division gives 3 px on a 1920 px tall screen and 0 px on any screen under 550
        // px.
        list_sora.setDividerHeight(AndroidHelper.Height / 550);
    }
}
