/*
 * Drives the camera torch from a single on/off button, either steadily (type 0) or blinking on a
 * 1000 ms (type 1) or 400 ms (type 2) timer. Both timers start in onCreate and run for the whole
 * life of the activity. Each timer posts a runnable to the UI thread, and that runnable only acts
 * when its own mode is selected and isChecked is true. The mode buttons, the on/off button and the
 * ticks share type, isChecked and the two tick counters. The back key shows a loaded interstitial
 * ad, stops the timers, turns the torch off and finishes.
 */
package com.gallerel.activitys.activitys6;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.Timer;
import java.util.TimerTask;

public class Flash extends AppCompatActivity {
    /**
     * Holds the loaded interstitial until it is shown; it is set back to null on a failed load or
     * once shown, so the back key shows it at most once.
     */
    private InterstitialAd interstitial;

    ImageView lamp;
    /**
     * Torch switch state, flipped by text_name5; the blink ticks do nothing while it is false.
     */
    boolean isChecked=false;
    /**
     * Selected mode: 0 holds the torch steady, 1 blinks on the 1000 ms timer, 2 on the 400 ms
     * timer.
     */
    int type=0;
    /**
     * Tick counters whose parity picks on (even) or off (odd); the on/off button resets the one
     * for the current mode to 0.
     */
    int tic1=0;
    int tic2=0;

