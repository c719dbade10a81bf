/*
 * Searches phones by name and lists the results; tapping a row opens Phones3 with that phone. The
 * query arrives in the static search_txt, runs in onCreate when it has two or more characters, and
 * runs again on each keyboard search action. get_list fetches the URL-encoded query, stores the
 * JSON array reply in the static phones field and sets a Phones_Search_Adapter; too-short or
 * unparsable replies are retried. An interstitial ad is loaded at start and shown once on back.
 */
package com.gallerel.activitys.activitys2.phones;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.phones.Phones_Search_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.Objects;

import org.json.JSONArray;

public class Phones_Search extends AppCompatActivity {

    /**
     * Last parsed search reply; the click handler reads entries from it by list position, and a
     * new search sets it to null until the reply arrives.
     */
    public static JSONArray phones;

    /**
     * Must be non-null before onCreate runs, since onCreate passes it to setText and calls
     * length() on it.
     */
    public static String search_txt;

    CustomEditText search;

    /**
     * Non-null only after a successful load and before the ad is shown; it is cleared once shown,
     * so back shows it at most once.
     */
    private InterstitialAd interstitial;
    private ListView islam_List;

    /**
     * Never reset, so the budget of ten retries covers every search made in this activity
     * instance.
     */
    int cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.phones_search);

        // Loads asynchronously; if back is pressed before the load completes, interstitial is
        // still null and no ad is shown.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });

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

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((AndroidHelper.Width * 6) / 10, (AndroidHelper.Height * 55) / 1000);
        lp.setMargins((AndroidHelper.Width * 2) / 10, (AndroidHelper.Height * 2) / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);


        search = findViewById(R.id.edittext1);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 93/1000 of the width, e.g. 1080 gives 100 px each side after integer
        // division.
        lps.setMargins((AndroidHelper.Width * 93) / 1000, AndroidHelper.Height / 75, (AndroidHelper.Width * 93) / 1000, 0);
        search.setLayoutParams(lps);
        search.setText(search_txt);

        islam_List = (ListView) findViewById(R.id.sora_List);

        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp5.setMargins((AndroidHelper.Width * 93) / 1000, (AndroidHelper.Height * 2) / 100, (AndroidHelper.Width * 93) / 1000, (AndroidHelper.Height * 2) / 100);

        findViewById(R.id.Relative_sora_List).setLayoutParams(lp5);


        // Copies keys n, b, l and p of the tapped entry into Phones3's static fields, which
        // Phones3 reads in onCreate, then starts it. If phones is null or a key is missing, the
        // exception is swallowed and nothing opens.
        islam_List.setOnItemClickListener((parent, view, position, id) -> {

            try {
                Phones3.name = phones.getJSONObject(position).getString("n");
                Phones3.brand = phones.getJSONObject(position).getString("b");
                Phones3.link = phones.getJSONObject(position).getString("l");
                Phones3.pic = phones.getJSONObject(position).getString("p");
                startActivity(new Intent(Phones_Search.this, Phones3.class));
            } catch (Exception e) {
            }
        });

        if (AndroidHelper.checkInternetConnection()) {
            // The first search runs only for two or more characters, e.g. "ab" runs and "a" does
            // not.
            if (search_txt.length() > 1) {
                new get_list().execute();
            }
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }

        // Only the keyboard search action is handled: it hides the keyboard and stores the text in
        // search_txt. For two or more characters it also clears the old phones and adapter before
        // requesting, so the list shows no stale rows during loading. True is returned for the
        // search action even when the text is too short, consuming it.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputManager(v);
                search_txt = Objects.requireNonNull(search.getText()).toString();
                if (search_txt.length() > 1) {
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    phones = null;
                    islam_List.setAdapter(null);
                    new get_list().execute();
                }
                return true;
            }
            return false;
        });
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Shows the interstitial if loaded, clears the ImageLoader memory cache, then
            // finishes; false is returned for every key.
            if (interstitial != null) {
                interstitial.show(this);
            }
            ImageLoader.getInstance().clearMemoryCache();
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
        final Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        // Divider height is Height/550, e.g. 1920 gives 3 px after integer division.
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        findViewById(R.id.edittext1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText) findViewById(R.id.edittext1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

    }

    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // If the request or the encoding throws, b stays empty and onPostExecute retries it.
            String b = "";
            try {
                // The query is URL-encoded as UTF-8 before it is appended to the URL.
                b = HttpClass.data("https://api.phones.example/api/phones/search_phones.php?name=" + java.net.URLEncoder.encode(search_txt, "UTF-8"));
            } catch (Exception ignored) {
            }

            return b;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // A reply that is just "null" is treated as no results, and this check comes
                // before the length check.
                if (result.trim().equals("null")) {
                    Toast.makeText(getApplicationContext(), "لم يتم العثور على الموبايل المطلوب", Toast.LENGTH_LONG).show();
                    findViewById(R.id.loading).setVisibility(View.GONE);
                } else if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    Phones_Search.phones = new JSONArray(result);

                    Phones_Search_Adapter txt = new Phones_Search_Adapter(Phones_Search.this);//انشاء ادابتر لتعريض البيانات
                    islam_List.setAdapter(txt);//وضع الادابتر في list views
                } else {
                    // A reply of 10 characters or fewer starts a new task while the counter is
                    // below 10; once it reaches 10 the loading view is hidden and a not-found
                    // toast is shown.
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else {
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "لم يتم العثور على الموبايل المطلوب", Toast.LENGTH_LONG).show();
                    }
                }


            } catch (Exception e) {
                // A parse or view error follows the same retry-then-toast path as a short reply.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "لم يتم العثور على الموبايل المطلوب", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    /**
     * Hides the soft keyboard attached to the given view's window, with no flags.
     */
    private void InputManager(TextView v) {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


}
