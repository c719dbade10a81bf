/*
 * Shows one stamp at a time from Stamps2.stamps, with its image, name, size and date fetched from
 * a server by the stamp's "p" id. The static index num picks the stamp, and the two arrow views
 * step it with wraparound. Each step, like the first load in onCreate, hides the detail views,
 * shows the loading view and starts a get_list task. That task downloads on a background thread,
 * retries on a short or failed reply, then parses the JSON into the views. set_style colors
 * everything from Style arrays indexed by AndroidHelper.X, so it must run after the view fields
 * are assigned.
 */
package com.gallerel.activitys.activitys2.stamps;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.TouchImageView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

public class Stamps3 extends AppCompatActivity {
    public static JSONArray currencies;
    /**
     * Index into Stamps2.stamps of the stamp on screen; being static, it keeps its value across
     * instances of this activity and is read by get_list when the request URL is built.
     */
    public static int num;
    TouchImageView mony_img1;
    CustomTextView mony_name, mony_size, mony_date;
    ImageView left, right;
    /**
     * Retries made by get_list in this activity; it is only ever incremented, so the ten-retry
     * limit is shared by every fetch, including those started by later arrow taps.
     */
    int cout_request = 0;
    DisplayImageOptions options_mony;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.stamp3);
        // Caching is off in memory and on disk, and ic_empty stands in while loading, for an empty
        // address, and on failure.
        options_mony = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).cacheInMemory(false).cacheOnDisk(false).build();
        // The ad view is made visible only from onAdLoaded; a failed load leaves its visibility as
        // the layout sets it.
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // Create an ad listener to listen for ad is loaded.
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

        // Sizes are fractions of the screen, e.g. on 1080x1920 the title is 648x105 px with a 216
        // px left margin and a 19 px top margin, which centers it.
        LinearLayout.LayoutParams lp_g = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp_g.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp_g);
        CustomTextView t = findViewById(R.id.text_name2);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        lp3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, 0);
        t.setLayoutParams(lp3);
        try {
            // The title is read from Stamps1.countrys at Stamps2.num; if that lookup throws, the
            // layout's default text stays.
            t.setText(Stamps1.countrys.getJSONObject(Stamps2.num).getString("n"));
        } catch (Exception ignored) {
        }
        mony_img1 = findViewById(R.id.mony_img1);
        mony_name = findViewById(R.id.mony_name);
        mony_size = findViewById(R.id.mony_size);
        mony_date = findViewById(R.id.mony_date);
        // Weight 1.0 with MATCH_PARENT lets the list area take the height left over by the
        // fixed-height rows.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        lp.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);

        final CustomTextView N = findViewById(R.id.text_count);
        // The counter label is 35% of the screen wide and centered horizontally between the two
        // arrows.
        RelativeLayout.LayoutParams LP = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        LP.setMargins(0, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        N.setLayoutParams(LP);
        right = findViewById(R.id.right);
        RelativeLayout.LayoutParams RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        // The view named right sits 14% from the left edge and steps backward through the list.
        RL.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        right.setLayoutParams(RL);
        right.setOnClickListener(view -> {
            try {
                // Backward with wraparound: with 5 stamps and num 0, num becomes 4 and the label
                // reads "5 / 5".
                if (num > 0) {
                    num--;
                } else {
                    num = Stamps2.stamps.length() - 1;
                }
                // The counter updates before the connection check, so it changes even when no
                // fetch follows offline.
                N.setText(AndroidHelper.conv((num + 1) + " / " + Stamps2.stamps.length()));
                if (AndroidHelper.checkInternetConnection()) {
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    mony_size.setVisibility(View.GONE);
                    mony_name.setVisibility(View.GONE);
                    mony_date.setVisibility(View.GONE);
                    mony_img1.setVisibility(View.GONE);
                    N.setText(AndroidHelper.conv((num + 1) + " / " + Stamps2.stamps.length()));
                    // Each tap starts a new task; earlier tasks are not cancelled and still write
                    // the views when they finish.
                    new get_list().execute();
                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ignored) {
            }
        });
        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams LL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        // The view named left sits 75% from the left edge and steps forward through the list.
        LL.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height / 75, 0, AndroidHelper.Height / 50);
        left.setLayoutParams(LL);
        left.setOnClickListener(view -> {
            try {
                // Forward with wraparound: with 5 stamps and num 4, num returns to 0 and the label
                // reads "1 / 5".
                if (num < Stamps2.stamps.length() - 1) {
                    num++;
                } else {
                    num = 0;
                }
                N.setText(AndroidHelper.conv((num + 1) + " / " + Stamps2.stamps.length()));
                if (AndroidHelper.checkInternetConnection()) {
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    mony_size.setVisibility(View.GONE);
                    mony_name.setVisibility(View.GONE);
                    mony_date.setVisibility(View.GONE);
                    mony_img1.setVisibility(View.GONE);
                    N.setText(AndroidHelper.conv((num + 1) + " / " + Stamps2.stamps.length()));
                    new get_list().execute();
                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ignored) {
            }
        });
        // The first fetch uses whatever num already holds when the activity opens.
        if (AndroidHelper.checkInternetConnection()) {
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            mony_size.setVisibility(View.GONE);
            mony_name.setVisibility(View.GONE);
            mony_date.setVisibility(View.GONE);
            mony_img1.setVisibility(View.GONE);
            N.setText(AndroidHelper.conv((num + 1) + " / " + Stamps2.stamps.length()));
            new get_list().execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        // Called last because it styles mony_* and the arrows, which are null until the
        // findViewById calls above.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity; the method returns false for every key, so no key event is
        // marked as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request to the runtime; collection is not guaranteed to run.
        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window window = getWindow();
        // The color strings are parsed on each call, and Color.parseColor throws
        // IllegalArgumentException if a string is not a valid color.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        MKLoader mk = findViewById(R.id.progressBar100);
        mk.set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_size.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_date.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_name.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));

        mony_size.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        mony_date.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        findViewById(R.id.mony_img1).setBackgroundResource(R.drawable.ic_white4);

        // SRC_IN replaces the arrow icons' pixels with the progress color while keeping their
        // alpha, so the arrows match the spinner.
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }

    /**
     * Fetches the details of stamp num as a raw string in doInBackground, then validates, retries
     * or fills the views in onPostExecute on the UI thread.
     */
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String reponseData = "";
            try {
                // The id is the current stamp's "p" value, read when the task runs; any exception
                // leaves the empty string, which onPostExecute treats as a failed reply.
                reponseData = HttpClass.data("https://app-server.example/api/stamps/new_app/get_stamp_info.php?id=" + Stamps2.stamps.getJSONObject(num).getString("p"));
            } catch (Exception ignored) {
            }
            return reponseData;
        }

        @Override
        protected void onPostExecute(String success) {
            try {
                // A reply over 10 characters counts as success and hides the loading view;
                // anything shorter, such as the empty string, falls through to a retry.
                if (success.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                } else {
                    // Up to 10 retries are allowed, each a new task; after that only an error
                    // toast shows and the loading view stays visible.
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                    return;
                }

            } catch (Exception e) {
                // A null reply makes success.length() throw, and it lands here on the same retry
                // path as a short reply.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
                return;
            }

            try {
                // The reply must be a JSON object with keys p, n, s and d; if parsing throws,
                // nothing changes and the detail views stay hidden.
                JSONObject json = new JSONObject(success);
                // The views are shown before the keys are read, so a missing key leaves them
                // visible with the previous stamp's remaining text.
                mony_size.setVisibility(View.VISIBLE);
                mony_name.setVisibility(View.VISIBLE);
                mony_date.setVisibility(View.VISIBLE);
                mony_img1.setVisibility(View.VISIBLE);
                // The scheme is prefixed here, so p holds the image address without it.
                AndroidHelper.imageLoader.displayImage("https://" + json.getString("p"), mony_img1, options_mony, null);
                mony_name.setText(json.getString("n"));
                mony_size.setText(json.getString("s"));
                mony_date.setText(json.getString("d"));
                // Clears any pinch zoom left from the previous stamp so the new image starts at
                // its base scale.
                mony_img1.resetZoom();

            } catch (Exception ignored) {
            }
        }
    }
}
