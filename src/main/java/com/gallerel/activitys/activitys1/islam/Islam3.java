/*
 * Shows the episodes of the row chosen in Islam2 and opens a tapped one as a YouTube video. The
 * request uses the "id" of Islam2.series at num. The response is a JSON object whose "episodes"
 * string is split into parallel ids and name arrays, and each id's watched flag is read from a
 * private SharedPreferences file. Tapping a row marks that id as watched, rebuilds the flags and
 * the adapter while keeping the scroll position, then fires a vnd.youtube view intent. The static
 * arrays are filled before each Islam3_Adapter is created, and the titles come from Islam1.series
 * and Islam2.series.
 */
package com.gallerel.activitys.activitys1.islam;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.gallerel.adapters.adapters1.Islam3_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Islam3 extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Episode titles from the part of "episodes" after the separator, index-aligned with ids.
     */
    public static String[] name;
    /**
     * Video ids, one per line before the separator. They also serve as SharedPreferences keys for
     * the watched flags.
     */
    public static String[] ids;
    /**
     * One watched flag per row, rebuilt from SharedPreferences after each load and each tap. A
     * missing key reads as false.
     */
    public static boolean[] watched;
    /**
     * Position of the tapped row in Islam2.series, set by Islam2 before starting this activity.
     */
    public static int num;
    int cout_request = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Reuses the islam2 layout, so it has the same view ids, including text_name2.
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

        CustomTextView text_name = findViewById(R.id.text_name);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        text_name.setLayoutParams(lp);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, AndroidHelper.Height * 55 / 1000);
        lp2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 50, AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(lp2);

        try {
            // The title is the grandparent row (Islam1.series at Islam2.num) and the subtitle is
            // the parent row. If the first lookup throws, the second is skipped as well.
            text_name.setText(Islam1.series.getJSONObject(Islam2.num).getString("n"));
            text_name2.setText(Islam2.series.getJSONObject(num).getString("n"));
        } catch (Exception ignored) {

        }

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(-1, -1, 1);
        lp3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        islam_List.setOnItemClickListener((adapterView, view, i1, l) -> {
            try {
                // Same prefs file as onPostExecute. The key is the video id, so a flag follows the
                // video rather than its row position.
                SharedPreferences pref = getSharedPreferences("awqati", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putBoolean(ids[i1],true);
                // apply writes to disk later but updates the in-memory values at once, so the
                // reads below already see true for the tapped id.
                edit.apply();

                // Saved before the adapter is replaced, which would otherwise reset the list to
                // the top. It is restored right after setAdapter.
                final Parcelable state = islam_List.onSaveInstanceState();

                // Sized by ids here but by name in onPostExecute. The two sizes are equal when
                // both halves of the response have the same number of lines.
                watched = new boolean[ids.length];
                for (int o = 0;o < watched.length;o++){
                    watched[o] = pref.getBoolean(ids[o],false);
                }
                Islam3_Adapter adapter = new Islam3_Adapter(Islam3.this);
                islam_List.setAdapter(adapter);
                islam_List.onRestoreInstanceState(state);

                String videoId = ids[i1];
                // The watched flag is stored before this launch. If no app handles the vnd.youtube
                // scheme and startActivity throws, the exception is swallowed and the row stays
                // marked.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                intent.putExtra("VIDEO_ID", videoId);
                intent.putExtra("force_fullscreen", true);
                startActivity(intent);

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

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            String linkk = "";
            try {
                // The parent row's "id" from Islam2.series is appended as-is. If the lookup fails,
                // no request is sent and the empty string is returned, which triggers a retry.
                String linkkk = "https://app-server.example/api/islam/get_series.php?id="+Islam2.series.getJSONObject(num).getString("id");
                linkk = HttpClass.data(linkkk);
            } catch (Exception ignored) {
            }

            return linkk;
        }

        @Override
        protected void onPostExecute(String linkk) {
            try {
                // A body longer than 10 characters is parsed. A shorter body, a parse error or a
                // bad episodes format all take the retry path, up to 10 retries and 11 requests in
                // all.
                if (linkk.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    JSONObject obj = new JSONObject(linkk);

                    // "episodes" holds the video ids, a "-----" separator line, then the titles
                    String idss = obj.getString("episodes").split("\r\n-----\r\n")[0];

                    // Example: "a1\r\nb2\r\n-----\r\nFirst\r\nSecond" gives ids [a1, b2] and name
                    // [First, Second]. Without the separator, index [1] throws and the task
                    // retries.
                    name = obj.getString("episodes").split("\r\n-----\r\n")[1].split("\r\n");
                    ids = idss.split("\r\n");

                    // Sized by name but filled through ids[i]. If ids has fewer lines than name,
                    // the index exception goes to the catch and the whole load is retried.
                    watched = new boolean[name.length];
                    SharedPreferences pref = getSharedPreferences("awqati", Activity.MODE_PRIVATE);

                    for (int i = 0;i < watched.length;i++){
                        watched[i] = pref.getBoolean(ids[i],false);
                    }

                    Islam3_Adapter adapter = new Islam3_Adapter(Islam3.this);
                    islam_List.setAdapter(adapter);
                } else {
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Shares cout_request with the branch above, so short responses and malformed ones
                // count toward the same limit of 10.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }

        }
    }
}
