/*
 * Activity that lists saved name and birth-date records from the "Age_date" preference and opens
 * Add_Age or Edit_Age to change them. It splits the stored text into the static Age_date array and
 * keeps the tapped row in the static pos, both of which Edit_Age reads directly. The list is
 * rebuilt in onCreate and again in every onResume, picking up what the other activities wrote
 * before finishing. It also loads a banner and an interstitial ad, showing the latter on back
 * press when one is ready.
 */
package com.gallerel.activitys.activitys5.age;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.gallerel.adapters.adapters5.Age_Adapter;
import com.gallerel.custom.CustomTextView;

public class Age extends AppCompatActivity {

    private ListView islam_List;
    /**
     * Row index of the tapped record, read by Edit_Age to find the record to change or delete.
     */
    public static int pos;
    /**
     * Records split from the stored text, one "name#####year month day" string each; Edit_Age
     * reads and rewrites this array.
     */
    public static String[] Age_date;
    /**
     * Loaded interstitial, or null while none is ready or once it has been shown.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences dataFrequency = getSharedPreferences("awqati", 0);
        // The fallback "d" has no newline, so a missing key gives an empty list just as an empty
        // string does.
        String Sotor = dataFrequency.getString("Age_date", "d");
        try {
            if(Sotor.contains("\n")) {
                // String.split drops trailing empty pieces, so "a\nb\n" gives two records, not
                // three.
                Age_date = Sotor.split("\n");
                    Age_Adapter quran_adapter = new Age_Adapter(Age.this);
                    islam_List.setAdapter(quran_adapter);
            }else{
                // With no newline there are no records, e.g. after the last one is deleted and an
                // empty string is stored, so the list is cleared.
                islam_List.setAdapter(null);
            }
        }catch (Exception ignored){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.age);

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial=interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once shown so a later back press does not show the same ad
                        // again.
                        interstitial=null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial=null;
            }
        });
        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
            @Override
            public void onAdLoaded() {
                // The banner becomes visible only after it loads.
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Title is 40% of screen width and 5.5% of height with a 30% left margin, which centers
        // it: on a 1080 px wide screen it is 432 px wide starting at 324 px.
        LinearLayout.LayoutParams param=
                new LinearLayout.LayoutParams((AndroidHelper.Width*4)/10,(AndroidHelper.Height*55)/1000);
        param.setMargins( (AndroidHelper.Width*3)/10, (AndroidHelper.Height*2)/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(param);

        LinearLayout.LayoutParams param1=
                new LinearLayout.LayoutParams((AndroidHelper.Width*6)/10,(AndroidHelper.Height*55)/1000);
        // Add button is 60% wide with 20% left and 9.3% right margins.
        param1.setMargins( (AndroidHelper.Width*2)/10, AndroidHelper.Height/75, (AndroidHelper.Width*93)/1000, 0);
        findViewById(R.id.text_name2).setLayoutParams(param1);
        findViewById(R.id.text_name2).setOnClickListener(view -> startActivity(new Intent(this, Add_Age.class)));

        islam_List=(ListView)findViewById(R.id.sora_List);
        LinearLayout.LayoutParams param2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        // List container takes the remaining weight, with 9.3% side margins and 2% top and bottom
        // margins.
        param2.setMargins((AndroidHelper.Width*93)/1000, (AndroidHelper.Height*2)/100, (AndroidHelper.Width*93)/1000, (AndroidHelper.Height*2)/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(param2);

        islam_List.setOnItemClickListener((paret, view, position, id) -> {
            try {
                    // pos must be set before starting Edit_Age because its onCreate reads it
                    // straight away.
                    pos = position;
                    startActivity(new Intent(this, Edit_Age.class));
            } catch (Exception ignored) {
            }
        });
        SharedPreferences dataFrequency = getSharedPreferences("awqati", 0);
        // Same parsing as onResume, which runs right after onCreate and repeats it.
        String Sotor = dataFrequency.getString("Age_date", "d");
        try {
            if(Sotor.contains("\n")) {
                Age_date = Sotor.split("\n");
                Age_Adapter quran_adapter = new Age_Adapter(Age.this);
                islam_List.setAdapter(quran_adapter);
            }else{
                islam_List.setAdapter(null);
            }
        }catch (Exception ignored){

        }
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // The ad is shown only if one has loaded; the activity finishes either way.
            if(interstitial != null) {
                interstitial.show(Age.this);
            }
            finish();
        }
        // Returns false for every key, back included, so the event is never marked as consumed.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Applies colours and backgrounds from the Style tables at index AndroidHelper.X to the system
     * bars, title, list and add button.
     */
    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }
}
