/*
 * Runs a portrait dictionary screen that searches a bundled comma-separated word list and lists
 * the matching lines. onCreate loads an interstitial and a banner ad, sizes the views from the
 * AndroidHelper screen dimensions, wires the keyboard search action and then calls set_style for
 * the theme colours. A search stores the query in text_searching and runs get_Search, which
 * rebuilds the static data list off the main thread. onPostExecute then attaches a fresh
 * Dictionary_Adapter, or clears the list and shows a toast when nothing matched. Pressing back
 * shows the interstitial if one has loaded, then finishes.
 */
package com.gallerel.activitys.activitys2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.Dictionary_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;

import java.util.ArrayList;

public class Dictionary extends AppCompatActivity {

    /**
     * Static, so the same result list is shared by every instance and outlives the activity; each
     * search clears it before refilling.
     */
    public static ArrayList<String> data = new ArrayList<String>();
    String[] titles = new String[]{"الإنجليزية"};
    /**
     * Set from the field on each search, then lowercased or stripped of the article by the
     * background task during that same search.
     */
    String text_searching;
    private ListView world_List;
    private InterstitialAd interstitial;

    /**
     * Walks the string by code point, not by char, so surrogate pairs are skipped whole. It
     * returns true as soon as any code point falls in U+0600–U+06E0, so "cat" gives false and a
     * mixed Latin and Arabic string gives true. An empty string gives false.
     */
    public static boolean isProbablyArabic(String s) {
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            if (c >= 0x0600 && c <= 0x06E0)
                return true;
            i += Character.charCount(c);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.dictionary);

