/*
 * Runs a four-by-four noughts-and-crosses game against a computer opponent on a portrait Android
 * screen, and keeps running win, tie and loss counts in shared preferences. onCreate sizes views
 * from AndroidHelper.Width and Height, wires the sound, replay and reset controls, then calls
 * set_box, set_style and set_game in that order. Each box tap goes through Click_Game4, which
 * writes the player's mark into the static Game4_Box_value array and checks the ten four-in-a-row
 * lines. If there is no win, it asks CPU4 for a reply index, then checks the CPU's lines and
 * whether the board is full. Results appear through drow_line, the text3 label, the replay button
 * and the in1 to in3 counters.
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
import com.gallerel.activitys.activitys4.xo.cpu.CPU4;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

/**
 * Implements the dialog listener so the reset-scores dialog opened from the refresh control
 * reports back through onFinishYesNoDialog.
 */
public class XO_Game4 extends AppCompatActivity implements
        YesNoDialogFragment.YesNoDialogListener {
    /**
     * Sixteen box views in row-major order, index = row*4 + column, so index 6 is row 1, column 2.
     * The line tables in if_wen_Game4, if_lost_Game4 and drow_line all use this numbering.
     */
    ImageView [] Game4_Box=new ImageView[16];
    /**
     * Board state parallel to Game4_Box: 0 means empty, otherwise Xo1.Game_You or Xo1.Game_CPU.
     * Being public static, it outlives any one activity instance and is reachable without one;
     * set_game clears it to zeros at the start of each round.
     */
    public static int [] Game4_Box_value=new int[16];
    ImageView refresh;
    CustomTextView in1,in2,in3,text3;
    /**
     * num_game is the number of filled cells expected before the player's next move; it starts at
     * 0 and rises by 2 for each completed player-plus-CPU turn. The three counters mirror the
     * xo4_* preference values.
     */
    int num_game=0,win_num,tie_num,loss_num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.xo_game4);
        final AdView adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner becomes visible only once onAdLoaded fires; on failure or close nothing here
        // changes its visibility, so it keeps whatever the layout gives it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });


        // Sizes are fractions of the screen: with Width 1000 and Height 2000 the title is 500 by
        // 110 pixels, placed 250 from the left and 26 from the top (2000/75 in integer division).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((AndroidHelper.Width*5)/10,(AndroidHelper.Height*55)/1000);
        params.setMargins(AndroidHelper.Width*25/100,AndroidHelper.Height/75, 0 , 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        final ImageView sound=(ImageView)findViewById(R.id.sound);
        RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams((AndroidHelper.Width*11)/100,(AndroidHelper.Height*55)/1000);
        params1.setMargins((AndroidHelper.Width*11)/100, AndroidHelper.Height/75 , 0 , 0);
        sound.setLayoutParams(params1);
        // Flips the global sound flag, swaps the icon and spoken description to match, and saves
        // the flag under game_sound; any exception is swallowed so a tap cannot crash the screen.
        sound.setOnClickListener(view -> {
            try {
                AndroidHelper.game_sound=! AndroidHelper.game_sound;
                if(AndroidHelper.game_sound)
                {
                    sound.setImageResource(R.drawable.ic_sound_on);
                    sound.setContentDescription("كتم الصوت");

                }else
                {
                    sound.setImageResource(R.drawable.ic_sound_off);
                    sound.setContentDescription("تشغيل الصوت");
                }
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            }catch (Exception ignored){}
        });
        // Applies the current flag once at start so the icon agrees with the saved setting before
        // any tap.
        if(AndroidHelper.game_sound)
        {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");

        }else
        {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }
        // The board is a square whose sides are both 85 percent of screen width, so with Width
        // 1000 it is 850 by 850 and centred; taking the height from the width keeps the cells
        // square.
        RelativeLayout.LayoutParams params_xo=new RelativeLayout.LayoutParams((AndroidHelper.Width*85)/100,(AndroidHelper.Width*85)/100);
        params_xo.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Game3).setLayoutParams(params_xo);
        LinearLayout.LayoutParams linear_params=new LinearLayout.LayoutParams(AndroidHelper.Width*8/10,(AndroidHelper.Height*8)/100);
        linear_params.setMargins(AndroidHelper.Width/10,(AndroidHelper.Height*2)/100, 0 , 0);
        findViewById(R.id.linear1).setLayoutParams(linear_params);
        // The replay control restarts only when visible; it is shown only after a round ends, so
        // taps while it is invisible do nothing.
        findViewById(R.id.replay).setOnClickListener(view -> {
            if(view.getVisibility()==View.VISIBLE)
            {
                set_game();
            }
        });
        // Opens a cancelable yes/no dialog; the counters are reset only if onFinishYesNoDialog
        // receives a positive answer.
        findViewById(R.id.refresh).setOnClickListener(view -> showYesNoDialog("هل تريد إعادة ضبط نتائج اللعبة","نعم","إلغاء الأمر",true));
        // Order matters: set_box fills Game4_Box, refresh, in1 to in3 and text3, which set_style
        // and set_game then dereference; calling either earlier would hit null fields.
        set_box();
        set_style();
        set_game();
    }
    /**
     * Binds the sixteen box views to indices 0 to 15 in the row-major order the line checks
     * assume, plus the counters, result label and refresh icon.
     */
    void set_box()

    {
        Game4_Box[0]=findViewById(R.id.G4_box1);
        Game4_Box[1]=findViewById(R.id.G4_box2);
        Game4_Box[2]=findViewById(R.id.G4_box3);
        Game4_Box[3]=findViewById(R.id.G4_box4);
        Game4_Box[4]=findViewById(R.id.G4_box5);
        Game4_Box[5]=findViewById(R.id.G4_box6);
        Game4_Box[6]=findViewById(R.id.G4_box7);
        Game4_Box[7]=findViewById(R.id.G4_box8);
        Game4_Box[8]=findViewById(R.id.G4_box9);
        Game4_Box[9]=findViewById(R.id.G4_box10);
        Game4_Box[10]=findViewById(R.id.G4_box11);
        Game4_Box[11]=findViewById(R.id.G4_box12);
        Game4_Box[12]=findViewById(R.id.G4_box13);
        Game4_Box[13]=findViewById(R.id.G4_box14);
        Game4_Box[14]=findViewById(R.id.G4_box15);
        Game4_Box[15]=findViewById(R.id.G4_box16);
        refresh=findViewById(R.id.refresh);
        in1=findViewById(R.id.in1);
        in2=findViewById(R.id.in2);
        in3=findViewById(R.id.in3);
        text3=findViewById(R.id.text3);
    }
    /**
     * Back finishes the activity; false is returned for every key, so no key event is reported as
     * consumed here.
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK)
            finish();

        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    /**
     * Handles a tap on box num (0 to 15). The player's mark fades in over 400 ms; when it ends, a
     * player line scores a win, otherwise CPU4.CPU4 supplies a reply index whose mark also fades
     * in, after which a CPU line is a loss, a full board a tie, and anything else reopens the
     * empty boxes for the next move.
     */
    void Click_Game4(final int num)
    {
        // Taps on an occupied box are ignored, with no sound.
        if(Game4_Box_value[num]==0)
        {
            AndroidHelper.play(AndroidHelper.sound_click);
            // Counts cells holding a positive value. Trace: on the first move num1 is 0 and equals
            // num_game 0, so the tap is accepted; after the CPU replies num_game becomes 2, so the
            // next tap sees num1 2 and is accepted, while a tap during the animations sees 1 or 3
            // and is rejected.
            int num1=0;
            for(int i=0;i<Game4_Box_value.length;i++)
                if(Game4_Box_value[i]>0)
                    num1++;
            // only accept a move when the CPU has answered the previous one
            if(num1==num_game)
            {
                // Disables every box while animations run; only the final branch of the CPU
                // callback re-enables boxes, so after a win, loss or tie the board stays locked
                // until set_game.
                for(int i=0;i<Game4_Box.length;i++)
                    Game4_Box[i].setClickable(false);
                Game4_Box[num].setClickable(false);
                Game4_Box[num].setImageResource(R.drawable.ic_xo_x);
                Game4_Box[num].setAlpha(0F);
                // The value is stored before the animation starts, so the filled count and CPU4
                // already include this move.
                Game4_Box_value[num] = Xo1.Game_You;
                AdditiveAnimator.animate(Game4_Box[num])
                        .alpha(1F)
                        .setDuration(400)
                        .addEndAction(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(boolean canceled) {
                                // if_wen_Game4 returns a line number from 1 to 10, or 0 when there
                                // is no line; 0 falls through to the CPU turn.
                                int kl = if_wen_Game4();
                                if (kl > 0) {
                                    drow_line(kl);
                                    text3.setText("لقد فزت  \uD83D\uDE01");
                                    findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                    text3.setVisibility(View.VISIBLE);
                                    win_num = win_num + 1;
                                    in1.setText("فوز\n" + win_num);

                                    // The win count is saved at once, so it survives the activity
                                    // closing before replay.
                                    SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                    editor.putInt("xo4_win_num", win_num);
                                    editor.apply();
                                }
                                else
                                {
                                    // A negative index from CPU4 is scored as a tie in the else
                                    // branch; any index of 0 or more is used directly as the CPU's
                                    // box.
                                    int abcd = CPU4.CPU4();
                                    if (abcd > -1) {
                                        AndroidHelper.play(AndroidHelper.sound_click);
                                        Game4_Box_value[abcd]= Xo1.Game_CPU;
                                        Game4_Box[abcd].setImageResource(R.drawable.ic_xo_o);
                                        Game4_Box[abcd].setClickable(false);
                                        Game4_Box[abcd].setAlpha(0f);
                                        AdditiveAnimator.animate(Game4_Box[abcd])
                                                .alpha(1F)
                                                .setDuration(400)
                                                .setStartDelay(0)
                                                .addEndAction(new AnimationEndListener() {
                                                    @Override
                                                    public void onAnimationEnd(boolean canceled) {
                                                        // This local num holds the CPU line number from
                                                        // if_lost_Game4 and shadows the tapped box index of
                                                        // the enclosing method.
                                                        int num = if_lost_Game4();
                                                        if (num > 0) {
                                                            drow_line(num);
                                                            AndroidHelper.play(AndroidHelper.sound_loss);
                                                            text3.setText("لقد خسرت  \uD83D\uDE14");
                                                            findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                                            text3.setVisibility(View.VISIBLE);
                                                            loss_num = loss_num + 1;
                                                            in3.setText("خسارة\n" + loss_num);
                                                            SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                                            editor.putInt("xo4_loss_num", loss_num);
                                                            editor.apply();
                                                        } else if (if_tie_Game4()) {
                                                            text3.setText("تعادل  \uD83D\uDE11");
                                                            findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                                            text3.setVisibility(View.VISIBLE);
                                                            tie_num = tie_num + 1;
                                                            in2.setText("تعادل\n" + tie_num);
                                                            SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                                            editor.putInt("xo4_tie_num", tie_num);
                                                            editor.apply();
                                                        } else {
                                                            // Only empty boxes become clickable again, so filled
                                                            // boxes are blocked from taps even before the value
                                                            // check.
                                                            for(int i=0;i<Game4_Box.length;i++)
                                                            {
                                                                if(Game4_Box_value[i]==0)
                                                                    Game4_Box[i].setClickable(true);
                                                            }
                                                            // Two cells were filled this turn, one by each side,
                                                            // which keeps num_game equal to the filled count
                                                            // used by the gate above.
                                                            num_game = num_game + 2;
                                                        }

                                                    }
                                                }).start();

                                    } else {

                                        // Tie when CPU4 returns no box; the display and saving
                                        // match the full-board tie above.
                                        text3.setText("تعادل  \uD83D\uDE11");
                                        findViewById(R.id.replay).setVisibility(View.VISIBLE);
                                        text3.setVisibility(View.VISIBLE);
                                        tie_num = tie_num + 1;
                                        in2.setText("تعادل\n" + tie_num);
                                        SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                        editor.putInt("xo4_tie_num", tie_num);
                                        editor.apply();
                                    }
                                }
                            }
                        }).start();

            }
        }
    }
    /**
     * Highlights the four boxes of line kl with the theme's title background. The numbering
     * matches if_wen_Game4 and if_lost_Game4: 1 to 4 are rows, 5 to 8 columns, 9 the main diagonal
     * and 10 the anti-diagonal. Any other value, including 0, changes nothing.
     */
    void drow_line(int kl) {
        switch (kl) {
            case 1:
                Game4_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[1].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 2:
                Game4_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[7].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 3:
                Game4_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[9].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[10].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[11].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 4:
                Game4_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[13].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[14].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[15].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 5:
                Game4_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[4].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[8].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 6:
                Game4_Box[1].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[9].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[13].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 7:
                Game4_Box[2].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[10].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[14].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 8:
                Game4_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[7].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[11].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[15].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 9:
                Game4_Box[0].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[5].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[10].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[15].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
            case 10:
                Game4_Box[3].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[6].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[9].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                Game4_Box[12].setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                break;
        }

    }
    /**
     * Tests the ten lines in a fixed order and returns the first one whose cells are all Game_You,
     * so when two lines complete at once the lower number is drawn; row 0 and column 0 together
     * return 1.
     */
    int if_wen_Game4() {
        if(win(0,1,2,3))
            return 1;
        if(win(4,5,6,7))
            return 2;
        if(win(8,9,10,11))
            return 3;
        if(win(12,13,14,15))
            return 4;
        if(win(0,4,8,12))
            return 5;
        if(win(1,5,9,13))
            return 6;
        if(win(2,6,10,14))
            return 7;
        if(win(3,7,11,15))
            return 8;
        if(win(0,5,10,15))
            return 9;
        if(win(3,6,9,12))
            return 10;
        // 0 means no player line is complete.
        return 0;
    }
    /**
     * Same line table and order as if_wen_Game4, but checked against Game_CPU cells.
     */
    int if_lost_Game4() {
        if(loss(0,1,2,3))
            return 1;
        if(loss(4,5,6,7))
            return 2;
        if(loss(8,9,10,11))
            return 3;
        if(loss(12,13,14,15))
            return 4;
        if(loss(0,4,8,12))
            return 5;
        if(loss(1,5,9,13))
            return 6;
        if(loss(2,6,10,14))
            return 7;
        if(loss(3,7,11,15))
            return 8;
        if(loss(0,5,10,15))
            return 9;
        if(loss(3,6,9,12))
            return 10;
        return 0;
    }
    /**
     * True only when no cell is 0; it ignores lines, so callers must test for a loss first.
     */
    boolean if_tie_Game4() {
        for(int i=0;i<16;i++)
        {
            if(Game4_Box_value[i]==0)
                return false;
        }
        return true;
    }
    /**
     * True when all four given cells hold Game_You; the indices follow the row-major layout of
     * Game4_Box_value.
     */
    boolean win(int no1,int no2,int no3,int no4) {
        return Game4_Box_value[no1] == Xo1.Game_You && Game4_Box_value[no2] == Xo1.Game_You && Game4_Box_value[no3] == Xo1.Game_You && Game4_Box_value[no4] == Xo1.Game_You;
    }
    boolean loss(int no1,int no2,int no3,int no4) {
        return Game4_Box_value[no1] == Xo1.Game_CPU && Game4_Box_value[no2] == Xo1.Game_CPU && Game4_Box_value[no3] == Xo1.Game_CPU && Game4_Box_value[no4] == Xo1.Game_CPU;
    }
    /**
     * Starts a new round: resets num_game, clears each box's image, value and highlight, reloads
     * the counters from preferences, hides the replay control and result label, and reattaches the
     * click listeners.
     */
    void set_game() {
        // Margin and padding scale with width: with Width 1000, each box gets a 10-pixel margin on
        // all sides and 40 pixels of padding.
        int bos=AndroidHelper.Width/100,padding=AndroidHelper.Width/25;
        num_game=0;
        for(int i=0;i<Game4_Box.length;i++)
        {
            Game4_Box[i].setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(bos, bos , bos ,bos);
            Game4_Box[i].setLayoutParams(params);
            Game4_Box[i].setPadding(padding,padding,padding,padding);
            // The colour filter tints whichever icon is set later, so the X, O and empty marks all
            // take the theme's title text colour.
            Game4_Box[i].setColorFilter(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            Game4_Box[i].setImageResource(R.drawable.ic_empty);
            Game4_Box_value[i]= 0;
            // The counters are read back from preferences so the display matches the saved values,
            // including after a reset through the dialog.
            SharedPreferences constant = getSharedPreferences("awqati", MODE_PRIVATE);
            win_num=constant.getInt("xo4_win_num",0);
            tie_num=constant.getInt("xo4_tie_num",0);
            loss_num=constant.getInt("xo4_loss_num",0);
            in1.setText("فوز\n" +win_num);
            in2.setText("تعادل\n" +tie_num);
            in3.setText("خسارة\n" +loss_num);
            findViewById(R.id.replay).setVisibility(View.INVISIBLE);
            text3.setVisibility(View.INVISIBLE);
            // A final copy of i is captured so each listener passes its own index;
            // setOnClickListener also makes each box clickable again after the previous round
            // disabled it.
            final int num=i;
            Game4_Box[i].setOnClickListener(view -> Click_Game4(num));
        }
    }
    /**
     * Builds and shows the reset dialog; boo decides whether it can be dismissed without an
     * answer.
     */
    private void showYesNoDialog(String title,String btn1,String btn2,boolean boo) {
        final FragmentManager fm = getSupportFragmentManager();
        final YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setCancelable(boo);
        yesNoDialog.setDialogTitle(title);
        yesNoDialog.setbutoms(btn1,btn2);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }
    @Override
    public void onFinishYesNoDialog(boolean notCancel, String dialogTag) {
        if(notCancel)
        {
            try
            {
                win_num=0;
                tie_num=0;
                loss_num=0;

                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE ).edit();
                editor.putInt("xo4_win_num", win_num);
                editor.putInt("xo4_tie_num", tie_num);
                editor.putInt("xo4_loss_num", loss_num);
                editor.apply();
                in1.setText("فوز\n" +win_num);
                in2.setText("تعادل\n" +tie_num);
                in3.setText("خسارة\n" +loss_num);
            }catch (Exception ignored){}

        }
    }
    /**
     * Applies theme row AndroidHelper.X to the window bars, title, counters, result label and
     * icons; every lookup uses the same index, so it must be a valid row in each Style array used
     * here.
     */
    void set_style()
    {
        Window window=getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        text3.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        in1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        in2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        in3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        in1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        in3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        findViewById(R.id.linear1).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((ImageView)findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }
}
