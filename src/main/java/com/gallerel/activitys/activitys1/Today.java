/*
 * Shows a list of entries fetched from a server for the current date, and turns a tap on an entry
 * into either a jump to another screen or a push-style dialog. onCreate sizes the views from the
 * screen dimensions in AndroidHelper, writes the date into text_name2 and SharedPreferences, then
 * starts get_list. get_list reads that same text back, rewrites it with date(), fetches the JSON
 * and stores it in the static today array before attaching the adapter. The click handler reads
 * today by position. Alongside this it loads a banner ad and an interstitial ad, and the
 * interstitial is shown when the user presses back.
 */
package com.gallerel.activitys.activitys1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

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
import com.gallerel.activitys.activitys1.azkar.Azkar1;
import com.gallerel.activitys.activitys1.hadeth.Hadeth1;
import com.gallerel.activitys.activitys1.islam.Islam1;
import com.gallerel.activitys.activitys1.prophets.Prophets1;
import com.gallerel.activitys.activitys1.quran.Quran1;
import com.gallerel.activitys.activitys1.quran.Quran_Search;
import com.gallerel.activitys.activitys1.quran.Quran_Sound;
import com.gallerel.activitys.activitys1.quran.Quran_Tafseer;
import com.gallerel.activitys.activitys1.quran.Quran_Translate;
import com.gallerel.activitys.activitys2.Dictionary;
import com.gallerel.activitys.activitys2.In_This_Day;
import com.gallerel.activitys.activitys2.My_Apps;
import com.gallerel.activitys.activitys2.adab.Adab1;
import com.gallerel.activitys.activitys2.amthal.Amthal1;
import com.gallerel.activitys.activitys2.atlas.Atlas1;
import com.gallerel.activitys.activitys2.chef.Chef1;
import com.gallerel.activitys.activitys2.dream.Dream1;
import com.gallerel.activitys.activitys2.food.Food1;
import com.gallerel.activitys.activitys2.hekam.Hekam1;
import com.gallerel.activitys.activitys2.messegat.Messegat1;
import com.gallerel.activitys.activitys2.money.Money1;
import com.gallerel.activitys.activitys2.names.Names1;
import com.gallerel.activitys.activitys2.news.News1;
import com.gallerel.activitys.activitys2.pic.Pic1;
import com.gallerel.activitys.activitys2.you_know.You_know1;
import com.gallerel.activitys.activitys3.Bmi;
import com.gallerel.activitys.activitys3.Woman;
import com.gallerel.activitys.activitys3.body.Body1;
import com.gallerel.activitys.activitys3.calories.Calories1;
import com.gallerel.activitys.activitys3.doc.Doc2;
import com.gallerel.activitys.activitys3.esaf.Esaf1;
import com.gallerel.activitys.activitys3.gym.Gym1;
import com.gallerel.activitys.activitys3.herbs.Herbs1;
import com.gallerel.activitys.activitys3.teb.Teb1;
import com.gallerel.activitys.activitys4.Jokes;
import com.gallerel.activitys.activitys4.Tetris;
import com.gallerel.activitys.activitys4.connectfour.ConnectFour;
import com.gallerel.activitys.activitys4.differences.Differences1;
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.four.FourWord1;
import com.gallerel.activitys.activitys4.nonogram.Nonogram1;
import com.gallerel.activitys.activitys4.one_way.OneWay1;
import com.gallerel.activitys.activitys4.piano.Piano;
import com.gallerel.activitys.activitys4.puzzle.Puzzle_list;
import com.gallerel.activitys.activitys4.sudoku.Sudoku1;
import com.gallerel.activitys.activitys4.words.Words1;
import com.gallerel.activitys.activitys4.xo.Xo1;
import com.gallerel.activitys.activitys5.Clock;
import com.gallerel.activitys.activitys5.Monaspat;
import com.gallerel.activitys.activitys5.Moon;
import com.gallerel.activitys.activitys5.Weather;
import com.gallerel.activitys.activitys5.age.Age;
import com.gallerel.activitys.activitys6.Flash;
import com.gallerel.activitys.activitys6.SpeedNet;
import com.gallerel.activitys.activitys6.calculator.ScientificCal;
import com.gallerel.activitys.activitys6.converting.Converting1;
import com.gallerel.activitys.activitys6.cycleruler.CyclerulerActivity;
import com.gallerel.activitys.activitys6.ruler.RulerActivity;
import com.gallerel.activitys.activitys6.shop.Shop1;
import com.gallerel.activitys.activitys6.week.Week1;
import com.gallerel.adapters.adapters1.Today_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.PushDialogFragment;
import com.gallerel.setting.Set_Azan;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.Calendar;

