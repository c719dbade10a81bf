/*
 * Runs a falling-block puzzle on a grid of 200 image cells, 10 columns by 20 rows, where a cell's
 * index is 10 × row + column and te_Box_data holds each settled cell's color index, with 0 meaning
 * empty. A java.util.Timer ticks every second, or every 100 ms while the down control is held, and
 * posts Timer_Next4 to the UI thread. Timer_Next4 either moves the falling piece one row down or,
 * when it is blocked, locks the piece into te_Box_data, clears full rows through delete_row and
 * calls start_dwon to spawn the previewed piece or end the game. The left, right and rotate
 * listeners change the same four next*_poz positions on the UI thread, so a move and a tick never
 * run at once. Pausing, the help panel, the back key and the dialog answers stop play by
 * cancelling the timer and resume it by scheduling a new Timer. The best score and the sound
 * setting are kept in the "awqati" SharedPreferences.
 */
package com.gallerel.activitys.activitys4;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Tetris extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    /**
     * One view per board cell, filled by set_all in row-major order. The background shows the
     * settled color and the foreground image shows the falling piece.
     */
    ImageView[] te_Box = new ImageView[200];
    /**
     * Color index of each settled cell: 0 is empty and 1 to 8 index Box_color. The falling piece
     * is never written here until it locks, so a move check on a cell the piece itself occupies
     * still sees 0.
     */
    int[] te_Box_data = new int[200];
    ImageView tetrix_right, tetrix_left, tetrix_down, tetrix_rotate, tetrix_pause;
    /**
     * Four preview squares that set_next_view arranges in the shape of the next piece.
     */
    ImageView next1, next2, next3, next4;
    /**
     * Board indices of the falling piece's four cells. Right after a spawn they are negative,
     * meaning above the board, until the first tick adds 10.
     */
    int next1_poz, next2_poz, next3_poz, next4_poz;//لمعرفة الموقع الحالي للمربعات
    /**
     * Index 0 is the empty-cell background. Indices 1 to 8 are the piece colors that the random
     * picks in onCreate and start_dwon choose from.
     */
    int[] Box_color = new int[]{R.drawable.ic_tet0, R.drawable.ic_tet1, R.drawable.ic_tet2, R.drawable.ic_tet3, R.drawable.ic_tet4,
            R.drawable.ic_tet5, R.drawable.ic_tet6, R.drawable.ic_tet7, R.drawable.ic_tet8};
    CustomTextView score, top_score;
    /**
     * Gravity timer. A cancelled java.util.Timer cannot be scheduled again, so every resume
     * assigns a new Timer here rather than rescheduling the old one.
     */
    Timer Timer_next = new Timer();
    /**
     * True while play is halted. The move listeners check it, and the down listener does not
     * restart the timer while it is set.
     */
    boolean pause = false;
    /**
     * color_index and view_index describe the falling piece, and the *_next pair describes the
     * previewed one. rotate_num counts accepted rotations since the spawn, and rotate_num % 4
     * picks the row of box_rotate used for the next rotation.
     */
    int score_num, max_score_num, color_index = 1, view_index = 1, color_index_next = 0, view_index_next = 0, rotate_num = 0;
    ScrollView ScrollView_how;
    /**
     * Spawn offsets for the seven shapes, each 10 below the cells a piece holds after its first
     * drop. Because start_dwon schedules the first tick with no delay, the piece appears at once
     * in rows 0 and 1, for example shape 1 moves from {-6, -5, 4, 5} to {4, 5, 14, 15}, a 2×2
     * block in columns 4 and 5.
     */
    int[][] box_styel = new int[][]{
            {-7, -6, -5, -4}, //الصف
            {-6, -5, 4, 5},   //كبير رباعي
            {-6, 3, 4, 5},   //كبير t1
            {-5, 3, 4, 5},   //كبير t2
            {-7, 3, 4, 5},   //كبير t3
            {-6, -5, 3, 4},   //صغير رباعي
            {-7, -6, 4, 5}}; //صغير s
    /**
     * Rotation steps, indexed by shape and then by rotate_num % 4. Each entry is a delta added to
     * the current positions, not an absolute layout, so it moves from the previous orientation to
     * the next one. For the straight piece at {23, 24, 25, 26}, step 1 {-18, -9, 0, 9} gives {5,
     * 15, 25, 35}, a vertical bar in column 5, and step 2 {18, 9, 0, -9} brings it back to {23,
     * 24, 25, 26}.
     */
    int[][][] box_rotate=new int[][][]{
            {{18, 9, 0, -9}, {-18, -9, 0, 9}, {18, 9, 0, -9}, {-18, -9, 0, 9}},//الصف
            {{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}},//كبير رباعي
            {{-9, -11, 0, 11}, {0, 11, 0, 0}, {9, 0, 0, 0}, {0, 0, 0, -11}},//كبير t1
            {{2, 9, 0, -9}, {-1, 11, 0, 10}, {9, -1, 0, -10}, {-10, -19, 0, 9}},//كبير t2
            {{-20, -11, 0, 11}, {2, -9, 0, 9}, {20, 11, 0, -11}, {-2, 9, 0, -9}},//كبير t3
            {{0, -10, -12, 0}, {0, 10, 12, 0}, {0, -10, -12, 0}, {0, 10, 12, 0}},//صغير رباعي
            {{-10, 0, 0, -8}, {10, 0, 0, 8}, {-10, 0, 0, -8}, {10, 0, 0, 8}},//صغير s
    };
    /**
     * Loaded interstitial, or null while none is ready. The callbacks clear it once it has been
     * shown or when loading fails, so the exit paths show it at most once.
     */
    private InterstitialAd interstitial;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.tetris);
        pause = false;
        color_index = 1;
        view_index = 1;
        rotate_num = 0;
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the interstitial asynchronously. Until onAdLoaded runs, interstitial stays null
        // and the exit paths skip the ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });
        //========================================اسم الشاشة========================================
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        // Title bar: half the screen wide and 5.5% of its height tall, starting a quarter of the
        // width from the left edge.
        nameParams.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(nameParams);

        ImageView sound = findViewById(R.id.sound);
        RelativeLayout.LayoutParams soundParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        soundParams.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(soundParams);
        // Flips the shared sound flag, updates the icon and its accessibility text, and saves the
        // flag under "game_sound" so that later launches start with the same setting.
        sound.setOnClickListener(v -> {
            try {
                AndroidHelper.game_sound = !AndroidHelper.game_sound;
                if (AndroidHelper.game_sound) {
                    sound.setImageResource(R.drawable.ic_sound_on);
                    sound.setContentDescription("كتم الصوت");
                } else {
                    sound.setImageResource(R.drawable.ic_sound_off);
                    sound.setContentDescription("تشغيل الصوت");
                }
                SharedPreferences.Editor editor = getSharedPreferences("awqati", 0).edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            } catch (Exception ignore) {
            }
        });
        // Sets the initial icon from the stored flag, since the click handler only updates it on
        // change.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }
        ImageView help = findViewById(R.id.question);
        RelativeLayout.LayoutParams helpParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        helpParams.setMargins(AndroidHelper.Width * 78 / 100, AndroidHelper.Height / 75, 0, 0);
        help.setLayoutParams(helpParams);
        // Toggles the instruction panel against the game views.
        help.setOnClickListener(v -> {
            try {
                if (ScrollView_how.getVisibility() == View.VISIBLE) {
                    ScrollView_how.setVisibility(View.GONE);
                    (findViewById(R.id.Game3)).setVisibility(View.VISIBLE);
                    (findViewById(R.id.puzzle_Frame)).setVisibility(View.VISIBLE);
                } else {
                    ScrollView_how.setVisibility(View.VISIBLE);
                    (findViewById(R.id.Game3)).setVisibility(View.GONE);
                    (findViewById(R.id.puzzle_Frame)).setVisibility(View.GONE);
                }
            } catch (Exception ignore) {
            }
        });
        //========================================الاسكور ولوحة الجوستك========================================
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Height * 7 / 100);
        // Score row 95% wide and 7% of the screen height tall, with the control row under it 14%
        // tall.
        topParams.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, AndroidHelper.Height / 100, AndroidHelper.Height / 100);
        findViewById(R.id.tetris_top).setLayoutParams(topParams);
        LinearLayout.LayoutParams controlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 14 / 100);
        controlParams.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, AndroidHelper.Height / 100, AndroidHelper.Height / 100);
        findViewById(R.id.controll).setLayoutParams(controlParams);

        // The board is 34% of the screen height wide and 68% tall, a 1:2 ratio that matches 10
        // columns by 20 rows, so the cells come out square.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(AndroidHelper.Height * 34 / 100, AndroidHelper.Height * 68 / 100);
        listParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Relative_sora_List).setLayoutParams(listParams);
        ScrollView_how = findViewById(R.id.ScrollView_how);
        tetrix_pause=findViewById(R.id.tetrix_pause);
        // ds is half the width left beside a board 35% of the height wide. For example, a
        // 1080×2000 screen gives (1080 − 700) / 2 = 190, so the pause button is 114 px square with
        // a 38 px right margin.
        int ds=(AndroidHelper.Width-(AndroidHelper.Height * 35 / 100))/2;
        RelativeLayout.LayoutParams pauseParams = new RelativeLayout.LayoutParams(ds*6/10, ds*6/10);
        pauseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pauseParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        pauseParams.setMargins(0,0,ds*2/10,0);
        tetrix_pause.setLayoutParams(pauseParams);
        // Resuming schedules a new 1-second timer and re-enables the side and rotate controls.
        // Pausing cancels the timer and disables them. The down control is not disabled and relies
        // on the pause check in its own listener.
        tetrix_pause.setOnClickListener(v -> {
            if (pause) {
                Timer_next = new Timer();
                Timer_next.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod4();
                    }
                }, 0, 1000);
                pause = false;
                findViewById(R.id.tetrix_left).setClickable(true);
                findViewById(R.id.tetrix_right).setClickable(true);
                findViewById(R.id.tetrix_rotate).setClickable(true);
                tetrix_pause.setImageResource(R.drawable.ic_pause);
                Toast.makeText(getApplicationContext(), "تم استئناف اللعب", Toast.LENGTH_LONG).show();
            } else {
                Timer_next.cancel();
                findViewById(R.id.tetrix_left).setClickable(false);
                findViewById(R.id.tetrix_right).setClickable(false);
                findViewById(R.id.tetrix_rotate).setClickable(false);
                tetrix_pause.setImageResource(R.drawable.ic_play);
                Toast.makeText(getApplicationContext(), "تم ايقاف اللعبة بشكل مؤقت", Toast.LENGTH_LONG).show();
                pause = true;
            }
        });
        // Opening the instructions pauses the game and hides the board and pause button. Closing
        // them resumes play with a new 1-second timer, the same way the pause button does.
        help.setOnClickListener(v -> {
            if (ScrollView_how.getVisibility() == View.VISIBLE) {
                Timer_next = new Timer();
                Timer_next.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod4();
                    }
                }, 0, 1000);
                pause = false;
                findViewById(R.id.tetrix_left).setClickable(true);
                findViewById(R.id.tetrix_right).setClickable(true);
                findViewById(R.id.tetrix_rotate).setClickable(true);
                tetrix_pause.setImageResource(R.drawable.ic_pause);
                ScrollView_how.setVisibility(View.GONE);
                findViewById(R.id.Relative_sora_List).setVisibility(View.VISIBLE);
                tetrix_pause.setVisibility(View.VISIBLE);
            } else {
                Timer_next.cancel();
                findViewById(R.id.tetrix_left).setClickable(false);
                findViewById(R.id.tetrix_right).setClickable(false);
                findViewById(R.id.tetrix_rotate).setClickable(false);
                tetrix_pause.setImageResource(R.drawable.ic_play);
                pause = true;
                ScrollView_how.setVisibility(View.VISIBLE);
                findViewById(R.id.Relative_sora_List).setVisibility(View.GONE);
                tetrix_pause.setVisibility(View.GONE);
            }
        });
        // Binds the 200 cell views, then zeroes te_Box_data and paints every cell as empty.
        set_all();
        set_all_view();

        //========================================اماكن قطع اللعبة========================================
        tetrix_right = findViewById(R.id.tetrix_right);
        // These four fields must be bound before set_style runs later in this method.
        tetrix_left = findViewById(R.id.tetrix_left);
        tetrix_down = findViewById(R.id.tetrix_down);
        tetrix_rotate = findViewById(R.id.tetrix_rotate);
        refresh_all_view();
        // Shifts the piece one column left when none of its cells is in column 0 and every target
        // cell is empty.
        findViewById(R.id.tetrix_left).setOnClickListener(v -> {
            try {
                if (!pause) {
                    AndroidHelper.play(AndroidHelper.sound_collide);
                    // Targets are computed first and committed only if all four pass, so a blocked
                    // move leaves the piece unchanged.
                    int t1 = next1_poz - 1, t2 = next2_poz - 1, t3 = next3_poz - 1, t4 = next4_poz - 1;
                    // A cell in column 0 has index % 10 == 0, and moving it left would wrap it to
                    // column 9 of the row above, so the move is refused. For example, cell 40
                    // would become 39.
                    if ((next1_poz % 10 > 0) && (next2_poz % 10 > 0) && (next3_poz % 10 > 0) && (next4_poz % 10 > 0) &&
                            te_Box_data[t1] == 0 && te_Box_data[t2] == 0 && te_Box_data[t3] == 0 && te_Box_data[t4] == 0) {
                        next1_poz = t1;
                        next2_poz = t2;
                        next3_poz = t3;
                        next4_poz = t4;
                        // Wipes the falling-piece layer on all 200 cells and then draws it at the
                        // new spot. Settled blocks live in the background and are not affected.
                        for (int k = 0; k < 200; k++) {
                            te_Box[k].setImageResource(R.drawable.ico_ss);
                        }
                        // Cells still above the board, with negative indices, are skipped.
                        if (next1_poz > -1 && next1_poz < 200)
                            te_Box[next1_poz].setImageResource(Box_color[color_index]);
                        if (next2_poz > -1 && next2_poz < 200)
                            te_Box[next2_poz].setImageResource(Box_color[color_index]);
                        if (next3_poz > -1 && next3_poz < 200)
                            te_Box[next3_poz].setImageResource(Box_color[color_index]);
                        if (next4_poz > -1 && next4_poz < 200)
                            te_Box[next4_poz].setImageResource(Box_color[color_index]);
                    }
                }
            } catch (Exception ignore) {
            }
        });
        // Mirror of the left move: a cell in column 9 would wrap to column 0 of the next row, so
        // index % 10 must be below 9 for every cell.
        findViewById(R.id.tetrix_right).setOnClickListener(v -> {
            try {
                if (!pause) {
                    AndroidHelper.play(AndroidHelper.sound_collide);
                    int t1 = next1_poz + 1, t2 = next2_poz + 1, t3 = next3_poz + 1, t4 = next4_poz + 1;
                    if ((next1_poz % 10 < 9) && (next2_poz % 10 < 9) && (next3_poz % 10 < 9) && (next4_poz % 10 < 9) &&
                            te_Box_data[t1] == 0 && te_Box_data[t2] == 0 && te_Box_data[t3] == 0 && te_Box_data[t4] == 0) {
                        next1_poz = t1;
                        next2_poz = t2;
                        next3_poz = t3;
                        next4_poz = t4;

                        for (int k = 0; k < 200; k++) {
                            te_Box[k].setImageResource(R.drawable.ico_ss);
                        }
                        if (next1_poz > -1 && next1_poz < 200)
                            te_Box[next1_poz].setImageResource(Box_color[color_index]);
                        if (next2_poz > -1 && next2_poz < 200)
                            te_Box[next2_poz].setImageResource(Box_color[color_index]);
                        if (next3_poz > -1 && next3_poz < 200)
                            te_Box[next3_poz].setImageResource(Box_color[color_index]);
                        if (next4_poz > -1 && next4_poz < 200)
                            te_Box[next4_poz].setImageResource(Box_color[color_index]);
                    }
                }
            } catch (Exception ignore) {
            }
        });
        // Rotates by adding the current box_rotate step, after an optional sideways shift that
        // keeps the result from wrapping across the board edge. A rejected or failed rotation
        // winds rotate_num back so that it stays in step with the shape actually shown.
        findViewById(R.id.tetrix_rotate).setOnClickListener(v -> {
            try {
                if (!pause) {
                    AndroidHelper.play(AndroidHelper.sound_collide);
                    // Shape 1, the 2×2 block, has only zero deltas, so it is skipped.
                    if (view_index != 1) {
                        rotate_num++;
                        // Shift applied to all four cells before the rotation. For the vertical
                        // bar in column 9 at {29, 39, 49, 59}, next2 % 10 is 9, so the shift is −1
                        // and step 2 gives {46, 47, 48, 49}. In column 0 at {20, 30, 40, 50},
                        // next3 % 10 is 0, so the shift is +2 and the result is {40, 41, 42, 43}.
                        // Without it the result would be {38, 39, 40, 41}, which wraps from row 3
                        // to row 4.
                        int move_distance = 0;
                        //تحريك المربعات من الخارج إلى الداخل أو العكس في حال حاولنا التدوير من اليمين أو اليسار
                        if (view_index == 0 && next2_poz % 10 == 9) move_distance = -1;
                        else if (view_index == 0 && next3_poz % 10 < 2) move_distance = 2;
                        else if ((view_index == 5 && next1_poz % 10 == 0) ||
                                (view_index > 1 && view_index < 5 && next3_poz % 10 == 0))
                            move_distance = 1;
                        else if ((view_index > 1 && view_index < 5 && next3_poz % 10 == 9)) move_distance = -1;

                        // rotate_num has already been incremented, so % 4 selects the step that
                        // leads into the new orientation.
                        int t1 = next1_poz + move_distance + box_rotate[view_index][rotate_num % 4][0],
                                t2 = next2_poz + move_distance + box_rotate[view_index][rotate_num % 4][1],
                                t3 = next3_poz + move_distance + box_rotate[view_index][rotate_num % 4][2],
                                t4 = next4_poz + move_distance + box_rotate[view_index][rotate_num % 4][3];

                        // Targets must be above 0 and empty. A target of 200 or more makes the
                        // array read throw, and the catch below undoes the increment.
                        if ((t1 > 0) && (t2 > 0) && (t3 > 0) && (t4 > 0) &&
                                te_Box_data[t1] == 0 && te_Box_data[t2] == 0 && te_Box_data[t3] == 0 && te_Box_data[t4] == 0) {
                            next1_poz = t1;
                            next2_poz = t2;
                            next3_poz = t3;
                            next4_poz = t4;
                            for (int k = 0; k < 200; k++) {
                                te_Box[k].setImageResource(R.drawable.ico_ss);
                            }
                            if (next1_poz > -1 && next1_poz < 200)
                                te_Box[next1_poz].setImageResource(Box_color[color_index]);
                            if (next2_poz > -1 && next2_poz < 200)
                                te_Box[next2_poz].setImageResource(Box_color[color_index]);
                            if (next3_poz > -1 && next3_poz < 200)
                                te_Box[next3_poz].setImageResource(Box_color[color_index]);
                            if (next4_poz > -1 && next4_poz < 200)
                                te_Box[next4_poz].setImageResource(Box_color[color_index]);
                        } else {
                            // Undo the count so that the next attempt uses the same step again.
                            rotate_num--;
                        }
                    }
                }
            } catch (Exception ignore) {
                rotate_num--;
            }
        });
        // Holding the control speeds up gravity, and releasing it restores the normal rate.
        // Returning true consumes the touch so that ACTION_UP is delivered here.
        findViewById(R.id.tetrix_down).setOnTouchListener((v, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                if (!pause) {
                    AndroidHelper.play(AndroidHelper.sound_collide);
                    // The old timer is cancelled before a new one is made at a 100 ms period. With
                    // no delay, the first drop happens at once.
                    Timer_next.cancel();
                    Timer_next = new Timer();
                    Timer_next.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            TimerMethod4();
                        }
                    }, 0, 100);
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!pause) {
                    // If the piece locked during the fast drop, start_dwon has already installed a
                    // new 1-second timer. This cancels and replaces that one, which keeps the
                    // 1-second rate.
                    Timer_next.cancel();
                    Timer_next = new Timer();
                    Timer_next.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            TimerMethod4();
                        }
                    }, 0, 1000);
                }
            }
            return true;
        });
        Random random = new Random();
        // Picks the first preview: color 1 to 8 and shape 0 to 6. start_dwon then promotes it to
        // the falling piece and picks a new preview.
        color_index_next = random.nextInt(8) + 1;
        view_index_next = random.nextInt(7);
        set_next_view(view_index_next, color_index_next);
        set_style();
        start_dwon();
        SharedPreferences pref = getSharedPreferences("awqati", 0); // 0 - for private mode
        // Best score defaults to 0 when nothing is stored yet.
        max_score_num = pref.getInt("tetris_max_score", 0);
        score_num = 0;
        score.setText("النتيجة\n" + score_num);
        top_score.setText("أعلى نتيجة\n" + max_score_num);
    }

    /**
     * Starts a new round after a loss. It clears the board, unpauses, re-enables the controls and
     * spawns a piece. The preview chosen before the loss becomes the first piece.
     */
    void re_play() {
        color_index = 1;
        view_index = 1;
        rotate_num = 0;
        SharedPreferences pref = getSharedPreferences("awqati", 0); // 0 - for private mode
        max_score_num = pref.getInt("tetris_max_score", 0);
        score_num = 0;
        score.setText("النتيجة\n" + score_num);
        top_score.setText("أعلى نتيجة\n" + max_score_num);
        // Resets all data to empty before repainting, so the spawn check in start_dwon passes.
        set_all_view();
        refresh_all_view();
        pause = false;
        findViewById(R.id.tetrix_left).setClickable(true);
        findViewById(R.id.tetrix_right).setClickable(true);
        findViewById(R.id.tetrix_rotate).setClickable(true);
        tetrix_pause.setImageResource(R.drawable.ic_pause);
        start_dwon();
    }

    /**
     * Spawns the previewed piece if the entry area is free, otherwise ends the game. Each cell a
     * piece holds after its first drop lies in row 0 or in cells 13 to 15, and all of these are
     * among the cells checked, so a blocked entry counts as a loss.
     */
    void start_dwon() {
        //أول فحص بين الثوابت وأول نزول في اللعبة
        if (te_Box_data[0] == 0 && te_Box_data[1] == 0 && te_Box_data[2] == 0 && te_Box_data[3] == 0 && te_Box_data[4] == 0 &&
                te_Box_data[5] == 0 && te_Box_data[6] == 0 && te_Box_data[7] == 0 && te_Box_data[8] == 0 && te_Box_data[9] == 0 &&
                te_Box_data[13] == 0 && te_Box_data[14] == 0 && te_Box_data[15] == 0 && te_Box_data[16] == 0) {
            rotate_num = 0;
            // The new piece takes the previewed color and shape, and its rotation count restarts
            // at 0 so that the first rotate uses step 1.
            color_index = color_index_next;
            view_index = view_index_next;
            //من المصفوفة الأصلية
            next1_poz = box_styel[view_index][0];
            next2_poz = box_styel[view_index][1];
            next3_poz = box_styel[view_index][2];
            next4_poz = box_styel[view_index][3];
            // A new Timer is needed because the lock path cancelled the previous one. A 0 delay
            // moves the piece onto the board immediately.
            Timer_next = new Timer();
            Timer_next.schedule(new TimerTask() {
                @Override
                public void run() {
                    TimerMethod4();
                }
            }, 0, 1000);
            // The new preview is picked only after the current piece has taken the old one.
            Random random = new Random();
            color_index_next = random.nextInt(8) + 1;
            view_index_next = random.nextInt(7);
            set_next_view(view_index_next, color_index_next);
        } else {
            // Game over: stop gravity, lock the controls and set pause so that the down control
            // stays idle, then ask whether to play again. The dialog is not cancelable, so the
            // answer always arrives in onFinishYesNoDialog.
            Timer_next.cancel();
            findViewById(R.id.tetrix_left).setClickable(false);
            findViewById(R.id.tetrix_right).setClickable(false);
            findViewById(R.id.tetrix_rotate).setClickable(false);
            tetrix_pause.setImageResource(R.drawable.ic_play);
            pause = true;
            AndroidHelper.play(AndroidHelper.sound_loss);
            showYesNoDialog("للأسف\nلقد خسرت , هل تريد اللعب مرة أخرى", "إعادة اللعبة", "الخروج", false);
        }
    }

    /**
     * Runs on the Timer's background thread and hands the step to the UI thread, so all board
     * state and view changes happen on one thread.
     */
    private void TimerMethod4() {
        this.runOnUiThread(Timer_Next4);
    }

    /**
     * One gravity step. If all four cells one row down are on the board and empty, the piece moves
     * there. Otherwise it locks in place.
     */
    private final Runnable Timer_Next4 = () -> {
        try {
            // Adding 10 moves each cell one row down in the same column.
            int t1 = next1_poz + 10, t2 = next2_poz + 10, t3 = next3_poz + 10, t4 = next4_poz + 10;
            // Only the bottom edge is checked here, since a downward move cannot cross a side
            // edge.
            if (t1 < 200 && t2 < 200 && t3 < 200 && t4 < 200 &&
                    te_Box_data[t1] == 0 && te_Box_data[t2] == 0 && te_Box_data[t3] == 0 && te_Box_data[t4] == 0) {
                next1_poz = t1;
                next2_poz = t2;
                next3_poz = t3;
                next4_poz = t4;
                for (int k = 0; k < 200; k++) {
                    te_Box[k].setImageResource(R.drawable.ico_ss);
                }
                if (next1_poz > -1 && next1_poz < 200) te_Box[next1_poz].setImageResource(Box_color[color_index]);
                if (next2_poz > -1 && next2_poz < 200) te_Box[next2_poz].setImageResource(Box_color[color_index]);
                if (next3_poz > -1 && next3_poz < 200) te_Box[next3_poz].setImageResource(Box_color[color_index]);
                if (next4_poz > -1 && next4_poz < 200) te_Box[next4_poz].setImageResource(Box_color[color_index]);
            } else {
                // The lock path cancels the timer first so that no further tick runs on a piece
                // that is being locked.
                Timer_next.cancel();
                // The piece becomes part of the board by writing its color index into its four
                // cells.
                te_Box_data[next1_poz] = color_index;
                te_Box_data[next2_poz] = color_index;
                te_Box_data[next3_poz] = color_index;
                te_Box_data[next4_poz] = color_index;
                // Repaints every cell: it clears the falling-piece layer and sets the background
                // from the data, so the locked piece now shows as settled.
                for (int k = 0; k < te_Box_data.length; k++) {
                    te_Box[k].setImageResource(R.drawable.ico_ss);
                    te_Box[k].setBackgroundResource(Box_color[te_Box_data[k]]);
                }
                // The win sound plays when at least one row was cleared, and the error sound plays
                // otherwise.
                if (delete_row()) AndroidHelper.play(AndroidHelper.sound_win);
                else AndroidHelper.play(AndroidHelper.sound_error);
                // Spawns the next piece or ends the game. This also creates the new timer that the
                // lock path cancelled.
                start_dwon();
            }
        } catch (Exception ignore) {
        }
    };

    /**
     * Clears every full row, adds 10 points per row and drops everything above it by one row. It
     * returns true if any row was cleared. Rows are scanned top to bottom, so after row i is
     * shifted its contents come from row i − 1, which has already been checked, and the rows below
     * i are unchanged.
     */
    boolean delete_row() {
        boolean s = false;
        int x;
        for (int i = 0; i < 20; i++) {
            // a row is removed only when all of its ten cells are filled
            boolean full = true;
            for (int j = 0; j < 10; j++) {
                if (te_Box_data[10 * i + j] == 0) {
                    full = false;
                    break;
                }
            }
            // For example, if rows 18 and 19 are both full, i = 18 clears and shifts, row 19 is
            // still full, and i = 19 clears and shifts again, for 20 points.
            if (full) {
                score_num = score_num + 10;
                score.setText("النتيجة\n" + score_num);
                // A new best score is shown and saved at once, so it survives even if the round is
                // left before it ends.
                if (score_num > max_score_num) {
                    max_score_num = score_num;
                    top_score.setText("أعلى نتيجة\n" + max_score_num);
                    SharedPreferences.Editor editor = getSharedPreferences("awqati", 0).edit();
                    editor.putInt("tetris_max_score", max_score_num); // Storing integer
                    editor.apply();
                }
                // Clears the row's data and both layers before the shift below overwrites it from
                // the row above.
                for (int j = 0; j < 10; j++) {
                    te_Box_data[10 * i + j] = 0;
                    te_Box[10 * i + j].setImageResource(R.drawable.ico_ss);
                    te_Box[10 * i + j].setBackgroundResource(Box_color[0]);
                }
                // shift the rows above one row down
                for (int j = 10 * i + 9; j >= 0; j--) {
                    // Walks from the last cell of row i back to cell 0, copying each cell from the
                    // one 10 above. Row 0 has no row above, so it becomes empty. For i = 19, cell
                    // 199 gets 189, cell 10 gets 0, and cells 0 to 9 become 0. Walking downward in
                    // index keeps each source cell unchanged until it has been read.
                    x = j >= 10 ? te_Box_data[j - 10] : 0;
                    te_Box_data[j] = x;
                    te_Box[j].setBackgroundResource(Box_color[x]);
                }
                // The score update and the flag happen once per full row, so two rows give 20
                // points.
                s = true;
            }
        }
        // The result only chooses which sound Timer_Next4 plays.
        return s;
    }

    /**
     * Binds the score labels, the four preview squares and the 200 board cells. Views te001 to
     * te200 map to indices 0 to 199, so every use of index 10 × row + column depends on this
     * order.
     */
    void set_all() {
        score = (CustomTextView) findViewById(R.id.score);
        top_score = (CustomTextView) findViewById(R.id.top_score);

        next1 = (ImageView) findViewById(R.id.next1);
        next2 = (ImageView) findViewById(R.id.next2);
        next3 = (ImageView) findViewById(R.id.next3);
        next4 = (ImageView) findViewById(R.id.next4);

        te_Box[0] = (ImageView) findViewById(R.id.te001);
        te_Box[1] = (ImageView) findViewById(R.id.te002);
        te_Box[2] = (ImageView) findViewById(R.id.te003);
        te_Box[3] = (ImageView) findViewById(R.id.te004);
        te_Box[4] = (ImageView) findViewById(R.id.te005);
        te_Box[5] = (ImageView) findViewById(R.id.te006);
        te_Box[6] = (ImageView) findViewById(R.id.te007);
        te_Box[7] = (ImageView) findViewById(R.id.te008);
        te_Box[8] = (ImageView) findViewById(R.id.te009);
        te_Box[9] = (ImageView) findViewById(R.id.te010);

        te_Box[10] = (ImageView) findViewById(R.id.te011);
        te_Box[11] = (ImageView) findViewById(R.id.te012);
        te_Box[12] = (ImageView) findViewById(R.id.te013);
        te_Box[13] = (ImageView) findViewById(R.id.te014);
        te_Box[14] = (ImageView) findViewById(R.id.te015);
        te_Box[15] = (ImageView) findViewById(R.id.te016);
        te_Box[16] = (ImageView) findViewById(R.id.te017);
        te_Box[17] = (ImageView) findViewById(R.id.te018);
        te_Box[18] = (ImageView) findViewById(R.id.te019);
        te_Box[19] = (ImageView) findViewById(R.id.te020);

        te_Box[20] = (ImageView) findViewById(R.id.te021);
        te_Box[21] = (ImageView) findViewById(R.id.te022);
        te_Box[22] = (ImageView) findViewById(R.id.te023);
        te_Box[23] = (ImageView) findViewById(R.id.te024);
        te_Box[24] = (ImageView) findViewById(R.id.te025);
        te_Box[25] = (ImageView) findViewById(R.id.te026);
        te_Box[26] = (ImageView) findViewById(R.id.te027);
        te_Box[27] = (ImageView) findViewById(R.id.te028);
        te_Box[28] = (ImageView) findViewById(R.id.te029);
        te_Box[29] = (ImageView) findViewById(R.id.te030);

        te_Box[30] = (ImageView) findViewById(R.id.te031);
        te_Box[31] = (ImageView) findViewById(R.id.te032);
        te_Box[32] = (ImageView) findViewById(R.id.te033);
        te_Box[33] = (ImageView) findViewById(R.id.te034);
        te_Box[34] = (ImageView) findViewById(R.id.te035);
        te_Box[35] = (ImageView) findViewById(R.id.te036);
        te_Box[36] = (ImageView) findViewById(R.id.te037);
        te_Box[37] = (ImageView) findViewById(R.id.te038);
        te_Box[38] = (ImageView) findViewById(R.id.te039);
        te_Box[39] = (ImageView) findViewById(R.id.te040);

        te_Box[40] = (ImageView) findViewById(R.id.te041);
        te_Box[41] = (ImageView) findViewById(R.id.te042);
        te_Box[42] = (ImageView) findViewById(R.id.te043);
        te_Box[43] = (ImageView) findViewById(R.id.te044);
        te_Box[44] = (ImageView) findViewById(R.id.te045);
        te_Box[45] = (ImageView) findViewById(R.id.te046);
        te_Box[46] = (ImageView) findViewById(R.id.te047);
        te_Box[47] = (ImageView) findViewById(R.id.te048);
        te_Box[48] = (ImageView) findViewById(R.id.te049);
        te_Box[49] = (ImageView) findViewById(R.id.te050);

        te_Box[50] = (ImageView) findViewById(R.id.te051);
        te_Box[51] = (ImageView) findViewById(R.id.te052);
        te_Box[52] = (ImageView) findViewById(R.id.te053);
        te_Box[53] = (ImageView) findViewById(R.id.te054);
        te_Box[54] = (ImageView) findViewById(R.id.te055);
        te_Box[55] = (ImageView) findViewById(R.id.te056);
        te_Box[56] = (ImageView) findViewById(R.id.te057);
        te_Box[57] = (ImageView) findViewById(R.id.te058);
        te_Box[58] = (ImageView) findViewById(R.id.te059);
        te_Box[59] = (ImageView) findViewById(R.id.te060);

        te_Box[60] = (ImageView) findViewById(R.id.te061);
        te_Box[61] = (ImageView) findViewById(R.id.te062);
        te_Box[62] = (ImageView) findViewById(R.id.te063);
        te_Box[63] = (ImageView) findViewById(R.id.te064);
        te_Box[64] = (ImageView) findViewById(R.id.te065);
        te_Box[65] = (ImageView) findViewById(R.id.te066);
        te_Box[66] = (ImageView) findViewById(R.id.te067);
        te_Box[67] = (ImageView) findViewById(R.id.te068);
        te_Box[68] = (ImageView) findViewById(R.id.te069);
        te_Box[69] = (ImageView) findViewById(R.id.te070);

        te_Box[70] = (ImageView) findViewById(R.id.te071);
        te_Box[71] = (ImageView) findViewById(R.id.te072);
        te_Box[72] = (ImageView) findViewById(R.id.te073);
        te_Box[73] = (ImageView) findViewById(R.id.te074);
        te_Box[74] = (ImageView) findViewById(R.id.te075);
        te_Box[75] = (ImageView) findViewById(R.id.te076);
        te_Box[76] = (ImageView) findViewById(R.id.te077);
        te_Box[77] = (ImageView) findViewById(R.id.te078);
        te_Box[78] = (ImageView) findViewById(R.id.te079);
        te_Box[79] = (ImageView) findViewById(R.id.te080);

        te_Box[80] = (ImageView) findViewById(R.id.te081);
        te_Box[81] = (ImageView) findViewById(R.id.te082);
        te_Box[82] = (ImageView) findViewById(R.id.te083);
        te_Box[83] = (ImageView) findViewById(R.id.te084);
        te_Box[84] = (ImageView) findViewById(R.id.te085);
        te_Box[85] = (ImageView) findViewById(R.id.te086);
        te_Box[86] = (ImageView) findViewById(R.id.te087);
        te_Box[87] = (ImageView) findViewById(R.id.te088);
        te_Box[88] = (ImageView) findViewById(R.id.te089);
        te_Box[89] = (ImageView) findViewById(R.id.te090);

        te_Box[90] = (ImageView) findViewById(R.id.te091);
        te_Box[91] = (ImageView) findViewById(R.id.te092);
        te_Box[92] = (ImageView) findViewById(R.id.te093);
        te_Box[93] = (ImageView) findViewById(R.id.te094);
        te_Box[94] = (ImageView) findViewById(R.id.te095);
        te_Box[95] = (ImageView) findViewById(R.id.te096);
        te_Box[96] = (ImageView) findViewById(R.id.te097);
        te_Box[97] = (ImageView) findViewById(R.id.te098);
        te_Box[98] = (ImageView) findViewById(R.id.te099);
        te_Box[99] = (ImageView) findViewById(R.id.te100);

        te_Box[100] = (ImageView) findViewById(R.id.te101);
        te_Box[101] = (ImageView) findViewById(R.id.te102);
        te_Box[102] = (ImageView) findViewById(R.id.te103);
        te_Box[103] = (ImageView) findViewById(R.id.te104);
        te_Box[104] = (ImageView) findViewById(R.id.te105);
        te_Box[105] = (ImageView) findViewById(R.id.te106);
        te_Box[106] = (ImageView) findViewById(R.id.te107);
        te_Box[107] = (ImageView) findViewById(R.id.te108);
        te_Box[108] = (ImageView) findViewById(R.id.te109);
        te_Box[109] = (ImageView) findViewById(R.id.te110);

        te_Box[110] = (ImageView) findViewById(R.id.te111);
        te_Box[111] = (ImageView) findViewById(R.id.te112);
        te_Box[112] = (ImageView) findViewById(R.id.te113);
        te_Box[113] = (ImageView) findViewById(R.id.te114);
        te_Box[114] = (ImageView) findViewById(R.id.te115);
        te_Box[115] = (ImageView) findViewById(R.id.te116);
        te_Box[116] = (ImageView) findViewById(R.id.te117);
        te_Box[117] = (ImageView) findViewById(R.id.te118);
        te_Box[118] = (ImageView) findViewById(R.id.te119);
        te_Box[119] = (ImageView) findViewById(R.id.te120);

        te_Box[120] = (ImageView) findViewById(R.id.te121);
        te_Box[121] = (ImageView) findViewById(R.id.te122);
        te_Box[122] = (ImageView) findViewById(R.id.te123);
        te_Box[123] = (ImageView) findViewById(R.id.te124);
        te_Box[124] = (ImageView) findViewById(R.id.te125);
        te_Box[125] = (ImageView) findViewById(R.id.te126);
        te_Box[126] = (ImageView) findViewById(R.id.te127);
        te_Box[127] = (ImageView) findViewById(R.id.te128);
        te_Box[128] = (ImageView) findViewById(R.id.te129);
        te_Box[129] = (ImageView) findViewById(R.id.te130);

        te_Box[130] = (ImageView) findViewById(R.id.te131);
        te_Box[131] = (ImageView) findViewById(R.id.te132);
        te_Box[132] = (ImageView) findViewById(R.id.te133);
        te_Box[133] = (ImageView) findViewById(R.id.te134);
        te_Box[134] = (ImageView) findViewById(R.id.te135);
        te_Box[135] = (ImageView) findViewById(R.id.te136);
        te_Box[136] = (ImageView) findViewById(R.id.te137);
        te_Box[137] = (ImageView) findViewById(R.id.te138);
        te_Box[138] = (ImageView) findViewById(R.id.te139);
        te_Box[139] = (ImageView) findViewById(R.id.te140);

        te_Box[140] = (ImageView) findViewById(R.id.te141);
        te_Box[141] = (ImageView) findViewById(R.id.te142);
        te_Box[142] = (ImageView) findViewById(R.id.te143);
        te_Box[143] = (ImageView) findViewById(R.id.te144);
        te_Box[144] = (ImageView) findViewById(R.id.te145);
        te_Box[145] = (ImageView) findViewById(R.id.te146);
        te_Box[146] = (ImageView) findViewById(R.id.te147);
        te_Box[147] = (ImageView) findViewById(R.id.te148);
        te_Box[148] = (ImageView) findViewById(R.id.te149);
        te_Box[149] = (ImageView) findViewById(R.id.te150);

        te_Box[150] = (ImageView) findViewById(R.id.te151);
        te_Box[151] = (ImageView) findViewById(R.id.te152);
        te_Box[152] = (ImageView) findViewById(R.id.te153);
        te_Box[153] = (ImageView) findViewById(R.id.te154);
        te_Box[154] = (ImageView) findViewById(R.id.te155);
        te_Box[155] = (ImageView) findViewById(R.id.te156);
        te_Box[156] = (ImageView) findViewById(R.id.te157);
        te_Box[157] = (ImageView) findViewById(R.id.te158);
        te_Box[158] = (ImageView) findViewById(R.id.te159);
        te_Box[159] = (ImageView) findViewById(R.id.te160);

        te_Box[160] = (ImageView) findViewById(R.id.te161);
        te_Box[161] = (ImageView) findViewById(R.id.te162);
        te_Box[162] = (ImageView) findViewById(R.id.te163);
        te_Box[163] = (ImageView) findViewById(R.id.te164);
        te_Box[164] = (ImageView) findViewById(R.id.te165);
        te_Box[165] = (ImageView) findViewById(R.id.te166);
        te_Box[166] = (ImageView) findViewById(R.id.te167);
        te_Box[167] = (ImageView) findViewById(R.id.te168);
        te_Box[168] = (ImageView) findViewById(R.id.te169);
        te_Box[169] = (ImageView) findViewById(R.id.te170);

        te_Box[170] = (ImageView) findViewById(R.id.te171);
        te_Box[171] = (ImageView) findViewById(R.id.te172);
        te_Box[172] = (ImageView) findViewById(R.id.te173);
        te_Box[173] = (ImageView) findViewById(R.id.te174);
        te_Box[174] = (ImageView) findViewById(R.id.te175);
        te_Box[175] = (ImageView) findViewById(R.id.te176);
        te_Box[176] = (ImageView) findViewById(R.id.te177);
        te_Box[177] = (ImageView) findViewById(R.id.te178);
        te_Box[178] = (ImageView) findViewById(R.id.te179);
        te_Box[179] = (ImageView) findViewById(R.id.te180);

        te_Box[180] = (ImageView) findViewById(R.id.te181);
        te_Box[181] = (ImageView) findViewById(R.id.te182);
        te_Box[182] = (ImageView) findViewById(R.id.te183);
        te_Box[183] = (ImageView) findViewById(R.id.te184);
        te_Box[184] = (ImageView) findViewById(R.id.te185);
        te_Box[185] = (ImageView) findViewById(R.id.te186);
        te_Box[186] = (ImageView) findViewById(R.id.te187);
        te_Box[187] = (ImageView) findViewById(R.id.te188);
        te_Box[188] = (ImageView) findViewById(R.id.te189);
        te_Box[189] = (ImageView) findViewById(R.id.te190);

        te_Box[190] = (ImageView) findViewById(R.id.te191);
        te_Box[191] = (ImageView) findViewById(R.id.te192);
        te_Box[192] = (ImageView) findViewById(R.id.te193);
        te_Box[193] = (ImageView) findViewById(R.id.te194);
        te_Box[194] = (ImageView) findViewById(R.id.te195);
        te_Box[195] = (ImageView) findViewById(R.id.te196);
        te_Box[196] = (ImageView) findViewById(R.id.te197);
        te_Box[197] = (ImageView) findViewById(R.id.te198);
        te_Box[198] = (ImageView) findViewById(R.id.te199);
        te_Box[199] = (ImageView) findViewById(R.id.te200);
    }

    /**
     * Places the four preview squares on a grid of cells y px square using left and top margins,
     * then colors them with Box_color[x]. y is 2.5% of the screen height, so a 2000 px tall screen
     * gives 50 px squares. A shape index outside 0 to 6 leaves the layout as it was and only
     * recolors.
     */
    void set_next_view(int i, int x) {
        int y = AndroidHelper.Height * 25 / 1000;
        RelativeLayout.LayoutParams p1, p2, p3, p4;
        // Each case follows the matching row of box_styel, laid out on at most four columns and
        // two rows.
        switch (i) {
            case 0://الصف
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(0, 0, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y, 0, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(y * 2, 0, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(y * 3, 0, 0, 0);
                next4.setLayoutParams(p4);
                break;
            // A 2×2 block.
            case 1://كبير رباعي
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(0, 0, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y, 0, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(0, y, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(y, y, 0, 0);
                next4.setLayoutParams(p4);
                break;
            // A three-cell bottom row with one cell above the middle.
            case 2://كبير t1
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(0, y, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y, y, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(y * 2, y, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(y, 0, 0, 0);
                next4.setLayoutParams(p4);
                break;
            // A three-cell bottom row with one cell above its right end.
            case 3://كبير t2
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(0, y, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y, y, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(y * 2, y, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(y * 2, 0, 0, 0);
                next4.setLayoutParams(p4);
                break;
            // A three-cell bottom row with one cell above its left end.
            case 4://كبير t3
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(0, y, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y, y, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(y * 2, y, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(0, 0, 0, 0);
                next4.setLayoutParams(p4);
                break;
            // Two cells at the bottom left and two cells on top shifted one column right.
            case 5://صغير رباعي
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(0, y, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y, y, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(y, 0, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(y * 2, 0, 0, 0);
                next4.setLayoutParams(p4);
                break;
            // Two cells at the bottom shifted one column right and two cells at the top left.
            case 6://صغير s
                p1 = new RelativeLayout.LayoutParams(y, y);
                p1.setMargins(y, y, 0, 0);
                next1.setLayoutParams(p1);

                p2 = new RelativeLayout.LayoutParams(y, y);
                p2.setMargins(y * 2, y, 0, 0);
                next2.setLayoutParams(p2);

                p3 = new RelativeLayout.LayoutParams(y, y);
                p3.setMargins(0, 0, 0, 0);
                next3.setLayoutParams(p3);

                p4 = new RelativeLayout.LayoutParams(y, y);
                p4.setMargins(y, 0, 0, 0);
                next4.setLayoutParams(p4);
                break;
        }
        next1.setImageResource(Box_color[x]);
        next2.setImageResource(Box_color[x]);
        next3.setImageResource(Box_color[x]);
        next4.setImageResource(Box_color[x]);
    }

    /**
     * Empties the board data and paints every background as empty. It does not touch the
     * falling-piece layer.
     */
    void set_all_view() {
        for (int i = 0; i < te_Box.length; i++) {
            te_Box_data[i] = 0;
            te_Box[i].setBackgroundResource(Box_color[0]);
        }
    }

    /**
     * Paints every background from te_Box_data. It must run after set_all, since it dereferences
     * every cell view.
     */
    void refresh_all_view() {
        for (int i = 0; i < te_Box.length; i++) {
            te_Box[i].setBackgroundResource(Box_color[te_Box_data[i]]);
        }
    }

    /**
     * Handles the back key. With the instructions open it closes them and resumes play. Otherwise
     * it pauses the game and asks whether to leave, and the answer arrives in onFinishYesNoDialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ScrollView_how.getVisibility() == View.VISIBLE) {
                // A new Timer is used because the one running while the instructions were open was
                // cancelled.
                Timer_next = new Timer();
                Timer_next.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod4();
                    }
                }, 0, 1000);
                pause = false;
                findViewById(R.id.tetrix_left).setClickable(true);
                findViewById(R.id.tetrix_right).setClickable(true);
                findViewById(R.id.tetrix_rotate).setClickable(true);
                tetrix_pause.setImageResource(R.drawable.ic_pause);
                ScrollView_how.setVisibility(View.GONE);
                findViewById(R.id.Relative_sora_List).setVisibility(View.VISIBLE);
                tetrix_pause.setVisibility(View.VISIBLE);
            } else {
                // Not cancelable, so play only resumes through the "no" answer in
                // onFinishYesNoDialog.
                showYesNoDialog("هل تريد إغلاق اللعبة ؟", "نعم", "إلغاء الأمر", false);
                Timer_next.cancel();
                findViewById(R.id.tetrix_left).setClickable(false);
                findViewById(R.id.tetrix_right).setClickable(false);
                findViewById(R.id.tetrix_rotate).setClickable(false);
                tetrix_pause.setImageResource(R.drawable.ic_play);
                pause = true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops the gravity timer so that no more ticks are posted once the activity is destroyed.
        Timer_next.cancel();
        super.onDestroy();
        Runtime.getRuntime().gc();

    }

    /**
     * Applies the selected theme: AndroidHelper.X indexes each Style array for the bars,
     * backgrounds and text colors, and the icons and controls are tinted with SRC_IN.
     */
    void set_style() {
        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        ((ImageView) findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.question)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.top_score).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.score).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);


        ((CustomTextView) findViewById(R.id.top_score)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.score)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        tetrix_right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        tetrix_left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        tetrix_down.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        tetrix_rotate.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        tetrix_pause.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shows the shared yes/no dialog with the given title and button labels. ss sets whether it
     * can be dismissed without choosing a button, and both calls here pass false.
     */
    private void showYesNoDialog(String Title, String YES, String No, boolean ss) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment dialog = new YesNoDialogFragment();
        dialog.setCancelable(ss);
        dialog.setDialogTitle(Title);
        dialog.setbutoms(YES, No);
        dialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Tells the two prompts apart by a word that appears in only one of the titles passed to
     * showYesNoDialog: the exit question or the loss message.
     */
    @Override
    public void onFinishYesNoDialog(boolean positiv, String Dialog) {
        if (Dialog.contains("إغلاق")) {
            if (positiv) {
                // Shows the loaded interstitial, if there is one, and then closes the activity.
                if (interstitial != null) interstitial.show(this);
                finish();
            } else {
                // Declining to exit resumes play with a new 1-second timer, because the back key
                // cancelled the previous one.
                Timer_next = new Timer();
                Timer_next.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod4();
                    }
                }, 0, 1000);
                pause = false;
                findViewById(R.id.tetrix_left).setClickable(true);
                findViewById(R.id.tetrix_right).setClickable(true);
                findViewById(R.id.tetrix_rotate).setClickable(true);
                tetrix_pause.setImageResource(R.drawable.ic_pause);
            }
        } else if (Dialog.contains("خسرت")) {
            // After a loss, yes starts a new round through re_play, and no shows the ad if one is
            // loaded and leaves.
            if (positiv) {
                re_play();
            } else {
                if (interstitial != null) interstitial.show(this);
                finish();
            }
        }
    }
}
