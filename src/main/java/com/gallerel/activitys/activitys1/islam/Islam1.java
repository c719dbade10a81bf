/*
 * Shows the first level of a three-level list. A background task fetches a JSON array from the
 * server, stores it in the static series field and hands the list to Islam1_Adapter. Tapping a row
 * writes its position into Islam2.num and opens Islam2, which reads both values back. A banner and
 * an interstitial ad are loaded in onCreate, and the interstitial is shown on back if one is
 * ready. Colors come from Style arrays picked by one shared index, and view sizes are fractions of
 * AndroidHelper.Width and Height.
 */
package com.gallerel.activitys.activitys1.islam;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.gallerel.adapters.adapters1.Islam1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Islam1 extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Shared with Islam2 and Islam3, which read rows from it by position. It stays null until the
     * first successful response, and a later successful load replaces it.
     */
    public static JSONArray series;
    /**
     * Counts retries of get_list for this activity instance. With the limit of 10 checked in
     * onPostExecute, at most 11 requests are made (the first plus 10 retries) before the error
     * toast.
     */
    int cout_request = 0;
    /**
     * Holds a loaded interstitial only until it is shown or fails to load. While it is null, the
     * back key skips the ad.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.islam1);

        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitial = ad;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen, so one loaded ad is shown at
                        // most once.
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
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitial = null;
            }
        });

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

        });

        // The title is 6/10 of Width wide with a 2/10 left margin, which leaves 2/10 on the right.
        // For example, Width 1080 and Height 1920 give a 648×105 px title with a 216 px left
        // margin and a 38 px top margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        islam_List = findViewById(R.id.sora_List);
        // -1 is MATCH_PARENT for both sides, and weight 1 lets the list container take the
        // remaining space. Side margins are 93/1000 of Width, which is 100 px at Width 1080.
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(-1, -1, 1);
        lp3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        islam_List.setOnItemClickListener((adapterView, view, i1, l) -> {
            try {
                // Islam2 reads num both in onCreate and in its request, so it must be set before
                // that activity starts.
                Islam2.num = i1;
                startActivity(new Intent(Islam1.this, Islam2.class));
            } catch (Exception ignored) {

            }
        });

        // Only one request starts here; any further ones come from the retry path in
        // onPostExecute.
        if (AndroidHelper.checkInternetConnection())
            new get_list().execute();
        else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        set_style();
    }

    /**
     * On back, shows the interstitial if one is ready and then finishes at once. super.onKeyDown
     * is never called and every key returns false, so this activity gives no key its default
     * handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Islam1.this);
            }
            ImageLoader.getInstance().clearMemoryCache();
            finish();
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        // This is only a hint to the runtime to collect, and the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * Every Style lookup uses the same index, so each array must have an entry at that position.
     * Color strings go through Color.parseColor, which throws on a malformed value.
     */
    void set_style() {

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: Height 1920 gives a 3 px divider, and any Height below 550 gives 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
    }

    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            String linkk = "";
            try {
                String linkkk = "https://app-server.example/api/islam/get_shekh.php";
                linkk = HttpClass.data(linkkk);
            } catch (Exception ignored) {
            }

            return linkk;
        }

        @Override
        protected void onPostExecute(String linkk) {
            try {
                // Runs on the main thread, so it may touch views. A body of 10 characters or fewer
                // counts as a failure. A longer body is parsed as a JSON array, and a parse error
                // falls into the catch and takes the same retry path.
                if (linkk.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    series = new JSONArray(linkk);

                    Islam1_Adapter adapter = new Islam1_Adapter(Islam1.this);
                    islam_List.setAdapter(adapter);
                } else {
                    // Trace: failures seen with a count of 0 through 9 each increment the count
                    // and retry. A failure seen with a count of 10 shows the toast, and no further
                    // request is made.
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }

        }
    }
}