import org.json.JSONArray;

public class Today extends AppCompatActivity {
    /**
     * The list that shows the fetched entries; it is a field because the click handler, get_list
     * and set_style all use it after onCreate returns.
     */
    private ListView islam_List;
    /**
     * cout_request counts failed get_list attempts for the life of this activity and is never
     * reset, so retries stop after ten. num holds the last tapped row position, which add_num_ads
     * reads when it runs.
     */
    int cout_request = 0,num=0;
    /**
     * Null until an interstitial finishes loading, and set back to null once it is shown or fails
     * to load, so onKeyDown shows each loaded ad at most once.
     */
    private InterstitialAd interstitial;
    /**
     * Holds the date string built in onCreate; get_list reads its text to build the request, so
     * the text must be set before that task starts.
     */
    CustomTextView text_name2;

    /**
     * Builds a PushDialogFragment from one entry's fields and shows it under the tag "Yes/No
     * Dialog". When cancelable is false, DialogFragment blocks dismissal by back press or an
     * outside tap; the only call here passes true.
     */
    private void showPushYesNoDialog(String title, String text, String pic, String but1_text, String but2_text, String but1_action, String but2_action,boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        PushDialogFragment yesNoDialog = new PushDialogFragment();
        yesNoDialog.setCancelable(cancelable);
        yesNoDialog.setDialog(title, text, pic, but1_text, but2_text, but1_action, but2_action);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the size calculations below, which are based on fixed
        // screen dimensions, are never redone for landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.today);

        //start ads----------------------------------------------
        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Starts loading the interstitial right away. The result arrives later through the
        // callback, so onKeyDown can only show it if loading has finished by the time back is
        // pressed.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest2,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        // The full-screen callback is attached to the ad object itself, so it has
                        // to be set here, once the loaded instance exists.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // If loading fails, the field stays null and the back key simply finishes
                        // the activity without showing an ad.
                        interstitial = null;
                    }
                });


        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner for the adView1 view; the listener below only affects the view's
        // visibility.
        mAdView.loadAd(adRequest);
        // Set the AdListener.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has actually arrived, so a failed
                // load never changes its visibility.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        //end ads----------------------------------------------


        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width / 2, AndroidHelper.Height * 55 / 1000);
        // The title is half the screen wide, 5.5% of the screen tall, and offset 25% from the
        // left, which centres it. For example, with Width 1080 and Height 2000 it is 540 by 110
        // with a 270 left margin. All of these values use integer division, so fractions are
        // dropped.
        LayoutParams.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(LayoutParams);



        text_name2 =findViewById(R.id.text_name2);

        // The date field spans the width minus side margins of 9.3% each; with Width 1080 that is
        // 1080*93/1000 = 100 pixels per side.
        LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        LayoutParams.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(LayoutParams);


        islam_List = (ListView) findViewById(R.id.sora_List);
        // A weight of 1 lets the list container take whatever height is left after the
        // fixed-height views above it.
        LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LayoutParams.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(LayoutParams);
