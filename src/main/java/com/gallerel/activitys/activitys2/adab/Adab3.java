/*
 * Lists the entries of the poet chosen earlier, whose id and name come from MY_DATA, and fetches
 * them as a JSON array over HTTP in a background task that retries on failure. The result goes
 * into MY_DATA.Adab_qasedahs_json, which both list adapters read. The search box stays hidden
 * until a load succeeds. Typing into it fills the static search_list with matching indices and
 * swaps in the search adapter. A tap turns the row position into an index in
 * MY_DATA.Adab_qasedah_pos and opens Adab4, and sizes and colours come from AndroidHelper screen
 * fractions and Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.adab;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.adab.Adab3_Adapter;
import com.gallerel.adapters.adapters2.adab.Adab3_Search_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

import org.json.JSONArray;

public class Adab3 extends AppCompatActivity {
    private ListView islam_List;
    private CustomEditText search;
    /**
     * Holds indices into MY_DATA.Adab_qasedahs_json for the current search hits; it is static, so
     * each new instance of this screen clears it.
     */
    public static ArrayList<Integer> search_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.adab2);
        // A static list outlives earlier instances of this screen, so stale hits are dropped here
        // before any click can map through them.
        search_list.clear();
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
            }

        });
        // Width is 60% of the screen with a 20% left margin, which centres the title: on a 1080 by
        // 2000 screen that gives 648 wide, 216 left margin and 110 high.
        LinearLayout.LayoutParams params_sora_name = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params_sora_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_sora_name);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams params_sora_name2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        // Integer math truncates, so 1080 * 93 / 1000 gives 100 px side margins.
        params_sora_name2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(params_sora_name2);

        search = findViewById(R.id.edittext1);
        search.setVisibility(View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter poems by title once more than two characters are typed
                String text = search.getText().toString();
                search_list.clear();
                // Filtering needs at least three characters: "ab" restores the full adapter, "abc"
                // filters. Matching is a case-sensitive substring test on each entry's "h" field.
                if (text.length() > 2) {
                    for (int i = 0; i < MY_DATA.Adab_qasedahs_json.length(); i++) {
                        try {
                            // An entry without an "h" string throws, and the empty catch just
                            // skips it.
                            if (MY_DATA.Adab_qasedahs_json.getJSONObject(i).getString("h").contains(text)) {
                                search_list.add(i);

                            }
                        } catch (Exception e) {
                        }
                    }
                    Adab3_Search_Adapter s_adapter = new Adab3_Search_Adapter(Adab3.this);
                    islam_List.setAdapter(s_adapter);
                } else {
                    Adab3_Adapter s_adapter = new Adab3_Adapter(Adab3.this);
                    islam_List.setAdapter(s_adapter);

                }

            }

        });
        // The same params object as text_name2 is reused, so the search box takes the title row's
        // place and size.
        search.setLayoutParams(params_sora_name2);
        try {
            text_name2.setText(MY_DATA.Adab_shaer_name);
            search.setHint("ابحث عن قصيدة لـ "+MY_DATA.Adab_shaer_name);
        } catch (Exception e) {

        }


        //-----------------------------------------------------------------------------------------
        // set up the list
        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams params_sora_list = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        params_sora_list.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_sora_list);

        //---------------------------------------------------------------------
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // A non-empty hit list means the search adapter is showing, so its row i stands
                // for entry search_list.get(i); for example, hits [4, 9] map a tap on row 1 to
                // entry 9.
                if (search_list.size() > 0) {
                    MY_DATA.Adab_qasedah_pos = search_list.get(position);
                } else {
                    MY_DATA.Adab_qasedah_pos = position;
                }
                startActivity(new Intent(this, Adab4.class));
            } catch (Exception e) {
            }
        });

        //------------------------------------------------------------
        // get the poet's poems from the web
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        } else {
            // Without a connection no task runs, so the list never gets an adapter and the search
            // box stays hidden.
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        // This must run after islam_List and search are assigned, because set_style uses both.
        set_style();
    }

    /**
     * Loads the poems of the selected poet, retrying up to ten times.
     */
    class get_list extends AsyncTask<String, Void, String> {
        public get_list() {

        }

        //-----------------------------------------------------------------------------------------------
        // get here
        @Override
        protected String doInBackground(String... params) {
            // Any exception leaves the empty string, which fails the length test in onPostExecute
            // and triggers a retry.
            String data = "";
            try {
                data = HttpClass.data("https://poems.example/api/adab/get_poems2.php?id=" + MY_DATA.Adab_shaer_id);
            } catch (Exception e1) {
            }
            return data;
        }

        //-----------------------------------------------------------------------------------
        // event when get data
        @Override
        protected void onPostExecute(String result) {
            try {
                // Replies of ten characters or fewer count as failures. onPostExecute runs on the
                // UI thread, so the views can be touched here directly.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // The parsed array replaces the shared one before the adapter is built,
                    // because the adapter reads from MY_DATA.
                    MY_DATA.Adab_qasedahs_json = new JSONArray(result);
                    search.setVisibility(View.VISIBLE);
                    //--------------
                    Adab3_Adapter s_adapter = new Adab3_Adapter(Adab3.this);
                    islam_List.setAdapter(s_adapter);

                } else {
                    // Each retry is a new task sharing the activity's counter. With the first
                    // attempt included, at most 11 requests are made before the error toast.
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                // A parse failure, or any other exception in the success branch, takes the same
                // retry path.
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
     * The counter is shared by every get_list task of this instance and is never reset, so the
     * retry budget covers the screen's whole lifetime.
     */
    int cout_request = 0;

    //-----------------------------------------------------------------------------------
    //for exit when press back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the screen here directly instead of going through default back
            // handling.
            finish();
        }
        return false;
    }

    @Override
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
        // The divider thickness scales with the screen: 2000 / 550 gives 3 px.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        search.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        search.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }
}
