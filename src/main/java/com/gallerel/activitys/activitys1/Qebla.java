/*
 * Shows a compass dial and an arrow rotated toward a fixed latitude and longitude, computed from
 * the city in AndroidHelper.City, which holds comma-separated name, latitude and longitude.
 * onResume checks that a city is set; if so, it shows the name, rotates the arrow with
 * testLocation and starts the Compass, which drives the dial image. Otherwise it asks through a
 * yes/no dialog: yes opens Set_Location, and returning from it runs onResume again, while no shows
 * a loaded interstitial and closes. onStop stops the compass, pairing with the start in onResume.
 */
package com.gallerel.activitys.activitys1;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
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
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;
import com.gallerel.setting.Set_Location;
import com.gallerel.thing.Compass;

public class Qebla extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    /**
     * Created in onCreate, started in onResume only when a city is set, and stopped in onStop.
     */
    private Compass compass;

    /**
     * Rotated to the bearing from testLocation and made visible only once a city is known.
     */
    private ImageView main_kaba_arrow;
    CustomTextView City_t;

    /**
     * Null until loaded, after a failed load, and after the ad has been shown once.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onStop() {
        super.onStop();
        compass.stop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A city string of five characters or fewer counts as unset.
        if(AndroidHelper.City.length()>5) {
            // Field 0 of the comma-separated city is its display name.
            City_t.setText(AndroidHelper.City.split(",")[0]);
            main_kaba_arrow.setVisibility(View.VISIBLE);
            testLocation();
            // Failures while starting the compass are swallowed, so the arrow still shows.
            try {
                compass.start();
            }catch (Exception ignored){}
        }else {

            // Passing false makes the dialog non-cancelable, so the user must choose one of the
            // two buttons.
            showYesNoDialog("يرجى ضبط مدينتك الحالية\n حتى يتمكن التطبيق من تحديد اتجاه القبلة بشكل دقيق", "تحديد المدينة", "لاحقاً", false);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.compass);


        AdView adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The same request is reused for the interstitial load below.
        adView.loadAd(adRequest);



        adView.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }
        });

        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial=interstitialAd;

                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Clearing the reference once the ad is shown keeps the same ad from being
                        // shown twice.
                        interstitial=null;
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
                interstitial=null;

            }
        });


        // Places the text below the dial, with side margins of 5% of screen width.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins( AndroidHelper.Width*5/100, AndroidHelper.Height*2/100, AndroidHelper.Width*5/100,0);
        params1.addRule(RelativeLayout.BELOW, R.id.main_image_dial);
        findViewById(R.id.compass_text).setLayoutParams(params1);


        params1 = new RelativeLayout.LayoutParams( AndroidHelper.Width*6/10,  AndroidHelper.Height*55/1000);
        params1.setMargins( AndroidHelper.Width*2/10, AndroidHelper.Height*2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params1);

        City_t =findViewById(R.id.City);

        params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  AndroidHelper.Height*50/1000);
        params1.setMargins(0, AndroidHelper.Height*95/1000,0,0);
        City_t.setLayoutParams(params1);



        main_kaba_arrow = findViewById(R.id.main_kaba_arrow);

        compass=new Compass(this);
        // The Compass rotates this dial view, which is sized to a centered square 80% of the
        // screen width.
        compass.arrowView =  findViewById(R.id.main_image_dial);

        params1 = new RelativeLayout.LayoutParams(AndroidHelper.Width*8/10,AndroidHelper.Width*8/10);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        compass.arrowView.setLayoutParams(params1);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner once an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAdClosed() {
            }
        });

        set_style();
    }

    private void testLocation() {

        // Fields 1 and 2 of the city are parsed as start latitude and longitude; the string must
        // hold at least three fields with numeric values, or parsing throws.
        float degree2 = (float) bearing(Double.parseDouble(AndroidHelper.City.split(",")[1]),Double.parseDouble(AndroidHelper.City.split(",")[2]),21.42664 ,39.82563);

        // setRotation turns the arrow clockwise by the bearing in degrees, measured from its
        // unrotated drawing.
        main_kaba_arrow.setRotation(degree2);

    }

    /**
     * Computes the initial great-circle bearing from start to end, in degrees clockwise from
     * north, normalized to the range 0 up to but not including 360.
     */
    protected double bearing(double startLat, double startLng, double endLat, double endLng){
        double latitude1 = Math.toRadians(startLat);
        double latitude2 = Math.toRadians(endLat);
        double longDiff= Math.toRadians(endLng-startLng);
        double y= Math.sin(longDiff)*Math.cos(latitude2);
        double x=Math.cos(latitude1)*Math.sin(latitude2)-Math.sin(latitude1)*Math.cos(latitude2)*Math.cos(longDiff);

        // atan2 yields -180 to 180 degrees; adding 360 and taking mod 360 maps negatives into
        // range, so -90 becomes 270 while 90 stays 90.
        return (Math.toDegrees(Math.atan2(y, x))+360)%360;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a loaded interstitial before finishing; returning false leaves the key event
        // unconsumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK )) {
            if (interstitial != null) {
                interstitial.show(Qebla.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Requests a garbage collection after teardown.
        Runtime.getRuntime().gc();
    }

    private void showYesNoDialog(String text,String up, String down, boolean outer_touch_disable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
        editNameDialogFragment.setCancelable(outer_touch_disable);

        editNameDialogFragment.setDialogTitle(text);
        editNameDialogFragment.setbutoms(up,down);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean val, String name) {

        // True opens the location screen and keeps this activity, so onResume re-checks the city
        // on return; false closes the screen after any loaded interstitial.
        if(val) {
            try {
                Intent intent =  new Intent(this, Set_Location.class);
                startActivity(intent);
            }catch (Exception ignored){}
        }else {
            if (interstitial != null) {
                interstitial.show(Qebla.this);
            }
            finish();
        }

    }


    /**
     * Applies Style colors and drawables indexed by AndroidHelper.X to the system bars, title,
     * city and direction text.
     */
    void set_style(){

        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.City).setBackgroundColor(Color.parseColor(Style.activitys_color1[AndroidHelper.X]));

        ((CustomTextView) findViewById(R.id.compass_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.City)).setTextColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));

    }

}
