/*
 * Runs an internet speed test with InternetSpeedBuilder and shows the result on a rotating needle
 * image and three text lines. Each download or upload progress report is reduced to a whole-number
 * rate and mapped to an angle by getPositionByRate. The needle is then animated from the last
 * angle to the new one, with the UI work posted to the main thread. The total report clears the
 * animation and sets the rotation directly. formatFileSize turns the raw speed values into
 * readable text, and the back key shows a loaded interstitial ad before finishing.
 */
package com.gallerel.activitys.activitys6;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.example.internet_speed_testing.ProgressionModel;
import com.google.android.gms.ads.AdError;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SpeedNet extends AppCompatActivity {

    /**
     * Loaded interstitial, cleared when shown or when loading fails, so it is shown at most once.
     */
    private InterstitialAd interstitial;
    ImageView barImage;
    CustomTextView downloadSpeed;
    CustomTextView uploadSpeed;
    CustomTextView totalSpeed;
    /**
     * Static, so the angles are shared by every instance and survive between launches; a new test
     * starts its first animation from the previous run's last angle.
     */
    static int position = 0;
    static int lastPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.speed_net);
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

        final AdView ad = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        RelativeLayout.LayoutParams param3;
        param3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        param3.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(param3);

        RelativeLayout.LayoutParams param5;
        // The gauge container is 80% of the screen width wide and as high as the full screen
        // width, centred in its parent.
        param5 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 8 / 10, AndroidHelper.Width * 10 / 10);
        param5.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Relative_sora_List).setLayoutParams(param5);
        barImage = findViewById(R.id.barImageView);
        downloadSpeed = findViewById(R.id.download);
        uploadSpeed = findViewById(R.id.uplaod);
        totalSpeed = findViewById(R.id.total_speed);
        InternetSpeedBuilder internetSpeedBuilder = new InternetSpeedBuilder(this);
        internetSpeedBuilder.setOnEventInternetSpeedListener(new InternetSpeedBuilder.OnEventInternetSpeedListener() {


            @Override
            public void onDownloadProgress(int i, ProgressionModel progressionModel) {
                Log.d("SERVER", "" + progressionModel.getDownloadSpeed());
                // longValue truncates, and dividing by 1000000 is long integer division done
                // before the float cast. So s holds whole millions of the reported value:
                // 2,750,000 gives 2.
                BigDecimal b = new BigDecimal("" + progressionModel.getDownloadSpeed());
                float s = (float) (b.longValue() / 1000000);
                Log.d("NET_SPEED", "" + s);
                double showSpeed = progressionModel.getDownloadSpeed().doubleValue();
                Log.d("SHOW_SPEED", "" + formatFileSize(showSpeed));
                Log.d("ANGLE", "" + getPositionByRate(s));
                position = getPositionByRate(s);
                // The angles are copied into finals for the posted lambda, which runs later on the
                // main thread.
                final int fromAngle = lastPosition;
                final int toAngle = position;

                runOnUiThread(() -> {
                    RotateAnimation rotate = new RotateAnimation(
                            fromAngle, toAngle, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5); //Sets the initial and the final state of the rotation, where the relative value means that the value is relative to the View's own size.
                    rotate.setInterpolator(new LinearInterpolator());//LinearInterpolator rotate with constant speed.
                    rotate.setDuration(500);//The animation lasts 500 ms.
                    // fillAfter keeps the needle drawn at toAngle after the animation ends without
                    // changing the view's rotation property. The next animation starts from
                    // lastPosition, which equals that angle.
                    rotate.setFillAfter(true);
                    barImage.startAnimation(rotate);
                    downloadSpeed.setText("سرعة التنزيل : " + formatFileSize(showSpeed));

                } );
                // Set on the callback thread right after posting the animation; the posted
                // runnable uses the angles copied before posting.
                lastPosition = position;
            }

            @Override
            public void onUploadProgress(int i, ProgressionModel progressionModel) {
                BigDecimal b = new BigDecimal("" + progressionModel.getUploadSpeed());
                float s = (float) (b.longValue() / 1000000);
                double showSpeed = progressionModel.getUploadSpeed().doubleValue();
                // Upload uses the same mapping and the same lastPosition as download, so the
                // needle continues from whichever phase reported last.
                position = getPositionByRate(s);
                final int fromAngle = lastPosition;
                final int toAngle = position;
                runOnUiThread(() -> {
                    RotateAnimation rotate = new RotateAnimation(
                            fromAngle, toAngle, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5); //Sets the initial and the final state of the rotation, where the relative value means that the value is relative to the View's own size.
                    rotate.setInterpolator(new LinearInterpolator());//LinearInterpolator rotate with constant speed.
                    rotate.setDuration(500);//The animation lasts 500 ms.
                    rotate.setFillAfter(true);
                    barImage.startAnimation(rotate);
                    uploadSpeed.setText("سرعة الرفع : " + formatFileSize(showSpeed));
                } );
                lastPosition = position;
            }

            @Override
            public void onTotalProgress(int i, ProgressionModel progressionModel) {
                BigDecimal b = new BigDecimal("" + progressionModel.getDownloadSpeed());
                double showSpeed1 = progressionModel.getDownloadSpeed().doubleValue();
                double showSpeed2 = progressionModel.getUploadSpeed().doubleValue();
                // The shown total is the plain average of the raw download and upload values; for
                // example, 2,000,000 and 1,000,000 give 1,500,000.
                double totalSpeed1 = (showSpeed1 + showSpeed2) / 2.0;
                float s1 = (float) (b.longValue() / 1000000);
                b = new BigDecimal("" + progressionModel.getUploadSpeed());
                float s2 = (float) (b.longValue() / 1000000);
                // The needle uses the average of the truncated rates: 3 and 1 give 2.0, which maps
                // to angle 36.
                float s = (s1 + s2) / 2;

                position = getPositionByRate(s);
                final int angle = position;
                runOnUiThread(() -> {
                    // The last kept rotation animation is cleared, so it does not add to this angle.
                    barImage.clearAnimation();
                    barImage.setRotation(angle);
                    totalSpeed.setText("السرعة الإجمالية : " + formatFileSize(totalSpeed1));

                } );
                lastPosition = position;
            }


        });
        // Starts the test; all results arrive through the listener set above.
        internetSpeedBuilder.start("http://speedtest.tele2.net/1MB.zip", 1);


        set_style();

    }


    /**
     * Steps by 1024 per unit and picks the largest unit whose value is above 1. For example
     * 1572864 gives 1.50 mb/s. Values of 1024 or less are printed without any unit.
     */
    public static String formatFileSize(double size) {
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;
        // The "0.00" pattern always prints two decimals, so 1536 gives 1.50 kb/s.
        DecimalFormat df = new DecimalFormat("0.00");
        if (tb > 1) {
            return df.format(tb).concat(" tb/s");
        } else if (gb > 1) {
            return df.format(gb).concat(" gb/s");
        } else if (mb > 1) {
            return df.format(mb).concat(" mb/s");
        } else if (kb > 1) {
            return df.format(kb).concat(" kb/s");
        } else {
            return df.format(size);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled: a loaded interstitial is shown, then the activity
        // finishes; false is returned for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (interstitial != null) {
                    interstitial.show(this);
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
     * Only the bars, the background and the title are themed here, using the same AndroidHelper.X
     * index into the Style arrays.
     */
    void set_style() {
        // Status color
        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        ((findViewById(R.id.home_main))).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.text_name)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


    }


    /**
     * Maps a rate to an angle with linear bands whose ends meet: 0–1 gives 0–30, 1–10 gives 30–90,
     * 10–30 gives 90–150, 30–50 gives 150–180, and 50–100 gives 180–240. Rates above 100 match no
     * band and return 0. Example: 5 gives (4·60/9 = 26.67, truncated to 26) + 30 = 56. Since
     * callers pass whole numbers, the first band only yields 0 or 30.
     */
    public int getPositionByRate(float rate) {
        int postation = 0;
        if (rate <= 1) {
            postation = (int) (rate * 30);
        } else if (rate <= 10) {
            postation = (int) ((rate - 1) * 60 / 9) + 30;
        } else if (rate <= 30) {
            postation = (int) ((rate - 10) * 3) + 90;
        } else if (rate <= 50) {
            postation = (int) ((rate - 30) * 1.5) + 150;
        } else if (rate <= 100) {
            postation = (int) ((rate - 50) * 1.2) + 180;
        }
        return postation;
    }

}
