/*
 * Shows a themed screen with a header image and a grid of videos from one YouTube playlist, and
 * opens the tapped video in a viewer app. onCreate sizes the views from the screen dimensions in
 * AndroidHelper and loads a banner ad and an interstitial ad. When online, it starts the
 * background get_list task, which fetches the playlist JSON, stores its items in the static ids
 * array and attaches the adapter. Tapping a cell reads the video id from ids at that position, and
 * pressing back shows the interstitial if one is ready before finishing.
 */
package com.gallerel.activitys.activitys4;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.ZainAndLeen_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZainAndLeen extends AppCompatActivity {

    /**
     * Holds the playlist's items array after a successful fetch. Being static, it is shared by
     * every instance of this screen, and it stays null until the first fetch succeeds.
     */
    public static JSONArray ids;
    public static int num;

    private GridView islam_List;

    /**
     * Counts retries of get_list, so the first request plus at most 10 retries gives 11 attempts
     * before the error toast appears.
     */
    int cout_request = 0;

    /**
     * Set when the interstitial finishes loading and cleared once it is shown or fails to load, so
     * onKeyDown shows it at most once.
     */
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.zainleen);

        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
            }
        });

        // Prepare an interstitial ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });


        CustomTextView titleView = findViewById(R.id.text_name);
        // The title takes 60% of the width and 5.5% of the height, with a left margin of 20% of
        // the width. With Width 1080 and Height 1920 that gives 648 by 105 pixels (105.6
        // truncated) and a 216 pixel margin.
        LinearLayout.LayoutParams title = new LinearLayout.LayoutParams((AndroidHelper.Width * 6) / 10, 55 * AndroidHelper.Height / 1000);
        title.setMargins((AndroidHelper.Width * 2) / 10, (AndroidHelper.Height * 2) / 100, 0, 0);
        titleView.setLayoutParams(title);

        ImageView pic = findViewById(R.id.zain_pic);
        // The header is a fixed 35% of the screen width tall, whatever the screen height.
        pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (AndroidHelper.Width * 35) / 100));
        // With both caches off, the header is decoded again each time it is displayed. Corners are
        // rounded with a radius of Width/40, which is 27 pixels at Width 1080.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
        AndroidHelper.imageLoader.displayImage("drawable://2131167127", pic, options, null);
        int wh = AndroidHelper.Width / 100;
        pic.setPadding(wh, wh, wh, wh);

        islam_List = findViewById(R.id.sora_List);
        // Weight 1 with MATCH_PARENT lets the list container take the space left in its
        // LinearLayout parent, with side margins of 9.3% of the width.
        LinearLayout.LayoutParams listsora = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        listsora.setMargins(93 * AndroidHelper.Width / 1000, AndroidHelper.Height / 100, 93 * AndroidHelper.Width / 1000, (AndroidHelper.Height * 2) / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(listsora);

        // The grid position indexes ids directly. Any failure is swallowed so the tap does
        // nothing: ids still null, a missing contentDetails field, or no app for the vnd.youtube
        // URI.
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    String videoId = "";

                    videoId = ids.getJSONObject(position).getJSONObject("contentDetails").getString("videoId");

                    Intent playVideo = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                    playVideo.putExtra("VIDEO_ID", videoId);

                    startActivity(playVideo);
                } catch (Exception e) {
                }
        });

        // Without a connection, the spinner is hidden and a toast says there is no internet
        // connection, and no fetch or retry starts.
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();

        }
        set_style();

    }

    /**
     * Back shows the ready interstitial, if any, then finishes. False is returned for every key,
     * back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (interstitial != null) {
                interstitial.show(ZainAndLeen.this);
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
     * AndroidHelper.X picks the theme: the same index selects the entry in each Style array. The
     * color strings must parse with Color.parseColor or it throws.
     */
    void set_style() {

        //Style
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

    }

    class get_list extends AsyncTask<String, Void, String> {

        /**
         * Any exception leaves the result empty, which onPostExecute treats as a failed fetch.
         */
        protected String doInBackground(String... arg0) {
            String resu = "";
            try {
                resu = HttpClass.data("https://www.googleapis.com/youtube/v3/playlistItems?part=contentDetails&maxResults=50&playlistId=PLdiuFNUgvKqy_0IYPzHiI_Qif8uCMtj_w&key=YOUR_API_KEY");
            } catch (Exception e) {
            }
            return resu;
        }

        protected void onPostExecute(String resu) {
            try {

                // A body of 10 characters or fewer counts as a failure. A null body, or one
                // without an items array, throws inside the try and takes the same retry path
                // through the catch.
                if (resu.length() > 10) {

                    findViewById(R.id.loading).setVisibility(View.GONE);
                    JSONObject json = new JSONObject(resu);
                    ids = json.getJSONArray("items");
                    ZainAndLeen_Adapter adapter = new ZainAndLeen_Adapter(ZainAndLeen.this);
                    islam_List.setAdapter(adapter);

                } else {
                    // A new get_list is created for each retry because an AsyncTask instance
                    // executes only once. Once the tenth retry has also failed, an error toast is
                    // shown instead.
                    if (cout_request < 10) {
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

}
