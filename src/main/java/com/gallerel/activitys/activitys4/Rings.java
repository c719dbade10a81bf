/*
 * Runs a ring-stacking puzzle on a 3×3 board in a portrait activity. Each of the nine cells holds
 * up to three rings (big, medium, small), and the player drags a generated piece of one to three
 * coloured rings onto a cell where those ring slots are free. The touch listener writes the piece
 * into the shared Box_value grid. if_wen_num then checks the cell and every line through it and
 * queues matching rings in dell_list, and after a flash set_dell clears them and adds to the
 * score. rand_Box0 builds the next piece and shows the loss dialog when no piece shape fits any
 * cell. onCreate must call set_box before set_game, because set_game and rand_Box0 use the views
 * it looks up.
 */
package com.gallerel.activitys.activitys4;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both dialog types; only onFinishYesNoDialog reacts, using the answer to
 * close the activity or restart the round.
 */
public class Rings extends AppCompatActivity implements OneDialogFragment.OneDialogListener, YesNoDialogFragment.YesNoDialogListener {

    /**
     * One pending removal: index is a board cell 0–8 and color is a color index 1–7 to clear from
     * any ring size of that cell; check_line and check_line_one create these and set_dell consumes
     * them.
     */
    public static class row_dell {
        public int index, color;
    }

    /**
     * score and top_score show a caption line followed by the number and are rewritten whenever
     * score_num or max_score_num changes.
     */
    CustomTextView top_score, score, in1, in2, in3, text3;
    /**
     * score_num is the current round's score; max_score_num mirrors "rings_max_score" in the
     * "awqati" preferences and is reloaded from there in set_dell before each comparison.
     */
    int score_num, max_score_num;
    /**
     * Holds a loaded full-screen ad or null; set by the load callback, cleared after it is shown
     * or when loading fails, and checked for null before each show in onFinishYesNoDialog.
     */
    private InterstitialAd interstitial;

    FrameLayout puzzle_Frame;

    /**
     * Ring views indexed [size][cell]: size 0 is big, 1 medium, 2 small; cells 0–8 form the grid
     * whose lines are the triples listed in drow_line, such as 0-1-2 and 0-4-8.
     */
    ImageView[][] Boxs = new ImageView[3][9];
    /**
     * Board state with the same [size][cell] layout as Boxs; each entry is an index into color,
     * and 0 means the slot is empty. It is static, so it outlives a single activity instance;
     * set_game and re_play zero it.
     */
    public static int[][] Box_value = new int[3][9];

    /**
     * The three ring views of the draggable piece, in big, medium, small order.
     */
    ImageView[] Box0 = new ImageView[3];
    /**
     * Piece colors per ring size, 0 meaning the piece has no ring of that size; rand_Box0 fills it
     * and the drop handler copies its non-zero entries into Box_value.
     */
    public static int[] Box0_value = new int[3];

    /**
     * Containers of the nine cells, indexed like the second index of Boxs; used for hit-testing
     * the finger and for highlight backgrounds.
     */
    RelativeLayout box[] = new RelativeLayout[9];
    ImageView refresh;
    /**
     * Cell last highlighted during a drag, so a release or a move off every fitting cell can
     * restore its normal background.
     */
    int index_box_color_back = 0;


    /**
     * Home position of the piece views box0 and box0_back; both are moved back here after every
     * release.
     */
    float last_x, last_y;

    /**
     * Help panel; while it is visible the board views Game3 and puzzle_Frame are hidden, and the
     * reverse.
     */
    ScrollView ScrollView_how;
    /**
     * Counts pieces generated since set_game; rand_Box0 uses it to widen the set of shapes and
     * colors.
     */
    int num_game = 0;
    /**
     * Index 0 is the tint of an empty ring slot and indices 1–7 are ring colors; the line checks
     * scan 1 to color.length − 1 and rand_Box0 draws from 1 up to its num_sahpe limit.
     */
    String[] color = {"#f3f3f3", "#d92027", "#0779e4", "#33cc33", "#e8e015", "#339999", "#3e1133", "#ff6600"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.ring);

        //تهيئه الاعلانات المتحركه
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads one interstitial asynchronously; until onAdLoaded runs, interstitial stays null
        // and the exit paths skip showing it.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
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

