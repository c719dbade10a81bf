/*
 * Shows "on this day" entries for a chosen date, read from the app asset "history/<month>/<day>".
 * Each asset holds sections separated by "----", and four tabs select which section fills the
 * list. onCreate sizes the views as fractions of the screen, wires the tabs, the day arrows and
 * the share button, then loads today's date. Every list refresh goes through set(p), which reads
 * the shared month, day and click_p fields, so those must be updated before set is called. It also
 * loads a banner ad and an interstitial, and the interstitial is shown when the back key is
 * pressed; put_list uploads the strings in ttt one request at a time.
 */
package com.gallerel.activitys.activitys2;

import static com.gallerel.AndroidHelper.Height;
import static com.gallerel.AndroidHelper.Width;
import static com.gallerel.AndroidHelper.convertStreamToString;
import static com.gallerel.AndroidHelper.share;
import static com.gallerel.Style.NavigationBarColor;
import static com.gallerel.Style.StatusBarColor;
import static com.gallerel.Style.activitys_back_Spinner;
import static com.gallerel.Style.activitys_back_list1;
import static com.gallerel.Style.activitys_back_titel;
import static com.gallerel.Style.activitys_progress;
import static com.gallerel.Style.activitys_text_Spinner;
import static com.gallerel.Style.activitys_text_titel;
import static com.gallerel.Style.home_main;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.gallerel.adapters.adapters2.history.History2_Adapter;
import com.gallerel.adapters.adapters2.history.History_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;

import java.util.Calendar;

public class In_This_Day extends AppCompatActivity  {
    /**
     * Null until the interstitial loads, and set back to null once it has been shown or has failed
     * to load, so onKeyDown shows it at most once.
     */
    private InterstitialAd interstitial;
    ListView list_history;
    /**
     * Holds the date being viewed; the arrow buttons move it one day at a time and the day, month
     * and year fields are copied from it after each move.
     */
    private Calendar cale;
    /**
     * month is 1-based (Calendar.MONTH plus one) because it forms part of the asset path and of
     * the upload date; year is used only for display.
     */
    int day,month,year;
    /**
     * Index of the section currently shown: 0 for tab c4, 1 for c3, 2 for c2 and 3 for c1. It
     * starts at 0, so the first section opens by default.
     */
    int click_p=0;
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdRequest adRequest_interstitia = new AdRequest.Builder().build();
        setContentView(R.layout.in_this_day);

        cale = Calendar.getInstance();
        // The load runs asynchronously; until onAdLoaded runs, interstitial stays null and the
        // back key simply finishes the activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest_interstitia,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once the ad is on screen, so a stored ad is never shown
                                // a second time.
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
                    public void onAdFailedToLoad(LoadAdError loadadError) {
                        interstitial = null;
                    } });
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has loaded; if loading fails, its
                // visibility stays as the layout sets it.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });

// ---------------------------------(Text_Name)--------------------------------------

        LinearLayout.LayoutParams LParams_Text_Name;
        // All sizes are fractions of the screen size held in Width and Height; on a
        // 1080-pixel-wide screen the title is 648 pixels wide with a 216-pixel left margin, which
        // leaves it centred.
        LParams_Text_Name = new LinearLayout.LayoutParams(Width * 6 / 10,
                Height * 55 / 1000);
        LParams_Text_Name.setMargins(Width * 2 / 10, Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(LParams_Text_Name);
        // --------------------------------------------------------------------------------------------

// ---------------------------------(Text_c1)--------------------------------------

        final CustomTextView c1 = findViewById(R.id.c1);
        // The four tabs share the row with equal weight 1 and the same 5% height; only the outer
        // tabs c1 and c4 get a 5% side margin, while the inner gaps are 1%.
        LinearLayout.LayoutParams  LParams_c1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Height * 5 / 100 , 1);
        LParams_c1.setMargins(Width * 5 / 100, Height/ 75, Width / 100, 0);
        c1.setLayoutParams(LParams_c1);
// ---------------------------------(Text_c2)--------------------------------------
        final CustomTextView c2 = findViewById(R.id.c2);
        LinearLayout.LayoutParams  LParams_c2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Height * 5 / 100 , 1);
        LParams_c2.setMargins(Width / 100, Height/ 75, Width / 100, 0);
        c2.setLayoutParams(LParams_c2);