        AdRequest adRequest_interstitial = new AdRequest.Builder().build();
        // The callback keeps the loaded ad in interstitial and leaves it null on failure;
        // onKeyDown shows it only while that field is non-null.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest_interstitial, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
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

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });

        // Every size is a fraction of the screen in integer arithmetic. With Width 1080 and Height
        // 1920, the title is 648 by 105 pixels (1920*55/1000 = 105) with a 216-pixel left margin.
        LinearLayout.LayoutParams text_name_Params = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        text_name_Params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(text_name_Params);

        final CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams s = new LinearLayout.LayoutParams(
                AndroidHelper.Width / 2, AndroidHelper.Height * 55 / 1000);
        s.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 15 / 1000,
                AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(s);
        text_name2.setText(titles[0]);

        final CustomEditText search = findViewById(R.id.edittext1);
        LinearLayout.LayoutParams search_Params = new LinearLayout.LayoutParams(
                (AndroidHelper.Width * 9) / 10, (AndroidHelper.Height * 55) / 1000);
        search_Params.setMargins((AndroidHelper.Width * 5) / 100, (AndroidHelper.Height * 15) / 1000, 0, 0);
        search.setLayoutParams(search_Params);

        world_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams routs_List_Params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
        routs_List_Params.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 15 / 1000,
                AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(routs_List_Params);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; any other action returns false
                // and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Queries of three characters or more are searched: "abc" runs, while "ab"
                    // only shows the short-word toast.
                    if (search.getText().toString().length() > 2) {
                        text_searching = search.getText().toString();
                        new get_Search().execute();
                        // Hides the keyboard so the results list is not covered.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    } else {
                        Toast.makeText(getApplicationContext(), "الكلمة التي ادخلتها قصيرة", Toast.LENGTH_LONG).show();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        // Must run after world_List is assigned above, because set_style sets its divider.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key returns false without being handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (interstitial != null) {
                interstitial.show(this);
            }
            // Finishes right after requesting the ad, whether or not one was loaded.
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a hint to the runtime, which may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * Every Style array is indexed by AndroidHelper.X, so X must be a valid index in each one.
     * Color.parseColor throws IllegalArgumentException if any colour string is malformed.
     */
    void set_style() {
        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        world_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Integer division gives a 3-pixel divider at height 1920 (1920/550), and 0 for any height
        // below 550.
        world_List.setDividerHeight(AndroidHelper.Height / 550);
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.edittext1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText) findViewById(R.id.edittext1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

    /**
     * Scans the whole asset on each search and orders hits in data. An exact match on the compared
     * column is inserted at index 0. A prefix match goes to index 1, or to 0 if data is empty. A
     * substring match is appended. Searching "cat": "cat,…" lands first, "category,…" second,
     * "bobcat,…" last. Each later exact or prefix hit pushes earlier ones of its kind down, so
     * they end up in reverse file order.
     */
    class get_Search extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String source_book = "";
            try {
                // Cleared on the background thread before reading, so a failed read still leaves
                // an empty list and the not-found path runs.
                data.clear();
                source_book = AndroidHelper.convertStreamToString(getResources().getAssets().open("dictionary/eng"));
                if (isProbablyArabic(text_searching)) {
                    // Quick rejection on the file text before splitting, with the article removed
                    // from both sides as in the comparison below.
                    if (source_book.replace("ال", "").contains(text_searching.replace("ال", ""))) {
                        // Both branches split lines on CRLF; this one matches column 1, the English
                        // branch column 0.
                        String[] temQuran = source_book.split("\r\n");
                        // Stripping the article from the query as well lets a word written with or
                        // without it match the stripped column.
                        text_searching = text_searching.replace("ال", "");
                        for (int tt = 0; tt < temQuran.length; tt++) {
                            try {
                                // A line without a second column throws
                                // ArrayIndexOutOfBoundsException here; the inner catch skips only
                                // that line.
                                if (temQuran[tt].split(",")[1].replace("ال", "").equals(text_searching)) {
                                    data.add(0, temQuran[tt]);
                                } else if (temQuran[tt].split(",")[1].replace("ال", "").startsWith(text_searching)) {
                                    if (data.size() > 0) {
                                        data.add(1, temQuran[tt]);
                                    } else {
                                        data.add(0, temQuran[tt]);
                                    }
                                } else if (temQuran[tt].split(",")[1].replace("ال", "").contains(text_searching)) {
                                    data.add(temQuran[tt]);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                } else {
                    // Whole-file lowercase check used to skip splitting when the query appears
                    // nowhere; it can also hit across columns, so each line is still tested.
                    if (source_book.toLowerCase().contains(text_searching.toLowerCase())) {
                        String[] temQuran = source_book.split("\r\n");
                        // Lowercased once here so each line's column 0 is compared
                        // case-insensitively against it.
                        text_searching = text_searching.toLowerCase();
                        for (int tt = 0; tt < temQuran.length; tt++) {
                            // Column 0 always exists after split, even for an empty line, so this
                            // branch needs no per-line catch.
                            if (temQuran[tt].split(",")[0].toLowerCase().equals(text_searching)) {
                                data.add(0, temQuran[tt]);
                            } else if (temQuran[tt].split(",")[0].toLowerCase().startsWith(text_searching)) {
                                if (data.size() > 0) {
                                    data.add(1, temQuran[tt]);
                                } else {
                                    data.add(0, temQuran[tt]);
                                }
                            } else if (temQuran[tt].split(",")[0].toLowerCase().contains(text_searching)) {
                                data.add(temQuran[tt]);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            return source_book;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Runs on the main thread after doInBackground, so the list view is updated only
                // from the UI thread.
                if (data.size() > 0) {
                    Dictionary_Adapter ListAdapter = new Dictionary_Adapter(getApplicationContext());
                    world_List.setAdapter(ListAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لم يتم العثور على ترجمة للكلمة " +
                            "التي أدخلتها", Toast.LENGTH_LONG).show();
                    // Removing the adapter clears results left from the previous search.
                    world_List.setAdapter(null);
                }
            } catch (Exception e) {
                // Handles any exception from building or setting the adapter the same way as an
                // empty result.
                Toast.makeText(getApplicationContext(), "عذراً , لم يتم العثور على ترجمة للكلمة التي أدخلتها", Toast.LENGTH_LONG).show();
                world_List.setAdapter(null);
            }
        }
    }
}
