/*
 * Runs one level of a word-search puzzle followed by a letter puzzle in an Android activity.
 * set_game reads the level's line from an asset file and picks a count-by-count block of cell
 * views. set_char then places the listed words in straight runs, scatters the letters of a hidden
 * answer in free cells and fills the rest with random letters. A touch listener on the root view
 * turns drags between aligned cells into lines and candidate strings; when every word is matched,
 * win hides all cells except the answer letters, which the player taps into answer slots that
 * Click checks. The coin balance lives in the shared preference awqati, is spent on revealing
 * words and earned on solved levels, and dialog results come back through the two listener
 * callbacks.
 */
package com.gallerel.activitys.activitys4.words;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.gallerel.activitys.activitys4.Coins;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Both dialog listener interfaces are implemented here; their callbacks choose between leaving the
 * screen, revealing a word, opening the coin screen and loading the next level.
 */
public class Words2 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener {
    /**
     * Grid cells in row-major order, index row*count+col, which every geometry check in this class
     * relies on; the length is count*count.
     */
    private TextView[] buts;
    /**
     * One line view per word; line_index selects the one drawn for the current drag or reveal, and
     * earlier ones stay on screen for words already found.
     */
    private LineView[] lins;
    /**
     * Word labels, twelve slots; a label whose text colour equals the theme progress colour marks
     * a word not yet found, and that colour test is how found state is read everywhere in this
     * class.
     */
    private CustomTextView worls[];
    /**
     * Answer slots; index 0 holds the view whose id ends in 9, so array order runs opposite to the
     * id numbering, and only the first result_str.length() entries are used.
     */
    private CustomTextView answer_char[];
    LinearLayout chars, words_list;
    /**
     * worlds holds the level's words; result_worlds[i] holds the first and last cell index of word
     * i as text in the form start,end.
     */
    String[] worlds, result_worlds;
    private CustomTextView level_name, result, name_level, coins_but;
    /**
     * Letter shown in each cell, indexed like buts; a single space marks a cell that is still free
     * during placement.
     */
    private String data[];
    /**
     * Per-cell kind: -1 free, 0 word letter or filler, 1 letter of the hidden answer; win keeps
     * only kind 1 on screen.
     */
    private int data_type[];
    /**
     * Cached balance, reloaded from preferences on create and on resume and written back each time
     * it changes.
     */
    private int coins;
    /**
     * i_down is the cell under the start of the current touch, or -1 if the touch began off the
     * grid; w is the cell side in pixels.
     */
    int i_down, w;
    /**
     * count is the grid side, and only 4 to 9 have a cell mapping; line_index counts found words
     * and also picks the next line view.
     */
    int count, line_index;
    /**
     * The answer puzzle's prompt and its expected answer, taken from fields 3 and 4 of the level
     * line.
     */
    String question_str, result_str;
    boolean J1, J2, J3, J4;
    /**
     * Per answer slot, the grid index of the cell whose letter it shows, or -1 when the slot is
     * empty.
     */
    int[] answer_index;