// ---------------------------------(Text_c3)--------------------------------------
        final CustomTextView c3 = findViewById(R.id.c3);
        LinearLayout.LayoutParams  LParams_c3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Height * 5 / 100 , 1);
        LParams_c3.setMargins(Width / 100, Height/ 75, Width / 100, 0);
        c3.setLayoutParams(LParams_c3);
// ---------------------------------(Text_c4)--------------------------------------
        final CustomTextView c4 = findViewById(R.id.c4);
        LinearLayout.LayoutParams  LParams_c4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Height * 5 / 100 , 1);
        LParams_c4.setMargins(Width / 100, Height/ 75, Width * 5 / 100, 0);
        c4.setLayoutParams(LParams_c4);

        // Each tab stores its section index in click_p before calling set, so the arrow buttons
        // later reload the same section for the new date.
        c4.setOnClickListener(view -> {
            try {
                click_p=0;
                set(0);
            } catch (Exception e) {  }
        });

        c3.setOnClickListener(view -> {
            try {
                click_p=1;
                set(1);
            } catch (Exception e) {  }
        });

        c2.setOnClickListener(view -> {
            try {
                click_p=2;
                set(2);
            } catch (Exception e) {  }
        });

        // Unlike the other tabs this listener has no try block; set catches its own exceptions, so
        // none escape here.
        c1.setOnClickListener(view -> {
            click_p=3;
            set(3);
        });