/*----------------------------------------------------------------------------------------*/

        LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin is Height/70 in integer pixels; with Height 2000 that gives 28.
        LayoutParams.setMargins(AndroidHelper.Width * 93 / 1000, 0, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 70);
        findViewById(R.id.ln2).setLayoutParams(LayoutParams);

        /*----------------------------------------------------------------------------------------*/

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                    // The position is stored before add_num_ads is started, because that task
                    // reads the entry by num rather than receiving the position itself.
                    num=position;
                    // Any missing key or a null today array throws a JSONException here. The outer
                    // catch swallows it, so the tap has no effect at all, and neither the counter
                    // request nor the navigation happens.
                    if (today.getJSONObject(position).getInt("ads")>0){
                        try{
                            // Sends the per-entry counter request in the background; its response
                            // is ignored, and a failure to start the task does not stop the tap
                            // from being handled.
                            new add_num_ads().execute();
                        }catch (Exception e){}
                    }

                    // Entries whose text starts with "go_" carry a screen number instead of
                    // message text. For example, "go_14" becomes Go(14), which opens Islam1 if the
                    // device is online. Text after the prefix that is not an integer throws
                    // NumberFormatException, which is swallowed.
                    if (today.getJSONObject(position).getString("text").startsWith("go_")){
                        Go(Integer.parseInt(today.getJSONObject(position).getString("text").replace("go_","")));
                    }else {
                        // Any other entry is shown as a dialog built from seven of its string
                        // fields, all of which must be present.
                        showPushYesNoDialog(today.getJSONObject(position).getString("title"), today.getJSONObject(position).getString("text"), today.getJSONObject(position).getString("pic"), today.getJSONObject(position).getString("but1_text"), today.getJSONObject(position).getString("but2_text"), today.getJSONObject(position).getString("but1_action"), today.getJSONObject(position).getString("but2_action"),true);
                    }

            } catch (Exception ignored) {
            }
        });


        /*----------------------------------------------------------------------------------------*/
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The day and month are not zero-padded, so
        // the result looks like "Y / 3 / 7"; date() later depends on exactly this " / " layout.
        String strDate=  c.get(Calendar.YEAR) +" / "+ (1 + c.get(Calendar.MONTH))+" / "+   c.get(Calendar.DAY_OF_MONTH);
        SharedPreferences share = getSharedPreferences("awqati", MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        // Records the date under the key "new" with an "_off" suffix, in the private preferences
        // file "awqati"; apply() writes it asynchronously.
        editor.putString("new",(strDate+"_off"));
        editor.apply();
        // This must come before get_list is started, because that task builds its request from
        // this text.
        text_name2.setText(strDate);

        new get_list().execute();

        // Runs last because it styles islam_List and text_name2, which are only assigned above.
        set_style();
    }





    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the interstitial is shown if one has loaded, and the activity finishes either
        // way. The ad is displayed over the screen that becomes visible after this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //Start Ads

            if (interstitial != null) {
                interstitial.show(Today.this);

            }
            //End Ads

            finish();
        }

        // Returns false for every key, including back, so no key event is reported as consumed.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime to collect garbage after the activity is torn down; the JVM treats this
        // as a hint only.
        Runtime.getRuntime().gc();
    }


    /**
     * Turns the "Y / M / D" text from onCreate into the "Y-MM-D" form used in the request,
     * zero-padding only the month. For example, "Y / 3 / 7" becomes "Y-03-7". Each pattern
     * includes the slash after the month, so the unslashed day is never touched. " / 1 / " cannot
     * match inside " / 11 / ", so the order of the replacements does not matter.
     */
    String date(String d) {
        String s = d;
        s = s.replace(" / 1 / ", "-01-");
        s = s.replace(" / 2 / ", "-02-");
        s = s.replace(" / 3 / ", "-03-");
        s = s.replace(" / 4 / ", "-04-");
        s = s.replace(" / 5 / ", "-05-");
        s = s.replace(" / 6 / ", "-06-");
        s = s.replace(" / 7 / ", "-07-");
        s = s.replace(" / 8 / ", "-08-");
        s = s.replace(" / 9 / ", "-09-");
        s = s.replace(" / 10 / ", "-10-");
        s = s.replace(" / 11 / ", "-11-");
        s = s.replace(" / 12 / ", "-12-");

        return s;
    }



    /**
     * Fetches the entries for the displayed date on a background thread, then parses and shows
     * them on the UI thread. Any failure starts a fresh instance of this task until cout_request
     * reaches ten.
     */
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String json = "";
            try {
                // Any network exception leaves json as the empty string, which onPostExecute
                // treats as a failed attempt because its length is 10 or less.
                json = HttpClass.data("https://app-api.example/api/today/get_today.php?date=" + date(text_name2.getText().toString()));
            } catch (Exception ignored) {
            }
            return json;
        }
        @Override
        protected void onPostExecute(String json2) {
            try {
                // A body containing the text "null" that is not a list of entries is taken to mean
                // the server has no entries for this date. The loading view is hidden and a notice
                // is shown, with no retry.
                if (!json2.contains("null") || json2.trim().startsWith("[{")) {
                    // A body of ten characters or fewer counts as a failure and is retried. For
                    // example, "[]" has no "null" and length 2, so it triggers another request.
                    // Only a longer body is parsed and shown.
                    if (json2.length() > 10) {
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        // Stored in the static field so that the click handler can look up entries
                        // by position.
                        today = new JSONArray(json2);

                        //send to adapter
                        Today_Adapter adapter = new Today_Adapter(Today.this);
                        islam_List.setAdapter(adapter);
                    } else if (cout_request < 10) {
                        cout_request++;
                        // Each retry is a new task instance, since an AsyncTask can run only once.
                        // Together with the catch branch, this allows at most ten retries, or
                        // eleven requests, for the activity.
                        new get_list().execute();
                    } else {
                        // When retries run out, only a toast is shown; the loading view is not
                        // hidden in this branch.
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();

                    }
                }else{
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "لا يوجد اشعارات لهذا اليوم",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // A parse failure in new JSONArray, or any other exception in the success path,
                // uses the same shared counter as the short-body retry.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    /**
     * Sends the id of the tapped entry to a counter endpoint, for entries whose "ads" value is
     * positive. The result is discarded, and any failure is silently ignored.
     */
    class add_num_ads extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String json = "";
            try {
                // num is set to the tapped position before this task is started.
                json =  HttpClass.data("https://app-api.example/api/today/add_num_ads.php?id=" + today.getJSONObject(num).getString("id"));
            } catch (Exception ignored) {
            }
            return json;
        }
        @Override
        protected void onPostExecute(String e) {
        }
    }


    /**
     * Null until get_list parses a response successfully. It is static, so it belongs to the class
     * rather than to one instance of the activity.
     */
    public static JSONArray today;

    /**
     * Maps a screen number taken from a "go_" entry to the activity it opens. Numbers without a
     * case, such as 60 or a negative value, do nothing. Cases that check
     * AndroidHelper.checkInternetConnection show a toast instead of opening the screen when the
     * device is offline.
     */
    void Go(int x) {
        switch (x) {
            //Islam
            case 0:
                startActivity(new Intent(getApplicationContext(), Quran1.class));
                break;
            case 1:
                startActivity(new Intent(getApplicationContext(), Quran_Sound.class));
                break;
            case 2:
                startActivity(new Intent(getApplicationContext(), Quran_Tafseer.class));
                break;
            case 3:
                startActivity(new Intent(getApplicationContext(), Quran_Translate.class));
                break;
            case 4:
                startActivity(new Intent(getApplicationContext(), Quran_Search.class));
                break;

            case 5:
                startActivity(new Intent(getApplicationContext(), Azkar1.class));
                break;
            case 6:
                startActivity(new Intent(getApplicationContext(), Hadeth1.class));
                break;
            case 7:
                // The compass screen opens only if the package manager reports the compass sensor
                // feature; otherwise a toast explains why it does not.
                if (getApplicationContext().getPackageManager().
                        hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    startActivity(new Intent(getApplicationContext(), Qebla.class));
                } else {
                    Toast.makeText(getApplicationContext(), "جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة", Toast.LENGTH_LONG).show();
                }
                break;
            case 8:
                startActivity(new Intent(getApplicationContext(), Prophets1.class));
                break;
            case 9:
                startActivity(new Intent(getApplicationContext(), Zakat.class));
                break;
            case 10:
                startActivity(new Intent(getApplicationContext(), Allah.class));
                break;
            case 11:
                startActivity(new Intent(getApplicationContext(), Masbaha.class));
                break;
            case 12:
                startActivity(new Intent(getApplicationContext(), Set_Azan.class));
                break;
            case 13:
                startActivity(new Intent(getApplicationContext(), Sadaka.class));
                break;
            case 14:
                // This is the first of the screens that require a network connection. The same
                // check-then-toast pattern repeats for every case below that calls
                // checkInternetConnection.
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Islam1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;

            //cool
            case 15:
                startActivity(new Intent(getApplicationContext(), Dictionary.class));
                break;
            case 16:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Pic1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 17:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Adab1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case 18:
                startActivity(new Intent(getApplicationContext(), In_This_Day.class));
                break;
            case 19:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Chef1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 20:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Food1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 21:
                startActivity(new Intent(getApplicationContext(), Names1.class));
                break;
            case 22:
                startActivity(new Intent(getApplicationContext(), Dream1.class));
                break;
            case 23:
                startActivity(new Intent(getApplicationContext(), Hekam1.class));
                break;
            case 24:
                startActivity(new Intent(getApplicationContext(), You_know1.class));
                break;
            case 25:
                startActivity(new Intent(getApplicationContext(), Amthal1.class));
                break;
            case 26:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), News1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 27:
                startActivity(new Intent(getApplicationContext(), Messegat1.class));
                break;
            case 28:
                // Uses the fully qualified name because the Status class is not imported.
                startActivity(new Intent(getApplicationContext(), com.gallerel.activitys.activitys2.Status.class));
                break;
            case 29:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Money1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 30:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), My_Apps.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 31:
                startActivity(new Intent(getApplicationContext(), Woman.class));
                break;

            //saha
            case 32:
                startActivity(new Intent(getApplicationContext(), Gym1.class));
                break;
            case 33:
                startActivity(new Intent(getApplicationContext(), Esaf1.class));
                break;
            case 34:
                startActivity(new Intent(getApplicationContext(), Teb1.class));
                break;
            case 35:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Doc2.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 36:
                startActivity(new Intent(getApplicationContext(), Herbs1.class));
                break;
            case 37:
                startActivity(new Intent(getApplicationContext(), Calories1.class));
                break;
            case 38:
                startActivity(new Intent(getApplicationContext(), Bmi.class));
                break;

            //game
            case 39:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Football1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 40:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Jokes.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 41:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Xo1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 42:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Sudoku1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 43:
                startActivity(new Intent(getApplicationContext(), FourWord1.class));
                break;
            case 44:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Puzzle_list.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;

            //extr
            case 45:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Weather.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 46:
                startActivity(new Intent(getApplicationContext(), Monaspat.class));
                break;
            case 47:
                startActivity(new Intent(getApplicationContext(), Clock.class));
                break;
            case 48:
                startActivity(new Intent(getApplicationContext(), Age.class));
                break;
            case 49:
                startActivity(new Intent(getApplicationContext(), Moon.class));
                break;
            case 50:
                startActivity(new Intent(getApplicationContext(), Words1.class));
                break;
            case 51:
                startActivity(new Intent(getApplicationContext(), Atlas1.class));
                break;
            case 52:
                startActivity(new Intent(getApplicationContext(), Piano.class));
                break;
            case 53:
                startActivity(new Intent(getApplicationContext(), Nonogram1.class));
                break;
            case 54:
                startActivity(new Intent(getApplicationContext(), Tetris.class));
                break;
            case 55:
                startActivity(new Intent(getApplicationContext(), Flash.class));
                break;
            case 56:
                startActivity(new Intent(getApplicationContext(), Converting1.class));
                break;
            case 57:
                startActivity(new Intent(getApplicationContext(), ScientificCal.class));
                break;
            case 58:
                startActivity(new Intent(getApplicationContext(), RulerActivity.class));
                break;
            case 59:
                startActivity(new Intent(getApplicationContext(), CyclerulerActivity.class));
                break;
            // There is no case 60, so "go_60" falls through the switch and does nothing.
            case 61:
                startActivity(new Intent(getApplicationContext(), Week1.class));
                break;
            case 62:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), SpeedNet.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 63:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Differences1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 64:
                startActivity(new Intent(getApplicationContext(), ConnectFour.class));
                break;
            case 65:
                startActivity(new Intent(getApplicationContext(), OneWay1.class));
                break;
            case 66:
                startActivity(new Intent(getApplicationContext(), Body1.class));
                break;
            case 67:
                startActivity(new Intent(getApplicationContext(), Shop1.class));
                break;


        }
    }


    /**
     * Applies the current theme. Each Style array is indexed by AndroidHelper.X, so X must be a
     * valid index into every array used here. Color.parseColor throws IllegalArgumentException on
     * any string it cannot parse, and that would abort onCreate.
     */
    void set_style() {

        Window window = getWindow();
        // Status and navigation bar colours are set on the window, not on a view.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        // The divider colour reuses the theme's main button click colour.
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider height uses integer division, so a screen shorter than 550 pixels gets a
        // divider height of 0. With Height 2000 it is 3 pixels.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        text_name2.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        text_name2.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));



        findViewById(R.id.ln2).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text333333333)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        // The header text inside ln2 uses the title text colour over the theme's second list-item
        // background colour.
        findViewById(R.id.text333333333).setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));




    }




}
