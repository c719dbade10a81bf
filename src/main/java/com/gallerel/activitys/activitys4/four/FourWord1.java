/*
 * Shows a grid of word-puzzle levels and gates each one by saved progress. The number of open
 * levels comes from the "four_word_level" preference (default 1) into lock_number and is passed to
 * FourWord1_Adapter. Tapping a position below that number stores the 1-based level in the static
 * level field and opens FourWord2; tapping a locked position shows a one-button dialog. onResume
 * repeats the read, so progress saved elsewhere appears when the user returns. The window and
 * views are coloured from Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys4.four;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.four.FourWord1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

public class FourWord1 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
    public static int level;
    /**
     * Positions 0 to lock_number - 1 are open, so with the default of 1 only the first position
     * can be opened.
     */
    public static int lock_number;
    GridView islam_List;

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the adapter is rebuilt with the latest stored
        // count. On first start this repeats work already done in onCreate.
        try {
            SharedPreferences sp1 = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            lock_number = sp1.getInt("four_word_level", 1);
            final FourWord1_Adapter listAdapter = new FourWord1_Adapter(FourWord1.this, lock_number);
            islam_List.setAdapter(listAdapter);
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.four_word1);

        // Init man admob View(اعلان عرض)
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad view is made visible only once an ad has loaded; if loading fails, its visibility
        // is left unchanged.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });

        // The title is 60% of screen width with a 20% left margin, which centres it. On a 1080 x
        // 1920 screen it is 648 px wide, 105 px high, 216 px from the left and 38 px from the top,
        // after integer division.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams1.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams1);
        islam_List = findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams layoutParams_list = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Side margins are 9.3% of width, so 1080 * 93 / 1000 gives 100 px on each side.
        layoutParams_list.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);

        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams_list);


        islam_List.setOnItemClickListener((parent, view, position, id) -> {

            try {
                // Example: with lock_number 3, positions 0, 1 and 2 open levels 1, 2 and 3, while
                // position 3 shows the dialog.
                if (position < lock_number) {
                    level = position + 1;
                    startActivity(new Intent(FourWord1.this, FourWord2.class));
                } else {
                    showOneDialog("هذه المرحلة مغلقة\nعليك حل جميع الألغاز في المراحل السابقة", "موافق", true);
                }
            } catch (Exception e) {
            }


        });
        SharedPreferences sp1 = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        lock_number = sp1.getInt("four_word_level", 1);
        final FourWord1_Adapter listAdapter = new FourWord1_Adapter(FourWord1.this, lock_number);
        islam_List.setAdapter(listAdapter);

        set_style();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Back finishes the activity. Returning false for every key, back included, reports the
        // event as not consumed.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only requests a garbage collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * cancel decides whether back or a touch outside can dismiss the dialog; the only call site
     * passes true.
     */
    private void showOneDialog(String title, String but, boolean cancel) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment asd = new OneDialogFragment();
        asd.setCancelable(cancel);
        asd.setDialogTitle(title);
        asd.setbutoms(but);
        asd.show(fm, "Yes/No Dialog");
    }

    /**
     * Required by OneDialogListener; the dialog's result needs no action on this screen.
     */
    @Override
    public void onFinishOneDialog(String inputText) {
    }

    void set_style() {
        Window window = FourWord1.this.getWindow();
        // AndroidHelper.X picks the theme, so every Style array read here needs an entry at that
        // index.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);


    }
}
