/*
 * Lists difference levels from a second endpoint and opens Differences2_set for the tapped one.
 * Unlike the player grid, it refetches on every onResume: it clears the list, shows the loader and
 * starts get_list. The first fetch therefore comes from the onResume that follows onCreate, and
 * the list is reloaded whenever the user returns. onPostExecute parses the static levels array,
 * reads finished flags and builds the adapter. A click passes the level's server id and its
 * 1-based position through static fields of Differences2_set. An interstitial ad is loaded once
 * and shown when leaving with Back.
 */
package com.gallerel.activitys.activitys4.differences.set;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.differences.Differences1_set_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Differences1_set extends AppCompatActivity {
    /**
     * Static and replaced on each successful fetch; the click listener reads ids from it, so a tap
     * made before the first fetch throws and is ignored.
     */
    public static JSONArray levels;
    /**
     * Counts retries across every fetch of this instance and is never reset; once 10 retries have
     * been used, each later failed fetch shows the error toast at once.
     */
    int cout_request = 0;
    GridView islam_List;
    /**
     * Holds a loaded ad ready to show; it is null before loading finishes, after a load failure
     * and once the ad has been shown.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the adapter and showing the loader first leaves no stale items to tap while the
        // new list loads.
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        islam_List.setAdapter(null);

        new get_list().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.differences1);

        // Loads asynchronously; the callback only stores the ad, and onKeyDown decides when to
        // show it.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The interstitial reference will be null until
                // an ad is loaded.
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitial = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });


        // The banner is made visible only once an ad has loaded.
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }

        });
        // Same proportions as the player grid: a title 60% wide with a 20% left margin, and a list
        // container with 8% side margins and 2% vertical margins.
        LinearLayout.LayoutParams paramse = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        paramse.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(paramse);
        islam_List = findViewById(R.id.sora_List);
        paramse = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        paramse.setMargins(AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(paramse);

        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // level_name is the 1-based position as text, while level_id is the id string from
                // that entry, so the two can differ; a missing entry or id throws and the tap does
                // nothing.
                Differences2_set.level_name = "" + (position + 1);
                Differences2_set.level_id = levels.getJSONObject(position).getString("id");
                startActivity(new Intent(Differences1_set.this, Differences2_set.class));
            } catch (Exception ignored) {
            }
        });

        set_style();
    }

    // ---------------------- ^ onCreat ^ -------------------------------------
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Stays empty on any network exception, which counts as a failed response below.
            String text = "";
            try {
                text = HttpClass.data("https://server.example/api/differences/get_levels2.php");
            } catch (Exception ignored) {
            }
            return text;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Responses of 10 characters or fewer are retried, and the loader remains visible
                // after a failure.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    levels = new JSONArray(result);

                    boolean[] finshed = new boolean[levels.length()];
                    SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
                    for (int i = 0; i < finshed.length; i++) {
                        // Flags are read under the "Differences1_" prefix, separate from the
                        // "Differences_" keys of the player grid, and are indexed by list
                        // position.
                        finshed[i] = sp.getBoolean("Differences1_" + i, false);
                    }

                    // No unlock count is computed here; a fixed 1000 is passed, and the click
                    // listener opens any position.
                    Differences1_set_Adapter aya1Adapter = new Differences1_set_Adapter(Differences1_set.this, finshed, 1000);
                    islam_List.setAdapter(aya1Adapter);
                } else if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // A parse error or any other exception takes the same retry path as a short
                // response.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The interstitial is shown only if one has loaded, and the activity finishes right
            // after either way.
            if (interstitial != null) {
                interstitial.show(Differences1_set.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a hint asking the runtime to collect garbage.
        Runtime.getRuntime().gc();
    }

    void set_style() {

        Window window = this.getWindow();
        // As in Differences1, every Style array is indexed by AndroidHelper.X and needs an entry
        // for that index.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

    }

}
