/*
 * Shows a list of chefs fetched as a JSON array from the backend and opens Chef2 for the tapped
 * row. The parsed array goes into the public static series field, and Chef2 reads the selected
 * entry from it through its own static num. get_list runs the request off the UI thread and, on a
 * short or unparsable response, starts a fresh get_list, up to ten extra times. An interstitial is
 * loaded on start and shown once when back is pressed. Colours and backgrounds come from Style
 * arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.chef;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.chef.Chef1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Chef1 extends AppCompatActivity {

    /**
     * Null until the first successful fetch. Chef2 calls getJSONObject(num) on it to get the "n"
     * title and the "id" used in its own request.
     */
    public static JSONArray series;
    private ListView islam_List;
    /**
     * Shared by every chained get_list, because each one is an inner-class instance of this
     * activity. That allows one first attempt plus at most ten retries, eleven requests in all.
     */
    int cout_request = 0;
    /**
     * Null before the load finishes, after a failed load, and once the ad has been shown, so
     * onKeyDown shows a given ad at most once.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.chef1);
        // The load is asynchronous and the field is only set in the callback, so pressing back
        // before it completes shows no ad.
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
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field as soon as the ad shows stops the same ad
                                // object from being shown again.
                                interstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });

        AdView ad = findViewById(R.id.adView1);


        ad.loadAd(new AdRequest.Builder().build());
        // The listener only changes visibility on a successful load; a failed load or a close
        // leaves the banner as it is.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                ad.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {

            }
        });

        // find And set Width & Height View
        LinearLayout.LayoutParams par_text_name = new LinearLayout.LayoutParams(6 * AndroidHelper.Width / 10, 55 * AndroidHelper.Height / 1000);
        // Sizes come from screen fractions using integer division. With Width 1080 and Height 1920
        // the title is 648×105 (55*1920/1000 = 105.6 truncates to 105), with a left margin of 216
        // and a top margin of 38.
        par_text_name.setMargins(2 * AndroidHelper.Width / 10, 2 * AndroidHelper.Height / 100, 0, 0);
        View text_name = findViewById(R.id.text_name);
        text_name.setLayoutParams(par_text_name);

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        // 93/1000 of the width gives side margins of 100 px on a 1080-wide screen. Weight 1 lets
        // the list container take the remaining height.
        lp.setMargins(93 * AndroidHelper.Width / 1000, 2 * AndroidHelper.Height / 100, 93 * AndroidHelper.Width / 1000, 2 * AndroidHelper.Height / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);
        // ListView
        islam_List.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            try {
                // Chef2 reads num in its onCreate, so it must be set before startActivity. arg2 is
                // the tapped row's position, which matches the index into series.
                Chef2.num = arg2;
                Intent go = new Intent(this, Chef2.class);
                startActivity(go);
            } catch (Exception e) {
            }
        });

        // Without a connection no request is made, the loading view is hidden and the list stays
        // empty.
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();

        }
        // Must run after islam_List is assigned, because set_style sets its divider.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Chef1.this);
            }
            // Clears the image loader's memory cache before the activity finishes.
            ImageLoader.getInstance().clearMemoryCache();
            finish();
        }
        // Returns false for every key, back included, after any finish().
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Runtime.getRuntime().gc();
    }

    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // If HttpClass throws, the empty default reaches onPostExecute, fails the length check
            // and goes down the retry path.
            String data = "";
            try {
                data = HttpClass.data("https://app-backend.example/api/chef/get_chefs.php");
            } catch (Exception e) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Any response of ten characters or fewer, such as "" or "[]", counts as a
                // failure. Unparsable JSON throws into the catch below, which retries in the same
                // way.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    series = new JSONArray(result);
                    // The adapter is created only after series is assigned.
                    Chef1_Adapter cout_adapter = new Chef1_Adapter(Chef1.this);
                    islam_List.setAdapter(cout_adapter);
                } else {
                    // retry up to 10 times
                    if (cout_request < 10) {
                        // Once ten retries are used up, only an error toast appears, and the
                        // loading view stays visible because it is hidden only on success.
                        cout_request++;
                        new get_list().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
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
     * Each value is picked from parallel Style arrays at index AndroidHelper.X, so a single index
     * selects the whole theme.
     */
    void set_style() {
        // set Color Bar Top
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        // Color Bar navigation
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        // Background
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
// text name
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        // back sora list
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        // color pipline sora list
        Drawable deiver = new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        islam_List.setDivider(deiver);
        // Divider height is Height/550 in integer pixels; 1920/550 gives 3.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
        // progress
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

    }
}
