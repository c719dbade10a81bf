/*
 * Runs a single-player dots-and-boxes game against the computer on a board of row_num by line_num
 * boxes, with banner and interstitial ads, a stored sound toggle and stored win, tie and loss
 * totals. set_game builds the board views and resets the edge and box arrays. Player taps reach
 * click_Line or click_Row, which draw a blue edge, award any box whose four sides are now drawn,
 * and pass the turn to computer_mind only when no box was taken. computer_mind moves after a 400
 * ms animation: it first finishes a three-sided box, then tries a side that leaves no box at three
 * sides, then takes any free edge, and it calls itself again after each capture. check_end
 * compares the red and blue counts once every box is owned, updates the stored totals and shows a
 * dialog whose button restarts through set_game. The index formulas in get_box_state,
 * get_boxs_of_line, get_boxs_of_row and get_sides_of_boxs must agree with the order in which
 * set_game fills the row and line arrays.
 */
package com.gallerel.activitys.activitys4.khmsat;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener;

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
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

/**
 * Implements both dialog listener interfaces so the activity can receive the onFinishYesNoDialog
 * and onFinishOneDialog callbacks from the fragments it shows.
 */
public class Khmsat2 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener {
    /**
     * Counts moves by either side that take no box; its value modulo 10 picks the next entry of
     * AndroidHelper.sound_clicks, so that array needs at least ten entries.
     */
    int clicks_num = 0;
    /**
     * True while a delayed computer move is pending, so player taps are ignored until it runs.
     */
    boolean computer_turn = false;
    /**
     * line_num is the number of boxes across and row_num the number down. With 3 and 4 the board
     * has 12 boxes, 15 horizontal edges in row and 16 vertical edges in line. Both are static, so
     * every instance and every set_game call reads the same values.
     */
    public static int line_num = 3;
    /**
     * row_num is also part of the SharedPreferences keys Khmsat_<row_num>_win_num and the like, so
     * each board height keeps its own totals.
     */
    public static int row_num = 4;
    /**
     * red_num counts boxes taken by the computer and blue_num boxes taken by the player; the round
     * ends when they sum to row_num * line_num. win_num, tie_num and loss_num mirror the stored
     * totals.
     */
    int red_num, blue_num, win_num, tie_num, loss_num;
    /**
     * box and row are indexed r * line_num + i, with row running r from 0 to row_num. In line,
     * vertical edge i of box row r sits at r * (line_num + 1) + i, which is the layout
     * get_box_state reads.
     */
    ImageView[] box, line, row;
    ImageView refresh, refresh2;
    CustomTextView in1, in2, in3, in_red, in_blue;
    /**
     * Owner of each box: 0 free, 1 player (blue), 2 computer (red).
     */
    int[] box_data;
    /**
     * True where either side has drawn the edge. set_game fills every entry with false before any
     * listener can read it, since unboxing a null Boolean would throw.
     */
    Boolean[] row_data, line_data;
    /**
     * Loaded once in onCreate and set to null when it is shown or when loading fails, so show is
     * only called on an ad that has not been displayed yet.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, and every size below is a fraction of AndroidHelper.Width or
        // AndroidHelper.Height.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.khmsat2);
        final AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner is made visible only in onAdLoaded; the failure and close callbacks change
        // nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return to the app after tapping on an ad.
            }
        });

        // Prepare the Interstitial Ad Activity
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            new AdRequest.Builder().build(),
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Kept in the field so onFinishYesNoDialog and onFinishOneDialog can show it
                    // before restarting the board.
                    interstitial = interstitialAd;

                    interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                interstitial = null;
                            }
                        }
                    );
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // When loading fails there is no ad, so both restart paths go straight to
                    // set_game.
                    interstitial = null;
                }
            }
        );
        // End of Interstitial add


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        // Example with Width 1080: the title is 540 wide and starts 270 from the left, which
        // centres it.
        params.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        final ImageView sound = (ImageView) findViewById(R.id.sound);
        params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(params);
        // Flips the global sound flag, swaps the icon and its description, and writes the flag to
        // the awqati preferences under game_sound so the choice outlasts the activity. Any
        // exception is swallowed.
        sound.setOnClickListener(view -> {
            try {
                AndroidHelper.game_sound = !AndroidHelper.game_sound;
                if (AndroidHelper.game_sound) {
                    sound.setImageResource(R.drawable.ic_sound_on);
                    sound.setContentDescription("كتم الصوت");
                } else {
                    sound.setImageResource(R.drawable.ic_sound_off);
                    sound.setContentDescription("تشغيل الصوت");
                }
                SharedPreferences.Editor Editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                Editor.putBoolean("game_sound", AndroidHelper.game_sound);
                Editor.apply();
            } catch (Exception ignored) {
            }
        });
        // Sets the starting icon from the flag as it stands when the activity opens.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10, AndroidHelper.Height * 7 / 100);
        linearLayoutParams.setMargins(AndroidHelper.Width / 10, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.linear1).setLayoutParams(linearLayoutParams);

        linearLayoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 6 / 100);
        linearLayoutParams.setMargins(AndroidHelper.Width / 5, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.linear2).setLayoutParams(linearLayoutParams);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the board container gets 7.5% side margins
        // and is centred.
        params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(AndroidHelper.Width * 75 / 1000, 0, AndroidHelper.Width * 75 / 1000, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params);

        // These fields must be assigned before set_game and set_style, which write their text and
        // colours.
        refresh = (ImageView) findViewById(R.id.refresh);
        refresh2 = (ImageView) findViewById(R.id.refresh2);

        in1 = (CustomTextView) findViewById(R.id.in1);
        in2 = (CustomTextView) findViewById(R.id.in2);
        in3 = (CustomTextView) findViewById(R.id.in3);
        in_blue = (CustomTextView) findViewById(R.id.in_blue);
        in_red = (CustomTextView) findViewById(R.id.in_red);

        // Both buttons open the same yes/no dialog and differ only in the message;
        // onFinishYesNoDialog tells them apart by that text.
        findViewById(R.id.refresh).setOnClickListener(view -> showYesNoDialog("هل تريد إعادة ضبط نتائج اللعبة", "نعم", "إلغاء الأمر", true));

        findViewById(R.id.refresh2).setOnClickListener(view -> showYesNoDialog("هل تريد إعادة اللعبة من البداية", "نعم", "إلغاء الأمر", true));

        set_game();
        // Colours come from the Style arrays at index AndroidHelper.X. Afterwards the first
        // element of Random_Array(2) serves as a coin toss that decides whether the computer opens
        // the game.
        set_style();

        // Computer
        if (AndroidHelper.Random_Array(2)[0] == 0)
            computer_mind();
    }

    void set_test() {
        line[0].performClick();
        line[1].performClick();
        line[2].performClick();
        line[3].performClick();
        line[4].performClick();
        line[5].performClick();
        line[6].performClick();
        line[7].performClick();
        line[8].performClick();
        line[9].performClick();
        line[10].performClick();
        line[11].performClick();
        line[12].performClick();
        line[13].performClick();
        line[14].performClick();
        line[15].performClick();
    }

    /**
     * cancle is passed to setCancelable; both callers pass true.
     */
    private void showYesNoDialog(String message, String yestext, String notext, boolean cancle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setCancelable(cancle);
        yesNoDialogFragment.setDialogTitle(message);
        yesNoDialogFragment.setbutoms(yestext, notext);
        yesNoDialogFragment.show(fragmentManager, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean result, String message) {
        if (result) {
            boolean fat_game = message.contains("إعادة اللعبة من"); // use the "message" to see  // your choice
            try {
                if (fat_game) {
                    /* Here you show the Interstitial Ad */
                    if (interstitial != null) {
                        // set_game runs straight after the show call, so the new board is built
                        // while the ad is up.
                        interstitial.show(Khmsat2.this);
                    }
                    set_game();
                } else {
                    win_num = 0;
                    tie_num = 0;
                    loss_num = 0;
                    SharedPreferences.Editor Editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    Editor.putInt("Khmsat_" + row_num + "_win_num", win_num);
                    Editor.putInt("Khmsat_" + row_num + "_tie_num", tie_num);
                    Editor.putInt("Khmsat_" + row_num + "_loss_num", loss_num);
                    Editor.apply();
                    in1.setText("فوز" + "\n" + win_num);
                    in2.setText("تعادل" + "\n" + tie_num);
                    in3.setText("خسارة" + "\n" + loss_num);
                }
            } catch (Exception ignored) {

            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity. false is returned for every key, so no key event is reported
        // as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Rebuilds the board and resets the round: scores go to zero, stored totals are reloaded, old
     * views are removed, and new arrays and views replace the old ones. It does not call
     * computer_mind, so only onCreate can let the computer open.
     */
    void set_game() {

        red_num = 0;
        blue_num = 0;
        in_red.setText("▣ " + red_num);
        in_blue.setText(blue_num + " ▣");

        // Totals are stored per board height, because each key is Khmsat_ followed by row_num.
        SharedPreferences prefGetWord = getSharedPreferences("awqati", MODE_PRIVATE);
        win_num = prefGetWord.getInt("Khmsat_" + Khmsat2.row_num + "_win_num", 0);
        tie_num = prefGetWord.getInt("Khmsat_" + Khmsat2.row_num + "_tie_num", 0);
        loss_num = prefGetWord.getInt("Khmsat_" + Khmsat2.row_num + "_loss_num", 0);
        in1.setText("فوز" + "\n" + win_num);
        in2.setText("تعادل" + "\n" + tie_num);
        in3.setText("خسارة" + "\n" + loss_num);

        // Example with Width 1080: size 918, click_hight 38 (the dot diameter), line_s 76 (edge
        // view thickness), line_shift 19, line_padding 30.
        int size = AndroidHelper.Width * 85 / 100;

        int click_hight = size / 24;
        int line_s = size / 12;
        int line_shift = size / 48;
        int line_padding = size / 30;

        // Takes one dot width per column out of the width and splits the rest into line_num + 1
        // gaps: (918 - 4 * 38) / 4 = 191 with integer division. The dot pitch click_width +
        // click_hight is then 229, and edge, half a gap or 95, comes before the first dot.
        int click_width = (size - ((line_num + 1) * click_hight)) / (line_num + 1);

        // offset of the first dot from the board edge
        int edge = click_width / 2;

        FrameLayout sora = (FrameLayout) findViewById(R.id.game_bord);
        // Height is one pitch per dot row, (191 + 38) * 5 = 1145 in the example. removeAllViews
        // drops the previous board before the new views go in.
        sora.setLayoutParams(new RelativeLayout.LayoutParams(size, (click_width + click_hight) * (row_num + 1)));
        sora.removeAllViews();

        // row_num + 1 lines of line_num horizontal edges and row_num rows of line_num + 1 vertical
        // edges: 15 and 16 with the current sizes.
        row = new ImageView[(row_num + 1) * line_num];
        line = new ImageView[(line_num + 1) * row_num];

        box = new ImageView[line_num * row_num];
        row_data = new Boolean[row.length];
        line_data = new Boolean[line.length];
        box_data = new int[box.length];

        // box
        for (int r = 0; r < row_num; r++) {
            for (int i = 0; i < line_num; i++) {
                box_data[r * line_num + i] = 0;
                box[r * line_num + i] = new ImageView(this);
                box[r * line_num + i].setLayoutParams(new FrameLayout.LayoutParams(click_width, click_width));
                box[r * line_num + i].setImageResource(R.drawable.ic_box_gone);
                box[r * line_num + i].setScaleType(ImageView.ScaleType.FIT_XY);
                // Each box fills the square between four dots and starts just past a dot: x = edge
                // + click_hight + i * pitch, 133 + i * 229 in the example.
                box[r * line_num + i].setX((edge + click_hight) + i * (click_width + click_hight));
                box[r * line_num + i].setY((edge + click_hight) + r * (click_width + click_hight));
                // Boxes are added first, so the edges and dots added later draw above them in the
                // FrameLayout.
                sora.addView(box[r * line_num + i]);
            }
        }

        //row
        for (int r = 0; r < row_num + 1; r++) {
            for (int i = 0; i < line_num; i++) {
                row_data[r * line_num + i] = false;
                row[r * line_num + i] = new ImageView(this);
                // A horizontal edge is one pitch long and line_s thick. With 30 px padding above
                // and below, FIT_XY draws only a 16 px stroke in its middle, while the whole 76 px
                // height stays tappable. In the example, row r sits at y = 76 + r * 229, so the
                // stroke centre 114 matches the dot centre 95 + 19.
                row[r * line_num + i].setLayoutParams(new FrameLayout.LayoutParams(click_width + click_hight, line_s));
                row[r * line_num + i].setImageResource(R.drawable.ic_fill_gray);
                row[r * line_num + i].setScaleType(ImageView.ScaleType.FIT_XY);
                row[r * line_num + i].setX((edge + click_hight - line_shift) + i * (click_width + click_hight));
                row[r * line_num + i].setY(r * (click_width + click_hight) + edge - line_shift);
                row[r * line_num + i].setPadding(0, line_padding, 0, line_padding);
                // Copied to a final local so each listener keeps its own index.
                final int row_i = r * line_num + i;
                row[r * line_num + i].setOnClickListener(view -> click_Row(row_i));
                sora.addView(row[r * line_num + i]);
            }
        }

        //colum
        for (int r = 0; r < row_num; r++) {
            for (int i = 0; i < line_num + 1; i++) {
                line_data[i * row_num + r] = false;
                line[r * row_num + i] = new ImageView(this);
                line[r * row_num + i].setLayoutParams(new FrameLayout.LayoutParams(line_s, click_width + click_hight));
                line[r * row_num + i].setImageResource(R.drawable.ic_fill_gray);
                line[r * row_num + i].setScaleType(ImageView.ScaleType.FIT_XY);
                // Vertical edges mirror the horizontal ones: line_s wide with side padding and one
                // pitch tall, with x = i * pitch + edge - line_shift so the stroke centres on dot
                // column i.
                line[r * row_num + i].setX(i * (click_width + click_hight) + edge - line_shift);
                line[r * row_num + i].setY((edge + click_hight - line_shift) + r * (click_width + click_hight));
                line[r * row_num + i].setPadding(line_padding, 0, line_padding, 0);
                final int line_i = r * row_num + i;
                line[r * row_num + i].setOnClickListener(view -> click_Line(line_i));
                sora.addView(line[r * row_num + i]);
            }
        }

        //circle
        for (int r = 0; r < row_num + 1; r++) {
            for (int i = 0; i < line_num + 1; i++) {
                // Dots are added last so they cover the ends of the edge strokes; they get no
                // click listener.
                ImageView circle = new ImageView(this);
                circle.setLayoutParams(new FrameLayout.LayoutParams(click_hight, click_hight));
                circle.setImageResource(R.drawable.ic_circle_khamsat);
                circle.setScaleType(ImageView.ScaleType.FIT_XY);
                circle.setX(edge + i * (click_width + click_hight));
                circle.setY(edge + r * (click_width + click_hight));
                sora.addView(circle);
            }
        }

    }


    /**
     * Handles a tap on a vertical edge and ignores it if the edge is already drawn or the
     * computer's move is pending. Each box the edge borders is checked, one at the outer columns
     * and two otherwise, and a box reaching four sides goes to the player. Taking a box keeps the
     * turn with the player; otherwise a click sound plays and computer_mind starts. check_end runs
     * either way but acts only once every box is owned.
     */
    void click_Line(int pos) {
        if (!line_data[pos] && !computer_turn) {
            line_data[pos] = true;
            line[pos].setImageResource(R.drawable.ic_fill_blue);
            int[] boxs = get_boxs_of_line(pos);
            boolean win = false;
            for (int box_point : boxs) {
                if (get_box_state(box_point) == 4) {
                    box[box_point].setImageResource(R.drawable.ic_box_blue);
                    box_data[box_point] = 1;
                    blue_num++;
                    in_blue.setText(blue_num + " ▣");
                    // On the capture that ends the round the click sound is skipped, so
                    // check_end's result sound plays alone.
                    if (!check_end_sound())
                        AndroidHelper.play(AndroidHelper.sound_click);
                    win = true;
                }
            }
            if (!win) {
                AndroidHelper.play(AndroidHelper.sound_clicks[clicks_num % 10]);
                clicks_num++;
                computer_mind();
            }
            check_end();
        }
    }

    /**
     * Same flow as click_Line for a horizontal edge, using get_boxs_of_row to find the boxes above
     * and below it.
     */
    void click_Row(int pos) {
        if (!row_data[pos] && !computer_turn) {
            row_data[pos] = true;
            row[pos].setImageResource(R.drawable.ic_fill_blue);
            int[] boxs = get_boxs_of_row(pos);
            boolean win = false;
            for (int box_point : boxs) {
                if (get_box_state(box_point) == 4) {
                    box[box_point].setImageResource(R.drawable.ic_box_blue);
                    box_data[box_point] = 1;
                    blue_num++;
                    in_blue.setText(blue_num + " ▣");
                    if (!check_end_sound())
                        AndroidHelper.play(AndroidHelper.sound_click);
                    win = true;
                }
            }
            if (!win) {
                AndroidHelper.play(AndroidHelper.sound_clicks[clicks_num % 10]);
                clicks_num++;
                computer_mind();
            }
            check_end();
        }
    }

    int get_box_state(int pos) {
        int state = 0;
        if (line_data[(pos / line_num) * (line_num + 1) + (pos % line_num)])
            state++;
        if (line_data[(pos / line_num) * (line_num + 1) + (pos % line_num) + 1])
            state++;
        if (row_data[(pos / line_num) * line_num + (pos % line_num)])
            state++;
        if (row_data[(pos / line_num) * line_num + (pos % line_num) + line_num])
            state++;
        return state;
    }

    /**
     * Maps vertical edge pos to the boxes it borders. Column 0 touches only the box to its right,
     * column line_num only the box to its left, and any other column both. Example: edge 5 gives
     * boxes 4 and 3, edge 4 gives box 3, edge 7 gives box 5.
     */
    int[] get_boxs_of_line(int pos) {
        if (pos % (line_num + 1) == 0) {
            int[] a = new int[1];
            a[0] = (pos / (line_num + 1)) * line_num;
            return a;
        } else if (pos % (line_num + 1) == line_num) {
            int[] a = new int[1];
            a[0] = (pos / (line_num + 1)) * line_num + line_num - 1;
            return a;
        } else {
            int[] a = new int[2];
            a[0] = (pos / (line_num + 1)) * line_num + (pos % (line_num + 1));
            a[1] = a[0] - 1;
            return a;
        }
    }

    /**
     * Horizontal edge pos lies on dot row pos / line_num. Row 0 borders only the box below and row
     * row_num only the box above; any other row gives the box above in a[0] and the box below in
     * a[1]. Example: edge 4 gives boxes 1 and 4, and edge 13 gives box 10.
     */
    int[] get_boxs_of_row(int pos) {
        if (pos / line_num == 0) {
            int[] a = new int[1];
            a[0] = (pos % line_num);
            return a;
        } else if (pos / line_num == row_num) {
            int[] a = new int[1];
            a[0] = (row_num - 1) * line_num + pos % line_num;
            return a;
        } else {
            int[] a = new int[2];
            a[0] = (pos / line_num - 1) * line_num + pos % line_num;
            a[1] = a[0] + line_num;
            return a;
        }
    }

    /**
     * Returns the four edge indices that get_box_state reads, in a fixed order: a[0] left and a[1]
     * right in line, a[2] top and a[3] bottom in row. computer_win_box and computer_mind rely on
     * positions 0 and 1 being vertical and 2 and 3 horizontal.
     */
    int[] get_sides_of_boxs(int pos) {
        int[] a = new int[4];
        a[0] = (pos / line_num) * (line_num + 1) + (pos % line_num);
        a[1] = (pos / line_num) * (line_num + 1) + (pos % line_num) + 1;
        a[2] = (pos / line_num) * line_num + (pos % line_num);
        a[3] = (pos / line_num) * line_num + (pos % line_num) + line_num;
        return a;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after the activity is torn down.
        Runtime.getRuntime().gc();
    }

    // computer functions
    boolean computer_do_step_line(int pos) {
        // Draws vertical edge pos in red for the computer and awards red any bordering box that
        // now has four sides, setting box_data to 2. It returns whether a box was taken, which
        // computer_mind uses to decide whether the computer moves again. Callers check line_data
        // first, because this method does not.
        line[pos].setImageResource(R.drawable.ic_fill_red);
        line_data[pos] = true;
        boolean win = false;
        int[] boxs = get_boxs_of_line(pos);
        for (int box_point : boxs) {
            if (get_box_state(box_point) == 4) {
                box[box_point].setImageResource(R.drawable.ic_box_red);
                box_data[box_point] = 2;
                red_num++;
                in_red.setText("▣ " + red_num);
                if (!check_end_sound())
                    AndroidHelper.play(AndroidHelper.sound_click);
                win = true;
            }
        }
        if (!win) {
            AndroidHelper.play(AndroidHelper.sound_clicks[clicks_num % 10]);
            clicks_num++;
        }
        return win;
    }

    boolean computer_do_step_row(int pos) {
        // Row counterpart of computer_do_step_line, with the same scoring, sound and return value.
        row[pos].setImageResource(R.drawable.ic_fill_red);
        row_data[pos] = true;
        boolean win = false;
        int[] boxs = get_boxs_of_row(pos);
        for (int box_point : boxs) {
            if (get_box_state(box_point) == 4) {
                box[box_point].setImageResource(R.drawable.ic_box_red);
                box_data[box_point] = 2;
                red_num++;
                in_red.setText("▣ " + red_num);
                if (!check_end_sound())
                    AndroidHelper.play(AndroidHelper.sound_click);
                win = true;
            }
        }
        if (!win) {
            AndroidHelper.play(AndroidHelper.sound_clicks[clicks_num % 10]);
            clicks_num++;
        }
        return win;
    }

    /**
     * Finds the lowest-numbered box with exactly three sides and draws its one missing side,
     * trying left, right, top, then bottom, so the move always completes that box. Returns false
     * when no box has three sides, which leaves the choice to computer_mind.
     */
    boolean computer_win_box() {
        int pos = -1;
        for (int i = 0; i < box.length; i++) {
            if (get_box_state(i) == 3) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            int[] a = get_sides_of_boxs(pos);

            if (!line_data[a[0]]) {
                computer_do_step_line(a[0]);
                return true;
            }
            if (!line_data[a[1]]) {
                computer_do_step_line(a[1]);
                return true;
            }
            if (!row_data[a[2]]) {
                computer_do_step_row(a[2]);
                return true;
            }
            if (!row_data[a[3]]) {
                computer_do_step_row(a[3]);
                return true;
            }

        }
        return false;
    }

    void computer_mind() {
        // computer_turn is set before the delay so taps are ignored until the end action decides
        // whose turn follows. The 400 ms alpha animation on line[0] only provides the pause; the
        // move is made in its end action, which ignores wasCanceled.
        computer_turn = true;
        AdditiveAnimator.animate(line[0]).
            alpha(1).
            setDuration(400).
            addEndAction(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(boolean wasCanceled) {
                    // computer: the computer plays again, nowin: no move was made
                    boolean computer = false;
                    boolean nowin = true;

                    if (computer_win_box()) {
                        computer = true;
                        nowin = false;
                    } else {
                        // Second choice: boxes are visited in the order Random_Array gives,
                        // skipping any with two or more sides, and each box's sides are tried in
                        // random order. c[m] below 2 selects a vertical side and otherwise a
                        // horizontal one, following get_sides_of_boxs. A side is skipped if it is
                        // drawn, or if any box it borders already has two sides, because drawing
                        // it would leave that box at three for the player.
                        int[] a = AndroidHelper.Random_Array(box.length);
                        for (int i = 0; i < box.length; i++) {
                            if (get_box_state(a[i]) < 2) {
                                int[] b = get_sides_of_boxs(a[i]);
                                int[] c = AndroidHelper.Random_Array(b.length);
                                for (int m = 0; m < b.length; m++) {
                                    if (c[m] < 2) {
                                        if (line_data[b[c[m]]])
                                            continue;
                                        int[] e = get_boxs_of_line(b[c[m]]);
                                        boolean f = true;
                                        for (int n = 0; n < e.length; n++) {
                                            if (get_box_state(e[n]) == 2) {
                                                f = false;
                                            }
                                        }
                                        if (!f)
                                            continue;
                                        // computer_win_box has just found no three-sided box, and
                                        // the chosen box has under two sides, so this move
                                        // completes nothing and computer comes back false.
                                        computer = computer_do_step_line(b[c[m]]);
                                    } else {
                                        if (row_data[b[c[m]]])
                                            continue;
                                        int[] e = get_boxs_of_row(b[c[m]]);
                                        boolean f = true;
                                        for (int n = 0; n < e.length; n++) {
                                            if (get_box_state(e[n]) == 2) {
                                                f = false;
                                            }
                                        }
                                        if (!f)
                                            continue;
                                        computer = computer_do_step_row(b[c[m]]);
                                    }
                                    // Either branch that reaches here has drawn a side, so both
                                    // loops stop.
                                    nowin = false;
                                    break;
                                }
                                if (!nowin)
                                    break;
                            }
                        }
                    }

                    // Last resort when no safe side exists: a coin toss picks whether vertical or
                    // horizontal edges are scanned first, each in random order, and the first
                    // undrawn edge is drawn even if it hands the player a box. If both arrays are
                    // fully drawn, nowin stays true.
                    if (nowin) {
                        if (AndroidHelper.Random_Array(2)[0] == 0) {
                            int[] a = AndroidHelper.Random_Array(line.length);
                            // aa records that a vertical edge was drawn, so the row scan after the
                            // loop is skipped.
                            boolean aa = false;
                            for (int i = 0; i < line.length; i++) {
                                if (!aa) {
                                    if (!line_data[a[i]]) {
                                        aa = true;
                                        nowin = false;
                                        computer = computer_do_step_line(a[i]);
                                        break;
                                    }
                                }
                            }
                            if (!aa) {
                                int[] b = AndroidHelper.Random_Array(row.length);
                                for (int i = 0; i < row.length; i++) {
                                    if (!row_data[b[i]]) {
                                        nowin = false;
                                        computer = computer_do_step_row(b[i]);
                                        break;
                                    }
                                }
                            }
                        } else {
                            boolean aa = false;
                            int[] a = AndroidHelper.Random_Array(row.length);
                            for (int i = 0; i < row.length; i++) {
                                if (!aa) {
                                    if (!row_data[a[i]]) {
                                        aa = true;
                                        nowin = false;
                                        computer = computer_do_step_row(a[i]);
                                        break;
                                    }
                                }
                            }
                            if (!aa) {
                                int[] b = AndroidHelper.Random_Array(line.length);
                                for (int i = 0; i < line.length; i++) {
                                    if (!line_data[b[i]]) {
                                        nowin = false;
                                        computer = computer_do_step_line(b[i]);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // A capture sends the computer through another delayed move; otherwise the
                    // player gets control back. computer is false whenever nowin is true, so a
                    // full board ends the chain here.
                    if (computer)
                        computer_mind();
                    else
                        computer_turn = false;
                    // nowin means no free edge was left. That happens on the extra call after the
                    // computer's final capture, which is when check_end runs for a round the
                    // computer finishes.
                    if (nowin)
                        check_end();
                }
            })
            .start();
    }

    /**
     * True once every box has an owner; used only to skip the click sound on the final capture.
     */
    boolean check_end_sound() {
        return row_num * line_num == red_num + blue_num;
    }

    /**
     * Acts only when red_num + blue_num covers every box, 12 with the current sizes. More red is a
     * loss, more blue a win and equal counts a tie; each result raises and stores its total under
     * the row_num key, updates its label, plays a sound and shows a dialog that cannot be
     * cancelled. Example: 7 red to 5 blue counts as a loss.
     */
    void check_end() {
        if (row_num * line_num == red_num + blue_num) {
            if (red_num > blue_num) {
                showOneDialog("لقد خسرت" + "\n" + "حاول مرة أخرى", "اللعب مرة أخرى", false);
                loss_num++;
                in3.setText("خسارة" + "\n" + loss_num);
                SharedPreferences.Editor Editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                Editor.putInt("Khmsat_" + row_num + "_loss_num", loss_num);
                Editor.apply();
                AndroidHelper.play(AndroidHelper.sound_loss);
            } else if (red_num < blue_num) {
                win_num++;
                in1.setText("فوز" + "\n" + win_num);
                SharedPreferences.Editor Editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                Editor.putInt("Khmsat_" + row_num + "_win_num", win_num);
                Editor.apply();
                AndroidHelper.play(AndroidHelper.sound_win);
                showOneDialog("أحسنت" + "\n" + "لقد فزت", "اللعب مرة أخرى", false);
            } else {
                showOneDialog("لقد تعادلت" + "\n" + "حاول مرة أخرى", "اللعب مرة أخرى", false);
                tie_num++;
                in2.setText("تعادل" + "\n" + tie_num);
                SharedPreferences.Editor Editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                Editor.putInt("Khmsat_" + row_num + "_tie_num", tie_num);
                Editor.apply();
                AndroidHelper.play(AndroidHelper.sound_error);
            }
        }
    }


    // Styling
    void set_style() {
        Window window = getWindow();
        // Every theme colour and background is looked up in the Style arrays at index
        // AndroidHelper.X; the score labels alternate between two list colours.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.linear1).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.linear2).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        in1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        in2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        in3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        // The red and blue counts keep fixed colours whatever theme X selects.
        in_red.setTextColor(Color.parseColor("#FF4A4A"));
        in_blue.setTextColor(Color.parseColor("#0091EA"));

        in_red.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        refresh2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        in_blue.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        // SRC_IN repaints the icon shapes in the theme colour while keeping their alpha.
        refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        refresh2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        in1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((ImageView) findViewById(R.id.sound))
            .setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Used for the end-of-round message; check_end passes false, so the dialog cannot be cancelled
     * and closes only through its button.
     */
    private void showOneDialog(String message, String placeHolder, boolean cancle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        OneDialogFragment oneDialogFragment = new OneDialogFragment();
        oneDialogFragment.setCancelable(cancle);
        oneDialogFragment.setDialogTitle(message);
        oneDialogFragment.setbutoms(placeHolder);
        oneDialogFragment.show(fragmentManager, "One Dialog");
    }

    @Override
    public void onFinishOneDialog(String Text) {
        try {
            /* Here you show the Interstitial Ad */
            if (interstitial != null) {
                interstitial.show(Khmsat2.this);
            }
            set_game();
        } catch (Exception ignored) {

        }

    }
}