// ---------------------------------(list_history)--------------------------------------

        list_history = (ListView) findViewById(R.id.sora_List);
        LinearLayout.LayoutParams LParams_list_history;
        LParams_list_history = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,1);
        // The list container fills the rest of the column through weight 1, inset 5% from each
        // side.
        LParams_list_history.setMargins(Width * 5 / 100, Height/ 75, Width * 5 / 100, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(LParams_list_history);


// ---------------------------------(Text_Count)--------------------------------------

        final CustomTextView Text_Count= findViewById(R.id.text_count);
        RelativeLayout.LayoutParams RParams_Text_Count;
        RParams_Text_Count = new RelativeLayout.LayoutParams(Width * 35 / 100,
                Height * 55 / 1000);
        RParams_Text_Count.setMargins(0, Height/ 75, 0, Height/ 75);
        // The date label is centred horizontally between the two arrow images, which are placed by
        // their left margins of 14% and 75%.
        RParams_Text_Count.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Text_Count.setLayoutParams(RParams_Text_Count);

// ---------------------------------(right)--------------------------------------

        final ImageView  right= findViewById(R.id.right);
        RelativeLayout.LayoutParams RParams_right = new RelativeLayout.LayoutParams(Width * 11 / 100,
                Height * 55 / 1000);
        RParams_right.setMargins(Width * 14 / 100, Height/ 75, 0, 0);
        right.setLayoutParams(RParams_right);
        right.setOnClickListener(v -> {
            try {
                // Calendar is lenient here, so moving back from the 1st rolls into the previous
                // month: on 1 March, DATE becomes 0, which resolves to the last day of February.
                cale.set(Calendar.DATE, cale.get(Calendar.DAY_OF_MONTH) - 1);
                month = cale.get(Calendar.MONTH)+1;
                day = cale.get(Calendar.DAY_OF_MONTH) ;
                year = cale.get(Calendar.YEAR);
                // The fields are refreshed from cale before set runs, because set builds the asset
                // path from month and day.
                Text_Count.setText(AndroidHelper.conv(day+" / "+month+" / "+year));
                set(click_p);

            } catch (Exception e) {  }
        });

// ---------------------------------(left)--------------------------------------

        final ImageView  left= findViewById(R.id.left);
        RelativeLayout.LayoutParams RParams_left = new RelativeLayout.LayoutParams(Width * 11 / 100,
                Height * 55 / 1000);
        RParams_left.setMargins(Width * 75 / 100, Height/ 75, 0, 0);
        left.setLayoutParams(RParams_left);
        left.setOnClickListener(v -> {
            try {
                // Moving forward past the end of a month also rolls over: on 31 January, DATE 32
                // resolves to 1 February.
                cale.set(Calendar.DATE, cale.get(Calendar.DAY_OF_MONTH) + 1);
                month = cale.get(Calendar.MONTH)+1;
                day = cale.get(Calendar.DAY_OF_MONTH) ;
                year = cale.get(Calendar.YEAR);
                Text_Count.setText(AndroidHelper.conv(day+" / "+month+" / "+year));
                set(click_p);

            } catch (Exception e) {  }
        });
// ---------------------------------(share)--------------------------------------

        final CustomTextView  share= findViewById(R.id.share);
        LinearLayout.LayoutParams  LParams_share = new LinearLayout.LayoutParams(Width * 30 / 100,
                Height * 55 / 1000);
        LParams_share.setMargins(Width * 35 / 100, Height/ 75, 0, 0);
        share.setLayoutParams(LParams_share);
        share.setOnClickListener(view -> {
            try {
// Re-reads the same asset and section that set shows and drops the first two characters in the
// same way; a missing asset or section throws and is ignored, so nothing is shared.
String ctt=convertStreamToString(getResources().getAssets().open("history/"+month+"/"+day)).split("----")[click_p].substring(2);
                // The labels are indexed by click_p, so their order must match the section order
                // in the asset.
                String  [] t =    {"الأحداث","المواليد","الوفيات","الأعياد"};
                 share("حدث في مثل هذا اليوم  "+day+" / "+month+ "\n" + t[click_p]+"\n"+ctt,this);
            } catch (Exception e) { }


        });


        // The date fields must be filled before the first set call, because it reads month and day
        // to open the asset.
        month = cale.get(Calendar.MONTH)+1;
        day = cale.get(Calendar.DAY_OF_MONTH) ;
        year = cale.get(Calendar.YEAR);
        Text_Count.setText(AndroidHelper.conv(day+" / "+month+" / "+year));
        set(click_p);

        // Applied last so the theme colours set here are not overwritten; set has already given
        // the tabs their backgrounds.
        set_style();

    }

    /**
     * Highlights the chosen tab with the title background, gives the other three the spinner
     * background, and fills the list with section p of the current day's asset, one row per line.
     * All background arrays are indexed by the theme index AndroidHelper.X.
     */
    void set(int p){
        switch (p){
            case 3 :
                try {
                    findViewById(R.id.c1).setBackgroundResource(activitys_back_titel[AndroidHelper.X]);
                    findViewById(R.id.c2).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c3).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c4).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);

                    // substring(2) skips the first two characters of each section after the split;
                    // a section shorter than two characters throws, and the catch leaves the list
                    // showing its previous rows.
                    String ctt=
                            AndroidHelper.convertStreamToString(getResources().getAssets().open("history/"+month+"/"+day)).split("----")[3].substring(2);

                String[]   listt_history= ctt.split("\n");

                    // Section 3 uses History2_Adapter and is not swapped for an empty array, and
                    // this test always passes: splitting an empty string yields a one-element
                    // array holding an empty string.
                    if (listt_history.length > 0) {

                        History2_Adapter adapter = new History2_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }


                } catch (Exception e) {  }
                break;

            case 2 :
                try {
                    findViewById(R.id.c1).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c2).setBackgroundResource(activitys_back_titel[AndroidHelper.X]);
                    findViewById(R.id.c3).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c4).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);

                    // Same steps as case 3, except section 2 goes to History_Adapter.
                    String ctt=
                            AndroidHelper.convertStreamToString(getResources().getAssets().open("history/"+month+"/"+day)).split("----")[2].substring(2);


                    String[]   listt_history= ctt.split("\n");


                    // Sections 0 to 2 are shown when they have any text. An empty section gets an
                    // empty adapter, so the previous day's rows never stay visible.
                    if (!ctt.isEmpty()) {

                        History_Adapter adapter = new History_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }else  {
                        // Replaces the one-element array that split returns for an empty string,
                        // so the adapter receives no rows at all.
                        listt_history= new String[0];

                        History_Adapter adapter = new History_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }

                } catch (Exception e) {  }
                break;

            case 1 :
                try {
                    findViewById(R.id.c1).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c2).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c3).setBackgroundResource(activitys_back_titel[AndroidHelper.X]);
                    findViewById(R.id.c4).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);

                    // Section 1 is handled exactly like section 2.
                    String ctt=
                            AndroidHelper.convertStreamToString(getResources().getAssets().open("history/"+month+"/"+day)).split("----")[1].substring(2);




                    String[]   listt_history= ctt.split("\n");
                    if (!ctt.isEmpty()) {

                        History_Adapter adapter = new History_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }else  {
                        listt_history= new String[0];

                        History_Adapter adapter = new History_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }

                } catch (Exception e) {  }
                break;

            case 0:
                try {
                    findViewById(R.id.c1).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c2).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c3).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
                    findViewById(R.id.c4).setBackgroundResource(activitys_back_titel[AndroidHelper.X]);



                    // Section 0 is handled exactly like sections 1 and 2.
                    String ctt=
                            AndroidHelper.convertStreamToString(getResources().getAssets().open("history/"+month+"/"+day)).split("----")[0].substring(2);



                    String[]   listt_history= ctt.split("\n");
                    if (!ctt.isEmpty()) {

                        History_Adapter adapter = new History_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }else  {
                        listt_history= new String[0];

                        History_Adapter adapter = new History_Adapter(this,listt_history );
                        list_history.setAdapter(adapter);

                    }
                } catch (Exception e) {  }
                   break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {


        // Back shows a loaded interstitial over the activity, then finishes the activity.
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {

            if (interstitial != null) { interstitial.show(In_This_Day.this); }

            finish();
            // Both branches return false, so no key event is reported as consumed.
            return false;

        }
        return false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime to run a collection; the runtime may ignore the request.
        Runtime.getRuntime().gc();
    }

    // Sends the entries of ttt to the holiday server one after another
    class put_list extends AsyncTask<String, Void, String>  {
        /**
         * Sends the entry at ttt_count with the date as two-digit month, a dash and two-digit day;
         * for month 3 and day 7 the date part becomes "03-07". Any failure yields an empty
         * response, and the chain continues anyway.
         */
        protected String doInBackground(String... urls) {
            String response = "";

            try {


                response = HttpClass.data("https://holidays.example/api/holiday/put_holiday.php?text="+
                        ttt[ttt_count]+"&id=10000&date="+ (month<10?"0":"")+month+"-"+(day>=10?"":"0")+day);
            }catch (Exception e){

            } return  response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The counter advances whether or not the request succeeded, and the title shows
                // progress, for example "3 / 10".
                ttt_count++;
                ((CustomTextView) findViewById(R.id.text_name)).setText(ttt_count+" / "+ttt.length);

                // Starts the next request only after this one finishes, so uploads never overlap
                // and ttt_count is touched only on the main thread.
                if(ttt_count  < ttt.length){
                    new put_list().execute();
                }else {
                    Toast.makeText(getApplicationContext(), "done", Toast.LENGTH_LONG).show();

                    // After the last entry, this clicks the forward arrow to move to the next day
                    // and then clicks the title view.
                    findViewById(R.id.left).performClick();
                    findViewById(R.id.text_name).performClick();

                }


            }catch (Exception e){


            }

        }
    }
    /**
     * The list of strings put_list uploads; ttt_count is the index of the next one to send.
     */
    String[] ttt;
    int ttt_count;

    /**
     * Applies the theme selected by AndroidHelper.X to the status and navigation bars, the
     * backgrounds and the text colours. It does not set the tab backgrounds, which set controls.
     */
    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(StatusBarColor [AndroidHelper.X]) );
        window.setNavigationBarColor(Color.parseColor(NavigationBarColor [AndroidHelper.X]) );
        findViewById(R.id.home_main).setBackgroundResource(home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(activitys_back_list1[AndroidHelper.X]);


        ((CustomTextView)  findViewById(R.id.c1)).setTextColor(Color.parseColor(activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)  findViewById(R.id.c2)).setTextColor(Color.parseColor(activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)  findViewById(R.id.c3)).setTextColor(Color.parseColor(activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)  findViewById(R.id.c4)).setTextColor(Color.parseColor(activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.text_count).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)  findViewById(R.id.text_count)).setTextColor(Color.parseColor(activitys_text_Spinner[AndroidHelper.X]));

        ((ImageView)  findViewById(R.id.left)).setColorFilter(Color.parseColor(activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        ((ImageView)  findViewById(R.id.right)).setColorFilter(Color.parseColor(activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);


        findViewById(R.id.share).setBackgroundResource(activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)  findViewById(R.id.share)).setTextColor(Color.parseColor(activitys_text_Spinner[AndroidHelper.X]));

    }

}
