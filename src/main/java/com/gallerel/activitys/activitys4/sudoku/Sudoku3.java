/*
 * Runs one Sudoku level as an Android screen. It loads an 81-digit puzzle line from an asset file,
 * shows it on a 9×9 grid of text views with a row of ten input buttons, and tracks the player's
 * digits in a parallel int array. Tapping an empty cell selects it and highlights its row, column
 * and 3×3 box. Tapping an input button writes or clears the digit, after which the error routines
 * recolour conflicting peers and re-check peers that were red before. Red text colour and red hint
 * colour act as conflict flags that win(), row() and clear() read back, so colours hold game
 * state. Progress can be saved to and restored from SharedPreferences, and a solved level is
 * recorded there before the screen offers a way back.
 */
package com.gallerel.activitys.activitys4.sudoku;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.ThreeDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.Objects;

/**
 * Implements both dialog listener interfaces so the dialogs shown by showYesNoDialog and
 * showThreeDialog report their results back to onFinishYesNoDialog and onFinishThreeDialog.
 */
public class Sudoku3 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener,ThreeDialogFragment.ThreeDialogListener  {

    /**
     * Current digit per cell in row-major order, index = row*9 + column, with 0 meaning empty;
     * givens and player entries share this array, and win() and save() read it.
     */
    private int[] data ;
    /**
     * The 81 grid cells, indexed like data; their text, text colour, hint colour and background
     * all carry game state.
     */
    private CustomTextView[] buts ;
    /**
     * The ten input buttons: indexes 0 to 8 enter digits 1 to 9, and index 9 clears the selected
     * cell.
     */
    private CustomTextView[] nums ;
    /**
     * Index of the selected editable cell, or -1 when none is selected; Click_Num does nothing
     * while it is -1.
     */
    int num_box;
    CustomTextView win ;

    private CustomTextView game_go_back ;

    RelativeLayout sudoku2_game ;

    LinearLayout sudoku2_num ;
    ScrollView ScrollView_how;
    /**
     * The level's puzzle as an 81-character digit string, with '0' marking an editable cell; after
     * a win it is replaced by the solved marker so clicks are ignored.
     */
    String nunbers ;

    /**
     * Level index and difficulty are copied from the previous screens in onCreate; together they
     * select the asset line, form the completion key and must match the saved values for a resume.
     */
    private int level ;

