/*
 * Runs a five-by-five noughts-and-crosses round against a computer opponent, with X for the player
 * and O for the computer, and keeps stored win, tie and loss tallies. onCreate sizes the header
 * and board from the screen dimensions and wires the sound, replay and reset controls. It then
 * calls set_box, set_style and set_game in that order. A tap goes to Click_Game5, which places X,
 * fades it in and checks the twelve five-cell lines; it then asks CPU5 for a reply, fades that in
 * and checks again before unlocking empty cells. Board state lives in the static Game5_Box_value
 * array beside the matching Game5_Box views, and the tallies are cached in fields and saved to the
 * "awqati" preferences file.
 */
package com.gallerel.activitys.activitys4.xo;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.gallerel.activitys.activitys4.xo.cpu.CPU5;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

public class XO_Game5 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener{
    /**
     * Cell views in reading order: set_box stores layout box n at index n-1, so index = row*5 +
     * column; for example, the centre cell (row 2, column 2) is index 12.
     */
    ImageView[] Game5_Box=new ImageView[25];
    ImageView refresh;
    CustomTextView winText,tieText,lossText,text3;
    /**
     * In-memory copies of the tallies saved under xo5_win_num, xo5_tie_num and xo5_loss_num;
     * set_game reloads them, and each finished round increments one and writes it back.
     */
    int win_num,tie_num,loss_num;
    /**
     * Mark per cell, indexed like Game5_Box: 0 for empty, Xo1.Game_You for the player,
     * Xo1.Game_CPU for the computer. Being static, it belongs to the class rather than to an
     * activity instance, so its contents stay as they are until set_game zeroes them.
     */
    public static int [] Game5_Box_value=new int[25];
    /**
     * Number of filled cells expected when the player may move. Click_Game5 ignores a tap unless
     * the count of positive-valued cells equals this. It rises by two after each completed X-and-O
     * turn, giving 0, 2, 4 and so on.
     */
    int num_game=0;
    /**
     * Builds the screen from AndroidHelper.Width and Height using integer arithmetic. On a
     * 1080-wide, 2340-high screen the title is 540 by 128 pixels with a 270-pixel left margin, and
     * the board is a 972-pixel square. set_box must run before set_style and set_game because both
     * use the views it stores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.xo_game5);
        // The banner is requested straight away; the listener makes it visible only once an ad has
        // loaded, so a failed load leaves its layout visibility unchanged.
        final AdView adView =findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
            public void onAdClosed() {
            }
        });

        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(AndroidHelper.Width*5/10, AndroidHelper.Height*55/1000);
        param1.setMargins(AndroidHelper.Width*25/100,AndroidHelper.Height/75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(param1);

        final ImageView sound=  findViewById(R.id.sound);

        RelativeLayout.LayoutParams rom3=new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100,AndroidHelper.Height*55/1000);
        rom3.setMargins(AndroidHelper.Width*11/100,AndroidHelper.Height/75,0,0);
        sound.setLayoutParams(rom3);
        // Flips the global sound flag, swaps the icon and its accessibility text to match, and
        // saves the flag as game_sound. Exceptions are swallowed, so a failure after the flip
        // leaves the flag changed.
        sound.setOnClickListener(v -> {
            try{
                AndroidHelper.game_sound = !AndroidHelper.game_sound;
                if(AndroidHelper.game_sound){
                    sound.setImageResource(R.drawable.ic_sound_on);
                    sound.setContentDescription("كتم الصوت");
                }
                else{
                    sound.setImageResource(R.drawable.ic_sound_off);
                    sound.setContentDescription("تشغيل الصوت");}
                // apply writes the preference in the background, so the tap does not wait on
                // storage.
                SharedPreferences.Editor e = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                e.putBoolean("game_sound",AndroidHelper. game_sound);
                e.apply();
            }catch (Exception e){}
        });
        // Sets the starting icon from the stored flag so the button matches before any tap.
        if(AndroidHelper.game_sound){
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        }
        else{
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");}

        // The board container is a centred square of 90 percent of the screen width, so its size
        // does not depend on screen height.
        RelativeLayout.LayoutParams rom1=new RelativeLayout.LayoutParams(AndroidHelper.Width*9/10, AndroidHelper.Width*9/10);
        rom1.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Game3).setLayoutParams(rom1);

        LinearLayout.LayoutParams param3=new LinearLayout.LayoutParams(AndroidHelper.Width*8/10,AndroidHelper.Height*8/100);
        param3.setMargins(AndroidHelper.Width/10,AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.linear1).setLayoutParams(param3);

        // Replay starts a fresh round only while the button is shown, which happens after a win,
        // loss or tie.
        findViewById(R.id.replay).setOnClickListener( v -> {
            if (v.getVisibility() ==View.VISIBLE)
                set_game();
        });

        // Asks for confirmation; the answer arrives in onFinishYesNoDialog, which resets the
        // tallies.
        findViewById(R.id.refresh).setOnClickListener(v -> {
            showYesNoDialog("هل تريد إعادة ضبط نتائج اللعبة","نعم","إلغاء الأمر",true);
        });

        set_box();

        set_style();

        set_game();
    }
    /**
     * Looks up the 25 cell views and the score, refresh and result views once. Other methods index
     * into these fields without looking the views up again.
     */
    void set_box(){

        Game5_Box[0]= findViewById(R.id.G5_box1);
        Game5_Box[1]= findViewById(R.id.G5_box2);
        Game5_Box[2]= findViewById(R.id.G5_box3);
        Game5_Box[3]= findViewById(R.id.G5_box4);
        Game5_Box[4]= findViewById(R.id.G5_box5);

        Game5_Box[5]= findViewById(R.id.G5_box6);
        Game5_Box[6]= findViewById(R.id.G5_box7);
        Game5_Box[7]= findViewById(R.id.G5_box8);
        Game5_Box[8]= findViewById(R.id.G5_box9);
        Game5_Box[9]= findViewById(R.id.G5_box10);

        Game5_Box[10]= findViewById(R.id.G5_box11);
        Game5_Box[11]= findViewById(R.id.G5_box12);
        Game5_Box[12]= findViewById(R.id.G5_box13);
        Game5_Box[13]= findViewById(R.id.G5_box14);
        Game5_Box[14]= findViewById(R.id.G5_box15);

        Game5_Box[15]= findViewById(R.id.G5_box16);
        Game5_Box[16]= findViewById(R.id.G5_box17);
        Game5_Box[17]= findViewById(R.id.G5_box18);
        Game5_Box[18]= findViewById(R.id.G5_box19);
        Game5_Box[19]= findViewById(R.id.G5_box20);

        Game5_Box[20]= findViewById(R.id.G5_box21);
        Game5_Box[21]= findViewById(R.id.G5_box22);
        Game5_Box[22]= findViewById(R.id.G5_box23);
        Game5_Box[23]= findViewById(R.id.G5_box24);
        Game5_Box[24]= findViewById(R.id.G5_box25);

        refresh =findViewById(R.id.refresh);
        winText=findViewById(R.id.in1);
        tieText=findViewById(R.id.in2);
        lossText=findViewById(R.id.in3);

        text3=findViewById(R.id.text3);
    }
    /**
     * Back closes the activity; false is returned for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return false;
    }
    /**
     * After normal teardown, asks the runtime to run garbage collection, which the runtime may
     * treat only as a hint.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        java.lang.Runtime.getRuntime().gc();
    }
    /**
     * Handles a tap on cell b (0 to 24). Only empty cells react, and only when the filled count
     * equals num_game, which blocks taps while a move is still animating. All cells are locked and
     * X fades in over 400 ms; the win check runs when that fade ends. If there is no win, CPU5
     * picks a cell, and the loss and tie checks wait for the O fade. Cells are unlocked again only
     * when the round continues.
     */
    void Click_Game5(final int b) {
        if (Game5_Box_value[b] == 0){
            //لعب صوت الضغط
            AndroidHelper.play(AndroidHelper.sound_click);

            // Counts cells holding a positive value. With both marks stored as positive values,
            // after two full turns four cells are filled and num_game is 4, so a tap goes through.
            // While the next X is fading in, five cells are filled against a num_game of 4, so
            // further taps are ignored.
            int num=0;
            for (int i = 0; i < Game5_Box_value.length; i++) {
                if (Game5_Box_value[i] > 0) num++;
            }
            if (num==num_game){
                // Locks every cell before the animation so that no second tap can start a move;
                // the later loop re-enables only cells still at 0.
                for (int i = 0; i < Game5_Box.length; i++) {
                    Game5_Box[i].setClickable(false);
                }
                    Game5_Box[b].setClickable(false);
                    Game5_Box[b].setImageResource(R.drawable.ic_xo_x);
                    // The mark is drawn transparent first so the animation can fade it in. The
                    // value is stored before the fade, so the win check at the end of the fade
                    // sees it.
                    Game5_Box[b].setAlpha(0f);
                    Game5_Box_value[b] = Xo1.Game_You;
                    AdditiveAnimator.animate(Game5_Box[b])
                            .alpha(1f)
                            .setDuration(400)
                            .addEndAction(new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(boolean wasCanceled) {
                                    // if_wen_Game5 returns 1 to 12 for the first line filled with
                                    // X, or 0. On a win the cells stay locked from the start of
                                    // the move until set_game begins a new round.
                                    int line = if_wen_Game5();
                                    if(line>0){
                                        drow_line(line);
                                        text3.setText("لقد فزت  \uD83D\uDE01");
                                        findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                        text3.setVisibility(View.VISIBLE);
                                        win_num++;
                                        winText.setText("فوز\n"+win_num);
                                        // Saved right after the increment so the tally survives
                                        // leaving the screen.
                                        SharedPreferences.Editor e = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                        e.putInt("xo5_win_num",win_num);
                                        e.apply();
                                    }else{
                                        // CPU5.CPU5 takes no arguments; a non-negative result is
                                        // used as the cell index for O, and a negative result is
                                        // handled as a tie.
                                        int num1=CPU5.CPU5();//يلعب الكومبيوتر
                                        if(num1>-1) {
                                            AndroidHelper.play(AndroidHelper.sound_click);
                                            // The O value is stored before its fade, so
                                            // if_lost_Game5 and if_tie_Game5 see the new mark.
                                            Game5_Box_value[num1] = Xo1.Game_CPU;
                                            Game5_Box[num1].setImageResource(R.drawable.ic_xo_o);
                                            Game5_Box[num1].setClickable(false);
                                            Game5_Box[num1].setAlpha(0f);
                                            AdditiveAnimator.animate(Game5_Box[num1])
                                                    .alpha(1f)
                                                    .setDuration(400)
                                                    .setStartDelay(0)
                                                    .addEndAction(new AnimationEndListener() {
                                                        @Override
                                                        public void onAnimationEnd(boolean wasCanceled) {
                                                            // After O appears, a full computer line is a loss,
                                                            // and otherwise a board with no empty cells is a
                                                            // tie. If neither holds, empty cells are unlocked
                                                            // and num_game advances by two to match the two
                                                            // marks just placed.
                                                            int num2 = if_lost_Game5();
                                                            if (num2 > 0) {
                                                                drow_line(num2);
                                                                AndroidHelper.play(AndroidHelper.sound_loss);
                                                                text3.setText("لقد خسرت  \uD83D\uDE14");
                                                                findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                                                text3.setVisibility(View.VISIBLE);
                                                                loss_num++;
                                                                lossText.setText("خسارة\n"+loss_num);
                                                                SharedPreferences.Editor e = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                                                e.putInt("xo5_loss_num",loss_num);
                                                                e.apply();
                                                            } else if (if_tie_Game5()) {
                                                                text3.setText("تعادل  \uD83D\uDE11");
                                                                findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                                                text3.setVisibility(View.VISIBLE);
                                                                tie_num++;
                                                                tieText.setText("تعادل\n"+tie_num);
                                                                SharedPreferences.Editor e = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                                                e.putInt("xo5_tie_num",tie_num);
                                                                e.apply();
                                                            } else {
                                                                // Only empty cells become clickable; filled ones
                                                                // stay locked, and Click_Game5 also ignores taps on
                                                                // non-zero cells.
                                                                for (int i = 0; i < Game5_Box.length; i++) {
                                                                    if (Game5_Box_value[i] == 0) Game5_Box[i].setClickable(true);
                                                                }
                                                                // For example, num_game goes from 4 to 6 once the
                                                                // third X and third O are both on the board.
                                                                num_game = num_game + 2;
                                                            }
                                                        }
                                                    }).start();
                                        }else{
                                                // Reached when CPU5 gives no cell after the player's
                                                // move; it is counted and saved as a tie, the same
                                                // as a full board.
                                                text3.setText("تعادل  \uD83D\uDE11");
                                                findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                                text3.setVisibility(View.VISIBLE);
                                                tie_num++;
                                                tieText.setText("تعادل\n"+tie_num);
                                                SharedPreferences.Editor e = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                                e.putInt("xo5_tie_num",tie_num);
                                                e.apply();
                                            }
                                        }
                                }
                            }).start();
            }
        }
    }
    void drow_line(final int num) {
        switch (num) {
            case 1:
                Game5_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[1].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 2:
                Game5_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[7].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[9].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 3:
                Game5_Box[10].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[11].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[13].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[14].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 4:
                Game5_Box[15].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[16].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[17].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[18].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[19].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 5:
                Game5_Box[20].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[21].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[22].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[23].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[24].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 6:
                Game5_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[10].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[15].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[20].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 7:
                Game5_Box[1].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[11].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[16].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[21].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 8:
                Game5_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[7].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[17].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[22].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 9:
                Game5_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[13].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[18].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[23].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 10:
                Game5_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[9].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[14].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[19].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[24].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 11:
                Game5_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[18].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[24].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 12:
                Game5_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[16].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game5_Box[20].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        }
    }

    int if_wen_Game5() {
        if (win(0, 1, 2, 3, 4)) return 1;
        else if (win(5, 6, 7, 8, 9)) return 2;
        else if (win(10, 11, 12, 13, 14)) return 3;
        else if (win(15, 16, 17, 18, 19)) return 4;
        else if (win(20, 21, 22, 23, 24)) return 5;
        else if (win(0, 5, 10, 15, 20)) return 6;
        else if (win(1, 6, 11, 16, 21)) return 7;
        else if (win(2, 7, 12, 17, 22)) return 8;
        else if (win(3, 8, 13, 18, 23)) return 9;
        else if (win(4, 9, 14, 19, 24)) return 10;
        else if (win(0, 6, 12, 18, 24)) return 11;
        else if (win(4, 8, 12, 16, 20)) return 12;
        else return 0;
    }

    /**
     * Same order and numbering as if_wen_Game5 but for the computer's mark, so its result can be
     * passed straight to drow_line.
     */
    int if_lost_Game5() {
        if (loss(0, 1, 2, 3, 4)) return 1;
        else if (loss(5, 6, 7, 8, 9)) return 2;
        else if (loss(10, 11, 12, 13, 14)) return 3;
        else if (loss(15, 16, 17, 18, 19)) return 4;
        else if (loss(20, 21, 22, 23, 24)) return 5;
        else if (loss(0, 5, 10, 15, 20)) return 6;
        else if (loss(1, 6, 11, 16, 21)) return 7;
        else if (loss(2, 7, 12, 17, 22)) return 8;
        else if (loss(3, 8, 13, 18, 23)) return 9;
        else if (loss(4, 9, 14, 19, 24)) return 10;
        else if (loss(0, 6, 12, 18, 24)) return 11;
        else if (loss(4, 8, 12, 16, 20)) return 12;
        else return 0;
    }

    /**
     * True only when all five given cells hold Xo1.Game_You; an empty cell or an O anywhere in the
     * line makes it false.
     */
    boolean win(int cell1, int cell2, int cell3,int cell4, int cell5) {
        return Game5_Box_value[cell1] ==Xo1. Game_You && Game5_Box_value[cell2] == Xo1.Game_You && Game5_Box_value[cell3] == Xo1.Game_You&& Game5_Box_value[cell4] ==Xo1. Game_You&& Game5_Box_value[cell5] ==Xo1. Game_You;
    }

    /**
     * True only when all five given cells hold Xo1.Game_CPU, with the same cell order as win.
     */
    boolean loss(int cell1, int cell2, int cell3, int cell4, int cell5) {
        return Game5_Box_value[cell1] == Xo1.Game_CPU && Game5_Box_value[cell2] == Xo1.Game_CPU && Game5_Box_value[cell3] == Xo1.Game_CPU&& Game5_Box_value[cell4] ==Xo1. Game_CPU&& Game5_Box_value[cell5] ==Xo1. Game_CPU;
    }

    /**
     * True when no cell is 0. Callers check for a winner first, so a board filled by a winning
     * move counts as that win, not a tie.
     */
    boolean if_tie_Game5() {
        for (int i = 0; i < 25; i++) {
            if (Game5_Box_value[i] == 0) return false;
        }
        return true;
    }

    /**
     * Starts a new round: clears every cell's mark, image and background, resets num_game, reloads
     * the tallies and hides the result views. With a width of 1080, m is 10 and p is 54 pixels, so
     * each cell gets a 10-pixel margin and 54-pixel padding. Weight 1 shares each row's width
     * equally among its five cells.
     */
    void set_game() {
        final int m=AndroidHelper.Width/100;
        final int p=AndroidHelper.Width/20;

        num_game=0;
        for (int e = 0; e < Game5_Box.length; e++) {
            // Restoring the normal background removes any win-line highlight left by drow_line.
            Game5_Box[e].setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
            param.setMargins(m, m, m, m);
            Game5_Box[e].setLayoutParams(param);
            Game5_Box[e].setPadding(p, p, p, p);
            Game5_Box[e].setColorFilter(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            Game5_Box[e].setImageResource(R.drawable.ic_empty);
            Game5_Box_value[e]=0;

            // Tallies are read with a default of 0, so a first run shows zeros.
            SharedPreferences prfs = getSharedPreferences("awqati", MODE_PRIVATE);
            win_num = prfs.getInt("xo5_win_num", 0);
            tie_num = prfs.getInt("xo5_tie_num", 0);
            loss_num = prfs.getInt("xo5_loss_num", 0);
            winText.setText("فوز\n"+win_num);
            tieText.setText("تعادل\n"+tie_num);
            lossText.setText("خسارة\n"+loss_num);

            findViewById(R.id.replay).setVisibility(View.INVISIBLE);
            text3.setVisibility(View.INVISIBLE);

            // The lambda needs an effectively final copy of the loop index, so each cell's
            // listener passes its own index to Click_Game5. Registering a click listener also
            // makes the view clickable again, which undoes the locking done in Click_Game5.
            final int q=e;
            Game5_Box[e].setOnClickListener(v->Click_Game5(q));
        }

    }
    /**
     * Shows a confirmation dialog with the given title and button labels; this activity receives
     * the answer through its onFinishYesNoDialog method.
     */
    private void showYesNoDialog(String title, String yes, String no, boolean cancelable) {
        // 获取 FragmentManager 以处理对话框片段
        FragmentManager fm = getSupportFragmentManager();

        // 创建 YesNoDialogFragment 实例
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        // 设置 Dialog 可取消性
        yesNoDialog.setCancelable(cancelable);
        // 设置 Dialog 标题
        yesNoDialog.setDialogTitle(title);
        // 设置 Dialog 按钮文本
        yesNoDialog.setbutoms(yes, no);

        // 显示对话框片段
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * On yes, zeroes the three tallies, saves them and updates their labels; the board and the
     * current round are left as they are. On no, nothing changes.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes, String title) {

        if(yes){
            try{
                win_num = 0;
                tie_num = 0;
                loss_num = 0;
                SharedPreferences.Editor e = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                e.putInt("xo5_win_num",win_num);
                e.putInt("xo5_tie_num",tie_num);
                e.putInt("xo5_loss_num",loss_num);
                e.apply();
                winText.setText("فوز\n"+win_num);
                tieText.setText("تعادل\n"+tie_num);
                lossText.setText("خسارة\n"+loss_num);
            }catch (Exception e){}
        }
    }
    /**
     * Applies the colour theme chosen by AndroidHelper.X: each Style array is indexed by it, and
     * string entries go through Color.parseColor, so they must be valid colour strings. set_box
     * must run first, because text3, the score labels and refresh are used here.
     */
    void set_style(){
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        text3.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        winText.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        tieText.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        lossText.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        winText.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        tieText.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        lossText.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        findViewById(R.id.linear1).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        ((ImageView)findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }
}
