/*
 * Shows the second level for the row chosen in Islam1 (Islam1.series at position num). That row's
 * "n" becomes a subtitle, and its "id" is used to fetch the child list. The response is parsed
 * into the static series and shown through Islam2_Adapter, and a tapped row's position goes to
 * Islam3 through Islam3.num. Islam3 reads Islam1.series with Islam2.num as well as this class's
 * series. Retries, sizing and styling follow the same scheme as Islam1, without the interstitial.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.Islam2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Islam2 extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Filled by get_list from the response. Islam3 reads its rows by Islam3.num, both for its
     * subtitle and for its own request.
     */
    public static JSONArray series;
    /**
     * Position of the tapped row in Islam1.series, set by Islam1 just before starting this
     * activity. Islam3 reads it too.
     */
    public static int num;
    int cout_request = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.islam2);

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {

            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        // The subtitle spans the full width minus side margins of 93/1000 of Width, with a top
        // margin of Height/50. For example, Width 1080 and Height 1920 give 100 px sides and a 38
        // px top margin.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, AndroidHelper.Height * 55 / 1000);
        lp2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 50, AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(lp2);

        // If Islam1.series is null or num is out of range, the exception is swallowed and the
        // subtitle keeps its layout text.
        try {
            text_name2.setText(Islam1.series.getJSONObject(num).getString("n"));
        } catch (Exception ignored) {

        }

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(-1, -1, 1);
        lp3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        islam_List.setOnItemClickListener((adapterView, view, i1, l) -> {
            try {
                // Must be set before Islam3 starts, since Islam3 reads it in onCreate.
                Islam3.num = i1;
                startActivity(new Intent(Islam2.this, Islam3.class));
            } catch (Exception ignored) {

            }
        });

        if (AndroidHelper.checkInternetConnection())
            new get_list().execute();
        else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        set_style();
    }

    /**
     * Finishes on back without calling super, and returns false for every key.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    void set_style() {

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        // This screen and Islam3 have the subtitle view, so it takes its own Style arrays.
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            String linkk = "";
            try {
                // The parent row's "id" is appended as-is as the type value. If the lookup throws,
                // no request is sent, and the empty string leads to a retry.
                String linkkk = "https://app-server.example/api/islam/get_list_islam.php?type="+Islam1.series.getJSONObject(num).getString("id");
                linkk = HttpClass.data(linkkk);
            } catch (Exception ignored) {
            }

            return linkk;
        }

        @Override
        protected void onPostExecute(String linkk) {
            try {
                // Same rule as Islam1: a body longer than 10 characters is parsed as a JSON array.
                // Otherwise, or on a parse error, the task retries up to 10 times (11 requests in
                // all) before the error toast.
                if (linkk.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    // Assigned before the adapter is created and attached.
                    series = new JSONArray(linkk);

                    Islam2_Adapter adapter = new Islam2_Adapter(Islam2.this);
                    islam_List.setAdapter(adapter);
                } else {
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // A failure from parsing or from creating the adapter lands here. The counter is
                // shared with the branch above, so both kinds of failure draw on the same limit.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }

        }
    }
}
