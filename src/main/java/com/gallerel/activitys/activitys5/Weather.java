/*
 * Fetches a seven-day forecast for the saved city from the weatherapi.com forecast endpoint and
 * shows it in a list. Each onResume checks AndroidHelper.City and the network. With a usable city
 * and a connection it starts the get_Weather background task; without a connection it hides the
 * list and shows a toast; without a city it asks the user through a non-cancelable yes/no dialog,
 * which onFinishYesNoDialog answers. get_Weather parses its result into the static days and
 * current fields, then attaches a WeatherAdapter to the list, and it retries failed or unparsable
 * responses up to 10 times per activity instance.
 */
package com.gallerel.activitys.activitys5;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.gallerel.adapters.adapters5.WeatherAdapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;
import com.gallerel.setting.Set_Location;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

public class Weather extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {


    /**
     * Null until an ad loads, after a failed load and after the ad has been shown. Both the back
     * key and a declined dialog check it before calling show.
     */
    private InterstitialAd interstitial;
    private ListView islam_List;
    /**
     * Public and static, so they outlive this activity and other classes can reach them without an
     * instance. onPostExecute replaces both before it creates the WeatherAdapter.
     */
    public static JSONArray days = new JSONArray();
    public static JSONObject current = new JSONObject();

    /**
     * Counts retries of get_Weather. It only grows and this class never resets it, so later
     * onResume calls on the same instance share the same limit of 10.
     */
    int cout_request=0;
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // City is split on commas: part 0 is shown as the name and parts 1 and 2 go into the
            // query, so "Cairo,30.04,31.23" shows Cairo and sends q=30.04,31.23. A string of 5
            // characters or fewer counts as unset.
            if (AndroidHelper.City.length() > 5) {
                ((CustomTextView) findViewById(R.id.text_name2)).setText(AndroidHelper.City.split(",")[0]);
                if (AndroidHelper.checkInternetConnection()) {
                    islam_List.setVisibility(View.VISIBLE);
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    // An AsyncTask instance can run only once, so every request, including each
                    // retry, uses a new get_Weather.
                    new get_Weather().execute();
                } else {
                    islam_List.setVisibility(View.GONE);
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            } else {
                // Passed as not cancelable, so back presses and taps outside do not dismiss the
                // dialog.
                showYesNoDialog("يرجى ضبط مدينتك الحالية\nحتى يتمكن التطبيق من الاستعلام عن أحوال الطقس لمدينتك بشكل دقيق", "تحديد المدينة", "لاحقاً", false);
            }
        }catch (Exception ignored){
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.weather);


        AdRequest adRequest_inter = new AdRequest.Builder().build();
        // Loading happens in the background; a back press before onAdLoaded runs finishes the
        // screen with no interstitial.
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



        // The title is 40% and the city label 60% of the width, with left margins of 30% and 20%.
        // A width of 1000 puts the 400-wide title at x=300, centered.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width*4/10,AndroidHelper.Height*55/1000);
        params.setMargins(AndroidHelper.Width*3/10,AndroidHelper.Height/75,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10,AndroidHelper.Height*55/1000);
        params2.setMargins(AndroidHelper.Width*2/10,AndroidHelper.Height/75,AndroidHelper.Width*93/1000,0);
        findViewById(R.id.text_name2).setLayoutParams(params2);


        islam_List=findViewById(R.id.sora_List);
        // -1 is MATCH_PARENT for both sides, and weight 1 lets the list container take the
        // remaining height of its LinearLayout parent.
        LinearLayout.LayoutParams params_islam_List = new LinearLayout.LayoutParams(-1,-1,1.0f);
        params_islam_List.setMargins(AndroidHelper.Width*50/1000,AndroidHelper.Height/75,AndroidHelper.Width*50/1000,AndroidHelper.Height* 2/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_islam_List);


        set_style();
    }

    /**
     * Back shows a loaded interstitial, then finishes the activity. Every key gets false as the
     * return value.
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
        Runtime.getRuntime().gc();
    }


    /**
     * This activity implements YesNoDialogListener, whose onFinishYesNoDialog gets the answer. The
     * string passed to show is the fragment manager tag.
     */
    private void showYesNoDialog (String msg,String s1,String s2,boolean _canceled) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setCancelable(_canceled);
        yesNoDialogFragment.setDialogTitle(msg);
        yesNoDialogFragment.setbutoms(s1,s2);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean accept, String from) {
        if (accept) {
            try {
                startActivity(new Intent(Weather.this, Set_Location.class));
            } catch (Exception ignored) {
            }
        } else {
            if (interstitial != null) {
                interstitial.show(this);
            }
            finish();
        }
    }
    /**
     * Runs the HTTP request on a background thread and handles the result on the main thread.
     */
    class get_Weather extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String t = "";
            try {
                // Any failure, including a City with fewer than three comma parts, leaves t empty,
                // and onPostExecute then takes its retry path. The query asks for 7 days with
                // lang=ar, and AndroidHelper.g fills the key parameter.
                t = HttpClass.data("https://api.weatherapi.com/v1/forecast.json?key=" + AndroidHelper.g + "&q="+ AndroidHelper.City.split(",")[1]+","+ AndroidHelper.City.split(",")[2]+"&days=7&lang=ar");
            } catch (Exception ignored) {
            }
            return t;
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                // A body of 5 characters or fewer counts as a failure. A longer body must hold
                // forecast.forecastday and current, or the catch below takes the same retry path.
                if (result.length()>5) {
                    JSONObject jsonObject = new JSONObject(result);
                    days = jsonObject.getJSONObject("forecast").getJSONArray("forecastday");
                    current = jsonObject.getJSONObject("current");
                    final WeatherAdapter weatherAdapter = new WeatherAdapter(Weather.this);
                    islam_List.setAdapter(weatherAdapter);
                    // The loading view is hidden only on success; after the last failed retry it
                    // stays visible while the toast shows.
                    findViewById(R.id.loading).setVisibility(View.GONE);
                }else{
                    // cout_request goes from 0 to 10, so the first request can be followed by up
                    // to 10 retries, 11 requests in all, before the error toast.
                    if (cout_request<10){
                        cout_request++;
                        new get_Weather().execute();
                    }else{
                        Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
                    }
                }
            }catch (Exception e){
                if (cout_request<10){
                    cout_request++;
                    new get_Weather().execute();
                }else{
                    Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Reads every Style array at index AndroidHelper.X, as the other screens' set_style does, and
     * colors the window bars, title, list background, city label and loader.
     */
    void set_style() {

        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));


        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));


    }
}
