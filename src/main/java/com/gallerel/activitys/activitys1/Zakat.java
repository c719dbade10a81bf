/*
 * Calculates zakat on money from two numbers the user types: the price of one gram of gold and the
 * amount of money held. The nisab is 85 times the gold price. If the money is strictly above the
 * nisab, the screen shows 2.5% of it; otherwise it shows the nisab. The screen also shows an
 * explanatory text from the asset "zakah", a banner ad, and an interstitial ad. The back key shows
 * the interstitial if it loaded and then finishes. The interstitial field links the load callback
 * to onKeyDown, and set_style colours the views from the Style arrays at index AndroidHelper.X.
 */
package com.gallerel.activitys.activitys1;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;

import java.util.Objects;

public class Zakat extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.zakat);

        // The field is filled only when this asynchronous load succeeds; until then a back press
        // closes the screen without an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not shown a second time.
                                interstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // This keeps the field null after a failure, so onKeyDown never shows an
                        // ad that did not load.
                        interstitial = null;
                    }
                });


        final AdView mAdView = findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {

                // The banner is shown only after an ad arrives; a failed request leaves its
                // visibility as the layout set it.
                mAdView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

        });


        final CustomEditText gold_set,mony_set;
        gold_set = findViewById(R.id.num_gold);
        mony_set = findViewById(R.id.num_money);

        // The button handler writes either the zakat amount or the nisab message into this view.
        final CustomTextView result = findViewById(R.id.text_result);

        // With Width 1080 and Height 1920, the title is 648×105 px with left margin 216 and top
        // margin 38, which centres it horizontally.
        LinearLayout.LayoutParams txt_layout = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        txt_layout.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(txt_layout);

        // Weight 1.0 lets the scroll view take the leftover space along the parent LinearLayout's
        // axis; at 1080×1920 the margins are 54 on each side, 19 on top and 38 at the bottom.
        LinearLayout.LayoutParams scroll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        scroll.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 50);
        findViewById(R.id.Scroll_story).setLayoutParams(scroll);

        LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lin.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 100);
        findViewById(R.id.lin1).setLayoutParams(lin);

        // The button is half the screen wide with a quarter-width left margin, so it is centred;
        // for example, 540 px wide starting at 270.
        LinearLayout.LayoutParams but_layout = new LinearLayout.LayoutParams(AndroidHelper.Width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        but_layout.setMargins(AndroidHelper.Width / 4, 0, 0, AndroidHelper.Height / 100);
        findViewById(R.id.but_money).setLayoutParams(but_layout);


        // The gold price is checked before the money, so with both fields empty only the
        // gold-price toast appears.
        findViewById(R.id.but_money).setOnClickListener(v -> {
            // Only emptiness is checked; text that Long.parseLong cannot read throws inside this
            // listener and is not caught here.
            if(Objects.requireNonNull(gold_set.getText()).toString().length() >0){
                InputMethodManager imm;
                // Both fields lose the keyboard before the result is written, so it is not hidden
                // behind the keyboard.
                imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mony_set.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(gold_set.getWindowToken(), 0);
                // nisab: the value of 85 grams of gold
                long g =85* Long.parseLong(gold_set.getText().toString());
                if(Objects.requireNonNull(mony_set.getText()).toString().length() > 0) {
                    // The product is taken before dividing, so money of 10000 gives 250 and money
                    // of 1999 gives 49 because integer division truncates 49.975.
                    long m = Long.parseLong(mony_set.getText().toString());
                    // The comparison is strict, so money equal to the nisab is treated as below
                    // it; with a price of 50 and money of 4250, the nisab message shows 4250.
                    if (m > g) {
                        // zakat is 2.5% of the money
                        result.setText("زكاة أموالك هي " + (m * 25 / 1000));
                    } else {
                        // The value shown is g, the nisab computed above, not the money entered.
                        result.setText("أموالك لم تصل للحد الأدنى للنصاب وهو " + g);
                    }
                }else
                    Toast.makeText(getApplicationContext(), "يرجى ادخال أموالك التي تريد حساب الزكاة لها", Toast.LENGTH_LONG).show();

            }else
                Toast.makeText(getApplicationContext(), "يرجى ادخال سعر غرام الذهب حتى يتم حساب نصاب الزكاة", Toast.LENGTH_LONG).show();
        });

        String s;
        try {
            // An unreadable or missing asset is swallowed here, and text_story keeps its layout
            // text.
            s = AndroidHelper.convertStreamToString(getResources().getAssets().open("zakah"));

            ((CustomTextView) findViewById(R.id.text_story)).setText(s);
        } catch (Exception e) {
        }
        // This runs last, after every view it colours has been found through setContentView.
        set_style();
    }
    private InterstitialAd interstitial;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A ready interstitial is shown and finish() follows at once; every key returns false and
        // so is not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

                if (interstitial != null) {
                    interstitial.show(Zakat.this);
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
     * All lookups share index AndroidHelper.X. The labels and the result use the
     * activitys_progress colour, while the inputs, the button and the story use the
     * activitys_text_Spinner colour.
     */
    void set_style() {

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        ((CustomTextView) findViewById(R.id.text_c1)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_c2)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_result)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        findViewById(R.id.num_gold).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText) findViewById(R.id.num_gold)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.num_money).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText) findViewById(R.id.num_money)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        ((CustomButton) findViewById(R.id.but_money)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        ((CustomTextView) findViewById(R.id.text_story)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.Scroll_story).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
    }
}
