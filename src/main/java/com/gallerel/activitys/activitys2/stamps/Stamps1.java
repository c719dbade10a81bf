/*
 * Lists the countries for the group chosen on Stamps0, fetched from the server as a JSON array,
 * and opens Stamps2 for the tapped country. The static num, set by Stamps0 before this screen
 * starts, picks both the heading from an eight-entry name table and which of three URL forms
 * get_list requests. get_list downloads off the main thread and, in onPostExecute, stores the
 * parsed array in the static countrys that Stamps2 later reads, then attaches a Stamp1_Adapter.
 * Short or unparsable replies are retried by new get_list instances, counted in cout_request.
 */
package com.gallerel.activitys.activitys2.stamps;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.stamp.Stamp1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Stamps1 extends AppCompatActivity
{
    // ListView
    private ListView islam_List;

    // static
    public static int num=0;
    /**
     * Shared with Stamps2, which indexes it by its own num; it stays null until the first
     * successful reply and is never cleared here, so it keeps the last list after this screen
     * closes.
     */
    public static JSONArray countrys;

    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.stamp1);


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
        // The top margin here is Height/100, half the one Stamps0 uses.
        params_text_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height  / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_text_name);


        CustomTextView text_name2 = findViewById(R.id.text_name2);
        // Full width minus the 9.3% side margins set below, with the same height as the title.
        LinearLayout.LayoutParams params_text_name2 = new LinearLayout.LayoutParams(-1, AndroidHelper.Height * 55 / 1000);
        params_text_name2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height  / 100, AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(params_text_name2);

        try {

            // Eight names indexed by num 0 to 7, matching the branches in get_list; any num
            // outside that range throws, the catch swallows it, and the heading keeps its layout
            // text.
            String[] cont_name = {"كل البلدان", "البلاد العربية", "آسيا", "أفريقيا", "أوروبا", "أوقيونيسيا", "أمريكا الجنوبية", "أمريكا الشمالية"};
            text_name2.setText(cont_name[num]);

        } catch (Exception f){}


        // for ListView
        islam_List = (ListView) findViewById(R.id.sora_List);
        // Width and height MATCH_PARENT with weight 1, so the list takes the space left in the
        // LinearLayout instead of a fixed height.
        LinearLayout.LayoutParams params_islam_List =
                new LinearLayout.LayoutParams(-1,-1, 1.0f);
        params_islam_List.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height  / 100, AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_islam_List);



        islam_List.setOnItemClickListener((parent, v, position, id) ->
        {
            try {
                // Stamps2 reads num in onCreate to index countrys, so the position must be written
                // before startActivity.
                Stamps2.num = position;
                startActivity(new Intent(Stamps1.this, Stamps2.class));
            } catch (Exception f) {
            }
        });



        // Without a connection no request is made and the loader is hidden at once, leaving the
        // list empty.
        if(AndroidHelper.checkInternetConnection())
        {
            final get_list get_list = new get_list();
            get_list.execute();

        }
        else
        {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }

        // Called after islam_List is assigned, which set_style needs.
        set_style();

    }



    /**
     * Same as on Stamps0 but with no interstitial: back only finishes, and false is returned for
     * every key.
     */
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
     * Every lookup indexes by AndroidHelper.X, as on Stamps0, and additionally colours the loader,
     * its text and the heading.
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
        islam_List.setDivider(new ColorDrawable (Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height/550);

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }

     /**
      * Counts retries for this activity instance and is never reset, so at most ten extra requests
      * follow the first, eleven in all.
      */
     int cout_request = 0;
    /**
     * An AsyncTask instance can execute only once, so each retry builds a new get_list; as an
     * inner class it reads the outer num.
     */
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args) {
            // Any exception in the request leaves x empty, length 0, which onPostExecute treats as
            // a failed reply and retries.
            String x = "";

            try {
                // uu maps num to the continent parameter: index 2 gives "1" and index 7 gives "6";
                // entries 0 and 1 are not read, since those values take the first two branches.
                String[] uu = {"0", "البلاد العربية", "1", "2", "3", "4", "5", "6"};


                // num 0 and 1 use their own endpoints and 2 to 7 use the continent query; a num of
                // 8 or more throws inside the try and yields an empty reply.
                if (num == 0)
                {
                    x = HttpClass.data("https://app-server.example/api/stamps/new_app/get_all_countries.php");
                }
                else if (num == 1)
                {
                    x = HttpClass.data("https://app-server.example/api/stamps/new_app/get_arabic_countries.php");
                }
                else
                {
                    x = HttpClass.data("https://app-server.example/api/stamps/new_app/get_countries.php?continent=" + uu[num]);
                }

             }
            catch (Exception f) {}

            return x;
        }
        @Override
        protected void onPostExecute(String code) {

            try {

                // Replies of ten characters or fewer count as failures; a null reply throws here
                // and goes to the catch, which retries the same way.
                if(code.length() > 10) {

                    // The loader is hidden before parsing, so a parse error is retried with the
                    // loader already gone.
                    findViewById(R.id.loading).setVisibility(View.GONE);


                    // Assigned before the adapter is built and attached; a parse error throws
                    // before the list changes.
                    countrys = new JSONArray(code);

                    final Stamp1_Adapter Adapter =
                            new Stamp1_Adapter(Stamps1.this);
                    islam_List.setAdapter(Adapter);

                }
                else if (cout_request < 10)
                {
                    cout_request = cout_request + 1;
                    final get_list get_list = new get_list();
                    get_list.execute();
                }
                else
                {
                    // Once ten retries are used the user gets a toast; the loader is not hidden on
                    // this path.
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }


            }catch (Exception f)
            {
                // Uses the same retry budget as the length check, shared through cout_request.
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
