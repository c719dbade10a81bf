/*
 * Shows a grid of 100 levels for the difficulty chosen in Sudoku1 and controls which levels can be
 * opened. Completion flags are read from the "awqati" preferences under keys of the form
 * sudoku_<Difficulty>_<index>. The number of completed levels plus 3 sets lock_number, and tapping
 * any position above it shows a dialog instead of opening the level. Allowed taps store the
 * position in the static level field and open Sudoku3. Clicking the static click view rereads the
 * flags and rebuilds the adapter without losing the scroll position.
 */
package com.gallerel.activitys.activitys4.sudoku;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.gallerel.adapters.adapters4.sudoku.Sudoku2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

public class Sudoku2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
    public static int level;
    /**
     * Not attached to any layout; calling its click listener is what refreshes the grid's lock
     * state.
     */
    public static View click;
    private GridView islam_List;
    /**
     * Highest open position; it is read by the item click listener and rewritten by each refresh.
     */
    int lock_number;
    boolean[] level_done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sudoku2);

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        LinearLayout.LayoutParams params_main_name = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params_main_name.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_main_name);

        CustomTextView text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams params_main_name2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        params_main_name2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 50, AndroidHelper.Width * 93 / 1000, 0);
        text_name2.setLayoutParams(params_main_name2);
        try {
            // The index must be 0–3; any other value throws, the exception is caught, and the
            // label keeps its layout text.
            text_name2.setText(new String[]{"سهل", "متوسط", "صعب", "خبير"}[Sudoku1.Difficulty]);
        }catch (Exception ignored){}

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height *2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height *2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Positions 0 to lock_number inclusive are open. For example, with two levels done
                // lock_number is 5, so six positions are open. Completed flags are counted
                // wherever they lie, not only from the start.
                if (position > lock_number){
                    showOneDialog("لا يمكنك فتح هذة المرحلة\nيحب عليك انجاز المراحل السابقة", "موافق",  true);
                }else {
                    // Static so Sudoku3 can read the selected level.
                    level = position;
                    startActivity(new Intent(this, Sudoku3.class));
                }
            } catch (Exception ignored) {}
        });

        level_done = new boolean[100];
        lock_number = 0;
        SharedPreferences sp = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        for (int i=0; i<level_done.length;i++){
            // Missing keys default to false, so a fresh install opens positions 0–3.
            level_done[i] = sp.getBoolean("sudoku_"+Sudoku1.Difficulty+"_"+i, false);
            if (level_done[i])lock_number++;
        }lock_number+=3;

        Sudoku2_Adapter sura_list_Adapter = new Sudoku2_Adapter(this,level_done,lock_number);
        islam_List.setAdapter(sura_list_Adapter);

        click = new View(this);
        click.setOnClickListener(v -> {
            // A new array is built each time rather than reusing level_done, so the field keeps
            // its values from onCreate.
            boolean[] ld = new boolean[100];
            // Writes the shared field, so later taps use the refreshed bound.
            lock_number = 0;
            for (int i=0; i<ld.length;i++){
                ld[i] = sp.getBoolean("sudoku_"+Sudoku1.Difficulty+"_"+i, false);
                if (ld[i])lock_number++;
            }lock_number+=3;

            // Saving the grid state before swapping adapters and restoring it afterwards keeps the
            // scroll position; otherwise the grid would jump to the top.
            Parcelable parcelable = islam_List.onSaveInstanceState();

            Sudoku2_Adapter sura_list_Adapter1 = new Sudoku2_Adapter(this,ld,lock_number);
            islam_List.setAdapter(sura_list_Adapter1);

            islam_List.onRestoreInstanceState(parcelable);
        });

        set_style();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key, as in Sudoku1.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Builds a new dialog on each call, sets its message, button text and whether it can be
     * cancelled, then shows it under a fixed tag.
     */
    private void showOneDialog(String title, String butoms, boolean cancel) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment Dialog_Run;
        Dialog_Run = new OneDialogFragment();
        Dialog_Run.setCancelable(cancel);
        Dialog_Run.setDialogTitle(title);
        Dialog_Run.setbutoms(butoms);
        Dialog_Run.show(fm, "Yes/No Dialog");
    }

    /**
     * The dialog's result is ignored; it only informs the user.
     */
    @Override
    public void onFinishOneDialog(String inputText) {

    }

    void set_style(){
        //______________________Style___________________________\\
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        //__________________Style_Home_Activity__________________\\
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        //__Style_Title_All_Activity__\\
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        //__Style_Activitys__\\
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }
}
