/*
 * Shows a list of phone brands. On create it sizes views as fractions of the screen size held in
 * AndroidHelper and starts loading a banner ad and an interstitial ad. When a connection is
 * available, it fetches the brand list on a background task and parses it into the static brands
 * field, which Phones2 reads later. Tapping a row passes its position to Phones2 through a static
 * field, and submitting the search box passes the text to Phones_Search the same way. Pressing
 * back shows the interstitial if it has finished loading, then closes the screen.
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
import com.gallerel.adapters.adapters2.phones.Phones1_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Phones1 extends AppCompatActivity {

    /**
     * Set by the load callback; it is null while loading, after a failed load and once the ad has
     * been shown, so the back-key handler checks it before showing.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.phones1);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and onCreate returns before either callback runs, so a back
        // press during loading finds interstitial still null and closes without an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {}
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {}
                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitial = null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });


        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner is made visible only after an ad arrives; on a failed load this listener
        // leaves its visibility unchanged.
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

        // With Width 1080 the title is 648 px wide with a 216 px left margin, which leaves 216 px
        // on the right and so centres it; with Height 1920 it is 105 px tall, after integer
        // division drops the fraction.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        p2.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(p2);

        search = findViewById(R.id.edittext1);
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75, AndroidHelper.Width * 93 / 1000, 0);
        search.setLayoutParams(p3);
        // Only the keyboard's search action is handled, and returning false for any other action
        // leaves it to default handling; Phones_Search.search_txt must be assigned before
        // startActivity because the query travels through that static field.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager inputManager = (InputMethodManager)
                        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                Phones_Search.search_txt = search.getText().toString();
                startActivity(new Intent(Phones1.this, Phones_Search.class));
                return true;
            }
            return false;
        });

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        p.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(p);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Phones2 uses this row position directly as its index into brands, so it is set
                // before the activity starts.
                Phones2.num = position;
                startActivity(new Intent(Phones1.this, Phones2.class));
            } catch (Exception ignored) {
            }
        });

        // Without a connection no request is made, so the loading view is hidden here and a toast
        // is shown instead, and the list never gets an adapter.
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        // Runs after islam_List is assigned above, because it sets the list divider.
        set_style();
    }


    /**
     * Static, so Phones2 can read the brand entries (keys "n" and "d") after this activity parses
     * them; each successful load replaces it.
     */
    public static JSONArray brands;
    /**
     * Counts retries for this activity instance and is never reset, so the first request plus 10
     * retries makes at most 11 requests before the error toast.
     */
    int cout_request = 0;




    private ListView islam_List;


    CustomEditText search;

    @Override
    public void onResume() {
        try {
            // Empties the search box whenever the screen comes back, for example after
            // Phones_Search; any exception here is ignored.
            search.setText("");
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad is shown only if it already finished loading; the image loader's memory cache
            // is cleared and the activity finished either way.
            if (this.interstitial != null) {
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
        Window window = this.getWindow();
        // Every Style array is indexed by AndroidHelper.X, so each needs an entry at that index,
        // and the colour strings must be accepted by Color.parseColor.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));

        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division: a Height of 1920 gives a 3 px divider, and any height under 550 gives
        // 0.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);


        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        findViewById(R.id.edittext1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText) findViewById(R.id.edittext1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

    }


    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // If the request throws, result1 keeps this initial value, whose length of 0 sends
            // onPostExecute to the retry branch.
            String result1 = "";
            try {
                result1 = HttpClass.data("https://api.app-backend.example/api/phones/get_list_brands.php");
            } catch (Exception ignored) {
            }

            return result1;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Responses of 10 characters or fewer count as failures; a null result throws here
                // and lands in the catch, which retries the same way.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    brands = new JSONArray(result);

                    Phones1_Adapter adapter = new Phones1_Adapter(Phones1.this);
                    islam_List.setAdapter(adapter);

                } else {
                    // retry up to 10 times before giving up
                    if (cout_request < 10) {
                        cout_request++;
                        // A new task is built for each retry because an AsyncTask instance can be
                        // executed only once.
                        new get_list().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ignored) {
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