    private String Difficulty ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sudoku3);

        // The banner is made visible only once onAdLoaded fires; the failure and close callbacks
        // change nothing.
        final AdView adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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

        // These are read before any sizing or setup below, because the level label, the asset
        // lookup and the resume check all use these two values.
        level = Sudoku2.level ;
        Difficulty = String.valueOf(Sudoku1.Difficulty) ;

        // The title bar is 60% of screen width with a 20% left margin, which centres it; on a
        // 1080-pixel-wide screen that is 648 wide, starting at 216.
        LinearLayout.LayoutParams p4 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000 );
        p4.setMargins(AndroidHelper.Width * 2 / 10,AndroidHelper.Height * 2 / 100, 0 ,0);
        findViewById(R.id.text_name).setLayoutParams(p4);

        ((CustomTextView)findViewById(R.id.replay)).setOnClickListener(v -> {

            // Leaves the help panel first so the grid is back in view, then asks for confirmation;
            // a yes answer reaches onFinishYesNoDialog, which rebuilds the board with set_game.
            if (ScrollView_how.getVisibility() == View.VISIBLE) {
                sudoku2_game.setVisibility(View.VISIBLE);
                ScrollView_how.setVisibility(View.GONE);
                // The number row comes back only if a cell is selected and the row was not removed
                // by a win (GONE).
                if (num_box > -1) {
                    if (sudoku2_num.getVisibility() != View.GONE) {
                        sudoku2_num.setVisibility(View.VISIBLE);
                    }
                }
            }

            showYesNoDialog("هل تريد إعادة المرحلة ؟", "نعم", "لا",
                    true);
        });

        ((CustomTextView)findViewById(R.id.how_to_play)).setOnClickListener(v -> {

            if (ScrollView_how.getVisibility() == View.VISIBLE) {
                sudoku2_game.setVisibility(View.VISIBLE);
                ScrollView_how.setVisibility(View.GONE);
                if (num_box > -1) {
                    if (sudoku2_num.getVisibility() != View.GONE) {
                        sudoku2_num.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Help replaces the grid; the number row is made INVISIBLE rather than GONE so its
                // space is kept, and a row already GONE after a win stays GONE.
                sudoku2_game.setVisibility(View.GONE);
                if (sudoku2_num.getVisibility() == View.VISIBLE) {
                    sudoku2_num.setVisibility(View.INVISIBLE);
                }
                ScrollView_how.setVisibility(View.VISIBLE);
            }

        });

        // The top bar and game grid both take 95% of the width with a 2.5% left margin, leaving
        // equal gaps; at width 1080 that is 1026 wide with 27 on each side.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        p1.setMargins(AndroidHelper.Width * 25 / 1000,AndroidHelper.Height / 100, 0 ,0);
        findViewById(R.id.sudoku3_top).setLayoutParams(p1);

        ((CustomTextView)findViewById(R.id.name_level)).setText("المرحلة " + (level + 1));

        sudoku2_game = findViewById(R.id.sudoku2_game);
        // Width and height both come from the screen width, so the grid is square; the help scroll
        // view reuses the same params to occupy exactly the same area.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Width * 95 / 100);
        p2.setMargins(AndroidHelper.Width * 25 / 1000,AndroidHelper.Height / 100, 0 ,AndroidHelper.Height / 100);
        sudoku2_game.setLayoutParams(p2);

        ScrollView_how = findViewById(R.id.ScrollView_how);
        ScrollView_how.setLayoutParams(p2);

        sudoku2_num = findViewById(R.id.sudoku2_num);
        // Height is 9.5% of screen width while ten buttons share 95% of it, so each button is
        // about square: at width 1080, 102 high and about 102.6 wide.
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Width * 95 / 1000 );
        p3.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 4 / 100, 0 ,0 );
        sudoku2_num.setLayoutParams(p3);
        // Hidden until an editable cell is selected.
        sudoku2_num.setVisibility(View.INVISIBLE);

        win = findViewById(R.id.win);
        game_go_back = findViewById(R.id.game_go_back1);


        // A saved game is offered only when both the stored level and the stored difficulty match
        // the current ones; in that case board setup waits for the dialog answer, otherwise the
        // fresh board is built at once.
        SharedPreferences sharedPreferences =  getSharedPreferences("awqati", Context.MODE_PRIVATE);
        if (level == sharedPreferences.getInt("Sudoku_level",-1) && Difficulty.contains( Objects.requireNonNull(sharedPreferences.getString("Sudoku_Difficulty", "a")) ) ) {

            // Not cancelable, so the player must choose; either answer ends in set_game, and
            // continuing also runs re_game.
            showYesNoDialog("هل تريد متابعة المرحلة " + (level + 1) + " ؟", "متابعة المرحلة", "بدء من جديد",
                    false);

        }else {
            set_game();
        }

        // Runs after sudoku2_game is assigned above, since set_style uses that field.
        set_style();
    }

    /**
     * Builds a fresh board: it resets the selection and arrays, binds the views, reads the puzzle
     * line, and paints givens black and empty cells blank in grey. It must run before re_game,
     * Click or any error routine, which all rely on nunbers and buts.
     */
    void set_game() {
        try {
            this.num_box = -1;
            this.data = new int[81];
            this.buts = new CustomTextView[81];
            this.nums = new CustomTextView[10];

            // Views must be bound before the loops below touch them.
            set_buts();

            // The asset named by the difficulty holds one puzzle per line; the level picks the
            // line, so level 2 reads the third line.
            nunbers = AndroidHelper.convertStreamToString(getResources().getAssets().open("sudoku/" + Difficulty)).split("\n")[level];

            for (int i = 0; i < buts.length; i++) {
                // The loop index is copied because a lambda can only capture effectively final
                // locals.
                int n = i;
                buts[i].setOnClickListener(v -> {
                    Click(n);
                });
                buts[i].setBackgroundResource(R.drawable.but_game1_back1);

                // A '0' marks an editable cell; it gets the grey entry colour, which the error
                // routines later switch to red and back.
                if (String.valueOf(nunbers.charAt(i)).contains("0")) {
                    buts[i].setTextColor(Color.parseColor("#616060"));
                    this.data[i] = 0;
                    buts[i].setText("");
                } else {
                    buts[i].setTextColor(Color.parseColor("#000000"));
                    // A non-digit character here throws, and the catch below swallows it, leaving
                    // the rest of the board unset.
                    this.data[i] = Integer.valueOf(String.valueOf(nunbers.charAt(i)));
                    buts[i].setText(String.valueOf(this.data[i]));
                }

            }

            for (int i = 0; i < this.nums.length; i++) {
                int finalI = i;
                nums[i].setOnClickListener(v -> {
                    Click_Num(finalI);
                });
                nums[i].setTextColor(Color.BLACK);
                nums[i].setBackgroundResource(R.drawable.but_game1_back1);
            }

            // Hides any win message and back button left from an earlier win when replaying.
            win.setVisibility(View.GONE);
            game_go_back.setVisibility(View.GONE);

        }catch (Exception ignored){}
    }

    /**
     * Restores saved player digits onto a board already built by set_game; only cells that are '0'
     * in the puzzle take the saved value, so the saved string cannot overwrite givens.
     */
    void re_game(){
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            // The saved string holds one digit per cell as written by save(); the fallback holds
            // only zeros, which the data[i] > 0 test below skips.
            String d = sharedPreferences.getString("Sudoku_status", "000000000000000000000000000000000000000000000000000000000000000000000000000000000");

            for (int i = 0; i < data.length; i++) {
                if (String.valueOf(nunbers.charAt(i)).contains("0")) {
                    data[i] = Integer.valueOf(String.valueOf(d.charAt(i)));
                    if (data[i] > 0) {
                        buts[i].setText(String.valueOf(data[i]));
                        // Each restored digit is checked against its peers, so conflicts are
                        // recoloured just as if it had been typed.
                        error(i, this.data[i]);
                    }
                }

            }
        } catch (Exception ignored){}
    }

    /**
     * Selecting an editable cell shows the number row and highlights its peers; tapping a given
     * cell drops the selection instead.
     */
    void Click(int num_box){
        // an all-ones board marks the level as already solved
        if (!nunbers.contains("111111111111111111111111111111111111111111111111111111111111111111111111111111111")) {
            if (String.valueOf(nunbers.charAt(num_box)).contains("0")) {
                sudoku2_num.setVisibility(View.VISIBLE);

                row(num_box);

                // Stored after row() so later input from Click_Num goes to this cell.
                this.num_box = num_box ;
            } else {
                clear();
                this.num_box = -1;
                sudoku2_num.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Button index 9 clears the selected cell; any other index writes index + 1, so tapping
     * nums[4] enters 5. Both paths re-evaluate conflicts, and only an entry can complete the
     * board.
     */
    void Click_Num(int num){
        if (num == 9){
            if (this.num_box > -1) {
                buts[this.num_box].setText(" ");
                this.data[this.num_box] = 0 ;
                // With the digit gone, error0 re-checks peers that were red, so conflicts that
                // involved this cell are lifted.
                error0(this.num_box,0);
            }
        } else {
            if (this.num_box > -1) {
                buts[this.num_box].setText(String.valueOf(num + 1));
                this.data[this.num_box] = num + 1;
                error(this.num_box, this.data[this.num_box]);
                // Checked after every entry; win() needs no empty cells and no red text.
                if (win()) {
                    // Replacing the puzzle with the solved marker makes Click ignore further taps.
                    nunbers = "111111111111111111111111111111111111111111111111111111111111111111111111111111111" ;
                    sudoku2_num.setVisibility(View.GONE) ;
                    clear();

                    SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = sharedPreferences.edit();
                    // Records the level as completed under a key built from difficulty and level,
                    // so level 3 gives "sudoku_" + Difficulty + "_3".
                    ed.putBoolean("sudoku_" + Difficulty + "_" + level, true);
                    ed.apply();

                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.setMargins(0,AndroidHelper.Height / 100,0,0);
                    win.setLayoutParams(p);
                    win.setText("لقد فزت  \uD83D\uDE01");
                    win.setVisibility(View.VISIBLE);

                    game_go_back.setText("   تم فتح مراحل جديدة !  ");
                    LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                    p2.setMargins(0,AndroidHelper.Height / 100,0,0);
                    p2.gravity = Gravity.CENTER_HORIZONTAL;
                    game_go_back.setLayoutParams(p2);
                    game_go_back.setVisibility(View.VISIBLE);
                    // Triggers the click handler of the view held in Sudoku2.click and then closes
                    // this screen.
                    game_go_back.setOnClickListener(v -> {
                        Sudoku2.click.performClick();
                        finish();
                    });
                }
            }
        }
    }

    /**
     * Binds grid cells in row-major order, su1 to buts[0] through su81 to buts[80], which the row,
     * column and box arithmetic depends on; num0 goes last, to index 9, the clear button.
     */
    void set_buts(){

        this.buts[0] = findViewById(R.id.su1);
        this.buts[1] = findViewById(R.id.su2);
        this.buts[2] = findViewById(R.id.su3);
        this.buts[3] = findViewById(R.id.su4);
        this.buts[4] = findViewById(R.id.su5);
        this.buts[5] = findViewById(R.id.su6);
        this.buts[6] = findViewById(R.id.su7);
        this.buts[7] = findViewById(R.id.su8);
        this.buts[8] = findViewById(R.id.su9);

        this.buts[9] = findViewById(R.id.su10);
        this.buts[10] = findViewById(R.id.su11);
        this.buts[11] = findViewById(R.id.su12);
        this.buts[12] = findViewById(R.id.su13);
        this.buts[13] = findViewById(R.id.su14);
        this.buts[14] = findViewById(R.id.su15);
        this.buts[15] = findViewById(R.id.su16);
        this.buts[16] = findViewById(R.id.su17);
        this.buts[17] = findViewById(R.id.su18);

        this.buts[18] = findViewById(R.id.su19);
        this.buts[19] = findViewById(R.id.su20);
        this.buts[20] = findViewById(R.id.su21);
        this.buts[21] = findViewById(R.id.su22);
        this.buts[22] = findViewById(R.id.su23);
        this.buts[23] = findViewById(R.id.su24);
        this.buts[24] = findViewById(R.id.su25);
        this.buts[25] = findViewById(R.id.su26);
        this.buts[26] = findViewById(R.id.su27);

        this.buts[27] = findViewById(R.id.su28);
        this.buts[28] = findViewById(R.id.su29);
        this.buts[29] = findViewById(R.id.su30);
        this.buts[30] = findViewById(R.id.su31);
        this.buts[31] = findViewById(R.id.su32);
        this.buts[32] = findViewById(R.id.su33);
        this.buts[33] = findViewById(R.id.su34);
        this.buts[34] = findViewById(R.id.su35);
        this.buts[35] = findViewById(R.id.su36);

        this.buts[36] = findViewById(R.id.su37);
        this.buts[37] = findViewById(R.id.su38);
        this.buts[38] = findViewById(R.id.su39);
        this.buts[39] = findViewById(R.id.su40);
        this.buts[40] = findViewById(R.id.su41);
        this.buts[41] = findViewById(R.id.su42);
        this.buts[42] = findViewById(R.id.su43);
        this.buts[43] = findViewById(R.id.su44);
        this.buts[44] = findViewById(R.id.su45);

        this.buts[45] = findViewById(R.id.su46);
        this.buts[46] = findViewById(R.id.su47);
        this.buts[47] = findViewById(R.id.su48);
        this.buts[48] = findViewById(R.id.su49);
        this.buts[49] = findViewById(R.id.su50);
        this.buts[50] = findViewById(R.id.su51);
        this.buts[51] = findViewById(R.id.su52);
        this.buts[52] = findViewById(R.id.su53);
        this.buts[53] = findViewById(R.id.su54);

        this.buts[54] = findViewById(R.id.su55);
        this.buts[55] = findViewById(R.id.su56);
        this.buts[56] = findViewById(R.id.su57);
        this.buts[57] = findViewById(R.id.su58);
        this.buts[58] = findViewById(R.id.su59);
        this.buts[59] = findViewById(R.id.su60);
        this.buts[60] = findViewById(R.id.su61);
        this.buts[61] = findViewById(R.id.su62);
        this.buts[62] = findViewById(R.id.su63);

        this.buts[63] = findViewById(R.id.su64);
        this.buts[64] = findViewById(R.id.su65);
        this.buts[65] = findViewById(R.id.su66);
        this.buts[66] = findViewById(R.id.su67);
        this.buts[67] = findViewById(R.id.su68);
        this.buts[68] = findViewById(R.id.su69);
        this.buts[69] = findViewById(R.id.su70);
        this.buts[70] = findViewById(R.id.su71);
        this.buts[71] = findViewById(R.id.su72);

        this.buts[72] = findViewById(R.id.su73);
        this.buts[73] = findViewById(R.id.su74);
        this.buts[74] = findViewById(R.id.su75);
        this.buts[75] = findViewById(R.id.su76);
        this.buts[76] = findViewById(R.id.su77);
        this.buts[77] = findViewById(R.id.su78);
        this.buts[78] = findViewById(R.id.su79);
        this.buts[79] = findViewById(R.id.su80);
        this.buts[80] = findViewById(R.id.su81);

        this.nums[0] = findViewById(R.id.num1);
        this.nums[1] = findViewById(R.id.num2);
        this.nums[2] = findViewById(R.id.num3);

        this.nums[3] = findViewById(R.id.num4);
        this.nums[4] = findViewById(R.id.num5);
        this.nums[5] = findViewById(R.id.num6);

        this.nums[6] = findViewById(R.id.num7);
        this.nums[7] = findViewById(R.id.num8);
        this.nums[8] = findViewById(R.id.num9);

        this.nums[9] = findViewById(R.id.num0);
    }

    @Override
    public void onDestroy() { super.onDestroy();
        // This is only a hint to the VM to collect after teardown.
        Runtime.getRuntime().gc();
    }

    /**
     * Validates a newly placed digit num at num_box against its peers. Peers holding the same
     * digit are marked red: text colour for editable cells, and red background plus hint colour
     * for givens. The cell itself turns red or grey, and peers still flagged red from older
     * conflicts are then re-checked one by one.
     */
    void error(int num_box,int num){
        int row = num_box /9;
        // Equals num_box % 9 for valid indexes; for index 40 this gives row 4, column 4, and box
        // row 1, box column 1.
        int column = (num_box + 9) % 9;
        int tr = row /3;
        int tc = column /3;
        boolean noError =true;

        for (int i = 0; i < 81; i++) {

            // && binds tighter than ||, so a peer is any other cell in the same column, the same
            // row, or the same 3×3 box.
            if ((i % 9 == column || i/9 == row || (i % 9) / 3 == tc && (i/9) / 3 == tr) && i != num_box ){
                if (data[i] == num) {

                    if (String.valueOf(nunbers.charAt(i)).contains("0")) {
                        buts[i].setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        buts[i].setBackgroundResource(R.drawable.but_game_back_red);
                        // Givens keep their black text, so the red hint colour is what marks them
                        // as conflicting for row(), clear() and later checks.
                        buts[i].setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    noError = false;
                }
            }
        }

        if (noError) {
            buts[num_box].setTextColor(Color.parseColor("#616060"));
        }else {
            buts[num_box].setTextColor(Color.parseColor("#ff0000"));
        }

        // Peers still red but holding a different digit may have conflicted only with this cell's
        // old value; error_last rechecks editable cells and error_set rechecks givens.
        for (int i = 0; i < 81; i++) {

            if ((i % 9 == column || i/9 == row || (i % 9) / 3 == tc && (i/9) / 3 == tr) && i != num_box ){
                if (buts[i].getCurrentTextColor() == Color.parseColor("#FF0000") && data[i] != num){
                    error_last(i, this.data[i]);
                } else if (buts[i].getCurrentHintTextColor() == Color.parseColor("#FF0000") && data[i] != num){
                    error_set(i, this.data[i]);
                }

            }
        }

    }

    /**
     * Solved means every cell has a digit and no cell shows red text; givens flagged only through
     * their hint colour are not looked at here.
     */
    boolean win(){
        boolean win = true ;

        for (int i = 0 ; i < 81 ; i++){
            if (buts[i].getCurrentTextColor() == Color.parseColor("#FF0000") || data[i] == 0 ){
                win = false;
                break;
            }
        }
        return win;
    }

    /**
     * Runs after a cell is cleared. It only re-checks red-flagged peers whose digit differs from
     * num, which is 0 from Click_Num, so every flagged peer of the cleared cell is reconsidered.
     */
    void error0(int num_box,int num){
        int row = num_box /9;
        int column = (num_box + 9) % 9;
        int tr = row /3;
        int tc = column /3;

        for (int i = 0; i < 81; i++) {

            if ((i % 9 == column || i/9 == row || (i % 9) / 3 == tc && (i/9) / 3 == tr) && i != num_box ){
                if (buts[i].getCurrentTextColor() == Color.parseColor("#FF0000") && data[i] != num){
                    error_last(i, this.data[i]);
                } else if (buts[i].getCurrentHintTextColor() == Color.parseColor("#FF0000") && data[i] != num){
                    error_set(i, this.data[i]);
                }

            }
        }

    }

    /**
     * Recomputes the text colour of one editable cell: red if any peer holds the same digit,
     * stopping at the first match, otherwise back to grey.
     */
    void error_last(int num_box,int num){
        int row = num_box /9;
        int column = (num_box + 9) % 9;
        int tr = row /3;
        int tc = column /3;

        for (int i = 0; i < 81; i++) {

            if ((i % 9 == column || i/9 == row || (i % 9) / 3 == tc && (i/9) / 3 == tr) && i != num_box ) {
                if (data[i] == num) {
                    buts[num_box].setTextColor(Color.parseColor("#ff0000"));
                    return;
                }
            }
        }

        buts[num_box].setTextColor(Color.parseColor("#616060"));

    }

    /**
     * The same recheck for a given cell, driven by background and hint colour; with no matching
     * peer it takes but_game2_back1, the same background row() gives to peers of a selected cell.
     */
    void error_set(int num_box,int num){
        int row = num_box /9;
        int column = (num_box + 9) % 9;
        int tr = row /3;
        int tc = column /3;

        for (int i = 0; i < 81; i++) {

            if ((i % 9 == column || i/9 == row || (i % 9) / 3 == tc && (i/9) / 3 == tr) && i != num_box ) {
                if (data[i] == num) {
                    buts[num_box].setBackgroundResource(R.drawable.but_game_back_red);
                    buts[num_box].setHintTextColor(Color.parseColor("#FF0000"));

                    return;
                }
            }
        }

        buts[num_box].setBackgroundResource(R.drawable.but_game2_back1);
        buts[num_box].setHintTextColor(Color.parseColor("#000000"));

    }

    /**
     * Highlights the selected cell's row, column and box with but_game2_back1 and resets other
     * cells to but_game1_back1, skipping red-flagged givens so their conflict background survives;
     * the selected cell then gets the background picked from Style.but_game by AndroidHelper.X.
     */
    void row(int num_box){
        int row = num_box /9;
        int column = (num_box + 9) % 9;
        int tr = row /3;
        int tc = column /3;

        for (int i = 0; i < 81; i++) {
            if (buts[i].getCurrentHintTextColor() != Color.parseColor("#FF0000")) {
                if (i % 9 == column || i / 9 == row || (i % 9) / 3 == tc && (i / 9) / 3 == tr) {
                    buts[i].setBackgroundResource(R.drawable.but_game2_back1);
                } else {
                    buts[i].setBackgroundResource(R.drawable.but_game1_back1);
                }
            }
        }

        buts[num_box].setBackgroundResource(Style.but_game[AndroidHelper.X]);
    }

    /**
     * Removes all selection highlighting, again leaving red-flagged givens as they are.
     */
    void clear(){
        for (int i = 0; i < 81; i++) {
            if (buts[i].getCurrentHintTextColor() != Color.parseColor("#FF0000")) {
                buts[i].setBackgroundResource(R.drawable.but_game1_back1);
            }
        }
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // The back key first closes the help panel if it is open; otherwise it asks whether to
        // save, discard or cancel. super.onKeyDown is not reached for this key, so the default
        // back handling is skipped.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (ScrollView_how.getVisibility() == View.VISIBLE) {
                sudoku2_game.setVisibility(View.VISIBLE);
                ScrollView_how.setVisibility(View.GONE);
                if (num_box > -1) {
                    sudoku2_num.setVisibility(View.VISIBLE);
                }
            } else {
                showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟\nيمكنك العودة إلى اللعبة مرة أخرى", "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serialises all 81 cells, givens included, as one digit each, so a board starting 5, 0, 3
     * gives a string starting with 503. The stored level and difficulty let onCreate decide later
     * whether to offer a resume, and the screen closes after the write.
     */
    void save(){
        String str = "" ;
        for (int i = 0; i < data.length; i++) {
            str += data[i] ;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("Sudoku_status", str);
        ed.putString("Sudoku_Difficulty", Difficulty);
        ed.putInt("Sudoku_level", level);
        ed.apply();

        finish();
    }

    /**
     * Shows a YesNoDialogFragment whose answer arrives in onFinishYesNoDialog.
     */
    private void showYesNoDialog(String message , String btn_right , String btn_left , boolean cancel) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment exampleDialog = new YesNoDialogFragment();
        exampleDialog.setCancelable(cancel);
        exampleDialog.setDialogTitle(message);
        exampleDialog.setbutoms(btn_right,btn_left);
        exampleDialog.show(fm, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean isClickSure,String name) {

        if (name.contains("متابعة") ){
            if (isClickSure){

                // set_game must come first, since re_game writes into the arrays and views it
                // prepares.
                set_game();
                re_game();

            } else {
                set_game();
            }
        } else {
            if (isClickSure) {
                set_game();
            }
        }
    }

    /**
     * Shows a ThreeDialogFragment whose chosen option arrives in onFinishThreeDialog.
     */
    private void showThreeDialog(String message , String btn_01 , String btn_02 , String btn_03 , boolean cancel) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment exampleDialog = new ThreeDialogFragment();
        exampleDialog.setCancelable(cancel);
        exampleDialog.setDialogTitle(message);
        exampleDialog.setbutoms(btn_01,btn_02,btn_03);
        exampleDialog.show(fm, "threeNoDialog");
    }

    @Override
    public void onFinishThreeDialog(int n,String name) {
        try {
            if (n == 1){
                save();
            } else if (n == 2) {

                SharedPreferences sharedPreferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sharedPreferences.edit();
                ed.remove("Sudoku_status");
                ed.remove("Sudoku_Difficulty");
                ed.remove("Sudoku_level");
                ed.apply();

                finish();
            }
        }catch (Exception ignored){ }
    }

    /**
     * Applies colours and backgrounds from the Style arrays, each indexed by AndroidHelper.X; it
     * touches only views and the window, not game state.
     */
    void set_style(){

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.win)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        sudoku2_game.setBackgroundResource(Style.game_back[AndroidHelper.X]);

        findViewById(R.id.how_to_play).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.name_level).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.replay).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.how_to_play)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.name_level)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.replay)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.game_go_back1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.game_go_back1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

}
