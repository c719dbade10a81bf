/*
 * Shows a list of nine yearly occasions, each with a day count relative to today, plus a banner ad
 * and an interstitial ad shown when the user presses back. onCreate loads the ads and sizes views
 * as fractions of AndroidHelper.Width and Height. It then reads a day offset from the "awqati"
 * preferences and calls set() to fill the static days array, before it builds the list adapter and
 * applies colors in set_style(). set() measures each target with daysBetween: fixed Gregorian
 * dates directly, Easter through getEasterSundayDate, and Hijri dates by walking Gregorian days
 * through Joda's IslamicChronology. Tapping a row stores its position in Amthal2.num and opens
 * Amthal2.
 */
package com.gallerel.activitys.activitys5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.gallerel.activitys.activitys2.amthal.Amthal2;
import com.gallerel.adapters.adapters5.Monaspat_Adapter;
import com.gallerel.custom.CustomTextView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class Monaspat extends AppCompatActivity  {

    /**
     * Day offset read from preferences, defaulting to 0. It is added to each candidate Gregorian
     * day before the Hijri conversion, so a value of 1 makes each Hijri occasion match one day
     * earlier.
     */
    private int tzbet_num;
    private ListView islam_List;
    /**
     * Captured in onCreate and read only for its year, which selects the Easter date.
     */
    private Calendar cale;
    /**
     * Nine texts in a fixed order: Jan 1, Mar 21, Easter, 1 Ramadan, 1 Shawwal, 10 Dhu al-Hijjah,
     * 1 Muharram, 12 Rabi al-Awwal, Dec 25. Because the array is static, it keeps the values from
     * the last set() call until set() runs again.
     */
    public static String [] days=new String[9];
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.monaspat);

        // The interstitial loads asynchronously; until its callback fires, interstitial stays null
        // and the back key simply finishes the activity.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference stays null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        // The callback is attached to the new ad before it can be shown, so that
                        // onAdShowedFullScreenContent can clear the reference afterwards.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not
                                // shown a second time.
                                interstitial = null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On a failed load the back key finds null and skips the interstitial.
                        interstitial = null;
                    }
                });
        // The banner is made visible in onAdLoaded, so it turns visible only after an ad arrives.
        AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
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
                adView.setVisibility(View.VISIBLE);
            }
        });
        // The title is 60% of the screen width and 5.5% of its height. Its 20% left margin leaves
        // 20% on the right as well, which centers it: on a screen 1080 pixels wide it is 648 wide
        // and starts at 216.
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
        lp3.setMargins(AndroidHelper.Width*2/10,AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp3);
        islam_List=findViewById(R.id.sora_List);

        // Weight 1 lets the list container fill the remaining height. Each side margin is 9.3% of
        // the width (about 100 px at 1080), and the top and bottom margins are 2% of the height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
        lp.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*2/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);

        // The static Amthal2.num must be set before startActivity so that the opened screen sees
        // the tapped position. Any exception thrown here is caught and dropped, leaving the user
        // on this screen.
        islam_List.setOnItemClickListener((adapterView, view, i, l) -> {
            try{
                Amthal2.num=i;
                startActivity(new Intent(this, Amthal2.class));
            }catch (Exception e)
            {}
        });
        cale=Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
        // This must be read before set(), because the Hijri searches add it to every day they
        // test.
        tzbet_num=sp.getInt("tzbet_num", 0);
        set();
        // set() has already filled days by the time the adapter is created here.
        Monaspat_Adapter adapter=new Monaspat_Adapter(this);
        islam_List.setAdapter(adapter);

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if one is loaded, then finishes at once. Every key returns
        // false, so no key is marked as handled here, and keys other than back get no handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(interstitial != null)
                interstitial.show(Monaspat.this);
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity's own teardown; the runtime may ignore
        // the request.
        Runtime.getRuntime().gc();
    }
    /**
     * Fills days[0] to days[8] with the same three-way text. A positive count gives the "N days
     * remaining" text, zero gives the "today" text, and a negative count is negated and gives the
     * "N days ago" text.
     */
    void set(){
        Calendar date1=Calendar.getInstance();
        Calendar date2=Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. set(y, m, d) keeps the current time of
        // day, so the gap to date1 is whole days plus the milliseconds between the two getInstance
        // calls.
        date2.set(date2.get(Calendar.YEAR), 0, 1);
        long ddays=daysBetween(date1, date2);

        if(ddays>0){
            days[0]="باقي "+ddays+" يوم "+" ";
        }
        else if(ddays==0){

            days[0]="اليوم "+" ";
        }
        else {
            ddays=-1*ddays;
            days[0]="منذ "+ddays+" يوم "+" ";
        }

        Calendar date3=Calendar.getInstance();
        Calendar date4=Calendar.getInstance();
        // Month 2 is March, so this target is March 21.
        date4.set(date4.get(Calendar.YEAR), 2, 21);
        long ddays2=daysBetween(date3, date4);

        if(ddays2>0){
            days[1]="باقي "+ddays2+" يوم "+" ";
        }
        else if(ddays2==0){

            days[1]="اليوم "+" ";
        }
        else {
            ddays2=-1*ddays2;
            days[1]="منذ "+ddays2+" يوم "+" ";
        }

        Calendar date5=Calendar.getInstance();
        Calendar date6=Calendar.getInstance();
        // The "month,day" string is parsed twice. Its month is 1-based, hence the month-1 when it
        // is set: 2024 yields "3,31", which becomes month 2, day 31.
        int month=Integer.valueOf(getEasterSundayDate(cale.get(Calendar.YEAR)).split(",")[0]);
        int day=Integer.valueOf(getEasterSundayDate(cale.get(Calendar.YEAR)).split(",")[1]);
        date6.set(date6.get(Calendar.YEAR), month-1, day);
        long ddays3=daysBetween(date5, date6);

        if(ddays3>0){
            days[2]="باقي "+ddays3+" يوم "+" ";
        }
        else if(ddays3==0){

            days[2]="اليوم "+" ";
        }
        else {
            ddays3=-1*ddays3;
            days[2]="منذ "+ddays3+" يوم "+" ";
        }

        Calendar date7=Calendar.getInstance();
        Calendar date8=Calendar.getInstance();
        // The search starts at February 1, but the increment runs before the first test, so
        // February 2 is the first day checked. It returns the first match from then on and moves
        // into the next year if needed.
        date8.set(date8.get(Calendar.YEAR), 1, 1);

        while (true){
            date8.set(Calendar.DATE, date8.get(Calendar.DATE)+1);
            // shifted starts from now, takes date8's year and month, and sets its day to date8's
            // day plus tzbet_num. The lenient Calendar rolls any overflow into the next month, so
            // March 30 plus 2 becomes April 1.
            Calendar shifted=Calendar.getInstance();
            shifted.set(Calendar.YEAR, date8.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, date8.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, date8.get(Calendar.DATE)+tzbet_num);

            // The date is built at noon in the default zone, then re-expressed in
            // IslamicChronology, whose months run 1 to 12. Month 9, day 1 ends this loop.
            DateTime joda = new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1,
                    shifted.get(Calendar.DATE), 12, 0, 0, 0);
            joda = joda.withChronology(IslamicChronology.getInstance());
            if(joda.getDayOfMonth()==1 && joda.getMonthOfYear()==9)
                break;
        }
        // date8 keeps the current time of day, since only its date fields changed, so the rounding
        // in daysBetween gives a whole count.
        long ddays4=daysBetween(date7, date8);

        if(ddays4>0){
            days[3]="باقي "+ddays4+" يوم "+" ";
        }
        else if(ddays4==0){

            days[3]="اليوم "+" ";
        }
        else {
            ddays4=-1*ddays4;
            days[3]="منذ "+ddays4+" يوم "+" ";
        }


        Calendar date9=Calendar.getInstance();
        Calendar date10=Calendar.getInstance();
        date10.set(date10.get(Calendar.YEAR), 1, 1);

        while (true){
            date10.set(Calendar.DATE, date10.get(Calendar.DATE)+1);
            Calendar shifted=Calendar.getInstance();
            shifted.set(Calendar.YEAR, date10.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, date10.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, date10.get(Calendar.DATE)+tzbet_num);

            DateTime joda = new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1,
                    shifted.get(Calendar.DATE), 12, 0, 0, 0);
            joda = joda.withChronology(IslamicChronology.getInstance());
            // Same walk as the one above, ending on Hijri month 10, day 1.
            if((joda.getDayOfMonth()==1 && joda.getMonthOfYear()==10))
                break;
        }
        long ddays5=daysBetween(date9, date10);

        if(ddays5>0){
            days[4]="باقي "+ddays5+" يوم "+" ";
        }
        else if(ddays5==0){

            days[4]="اليوم "+" ";
        }
        else {
            ddays5=-1*ddays5;
            days[4]="منذ "+ddays5+" يوم "+" ";
        }



        Calendar date11=Calendar.getInstance();
        Calendar date12=Calendar.getInstance();
        date12.set(date12.get(Calendar.YEAR), 1, 1);

        while (true){
            date12.set(Calendar.DATE, date12.get(Calendar.DATE)+1);
            Calendar shifted=Calendar.getInstance();
            shifted.set(Calendar.YEAR, date12.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, date12.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, date12.get(Calendar.DATE)+tzbet_num);

            DateTime joda = new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1,
                    shifted.get(Calendar.DATE), 12, 0, 0, 0);
            joda = joda.withChronology(IslamicChronology.getInstance());
            // Same walk again, ending on Hijri month 12, day 10.
            if((joda.getDayOfMonth()==10 && joda.getMonthOfYear()==12))
                break;
        }
        long ddays6=daysBetween(date11, date12);

        if(ddays6>0){
            days[5]="باقي "+ddays6+" يوم "+" ";
        }
        else if(ddays6==0){

            days[5]="اليوم "+" ";
        }
        else {
            ddays6=-1*ddays6;
            days[5]="منذ "+ddays6+" يوم "+" ";
        }


        Calendar date13=Calendar.getInstance();
        Calendar date14=Calendar.getInstance();
        date14.set(date14.get(Calendar.YEAR), 1, 1);

        while (true){
            date14.set(Calendar.DATE, date14.get(Calendar.DATE)+1);
            Calendar shifted=Calendar.getInstance();
            shifted.set(Calendar.YEAR, date14.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, date14.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, date14.get(Calendar.DATE)+tzbet_num);

            DateTime joda = new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1,
                    shifted.get(Calendar.DATE), 12, 0, 0, 0);
            joda = joda.withChronology(IslamicChronology.getInstance());
            // Same walk, ending on Hijri month 1, day 1.
            if((joda.getDayOfMonth()==1 && joda.getMonthOfYear()==1))
                break;
        }
        long ddays7=daysBetween(date13, date14);

        if(ddays7>0){
            days[6]="باقي "+ddays7+" يوم "+" ";
        }
        else if(ddays7==0){

            days[6]="اليوم "+" ";
        }
        else {
            ddays7=-1*ddays7;
            days[6]="منذ "+ddays7+" يوم "+" ";
        }



        Calendar date15=Calendar.getInstance();
        Calendar date16=Calendar.getInstance();
        date16.set(date16.get(Calendar.YEAR), 1, 1);

        while (true){
            date16.set(Calendar.DATE, date16.get(Calendar.DATE)+1);
            Calendar shifted=Calendar.getInstance();
            shifted.set(Calendar.YEAR, date16.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, date16.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, date16.get(Calendar.DATE)+tzbet_num);

            DateTime joda = new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1,
                    shifted.get(Calendar.DATE), 12, 0, 0, 0);
            joda = joda.withChronology(IslamicChronology.getInstance());
            // Same walk, ending on Hijri month 3, day 12.
            if((joda.getDayOfMonth()==12 && joda.getMonthOfYear()==3))
                break;
        }
        long ddays8=daysBetween(date15, date16);

        if(ddays8>0){
            days[7]="باقي "+ddays8+" يوم "+" ";
        }
        else if(ddays8==0){

            days[7]="اليوم "+" ";
        }
        else {
            ddays8=-1*ddays8;
            days[7]="منذ "+ddays8+" يوم "+" ";
        }


        Calendar date17=Calendar.getInstance();
        Calendar date18=Calendar.getInstance();
        // Month 11 is December, so this target is December 25.
        date18.set(date18.get(Calendar.YEAR), 11, 25);
        long ddays9=daysBetween(date17, date18);

        if(ddays9>0){
            days[8]="باقي "+ddays9+" يوم "+" ";
        }
        else if(ddays9==0){

            days[8]="اليوم "+" ";
        }
        else {
            ddays9=-1*ddays9;
            days[8]="منذ "+ddays9+" يوم "+" ";
        }
    }
    // Returns the Gregorian Easter Sunday of the given year as "month,day".
    String getEasterSundayDate(int year) {
        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int d = b / 4;
        int e = b % 4;
        int h = (19 * a + b - d - (8 * b + 13) / 25 + 15) % 30;
        int i = c / 4;
        int k = c % 4;
        int m = (a + 11 * h) / 319;
        int p = h - m + (2 * e + 2 * i - k - h + m + 32) % 7;
        // p encodes both month and day: (p+90)/25 is 3 for p up to 9 and 4 from 10 upward. For
        // 2024, a=10, b=20, c=24, h=4, m=0 and p=9, which gives month 3 and day (9+3+19)%32 = 31.
        // For p=10 the result is month 4, day 33%32 = 1.
        int month = (p + 90) / 25;
        int day = (p + month + 19) % 32;
        return month+","+day;

    }
    /**
     * The result is positive when toDateTime is later. Ten days ahead plus 5 ms is about
     * 10.00000006 and rounds to 10. Across a daylight shift, ten days less an hour is about 9.96
     * and still rounds to 10.
     */
    long daysBetween(Calendar fromDateTime, Calendar toDateTime) {
        // Rounded to the nearest day: the two calendars are read from the clock a few
        // milliseconds apart, and a daylight-saving hour must not cost a day either.
        return Math.round((toDateTime.getTimeInMillis() - fromDateTime.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }
    /**
     * Every color and background comes from a Style array indexed by AndroidHelper.X, so each
     * array needs an entry at that index. The color strings go through Color.parseColor, which
     * throws on text it cannot parse.
     */
    void set_style(){
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider height uses integer division: 1920/550 gives 3 px, and any height below 550
        // gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height/550);
    }
}
