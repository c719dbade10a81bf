/*
 * Shows the detail list for one phone whose name, brand and server id were put into this class's
 * static fields before the activity started; the search screen's item click does this. onCreate
 * sizes the views from AndroidHelper's screen size, fills the name and brand labels and, when
 * online, starts get_list. get_list fetches the details by id, splits them into the static details
 * array and only then sets a Phones3_Adapter on the list. Failed or too-short replies start a
 * fresh request, up to ten retries.
 */
package com.gallerel.activitys.activitys2.phones;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.phones.Phones3_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Phones3 extends AppCompatActivity {

    /**
     * Shared across activities: name, brand, link and pic are written by the search list's click
     * handler before this activity starts, and details is written by get_list after each
     * successful reply.
     */
    public static String name, brand, link, pic, details[];
    private ListView islam_List;

    /**
     * Holds the most recent get_list; each retry replaces it with a new task.
     */
    get_list test;
    /**
     * Retry counter: get_list requests again while this is below 10, so at most 11 requests are
     * made in total.
     */
    int cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.phones3);


        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        CustomTextView titel = findViewById(R.id.text_name);

        // Title is 60% of the screen width with a 20% left margin, e.g. width 1080 gives 648 px
        // wide at 216 px from the left, leaving 216 px on the right; height 55/1000 of 1920 is 105
        // px.
        LinearLayout.LayoutParams lp_title = new LinearLayout.LayoutParams((AndroidHelper.Width * 6) / 10, (AndroidHelper.Height * 55) / 1000);
        lp_title.setMargins((AndroidHelper.Width * 2) / 10, (AndroidHelper.Height * 2) / 100, 0, 0);
        titel.setLayoutParams(lp_title);

        LinearLayout.LayoutParams lp_search = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (AndroidHelper.Height * 55) / 1000);
        // Side margins are 5% each (54 px at width 1080); Height/75 uses integer division, so 1920
        // gives 25 rather than 25.6.
        lp_search.setMargins((AndroidHelper.Width * 5) / 100, AndroidHelper.Height / 75, (AndroidHelper.Width * 5) / 100, 0);
        findViewById(R.id.lin0).setLayoutParams(lp_search);

        islam_List = (ListView) findViewById(R.id.sora_List);

        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp5.setMargins((AndroidHelper.Width * 5) / 100, AndroidHelper.Height / 75, (AndroidHelper.Width * 5) / 100, AndroidHelper.Height / 75);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp5);

        // Any exception while filling the two labels is swallowed, so the request and styling
        // below still run.
        try {
            CustomTextView name2 = findViewById(R.id.text_name2);
            CustomTextView name3 = findViewById(R.id.text_name3);
            name2.setText(name);
            name3.setText(brand);
        } catch (Exception e) {
        }


        // Offline, no request is made: the loading view is hidden and a long toast is shown
        // instead.
        if (AndroidHelper.checkInternetConnection()) {
            test = new get_list();
            test.execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; false is returned for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * AndroidHelper.X indexes every Style array read here, so each array needs an entry at that
     * index; Color.parseColor throws IllegalArgumentException for a malformed colour string.
     */
    void set_style() {
        final Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));


        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.text_name3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }


    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // If the request throws, b stays the empty string, which onPostExecute treats as a
            // failed reply and retries.
            String b = "";
            try {
                // The static link value is appended as the id query value.
                b = HttpClass.data("https://api.phones.example/api/phones/get_phones_details.php?id=" + link);
            } catch (Exception ignored) {
            }

            return b;
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                // Replies of 10 characters or fewer count as failures; only longer ones are
                // hidden-loading and parsed.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    JSONObject jsonObject = new JSONObject(result);//انشاء جيسون الرئيسي
                    String details_st = jsonObject.getString("details");
                    // The details string is split on newlines, e.g. "A\nB" gives {"A", "B"}; the
                    // adapter below is created only after details is set.
                    details = details_st.split("\n");

                    Phones3_Adapter txt = new Phones3_Adapter(Phones3.this);//انشاء ادابتر لتعريض البيانات
                    islam_List.setAdapter(txt);//وضع الادابتر في list views


                } else {
                    // A short reply and an exception (catch below) take the same path: a new
                    // get_list is started because an AsyncTask instance can run only once. With
                    // the counter going 0 to 10 across retries, the failure that finds it at 10
                    // shows the toast instead.
                    if (cout_request < 10) {
                        cout_request++;
                        test = new get_list();
                        test.execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }


            } catch (Exception e) {
                if (cout_request < 10) {
                    cout_request++;
                    test = new get_list();
                    test.execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }

        }
    }


}
