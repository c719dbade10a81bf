/*
 * Searches a set of per-chapter text assets for a typed query of at least three characters, then
 * lets the user step through each hit with the matching words in the verse colored. A chain of
 * background tasks reads one "quran_search/<n>" asset per step, for n from 1 to 114. Each step's
 * callback on the main thread records every occurrence as a pair in the static lists data_Sora and
 * data_Aya, then starts the next step. When the chain ends, a summary line and a list appear;
 * tapping a row or an arrow reads the matching line of the "quran/<n>" asset and renders it as
 * colored HTML. The field sora_indext drives the chain and is also the stop value set by the
 * cancel button, while pos is the shared cursor into the two lists.
 */
package com.gallerel.activitys.activitys1.quran;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.Sorah_Search_Adapter;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps all search state in fields, so the editor listener, the async task, the row and arrow
 * listeners and the back key all read and write the same values. View fields are bound in onCreate
 * and must be set before set_style runs.
 */
public class Quran_Search extends AppCompatActivity {
    /**
     * Chapter number of each hit, added in step with data_Aya by onPostExecute. Both lists are
     * public static, so they outlive this instance and other classes can reach them. An entry is
     * added per occurrence, not per verse, so a verse holding the query twice appears twice.
     */
    public static ArrayList<Integer> data_Sora = new ArrayList<>();
    /**
     * One-based line number of each hit within its chapter file, at the same index as its chapter
     * in data_Sora. The size of this list is the total shown in the summary and in the "k / total"
     * counter.
     */
    public static ArrayList<Integer> data_Aya = new ArrayList<>();
    /**
     * Number of the chapter file the search chain reads next, from 1 to 114. It is reset to 1 on
     * each new search. The cancel button sets it to 200, which falls outside both branches of
     * onPostExecute, so the chain stops.
     */
    int sora_indext = 1;
    /**
     * Holds the loaded ad. It is null before loading, after a load failure and once the ad has
     * been shown, and onKeyDown only shows it when it is non-null.
     */
    private InterstitialAd interstitial;
    /**
     * Index into data_Sora and data_Aya of the hit shown in the result panel. A row tap sets it
     * and the arrow buttons move it with wraparound.
     */
    int pos = 0;
    /**
     * Summary line above the list, showing either the hit count or a not-found message.
     */
    private CustomTextView text_result;
    /**
     * Progress text in the loading overlay, rewritten as "n / 114" at each step of the chain.
     */
    private CustomTextView text_loading;
    ListView list_sora;
    /**
     * Query field. It is disabled while a search runs, so the query cannot change partway through
     * the chain.
     */
    private CustomEditText search;
    /**
     * Verse text rendered from HTML, with matching words in a highlight color.
     */
    private CustomTextView result_text;
    private CustomTextView result_name;
    private CustomTextView result_count;
    ImageView result_share;
    ImageView result_exit;
    ImageView result_right;
    ImageView result_left;
    /**
     * Query captured when a search starts. onPostExecute matches against it and cheek uses it to
     * color words, so it stays fixed for the whole chain and while results are browsed.
     */
    String text_searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran_search);

        // Starts loading an interstitial ad. The result arrives later through the callback, so the
        // field may still be null when the user leaves the screen.
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {

                // The interstitial reference stays null until
                // an ad is loaded.
                Quran_Search.this.interstitial = ad;
                // The full-screen callback clears the reference once the ad has been shown, so the
                // same ad object is not shown a second time.
                Quran_Search.this.interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {

                        // With the reference dropped here, a later back press finds null and just
                        // finishes.
                        interstitial = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError p0) {

                    }

                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On load failure the field is set to null, and onKeyDown skips the ad.
                interstitial = null;

            }
        });
        // Sizes the title from the screen dimensions in AndroidHelper: 60% of the width, 5.5% of
        // the height and a 20% left margin. Multiplication comes before integer division, so a
        // width of 1080 gives 1080*6/10 = 648 px, and a height of 1920 gives 1920*55/1000 = 105
        // px, with the fraction truncated.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp1.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp1);

        CustomButton cancel = (CustomButton) findViewById(R.id.cancel_loading);
        // Stops a running search from the loading overlay.
        cancel.setOnClickListener(view -> {
            findViewById(R.id.loading).setVisibility(View.GONE);
            // With sora_indext at 200, the next onPostExecute takes neither branch, so no further
            // file is read and no summary is written. Hits gathered up to this point stay in the
            // static lists.
            sora_indext = 200;
            // Re-enabled here because the chain normally does this in its final step, and that
            // step is no longer reached.
            search.setEnabled(true);
        });
        text_result = (CustomTextView) findViewById(R.id.text_result);
        text_loading = (CustomTextView) findViewById(R.id.text_loading);
        list_sora = (ListView) findViewById(R.id.sora_List);
        search = (CustomEditText) findViewById(R.id.edittext1);
        // The search field is 90% of the width with a 5% left margin. It sits below the title,
        // 9.5% of the height from the top.
        RelativeLayout.LayoutParams lp1_1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 9 / 10, AndroidHelper.Height * 55 / 1000);
        lp1_1.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 95 / 1000, 0, 0);
        search.setLayoutParams(lp1_1);
        // Runs on each editor action from the keyboard.
        search.setOnEditorActionListener((TextView.OnEditorActionListener) (view, keyCode, event) -> {
            // Ignored while the loading overlay is visible, which keeps a second chain from
            // starting on top of a running one.
            if (findViewById(R.id.loading).getVisibility() != View.VISIBLE) {
                // A query of two characters or fewer gets a toast instead. text_searching is only
                // assigned inside this branch, so count and cheek always receive at least three
                // characters.
                if (Objects.requireNonNull(search.getText()).toString().length() > 2) {
                    text_searching = search.getText().toString();
                    // The chain restarts from the first chapter file. Both lists are cleared
                    // together so hits from an earlier query are not mixed in and the lists stay
                    // index-aligned.
                    sora_indext = 1;
                    text_result.setVisibility(View.INVISIBLE);
                    data_Aya.clear();
                    data_Sora.clear();
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    // The initial progress text ends with "1 / 114", the same format onPostExecute
                    // writes for later steps.
                    text_loading.setText(AndroidHelper.conv("\u062c\u0627\u0631 \u0627\u0644\u0628\u062d\u062b \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631\n" + "1 / 114"));
                    search.setEnabled(false);
                    // Starts the chain. Each task reads file sora_indext, and its onPostExecute
                    // launches the next task.
                    new get_Search().execute();
                    // Hides any open result panel, since its pos no longer refers to the cleared
                    // lists.
                    findViewById(R.id.result0).setVisibility(View.GONE);


                } else {
                    Toast.makeText(getApplicationContext(), "\u0627\u0644\u0643\u0644\u0645\u0629 \u0627\u0644\u062a\u064a \u0627\u062f\u062e\u0644\u062a\u0647\u0627 \u0642\u0635\u064a\u0631\u0629", Toast.LENGTH_LONG).show();

                }
            }

            // Returning false leaves the action unconsumed, so the editor carries on with its own
            // handling.
            return false;
        });

        // -1 is MATCH_PARENT for both dimensions. Margins of 5% of the width on each side, 17% of
        // the height on top and 3% at the bottom leave room for the title and the field above.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-1, -1);
        lp2.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 17 / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 3 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp2);
        // On a row tap, the row position is used directly as the index pos into data_Sora and
        // data_Aya. Rows must therefore line up one to one with the list entries.
        list_sora.setOnItemClickListener((AdapterView.OnItemClickListener) (regionAdapter, view, position, id) -> {
            try {
                pos = position;
                // Chapter name table, indexed directly by the chapter number stored in data_Sora.
                // Its first slot sits before chapter 1, so a number from 1 to 114 never selects
                // it. The same table is built again inside each arrow listener.
                String[] list_Sora = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
                        "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
                        "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
                        "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
                        "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
                        "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
                        "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
                        "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
                        "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
                        "\u064a\u064f\u0648\u0633\u064f\u0641\u064e",
                        "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
                        "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
                        "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
                        "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
                        "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", "\u0637\u0647",
                        "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
                        "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
                        "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
                        "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
                        "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
                        "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
                        "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
                        "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
                        "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
                        "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
                        "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
                        "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d",
                        "\u064a\u0633\u0653",
                        "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
                        "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
                        "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
                        "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
                        "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
                        "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
                        "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
                        "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
                        "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
                        "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
                        "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
                        "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
                        "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
                        "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
                        "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
                        "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
                        "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
                        "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
                        "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
                        "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
                        "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
                        "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
                        "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
                        "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
                        "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
                        "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
                        "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
                        "\u0646\u064f\u0648\u062d\u064d", "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
                        "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
                        "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
                        "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
                        "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
                        "\u0639\u064e\u0628\u064e\u0633\u064e ",
                        "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
                        "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
                        "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
                        "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
                        "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
                        "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
                        "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
                        "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
                        "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
                        "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
                        "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
                        "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
                        "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
                        "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
                        "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
                        "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
                        "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
                        "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
                        "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
                        "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
                        "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
                        "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
                        "\u0627\u0644\u0641\u0650\u064a\u0644\u0650",
                        "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
                        "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
                        "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
                        "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
                        "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
                        "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
                        "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
                        "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
                // Reads "quran/<n>", a different asset from the "quran_search/<n>" file the search
                // scanned. The line number found during the search is used here unchanged.
                InputStream ins = getResources().getAssets().open("quran/" + (data_Sora.get(pos)));
                String text = AndroidHelper.convertStreamToString(ins);
                String[] lines = text.split("\n");
                // data_Aya holds lineIndex + 1, so subtracting one gives back the zero-based line.
                // For a hit recorded as verse 5, this reads lines[4].
                String line = lines[data_Aya.get(pos) - 1];
                // Accumulates the HTML for the whole verse, one font-tagged word at a time.
                String text1_ = "";
                // Splits on single spaces and wraps each word in its own font tag, with a space
                // before it.
                for (String word : line.split(" ")) {
                    // cheek strips marks from the word and then tests whether it contains the
                    // query, so a word can match even though its displayed form carries marks.
                    if (cheek(word, text_searching)) {
                        // Matching words take the Style.activitys_color3 color, and the rest take
                        // the same color as the field text.
                        text1_ = text1_ + " <font color=\"" + Style.activitys_color3[AndroidHelper.X] + "\">" + word + "</font>";

                    } else {
                        text1_ = text1_ + " <font color=\"" + Style.activitys_text_Spinner[AndroidHelper.X] + "\">" + word + "</font>";

                    }

                }
                // API 24 and later use the two-argument fromHtml with flags 0, while older
                // releases only have the one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {

                    result_text.setText(Html.fromHtml("<html><body>" + text1_ + "</font></body></html>", 0));
                } else {

                    result_text.setText((Html.fromHtml("<html><body>" + text1_ + "</font></body></html>")));

                }

                // Builds the caption from the chapter name looked up by number and the verse
                // number, passed through AndroidHelper.conv.
                result_name.setText(AndroidHelper.conv("\u0633\u064f\u0648\u0631\u064e\u0629\u064f " + list_Sora[data_Sora.get(pos)] + " \u0627\u0644\u0622\u064a\u0629 \u0631\u0642\u0645 " + data_Aya.get(pos)));
                // The counter shows a one-based position: pos 0 with 5 hits reads "1 / 5".
                result_count.setText(AndroidHelper.conv((pos + 1) + " / " + data_Aya.size()));
                // The panel is shown and the list hidden only after every step above has
                // succeeded. Any exception, such as an out-of-range line, is swallowed and leaves
                // the list on screen.
                findViewById(R.id.result0).setVisibility(View.VISIBLE);
                text_result.setVisibility(View.GONE);
                list_sora.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }

        });
        search = (CustomEditText) findViewById(R.id.edittext1);
        // These result views must be bound before set_style runs and before any row or arrow
        // listener fires, since all of them dereference the fields.
        result_text = (CustomTextView) findViewById(R.id.result_text);
        result_name = (CustomTextView) findViewById(R.id.result_name);
        result_count = (CustomTextView) findViewById(R.id.result_count);
        result_share = (ImageView) findViewById(R.id.result_share);
        result_exit = (ImageView) findViewById(R.id.result_exit);
        result_right = (ImageView) findViewById(R.id.result_right);
        result_left = (ImageView) findViewById(R.id.result_left);
        // The result caption is 50% of the width and 20% in from the left. It sits between the
        // close icon at 3.5% and the share icon at 73.5%, each 13% wide.
        RelativeLayout.LayoutParams lp2_2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        lp2_2.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        result_name.setLayoutParams(lp2_2);

        RelativeLayout.LayoutParams lp3_1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp3_1.setMargins(AndroidHelper.Width * 35 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        result_exit.setLayoutParams(lp3_1);
        RelativeLayout.LayoutParams lp3_2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        lp3_2.setMargins(AndroidHelper.Width * 735 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        result_share.setLayoutParams(lp3_2);
        // The result panel fills its parent with side margins of 5% of the width. Its top and
        // bottom margins are also taken from the width, 16% each, so a width of 1080 gives 172 px
        // for both.
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-1, -1);
        lp4.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Width * 16 / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Width * 16 / 100);
        findViewById(R.id.result_Relative).setLayoutParams(lp4);
        // The counter is 40% wide at 25% from the left and aligned to the panel bottom. Its bottom
        // margin is Height/75, for example 1920/75 = 25 px.
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55 / 1000);
        lp5.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 75);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_count.setLayoutParams(lp5);
        // result_left sits at 70% from the left and result_right at 10%. Both are 11% wide and
        // bottom-aligned like the counter.
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        lp6.setMargins(AndroidHelper.Width * 70 / 100, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 75);
        lp6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_left.setLayoutParams(lp6);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        lp7.setMargins(AndroidHelper.Width * 10 / 100, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 75);
        lp7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        result_right.setLayoutParams(lp7);
        // Close hides the panel and brings back the list and summary, the same steps the back key
        // takes while the panel is open.
        result_exit.setOnClickListener(view -> {
            findViewById(R.id.result0).setVisibility(View.GONE);
            list_sora.setVisibility(View.VISIBLE);
            text_result.setVisibility(View.VISIBLE);
        });
        // Shares the caption and the verse as text, one after the other on separate lines.
        // toString on the rendered text drops its color spans.
        result_share.setOnClickListener(view -> {
            try {
                AndroidHelper.share(result_name.getText().toString() + "\n" + result_text.getText().toString(), this);

            } catch (Exception e) {
                // Any failure in the share call shows an error toast instead of crashing.
                Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();

            }
        });
        // Moves to the next hit, wrapping from the last back to the first: with 3 hits, pos goes
        // 0, 1, 2, 0.
        result_left.setOnClickListener(view -> {
            try {
                if (pos < data_Sora.size() - 1) {
                    pos++;
                } else {
                    pos = 0;
                }
                // Same chapter name table as in the row listener, indexed by chapter number.
                String[] list_Sora = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
                        "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
                        "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
                        "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
                        "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
                        "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
                        "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
                        "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
                        "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
                        "\u064a\u064f\u0648\u0633\u064f\u0641\u064e",
                        "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
                        "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
                        "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
                        "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
                        "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", "\u0637\u0647",
                        "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
                        "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
                        "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
                        "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
                        "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
                        "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
                        "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
                        "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
                        "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
                        "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
                        "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
                        "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d",
                        "\u064a\u0633\u0653",
                        "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
                        "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
                        "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
                        "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
                        "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
                        "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
                        "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
                        "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
                        "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
                        "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
                        "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
                        "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
                        "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
                        "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
                        "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
                        "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
                        "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
                        "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
                        "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
                        "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
                        "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
                        "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
                        "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
                        "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
                        "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
                        "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
                        "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
                        "\u0646\u064f\u0648\u062d\u064d", "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
                        "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
                        "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
                        "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
                        "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
                        "\u0639\u064e\u0628\u064e\u0633\u064e ",
                        "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
                        "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
                        "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
                        "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
                        "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
                        "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
                        "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
                        "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
                        "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
                        "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
                        "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
                        "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
                        "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
                        "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
                        "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
                        "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
                        "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
                        "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
                        "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
                        "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
                        "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
                        "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
                        "\u0627\u0644\u0641\u0650\u064a\u0644\u0650",
                        "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
                        "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
                        "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
                        "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
                        "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
                        "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
                        "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
                        "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
                // Reads and renders the hit at the new pos exactly as the row listener does, but
                // leaves panel and list visibility unchanged, since the panel is already open.
                InputStream ins = getResources().getAssets().open("quran/" + (data_Sora.get(pos)));
                String text = AndroidHelper.convertStreamToString(ins);
                String[] lines = text.split("\n");
                // Zero-based line from the stored one-based verse number, as in the row listener.
                String line = lines[data_Aya.get(pos) - 1];
                String text1_ = "";
                for (String word : line.split(" ")) {
                    if (cheek(word, text_searching)) {
                        text1_ = text1_ + " <font color=\"" + Style.activitys_color3[AndroidHelper.X] + "\">" + word + "</font>";

                    } else {
                        text1_ = text1_ + " <font color=\"" + Style.activitys_text_Spinner[AndroidHelper.X] + "\">" + word + "</font>";

                    }

                }
                if (Build.VERSION.SDK_INT >= 24) {

                    result_text.setText(Html.fromHtml("<html><body>" + text1_ + "</font></body></html>", 0));
                } else {

                    result_text.setText((Html.fromHtml("<html><body>" + text1_ + "</font></body></html>")));

                }
                // The caption and counter are refreshed so they match the new pos.
                result_name.setText(AndroidHelper.conv("\u0633\u064f\u0648\u0631\u064e\u0629\u064f " + list_Sora[data_Sora.get(pos)] + " \u0627\u0644\u0622\u064a\u0629 \u0631\u0642\u0645 " + data_Aya.get(pos)));
                result_count.setText(AndroidHelper.conv((pos + 1) + " / " + data_Aya.size()));
            } catch (Exception ignored) {

            }

        });
        // Moves to the previous hit, wrapping from the first to the last: with 3 hits, pos goes 0,
        // 2, 1, 0.
        result_right.setOnClickListener(view -> {
            try {
                if (pos > 0) {
                    pos--;
                } else {
                    pos = data_Sora.size() - 1;
                }
                // Same chapter name table again, indexed by the chapter number at the new pos.
                String[] list_Sora = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
                        "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
                        "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
                        "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
                        "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
                        "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
                        "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
                        "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
                        "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
                        "\u064a\u064f\u0648\u0633\u064f\u0641\u064e",
                        "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
                        "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
                        "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
                        "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
                        "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", "\u0637\u0647",
                        "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
                        "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
                        "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
                        "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
                        "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
                        "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
                        "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
                        "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
                        "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
                        "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
                        "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
                        "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
                        "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d",
                        "\u064a\u0633\u0653",
                        "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
                        "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
                        "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
                        "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
                        "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
                        "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
                        "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
                        "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
                        "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
                        "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
                        "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
                        "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
                        "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
                        "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
                        "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
                        "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
                        "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
                        "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
                        "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
                        "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
                        "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
                        "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
                        "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
                        "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
                        "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
                        "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
                        "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
                        "\u0646\u064f\u0648\u062d\u064d", "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
                        "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
                        "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
                        "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
                        "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
                        "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
                        "\u0639\u064e\u0628\u064e\u0633\u064e ",
                        "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
                        "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
                        "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
                        "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
                        "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
                        "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
                        "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
                        "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
                        "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
                        "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
                        "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
                        "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
                        "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
                        "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
                        "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
                        "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
                        "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
                        "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
                        "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
                        "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
                        "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
                        "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
                        "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
                        "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
                        "\u0627\u0644\u0641\u0650\u064a\u0644\u0650",
                        "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
                        "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
                        "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
                        "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
                        "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
                        "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
                        "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
                        "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
                        "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
                // Renders the hit at the new pos with the same read, highlight and caption steps
                // as the other two listeners.
                InputStream ins = getResources().getAssets().open("quran/" + (data_Sora.get(pos)));
                String text = AndroidHelper.convertStreamToString(ins);
                String[] lines = text.split("\n");
                String line = lines[data_Aya.get(pos) - 1];
                String text1_ = "";
                for (String word : line.split(" ")) {
                    if (cheek(word, text_searching)) {
                        text1_ = text1_ + " <font color=\"" + Style.activitys_color3[AndroidHelper.X] + "\">" + word + "</font>";

                    } else {
                        text1_ = text1_ + " <font color=\"" + Style.activitys_text_Spinner[AndroidHelper.X] + "\">" + word + "</font>";

                    }

                }
                if (Build.VERSION.SDK_INT >= 24) {

                    result_text.setText(Html.fromHtml("<html><body>" + text1_ + "</font></body></html>", 0));
                } else {

                    result_text.setText((Html.fromHtml("<html><body>" + text1_ + "</font></body></html>")));

                }
                result_name.setText(AndroidHelper.conv("\u0633\u064f\u0648\u0631\u064e\u0629\u064f " + list_Sora[data_Sora.get(pos)] + " \u0627\u0644\u0622\u064a\u0629 \u0631\u0642\u0645 " + data_Aya.get(pos)));
                // One-based counter, so stepping back from pos 0 with 4 hits shows "4 / 4".
                result_count.setText(AndroidHelper.conv((pos + 1) + " / " + data_Aya.size()));
            } catch (Exception ignored) {

            }

        });

        // Runs last because it colors text_result, list_sora and every result_* field, all bound
        // above. Calling it earlier would dereference null fields.
        set_style();

    }

    /**
     * One step of the search chain. doInBackground reads a single chapter file off the main
     * thread, and onPostExecute, on the main thread, records hits and starts the next step. A step
     * is started only by the editor listener or by the previous step's onPostExecute, so steps
     * normally run one after another.
     */
    class get_Search extends AsyncTask<String, Void, String> {
        get_Search() {
        }

        @Override
        protected String doInBackground(String... params) {
            // An unreadable asset yields the empty string. That string does not contain the query,
            // so onPostExecute just moves on to the next file.
            String result = "";
            try {
                // Reads sora_indext when the task runs, so it uses the number set just before this
                // task was executed.
                InputStream stream = getResources().getAssets().open("quran_search/" + (sora_indext));
                result = AndroidHelper.convertStreamToString(stream);
            } catch (Exception ignored) {

            }
            // The file content goes to onPostExecute on the main thread, where all list changes
            // happen.
            return result;
        }

        @Override
        protected void onPostExecute(String content) {
            try {
                // Checks the whole file first, so files without the query skip the split and the
                // line loop.
                if (content.contains(text_searching)) {
                    String[] lines = content.split("\n");
                    // lineIndex is zero-based, and the stored verse number is lineIndex + 1,
                    // matching the subtraction made when a hit is displayed.
                    for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                        if (lines[lineIndex].contains(text_searching)) {

                            // One pair is added per occurrence. If line index 4 of file 2 holds
                            // the query twice, (2, 5) is added twice. count also counts
                            // overlapping matches.
                            for (int i = 0; i < count(lines[lineIndex], text_searching); i++) {
                                data_Sora.add((sora_indext));
                                data_Aya.add(lineIndex + 1);

                            }
                        }
                    }
                }
                // Files 1 through 113 advance to the next file. After file 114 is processed,
                // sora_indext is still 114, fails this test and takes the finishing branch. With
                // the cancel value 200, neither branch runs.
                if (sora_indext < 114) {
                    sora_indext++;
                    // Progress text moves to the file about to be read, for example "2 / 114"
                    // after file 1.
                    text_loading.setText(AndroidHelper.conv("\u062c\u0627\u0631 \u0627\u0644\u0628\u062d\u062b \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631\n" + sora_indext + " / 114"));
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(search.getWindowToken(), 0);
                    // Launches the next step. Its onPostExecute repeats this test with the
                    // incremented number.
                    new get_Search().execute();
                    cancel(true);
                } else if (sora_indext < 200) {
                    // Final step: hides the overlay and re-enables the query field.
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    search.setEnabled(true);
                    // The summary reports data_Aya.size(), the number of occurrences rather than
                    // distinct verses.
                    if (data_Aya.size() > 0) {
                        text_result.setVisibility(View.VISIBLE);
                        list_sora.setVisibility(View.VISIBLE);
                        text_result.setText(AndroidHelper.conv("\u0648\u0631\u062f\u062a \"" + text_searching + "\" " + data_Aya.size() + " \u0645\u0631\u0629 \u0641\u064a \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645"));
                        // A new adapter is built for each completed search that has hits.
                        Sorah_Search_Adapter adapter = new Sorah_Search_Adapter(Quran_Search.this);
                        list_sora.setAdapter(adapter);
                    } else {
                        text_result.setVisibility(View.VISIBLE);
                        text_result.setText(AndroidHelper.conv("\u0644\u0645 \u062a\u0631\u062f \"" + text_searching + "\" \u0641\u064a \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645"));
                        // Clearing the adapter removes the rows of any earlier search when nothing
                        // is found.
                        list_sora.setAdapter(null);
                    }

                }
            } catch (Exception e) {
                // An exception in this step shows an error toast. If it happens before the next
                // task is launched, the chain stops and the overlay stays up until cancel is
                // pressed.
                Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles keys directly. Keys other than back return false. Back closes the result panel when
     * it is open and otherwise leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // While a result is open, back only returns to the list and summary, like the close icon.
        if (findViewById(R.id.result0).getVisibility() == View.VISIBLE) {
            findViewById(R.id.result0).setVisibility(View.GONE);
            list_sora.setVisibility(View.VISIBLE);
            text_result.setVisibility(View.VISIBLE);
        } else {
            // The ad is shown only if one has loaded and has not yet been shown. finish() follows
            // straight away in either case.
            if(interstitial!=null){
                interstitial.show(this);

            }
            finish();
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity is torn down. The runtime may treat
        // this only as a hint.
        Runtime.getRuntime().gc();

    }

    /**
     * Counts occurrences of word in text, including overlapping ones, because the search resumes
     * one character after each match start rather than after the whole match. For example,
     * count("aaaa", "aa") finds starts 0, 1 and 2 and returns 3. Callers pass a query of at least
     * three characters.
     */
    int count(String text, String word) {
        int index = 0;
        int matches = 0;
        while (true) {
            // Searches from the current index, and returns the total once no further match is
            // found.
            index = text.indexOf(word, index);
            if (index == -1) {
                return matches;

            }
            // Steps past the start of the match just found, so the next search cannot find it
            // again.
            index++;
            matches++;
        }
    }

    // Strips Arabic diacritics and Quranic marks from the word before matching
    boolean cheek(String word, String query) {
        String s =
                word.replace("\u064e", "")
                        .replace("\u064b", "")
                        .replace("\u064f", "").replace("\u064c", "")
                        .replace("\u0650", "")
                        .replace("\u064d", "")
                        .replace("~", "")
                        .replace("\u0652", "")
                        .replace("\u0651", "")
                        .replace("\u0670", "")
                        .replace("\u06e1", "")
                        .replace("\u06d7", "")
                        .replace("\u0656", "").replace("", "").replace("\u0671", "\u0627")
                        .replace("\u06d7", "").replace("\u0657", "");
        // A substring test, so a longer word that contains the query also matches: with query
        // "abc", the word "xabcx" matches.
        return s.contains(query);

    }

    /**
     * Colors every view from the Style arrays. Each lookup uses index AndroidHelper.X, so all
     * colors come from the same position in their arrays.
     */
    void set_style() {

        Window window = this.getWindow();
        // Status and navigation bar colors are parsed from color strings. Color.parseColor throws
        // on a malformed string.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        // The list divider is a solid color drawable, drawn between rows.
        list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider height scales with screen height, for example 1920 / 550 = 3 px.
        list_sora.setDividerHeight(AndroidHelper.Height / 550);

        findViewById(R.id.edittext1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText) findViewById(R.id.edittext1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // The summary line gets a solid background plus the same text color used for the field and
        // the verse.
        text_result.setBackgroundColor(Color.parseColor(Style.activitys_color1[AndroidHelper.X]));
        text_result.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        text_loading.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomButton) findViewById(R.id.cancel_loading)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);


        // The counter, the result panel and the caption share one background resource, so the open
        // panel reads as a single surface.
        result_count.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.result_Relative).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        result_name.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        result_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // SRC_IN tints every opaque pixel of each icon with the given color while keeping the
        // icon's shape.
        result_share.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_exit.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_left.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_right.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        result_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        result_count.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }



}
