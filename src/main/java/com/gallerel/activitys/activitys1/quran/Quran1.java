/*
 * Builds an index screen whose three header buttons switch between a list filled by SorahAdapter,
 * a grid filled by PagesAdapter and a list filled by AjzaAdapter, and opens a reader activity for
 * the chosen entry. Data reaches Quran_Sourah and Quran_Pages only through their static fields
 * (sora_num, page, aya_poz), which each handler sets just before calling startActivity. The click
 * field records the active tab, so one list listener can serve two adapters. A bookmark button
 * reads a saved position from SharedPreferences and asks for confirmation through
 * YesNoDialogFragment; onFinishYesNoDialog then re-reads the same preference to resume. An
 * interstitial ad is loaded on creation and shown, if one is ready, when Back is pressed.
 */
package com.gallerel.activitys.activitys1.quran;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.AjzaAdapter;
import com.gallerel.adapters.adapters1.PagesAdapter;
import com.gallerel.adapters.adapters1.SorahAdapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

/**
 * Implements YesNoDialogListener so that the answer from the bookmark dialog comes back to
 * onFinishYesNoDialog.
 */
public class Quran1 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    ListView list_sora;
    GridView sora_List_pages;
    /**
     * Active tab: 1 means the SorahAdapter list, 2 the pages grid, 3 the AjzaAdapter list. It
     * stays 0 only until the performClick at the end of onCreate sets it to 1.
     */
    int click = 0;
    /**
     * Non-null only between a successful load and the moment the ad is shown, so onKeyDown can use
     * a null check to decide whether an ad is ready.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran1);
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // Loading is asynchronous, so interstitial stays null until onAdLoaded runs; a Back press
        // before then finishes the activity without an ad.
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback()
                        {
                            @Override
                            public void onAdShowedFullScreenContent()
                            {
                                // Clearing the reference as soon as the ad appears means one
                                // loaded ad is shown at most once. No new load is requested
                                // afterwards.
                                interstitial = null;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent()
                            {
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError)
                            {
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad, so onKeyDown skips straight to finish().
                        interstitial = null;
                    }
                });
        // Sizes are integer fractions of AndroidHelper.Width and Height. On a 1080x1920 screen the
        // title is 540 wide (5*1080/10) and 105 high (55*1920/1000 = 105.6, truncated), with a
        // left margin of 270 and a top margin of 19.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(5 * AndroidHelper.Width / 10, 55 * AndroidHelper.Height / 1000);
        layoutParams.setMargins((AndroidHelper.Width * 25) / 100, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);
        ImageView bookmark = findViewById(R.id.bookmark);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 5 * AndroidHelper.Height / 100);
        // On a 1080-wide screen the side margins are 100 (93*1080/1000 = 100.44, truncated). The
        // same side margins are reused for Relative_sora_List below, so the tab bar and the list
        // line up.
        layoutParams.setMargins(93 * AndroidHelper.Width / 1000, 75 * AndroidHelper.Height / 1000, 93 * AndroidHelper.Width / 1000, 2 * AndroidHelper.Height / 100);
        findViewById(R.id.lin22).setLayoutParams(layoutParams);
        // With 1080x1920 the bookmark icon is 108 by 86, with margins of 108 left and 28 top
        // (15*1920/1000 = 28.8, truncated).
        layoutParams = new RelativeLayout.LayoutParams(AndroidHelper.Width / 10, 45 * AndroidHelper.Height / 1000);
        layoutParams.setMargins(10 * AndroidHelper.Width / 100, 15 * AndroidHelper.Height / 1000, 0, 0);
        bookmark.setLayoutParams(layoutParams);
        // SRC_IN replaces the icon's colour with the style colour and keeps only its alpha shape.
        bookmark.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        // Nothing is opened here. The handler only shows a confirmation, and the actual navigation
        // happens in onFinishYesNoDialog if the user accepts.
        findViewById(R.id.bookmark).setOnClickListener(v -> {
            try {
                // Both this handler and onFinishYesNoDialog read the key quran_save1 from the
                // "awqati" file, so both must agree on its underscore format.
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                String quran_save = preferences.getString("quran_save1", "");
                // An empty or absent value takes the else branch below and only shows a toast;
                // nothing is parsed.
                if (quran_save.length() > 0) {
                    // The saved bookmark is an underscore-separated string. A first field of 0
                    // means the second field is a 1-based index into sor_name and the third is an
                    // aya number. Any other first field is read as a page number. A missing
                    // field or a non-numeric field throws, and the catch below swallows it
                    // silently, so no dialog appears.
                    if (Integer.parseInt(quran_save.split("_")[0]) == 0) {
                        // A fixed array of names indexed by the saved second field minus one. For
                        // a saved value of "0_3_10", the entry at index 2 is used.
                        String[] sor_name = {"\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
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
                                "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ",
                                "\u0635\u0653 ", "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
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
                        // The aya field goes through Integer.valueOf before being joined to a
                        // string, so a value such as "007" is shown as "7" before
                        // AndroidHelper.conv formats it. An out-of-range index throws, and the
                        // catch below hides it.
                        showYesNoDialog("هل تريد متابعة قراءة ؟\n\n" + "\u0633\u064f\u0648\u0631\u064e\u0629 \u064f" + sor_name[Integer.parseInt(quran_save.split("_")[1]) - 1] + " الآية رقم " + AndroidHelper.conv("" + Integer.valueOf(quran_save.split("_")[2])), "متابعة القراءة", "إلغاء الأمر", false);
                    } else {
                        // In the page case the first field is shown exactly as saved. A value of
                        // just "45" works because split then returns a single element.
                        showYesNoDialog("هل تريد متابعة قراءة ؟\n\n" + "الصفحة " + quran_save.split("_")[0], "متابعة القراءة", "إلغاء الأمر", false);
                    }
                } else {
                    // Shown only when no bookmark string is stored.
                    Toast.makeText(getApplicationContext(), "لا يوجد علامة تم حفظها", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        });

        // Selects the AjzaAdapter list (click = 3). The grid's adapter is set to null so only the
        // visible view keeps a live adapter.
        findViewById(R.id.c1).setOnClickListener(view -> {
            findViewById(R.id.c1).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.c2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.c3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            click = 3;
            AjzaAdapter gb = new AjzaAdapter(this);
            list_sora.setAdapter(gb);
            list_sora.setVisibility(View.VISIBLE);
            sora_List_pages.setVisibility(View.GONE);
            sora_List_pages.setAdapter(null);
        });
        // Selects the page grid (click = 2). list_sora is hidden and its adapter removed, so its
        // item listener cannot fire while this tab is active.
        findViewById(R.id.c2).setOnClickListener(view -> {
            findViewById(R.id.c2).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.c1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.c3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            click = 2;
            PagesAdapter pagesAdapter = new PagesAdapter(this);
            sora_List_pages.setAdapter(pagesAdapter);
            sora_List_pages.setVisibility(View.VISIBLE);
            list_sora.setVisibility(View.GONE);
            list_sora.setAdapter(null);
        });
        // Selects the SorahAdapter list (click = 1). This is the tab chosen by default at the end
        // of onCreate.
        findViewById(R.id.c3).setOnClickListener(view -> {
            findViewById(R.id.c3).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.c2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.c1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            click = 1;
            SorahAdapter bas = new SorahAdapter(this);
            list_sora.setAdapter(bas);
            list_sora.setVisibility(View.VISIBLE);
            sora_List_pages.setVisibility(View.GONE);
            sora_List_pages.setAdapter(null);
        });
        // These assignments come after the tab listeners are registered, but before performClick
        // runs them. The listeners dereference these fields, so performClick and set_style must
        // stay below this point.
        list_sora = findViewById(R.id.sora_List);
        sora_List_pages = findViewById(R.id.sora_List_pages);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // With 1920 height the list starts 259 from the top (135*1920/1000 = 259.2), which leaves
        // room for the title and tab bar laid out above.
        layoutParams.setMargins(93 * AndroidHelper.Width / 1000, 135 * AndroidHelper.Height / 1000, 93 * AndroidHelper.Width / 1000, 2 * AndroidHelper.Height / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams);
        // This one listener serves both list adapters. Only click == 1 means the SorahAdapter
        // list. Any other value means the AjzaAdapter list, since list_sora is hidden in tab 2.
        list_sora.setOnItemClickListener((parent, view, position, id) -> {
            if (click == 1) {
                // List positions are 0-based and sora numbers 1-based, so position 0 opens sora 1.
                // aya_poz is reset so a previous bookmark position does not leak into this
                // opening.
                Quran_Sourah.sora_num = position + 1;
                Quran_Sourah.aya_poz = 0;
                startActivity(new Intent(this, Quran_Sourah.class));
            } else {
                // Maps an AjzaAdapter row to a starting page through a 31-entry table. For
                // example, position 2 opens page 42 and position 0 opens page 1. There is no
                // try/catch here, unlike the grid listener.
                Quran_Pages.page = new int[]{1, 22, 42, 62, 82, 102,
                        122, 142, 162, 182, 202, 222, 242,
                        262, 282, 302, 322, 342, 362, 382,
                        402, 422, 442, 462, 482, 502, 522, 542,
                        562, 582, 605}[position];
                Quran_Pages.aya_poz = 0;
                startActivity(new Intent(this, Quran_Pages.class));
            }
        });
        // Grid cells map directly to pages: position 0 opens page 1, position 9 opens page 10.
        sora_List_pages.setOnItemClickListener((parent, view, position, id) -> {
            try {
                Quran_Pages.page = position + 1;
                Quran_Pages.aya_poz = 0;
                startActivity(new Intent(this, Quran_Pages.class));
            } catch (Exception e) {
            }
        });
        // Simulates a tap on the third button, so the screen opens with click = 1 and the
        // SorahAdapter list visible.
        findViewById(R.id.c3).performClick();
        // Runs last because set_style styles list_sora, which must already be assigned.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the ready ad, if any, over this activity and then finishes it. Every other
        // key is passed on untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(this);
            }
            finish();
        }
        // Returns false for every key, including Back, so the event is never marked as consumed.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc() is only a request; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * The activity implements YesNoDialogListener, whose onFinishYesNoDialog receives the answer
     * from this dialog. type controls cancellation: the only caller passes false, so the dialog
     * cannot be dismissed without choosing a button. yes and now are the two button labels.
     */
    private void showYesNoDialog(String title, String yes, String now, boolean type) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setCancelable(type);
        yesNoDialog.setDialogTitle(title);
        yesNoDialog.setbutoms(yes, now);
        // The fragment is shown under the tag "Yes/No Dialog" through the support FragmentManager.
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean result, String code) {
        // A refusal does nothing. On acceptance, the preference is read again instead of reusing
        // the string from the bookmark click.
        if (result) {
            try {
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                String quran_save = preferences.getString("quran_save1", "");
                // Same format test as the bookmark handler. For "0_2_255", this branch sets
                // sora_num to 2 and passes 255 as aya_poz.
                if (Integer.parseInt(quran_save.split("_")[0]) == 0) {
                    Quran_Sourah.sora_num = Integer.parseInt(quran_save.split("_")[1]);
                    // The third field is the aya number Quran_Sourah saved (and the dialog shows);
                    // aya_poz takes it as it is.
                    Quran_Sourah.aya_poz = Integer.parseInt(quran_save.split("_")[2]);
                    startActivity(new Intent(this, Quran_Sourah.class));
                } else {
                    // Any non-zero first field is taken as the page, e.g. "45" opens page 45 with
                    // aya_poz reset to 0. A parse failure is swallowed, so nothing opens.
                    Quran_Pages.page = Integer.parseInt(quran_save.split("_")[0]);
                    Quran_Pages.aya_poz = 0;
                    startActivity(new Intent(this, Quran_Pages.class));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies colours and backgrounds from the Style arrays, using the same AndroidHelper.X index
     * as the rest of the screen. Called once, from the end of onCreate.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        // The divider only affects list_sora. The page grid has no divider setting.
        list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider height is an integer fraction of the screen height, e.g. 1920/550 = 3
        // pixels. A height below 550 gives 0, which leaves no visible divider.
        list_sora.setDividerHeight(AndroidHelper.Height / 550);
        ((CustomTextView) findViewById(R.id.c1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.c2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.c3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