        //بداية اعلان بانر
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);
        // The banner view is made visible only once an ad has loaded into it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });

        puzzle_Frame = this.findViewById(R.id.puzzle_Frame);
        RelativeLayout.LayoutParams layoutParams;
        // All sizes here are fractions of AndroidHelper.Width and Height. Title bar: half the
        // width, 5.5% of the height, 25% left margin so 25+50+25 fills the row; with 1080×1920
        // that is 540×105 px, margins 270 and 25 px.
        layoutParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        this.findViewById(R.id.text_name).setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams_linear;
        // Score row spans the width minus 10.5% side margins and is 7% of the height tall.
        layoutParams_linear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 7 / 100);
        layoutParams_linear.setMargins(AndroidHelper.Width * 105 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 105 / 1000, AndroidHelper.Height / 100);
        this.findViewById(R.id.tetris_top).setLayoutParams(layoutParams_linear);

        score = this.findViewById(R.id.score);
        top_score = this.findViewById(R.id.top_score);

        // The same preferences file holds both the best score and the sound flag.
        SharedPreferences sharedPrefs = getSharedPreferences("awqati", MODE_PRIVATE);

        max_score_num = sharedPrefs.getInt("rings_max_score", 0);
        score_num = 0;

        score.setText("النتيجة\n" + score_num);
        top_score.setText("أعلى نتيجة\n" + max_score_num);

        ScrollView_how = this.findViewById(R.id.ScrollView_how);
        // Help panel is 95% of the width and centered in its parent.
        layoutParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 95 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ScrollView_how.setLayoutParams(layoutParams);

        android.widget.ImageView cust_img_start = findViewById(R.id.sound);
        layoutParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        cust_img_start.setLayoutParams(layoutParams);

        // Flips the global sound flag, swaps icon and accessibility text to match, and stores the
        // flag under "game_sound" so it survives restarts.
        cust_img_start.setOnClickListener(v -> {
            try {
                AndroidHelper.game_sound = !AndroidHelper.game_sound;
                if (AndroidHelper.game_sound) {
                    cust_img_start.setImageResource(R.drawable.ic_sound_on);
                    cust_img_start.setContentDescription("كتم الصوت");
                } else {
                    cust_img_start.setImageResource(R.drawable.ic_sound_off);
                    cust_img_start.setContentDescription("تشغيل الصوت");
                }
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            } catch (Exception e) {
            }
        });

        android.widget.ImageView question_help = findViewById(R.id.question);
        layoutParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        // A left margin of 78% puts the right edge at 89% of the width, mirroring the sound
        // button's 11% left margin.
        layoutParams.setMargins(AndroidHelper.Width * 78 / 100, AndroidHelper.Height / 75, 0, 0);
        question_help.setLayoutParams(layoutParams);

        // Swaps between help panel and board; onKeyDown performs the same swap when help is open.
        question_help.setOnClickListener(view -> {
            try {
                if (ScrollView_how.getVisibility() == VISIBLE) {
                    ScrollView_how.setVisibility(GONE);
                    findViewById(R.id.Game3).setVisibility(VISIBLE);
                    findViewById(R.id.puzzle_Frame).setVisibility(VISIBLE);
                } else {
                    ScrollView_how.setVisibility(VISIBLE);
                    findViewById(R.id.Game3).setVisibility(GONE);
                    findViewById(R.id.puzzle_Frame).setVisibility(GONE);
                }
            } catch (Exception e) {
            }
        });

        // Initial icon follows the current value of AndroidHelper.game_sound, using the same
        // images as the toggle.
        if (AndroidHelper.game_sound) {
            cust_img_start.setImageResource(R.drawable.ic_sound_on);
            cust_img_start.setContentDescription("كتم الصوت");
        } else {
            cust_img_start.setImageResource(R.drawable.ic_sound_off);
            cust_img_start.setContentDescription("تشغيل الصوت");
        }

        // Order matters: set_box fills the view arrays that set_game and its rand_Box0 call index
        // into.
        set_box();
        set_game();

        set_style();
    }

    /**
     * Binds each cell's three ring views, the nine cell containers and the three piece views into
     * the arrays; it only looks views up and must run before anything that indexes Boxs, box or
     * Box0.
     */
    void set_box() {
        Boxs[0][0] = this.findViewById(R.id.box1_big);
        Boxs[0][1] = this.findViewById(R.id.box2_big);
        Boxs[0][2] = this.findViewById(R.id.box3_big);
        Boxs[0][3] = this.findViewById(R.id.box4_big);
        Boxs[0][4] = this.findViewById(R.id.box5_big);
        Boxs[0][5] = this.findViewById(R.id.box6_big);
        Boxs[0][6] = this.findViewById(R.id.box7_big);
        Boxs[0][7] = this.findViewById(R.id.box8_big);
        Boxs[0][8] = this.findViewById(R.id.box9_big);

        Boxs[1][0] = this.findViewById(R.id.box1_mid);
        Boxs[1][1] = this.findViewById(R.id.box2_mid);
        Boxs[1][2] = this.findViewById(R.id.box3_mid);
        Boxs[1][3] = this.findViewById(R.id.box4_mid);
        Boxs[1][4] = this.findViewById(R.id.box5_mid);
        Boxs[1][5] = this.findViewById(R.id.box6_mid);
        Boxs[1][6] = this.findViewById(R.id.box7_mid);
        Boxs[1][7] = this.findViewById(R.id.box8_mid);
        Boxs[1][8] = this.findViewById(R.id.box9_mid);

        Boxs[2][0] = this.findViewById(R.id.box1_sml);
        Boxs[2][1] = this.findViewById(R.id.box2_sml);
        Boxs[2][2] = this.findViewById(R.id.box3_sml);
        Boxs[2][3] = this.findViewById(R.id.box4_sml);
        Boxs[2][4] = this.findViewById(R.id.box5_sml);
        Boxs[2][5] = this.findViewById(R.id.box6_sml);
        Boxs[2][6] = this.findViewById(R.id.box7_sml);
        Boxs[2][7] = this.findViewById(R.id.box8_sml);
        Boxs[2][8] = this.findViewById(R.id.box9_sml);

        box[0] = this.findViewById(R.id.box1);
        box[1] = this.findViewById(R.id.box2);
        box[2] = this.findViewById(R.id.box3);
        box[3] = this.findViewById(R.id.box4);
        box[4] = this.findViewById(R.id.box5);
        box[5] = this.findViewById(R.id.box6);
        box[6] = this.findViewById(R.id.box7);
        box[7] = this.findViewById(R.id.box8);
        box[8] = this.findViewById(R.id.box9);


        refresh = this.findViewById(R.id.refresh);
        in1 = this.findViewById(R.id.in1);
        in2 = this.findViewById(R.id.in2);
        in3 = this.findViewById(R.id.in3);
        text3 = this.findViewById(R.id.text3);
        Box0[0] = this.findViewById(R.id.box0_big);
        Box0[1] = this.findViewById(R.id.box0_med);
        Box0[2] = this.findViewById(R.id.box0_sml);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        {
            // Any key closes the help panel if it is open; only with help closed does the back key
            // raise the exit question, whose answer arrives in onFinishYesNoDialog.
            if (ScrollView_how.getVisibility() == VISIBLE) {
                ScrollView_how.setVisibility(GONE);
                findViewById(R.id.Game3).setVisibility(VISIBLE);
                findViewById(R.id.puzzle_Frame).setVisibility(VISIBLE);
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    showYesNoDialog("هل تريد إغلاق اللعبة ؟", "نعم", "إلغاء الأمر", false);
                }
            }
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        java.lang.Runtime.getRuntime().gc();//ارجاع الذاكره
    }

    /**
     * Prepares a fresh game: sizes and empties the nine cells, generates the first piece, computes
     * the piece's home position and attaches the drag listener.
     */
    void set_game() {
        // With Width 1080, distans is a 10 px margin, distans2 a 27 px padding and each cell is
        // boxWidth = 270 px square.
        int distans = AndroidHelper.Width / 100;
        int distans2 = AndroidHelper.Width / 40;

        num_game = 0;
        int boxWidth = AndroidHelper.Width * 25 / 100;
        // Each cell gets the normal background, its three ring drawables, empty values and the
        // empty tint color[0].
        for (int i = 0; i < box.length; i++) {
            box[i].setBackgroundResource(R.drawable.but_game1_back1);
            LinearLayout.LayoutParams params_box = new LinearLayout.LayoutParams(boxWidth, boxWidth, 1);
            params_box.setMargins(distans, distans, distans, distans);
            box[i].setLayoutParams(params_box);
            box[i].setPadding(distans2, distans2, distans2, distans2);

            Boxs[0][i].setImageResource(R.drawable.ic_rings_big);
            Boxs[1][i].setImageResource(R.drawable.ic_rings_med);
            Boxs[2][i].setImageResource(R.drawable.ic_rings_sml);

            Box_value[0][i] = 0;
            Box_value[1][i] = 0;
            Box_value[2][i] = 0;

            Boxs[0][i].setColorFilter(Color.parseColor(color[0]), android.graphics.PorterDuff.Mode.SRC_IN);
            Boxs[1][i].setColorFilter(Color.parseColor(color[0]), android.graphics.PorterDuff.Mode.SRC_IN);
            Boxs[2][i].setColorFilter(Color.parseColor(color[0]), android.graphics.PorterDuff.Mode.SRC_IN);


        }

        // num_game was reset to 0 just above, so the first piece comes from the easiest shape set.
        rand_Box0();

        // Centers the piece horizontally: Width/2 − boxWidth/2, for example 540 − 135 = 405 with
        // Width 1080.
        last_x = AndroidHelper.Width / 2 - boxWidth / 2;
        // Home sits below the title bar (5.5% of height), three cell rows (75% of width) and a
        // further 18% of height; with 1080×1920 that is 105 + 810 + 345 = 1260.
        last_y = AndroidHelper.Height * 55 / 1000 + AndroidHelper.Width * 75 / 100 + AndroidHelper.Height * 18 / 100;

        // Created after rand_Box0, which does not use it; the drop handler clears and refills it
        // for each placement.
        dell_list = new ArrayList<row_dell>();

        // box0_back has the piece's size and position; it is the view faded for 400 ms before
        // matched rings are removed.
        this.findViewById(R.id.box0_back).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        FrameLayout.LayoutParams params_boxOver = new FrameLayout.LayoutParams(boxWidth, boxWidth);
        params_boxOver.setMargins(distans, distans, distans, distans);
        this.findViewById(R.id.box0_back).setLayoutParams(params_boxOver);
        this.findViewById(R.id.box0_back).setX(last_x);
        this.findViewById(R.id.box0_back).setY(last_y);


        this.findViewById(R.id.box0).setLayoutParams(params_boxOver);
        this.findViewById(R.id.box0).setX(last_x);
        this.findViewById(R.id.box0).setY(last_y);
        this.findViewById(R.id.box0).setPadding(distans2, distans2, distans2, distans2);

        this.Box0[0].setImageResource(R.drawable.ic_rings_big);
        this.Box0[1].setImageResource(R.drawable.ic_rings_med);
        this.Box0[2].setImageResource(R.drawable.ic_rings_sml);

        // The whole piece container is the drag handle; see onTouchListener_pux.
        this.findViewById(R.id.box0).setOnTouchListener(onTouchListener_pux());

    }


    /**
     * Repaints the three rings of cell i from Box_value, so it must follow every change to that
     * cell's values; empty slots get color[0].
     */
    void Drow_color(int i) {
        Boxs[0][i].setColorFilter(Color.parseColor(color[Box_value[0][i]]), android.graphics.PorterDuff.Mode.SRC_IN);
        Boxs[1][i].setColorFilter(Color.parseColor(color[Box_value[1][i]]), android.graphics.PorterDuff.Mode.SRC_IN);
        Boxs[2][i].setColorFilter(Color.parseColor(color[Box_value[2][i]]), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Flashes the three cells of one line: 1–3 are the triples 0-1-2, 3-4-5, 6-7-8, 4–6 are 0-3-6,
     * 1-4-7, 2-5-8, 7–8 the diagonals; any other value does nothing.
     */
    void drow_line(int line_nom) {
        switch (line_nom) {
            case 1://[0][1][2]
            {
                set_drow_line(0);
                set_drow_line(1);
                set_drow_line(2);
            }
            break;
            case 2://[3][4][5]
            {
                set_drow_line(3);
                set_drow_line(4);
                set_drow_line(5);
            }
            break;
            case 3://[6][7][8]
            {
                set_drow_line(6);
                set_drow_line(7);
                set_drow_line(8);
            }
            break;
            case 4://[0][3][6]
            {
                set_drow_line(0);
                set_drow_line(3);
                set_drow_line(6);
            }
            break;
            case 5://[1][4][7]
            {
                set_drow_line(1);
                set_drow_line(4);
                set_drow_line(7);
            }
            break;
            case 6://[2][5][8]
            {
                set_drow_line(2);
                set_drow_line(5);
                set_drow_line(8);
            }
            break;
            case 7://[0][4][8]
            {
                set_drow_line(0);
                set_drow_line(4);
                set_drow_line(8);
            }
            break;
            case 8://[2][4][6]
            {
                set_drow_line(2);
                set_drow_line(4);
                set_drow_line(6);
            }
            break;
        }
    }

    /**
     * Gives a cell the highlight background, then animates its alpha 1, 0, 1, 0, 1 in five 80 ms
     * steps, 400 ms in all, before restoring the normal background. The total equals the 400 ms
     * box0_back fade that delays set_dell in the drop handler.
     */
    void set_drow_line(final int box_index) {
        box[box_index]    .setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        AdditiveAnimator.animate(box[box_index])
                .alpha(1f)
                .setDuration(80)
                .addEndAction(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(boolean canceled) {
                        AdditiveAnimator.animate(box[box_index])
                                .alpha(0f)
                                .setDuration(80)
                                .addEndAction(new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd(boolean canceled) {
                                        AdditiveAnimator.animate(box[box_index])
                                                .alpha(1f)
                                                .setDuration(80)
                                                .addEndAction(new AnimationEndListener() {
                                                    @Override
                                                    public void onAnimationEnd(boolean canceled) {
                                                        AdditiveAnimator.animate(box[box_index])
                                                                .alpha(0f)
                                                                .setDuration(80)
                                                                .addEndAction(new AnimationEndListener() {
                                                                    @Override
                                                                    public void onAnimationEnd(boolean canceled) {
                                                                        AdditiveAnimator.animate(box[box_index])
                                                                                .alpha(1f)
                                                                                .setDuration(80)
                                                                                .addEndAction(new AnimationEndListener() {
                                                                                    @Override
                                                                                    public void onAnimationEnd(boolean canceled) {
                                                                                        box[box_index].setBackgroundResource(R.drawable.but_game1_back1);
                                                                                    }
                                                                                })
                                                                                .start();
                                                                    }
                                                                })
                                                                .start();
                                                    }
                                                })
                                                .start();
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    // checks every line through the placed box and marks matching rings for removal
    boolean if_wen_num(int num_box) {
        // All checks run even after one succeeds, so several lines can be queued and flashed in
        // one drop; each appends to dell_list, which the caller must clear first, and back is true
        // if any check matched.
        boolean back = false;
        // Example: a drop on cell 4 tests the cell itself plus four lines (3-4-5, 1-4-7, 0-4-8,
        // 2-4-6); corner cells test three lines and edge cells two.
        switch (num_box) {
            case 0://[0][1][2]  [0][3][6]  [0][4][8]
            {
                if (check_line_one(0)) {
                    set_drow_line(0);
                    back = true;
                }
                if (check_line(0, 1, 2)) {
                    drow_line(1);
                    back = true;
                }
                if (check_line(0, 3, 6)) {
                    drow_line(4);
                    back = true;
                }
                if (check_line(0, 4, 8)) {
                    drow_line(7);
                    back = true;
                }
            }
            break;
            case 1://[0][1][2]  [1][4][7]
            {
                if (check_line_one(1)) {
                    set_drow_line(1);
                    back = true;
                }
                if (check_line(0, 1, 2)) {
                    drow_line(1);
                    back = true;
                }

                if (check_line(1, 4, 7)) {
                    drow_line(5);
                    back = true;
                }
            }
            break;
            case 2://[0][1][2]  [2][5][8]  [2][4][6]
            {
                if (check_line_one(2)) {
                    set_drow_line(2);
                    back = true;
                }
                if (check_line(0, 1, 2)) {
                    drow_line(1);
                    back = true;
                }
                if (check_line(2, 5, 8)) {
                    drow_line(6);
                    back = true;
                }

                if (check_line(2, 4, 6)) {
                    drow_line(8);
                    back = true;
                }
            }
            break;
            case 3://[3]-[4]-[5]----[0]-[3]-[6]
            {
                if (check_line_one(3)) {
                    set_drow_line(3);
                    back = true;
                }
                if (check_line(3, 4, 5)) {
                    drow_line(2);
                    back = true;
                }
                if (check_line(0, 3, 6)) {
                    drow_line(4);
                    back = true;
                }

            }
            break;
            case 4://[3][4][5]  [1][4][7]  [0][4][8]  [2][4][6]
            {

                if (check_line_one(4)) {
                    set_drow_line(4);
                    back = true;
                }
                if (check_line(3, 4, 5)) {
                    drow_line(2);
                    back = true;
                }
                if (check_line(1, 4, 7)) {
                    drow_line(5);
                    back = true;
                }
                if (check_line(0, 4, 8)) {
                    drow_line(7);
                    back = true;
                }
                if (check_line(2, 4, 6)) {
                    drow_line(8);
                    back = true;
                }

            }
            break;
            case 5://[3]-[4]-[5]---[2]-[5]-[8]
            {


                if (check_line_one(5)) {
                    set_drow_line(5);
                    back = true;
                }
                if (check_line(3, 4, 5)) {
                    drow_line(2);
                    back = true;
                }
                if (check_line(2, 5, 8)) {
                    drow_line(6);
                    back = true;
                }
            }
            break;
            case 6://[6][7][8]  [0][3][6]  [2][4][6]
            {
                if (check_line_one(6)) {
                    set_drow_line(6);
                    back = true;
                }
                if (check_line(6, 7, 8)) {
                    drow_line(3);
                    back = true;
                }
                if (check_line(0, 3, 6)) {
                    drow_line(4);
                    back = true;
                }
                if (check_line(2, 4, 6)) {
                    drow_line(8);
                    back = true;
                }
            }
            break;
            case 7://[6][7][8]  [1][4][7]
            {
                if (check_line_one(7)) {
                    set_drow_line(7);
                    back = true;
                }
                if (check_line(6, 7, 8)) {
                    drow_line(3);
                    back = true;
                }
                if (check_line(1, 4, 7)) {
                    drow_line(5);
                    back = true;
                }
            }
            break;
            case 8://[6]-[7]-[8]-----[2]-[5]-[8]------0-4-8
            {
                if (check_line_one(8)) {
                    set_drow_line(8);
                    back = true;
                }
                if (check_line(6, 7, 8)) {
                    drow_line(3);
                    back = true;
                }
                if (check_line(2, 5, 8)) {
                    drow_line(6);
                    back = true;
                }
                if (check_line(0, 4, 8)) {
                    drow_line(7);
                    back = true;
                }
            }
            break;


        }
        return back;
    }


    /**
     * For each color 1–7, the line matches when each of the three cells holds that color in at
     * least one ring size, in any mix of sizes, and three row_dell entries are added. Example: big
     * ring color 2 in cell 0, small in cell 1, medium in cell 2 matches. Several colors can match
     * on the same line.
     */
    boolean check_line(int box1, int box2, int box3) {
        boolean back = false;

        for (int i = 1; i < color.length; i++) {
            if (Box_value[0][box1] == i || Box_value[1][box1] == i || Box_value[2][box1] == i) {
                if (Box_value[0][box2] == i || Box_value[1][box2] == i || Box_value[2][box2] == i) {
                    if (Box_value[0][box3] == i || Box_value[1][box3] == i || Box_value[2][box3] == i) {
                        row_dell row_dell_tmp;

                        row_dell_tmp = new row_dell();
                        row_dell_tmp.color = i;
                        row_dell_tmp.index = box1;
                        dell_list.add(row_dell_tmp);

                        row_dell_tmp = new row_dell();
                        row_dell_tmp.color = i;
                        row_dell_tmp.index = box2;
                        dell_list.add(row_dell_tmp);

                        row_dell_tmp = new row_dell();
                        row_dell_tmp.color = i;
                        row_dell_tmp.index = box3;
                        dell_list.add(row_dell_tmp);

                        back = true;
                    }
                }
            }
        }

        return back;
    }

    /**
     * A cell matches when all three ring sizes hold the same color, adding one entry; an empty
     * cell never matches because the scan starts at color 1.
     */
    boolean check_line_one(int box) {
        boolean back = false;
        for (int i = 1; i < color.length; i++) {
            if (Box_value[0][box] == i) {
                if (Box_value[1][box] == i) {
                    if (Box_value[2][box] == i) {
                        row_dell row_dell_tmp;

                        row_dell_tmp = new row_dell();
                        row_dell_tmp.color = i;
                        row_dell_tmp.index = box;
                        dell_list.add(row_dell_tmp);

                        back = true;
                    }
                }
            }
        }
        return back;
    }


    /**
     * Returns a random permutation of 0..len−1 by drawing a random remaining value from the list
     * and removing it each step; len 3 might give {2, 0, 1}, and len 0 gives an empty array.
     */
    int[] Random_Array(int len) {
        int[] Array_tmp = new int[len];
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < len; i++)
            list.add(Integer.valueOf(i));

        int x = 0;
        for (int i = 0; i < len; i++) {
            // Math.random() is below 1, so rnd is always within 0..size−1.
            int rnd = (int) (list.size() * Math.random());
            x = list.get(rnd);
            list.remove(rnd);
            Array_tmp[i] = x;
        }

        return Array_tmp;
    }

    /**
     * Tries the shapes in random order and uses the first one that fits some cell, meaning every
     * ring size it has is empty there; if none fits anywhere the round is lost.
     */
    void rand_Box0() {
        // num_sahpe is how many colors pieces draw from: 3 while num_game is below 12, 5 while it
        // is 12–17, otherwise this initial 7; each ring gets (int)(num_sahpe × random) + 1, so
        // 1..num_sahpe.
        int num_sahpe = 7;
        String[] array_shape;
        // The first set holds single rings only; the next adds two-ring pieces, and the last adds
        // the three-ring "111".
        if (num_game < 12) {
            num_sahpe = 3;
            array_shape = new String[]{"100", "010", "001"};
        } else if (num_game < 18) {
            num_sahpe = 5;
            array_shape = new String[]{"110", "101", "100", "011", "010", "001"};
        } else {
            array_shape = new String[]{"111", "110", "101", "100", "011", "010", "001"};
        }

        int[] array_rand = Random_Array(array_shape.length);
        boolean game_ordior = true;
        for (int s = 0; s < array_rand.length; s++) {
            // Each character is '0' or '1' for the presence of a big, medium and small ring; "101"
            // gives a big and a small ring with no medium.
            int shape = Integer.parseInt(String.valueOf(array_shape[array_rand[s]].charAt(0)));
            int shape1 = Integer.parseInt(String.valueOf(array_shape[array_rand[s]].charAt(1)));
            int shape2 = Integer.parseInt(String.valueOf(array_shape[array_rand[s]].charAt(2)));

            boolean if_not_num = true;
            // One fitting cell is enough; which cell it is isn't kept, it only proves the shape is
            // playable, and then the piece colors are drawn.
            for (int i = 0; i < 9; i++) {
                if ((shape == 0 || Box_value[0][i] == 0) && (shape1 == 0 || Box_value[1][i] == 0) && (shape2 == 0 || Box_value[2][i] == 0)) {
                    if_not_num = false;

                    if (shape == 1) {
                        Box0_value[0] = (int) (num_sahpe * Math.random()) + 1;
                        Box0[0].setColorFilter(Color.parseColor(color[Box0_value[0]]), android.graphics.PorterDuff.Mode.SRC_IN);
                        Box0[0].setVisibility(VISIBLE);
                    } else {
                        Box0_value[0] = 0;
                        Box0[0].setVisibility(GONE);
                    }

                    if (shape1 == 1) {
                        Box0_value[1] = (int) (num_sahpe * Math.random()) + 1;
                        Box0[1].setColorFilter(Color.parseColor(color[Box0_value[1]]), android.graphics.PorterDuff.Mode.SRC_IN);
                        Box0[1].setVisibility(VISIBLE);
                    } else {
                        Box0_value[1] = 0;
                        Box0[1].setVisibility(GONE);
                    }

                    if (shape2 == 1) {
                        Box0_value[2] = (int) (num_sahpe * Math.random()) + 1;
                        Box0[2].setColorFilter(Color.parseColor(color[Box0_value[2]]), android.graphics.PorterDuff.Mode.SRC_IN);
                        Box0[2].setVisibility(VISIBLE);
                    } else {
                        Box0_value[2] = 0;
                        Box0[2].setVisibility(GONE);
                    }

                    break;
                }
            }

            // A fitting shape ends the search and is counted in num_game.
            if (if_not_num == false) {
                game_ordior = false;
                num_game++;
                break;
            }
        }

        // No shape in the current set fits any cell: the piece is hidden, the loss sound plays and
        // the loss dialog appears, answered in onFinishYesNoDialog.
        if (game_ordior) {
            Box0[0].setVisibility(GONE);
            Box0[1].setVisibility(GONE);
            Box0[2].setVisibility(GONE);

            AndroidHelper.play(AndroidHelper.sound_loss);
            showYesNoDialog("للأسف\nلقد خسرت , هل تريد اللعب مرة أخرى", "إعادة اللعبة", "الخروج", false);
        }
    }




    //بداية ضبط ظهر المربعات
    void set_Boxs_back_ground( int num_box) {
        // Clears every cell first, so at most one cell shows the drop-target background.
        for (int i = 0; i < box.length; i++) {
            box[i].setBackgroundResource(R.drawable.but_game1_back1);
        }

        box[num_box].setBackgroundResource(R.drawable.but_game2_back1);
    }

    /**
     * The drawing rect is in the view's own coordinates, so it is shifted by the view's screen
     * location before testing the raw touch point; outRect and location are overwritten on every
     * call.
     */
    private boolean inViewInBounds(View view, int x, int y) {
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    Rect outRect = new Rect();
    int[] location = new int[2];


    //ضبط ألوان الواجهة حسب النمط المختار
    void set_style() {
    // Every color and background here comes from a Style array at the same index AndroidHelper.X,
    // so each of those arrays needs an entry for that index.
    Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        this.findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        this.findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        ((ImageView) findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.question)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);

        findViewById(R.id.top_score).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.score).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.top_score)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.score)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

    }

  

  

    /**
     * Restarts after a loss: clears board values and tints and resets score_num while keeping
     * max_score_num; layouts and the touch listener set up by set_game stay in place.
     */
    void re_play() {
        for (int i = 0; i < box.length; i++) {
            Box_value[0][i] = 0;
            Box_value[1][i] = 0;
            Box_value[2][i] = 0;

            Boxs[0][i].setColorFilter(Color.parseColor(color[0]), android.graphics.PorterDuff.Mode.SRC_IN);
            Boxs[1][i].setColorFilter(Color.parseColor(color[0]), android.graphics.PorterDuff.Mode.SRC_IN);
            Boxs[2][i].setColorFilter(Color.parseColor(color[0]), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        score_num = 0;
        score.setText("النتيجة\n" + score_num);
        top_score.setText("أعلى نتيجة\n" + max_score_num);

        rand_Box0();
    }

    /**
     * Removals queued by check_line and check_line_one for the current drop, consumed by set_dell.
     */
    ArrayList<row_dell> dell_list;

    /**
     * Moves make the piece follow the finger and highlight a cell that can take it; release places
     * the piece if possible, then snaps it home.
     */
    private View.OnTouchListener onTouchListener_pux() {
        return (view, event) -> {

            // Raw coordinates are screen-based, matching the screen rectangles built by
            // inViewInBounds.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();


            // Half the piece size, so the piece stays centered under the finger while moving.
            final int DIF_X = view.getWidth() / 2;
            final int DIF_Y = view.getHeight() / 2;

            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                // The last highlight is removed first, so none remains after the release.
                box[index_box_color_back].setBackgroundResource(R.drawable.but_game1_back1);

                boolean if_num_con = true;
                for (int i = 0; i < box.length; i++) {
                    if (inViewInBounds(box[i], x, y)) {

                        // Each ring the piece has needs an empty slot of that size in the cell;
                        // sizes the piece lacks are ignored. Example: piece {3,0,0} fits a cell
                        // holding {0,5,2}.
                        if ((Box0_value[0] == 0 || Box_value[0][i] == 0) && (Box0_value[1] == 0 || Box_value[1][i] == 0) && (Box0_value[2] == 0 || Box_value[2][i] == 0)) {

                            // Only the piece's own rings are written, so rings of other sizes
                            // already in the cell stay.
                            if (Box0_value[0] != 0) {
                                Box_value[0][i] = Box0_value[0];
                            }
                            if (Box0_value[1] != 0) {
                                Box_value[1][i] = Box0_value[1];
                            }
                            if (Box0_value[2] != 0) {
                                Box_value[2][i] = Box0_value[2];
                            }

                            if_num_con = false;

                            // dell_list must be empty before if_wen_num appends this drop's
                            // matches.
                            dell_list.clear();
                            Drow_color(i);
                            // On a match the piece is hidden, which stops further drags, and
                            // box0_back fades for 400 ms while the cells flash; only then set_dell
                            // clears rings, the next piece is built and the piece reappears.
                            if (if_wen_num(i)) {

                                AndroidHelper.play(AndroidHelper.sound_win);

                                this.findViewById(R.id.box0).setVisibility(GONE);
                                AdditiveAnimator.animate(this.findViewById(R.id.box0_back))
                                        .alpha(1f)
                                        .setDuration(400)
                                        .addEndAction(new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd(boolean canceled) {

                                                set_dell();

                                                rand_Box0();


                                                findViewById(R.id.box0).setVisibility(VISIBLE);
                                            }
                                        })
                                        .start();
                            } else {
                                AndroidHelper.play(AndroidHelper.sound_click);
                                // No match: the next piece is generated at once.
                                rand_Box0();

                            }
                            // Stops at the first cell that takes the piece; a cell under the
                            // finger without room does not end the search.
                            break;
                        }
                    }
                }

                // Released outside every cell or over a cell without room: error sound and the
                // piece just returns home.
                if (if_num_con) {
                    AndroidHelper.play(AndroidHelper.sound_error);

                }
                // Both piece views return to the home position whether or not the drop placed
                // anything.
                this.findViewById(R.id.box0).setX(last_x);
                this.findViewById(R.id.box0).setY(last_y);

                this.findViewById(R.id.box0_back).setX(last_x);
                this.findViewById(R.id.box0_back).setY(last_y);
                puzzle_Frame.invalidate();

            } else if (event.getAction() == (MotionEvent.ACTION_MOVE)) {

                // Same fit test as on release; the first fitting cell under the finger is
                // highlighted and remembered in index_box_color_back.
                boolean if_num_con = true;

                for (int i = 0; i < box.length; i++) {
                    if (inViewInBounds(box[i], x, y)) {
                        if ((Box0_value[0] == 0 || Box_value[0][i] == 0) && (Box0_value[1] == 0 || Box_value[1][i] == 0) && (Box0_value[2] == 0 || Box_value[2][i] == 0)) {
                            if_num_con = false;
                            index_box_color_back = i;

                            set_Boxs_back_ground(i);
                            break;
                        }
                    }
                }
                // Finger over no fitting cell: the last highlight is removed.
                if (if_num_con) {
                    box[index_box_color_back].setBackgroundResource(R.drawable.but_game1_back1);
                }

                this.findViewById(R.id.box0).setX(x - DIF_X);
                this.findViewById(R.id.box0).setY(y - DIF_Y);
                puzzle_Frame.invalidate();
            }
            // Returning true consumes the event, so the view keeps receiving the move and release
            // events of the gesture.
            return true;
        };
    }

    /**
     * The score grows by the entry count; then each listed cell loses every ring equal to the
     * entry's color and is repainted. Example: a row matched in color 2 gives 3 entries and +3; if
     * one of those cells held color 2 in all sizes, a fourth entry adds one more.
     */
    void set_dell() {

        score_num += dell_list.size();

        SharedPreferences sharedPrefs = getSharedPreferences("awqati", MODE_PRIVATE);
        // Reloads the stored best before comparing, and stores and shows a new best only when the
        // current score exceeds it.
        max_score_num = sharedPrefs.getInt("rings_max_score", 0);
        score.setText("النتيجة\n" + score_num);
        if (score_num > max_score_num) {
            max_score_num = score_num;
            top_score.setText("أعلى نتيجة\n" + max_score_num);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt("rings_max_score", max_score_num);
            editor.apply();
        }


        // An entry whose color no longer appears in a slot, because an earlier entry already
        // cleared it, leaves that slot unchanged.
        for (int i = 0; i < dell_list.size(); i++) {
            if (Box_value[0][dell_list.get(i).index] == dell_list.get(i).color) {
                Box_value[0][dell_list.get(i).index] = 0;
            }
            if (Box_value[1][dell_list.get(i).index] == dell_list.get(i).color) {
                Box_value[1][dell_list.get(i).index] = 0;
            }
            if (Box_value[2][dell_list.get(i).index] == dell_list.get(i).color) {
                Box_value[2][dell_list.get(i).index] = 0;
            }
            Drow_color(dell_list.get(i).index);

        }

        // Emptied after use so the next placement starts with no queued removals.
        dell_list.clear();

    }

    //رسالة حوار بخيارين
    private void showYesNoDialog(String titel, String Yes_butom, String No_butom, boolean cancel) {
// Create an instance of the dialog fragment and show it
        FragmentManager fm = getSupportFragmentManager();
        // Every caller passes false, so the dialog can be closed only through its buttons.
        YesNoDialogFragment YesNoDialog = new YesNoDialogFragment();
        YesNoDialog.setCancelable(cancel);
        YesNoDialog.setDialogTitle(titel);
        YesNoDialog.setbutoms(Yes_butom, No_butom);

        YesNoDialog.show(fm, "Yes/No Dialog");

    }

    //الايعاذر التي ترد عليك من الرساله تكون وردت اليك من هنا 
    @Override
    public void onFinishOneDialog(String inputText) {
    }

    //الايعاذر التي ترد عليك من الرساله تكون وردت اليك من هنا 
    @Override
    public void onFinishYesNoDialog(boolean suc, String seletid) {
        // The dialogs are told apart by a word in seletid that appears only in the exit question
        // or only in the loss message. Exit: yes shows the ad if loaded and finishes, no does
        // nothing. Loss: yes calls re_play, otherwise the ad is shown if loaded and the activity
        // finishes.
        if (seletid.contains("إغلاق")) {
            if (suc) {
                if (interstitial != null) {
                    // The ad is shown before finish; its callback then sets interstitial to null
                    // so it is not shown twice.
                    interstitial.show(Rings.this);
                }
                this.finish();
            }
        } else if (seletid.contains("خسرت")) {
            if (suc) re_play();
            else {
                if (interstitial != null) {
                    interstitial.show(Rings.this);
                }
                this.finish();
            }
        }


    }


}
