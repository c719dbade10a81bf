/*
 * Runs a tic-tac-toe round on a 3x3 board against a computer move source and keeps win, tie and
 * loss totals in the "awqati" SharedPreferences file. onCreate sizes the views from
 * AndroidHelper's screen width and height, wires the sound, replay and reset controls, then calls
 * set_box, set_style and set_game in that order, because the last two use the view fields that
 * set_box looks up. Each cell tap goes to Click_Game3, which places the player's mark, fades it in
 * and checks for a player line. If there is none, it takes a cell index from CPU3.CPU3(), marks it
 * and checks for a computer line. Board state lives in the public static Game3_Box_value array, so
 * it is visible outside this class. A reset of the totals goes through a YesNoDialogFragment whose
 * answer arrives in onFinishYesNoDialog.
 */
package com.gallerel.activitys.activitys4.xo;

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
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.xo.cpu.CPU3;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

public class XO_Game3 extends AppCompatActivity implements
        YesNoDialogFragment.YesNoDialogListener {
    /**
     * Cell views indexed 0..8 from layout ids G3_box1..G3_box9; the line checks treat 0-2, 3-5 and
     * 6-8 as rows and 0-3-6, 1-4-7 and 2-5-8 as columns.
     */
    ImageView[] Game3_Box = new ImageView[9];
    /**
     * Cell state parallel to Game3_Box: 0 means empty, Xo1.Game_You marks the player and
     * Xo1.Game_CPU marks the computer; being static it is shared by every instance, and set_game
     * clears it.
     */
    public static int[] Game3_Box_value = new int[9];
    /**
     * In-memory copies of the prefs keys xo3_win_num, xo3_tie_num and xo3_loss_num; set_game
     * reloads them and each result writes its counter back.
     */
    int win_num, tie_num, loss_num;
    ImageView refresh;
    CustomTextView in1, in2, in3,text3;
    /**
     * Number of marked cells expected when the player may move; it starts at 0 and grows by 2
     * after each round with no result.
     */
    int num_game = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.xo_game3);
        // The banner ad is requested, and the listener only makes the view visible once an ad has
        // actually loaded.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }// Code to be executed when an ad request fails.

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // Title bar is half the screen wide and 5.5% of its height, indented a quarter width; on
        // 1080x1920 that is 540x105 (1920*55/1000 truncated) with margins 270 left and 25 top.
        RelativeLayout.LayoutParams temp = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        temp.setMargins(AndroidHelper.Width * 25 / 100,
                AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(temp);

        ImageView sound = (ImageView) findViewById(R.id.sound);
        temp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100,
                AndroidHelper.Height * 55 / 1000);
        temp.setMargins(AndroidHelper.Width * 11 / 100,
                AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(temp);
        // Flips the global sound flag, swaps icon and accessibility text to match, and stores the
        // flag under "game_sound" so it survives restarts.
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

                SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit;
                myEdit = sharedPreferences.edit();
                myEdit.putBoolean("game_sound", AndroidHelper.game_sound);
                myEdit.apply();
            } catch (Exception e) {
            }
        });
        // Initial icon follows the flag as already loaded into AndroidHelper, so it matches
        // whatever the toggle last saved.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }

        // Board is square, 80% of screen width on both sides, centred in its parent.
        temp = new RelativeLayout.LayoutParams(AndroidHelper.Width * 8 / 10,
                AndroidHelper.Width * 8 / 10);
        temp.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Game3).setLayoutParams(temp);
        LinearLayout.LayoutParams temp1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10, AndroidHelper.Height * 8 / 100);
        temp1.setMargins(AndroidHelper.Width / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.linear1).setLayoutParams(temp1);
        // A new round starts only while the replay button is shown, which happens after a win,
        // loss or tie; set_game hides it again.
        findViewById(R.id.replay).setOnClickListener(v -> {
            if (v.getVisibility() == View.VISIBLE) {
                set_game();
            }
        });

        findViewById(R.id.refresh).setOnClickListener(v -> {
            showYesNoDialog("هل تريد إعادة ضبط نتائج اللعبة", "نعم", "إلغاء الأمر", true);

        });
        // Order matters: set_style and set_game dereference in1..in3, text3, refresh and the cells
        // that set_box assigns.
        set_box();
        set_style();
        set_game();

    }

    /**
     * Binds every view field used elsewhere; must run before set_style and set_game or they hit
     * null fields.
     */
    void set_box() {

        Game3_Box[0] = findViewById(R.id.G3_box1);
        Game3_Box[1] = findViewById(R.id.G3_box2);
        Game3_Box[2] = findViewById(R.id.G3_box3);

        Game3_Box[3] = findViewById(R.id.G3_box4);
        Game3_Box[4] = findViewById(R.id.G3_box5);
        Game3_Box[5] = findViewById(R.id.G3_box6);

        Game3_Box[6] = findViewById(R.id.G3_box7);
        Game3_Box[7] = findViewById(R.id.G3_box8);
        Game3_Box[8] = findViewById(R.id.G3_box9);
        refresh = findViewById(R.id.refresh);
        in1 = findViewById(R.id.in1);
        in2 = findViewById(R.id.in2);
        in3 = findViewById(R.id.in3);
        text3 = findViewById(R.id.text3);
    }

    /**
     * Back closes the activity; false is returned for every key, so no key event is marked as
     * consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
     * Handles a tap on cell n (0..8); the computer's reply and both result checks run in animation
     * end callbacks, so all of this happens asynchronously after the tap.
     */
    void Click_Game3(int n) {
        // Taps on an occupied cell are ignored entirely, with no click sound.
        if (Game3_Box_value[n] == 0) {
            AndroidHelper.play(AndroidHelper.sound_click);
            // Counts cells with a value above zero; the move is taken only when that equals
            // num_game, so a tap while a previous move is still pending is dropped, e.g. num_game
            // 4 with 5 marks present.
            int temp2 = 0;
            for (int i = 0; i < Game3_Box_value.length; i++) {
                if (Game3_Box_value[i] > 0) {
                    temp2++;
                }
            }
            if (temp2 == num_game) {

                // Locks the whole board until the computer's reply finishes; only still-empty
                // cells are unlocked again later.
                for (int i = 0; i < Game3_Box.length; i++) {
                    Game3_Box[i].setClickable(false);
                }
                Game3_Box[n].setClickable(false);
                Game3_Box[n].setImageResource(R.drawable.ic_xo_x);
                Game3_Box[n].setAlpha(0f);
                Game3_Box_value[n] = Xo1.Game_You;
                // The win check waits for the 400 ms fade-in to end, so the mark is fully shown
                // before a result appears.
                AdditiveAnimator.animate(Game3_Box[n]).alpha(1f).setDuration(400).addEndAction(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(boolean b) {
                        // A result of 1 to 8 identifies the completed line for drow_line; 0 means
                        // no player line.
                        int if_wen_Game3 = if_wen_Game3();
                        if (if_wen_Game3 > 0) {
                            drow_line(if_wen_Game3);
                            AndroidHelper.play(AndroidHelper.sound_win);
                            text3.setText("لقد فزت  \uD83D\uDE01");
                            findViewById(R.id.replay).setVisibility(View.VISIBLE);
                            text3.setVisibility(View.VISIBLE);
                            win_num = win_num + 1;
                            in1.setText("فوز\n" + win_num);
                            SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEdit;
                            myEdit = sharedPreferences.edit();
                            myEdit.putInt("xo3_win_num", win_num);
                            myEdit.apply();
                        } else {
                            // The returned value is used directly as a cell index; a negative
                            // result is handled as a tie.
                            int cpuBox = CPU3.CPU3();
                            if (cpuBox > -1) {
                                AndroidHelper.play(AndroidHelper.sound_click);
                                Game3_Box_value[cpuBox] = Xo1.Game_CPU;
                                Game3_Box[cpuBox].setImageResource(R.drawable.ic_xo_o);
                                Game3_Box[cpuBox].setClickable(false);
                                Game3_Box[cpuBox].setAlpha(0f);
                                AdditiveAnimator.animate(Game3_Box[cpuBox]).alpha(1f).setDuration(400).setStartDelay(0).addEndAction(new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd(boolean b) {
                                        // After the computer's mark fades in, its lines are
                                        // checked the same way as the player's.
                                        int If_lost_Game3 = if_lost_Game3();
                                        if (If_lost_Game3 > 0) {
                                            drow_line(If_lost_Game3);
                                            AndroidHelper.play(AndroidHelper.sound_loss);
                                            text3.setText("لقد خسرت  \uD83D\uDE14");
                                            findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                            text3.setVisibility(View.VISIBLE);
                                            loss_num = loss_num + 1;
                                            in3.setText("خسارة\n" + loss_num);

                                            SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor myEdit;
                                            myEdit = sharedPreferences.edit();
                                            myEdit.putInt("xo3_loss_num", loss_num);
                                            myEdit.apply();
                                        } else {
                                            // No result: empty cells become tappable again, and
                                            // num_game grows by 2 for the player's and computer's
                                            // marks, e.g. from 0 to 2 after the first round.
                                            for (int i = 0; i < Game3_Box.length; i++) {
                                                if (Game3_Box_value[i] == 0) {
                                                    Game3_Box[i].setClickable(true);
                                                }
                                            }
                                            num_game = num_game + 2;
                                        }
                                    }
                                }).start();
                            } else {
                                // Tie branch updates the label and tie counter and saves it;
                                // unlike win and loss, no sound is played here.
                                text3.setText("تعادل  \uD83D\uDE11");
                                findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                text3.setVisibility(View.VISIBLE);
                                tie_num = tie_num + 1;
                                in2.setText("تعادل\n" + tie_num);
                                SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                                SharedPreferences.Editor myEdit;
                                myEdit = sharedPreferences.edit();
                                myEdit.putInt("xo3_tie_num", tie_num);
                                myEdit.apply();
                            }
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Highlights line n with the current theme's title background: 1 to 3 are rows top to bottom,
     * 4 to 6 columns left to right, 7 the diagonal 0-4-8, 8 the diagonal 2-4-6; any other n,
     * including 0, changes nothing.
     */
    void drow_line(int n) {
        switch (n) {

            case 1:
                Game3_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[1].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 2:
                Game3_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 3:
                Game3_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[7].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 4:
                Game3_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 5:
                Game3_Box[1].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[7].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 6:
                Game3_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 7:
                Game3_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 8:
                Game3_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game3_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
        }
    }

    /**
     * Returns the first player line found in the order rows, columns, diagonals; if one move
     * completes two lines, e.g. cells 0,1,2 and 0,3,6, only the lower code (1) is reported and
     * highlighted.
     */
    int if_wen_Game3() {
        if (Game3_Box_value[0] == Xo1.Game_You && Game3_Box_value[1] == Xo1.Game_You && Game3_Box_value[2] == Xo1.Game_You) {
            return 1;
        } else if (Game3_Box_value[3] == Xo1.Game_You && Game3_Box_value[4] == Xo1.Game_You && Game3_Box_value[5] == Xo1.Game_You) {
            return 2;
        } else if (Game3_Box_value[6] == Xo1.Game_You && Game3_Box_value[7] == Xo1.Game_You && Game3_Box_value[8] == Xo1.Game_You) {
            return 3;
        } else if (Game3_Box_value[0] == Xo1.Game_You && Game3_Box_value[3] == Xo1.Game_You && Game3_Box_value[6] == Xo1.Game_You) {
            return 4;
        } else if (Game3_Box_value[1] == Xo1.Game_You && Game3_Box_value[4] == Xo1.Game_You && Game3_Box_value[7] == Xo1.Game_You) {
            return 5;
        } else if (Game3_Box_value[2] == Xo1.Game_You && Game3_Box_value[5] == Xo1.Game_You && Game3_Box_value[8] == Xo1.Game_You) {
            return 6;
        } else if (Game3_Box_value[0] == Xo1.Game_You && Game3_Box_value[4] == Xo1.Game_You && Game3_Box_value[8] == Xo1.Game_You) {
            return 7;
        } else if (Game3_Box_value[2] == Xo1.Game_You && Game3_Box_value[4] == Xo1.Game_You && Game3_Box_value[6] == Xo1.Game_You) {
            return 8;
        }
        return 0;
    }

    /**
     * Same scan and codes as if_wen_Game3, but for cells holding Xo1.Game_CPU.
     */
    int if_lost_Game3() {
        if (Game3_Box_value[0] == Xo1.Game_CPU && Game3_Box_value[1] == Xo1.Game_CPU && Game3_Box_value[2] == Xo1.Game_CPU) {
            return 1;
        } else if (Game3_Box_value[3] == Xo1.Game_CPU && Game3_Box_value[4] == Xo1.Game_CPU && Game3_Box_value[5] == Xo1.Game_CPU) {
            return 2;
        } else if (Game3_Box_value[6] == Xo1.Game_CPU && Game3_Box_value[7] == Xo1.Game_CPU && Game3_Box_value[8] == Xo1.Game_CPU) {
            return 3;
        } else if (Game3_Box_value[0] == Xo1.Game_CPU && Game3_Box_value[3] == Xo1.Game_CPU && Game3_Box_value[6] == Xo1.Game_CPU) {
            return 4;
        } else if (Game3_Box_value[1] == Xo1.Game_CPU && Game3_Box_value[4] == Xo1.Game_CPU && Game3_Box_value[7] == Xo1.Game_CPU) {
            return 5;
        } else if (Game3_Box_value[2] == Xo1.Game_CPU && Game3_Box_value[5] == Xo1.Game_CPU && Game3_Box_value[8] == Xo1.Game_CPU) {
            return 6;
        } else if (Game3_Box_value[0] == Xo1.Game_CPU && Game3_Box_value[4] == Xo1.Game_CPU && Game3_Box_value[8] == Xo1.Game_CPU) {
            return 7;
        } else if (Game3_Box_value[2] == Xo1.Game_CPU && Game3_Box_value[4] == Xo1.Game_CPU && Game3_Box_value[6] == Xo1.Game_CPU) {
            return 8;
        }
        return 0;
    }

    /**
     * Clears the board for a new round and reloads the saved totals; this also reinstalls every
     * cell's click listener, so it is safe to call for each replay.
     */
    void set_game() {
        // Cell margin is 1% of screen width and inner padding a fifteenth, e.g. 10 px and 72 px on
        // a 1080 px wide screen.
        int temp1 = AndroidHelper.Width / 100;
        int tem2 = AndroidHelper.Width / 15;
        num_game = 0;
        for (int i = 0; i < Game3_Box.length; i++) {
            Game3_Box[i].setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            // Weight 1 with MATCH_PARENT lets each cell share its row's space equally with the
            // others.
            LinearLayout.LayoutParams temp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                    (float) 1.0);
            temp.setMargins(temp1, temp1, temp1, temp1);
            Game3_Box[i].setLayoutParams(temp);
            Game3_Box[i].setPadding(tem2, tem2, tem2, tem2);
            Game3_Box[i].setColorFilter(Color
                    .parseColor(Style.activitys_text_titel[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            // The empty image and value 0 together mark the cell free; Click_Game3 checks only the
            // value.
            Game3_Box[i].setImageResource(R.drawable.ic_empty);
            Game3_Box_value[i] = 0;
            // These reads and the hiding of replay and result text sit inside the loop, so they
            // run nine times with the same outcome as once.
            SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            win_num = sharedPreferences.getInt("xo3_win_num", 0);
            tie_num = sharedPreferences.getInt("xo3_tie_num", 0);
            loss_num = sharedPreferences.getInt("xo3_loss_num", 0);
            in1.setText("فوز\n" + win_num);
            in2.setText("تعادل\n" + tie_num);
            in3.setText("خسارة\n" + loss_num);
            findViewById(R.id.replay).setVisibility(View.INVISIBLE);
            text3.setVisibility(View.INVISIBLE);
            // The index is copied into a final local because the lambda can only capture an
            // effectively final variable.
            int finalI = i;
            Game3_Box[i].setOnClickListener(v -> Click_Game3(finalI));
        }

    }

    /**
     * Shows the confirmation dialog; the answer is expected through onFinishYesNoDialog, the
     * YesNoDialogListener method this activity implements.
     */
    private void showYesNoDialog(String dialogTitle, String yesButton,
                                 String noButton, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setCancelable(cancelable);
        yesNoDialog.setDialogTitle(dialogTitle);
        yesNoDialog.setbutoms(yesButton, noButton);
        yesNoDialog.show(fm, "Yes/No Dialog");

    }

    /**
     * Only a yes answer acts: all three totals become 0 in memory, in prefs and in the labels,
     * while the board and any round in progress stay as they are.
     */
    @Override
    public void onFinishYesNoDialog(boolean yesno, String tag) {
        if (yesno) {
            try {
                win_num = 0;
                tie_num = 0;
                loss_num = 0;
                SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit;
                myEdit = sharedPreferences.edit();
                myEdit.putInt("xo3_win_num", win_num);
                myEdit.putInt("xo3_tie_num", tie_num);
                myEdit.putInt("xo3_loss_num", loss_num);
                myEdit.apply();
                in1.setText("فوز\n" + win_num);
                in2.setText("تعادل\n" + tie_num);
                in3.setText("خسارة\n" + loss_num);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Colours the screen from the Style arrays at theme index AndroidHelper.X; the outer counters
     * use activitys_list_itme2 and the middle one activitys_list_itme1, so the tie box differs
     * from the other two.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        CustomTextView text_name = findViewById(R.id.text_name);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        text3.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        in1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        in2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        in3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        in1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        findViewById(R.id.linear1).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((ImageView) findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

    }
}
