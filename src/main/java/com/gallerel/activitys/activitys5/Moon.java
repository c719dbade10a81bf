/*
 * Shows the Islamic calendar date and a matching moon image for one day, and lets the user step
 * that day back or forward with two arrow images. onCreate creates one Calendar at the current
 * date, and both click listeners share it. Each click shifts it by one day, converts it to
 * Joda-Time's Islamic chronology, writes day / month name / year into text_count and loads one of
 * 30 drawables chosen by the Islamic day of month. onCreate also starts an interstitial and a
 * banner ad load and sizes views from AndroidHelper.Width and Height. It ends with set_style,
 * which colors the window and views.
 */
package com.gallerel.activitys.activitys5;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class Moon extends AppCompatActivity {


    /**
     * Holds the loaded interstitial. It is null before loading finishes, after a failed load and
     * once the ad has been shown, and onKeyDown shows it only when it is non-null.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.moon);


        AdRequest adRequest_inter = new AdRequest.Builder().build();
        // Loading is asynchronous and onCreate returns before either callback runs, so a back
        // press that comes before the load completes finishes the activity with no ad.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest_inter,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitial reference stays null until
                        // an ad is loaded.
                        interstitial = interstitialAd;

                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad
                                // is not shown a second time.
                                interstitial=null;
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });

        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested before its listener is attached, and the listener's onAdLoaded
        // makes the AdView visible.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
            @Override
            public void onAdClosed() {
            }
        });




        // Universal Image Loader options: m30 is shown while a load is in progress, ic_empty is
        // shown for an empty URI or a failure, and images are cached in memory only, not on disk.
        final DisplayImageOptions options = new  DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.m30)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();


        // Starts at the current date and time. The arrow listeners change it in place, so each
        // click builds on the day left by the previous click.
        final Calendar calendar=Calendar.getInstance();
        final CustomTextView text_count =findViewById(R.id.text_count);


        final ImageView img_moon=findViewById(R.id.img_moon);
        // Indexed by Joda's getMonthOfYear, which runs 1 to 12, so slot 0 is never read by the
        // code below.
        final String[] names={"","محرم","صفر","ربيع أول","ربيع الآخر","جمادى الأول","جمادة الاخرة","رجب","شعبان","رمضان","شوال","ذي القعدة","ذي الحجة"};
        // Thirty images indexed by Islamic day of month minus one: day 1 maps to m1 at index 0 and
        // day 30 to m30 at index 29. Islamic months in Joda have 29 or 30 days, so the index stays
        // in range.
        final int[] drawable={R.drawable.m1,R.drawable.m2,R.drawable.m3,R.drawable.m4,R.drawable.m5,R.drawable.m6,R.drawable.m7,R.drawable.m8
                ,R.drawable.m9,R.drawable.m10,R.drawable.m11,R.drawable.m12,R.drawable.m13,R.drawable.m14,R.drawable.m15,R.drawable.m16,R.drawable.m17
                ,R.drawable.m18,R.drawable.m19,R.drawable.m20,R.drawable.m21,R.drawable.m22,R.drawable.m23,R.drawable.m24,R.drawable.m25,R.drawable.m26
                ,R.drawable.m27,R.drawable.m28,R.drawable.m29,R.drawable.m30};


        // Sizes are integer fractions of AndroidHelper.Width and Height, multiplied before
        // dividing so only the last step truncates. With a width of 1080 the title is 648 wide
        // with a 216 left margin, which leaves equal space on both sides. A height of 1920 gives
        // 1920*55/1000 = 105.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10,AndroidHelper.Height*55/1000);
        params.setMargins(AndroidHelper.Width*2/10,AndroidHelper.Height*2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);


        // Both sides use 75% of the width, so the area around the moon image stays square.
        findViewById(R.id.Relative_sora_List).setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width *75/100, AndroidHelper.Width *75/100));


        AndroidHelper.imageLoader.displayImage("drawable://2131166862",img_moon,options, null);



        // The date label is centered horizontally, and the two arrows are placed by left margins
        // of 6% and 84% of the width on either side of it.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(AndroidHelper.Width *55/100,AndroidHelper.Height*55/1000);
        param.setMargins(0,AndroidHelper.Height*3/100,0, AndroidHelper.Height /50);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(param);


        ImageView right =findViewById(R.id.right);
        RelativeLayout.LayoutParams param_right = new RelativeLayout.LayoutParams(AndroidHelper.Width *11/100,AndroidHelper.Height*55/1000);
        param_right.setMargins(AndroidHelper.Width *6/100,AndroidHelper.Height*3/100,0, AndroidHelper.Height/50);
        right.setLayoutParams(param_right);
        right.setOnClickListener(view -> {
            try {
                // Moves one day back. Calendar is lenient by default, so setting day 0 rolls over:
                // on 1 March the result is the last day of February once the fields are read
                // again.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)-1);
                // Calendar.MONTH is zero-based and Joda months are one-based, hence the +1: March
                // is 2 in Calendar and 3 here. withChronology keeps the same instant and
                // re-expresses its fields in the Islamic calendar.
                DateTime dateTime = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
                int mon0=dateTime.getDayOfMonth();
                int mon1=dateTime.getMonthOfYear();;
                int mon2=dateTime.getYear();
                // The text has the form day / month name / year and passes through
                // AndroidHelper.conv before it is shown.
                text_count.setText(AndroidHelper.conv(mon0+" / "+names[mon1]+" / "+mon2));
                // An exception anywhere in this block is caught and ignored, which leaves the
                // previous text and image on screen.
                AndroidHelper.imageLoader.displayImage("drawable://" + drawable[mon0-1],img_moon,options, null);
            }catch (Exception ignored){
            }
        });


        ImageView left =findViewById(R.id.left);
        RelativeLayout.LayoutParams param_left = new RelativeLayout.LayoutParams(AndroidHelper.Width *11/100,AndroidHelper.Height*55/1000);
        param_left.setMargins(AndroidHelper.Width *84/100,AndroidHelper.Height*3/100,0, AndroidHelper.Height/50);
        left.setLayoutParams(param_left);
        left.setOnClickListener(view -> {
            try {
                // Moves one day forward; a day past the month's end rolls into the next month, so
                // 31 January plus one becomes 1 February.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+1);
                DateTime dateTime = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
                int mon0=dateTime.getDayOfMonth();
                int mon1=dateTime.getMonthOfYear();;
                int mon2=dateTime.getYear();
                String t=mon0+" / "+names[mon1]+" / "+mon2;
                text_count.setText(AndroidHelper.conv(t));
                AndroidHelper.imageLoader.displayImage("drawable://" + drawable[mon0-1],img_moon,options, null);
            }catch (Exception ignored){
            }
        });


        try {
            // Initial display for today. It uses the same conversion as the listeners but leaves
            // the calendar unchanged.
            DateTime dateTime = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
            int mon0=dateTime.getDayOfMonth();
            int mon1=dateTime.getMonthOfYear();;
            int mon2=dateTime.getYear();
            text_count.setText(AndroidHelper.conv(mon0+" / "+names[mon1]+" / "+mon2));
            AndroidHelper.imageLoader.displayImage("drawable://" + drawable[mon0-1],img_moon,options, null);
        }catch (Exception ignored){
        }


        // Runs after all views are found and sized, and only changes colors, tints and
        // backgrounds.
        set_style();
    }
    /**
     * Only the back key is handled: a loaded interstitial is shown, then the activity finishes.
     * Every key gets false as the return value.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (interstitial != null) {
                interstitial.show(this);
            }
            finish();

            return false;
        }
        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity is destroyed; the runtime may ignore
        // the request.
        Runtime.getRuntime().gc();
    }

    /**
     * Every Style array is read at the same index AndroidHelper.X, so one value selects all the
     * colors together. Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse, and nothing here catches it.
     */
    void set_style() {

        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        ((ImageView)findViewById(R.id.left)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        ((ImageView)findViewById(R.id.right)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);


        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

}
