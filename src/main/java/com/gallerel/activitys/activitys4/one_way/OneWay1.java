/*
 * Shows a grid of puzzle levels unlocked from progress saved in shared preferences, and opens the
 * chosen level or a locked-level dialog. onResume recounts solved levels each time the screen
 * returns, so the unlocked range grows after play in OneWay2. onCreate loads a banner and an
 * interstitial ad, sizes the title and grid from the screen size held in AndroidHelper, and
 * applies the theme. A loaded interstitial is shown when the back key leaves the screen.
 */
package com.gallerel.activitys.activitys4.one_way;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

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
import com.gallerel.adapters.adapters4.OneWay1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

public class OneWay1 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {

    /**
     * lock_number is the highest grid position that may be opened; max_level is how many One_Way_
     * preference keys are read.
     */
    public static int lock_number, max_level=426;
    /**
     * Holds a loaded interstitial ad until it is shown; null when none is ready.
     */
    private InterstitialAd interstitial;
    public static int level;
    GridView islam_List;


    /**
     * Rebuilds the adapter on every resume so flags saved while another screen was open are picked
     * up; islam_List is already set by onCreate at this point.
     */
    public void onResume() {
        try {
            boolean[] isactive = new boolean[max_level];
            lock_number=0;
            SharedPreferences settings = getSharedPreferences("awqati", 0);
            for (int i = 0; i<isactive.length; i++) {
                isactive[i]=settings.getBoolean("One_Way_" + i, false);
                if (isactive[i]){
                    lock_number++;
                }
            }
            // Three levels beyond the solved count are open: with no level solved lock_number is
            // 3, so positions 0 to 3 can be opened.
            lock_number+=3;

            OneWay1_Adapter adapter = new OneWay1_Adapter(this, isactive, lock_number);
            islam_List.setAdapter(adapter);
        }catch (Exception e){
        }
        super.onResume();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.one_way1);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field once the ad appears means each loaded ad is
                                // shown at most once.
                                interstitial = null;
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });

        final AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // The banner is made visible only after an ad arrives.
                adView.setVisibility(View.VISIBLE);
            }
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
            public void onAdClosed() {
            }
        });


        int h = AndroidHelper.Height;
        int w = AndroidHelper.Width;
        // The title is 60% of screen width and 5.5% of height, centred by a 20% left margin; a
        // 1080-pixel width gives 648 pixels wide with a 216-pixel margin.
        LinearLayout.LayoutParams llp_titel = new LinearLayout.LayoutParams(w * 6 / 10, h * 55 / 1000);
        llp_titel.setMargins(w * 2 / 10, h * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(llp_titel);

        islam_List = (GridView) findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams llp_ListView = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Side margins of 9.3% use integer division, so a 1080-pixel width gives 100 pixels on
        // each side.
        llp_ListView.setMargins(w * 93 / 1000, h * 2 / 100, w * 93 / 1000, h * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(llp_ListView);


        islam_List.setOnItemClickListener((parent, view, level_id, id) -> {
            try {
                // Positions up to and including lock_number open; any later one shows the locked
                // dialog.
                if (level_id<=lock_number) {
                    // The clicked position reaches OneWay2 through a static field, so it must be
                    // set before the activity starts.
                    OneWay2.level_id=level_id;
                    startActivity(new Intent(OneWay1.this, OneWay2.class));
                }
                else {
                    showOneDialog("هذه المرحلة مغلقة\nعليك حل جميع الألغاز في المراحل السابقة", "موافق", true);
                }
            }catch (Exception e){
            }
        });

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if( (keyCode == KeyEvent.KEYCODE_BACK) ){
            // Back shows the pending interstitial if one loaded, then closes the screen either
            // way.
            if (interstitial != null){
                interstitial.show(OneWay1.this);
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

    /**
     * Builds the dialog with its title and single button label; cancelable controls whether it can
     * be dismissed without the button.
     */
    private void showOneDialog(String titel, String notice, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialog = new OneDialogFragment();
        oneDialog.setCancelable(cancelable);
        oneDialog.setDialogTitle(titel);
        oneDialog.setbutoms(notice);
        oneDialog.show(fm, "Yes/No Dialog");
    }
    @Override
    public void onFinishOneDialog(String inputText) {
    }

    /**
     * Applies the current theme: each colour and background comes from a Style array at index
     * AndroidHelper.X, so every array needs an entry for that index.
     */
    void set_style(){
        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }
}
