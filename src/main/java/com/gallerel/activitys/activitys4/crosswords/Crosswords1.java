/*
 * Shows the crossword level grid and lets the player open only levels they have unlocked. Each
 * time the screen resumes, it reads a done flag for each of 265 levels from the "awqati"
 * preferences, counts them into lock_number, and gives a fresh adapter to the grid. A tap on a
 * position above that count shows a one-button notice. Any other tap stores the chosen level
 * number in the static level_index and opens Crosswords2.
 */
package com.gallerel.activitys.activitys4.crosswords;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.crosswords.Crosswords1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

public class Crosswords1 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {

    private GridView islam_List;
    /**
     * One-based number of the level last opened; it is set just before Crosswords2 starts.
     */
    public static int level_index;
    /**
     * Number of levels whose done flag is true; any grid position up to and including this value
     * can be opened.
     */
    int lock_number;
    boolean[] level_done;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Rebuilt on every resume rather than once in onCreate, so flags saved while this
            // screen was in the background show up when the player returns.
            level_done = new boolean[265];
            lock_number = 0;
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            for (int i = 0; i < level_done.length; i++) {
                // Preference keys are one-based, so array slot 0 reads "cross_doun_index_1" and
                // slot 264 reads "cross_doun_index_265"; a missing key counts as not done.
                level_done[i] = prefs.getBoolean("cross_doun_index_" + (i + 1), false);
                if (level_done[i]) {
                    // The count includes every done flag, not only a contiguous run from level 1.
                    lock_number++;
                }
            }
            Crosswords1_Adapter myAdapter = new Crosswords1_Adapter(this, level_done, lock_number);
            islam_List.setAdapter(myAdapter);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.crosswords1);

        AdView adView = ( AdView ) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has actually loaded.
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
        LinearLayout.LayoutParams table_relative_param = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        table_relative_param.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(table_relative_param);

        islam_List = ( GridView ) findViewById(R.id.sora_List);

        LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Side margins are 9.3% of width and the vertical margins 2% of height, e.g. 100 px per
        // side and 38 px top and bottom on a 1080x1920 screen.
        linear.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(linear);

        islam_List.setOnItemClickListener((parent, view, position, id1) -> {
            try {

                // Position is zero-based: with 3 levels done, positions 0 to 3 (levels 1 to 4)
                // open and position 4 shows the locked notice, so one level beyond the count is
                // always available.
                if (position > lock_number) {

                    showOneDialog("لا يمكنك فتح هذة المرحلة" +
                                    "\nيحب عليك انجاز المراحل السابقة"
                            , "موافق"
                            , true);
                } else {

                    // Converts the zero-based grid position to the one-based level number used by
                    // the preference keys.
                    level_index = position + 1;
                    startActivity(new Intent(Crosswords1.this, Crosswords2.class));
                }
            } catch (Exception e) {
            }
        });
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen at once, and the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * The mode flag is passed to setCancelable; the locked notice passes true so it can be
     * dismissed without pressing its button.
     */
    private void showOneDialog(String title, String maple_title, boolean mode) {
        FragmentManager manager = getSupportFragmentManager();
        OneDialogFragment myDialog = new OneDialogFragment();
        myDialog.setCancelable(mode);
        myDialog.setDialogTitle(title);
        myDialog.setbutoms(maple_title);
        myDialog.show(manager, "Yes/No Dialog");
    }

    @Override
    public void onFinishOneDialog(String yes_no) {
    }

    /**
     * Applies the theme at index AndroidHelper.X to the window bars, the background, the header
     * and the list container.
     */
    void set_style() {

        Window window = this.getWindow();
        // Updates the window color
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        (findViewById(R.id.home_main)).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        (( CustomTextView ) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

    }
}
