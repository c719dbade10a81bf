/*
 * Runs a Connect Four screen. It sizes the header, the score row and the board from
 * AndroidHelper's screen dimensions, loads a banner ad and an interstitial ad, and keeps win, draw
 * and loss totals in the "awqati" preferences so they survive restarts. Results arrive through
 * three bare static views: each view's click listener bumps one counter, shows the result text and
 * the replay button, and saves the new total. A single yes/no dialog handles both resetting the
 * totals and leaving the game, and onFinishYesNoDialog tells the two apart by the dialog title.
 */
package com.gallerel.activitys.activitys4.connectfour;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

public class ConnectFour extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    private BoardView boardView;
    /**
     * Plain views created in onCreate that carry only click listeners, so triggering a click
     * reports a win, loss or draw; nothing in this class clicks them itself.
     */
    public static View click_win, click_loss, click_draw;
    ImageView refresh;
    CustomTextView in1, in2, in3, text3;
    /**
     * Holds the interstitial only between a successful load and the moment it is shown; it is null
     * before loading, after a failed load and after one showing.
     */
    private InterstitialAd interstitial;
    /**
     * Running totals mirrored in preferences; onCreate overwrites the three counters with the
     * stored values.
     */
    int win_num, tie_num, loss_num, num_game = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.connect_four);

        // Use an activity context to get the request from Admobe.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Stores the loaded ad so the close confirmation can show it before finishing.
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Drops the reference once the ad appears, so a second confirmation won't
                        // try to show the same ad again.
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });
        AdView adView = ( AdView ) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Header is 60% of screen width with a 20% left margin, so it is centred: on a 1080x1920
        // screen that is 648 px wide, 216 px from the left, 105 px tall, 25 px from the top.
        LinearLayout.LayoutParams table_relative_param = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        table_relative_param.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(table_relative_param);

        // Score row is 80% wide with a 10% left margin, also centred; at 1080 px wide that is 864
        // px starting at 108 px.
        LinearLayout.LayoutParams linear1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10, AndroidHelper.Height * 8 / 100);
        linear1.setMargins(AndroidHelper.Width / 10, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.linear1).setLayoutParams(linear1);

        // Board container is 90% of width and exactly one screen width tall, e.g. 972x1080 px on a
        // 1080 px wide screen.
        LinearLayout.LayoutParams relative_List1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 90 / 100, AndroidHelper.Width);
        findViewById(R.id.Relative_sora_List).setLayoutParams(relative_List1);

        refresh = ( ImageView ) findViewById(R.id.refresh);
        in1 = ( CustomTextView ) findViewById(R.id.in1);
        in2 = ( CustomTextView ) findViewById(R.id.in2);
        in3 = ( CustomTextView ) findViewById(R.id.in3);
        text3 = ( CustomTextView ) findViewById(R.id.text3);

        click_win = new View(getApplicationContext());
        click_loss = new View(getApplicationContext());
        click_draw = new View(getApplicationContext());

        // Replay stays hidden until a result listener reveals it.
        findViewById(R.id.replay).setVisibility(View.INVISIBLE);

        findViewById(R.id.replay).setOnClickListener(view -> {

            // Restarts only while the button is shown, then hides the button and result text so
            // they reappear only after the next result.
            if (view.getVisibility() == View.VISIBLE) {

                findViewById(R.id.replay).setVisibility(View.INVISIBLE);
                text3.setVisibility(View.INVISIBLE);
                boardView.start();
            }
        });

        click_win.setOnClickListener(view -> {

            // Every result listener follows the same steps: set the message, reveal replay and
            // message, increment its counter, refresh its score cell, and write only that counter
            // back.
            text3.setText("لقد فزت\u0020\u0020\uD83D\uDE01");

            findViewById(R.id.replay).setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);

            win_num++;
            in1.setText("فوز" + "\n" + win_num);
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);

            //Store
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("connectfour_win_num", win_num);
            // apply() writes asynchronously, so the UI thread is not blocked by the save.
            editor.apply();
        });

        click_loss.setOnClickListener(view -> {

            text3.setText("لقد خسرت\u0020\u0020\uD83D\uDE14");
            findViewById(R.id.replay).setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);

            loss_num++;
            in3.setText("خسارة" + "\n" + loss_num);
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);

            //Store
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("connectfour_loss_num", loss_num);
            editor.apply();
        });

        click_draw.setOnClickListener(view -> {

            text3.setText("تعادل\u0020\u0020\uD83D\uDE11");
            findViewById(R.id.replay).setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);

            tie_num++;
            in2.setText("تعادل" + "\n" + tie_num);
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);

            //Store
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("connectfour_tie_num", tie_num);
            editor.apply();
        });

        boardView = ( BoardView ) findViewById(R.id.board_view);

        // Recomputes the board's dimensions on every layout change, including the first layout,
        // because the board's size is not known in onCreate.
        boardView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> boardView.changeDimen());

        // The reset dialog is cancelable (mode true), unlike the close dialog.
        findViewById(R.id.refresh)
                .setOnClickListener(view -> showYesNoDialog("هل تريد إعادة ضبط نتائج اللعبة"
                        , "نعم"
                        , "إلغاء الأمر"
                        , true));
        boardView.setGrids(8, 7);
        SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);

        // Missing keys default to 0, so a first run starts at zero.
        win_num = prefs.getInt("connectfour_win_num", 0);

        tie_num = prefs.getInt("connectfour_tie_num", 0);

        loss_num = prefs.getInt("connectfour_loss_num", 0);

        in1.setText("فوز" + "\n" + win_num);
        in2.setText("تعادل" + "\n" + tie_num);
        in3.setText("خسارة" + "\n" + loss_num);
        set_style();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens a non-cancelable close confirmation instead of leaving at once; the method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showYesNoDialog("هل تريد إغلاق اللعبة ؟"
                    , "نعم"
                    , "إلغاء الأمر"
                    , false);

        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * The mode flag is passed to setCancelable, deciding whether the dialog can be dismissed
     * without choosing a button.
     */
    private void showYesNoDialog(String title, String maple_title, String cancel_title, boolean mode) {
        FragmentManager manager = getSupportFragmentManager();
        YesNoDialogFragment myDialog = new YesNoDialogFragment();
        myDialog.setCancelable(mode);
        myDialog.setDialogTitle(title);
        myDialog.setbutoms(maple_title, cancel_title);
        myDialog.show(manager, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean yes_no, String title) {
        // Only the affirmative button acts; a negative answer leaves everything unchanged.
        if (yes_no) {

            try {

                // The title is the only thing that separates the two dialogs: the reset title
                // contains this word and the close title does not.
                if (title.contains("إعادة")) {

                    // Resets memory, preferences and the three score cells together so they stay
                    // consistent.
                    win_num = 0;
                    tie_num = 0;
                    loss_num = 0;
                    SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);

                    //Store
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("connectfour_win_num", win_num);
                    editor.putInt("connectfour_tie_num", tie_num);
                    editor.putInt("connectfour_loss_num", loss_num);
                    editor.apply();

                    in1.setText("فوز" + "\n" + win_num);
                    in2.setText("تعادل" + "\n" + tie_num);
                    in3.setText("خسارة" + "\n" + loss_num);
                } else {
                    // The ad is shown only if one has loaded and has not been shown yet; finish()
                    // runs either way.
                    if (interstitial != null) {
                        interstitial.show(this);
                    }
                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every colour and background comes from a Style array at the theme index AndroidHelper.X, and
     * the colour strings are parsed with Color.parseColor at each call.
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
        // The outer score cells use one background and the middle cell uses another, so the row
        // alternates.
        in1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        in2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        in3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        in1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text3.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        findViewById(R.id.linear1).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }
}
