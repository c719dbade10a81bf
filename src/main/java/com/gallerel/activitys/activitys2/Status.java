/*
 * Shows one line at a time from a bundled status text asset, starting at a random line, with
 * buttons to step backward and forward with wraparound. Other buttons copy the shown text to the
 * clipboard and grow or shrink its font. onCreate loads the ads, restores the font size from
 * shared preferences, and lays out every control as fractions of the screen size from
 * AndroidHelper. It then wires the click handlers, reads the asset and picks the first line. The
 * handlers share poz, names and font_size1 as fields, and set_style themes the views last, after
 * all the ImageView fields are assigned.
 */
package com.gallerel.activitys.activitys2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.gallerel.custom.CustomTextView;

import java.util.Random;

public class Status extends AppCompatActivity {
    ImageView minus,plus,right,left;
    private TextView t1_cook;
    /**
     * Starts empty, so if the asset fails to load, the index lookups in the step handlers throw
     * and are swallowed by their try blocks.
     */
    String [] names={};
    /**
     * Index in names of the line on screen; the step handlers keep it within 0..names.length-1 by
     * wrapping.
     */
    int poz;
    /**
     * Font size in thousandths of the screen width; the handlers step it by 5 only while it is
     * below 150 or above 40, so starting from the default 55 it stays within 40..150.
     */
    int font_size1;
    private InterstitialAd interstitial;

    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.status);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown, so the back key shows a given interstitial
                                // at most once.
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Left null, so onKeyDown skips the ad.
                        interstitial = null;

                    }
                });

        AdView adView =  findViewById(R.id.adView1);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // The default of 55 applies until a size has been saved.
        font_size1 = prefs.getInt("quran_font_size", 55);
        // Title is half the screen width with a 25% left margin, which centers it.
        RelativeLayout.LayoutParams one = new RelativeLayout.LayoutParams(AndroidHelper.Width*5/10, AndroidHelper.Height*55/1000);
        one.setMargins(AndroidHelper.Width*25/100, AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(one);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width*9/10, -1, 1);
        lp.setMargins(AndroidHelper.Width*5/100, AndroidHelper.Height/75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);

        // Example: a 1080 px wide screen at the default 55 gives 1080*55/1000 = 59 px after
        // integer division, applied as raw pixels.
        int text_size=AndroidHelper.Width*font_size1/1000;
        t1_cook =  findViewById(R.id.t1_cook);

        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

        CustomTextView count =  findViewById(R.id.text_count);
        RelativeLayout.LayoutParams tow = new RelativeLayout.LayoutParams(AndroidHelper.Width*35/100, AndroidHelper.Height*55/1000);
        tow.setMargins(0,AndroidHelper.Height/75, 0, AndroidHelper.Height/50);
        tow.addRule(RelativeLayout.CENTER_HORIZONTAL);
        count.setLayoutParams(tow);

        right=findViewById(R.id.right);
        RelativeLayout.LayoutParams threefour = new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100, AndroidHelper.Height*55/1000);
        threefour.setMargins(AndroidHelper.Width*14/100, AndroidHelper.Height/75, 0, AndroidHelper.Height/50);
        right.setLayoutParams(threefour);
        // Steps back and wraps from the first line to the last; with 12 lines, poz 0 becomes 11
        // and the counter text is built as 12 / 12 before AndroidHelper.conv.
        right.setOnClickListener(view -> {
            try {

                if (poz>0) {
                    poz--;
                }else {
                    poz = names.length - 1;
                }
                count.setText(AndroidHelper.conv((poz+1)+" / "+names.length));
                // Dots in the stored line become line breaks for display.
                t1_cook.setText(names[poz].replace(".","\n"));
            }catch (Exception ignored){}
        });

        left=findViewById(R.id.left);
        RelativeLayout.LayoutParams threefour0 = new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100, AndroidHelper.Height*55/1000);
        threefour0.setMargins(AndroidHelper.Width*75/100, AndroidHelper.Height/75, 0, AndroidHelper.Height/50);
        left.setLayoutParams(threefour0);
        // Steps forward and wraps from the last line back to 0.
        left.setOnClickListener(view -> {
            try {

                if (poz<names.length-1) {
                    poz++;
                }else {
                    poz = 0;
                }
                count.setText(AndroidHelper.conv((poz+1)+" / "+names.length));
                t1_cook.setText(names[poz].replace(".","\n"));


            }catch (Exception ignored){}
        });



        plus=findViewById(R.id.plus);
        RelativeLayout.LayoutParams threefive = new RelativeLayout.LayoutParams(AndroidHelper.Width*13/100, AndroidHelper.Height*55/1000);
        threefive.setMargins(AndroidHelper.Width*77/100, AndroidHelper.Height*2/100, 0, 0);
        plus.setLayoutParams(threefive);
        minus=findViewById(R.id.minus);
        RelativeLayout.LayoutParams threesix = new RelativeLayout.LayoutParams(AndroidHelper.Width*13/100, AndroidHelper.Height*55/1000);
        threesix.setMargins(AndroidHelper.Width*103/1000, AndroidHelper.Height*2/100, 0, 0);
        minus.setLayoutParams(threesix);

        CustomTextView share= findViewById(R.id.share);
        LinearLayout.LayoutParams threesix2 = new LinearLayout.LayoutParams(AndroidHelper.Width*30/100, AndroidHelper.Height*55/1000);
        threesix2.setMargins(AndroidHelper.Width*35/100, AndroidHelper.Height/75, 0, 0);
        share.setLayoutParams(threesix2);
        share.setOnClickListener(view -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, so the dots already replaced by line breaks are
                // copied as line breaks; the clip label is empty.
                ClipData clip = ClipData.newPlainText("", t1_cook.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(),"تم نسخ الحالة إلى الحافظة",Toast.LENGTH_LONG).show();
            }catch (Exception ignored){}
        });

        plus.setOnClickListener(view -> {
            // The new size is applied at once and saved with apply, which writes to disk
            // asynchronously.
            if (font_size1<150) {
                font_size1 += 5;
                int text_size1 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size1);
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });
        minus.setOnClickListener(view -> {
            // Mirrors plus: shrinks by 5 only while above 40, then applies and saves the new size.
            if (font_size1>40) {
                font_size1 -= 5;
                int text_size12 = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size12);
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("quran_font_size", font_size1);
                editor.apply();
            }
        });
        try {
            // Splits the asset into one entry per line; String.split drops trailing empty strings,
            // so a final newline adds no empty entry.
            String names1=AndroidHelper.convertStreamToString(getResources().getAssets().open("status"));
            names=names1.split("\n");
            // randInt includes its bound, so names.length-2 lets the start be any line but the
            // last; with 10 lines it picks 0..8. With one line the bound is -1, nextInt(0) throws,
            // and the catch leaves the text and counter unset.
            poz=randInt(names.length-2);

            t1_cook.setText(names[poz].replace(".","\n"));

            count.setText(AndroidHelper.conv((poz+1)+" / "+names.length));
        }catch (Exception ignored){}
        // Runs outside the try, so theming happens even when the asset load fails.
        set_style();
    }
    /**
     * Returns a uniform int from 0 to max inclusive, using a new Random on each call.
     */
    int randInt(int max) {

        Random rand = new Random();
        return rand.nextInt((max) + 1);
    }

    /**
     * Back shows the loaded interstitial, if any, then finishes; every key returns false.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Status.this);
            }
            finish();
        }
        return false;
    }


    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();

    }
    /**
     * Every color and background comes from the Style array entry at AndroidHelper.X; SRC_IN
     * tinting paints the arrow and size icons fully in the theme color while keeping their shapes.
     */
    void set_style(){
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);



        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);


        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);



        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }
}