    Timer myTimer1;
    Timer myTimer2;
    private CameraManager mCameraManager;
    private String mCameraId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.flash);
        // Loading is asynchronous, so interstitial can still be null when the back key is pressed;
        // the back handler checks for that.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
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
                            }

                            // Dropping the reference here keeps the same ad from being shown a
                            // second time.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }

                });

        isChecked=false;
        final AdView ad =findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has actually loaded.
                ad.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }


    });
        // Delay 0 makes the first tick run at once. In mode 1 the torch is on for 1 s and off for
        // 1 s, a 2 s cycle. In mode 2 the cycle is 800 ms.
        myTimer1 = new Timer();
        myTimer1.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod1();
            }

        }, 0, 1000);
        myTimer2 = new Timer();
        myTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod2();
            }

        }, 0, 400);
        RelativeLayout.LayoutParams param3;
        // Sizes are integer fractions of the screen, multiplied before dividing to keep precision;
        // with Width 1080 the title is 648 px wide with a 216 px left margin, which centres it.
        param3 = new RelativeLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
        param3.setMargins(AndroidHelper.Width*2/10,AndroidHelper.Height*2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(param3);

        LinearLayout.LayoutParams  param1;
        // The same params object is given to both lin_buts and text_name5, so both are 80% of the
        // width and 10% of the height.
        param1 = new LinearLayout.LayoutParams(AndroidHelper.Width*8/10, AndroidHelper.Height/10);
        param1.setMargins(0,AndroidHelper.Height/100,0,0);
        findViewById(R.id.lin_buts).setLayoutParams(param1);
        findViewById(R.id.text_name5).setLayoutParams(param1);

        lamp=findViewById(R.id.lamp);
        LinearLayout.LayoutParams  param5;
        // The lamp is 75% of the screen width wide and 30% of the screen width high, with a bottom
        // margin of 2% of the height.
        param5 = new LinearLayout.LayoutParams(AndroidHelper.Width*75/100, AndroidHelper.Width*3/10);
        param5.setMargins(0,0,0,AndroidHelper.Height/50);
        lamp.setLayoutParams(param5);
        // Each mode button sets type and gives itself the title background while the other two get
        // the spinner background. The new mode takes effect on its timer's next tick. Choosing
        // mode 0 while blinking stops the ticks and leaves the torch as the last tick set it.
        findViewById(R.id.text_name2).setOnClickListener(v ->{
            type=0;
            (findViewById(R.id.text_name2)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            (findViewById(R.id.text_name3)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            (findViewById(R.id.text_name4)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        });
        findViewById(R.id.text_name3).setOnClickListener(v ->{
            type=1;
            (findViewById(R.id.text_name2)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            (findViewById(R.id.text_name3)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            (findViewById(R.id.text_name4)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        });
        findViewById(R.id.text_name4).setOnClickListener(v ->{
            type=2;
            (findViewById(R.id.text_name2)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            (findViewById(R.id.text_name3)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            (findViewById(R.id.text_name4)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        });

        // Flips the switch, swaps the label text and applies the torch state at once. Resetting
        // the counter for the current mode makes the first blink tick an "on" tick.
        findViewById(R.id.text_name5).setOnClickListener(v ->{
            isChecked=!isChecked;
            if (isChecked) {
                ((CustomTextView) v).setText("إيقاف الفلاش");
            } else {
                ((CustomTextView) v).setText("تشغيل الفلاش");
            }
            switchFlashLight(isChecked);
            switch (type) {
                case (0):
                    break;
                case (1):
                    tic1=0;
                    break;
                case (2):
                    tic2=0;
                    break;
            }

        });
        // If there is no flash, or the camera list cannot be read, a toast is shown and the
        // activity finishes. finish() does not return early, so set_style below still runs.
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            try {
                mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
                // The first id in the camera list is the one used for every torch call.
                mCameraId = mCameraManager.getCameraIdList()[0];
            } catch (CameraAccessException ignored) {
                Toast.makeText(getApplicationContext(),
                        "عذراً هذه الميزة غير مدعومة على جهازك",
                        Toast.LENGTH_LONG) .show();
                finish();

            }
        }else {
            Toast.makeText(getApplicationContext(),
                    "عذراً هذه الميزة غير مدعومة على جهازك",
                    Toast.LENGTH_LONG) .show();
            finish();
        }
        set_style();

    }

    private void TimerMethod1() {
        //This method is called directly by the timer
        //and runs in the same thread as the timer.

        //We call the method that will work with the UI
        //through the runOnUiThread method.
        this.runOnUiThread(Timer_Tick1);

    }

    private void TimerMethod2() {
        //This method is called directly by the timer
        //and runs in the same thread as the timer.

        //We call the method that will work with the UI
        //through the runOnUiThread method.
        this.runOnUiThread(Timer_Tick2);

    }


    /**
     * This field is set at construction, before onCreate schedules the timers, so the first tick
     * always finds it. Any exception in a tick is caught and dropped, and later ticks keep
     * running.
     */
    private final Runnable Timer_Tick1 = () -> {

        //This method runs in the same thread as the UI.

        try {
            if (type==1) {
                if (isChecked) {
                    // With tic1 reset to 0: tick 0 turns the torch on and tic1 becomes 1, then
                    // tick 1 turns it off, and so on.
                    switchFlashLight(tic1 % 2 == 0);
                    ++tic1;
                }
            }
        }catch (Exception e){

        }
    };

    private final Runnable Timer_Tick2 = () -> {

        //This method runs in the same thread as the UI.

        try {
            if (type==2) {
                if (isChecked) {
                    switchFlashLight(tic2 % 2 == 0);
                    ++tic2;
                }
            }
        }catch (Exception e){

        }
    };


    /**
     * Sets the torch first and then swaps the lamp image to match. If setTorchMode throws
     * CameraAccessException, the trace is printed and the image is left as it was.
     */
    public void switchFlashLight(boolean status) {
        try {
            mCameraManager.setTorchMode(mCameraId, status);
            if (status){
                lamp.setImageResource(R.drawable.ic_light_on);
            }else {
                lamp.setImageResource(R.drawable.light_off);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The timers are cancelled, and isChecked is also set false, so a tick already posted
            // to the UI thread finds the switch off and does not turn the torch back on.
            case KeyEvent.KEYCODE_BACK:
                if (interstitial != null) {
                    interstitial.show(this);
                }
                myTimer1.cancel();
                myTimer2.cancel();
                if (isChecked) {
                    isChecked=false;
                    switchFlashLight(false);
                }
                finish();
        }
        // Returning false reports every key, back included, as not consumed by this handler.
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown; the runtime may ignore the
        // request.
        Runtime.getRuntime().gc();
    }
    /**
     * AndroidHelper.X picks the theme entry from each Style array. text_name2 starts with the
     * title background so that it matches the default type 0.
     */
    void  set_style(){
        // Status color
        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        ((findViewById(R.id.home_main))).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.text_name2)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.text_name3)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.text_name4)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name4)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.text_name5)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name5)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // SRC_IN keeps the lamp drawable's shape and replaces its colours with the theme colour.
        lamp.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }

}
