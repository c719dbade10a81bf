/*
 * Lists the episodes of the entry the user chose in Chef1 and opens the tapped episode with a
 * vnd.youtube URI. It reads Chef1.series at the static num to get the title and the id, fetches
 * that entry's "episodes" text, and splits it into parallel ids and name arrays. Each episode's
 * watched flag is stored in the "awqati" SharedPreferences under its id. The flags are read in
 * when the list loads and rebuilt after each tap, so the list can be redrawn with the new flag.
 * The request, retry limit and theming follow the same pattern as Chef1.
 */
package com.gallerel.activitys.activitys2.chef;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.chef.Chef2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Chef2 extends AppCompatActivity {

    /**
     * Index into Chef1.series, set by Chef1 just before this activity starts.
     */
    public static int num;
    /**
     * name, ids and watched are parallel by position. Each ids entry is both the preference key
     * for that episode's watched flag and the video id sent to YouTube.
     */
    public static String[] name;
    public static boolean[] watched;
    public static String[] ids;
    private ListView islam_List;
    int cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.chef2);
        // The banner becomes visible only on a successful load; a failure or a close changes
        // nothing.
        AdView ad = findViewById(R.id.adView1);

        ad.loadAd(new AdRequest.Builder().build());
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
        // findAndSetHeightView
        CustomTextView text_name = findViewById(R.id.text_name);
        // Same fractions as Chef1's title. With a 1080×1920 screen this gives 648×105 with margins
        // of 216 and 38.
        LinearLayout.LayoutParams par_text_name = new LinearLayout.LayoutParams(6 * AndroidHelper.Width / 10, 55 * AndroidHelper.Height / 1000);
        par_text_name.setMargins(2 * AndroidHelper.Width / 10, 2 * AndroidHelper.Height / 100, 0, 0);
        text_name.setLayoutParams(par_text_name);
        // find And set Width & Height View
        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams par_text_name2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        // Height/50 is a 2% top margin; 1920/50 gives 38. The 93/1000 side margins line the label
        // up with the list container below it.
        par_text_name2.setMargins(93 * AndroidHelper.Width / 1000, AndroidHelper.Height / 50, 93 * AndroidHelper.Width / 1000, 0);
        text_name2.setLayoutParams(par_text_name2);

        try {
            // If series is null or num is out of range, the exception is caught and the label
            // keeps its layout text.
            text_name2.setText(Chef1.series.getJSONObject(num).getString("n"));

        } catch (Exception e) {
        }

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        lp.setMargins(93 * AndroidHelper.Width / 1000, 2 * AndroidHelper.Height / 100, 93 * AndroidHelper.Width / 1000, 2 * AndroidHelper.Height / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);

        // ListView
        islam_List.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            try {
                // Uses the same preference file and keys that onPostExecute reads, so a tapped
                // episode also shows as watched on the next load.
                SharedPreferences sharedPref = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sharedPref.edit();
                ed.putBoolean(ids[arg2], true);
                ed.apply();
                // rebuild the list keeping its scroll position
                Parcelable state = islam_List.onSaveInstanceState();
                // Rebuilt from the preferences, sized by ids, after the tapped id was written just
                // above.
                watched = new boolean[ids.length];
                for (int i = 0; i < watched.length; i++) {
                    watched[i] = sharedPref.getBoolean(ids[i], false);
                }
                Chef2_Adapter cout_adapter = new Chef2_Adapter(this);
                islam_List.setAdapter(cout_adapter);
                islam_List.onRestoreInstanceState(state);
                // open the episode in the YouTube app
                String id = ids[arg2];
                // The vnd.youtube scheme is handled by the YouTube app. If no app handles it,
                // startActivity throws into the catch, and the watched flag stays saved.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
                intent.putExtra("VIDEO_ID", id);
                intent.putExtra("force_fullscreen", true);
                startActivity(intent);
            } catch (Exception e) {
            }
        });

        // With no connection no request is sent, and the list stays empty.
        if (!AndroidHelper.checkInternetConnection()) {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        } else {
            // internet available
            new get_list().execute();
        }

        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only finishes; this screen has no interstitial.
            finish();
        }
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
            String data = "";
            try {
                // If series or num fails, data stays "" and the short-response retry path runs.
                data = HttpClass.data("https://app-backend.example/api/chef/get_series.php?id=" + Chef1.series.getJSONObject(num).getString("id"));
            } catch (Exception e) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    JSONObject json = new JSONObject(result);
                    // episodes: ids block, separator, names block
                    String names = json.getString("episodes").split("\r\n-----\r\n")[1];
                    String ids_ = json.getString("episodes").split("\r\n-----\r\n")[0];
                    name = names.split("\r\n");
                    ids = ids_.split("\r\n");
                    // Sized by name, but each step reads ids[i], so ids needs at least as many
                    // lines as name. Otherwise the loop throws into the catch and a retry starts.
                    watched = new boolean[name.length];
                    for (int i = 0; i < watched.length; i++) {
                        SharedPreferences sharedPref = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                        watched[i] = sharedPref.getBoolean(ids[i], false);
                    }
                    Chef2_Adapter cout_adapter = new Chef2_Adapter(Chef2.this);
                    islam_List.setAdapter(cout_adapter);
                } else {
                    // retry up to 10 times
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

    /**
     * Same theming as Chef1, plus the selected-entry label text_name2, which uses the Spinner
     * entries from Style.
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
        // Integer division; a 1920-px height gives a 3-px divider.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
        // progress
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        // spinner
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }
}
