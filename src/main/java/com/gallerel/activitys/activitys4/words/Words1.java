/*
 * Shows a grid of word-puzzle levels and opens Words2 for any level the saved progress allows, or
 * a dialog for a locked one. onCreate sizes the views, starts a banner and an interstitial ad,
 * wires the grid click handler, loads the progress count from the "awqati" preferences into the
 * adapter and applies colours. onResume reads that count again and rebuilds the adapter, so levels
 * finished in Words2 appear unlocked on return. The back key shows the interstitial once, if it
 * has loaded, before the activity finishes.
 */
package com.gallerel.activitys.activitys4.words;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.gallerel.adapters.adapters4.words.Words1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

public class Words1 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
    /**
     * Highest unlocked grid position, read from "word_level_done" (0 when never saved); it is
     * static and shared with the click handler, which compares tapped positions against it.
     */
    public static int lock_number;
    /**
     * Position of the last opened level, written just before Words2 starts.
     */
    public static int level;
    GridView islam_List;

    @Override
    public void onResume() {
        // Refreshes progress every time the screen returns to the front; islam_List is assigned in
        // onCreate, which runs first, and any exception here leaves the old adapter in place.
        try {
            SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
            lock_number = prefs.getInt("word_level_done", 0);
            Words1_Adapter adapter1 = new Words1_Adapter(this, lock_number);
            islam_List.setAdapter(adapter1);
        }catch (Exception e){

        }
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.word1);
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The loaded ad is kept in the field so the back-key handler can show it;
                        // until then the field stays null.
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With no ad, pressing back only finishes the activity.
                        interstitial = null;

                    }
                });

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner becomes visible only once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        LinearLayout.LayoutParams p_text_name;// the params for TextView
        // Sizes are fractions of the stored screen size using integer division; on a 1080x1920
        // screen the title is 648 wide and 105 high.
        p_text_name = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
        // A left margin of 2/10 beside a 6/10 width leaves 2/10 on the right, so the title sits
        // centred; 216 px on a 1080 width.
        p_text_name.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(p_text_name);

        islam_List = findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 93/1000 of a 1080 width gives 100 px side margins, and the vertical margins are 2/100 of
        // the height.
        lp.setMargins(AndroidHelper.Width *93/1000,AndroidHelper.Height*2/100, AndroidHelper.Width *93/1000,AndroidHelper.Height*2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // only levels up to the last unlocked one can be opened
                if(position<=lock_number) {
                    level=position;
                    Intent word_1 = new Intent(this, Words2.class);
                    startActivity(word_1);

                }else{
                    showOneDialog("هذه المرحلة مغلقة\nعليك حل جميع الألغاز في المراحل السابقة","موافق",true);
                }
            } catch (Exception e){}
        });
        // Loads progress here too, so the grid already has an adapter before onResume runs.
        SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
        lock_number = prefs.getInt("word_level_done", 0);
        Words1_Adapter adapter = new Words1_Adapter(this, lock_number);
        islam_List.setAdapter(adapter);
        set_style();
    }
    private InterstitialAd interstitial;
    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The null check skips the ad when it is unloaded or has already been shown; finish is
            // called either way.
            if(interstitial!=null)
                interstitial.show(Words1.this);
            finish();

        }
        // Returns false for every key, so no key event is reported as consumed.
        return false;
    }
    /**
     * Builds a dialog with a single button labelled Yes; cancel decides whether the user can
     * dismiss it without that button.
     */
    private void showOneDialog(String title,String Yes,boolean cancel) {
        FragmentManager Dialog = getSupportFragmentManager();
        OneDialogFragment quitDialogFragment = new OneDialogFragment();
        quitDialogFragment.setCancelable(cancel);
        quitDialogFragment.setDialogTitle(title);
        quitDialogFragment.setbutoms(Yes);
        quitDialogFragment.show(Dialog, "Yes/No Dialog");
    }
    @Override
    public void onFinishOneDialog(String inputText) {
    }
    void set_style() {
        Window window = this.getWindow();
        // Each Style array is read at the same position AndroidHelper.X, so the bars, background,
        // title and list panel all take their values from one matching entry.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }
}
