/*
 * Loads a JSON array of records from the app asset "cities/db.txt" into the static JS and shows a
 * grid whose tapped position is handed to Medicine2 as its starting letter. Typing into the search
 * field scans each record's "t" title, collects matching indexes of JS in the static search_list
 * and swaps the grid for a results list. Tapping a result maps its position through search_list
 * back into JS and opens Medicine3 with that record. The back key first closes an open search, and
 * otherwise shows the preloaded interstitial ad, if there is one, and finishes.
 */
package com.gallerel.activitys.activitys3.medicine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.EnCharAdapter;
import com.gallerel.adapters.adapters3.Medicine_Search_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class Medicine1 extends AppCompatActivity {
    CustomEditText search;

    /**
     * Indexes into JS of the current matches, in display order; it is rebuilt from empty on every
     * text change and stays public static so other classes can read it.
     */
    public static ArrayList<Integer> search_list = new ArrayList<>();
    ListView sora_List_search;
    /**
     * Parsed records, set near the end of onCreate; Medicine2.read_json also reads it, so
     * Medicine2 depends on this activity having loaded it first.
     */
    public static JSONArray JS;
    GridView islam_List;
    /**
     * Null until a load succeeds, and reset to null once the ad has shown or the load fails, so
     * the back key shows any one loaded ad at most once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitial;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(1);
        setContentView(R.layout.medicine1);

        // The load runs asynchronously; a back press before it completes finds interstitial still
        // null and simply finishes.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field once shown keeps a later back press from calling show
                        // on an ad that has already been used.
                        interstitial = null;

                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });
        AdView adView = (AdView) findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            public void onAdLoaded() {
                // The banner is made visible only after an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Sizes are fractions of the screen size in AndroidHelper; with Width 1080 the title is
        // 648 wide with a 216 left margin, leaving 216 on the right so it sits centred.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75, AndroidHelper.Width * 93 / 1000, 0);
        findViewById(R.id.edittext1).setLayoutParams(layoutParams2);

        islam_List = findViewById(R.id.sora_List);
        sora_List_search = findViewById(R.id.sora_List_search);

        // The grid container's height is derived from the width, not the height: a Width of 1080
        // gives 1144 pixels.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 106 / 100);
        layoutParams3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams4.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List_search).setLayoutParams(layoutParams4);

        // Grid position i becomes Medicine2.num, which Medicine2 uses as its initial spinner
        // selection and letter index.
        islam_List.setOnItemClickListener((adapterView, view, i, j) -> {
            try {
                Medicine2.num = i;
                startActivity(new Intent(this, Medicine2.class));
            } catch (Exception ignored) {
            }
        });

        sora_List_search.setOnItemClickListener((adapterView, view, i, j) -> {
            try {
                // Position i in the results list is turned into a JS index through search_list;
                // any failure is swallowed and the tap does nothing.
                Medicine3.obj = JS.getJSONObject(search_list.get(i));
                startActivity(new Intent(this, Medicine3.class));
            } catch (Exception ignored) {
            }
        });

        EnCharAdapter enCharAdapter = new EnCharAdapter(this);
        islam_List.setAdapter(enCharAdapter);

        search = findViewById(R.id.edittext1);
        search.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Both the query and every title are lowercased, so matching ignores case.
                String str = Objects.requireNonNull(search.getText()).toString().toLowerCase();
                search_list.clear();
                // Queries of zero to two characters restore the full grid; "pan" (three
                // characters) starts a search.
                if (str.length() > 2) {
                    // titles starting with the query first, then titles only containing it
                    for (int j = 0; j < JS.length(); j++) {
                        // A record without a "t" string throws and is skipped, and the loop goes
                        // on to the next one.
                        try {
                            if (JS.getJSONObject(j).getString("t").toLowerCase().startsWith(str)) {
                                search_list.add(j);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The second pass leaves out prefix matches already added, so no index appears
                    // twice: for "pan", "panel" comes from the first pass and "span" from this
                    // one.
                    for (int j = 0; j < JS.length(); j++) {
                        try {
                            if (JS.getJSONObject(j).getString("t").toLowerCase().contains(str) && !JS.getJSONObject(j).getString("t").toLowerCase().startsWith(str)) {
                                search_list.add(j);
                            }

                        } catch (Exception ignored) {
                        }
                    }

                    // A new adapter is created on each change rather than refreshing the old one.
                    if (search_list.size() > 0) {
                        findViewById(R.id.Relative_sora_List_search).setVisibility(View.VISIBLE);
                        findViewById(R.id.Relative_sora_List).setVisibility(View.GONE);
                        Medicine_Search_Adapter islam_search_adapter = new Medicine_Search_Adapter(Medicine1.this);
                        sora_List_search.setAdapter(islam_search_adapter);
                    } else {
                        findViewById(R.id.Relative_sora_List_search).setVisibility(View.GONE);
                        findViewById(R.id.Relative_sora_List).setVisibility(View.VISIBLE);
                        // Removing the adapter keeps stale results from showing when the list
                        // reappears.
                        sora_List_search.setAdapter(null);
                    }
                } else {
                    findViewById(R.id.Relative_sora_List_search).setVisibility(View.GONE);
                    findViewById(R.id.Relative_sora_List).setVisibility(View.VISIBLE);
                    sora_List_search.setAdapter(null);
                }

            }
        });
        // If opening or parsing the asset fails, the exception is swallowed and JS keeps its
        // earlier value.
        try {
            InputStream is = getResources().getAssets().open("cities/db.txt");
            JS = new JSONArray(AndroidHelper.convertStreamToString(is));

        } catch (Exception ignored) {
        }

        // The results container starts hidden, so only the grid shows at launch.
        findViewById(R.id.Relative_sora_List_search).setVisibility(View.GONE);
        set_style();
    }

    /**
     * Back handling is done entirely here without calling super.onKeyDown: with results open it
     * closes the search, otherwise it shows any loaded ad and finishes.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (findViewById(R.id.Relative_sora_List_search).getVisibility() == View.VISIBLE) {
                // Clearing the text also fires onTextChanged, whose short-query branch already
                // hides the results; the next lines apply the same state directly.
                search.setText("");
                findViewById(R.id.Relative_sora_List_search).setVisibility(View.GONE);
                findViewById(R.id.Relative_sora_List).setVisibility(View.VISIBLE);
                sora_List_search.setAdapter(null);
            } else {
                if (interstitial != null) {
                    interstitial.show(this);
                }
                finish();
            }
        }
        // False is returned for every key, back included.
        return false;

    }


    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * AndroidHelper.X picks one entry from each of the parallel Style arrays, so every one of
     * those arrays needs an element at that index.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.edittext1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        CustomTextView text_name = findViewById(R.id.text_name);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        CustomEditText edittext1 = findViewById(R.id.edittext1);
        edittext1.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List_search).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }
}
