/*
 * Shows a grid of stamps for the country tapped on Stamps1 and opens Stamps3 for the tapped stamp.
 * The static num, set by Stamps1, indexes Stamps1.countrys: its "n" value becomes the heading and
 * its "c" value is appended to the request URL. get_list fetches the reply off the main thread,
 * parses it into the static stamps and attaches a Stamps2_Adapter sized by the screen width. A
 * reply of "null" means no stamps, and other bad replies are retried up to ten times through
 * cout_request.
 */
package com.gallerel.activitys.activitys2.stamps;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.stamp.Stamps2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Stamps2 extends AppCompatActivity
{
    // GridView
    private GridView mony_List;

    // static
    public static int num=0;
    /**
     * Replaced on each successful load and left unchanged when the reply is "null" or fails.
     */
    public static JSONArray stamps;

    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.stamp2);


        final AdView adView = (AdView) findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAdClosed() {

            }


        });



        LinearLayout.LayoutParams params_text_name = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10,
                AndroidHelper.Height * 55 / 1000);
        params_text_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height  / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_text_name);


        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams params_text_name2 = new LinearLayout.LayoutParams(-1, AndroidHelper.Height * 55 / 1000);
        // Side margins here are 5% of the width (54 pixels at 1080) rather than the 9.3% Stamps1
        // uses.
        params_text_name2.setMargins(AndroidHelper.Width * 50 / 1000, AndroidHelper.Height  / 100, AndroidHelper.Width * 50 / 1000, 0);
        text_name2.setLayoutParams(params_text_name2);

        try {

           // Throws if countrys is null, num is outside it or "n" is missing; the catch swallows
           // that and the heading keeps its layout text.
           text_name2.setText(Stamps1.countrys.getJSONObject(num).getString("n"));

        } catch (Exception f){}



        // for GridView
        mony_List = (GridView) findViewById(R.id.sora_List);

        LinearLayout.LayoutParams params_mony_List =
                new LinearLayout.LayoutParams(-1,-1, 1.0f);
        params_mony_List.setMargins(AndroidHelper.Width * 50 / 1000, AndroidHelper.Height  / 100, AndroidHelper.Width * 50 / 1000,
                AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_mony_List);


        mony_List.setOnItemClickListener((parent, v, position, id) ->
        {
            try {
                // Stamps3 reads num, so it is set before the start.
                Stamps3.num = position;
                startActivity(new Intent(Stamps2.this, Stamps3.class));
            } catch (Exception f) {
            }
        });

        // Exceptions from the connectivity check or the task start are swallowed, and set_style
        // below still runs.
        try {
            if (AndroidHelper.checkInternetConnection()) {
                // The loader is shown and the grid emptied before the request starts.
                findViewById(R.id.loading).setVisibility(View.VISIBLE);
                mony_List.setAdapter(null);

                final get_list get_list = new get_list();
                get_list.execute();
            }
            else
            {
                findViewById(R.id.loading).setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            }
        } catch (Exception g)
        {

        }

        set_style();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle the back button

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
     * Same as on Stamps1 but without divider settings, since a GridView has no divider.
     */
    void set_style()
    {
        Window window = this.getWindow();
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

    }

    /**
     * Counts retries for this activity instance and is never reset, allowing eleven requests in
     * all.
     */
    int cout_request = 0;
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args) {
            String x = "";

            try {

                // If countrys is null, num is out of range or "c" is missing, the exception leaves
                // x empty and onPostExecute retries.
                x = HttpClass.data("https://app-server.example/api/stamps/new_app/get_stamps.php?country=" + Stamps1.countrys.getJSONObject(num).getString("c"));

             }
            catch (Exception f) {}

            return x;
        }
        @Override
        protected void onPostExecute(String code) {

            try {

                // Checked before the length test. A reply that is just "null" is taken as "no
                // stamps" and not retried.
                if(code.trim().equals("null")) {

                    // An empty result is final: the loader is hidden, the grid cleared and
                    // cout_request left untouched.
                    Toast.makeText(getApplicationContext(), "لا يوجد طوابع حالياً", Toast.LENGTH_LONG).show();
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    mony_List.setAdapter(null);
                }
                else if (code.length() > 10)
                {
                    // Hidden before parsing, so a parse failure is retried with no loader shown.
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    stamps = new JSONArray(code);


                    // Built after stamps is assigned and given AndroidHelper.Width.
                    final Stamps2_Adapter Adapter =
                            new Stamps2_Adapter(Stamps2.this,  AndroidHelper.Width);
                    mony_List.setAdapter(Adapter);

                }
                else if (cout_request < 10)
                {
                    // Example: an empty reply with cout_request at 5 sets it to 6 and starts
                    // another request; once it reaches 10, the next failure only shows a toast.
                    cout_request = cout_request + 1;
                    final get_list get_list = new get_list();
                    get_list.execute();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }


            }catch (Exception f)
            {
                // Uses the same retry budget as the checks above, shared through cout_request.
                if (cout_request < 10)
                {
                    cout_request = cout_request + 1;
                    final get_list get_list = new get_list();
                    get_list.execute();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }

            }

        }
    }



}