    /**
     * Reloads the balance, defaulting to 50 when none is stored, so a value written to the same
     * preference while another screen was in front is shown on return; any exception leaves the
     * old text.
     */
    @Override
    public void onResume() {
        try {
            coins = getSharedPreferences("awqati", MODE_PRIVATE).getInt("coins", 50);
            coins_but.setText(coins + " نقطة");
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    /**
     * Requests a garbage collection after the activity is torn down; the runtime treats the call
     * as a suggestion.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Builds the screen in a fixed order: ad, coin and help buttons, sizes from AndroidHelper's
     * screen dimensions, the touch listener, then the first level and the theme. set_game must run
     * after level_name, name_level and result are looked up, since it writes to all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.word2);
        // The ad view is made visible only from onAdLoaded; a failed load changes nothing here.
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The coin button opens the Coins activity, and onResume rereads the balance when this
        // screen comes back.
        coins_but = findViewById(R.id.coins_but);
        coins_but.setOnClickListener(view -> {
            startActivity(new Intent(Words2.this,Coins.class));
        });
        coins = getSharedPreferences("awqati", MODE_PRIVATE).getInt("coins", 50);
        coins_but.setText(coins + " نقطة");
        // Offers a reveal only while at least one word is still unfound: the loop stops at the
        // first label still in the progress colour and shows the low-balance dialog under 5 coins
        // or the reveal offer otherwise.
        findViewById(R.id.help).setOnClickListener(view -> {
            for (int i = 0; i < worlds.length; i++)
                if (worls[i].getCurrentTextColor() == Color.parseColor(Style.activitys_progress[AndroidHelper.X])) {
                        if (coins < 5)
                            showYesNoDialog("ليس لديك رصيد كافي من النقاط\nكشف كلمة من الكلمات  يحتاج 5 نقاط",
                                    "زيادة عدد النقاظ", "إلغاء الأمر", true);
                        else showYesNoDialog("هل تريد كشف كلمة من الكلمات\nمقابل 5 نقاط", "وضع قطعة", "إلغاء الأمر", true);
                    // The break means at most one dialog per tap, however many words remain.
                    break;
                }
        });
        // -2 is WRAP_CONTENT; widths and margins are fractions of the screen width, so a 95% bar
        // with a 2.5% left margin spans from 2.5% to 97.5% and sits centred.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, -2);
        param1.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.sudoku3_top).setLayoutParams(param1);
        level_name = findViewById(R.id.level_name);
        result = findViewById(R.id.result);
        param1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, -2);
        param1.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height / 100, 0, 0);
        result.setLayoutParams(param1);
        name_level = findViewById(R.id.name_level);
        chars = findViewById(R.id.chars);
        // -1 is MATCH_PARENT; the grid container's height equals the screen width, which gives a
        // square area for the cells.
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(-1, AndroidHelper.Width);
        chars.setLayoutParams(param2);
        words_list = findViewById(R.id.words_list);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, -2);
        param3.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, 0, 0);
        words_list.setLayoutParams(param3);
        // All drag handling hangs off the root view, so touches are matched to cells by raw screen
        // coordinates instead of per-cell listeners.
        findViewById(R.id.home_main).setOnTouchListener(onTouchListener_Draw_line());
        set_game();
        set_style();
    }

    /**
     * Switches from the word search to the answer puzzle once every word is found. It resets and
     * shows one slot per answer letter, hides the spare slots, puts the question into level_name,
     * and fades out each cell whose data_type is not 1, so only the hidden answer's letters stay
     * tappable.
     */
    void win() {
        Toast.makeText(getApplicationContext(), "أحسنت لقد عثرت على جميع الكلمات\nيمكنك الأن إيجاد كلمة السر", Toast.LENGTH_LONG).show();
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 100, AndroidHelper.Width * 9 / 100);
        param1.setMargins(AndroidHelper.Width / 100, AndroidHelper.Height / 75, AndroidHelper.Width / 100, AndroidHelper.Height / 75);
        // With nine slots and a five-letter answer, slots 0 to 4 are reset and shown while 5 to 8
        // are hidden.
        for (int i = 0; i < answer_char.length; i++)
            if (i < result_str.length()) {
                int finalI = i;
                answer_char[i].setOnClickListener(view -> Click_Answer(finalI));
                // Setting answer_index to -1 marks each slot empty; Click fills the first -1 it
                // finds.
                answer_index[i] = -1;
                answer_char[i].setLayoutParams(param1);
                answer_char[i].setVisibility(View.VISIBLE);
                answer_char[i].setBackgroundResource(R.drawable.but_game1_back1);
                answer_char[i].setTextColor(Color.parseColor("#372316"));
                answer_char[i].setText("");
            } else answer_char[i].setVisibility(View.GONE);
        // Showing answer_Linear also switches the touch listener into tap mode, because the
        // listener reads this view's visibility to choose between drawing and tapping.
        findViewById(R.id.answer_Linear).setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 8 / 10, -2);
        param2.setMargins(AndroidHelper.Width / 10, AndroidHelper.Height / 100, 0, 0);
        level_name.setLayoutParams(param2);
        level_name.setText(question_str);
        result.setVisibility(View.GONE);
        // Fades are staggered by 50 ms per cell index, so on a 5-by-5 grid the last cell starts 24
        // * 50 = 1200 ms after the first.
        for (int i = 0; i < data.length; i++)
            if (data_type[i] != 1) {
                int finalI = i;
                AdditiveAnimator.animate(buts[i]).alpha(0f).setDuration(100).setStartDelay(50L * i)
                        .addEndAction(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(boolean cancelled) {
                                // Alpha is restored to 1 once the cell is hidden, so it is fully
                                // opaque when set_char shows it again for the next level.
                                buts[finalI].setAlpha(1f);
                                buts[finalI].setVisibility(View.INVISIBLE);
                            }
                        }).start();
            }
        // Word labels and all line views are hidden because the word phase is over.
        for (int i = 0; i < worls.length; i++) {
            worls[i].setVisibility(View.GONE);
            lins[i].setVisibility(View.GONE);
        }
    }

    /**
     * Loads the level chosen by Words1.level and rebuilds all per-level state, so it serves both
     * the first level and each next level started from onFinishOneDialog. Any exception, such as a
     * level index past the file's last line or a line with too few fields, ends in a generic error
     * toast with the screen left partly set up.
     */
    void set_game() {
        try {
            // The asset is split into lines and line n describes level n; its fields are separated
            // by '-' and hold, in order, the grid side, the title, comma-separated words, the
            // question and the answer.
            String as[] = AndroidHelper.convertStreamToString(getResources().getAssets().open("cities/ws.txt")).split("\n");
            String level_name_str = as[Words1.level];
            name_level.setText("المرحلة " + (Words1.level + 1));
            // The line is split again for each field, so a '-' inside a title or word shifts every
            // later field.
            count = Integer.parseInt(level_name_str.split("-")[0]);
            level_name.setText(level_name_str.split("-")[1]);
            worlds = level_name_str.split("-")[2].split(",");
            question_str = level_name_str.split("-")[3];
            result_str = level_name_str.split("-")[4];
            // 864/count is integer division before scaling: count 9 gives 96, so a 1080-pixel-wide
            // screen gets w = 1080*96/1000 = 103 pixels; count 7 gives 123 rather than 123.4.
            w = (AndroidHelper.Width * (864 / count) / 1000);
            data = new String[count * count];
            data_type = new int[count * count];
            result_worlds = new String[worlds.length];
            buts = new TextView[count * count];
            // Fixed sizes: twelve word labels and line views and nine answer slots, so level data
            // is sized to at most twelve words and nine answer letters.
            worls = new CustomTextView[12];
            lins = new LineView[12];
            answer_char = new CustomTextView[9];
            // answer_index is sized by the answer length, not by the nine slots, and holds zeros
            // until win sets each entry to -1.
            answer_index = new int[result_str.length()];
            // set_buts must come first, because set_char writes into buts, worls and lins, which
            // set_buts fills.
            set_buts();
            set_char();
            // Hiding the answer panel puts the touch listener back into drag mode for the new
            // grid.
            findViewById(R.id.answer_Linear).setVisibility(View.GONE);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(AndroidHelper.Width / 2, -2);
            param2.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 100, 0, 0);
            level_name.setLayoutParams(param2);
            result.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Undoes one answer slot: the cell that supplied its letter becomes visible again for reuse,
     * the slot is emptied, and slots not in black text lose the red background that Click applies
     * after a wrong full answer.
     */
    void Click_Answer(int index) {
        // Slots with black text are skipped, and a slot at -1 has no cell to give back.
        if (answer_char[index].getCurrentTextColor() != Color.parseColor("#000000"))
            if (answer_index[index] > -1) {
                buts[answer_index[index]].setVisibility(View.VISIBLE);
                answer_index[index] = -1;
                answer_char[index].setText("");
                for (int i = 0; i < result_str.length(); i++)
                    if (answer_char[i].getCurrentTextColor() != Color.parseColor("#000000"))
                        answer_char[i].setBackgroundResource(R.drawable.but_game1_back1);
            }
    }

    /**
     * Maps the top-left 4-by-4 block of the 81 cell views into buts and hides the rest. Ids run in
     * rows of nine, so row r, column c (from 0) is ch(9r+c+1): row 1 starts at ch10, row 2 at
     * ch19.
     */
    void set_buts4() {
        buts[0] = findViewById(R.id.ch1);
        buts[1] = findViewById(R.id.ch2);
        buts[2] = findViewById(R.id.ch3);
        buts[3] = findViewById(R.id.ch4);
        findViewById(R.id.ch5).setVisibility(View.GONE);
        findViewById(R.id.ch6).setVisibility(View.GONE);
        findViewById(R.id.ch7).setVisibility(View.GONE);
        findViewById(R.id.ch8).setVisibility(View.GONE);
        findViewById(R.id.ch9).setVisibility(View.GONE);
        buts[4] = findViewById(R.id.ch10);
        buts[5] = findViewById(R.id.ch11);
        buts[6] = findViewById(R.id.ch12);
        buts[7] = findViewById(R.id.ch13);
        findViewById(R.id.ch14).setVisibility(View.GONE);
        findViewById(R.id.ch15).setVisibility(View.GONE);
        findViewById(R.id.ch16).setVisibility(View.GONE);
        findViewById(R.id.ch17).setVisibility(View.GONE);
        findViewById(R.id.ch18).setVisibility(View.GONE);
        buts[8] = findViewById(R.id.ch19);
        buts[9] = findViewById(R.id.ch20);
        buts[10] = findViewById(R.id.ch21);
        buts[11] = findViewById(R.id.ch22);
        findViewById(R.id.ch23).setVisibility(View.GONE);
        findViewById(R.id.ch24).setVisibility(View.GONE);
        findViewById(R.id.ch25).setVisibility(View.GONE);
        findViewById(R.id.ch26).setVisibility(View.GONE);
        findViewById(R.id.ch27).setVisibility(View.GONE);
        buts[12] = findViewById(R.id.ch28);
        buts[13] = findViewById(R.id.ch29);
        buts[14] = findViewById(R.id.ch30);
        buts[15] = findViewById(R.id.ch31);
        findViewById(R.id.ch32).setVisibility(View.GONE);
        findViewById(R.id.ch33).setVisibility(View.GONE);
        findViewById(R.id.ch34).setVisibility(View.GONE);
        findViewById(R.id.ch35).setVisibility(View.GONE);
        findViewById(R.id.ch36).setVisibility(View.GONE);
        findViewById(R.id.ch37).setVisibility(View.GONE);
        findViewById(R.id.ch38).setVisibility(View.GONE);
        findViewById(R.id.ch39).setVisibility(View.GONE);
        findViewById(R.id.ch40).setVisibility(View.GONE);
        findViewById(R.id.ch41).setVisibility(View.GONE);
        findViewById(R.id.ch42).setVisibility(View.GONE);
        findViewById(R.id.ch43).setVisibility(View.GONE);
        findViewById(R.id.ch44).setVisibility(View.GONE);
        findViewById(R.id.ch45).setVisibility(View.GONE);
        findViewById(R.id.ch46).setVisibility(View.GONE);
        findViewById(R.id.ch47).setVisibility(View.GONE);
        findViewById(R.id.ch48).setVisibility(View.GONE);
        findViewById(R.id.ch49).setVisibility(View.GONE);
        findViewById(R.id.ch50).setVisibility(View.GONE);
        findViewById(R.id.ch51).setVisibility(View.GONE);
        findViewById(R.id.ch52).setVisibility(View.GONE);
        findViewById(R.id.ch53).setVisibility(View.GONE);
        findViewById(R.id.ch54).setVisibility(View.GONE);
        findViewById(R.id.ch55).setVisibility(View.GONE);
        findViewById(R.id.ch56).setVisibility(View.GONE);
        findViewById(R.id.ch57).setVisibility(View.GONE);
        findViewById(R.id.ch58).setVisibility(View.GONE);
        findViewById(R.id.ch59).setVisibility(View.GONE);
        findViewById(R.id.ch60).setVisibility(View.GONE);
        findViewById(R.id.ch61).setVisibility(View.GONE);
        findViewById(R.id.ch62).setVisibility(View.GONE);
        findViewById(R.id.ch63).setVisibility(View.GONE);
        findViewById(R.id.ch64).setVisibility(View.GONE);
        findViewById(R.id.ch65).setVisibility(View.GONE);
        findViewById(R.id.ch66).setVisibility(View.GONE);
        findViewById(R.id.ch67).setVisibility(View.GONE);
        findViewById(R.id.ch68).setVisibility(View.GONE);
        findViewById(R.id.ch69).setVisibility(View.GONE);
        findViewById(R.id.ch70).setVisibility(View.GONE);
        findViewById(R.id.ch71).setVisibility(View.GONE);
        findViewById(R.id.ch72).setVisibility(View.GONE);
        findViewById(R.id.ch73).setVisibility(View.GONE);
        findViewById(R.id.ch74).setVisibility(View.GONE);
        findViewById(R.id.ch75).setVisibility(View.GONE);
        findViewById(R.id.ch76).setVisibility(View.GONE);
        findViewById(R.id.ch77).setVisibility(View.GONE);
        findViewById(R.id.ch78).setVisibility(View.GONE);
        findViewById(R.id.ch79).setVisibility(View.GONE);
        findViewById(R.id.ch80).setVisibility(View.GONE);
        findViewById(R.id.ch81).setVisibility(View.GONE);
    }

    /**
     * Same mapping for 5-by-5: five ids from each of the first five runs of nine, with buts[5] as
     * ch10 (row 1, column 0) and the last four rows hidden.
     */
    void set_buts5() {
        buts[0] = findViewById(R.id.ch1);
        buts[1] = findViewById(R.id.ch2);
        buts[2] = findViewById(R.id.ch3);
        buts[3] = findViewById(R.id.ch4);
        buts[4] = findViewById(R.id.ch5);
        findViewById(R.id.ch6).setVisibility(View.GONE);
        findViewById(R.id.ch7).setVisibility(View.GONE);
        findViewById(R.id.ch8).setVisibility(View.GONE);
        findViewById(R.id.ch9).setVisibility(View.GONE);
        buts[5] = findViewById(R.id.ch10);
        buts[6] = findViewById(R.id.ch11);
        buts[7] = findViewById(R.id.ch12);
        buts[8] = findViewById(R.id.ch13);
        buts[9] = findViewById(R.id.ch14);
        findViewById(R.id.ch15).setVisibility(View.GONE);
        findViewById(R.id.ch16).setVisibility(View.GONE);
        findViewById(R.id.ch17).setVisibility(View.GONE);
        findViewById(R.id.ch18).setVisibility(View.GONE);
        buts[10] = findViewById(R.id.ch19);
        buts[11] = findViewById(R.id.ch20);
        buts[12] = findViewById(R.id.ch21);
        buts[13] = findViewById(R.id.ch22);
        buts[14] = findViewById(R.id.ch23);
        findViewById(R.id.ch24).setVisibility(View.GONE);
        findViewById(R.id.ch25).setVisibility(View.GONE);
        findViewById(R.id.ch26).setVisibility(View.GONE);
        findViewById(R.id.ch27).setVisibility(View.GONE);
        buts[15] = findViewById(R.id.ch28);
        buts[16] = findViewById(R.id.ch29);
        buts[17] = findViewById(R.id.ch30);
        buts[18] = findViewById(R.id.ch31);
        buts[19] = findViewById(R.id.ch32);
        findViewById(R.id.ch33).setVisibility(View.GONE);
        findViewById(R.id.ch34).setVisibility(View.GONE);
        findViewById(R.id.ch35).setVisibility(View.GONE);
        findViewById(R.id.ch36).setVisibility(View.GONE);
        buts[20] = findViewById(R.id.ch37);
        buts[21] = findViewById(R.id.ch38);
        buts[22] = findViewById(R.id.ch39);
        buts[23] = findViewById(R.id.ch40);
        buts[24] = findViewById(R.id.ch41);
        findViewById(R.id.ch42).setVisibility(View.GONE);
        findViewById(R.id.ch43).setVisibility(View.GONE);
        findViewById(R.id.ch44).setVisibility(View.GONE);
        findViewById(R.id.ch45).setVisibility(View.GONE);
        findViewById(R.id.ch46).setVisibility(View.GONE);
        findViewById(R.id.ch47).setVisibility(View.GONE);
        findViewById(R.id.ch48).setVisibility(View.GONE);
        findViewById(R.id.ch49).setVisibility(View.GONE);
        findViewById(R.id.ch50).setVisibility(View.GONE);
        findViewById(R.id.ch51).setVisibility(View.GONE);
        findViewById(R.id.ch52).setVisibility(View.GONE);
        findViewById(R.id.ch53).setVisibility(View.GONE);
        findViewById(R.id.ch54).setVisibility(View.GONE);
        findViewById(R.id.ch55).setVisibility(View.GONE);
        findViewById(R.id.ch56).setVisibility(View.GONE);
        findViewById(R.id.ch57).setVisibility(View.GONE);
        findViewById(R.id.ch58).setVisibility(View.GONE);
        findViewById(R.id.ch59).setVisibility(View.GONE);
        findViewById(R.id.ch60).setVisibility(View.GONE);
        findViewById(R.id.ch61).setVisibility(View.GONE);
        findViewById(R.id.ch62).setVisibility(View.GONE);
        findViewById(R.id.ch63).setVisibility(View.GONE);
        findViewById(R.id.ch64).setVisibility(View.GONE);
        findViewById(R.id.ch65).setVisibility(View.GONE);
        findViewById(R.id.ch66).setVisibility(View.GONE);
        findViewById(R.id.ch67).setVisibility(View.GONE);
        findViewById(R.id.ch68).setVisibility(View.GONE);
        findViewById(R.id.ch69).setVisibility(View.GONE);
        findViewById(R.id.ch70).setVisibility(View.GONE);
        findViewById(R.id.ch71).setVisibility(View.GONE);
        findViewById(R.id.ch72).setVisibility(View.GONE);
        findViewById(R.id.ch73).setVisibility(View.GONE);
        findViewById(R.id.ch74).setVisibility(View.GONE);
        findViewById(R.id.ch75).setVisibility(View.GONE);
        findViewById(R.id.ch76).setVisibility(View.GONE);
        findViewById(R.id.ch77).setVisibility(View.GONE);
        findViewById(R.id.ch78).setVisibility(View.GONE);
        findViewById(R.id.ch79).setVisibility(View.GONE);
        findViewById(R.id.ch80).setVisibility(View.GONE);
        findViewById(R.id.ch81).setVisibility(View.GONE);
    }

    /**
     * 6-by-6 mapping where buts[r*6+c] is ch(9r+c+1); buts[35] (row 5, column 5) is ch51, and
     * everything from ch52 on is hidden.
     */
    void set_buts6() {
        buts[0] = findViewById(R.id.ch1);
        buts[1] = findViewById(R.id.ch2);
        buts[2] = findViewById(R.id.ch3);
        buts[3] = findViewById(R.id.ch4);
        buts[4] = findViewById(R.id.ch5);
        buts[5] = findViewById(R.id.ch6);
        findViewById(R.id.ch7).setVisibility(View.GONE);
        findViewById(R.id.ch8).setVisibility(View.GONE);
        findViewById(R.id.ch9).setVisibility(View.GONE);
        buts[6] = findViewById(R.id.ch10);
        buts[7] = findViewById(R.id.ch11);
        buts[8] = findViewById(R.id.ch12);
        buts[9] = findViewById(R.id.ch13);
        buts[10] = findViewById(R.id.ch14);
        buts[11] = findViewById(R.id.ch15);
        findViewById(R.id.ch16).setVisibility(View.GONE);
        findViewById(R.id.ch17).setVisibility(View.GONE);
        findViewById(R.id.ch18).setVisibility(View.GONE);
        buts[12] = findViewById(R.id.ch19);
        buts[13] = findViewById(R.id.ch20);
        buts[14] = findViewById(R.id.ch21);
        buts[15] = findViewById(R.id.ch22);
        buts[16] = findViewById(R.id.ch23);
        buts[17] = findViewById(R.id.ch24);
        findViewById(R.id.ch25).setVisibility(View.GONE);
        findViewById(R.id.ch26).setVisibility(View.GONE);
        findViewById(R.id.ch27).setVisibility(View.GONE);
        buts[18] = findViewById(R.id.ch28);
        buts[19] = findViewById(R.id.ch29);
        buts[20] = findViewById(R.id.ch30);
        buts[21] = findViewById(R.id.ch31);
        buts[22] = findViewById(R.id.ch32);
        buts[23] = findViewById(R.id.ch33);
        findViewById(R.id.ch34).setVisibility(View.GONE);
        findViewById(R.id.ch35).setVisibility(View.GONE);
        findViewById(R.id.ch36).setVisibility(View.GONE);
        buts[24] = findViewById(R.id.ch37);
        buts[25] = findViewById(R.id.ch38);
        buts[26] = findViewById(R.id.ch39);
        buts[27] = findViewById(R.id.ch40);
        buts[28] = findViewById(R.id.ch41);
        buts[29] = findViewById(R.id.ch42);
        findViewById(R.id.ch43).setVisibility(View.GONE);
        findViewById(R.id.ch44).setVisibility(View.GONE);
        findViewById(R.id.ch45).setVisibility(View.GONE);
        buts[30] = findViewById(R.id.ch46);
        buts[31] = findViewById(R.id.ch47);
        buts[32] = findViewById(R.id.ch48);
        buts[33] = findViewById(R.id.ch49);
        buts[34] = findViewById(R.id.ch50);
        buts[35] = findViewById(R.id.ch51);
        findViewById(R.id.ch52).setVisibility(View.GONE);
        findViewById(R.id.ch53).setVisibility(View.GONE);
        findViewById(R.id.ch54).setVisibility(View.GONE);
        findViewById(R.id.ch55).setVisibility(View.GONE);
        findViewById(R.id.ch56).setVisibility(View.GONE);
        findViewById(R.id.ch57).setVisibility(View.GONE);
        findViewById(R.id.ch58).setVisibility(View.GONE);
        findViewById(R.id.ch59).setVisibility(View.GONE);
        findViewById(R.id.ch60).setVisibility(View.GONE);
        findViewById(R.id.ch61).setVisibility(View.GONE);
        findViewById(R.id.ch62).setVisibility(View.GONE);
        findViewById(R.id.ch63).setVisibility(View.GONE);
        findViewById(R.id.ch64).setVisibility(View.GONE);
        findViewById(R.id.ch65).setVisibility(View.GONE);
        findViewById(R.id.ch66).setVisibility(View.GONE);
        findViewById(R.id.ch67).setVisibility(View.GONE);
        findViewById(R.id.ch68).setVisibility(View.GONE);
        findViewById(R.id.ch69).setVisibility(View.GONE);
        findViewById(R.id.ch70).setVisibility(View.GONE);
        findViewById(R.id.ch71).setVisibility(View.GONE);
        findViewById(R.id.ch72).setVisibility(View.GONE);
        findViewById(R.id.ch73).setVisibility(View.GONE);
        findViewById(R.id.ch74).setVisibility(View.GONE);
        findViewById(R.id.ch75).setVisibility(View.GONE);
        findViewById(R.id.ch76).setVisibility(View.GONE);
        findViewById(R.id.ch77).setVisibility(View.GONE);
        findViewById(R.id.ch78).setVisibility(View.GONE);
        findViewById(R.id.ch79).setVisibility(View.GONE);
        findViewById(R.id.ch80).setVisibility(View.GONE);
        findViewById(R.id.ch81).setVisibility(View.GONE);
    }

    /**
     * 7-by-7 mapping; the last cell buts[48] (row 6, column 6) is ch61, since 9*6+6+1 = 61.
     */
    void set_buts7() {
        buts[0] = findViewById(R.id.ch1);
        buts[1] = findViewById(R.id.ch2);
        buts[2] = findViewById(R.id.ch3);
        buts[3] = findViewById(R.id.ch4);
        buts[4] = findViewById(R.id.ch5);
        buts[5] = findViewById(R.id.ch6);
        buts[6] = findViewById(R.id.ch7);
        findViewById(R.id.ch8).setVisibility(View.GONE);
        findViewById(R.id.ch9).setVisibility(View.GONE);
        buts[7] = findViewById(R.id.ch10);
        buts[8] = findViewById(R.id.ch11);
        buts[9] = findViewById(R.id.ch12);
        buts[10] = findViewById(R.id.ch13);
        buts[11] = findViewById(R.id.ch14);
        buts[12] = findViewById(R.id.ch15);
        buts[13] = findViewById(R.id.ch16);
        findViewById(R.id.ch17).setVisibility(View.GONE);
        findViewById(R.id.ch18).setVisibility(View.GONE);
        buts[14] = findViewById(R.id.ch19);
        buts[15] = findViewById(R.id.ch20);
        buts[16] = findViewById(R.id.ch21);
        buts[17] = findViewById(R.id.ch22);
        buts[18] = findViewById(R.id.ch23);
        buts[19] = findViewById(R.id.ch24);
        buts[20] = findViewById(R.id.ch25);
        findViewById(R.id.ch26).setVisibility(View.GONE);
        findViewById(R.id.ch27).setVisibility(View.GONE);
        buts[21] = findViewById(R.id.ch28);
        buts[22] = findViewById(R.id.ch29);
        buts[23] = findViewById(R.id.ch30);
        buts[24] = findViewById(R.id.ch31);
        buts[25] = findViewById(R.id.ch32);
        buts[26] = findViewById(R.id.ch33);
        buts[27] = findViewById(R.id.ch34);
        findViewById(R.id.ch35).setVisibility(View.GONE);
        findViewById(R.id.ch36).setVisibility(View.GONE);
        buts[28] = findViewById(R.id.ch37);
        buts[29] = findViewById(R.id.ch38);
        buts[30] = findViewById(R.id.ch39);
        buts[31] = findViewById(R.id.ch40);
        buts[32] = findViewById(R.id.ch41);
        buts[33] = findViewById(R.id.ch42);
        buts[34] = findViewById(R.id.ch43);
        findViewById(R.id.ch44).setVisibility(View.GONE);
        findViewById(R.id.ch45).setVisibility(View.GONE);
        buts[35] = findViewById(R.id.ch46);
        buts[36] = findViewById(R.id.ch47);
        buts[37] = findViewById(R.id.ch48);
        buts[38] = findViewById(R.id.ch49);
        buts[39] = findViewById(R.id.ch50);
        buts[40] = findViewById(R.id.ch51);
        buts[41] = findViewById(R.id.ch52);
        findViewById(R.id.ch53).setVisibility(View.GONE);
        findViewById(R.id.ch54).setVisibility(View.GONE);
        buts[42] = findViewById(R.id.ch55);
        buts[43] = findViewById(R.id.ch56);
        buts[44] = findViewById(R.id.ch57);
        buts[45] = findViewById(R.id.ch58);
        buts[46] = findViewById(R.id.ch59);
        buts[47] = findViewById(R.id.ch60);
        buts[48] = findViewById(R.id.ch61);
        findViewById(R.id.ch62).setVisibility(View.GONE);
        findViewById(R.id.ch63).setVisibility(View.GONE);
        findViewById(R.id.ch64).setVisibility(View.GONE);
        findViewById(R.id.ch65).setVisibility(View.GONE);
        findViewById(R.id.ch66).setVisibility(View.GONE);
        findViewById(R.id.ch67).setVisibility(View.GONE);
        findViewById(R.id.ch68).setVisibility(View.GONE);
        findViewById(R.id.ch69).setVisibility(View.GONE);
        findViewById(R.id.ch70).setVisibility(View.GONE);
        findViewById(R.id.ch71).setVisibility(View.GONE);
        findViewById(R.id.ch72).setVisibility(View.GONE);
        findViewById(R.id.ch73).setVisibility(View.GONE);
        findViewById(R.id.ch74).setVisibility(View.GONE);
        findViewById(R.id.ch75).setVisibility(View.GONE);
        findViewById(R.id.ch76).setVisibility(View.GONE);
        findViewById(R.id.ch77).setVisibility(View.GONE);
        findViewById(R.id.ch78).setVisibility(View.GONE);
        findViewById(R.id.ch79).setVisibility(View.GONE);
        findViewById(R.id.ch80).setVisibility(View.GONE);
        findViewById(R.id.ch81).setVisibility(View.GONE);
    }

    /**
     * 8-by-8 mapping; the last cell buts[63] (row 7, column 7) is ch71, since 9*7+7+1 = 71, and
     * the ninth column and row are hidden.
     */
    void set_buts8() {
        buts[0] = findViewById(R.id.ch1);
        buts[1] = findViewById(R.id.ch2);
        buts[2] = findViewById(R.id.ch3);
        buts[3] = findViewById(R.id.ch4);
        buts[4] = findViewById(R.id.ch5);
        buts[5] = findViewById(R.id.ch6);
        buts[6] = findViewById(R.id.ch7);
        buts[7] = findViewById(R.id.ch8);
        findViewById(R.id.ch9).setVisibility(View.GONE);
        buts[8] = findViewById(R.id.ch10);
        buts[9] = findViewById(R.id.ch11);
        buts[10] = findViewById(R.id.ch12);
        buts[11] = findViewById(R.id.ch13);
        buts[12] = findViewById(R.id.ch14);
        buts[13] = findViewById(R.id.ch15);
        buts[14] = findViewById(R.id.ch16);
        buts[15] = findViewById(R.id.ch17);
        findViewById(R.id.ch18).setVisibility(View.GONE);
        buts[16] = findViewById(R.id.ch19);
        buts[17] = findViewById(R.id.ch20);
        buts[18] = findViewById(R.id.ch21);
        buts[19] = findViewById(R.id.ch22);
        buts[20] = findViewById(R.id.ch23);
        buts[21] = findViewById(R.id.ch24);
        buts[22] = findViewById(R.id.ch25);
        buts[23] = findViewById(R.id.ch26);
        findViewById(R.id.ch27).setVisibility(View.GONE);
        buts[24] = findViewById(R.id.ch28);
        buts[25] = findViewById(R.id.ch29);
        buts[26] = findViewById(R.id.ch30);
        buts[27] = findViewById(R.id.ch31);
        buts[28] = findViewById(R.id.ch32);
        buts[29] = findViewById(R.id.ch33);
        buts[30] = findViewById(R.id.ch34);
        buts[31] = findViewById(R.id.ch35);
        findViewById(R.id.ch36).setVisibility(View.GONE);
        buts[32] = findViewById(R.id.ch37);
        buts[33] = findViewById(R.id.ch38);
        buts[34] = findViewById(R.id.ch39);
        buts[35] = findViewById(R.id.ch40);
        buts[36] = findViewById(R.id.ch41);
        buts[37] = findViewById(R.id.ch42);
        buts[38] = findViewById(R.id.ch43);
        buts[39] = findViewById(R.id.ch44);
        findViewById(R.id.ch45).setVisibility(View.GONE);
        buts[40] = findViewById(R.id.ch46);
        buts[41] = findViewById(R.id.ch47);
        buts[42] = findViewById(R.id.ch48);
        buts[43] = findViewById(R.id.ch49);
        buts[44] = findViewById(R.id.ch50);
        buts[45] = findViewById(R.id.ch51);
        buts[46] = findViewById(R.id.ch52);
        buts[47] = findViewById(R.id.ch53);
        findViewById(R.id.ch54).setVisibility(View.GONE);
        buts[48] = findViewById(R.id.ch55);
        buts[49] = findViewById(R.id.ch56);
        buts[50] = findViewById(R.id.ch57);
        buts[51] = findViewById(R.id.ch58);
        buts[52] = findViewById(R.id.ch59);
        buts[53] = findViewById(R.id.ch60);
        buts[54] = findViewById(R.id.ch61);
        buts[55] = findViewById(R.id.ch62);
        findViewById(R.id.ch63).setVisibility(View.GONE);
        buts[56] = findViewById(R.id.ch64);
        buts[57] = findViewById(R.id.ch65);
        buts[58] = findViewById(R.id.ch66);
        buts[59] = findViewById(R.id.ch67);
        buts[60] = findViewById(R.id.ch68);
        buts[61] = findViewById(R.id.ch69);
        buts[62] = findViewById(R.id.ch70);
        buts[63] = findViewById(R.id.ch71);
        findViewById(R.id.ch72).setVisibility(View.GONE);
        findViewById(R.id.ch73).setVisibility(View.GONE);
        findViewById(R.id.ch74).setVisibility(View.GONE);
        findViewById(R.id.ch75).setVisibility(View.GONE);
        findViewById(R.id.ch76).setVisibility(View.GONE);
        findViewById(R.id.ch77).setVisibility(View.GONE);
        findViewById(R.id.ch78).setVisibility(View.GONE);
        findViewById(R.id.ch79).setVisibility(View.GONE);
        findViewById(R.id.ch80).setVisibility(View.GONE);
        findViewById(R.id.ch81).setVisibility(View.GONE);
    }

    /**
     * The full 9-by-9 layout maps one to one: buts[i] is ch(i+1) and nothing is hidden.
     */
    void set_buts9() {
        buts[0] = findViewById(R.id.ch1);
        buts[1] = findViewById(R.id.ch2);
        buts[2] = findViewById(R.id.ch3);
        buts[3] = findViewById(R.id.ch4);
        buts[4] = findViewById(R.id.ch5);
        buts[5] = findViewById(R.id.ch6);
        buts[6] = findViewById(R.id.ch7);
        buts[7] = findViewById(R.id.ch8);
        buts[8] = findViewById(R.id.ch9);
        buts[9] = findViewById(R.id.ch10);
        buts[10] = findViewById(R.id.ch11);
        buts[11] = findViewById(R.id.ch12);
        buts[12] = findViewById(R.id.ch13);
        buts[13] = findViewById(R.id.ch14);
        buts[14] = findViewById(R.id.ch15);
        buts[15] = findViewById(R.id.ch16);
        buts[16] = findViewById(R.id.ch17);
        buts[17] = findViewById(R.id.ch18);
        buts[18] = findViewById(R.id.ch19);
        buts[19] = findViewById(R.id.ch20);
        buts[20] = findViewById(R.id.ch21);
        buts[21] = findViewById(R.id.ch22);
        buts[22] = findViewById(R.id.ch23);
        buts[23] = findViewById(R.id.ch24);
        buts[24] = findViewById(R.id.ch25);
        buts[25] = findViewById(R.id.ch26);
        buts[26] = findViewById(R.id.ch27);
        buts[27] = findViewById(R.id.ch28);
        buts[28] = findViewById(R.id.ch29);
        buts[29] = findViewById(R.id.ch30);
        buts[30] = findViewById(R.id.ch31);
        buts[31] = findViewById(R.id.ch32);
        buts[32] = findViewById(R.id.ch33);
        buts[33] = findViewById(R.id.ch34);
        buts[34] = findViewById(R.id.ch35);
        buts[35] = findViewById(R.id.ch36);
        buts[36] = findViewById(R.id.ch37);
        buts[37] = findViewById(R.id.ch38);
        buts[38] = findViewById(R.id.ch39);
        buts[39] = findViewById(R.id.ch40);
        buts[40] = findViewById(R.id.ch41);
        buts[41] = findViewById(R.id.ch42);
        buts[42] = findViewById(R.id.ch43);
        buts[43] = findViewById(R.id.ch44);
        buts[44] = findViewById(R.id.ch45);
        buts[45] = findViewById(R.id.ch46);
        buts[46] = findViewById(R.id.ch47);
        buts[47] = findViewById(R.id.ch48);
        buts[48] = findViewById(R.id.ch49);
        buts[49] = findViewById(R.id.ch50);
        buts[50] = findViewById(R.id.ch51);
        buts[51] = findViewById(R.id.ch52);
        buts[52] = findViewById(R.id.ch53);
        buts[53] = findViewById(R.id.ch54);
        buts[54] = findViewById(R.id.ch55);
        buts[55] = findViewById(R.id.ch56);
        buts[56] = findViewById(R.id.ch57);
        buts[57] = findViewById(R.id.ch58);
        buts[58] = findViewById(R.id.ch59);
        buts[59] = findViewById(R.id.ch60);
        buts[60] = findViewById(R.id.ch61);
        buts[61] = findViewById(R.id.ch62);
        buts[62] = findViewById(R.id.ch63);
        buts[63] = findViewById(R.id.ch64);
        buts[64] = findViewById(R.id.ch65);
        buts[65] = findViewById(R.id.ch66);
        buts[66] = findViewById(R.id.ch67);
        buts[67] = findViewById(R.id.ch68);
        buts[68] = findViewById(R.id.ch69);
        buts[69] = findViewById(R.id.ch70);
        buts[70] = findViewById(R.id.ch71);
        buts[71] = findViewById(R.id.ch72);
        buts[72] = findViewById(R.id.ch73);
        buts[73] = findViewById(R.id.ch74);
        buts[74] = findViewById(R.id.ch75);
        buts[75] = findViewById(R.id.ch76);
        buts[76] = findViewById(R.id.ch77);
        buts[77] = findViewById(R.id.ch78);
        buts[78] = findViewById(R.id.ch79);
        buts[79] = findViewById(R.id.ch80);
        buts[80] = findViewById(R.id.ch81);
    }

    /**
     * Picks the cell mapping for count, then looks up the twelve word labels, the twelve line
     * views and the nine answer slots. Sizes outside 4 to 9 match no case and leave buts entries
     * null, so the first use in set_char throws and set_game's catch shows the error toast.
     */
    void set_buts() {
        switch (count) {
            case 4:
                set_buts4();
                break;
            case 5:
                set_buts5();
                break;
            case 6:
                set_buts6();
                break;
            case 7:
                set_buts7();
                break;
            case 8:
                set_buts8();
                break;
            case 9:
                set_buts9();
                break;
        }
        worls[0] = findViewById(R.id.word1);
        worls[1] = findViewById(R.id.word2);
        worls[2] = findViewById(R.id.word3);
        worls[3] = findViewById(R.id.word4);
        worls[4] = findViewById(R.id.word5);
        worls[5] = findViewById(R.id.word6);
        worls[6] = findViewById(R.id.word7);
        worls[7] = findViewById(R.id.word8);
        worls[8] = findViewById(R.id.word9);
        worls[9] = findViewById(R.id.word10);
        worls[10] = findViewById(R.id.word11);
        worls[11] = findViewById(R.id.word12);
        lins[0] = findViewById(R.id.line1);
        lins[1] = findViewById(R.id.line2);
        lins[2] = findViewById(R.id.line3);
        lins[3] = findViewById(R.id.line4);
        lins[4] = findViewById(R.id.line5);
        lins[5] = findViewById(R.id.line6);
        lins[6] = findViewById(R.id.line7);
        lins[7] = findViewById(R.id.line8);
        lins[8] = findViewById(R.id.line9);
        lins[9] = findViewById(R.id.line10);
        lins[10] = findViewById(R.id.line11);
        lins[11] = findViewById(R.id.line12);
        // Slots are stored in reverse id order, so answer_char[0] is answer_char9, and win_world
        // joins letters in this array order.
        answer_char[0] = findViewById(R.id.answer_char9);
        answer_char[1] = findViewById(R.id.answer_char8);
        answer_char[2] = findViewById(R.id.answer_char7);
        answer_char[3] = findViewById(R.id.answer_char6);
        answer_char[4] = findViewById(R.id.answer_char5);
        answer_char[5] = findViewById(R.id.answer_char4);
        answer_char[6] = findViewById(R.id.answer_char3);
        answer_char[7] = findViewById(R.id.answer_char2);
        answer_char[8] = findViewById(R.id.answer_char1);
    }

    /**
     * Lays out a fresh grid for the current words. It clears the grid, places each word through
     * the four rand_* placers in a randomly chosen order of preference, and starts again from
     * scratch by recursion if a word fits nowhere. It then drops the answer letters into random
     * free cells, fills what is left with random letters and sizes every cell.
     */
    void set_char() {
        // Resetting line_index here means every rebuild, including a restart after a failed
        // placement, begins with no words found.
        line_index = 0;
        // Every cell starts free: text a single space, kind -1.
        for (int i = 0; i < data.length; i++) {
            data[i] = " ";
            data_type[i] = -1;
        }
        // All twelve labels are hidden; each placer shows its own word's label, so labels past
        // worlds.length stay invisible.
        for (int i = 0; i < 12; i++) {
            worls[i].setVisibility(View.INVISIBLE);
            lins[i].setVisibility(View.GONE);
        }
        // each rand_* returns true when the word could not be placed; if every try fails the grid is rebuilt
        for (int i = 0; i < worlds.length; i++) {
            // r picks the order in which orientations are tried: grids smaller than 6 use 0 or 1
            // (horizontal first or vertical first), larger grids use 0 to 5. On small grids the
            // diagonals still serve as fallbacks.
            int r = 0;
            if (count < 6) r = randInt(1);
            else r = randInt(5);
            // Because && short-circuits, a later orientation runs only after every earlier one in
            // the chain has failed; J1 to J4 hold the last results.
            if (r == 0) {
                if ((J1 = rand_horizontal(i)) && (J2 = rand_vertical(i)) && (J3 = rand_curved(i)) && (J4 = rand_reverse_curved(i))) {
                    set_char();
                    return;
                }
            } else if (r == 1) {
                if ((J1 = rand_vertical(i)) && (J2 = rand_horizontal(i)) && (J3 = rand_curved(i)) && (J4 = rand_reverse_curved(i))) {
                    set_char();
                    return;
                }
            } else if (r == 2) {
                if ((J1 = rand_curved(i)) && (J2 = rand_horizontal(i)) && (J3 = rand_vertical(i)) && (J4 = rand_reverse_curved(i))) {
                    set_char();
                    return;
                }
            } else if (r == 3) {
                if ((J1 = rand_reverse_curved(i)) && (J2 = rand_vertical(i)) && (J3 = rand_horizontal(i)) && (J4 = rand_reverse_curved(i))) {
                    set_char();
                    return;
                }
            } else if (r == 4) {
                if ((J1 = rand_horizontal(i)) && (J2 = rand_vertical(i)) && (J3 = rand_curved(i)) && (J4 = rand_reverse_curved(i))) {
                    set_char();
                    return;
                }
            } else if ((J1 = rand_vertical(i)) && (J2 = rand_horizontal(i)) && (J3 = rand_curved(i)) && (J4 = rand_reverse_curved(i))) {
                set_char();
                return;
            }
        }
        // result_order shuffles which answer letter is placed first; ia is one shuffled cell order
        // shared by all letters, so the letters take the first free cells of ia in turn, and a
        // letter finding no free cell is skipped.
        int[] result_order = Random_Array(result_str.length());
        int[] ia = Random_Array(data.length);
        for (int i = 0; i < result_order.length; i++)
            for (int j = 0; j < ia.length; j++)
                if (data[ia[j]].equals(" ")) {
                    // Kind 1 is what win later keeps visible.
                    data[ia[j]] = String.valueOf(result_str.charAt(result_order[i]));
                    data_type[ia[j]] = 1;
                    break;
                }
        // A fixed 28-character letter set; the loop below copies each character into its own
        // string.
        String s = "ابتثجحخدذرزسشصضطظعغفقكلمنهوي";
        String[] as = new String[28];
        for (int i = 0; i < as.length; i++)
            as[i] = String.valueOf(s.charAt(i));
        // Remaining free cells get a random filler letter of kind 0; randInt(27) yields 0 to 27,
        // matching the 28 entries.
        for (int i = 0; i < ia.length; i++)
            if (data[ia[i]].equals(" ")) {
                data[ia[i]] = as[randInt(27)];
                data_type[ia[i]] = 0;
            }
        // Only the line views for this level's words are configured, each with half the cell side
        // and the theme colour.
        for (int i = 0; i < worlds.length; i++)
            lins[i].set(w / 2, Style.home_text1_back_color[AndroidHelper.X]);
        // Text size is about 62.5% of the cell side: 540/count is integer division, so count 6
        // gives 90, and a 1080-pixel screen gets f = 97 against w = 1080*144/1000 = 155.
        float f = AndroidHelper.Width * (540 / count) / 1000;
        for (int i = 0; i < buts.length; i++) {
            // Cells hidden by win on the previous level, or by answer taps, become visible again
            // here.
            buts[i].setVisibility(View.VISIBLE);
            buts[i].setBackgroundResource(R.drawable.but_game1_back1);
            buts[i].setText(data[i]);
            // Each cell is w by w with a margin of half a percent of the screen width on every
            // side.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, w);
            param.setMargins(AndroidHelper.Width / 200, AndroidHelper.Width / 200, AndroidHelper.Width / 200, AndroidHelper.Width / 200);
            buts[i].setLayoutParams(param);
            buts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
        }
    }

    /**
     * Moves a tapped answer-phase cell into the first empty answer slot and hides the cell; once
     * every slot is filled it checks the answer. A correct answer opens the next-level dialog and
     * pays 5 coins only when the current level index is at or beyond Words1.lock_number; a wrong
     * one paints the slots red until Click_Answer clears one.
     */
    void Click(int index) {
        // A hidden cell has already been used and is ignored.
        if (buts[index].getVisibility() == View.VISIBLE)
            for (int i = 0; i < answer_index.length; i++)
                if (answer_index[i] == -1) {
                    // Recording the cell index lets Click_Answer give the letter back to the same
                    // cell.
                    answer_index[i] = index;
                    answer_char[i].setText(buts[index].getText().toString());
                    buts[index].setVisibility(View.INVISIBLE);
                    // full compares total text length, so with a three-letter answer the third tap
                    // is the first to run win_world.
                    if (full())
                        if (win_world()) {
                            // The award is saved to preferences at once and the button text
                            // updated, so the new balance does not depend on the dialog being
                            // closed.
                            if (Words1.level >= Words1.lock_number) {
                                showOneDialog("أحسنت\nلقد حصلت على 5 نقاط", "المرحلة التالية", false);
                                SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                                coins += 5;
                                editor1.putInt("coins", coins);
                                editor1.apply();
                                coins_but.setText(coins + " نقطة");
                            } else  showOneDialog("أحسنت", "المرحلة التالية", false);
                        } else
                            for (int j = 0; j < result_str.length(); j++)
                                if (answer_char[j].getCurrentTextColor() != Color.parseColor("#000000"))
                                    answer_char[j].setBackgroundResource(R.drawable.but_game_back_red);
                    // The break stops after the first empty slot, so each tap fills one slot.
                    break;
                }
    }

    /**
     * Joins the text of the first answer_index.length slots in array order and compares it with
     * result_str exactly.
     */
    boolean win_world() {
        String str = "";
        for (int i = 0; i < answer_index.length; i++)
            str = str + answer_char[i].getText().toString();
        return str.equals(result_str);
    }

    /**
     * True once the joined slot texts reach the answer's length; since each cell holds one
     * character, that happens when every used slot is filled.
     */
    boolean full() {
        String str = "";
        boolean bl = false;
        for (int i = 0; i < answer_index.length; i++)
            str = str + answer_char[i].getText().toString();
        if (str.length() == result_str.length())
            bl = true;
        return bl;
    }

    /**
     * Tries to place word int_world_index on one row. Start cells are visited in a random order,
     * and the first one where the word fits before the row ends and all its cells are free gets
     * the word, written left to right or reversed at random.
     */
    boolean rand_horizontal(int int_world_index) {
        String str_world = worlds[int_world_index];
        int len = str_world.length();
        int ia[] = Random_Array(count * count);
        for (int i = 0; i < count * count; i++) {
            // col + len <= count keeps the word on one row: with count 5 and start 7 (row 1,
            // column 2) a 3-letter word covers 7, 8, 9 and fits, while start 8 would spill into
            // the next row.
            if (ia[i] % count + len <= count) {
                boolean ok = true;
                for (int j = 0; j < len; j++)
                    if (!data[ia[i] + j].equals(" ")) {
                        ok = false;
                        break;
                    }
                // Only fully free runs are accepted, so placed words never share or overwrite
                // cells.
                if (ok) {
                    // The stored range is first and last cell in index order whichever way the
                    // letters run, so it says where the word lies but not its reading direction.
                    result_worlds[int_world_index] = ia[i] + "," + (ia[i] + len - 1);
                    // When reversed, the word reads forward only when dragged from the higher
                    // index to the lower, because world_drow follows the drag direction.
                    if (randInt(1) == 0)
                        for (int j = 0; j < len; j++) {
                            data[ia[i] + j] = String.valueOf(str_world.charAt(j));
                            data_type[ia[i] + j] = 0;
                        }
                    else
                        for (int j = 0; j < len; j++) {
                            data[ia[i] + j] = String.valueOf(str_world.charAt(len - 1 - j));
                            data_type[ia[i] + j] = 0;
                        }
                    worls[int_world_index].setBackgroundResource(R.drawable.but_game1_back1);
                    worls[int_world_index].setText(worlds[int_world_index]);
                    worls[int_world_index].setVisibility(View.VISIBLE);
                    // The progress colour marks the word as not found; the touch handler, the help
                    // button and Show_word all test for it.
                    worls[int_world_index].setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same scheme as rand_horizontal for a column: cells start, start+count, start+2*count and so
     * on.
     */
    boolean rand_vertical(int int_world_index) {
        String str_world = worlds[int_world_index];
        int len = str_world.length();
        int ia[] = Random_Array(count * count);
        // Only the first count entries of the shuffled order are tried as starts, so a true result
        // means none of those count cells worked; set_char then moves on to the next orientation.
        for (int i = 0; i < count; i++)
            if (ia[i] + (len - 1) * count <= count * count - 1) {
                boolean ok = true;
                for (int j = 0; j < len; j++)
                    if (!data[ia[i] + count * j].equals(" ")) {
                        ok = false;
                        break;
                    }
                if (ok) {
                    // With count 5, a 3-letter word at 12 occupies 12, 17, 22 and is stored as
                    // 12,22; the bound check 12 + 2*5 = 22 stays within the last index 24.
                    result_worlds[int_world_index] = ia[i] + "," + (ia[i] + count * (len - 1));
                    if (randInt(1) == 0)
                        for (int j = 0; j < len; j++) {
                            data[ia[i] + count * j] = String.valueOf(str_world.charAt(j));
                            data_type[ia[i] + count * j] = 0;
                        }
                    else
                        for (int j = 0; j < len; j++) {
                            data[ia[i] + count * j] = String.valueOf(str_world.charAt(len - 1 - j));
                            data_type[ia[i] + count * j] = 0;
                        }
                    worls[int_world_index].setBackgroundResource(R.drawable.but_game1_back1);
                    worls[int_world_index].setText(worlds[int_world_index]);
                    worls[int_world_index].setVisibility(View.VISIBLE);
                    worls[int_world_index].setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
                    return false;
                }
            }
        return true;
    }

    /**
     * Places the word on a down-right diagonal with step count+1; both the column and the last row
     * must stay inside the grid.
     */
    boolean rand_curved(int int_world_index) {
        String str_world = worlds[int_world_index];
        int len = str_world.length();
        int ia[] = Random_Array(count * count);
        // With count 5, a 3-letter word at 1 (row 0, column 1) passes both checks, 1+3 <= 5 and
        // 1+2*5 <= 24, and covers 1, 7, 13.
        for (int i = 0; i < count * count; i++)
            if (ia[i] % count + len <= count && ia[i] + (len - 1) * count <= count * count - 1) {
                boolean ok = true;
                for (int j = 0; j < len; j++)
                    if (!data[ia[i] + j + count * j].equals(" ")) {
                        ok = false;
                        break;
                    }
                if (ok) {
                    // The end is start + (len-1) + count*(len-1); for the example above 1 + 2 + 10
                    // = 13.
                    result_worlds[int_world_index] = ia[i] + "," + (ia[i] + len - 1 + count * (len - 1));
                    if (randInt(1) == 0)
                        for (int j = 0; j < len; j++) {
                            data[ia[i] + j + count * j] = String.valueOf(str_world.charAt(j));
                            data_type[ia[i] + j + count * j] = 0;
                        }
                    else
                        for (int j = 0; j < len; j++) {
                            data[ia[i] + j + count * j] = String.valueOf(str_world.charAt(len - 1 - j));
                            data_type[ia[i] + j + count * j] = 0;
                        }
                    worls[int_world_index].setBackgroundResource(R.drawable.but_game1_back1);
                    worls[int_world_index].setText(worlds[int_world_index]);
                    worls[int_world_index].setVisibility(View.VISIBLE);
                    worls[int_world_index].setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
                    return false;
                }
            }
        return true;
    }

    /**
     * Places the word on a down-left diagonal with step count-1: each next letter is one row down
     * and one column left.
     */
    boolean rand_reverse_curved(int int_world_index) {
        String str_world = worlds[int_world_index];
        int len = str_world.length();
        int ia[] = Random_Array(count * count);
        // The start column must leave room to move left: with count 5, a 3-letter word at 4
        // (column 4) needs 4-2 >= 0 and covers 4, 8, 12.
        for (int i = 0; i < count * count; i++)
            if (ia[i] % count - (len - 1) >= 0 && ia[i] + (len - 1) * count <= count * count - 1) {
                boolean ok = true;
                for (int j = 0; j < len; j++)
                    if (!data[ia[i] - j + count * j].equals(" ")) {
                        ok = false;
                        break;
                    }
                if (ok) {
                    // The end is start - (len-1) + count*(len-1); for the example 4 - 2 + 10 = 12.
                    result_worlds[int_world_index] = ia[i] + "," + (ia[i] - len + 1 + count * (len - 1));
                    if (randInt(1) == 0)
                        for (int j = 0; j < len; j++) {
                            data[ia[i] - j + count * j] = String.valueOf(str_world.charAt(j));
                            data_type[ia[i] - j + count * j] = 0;
                        }
                    else
                        for (int j = 0; j < len; j++) {
                            data[ia[i] - j + count * j] = String.valueOf(str_world.charAt(len - 1 - j));
                            data_type[ia[i] - j + count * j] = 0;
                        }
                    worls[int_world_index].setBackgroundResource(R.drawable.but_game1_back1);
                    worls[int_world_index].setText(worlds[int_world_index]);
                    worls[int_world_index].setVisibility(View.VISIBLE);
                    worls[int_world_index].setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
                    return false;
                }
            }
        return true;
    }

    /**
     * Shows line view int_line with its ends at the centres of the two cells; the same view is
     * redrawn on every move of one drag, so a drag leaves a single line.
     */
    void draw_line(int int_line, int point_a, int point_b) {
        lins[int_line].setVisibility(View.VISIBLE);
        lins[int_line].setPointA(point_from_view(buts[point_a]));
        lins[int_line].setPointB(point_from_view(buts[point_b]));
        lins[int_line].draw();
    }

    /**
     * Reads the letters between two aligned cells in order from point_a to point_b. It tests in
     * turn for the same row, the same column and a down-right diagonal (equal row and column
     * steps), and otherwise treats the pair as the other diagonal; each branch walks every index
     * between the two and keeps those on the line. Callers pass only aligned pairs, since any
     * other pair falls into the last branch.
     */
    String world_drow(int point_a, int point_b) {
        String str = "";
        // Same row means contiguous indices: with count 5, 9 to 7 reads data[9] + data[8] +
        // data[7].
        if (point_a / count == point_b / count) {
            if (point_a < point_b)
                for (int i = point_a; i <= point_b; i++)
                    str = str + data[i];
            else for (int i = point_a; i >= point_b; i--) str = str + data[i];
        } else if (point_a % count == point_b % count) {
            // Same column: the scan passes through whole rows and keeps indices whose column
            // matches point_a's.
            if (point_a < point_b) {
                for (int i = point_a; i <= point_b; i++)
                    if (i % count == point_a % count) str = str + data[i];
            } else for (int i = point_a; i >= point_b; i--)
                if (i % count == point_a % count) str = str + data[i];
        } else if (point_b / count - point_a / count == point_b % count - point_a % count) {
            // Down-right diagonal keeps i where row offset equals column offset from point_a; with
            // count 5, 0 to 12 keeps 0, 6 and 12.
            if (point_a < point_b) {
                for (int i = point_a; i <= point_b; i++)
                    if ((i / count - point_a / count) == i % count - point_a % count)
                        str = str + data[i];
            } else for (int i = point_a; i >= point_b; i--)
                if ((i / count - point_a / count) == i % count - point_a % count)
                    str = str + data[i];
        } else if (point_a < point_b) {
            // Other diagonal: row offset equals minus column offset. With count 5, 4 to 12 keeps 4
            // (0,4), 8 (1,3) and 12 (2,2), and rejects 5 (1,0) because -1 differs from -4.
            for (int i = point_a; i <= point_b; i++)
                if ((i / count - point_a / count) * -1 == i % count - point_a % count)
                    str = str + data[i];
        } else for (int i = point_a; i >= point_b; i--)
            if ((i / count - point_a / count) * -1 == i % count - point_a % count)
                str = str + data[i];
        // Equal arguments yield the single letter of that cell through the same-row branch.
        return str;
    }

    /**
     * Returns a cell's centre in screen pixels, using the cell side w on both axes, with y moved
     * up by the status bar height.
     */
    Point point_from_view(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + w / 2, location[1] - getStatusBarHeight() + w / 2);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; if it does not exist the id is 0 and the height
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Tests a raw screen point against a view's drawing rectangle shifted to its screen position;
     * both sides are screen coordinates, matching getRawX and getRawY.
     */
    private boolean inViewInBounds(View view, int x, int y) {
        Rect outRect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    /**
     * Drives both phases from one listener. In the word phase, with the answer panel gone, a drag
     * from a cell to any cell on the same row, column or diagonal draws a line and shows the
     * letters between them, and lifting checks that string against the words. In the answer phase,
     * a touch that starts and ends on the same cell counts as a tap.
     */
    private View.OnTouchListener onTouchListener_Draw_line() {
        return (view, event) -> {
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();
            switch (event.getAction()) {
                // i_down becomes -1 when the touch starts outside every cell, which disables
                // drawing for the whole gesture.
                case MotionEvent.ACTION_DOWN:
                    i_down = -1;
                    for (int i = 0; i < buts.length; i++)
                        if (inViewInBounds(buts[i], X, Y)) {
                            i_down = i;
                            break;
                        }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move scans all cells for the one under the finger; a cell not aligned
                    // with i_down is ignored and the previous line stays as drawn.
                    if (i_down > -1 && findViewById(R.id.answer_Linear).getVisibility() == View.GONE)
                        for (int i = 0; i < buts.length; i++)
                            if (inViewInBounds(buts[i], X, Y)) {
                                // Alignment test: same row, same column, or equal absolute row and
                                // column distances. With count 5, cells 0 and 18 (row 3, column 3)
                                // are diagonal; 0 and 11 (row 2, column 1) are not.
                                if (i / count == i_down / count || i % count == i_down % count || Math.abs(i / count - i_down / count) == Math.abs(i % count - i_down % count)) {
                                    draw_line(line_index, i_down, i);
                                    result.setText(world_drow(i_down, i));
                                }
                                break;
                            }
                    break;
                case MotionEvent.ACTION_UP:
                    // In the answer phase the cell under the lift must equal the one under the
                    // press, so a drag across cells does nothing.
                    if (findViewById(R.id.answer_Linear).getVisibility() == View.VISIBLE) {
                        for (int i = 0; i < buts.length; i++)
                            if (inViewInBounds(buts[i], X, Y)) {
                                if (i_down == i) Click(i_down);
                                break;
                            }
                    } else {
                        // Scans the words for one equal to the dragged string and still unfound; a
                        // word already found does not stop the scan, so dragging it again is
                        // treated as no match.
                        int i = 0;
                        for (; i < worlds.length; i++)
                            if (worlds[i].equals(result.getText().toString()))
                                if (worls[i].getCurrentTextColor() == Color.parseColor(Style.activitys_progress[AndroidHelper.X])) {
                                    // Incrementing line_index keeps the drawn line on screen and
                                    // moves the next drag to a fresh line view.
                                    line_index++;
                                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                    v.vibrate(200); //Vibrate for 200 milliseconds
                                    // Switching to the title colour is what marks the word found
                                    // for every later colour check.
                                    worls[i].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                                    worls[i].setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
                                    // Once found words equal the word count, win switches to the
                                    // answer phase.
                                    if (line_index == worlds.length) win();
                                    break;
                                }
                        // no word matched: drop the line drawn for this attempt
                        if (i >= worlds.length)
                            lins[line_index].setVisibility(View.GONE);
                    }
                    // The candidate text is cleared after every lift, so each drag starts from an
                    // empty display.
                    result.setText("");
                    break;
            }
            // Returning true consumes the event, which keeps the move and up events of the gesture
            // coming to this listener.
            return true;
        };
    }

    /**
     * A back key press opens the exit confirmation instead of reaching the superclass; other keys
     * go through normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    showYesNoDialog("هل تريد الخروج من المرحلة ؟", "نعم", "إلغاء الأمر", true);
                    return false;
            }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a two-button dialog; remove_let sets whether it can be dismissed without pressing a
     * button.
     */
    private void showYesNoDialog(String title, String but1, String but2, boolean remove_let) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();
        YesNoDialogFragment dialog = new YesNoDialogFragment();
        dialog.setCancelable(remove_let);
        dialog.setDialogTitle(title);
        dialog.setbutoms(but1, but2);
        dialog.show(fragmentManager, "Yes/No Dialog");
    }

    /**
     * Routes a yes answer by phrases that occur in this class's dialog titles: the exit question
     * finishes the activity, the reveal offer calls Show_word, and the low-balance message opens
     * the coin screen through the coin button's click handler. The low-balance title does not
     * contain the reveal phrase, so each title reaches a single branch.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes_no, String str) {
        if (yes_no)
            if (str.contains("الخروج"))
                finish();
            else if (str.contains("هل تريد كشف"))
                Show_word();
            else if (str.contains("رصيد")) coins_but.performClick();
    }

    /**
     * Reveals one unfound word chosen at random: it draws the stored start-to-end line, marks the
     * word found and charges 5 coins. The balance is checked only by the help button before the
     * dialog, not here.
     */
    void Show_word() {
        // A shuffled order of word indices; the first unfound word in it is revealed, so every
        // unfound word is equally likely.
        int ii[] = Random_Array(worlds.length);
        for (int i = 0; i < ii.length; i++)
            if (worls[ii[i]].getCurrentTextColor() == Color.parseColor(Style.activitys_progress[AndroidHelper.X])) {
                // result_worlds holds start,end as stored by the placer, so the line spans the
                // placed cells whichever way the letters read.
                int point_a = Integer.parseInt(result_worlds[ii[i]].split(",")[0]);
                int point_b = Integer.parseInt(result_worlds[ii[i]].split(",")[1]);
                draw_line(line_index, point_a, point_b);
                line_index++;
                worls[ii[i]].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                worls[ii[i]].setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
                // Reaching the word count here calls win just as a dragged match would, and the
                // charge below still applies.
                if (line_index == worlds.length) win();
                SharedPreferences.Editor editor1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                // The balance is written back at once, so leaving the screen does not undo the
                // charge.
                coins -= 5;
                editor1.putInt("coins", coins);
                editor1.apply();
                coins_but.setText(coins + " نقطة");
                break;
            }
    }

    /**
     * Returns a random permutation of 0..len-1 by repeatedly removing a random element from a list
     * of the values not yet taken. With len 3 and values [0,1,2], picks at positions 1, then 0,
     * then 0 give [1,0,2].
     */
    int[] Random_Array(int len) {
        int[] ia = new int[len];
        List values = new ArrayList<Integer>();
        for (int i = 0; i < len; i++) values.add(i);
        for (int i = 0; i < len; i++) {
            int n = (int) (values.size() * Math.random());
            int u = (int) values.get(n);
            // n is an int, so the remove(int index) overload runs and removes the element at that
            // position, not the value n.
            values.remove(n);
            ia[i] = u;
        }
        return ia;
    }

    /**
     * Returns a uniform value from 0 to max inclusive, so randInt(1) is a coin flip; a new Random
     * is created on each call.
     */
    int randInt(int max) {
        Random rand = new Random();
        return rand.nextInt((max - 0) + 1);
    }

    /**
     * Shows a one-button dialog; the level-complete dialogs pass false, so they close only through
     * the button.
     */
    private void showOneDialog(String title, String but1, boolean remove_let) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();
        OneDialogFragment dialog = new OneDialogFragment();
        dialog.setCancelable(remove_let);
        dialog.setDialogTitle(title);
        dialog.setbutoms(but1);
        dialog.show(fragmentManager, "One Dialog");
    }

    /**
     * After the level-complete dialog, advances Words1.level and loads the next level in place.
     * The test accepts text containing either of two phrases, and both titles shown by Click begin
     * with the first one.
     */
    @Override
    public void onFinishOneDialog(String s) {
        if (s.contains("أحسنت") || s.contains("المطلوبة")) {
            Words1.level++;
            // The completed level is saved only at or beyond Words1.lock_number, the same
            // condition under which Click pays coins.
            if (Words1.level >= Words1.lock_number) {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("word_level_done", Words1.level);
                editor.apply();
            }
            // set_game rebuilds everything; a level index past the file's end lands in its error
            // toast.
            set_game();
        }
    }

    /**
     * Applies theme entry AndroidHelper.X from Style's parallel arrays to the system bars, the
     * background, the header views and their text colours.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.level_name).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.name_level).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        result.setBackgroundResource(R.drawable.but_game1_back1);
        ((CustomTextView) findViewById(R.id.level_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        coins_but.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.name_level)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
    }
}
