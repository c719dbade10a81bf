/*
 * Shows either the currency list or the coin list for one country, picked from Money1.countrys by
 * the static index num that the caller sets before starting this activity. onCreate sizes views
 * from AndroidHelper's screen width and height, then wires two tabs, c1 and c2, that set the
 * static type, switch which GridView is visible, clear both adapters and start a get_list task.
 * c1.performClick triggers the first load. get_list fetches JSON over HTTP in the background,
 * stores the array in the static currencies field, then attaches the matching adapter. Tapping a
 * grid item hands its position to Money3 through the static Money3.num.
 */
package com.gallerel.activitys.activitys2.money;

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
import com.gallerel.adapters.adapters2.money.Coins_Adapter;
import com.gallerel.adapters.adapters2.money.Moneys2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Money2 extends AppCompatActivity {

    /**
     * Replaced on each successful load, before an adapter is attached; the adapters receive only
     * the activity and the width.
     */
    public static JSONArray currencies;
    /**
     * num indexes Money1.countrys and is read for both the spinner label and the request URL; type
     * is 0 for currencies and 1 for coins, and get_list reads it in both doInBackground and
     * onPostExecute.
     */
    public static int num,type;
    private GridView mony_List1,mony_List2;

    /**
     * Counts retries for every get_list run in this activity and is never reset, so the budget of
     * ten retries is shared by all tab switches.
     */
    int cout_request=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked, so the fixed AndroidHelper.Width and Height values used for sizing
        // keep matching the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.money2);

        final AdView adView1 = (AdView) findViewById(R.id.adView1);
        adView1.loadAd(new AdRequest.Builder().build());
        // The banner becomes visible only after an ad loads; after a failure its visibility stays
        // as the layout set it.
        AdListener adListener1 = new AdListener() {
            @Override
            public void onAdLoaded() {
                adView1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
            }
        };
        adView1.setAdListener(adListener1);

        ///////////////////////////////////////title/////////////////////////////////////////

        LinearLayout.LayoutParams par_status_bar =  new LinearLayout.LayoutParams(
                AndroidHelper.Width * 6/10,
                AndroidHelper.Height * 55/1000
        );
        // The left margin equals the unused width on the right, which centres the title. On a
        // 1080x1920 screen the title is 648x105 with margins 216 and 19, because integer division
        // drops 105.6 to 105.
        par_status_bar.setMargins(
                AndroidHelper.Width * 2/10,
                AndroidHelper.Height * 1/100,
                0,
                0
        );
        findViewById(R.id.text_name).setLayoutParams(par_status_bar);

        ///////////////////////////////////////Spinner/////////////////////////////////////////

        CustomTextView Spinner = (CustomTextView)findViewById(R.id.text_name2);
        LinearLayout.LayoutParams par_spinner =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AndroidHelper.Height * 55/1000
        );
        par_spinner.setMargins(
                AndroidHelper.Width * 50/1000,
                AndroidHelper.Height * 1/100,
                AndroidHelper.Width * 50/1000,
                0
        );
        Spinner.setLayoutParams(par_spinner);
        // If num is out of range or the entry has no "n" key, the exception is swallowed and the
        // label keeps its layout text.
        try {
            Spinner.setText(Money1.countrys.getJSONObject(num).getString("n"));
        }catch (Exception ignored){}

        ///////////////////////////////////////list/////////////////////////////////////////

        mony_List1=(GridView)findViewById(R.id.sora_List1);
        mony_List2=(GridView)findViewById(R.id.sora_List2);

        // Weight 1 makes the list container take the height left over by the other children.
        LinearLayout.LayoutParams Relative_sora_List =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        );
        Relative_sora_List.setMargins(
                AndroidHelper.Width * 50/1000,
                AndroidHelper.Height * 1/100,
                AndroidHelper.Width * 50/1000,
                AndroidHelper.Height * 1/100
        );
        findViewById(R.id.Relative_sora_List).setLayoutParams(Relative_sora_List);

        LinearLayout.LayoutParams par_warning =	new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        par_warning.setMargins(
                AndroidHelper.Width * 50/1000,
                0,
                AndroidHelper.Width * 50/1000,
                0
        );
        findViewById(R.id.ln2).setLayoutParams(par_warning);

        // The lambda's num parameter is the clicked position and hides the static num. It is
        // written into Money3.num before Money3 starts.
        mony_List1.setOnItemClickListener((arg0, v, num, arg3)-> {
            try {
                Money3.num = num;
                startActivity(new Intent(Money2.this, Money3.class));
            }catch (Exception ignored){}
        });
        mony_List2.setOnItemClickListener((arg0, v, num, arg3)-> {
            try {
                Money3.num = num;
                startActivity(new Intent(Money2.this, Money3.class));
            }catch (Exception ignored){}
        });

        ///////////////////////////////////////tap/////////////////////////////////////////

        final CustomTextView c1 = (CustomTextView)findViewById(R.id.c1);
        LinearLayout.LayoutParams par_c1 =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AndroidHelper.Height * 5/100,
                1
        );
        par_c1.setMargins(
                AndroidHelper.Width * 16/1000,
                AndroidHelper.Height * 1/75,
                0,
                0
        );
        c1.setLayoutParams(par_c1);

        final CustomTextView c2 = (CustomTextView)findViewById(R.id.c2);
        LinearLayout.LayoutParams par_c2 =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AndroidHelper.Height * 5/100,
                1
        );
        par_c2.setMargins(
                0,
                AndroidHelper.Height * 1/75,
                AndroidHelper.Width * 16/1000,
                0
        );
        c2.setLayoutParams(par_c2);

        ///////////////////////////////////////Event/////////////////////////////////////////

        c2.setOnClickListener(v-> {
            try {
                // Selects the coins endpoint and Coins_Adapter, and swaps the highlight
                // backgrounds so c2 looks active.
                type=1;
                findViewById(R.id.c1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
                findViewById(R.id.c2).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

                mony_List1.setVisibility(View.GONE);
                mony_List2.setVisibility(View.VISIBLE);


                if (AndroidHelper.checkInternetConnection()) {
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);

                    // Both adapters are cleared so an old list is not shown while the new request
                    // runs.
                    mony_List1.setAdapter(null);
                    mony_List2.setAdapter(null);

                    new get_list().execute();
                } else {
                    // Without a connection no task starts and the grid stays as it is.
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }catch (Exception ignored){}
        });

        c1.setOnClickListener(v-> {
            try {
                // The mirror of the c2 handler: type 0 selects the currency endpoint and
                // Moneys2_Adapter.
                type=0;
                mony_List1.setVisibility(View.VISIBLE);
                mony_List2.setVisibility(View.GONE);
                findViewById(R.id.c1).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                findViewById(R.id.c2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

                if (AndroidHelper.checkInternetConnection()) {
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);

                    mony_List1.setAdapter(null);
                    mony_List2.setAdapter(null);

                    new get_list().execute();
                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }catch (Exception ignored){}
        });

        // Runs the c1 handler so the currency list loads on open, by the same path as a user tap.
        c1.performClick();

        // set_style sets the tab text colours but not their backgrounds, so the highlight chosen
        // by performClick is kept.
        set_style();
    }

    ///////////////////////////////////////app_tools/////////////////////////////////////////

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity. Returning false for every key, back included, leaves the event
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a collection after teardown; the request is only a hint.
        Runtime.getRuntime().gc();
    }

    /**
     * Every colour and background comes from a Style array indexed by AndroidHelper.X, so all of
     * them follow one shared index.
     */
    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));


        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        ((CustomTextView)findViewById(R.id.c1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.c2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }


    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {
            // Stays empty if the country lookup or the HTTP call throws, which onPostExecute then
            // treats as a failed attempt.
            String res="";
            try {

                if(type==0) {
                    // The query uses the country code under key "c" of entry num; type picks the
                    // currency or coin script.
                    res = HttpClass.data("https://service.example/api/money/new_app/get_currency.php?country=" + Money1.countrys.getJSONObject(num).getString("c"));
                }else{
                    res=HttpClass.data("https://service.example/api/money/new_app/get_coins.php?country="+Money1.countrys.getJSONObject(num).getString("c"));
                }

            } catch (Exception ignored) {}
            return res;
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                // Any body of ten characters or fewer counts as a failure. An empty string or "[]"
                // retries instead of showing an empty grid.
                if(result.length()>10){
                    // The loading view is hidden only on this path, so after the final failure it
                    // stays visible.
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // A body that is not a JSON array throws here and falls through to the retry
                    // in the catch block.
                    currencies =new JSONArray(result);


                    // type is read again at this point, so the adapter follows the tab that is
                    // selected when the response arrives.
                    if(type==0) {
                        Moneys2_Adapter ss = new Moneys2_Adapter(Money2.this, AndroidHelper.Width);
                        mony_List1.setAdapter(ss);
                    }else {
                        Coins_Adapter ss = new Coins_Adapter(Money2.this, AndroidHelper.Width);
                        mony_List2.setAdapter(ss);
                    }
                }else {
                    // Each retry builds a new task, because an AsyncTask instance can run only
                    // once. With the shared counter, at most eleven attempts are made in total
                    // before the error toast.
                    if(cout_request<10) {
                        cout_request++;
                        new get_list().execute();
                    }else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }catch (Exception e) {
                // Parse errors and other exceptions use the same retry budget as short responses.
                if(cout_request<10) {
                    cout_request++;
                    new get_list().execute();
                }else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
