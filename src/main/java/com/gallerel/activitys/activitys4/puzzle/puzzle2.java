/*
 * Runs a 5×5 jigsaw game. The level image is scaled to a square board and cut into 25 bitmaps,
 * each masked by a shape drawable, and the pieces start shuffled in a horizontally scrolling strip
 * below the board. Dragging a strip piece over an empty slot of the same shape type highlights
 * that slot, and dropping places the piece there. A placed piece can be dragged to another slot or
 * back to the strip, unless a paid hint placed it. Slot state lives in each slot view's tag and in
 * the puzzle_index and puzzle_ture arrays, and the strip order lives in puzzle_pice_num. Progress,
 * coins and completion flags are kept in the "awqati" shared preferences under keys built from
 * level and Difficulty.
 */
package com.gallerel.activitys.activitys4.puzzle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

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
import com.gallerel.dialogs.ThreeDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the listener interfaces of the three dialog fragments this activity shows; their
 * callbacks are the onFinish methods further down.
 */
public class puzzle2 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener, ThreeDialogFragment.ThreeDialogListener {
    /**
     * Forms the last part of every saved-state and completion key, e.g. "puzzle_index_3_2" for
     * level 3; the win code also sets the matching "_1" completion flag.
     */
    private final String Difficulty = "2";//الصعوبة
    /**
     * Copied from Puzzle_list.level in onCreate; used in every preference key and shown as level +
     * 1 in the resume prompt.
     */
    private int level;
    RelativeLayout Linear1;
    HorizontalScrollView HorizontalScrol1;
    /**
     * Sizes are set once in onCreate from the screen width: pt and pt4 are the full and trimmed
     * piece sizes in the strip, w and w4 the same sizes on the board, w2 the strip's left inset,
     * w1 the spacing between strip pieces, and w0 the side of the board.
     */
    int pt, pt4, w2, w1, w, w0, w4;
    /**
     * Each array has 25 entries indexed by grid position: puzzle_pice_type is the shape type 0–8
     * of that position, puzzle_index[slot] is the piece number sitting in the slot or -1, and
     * puzzle_ture[slot] is 0 once a hint filled the slot and -1 otherwise.
     */
    int[] puzzle_pice_type, puzzle_index, puzzle_ture;
    /**
     * Start position of the view being dragged, restored when a drop does not place it; the strip
     * handler also compares the finger's raw Y against last_y.
     */
    float last_x, last_y;
    private CustomTextView coins_but;
    private int coins;
    private ImageView pic_view;
    /**
     * b0[n] is the bitmap of piece n, cropped at grid position n and masked; it is both the strip
     * piece's background and what a slot shows once that piece fills it.
     */
    Bitmap[] b0;
    /**
     * h1 is the y of every piece in the strip, w3 the step between neighbouring slot origins, and
     * i_down the strip piece held by the current gesture, or -1 if none.
     */
    int h1, w3, i_down = -1;
    /**
     * Piece numbers of the pieces still in the strip, as strings, in display order; because the
     * elements are Strings, remove(String.valueOf(n)) removes by value, not by position.
     */
    ArrayList<String> puzzle_pice_num = new ArrayList<>();
    /**
     * pux holds the 25 board slots and puzzle_pice the 25 strip pieces, both indexed by grid
     * position.
     */
    ImageView[] puzzle_pice, pux;
    FrameLayout puzzle_Frame;
    /**
     * Layout sizes indexed by shape type: type_p_RL1 gives the strip size and type_RL the board
     * size, and a piece switches between them when it leaves or returns to the strip.
     */
    FrameLayout.LayoutParams[] type_p_RL1, type_RL;
    /**
     * Four parallel tables of slot frame drawables, each indexed by shape type 0–8. A slot's tag
     * holds the resource it shows, and the code reads slot state back from it: color0 means
     * filled, color1 empty, color2 an empty slot that matches the dragged piece's type, and color3
     * the highlighted slot under the finger, where a drop lands.
     */
    int[] color0_puzzzle = {R.drawable.puzzle_c1, R.drawable.puzzle_c2, R.drawable.puzzle_c3, R.drawable.puzzle_c4
            , R.drawable.puzzle1, R.drawable.puzzle2, R.drawable.puzzle4, R.drawable.puzzle3, R.drawable.puzzle};
    int[] color1_puzzzle = {R.drawable.color1_puzzle_c1, R.drawable.color1_puzzle_c2, R.drawable.color1_puzzle_c3, R.drawable.color1_puzzle_c4
            , R.drawable.color1_puzzle1, R.drawable.color1_puzzle2, R.drawable.color1_puzzle4, R.drawable.color1_puzzle3, R.drawable.color1_puzzle};
    int[] color2_puzzzle = {R.drawable.color2_puzzle_c1, R.drawable.color2_puzzle_c2, R.drawable.color2_puzzle_c3, R.drawable.color2_puzzle_c4
            , R.drawable.color2_puzzle1, R.drawable.color2_puzzle2, R.drawable.color2_puzzle4, R.drawable.color2_puzzle3, R.drawable.color2_puzzle};
    int[] color3_puzzzle = {R.drawable.color3_puzzle_c1, R.drawable.color3_puzzle_c2, R.drawable.color3_puzzle_c3, R.drawable.color3_puzzle_c4
            , R.drawable.color3_puzzle1, R.drawable.color3_puzzle2, R.drawable.color3_puzzle4, R.drawable.color3_puzzle3, R.drawable.color3_puzzle};
    /**
     * Scratch objects that inViewInBounds overwrites on every hit test.
     */
    Rect outRect = new Rect();
    int[] location = new int[2];
    @Override
    public void onResume() {
        // Reloads the balance each time the activity comes to the front, e.g. after the Coins
        // screen opened from coins_but, so the label is current; 50 is the balance used when
        // nothing is stored yet.
        try {
            SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
            coins = prefs.getInt("coins", 50);
            coins_but.setText(coins+" نقطة");
        } catch (Exception e) {}
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.puzzle2);

        level = Puzzle_list.level;

        // pt is a sixth of the screen width and pt4 is 160/200 of it; with a width of 1080, pt =
        // 180 and pt4 = 144.
        pt4 = (pt = (AndroidHelper.Width / 6)) * 160 / 200;

        // At width 1080: w = 257 is the full piece size, w3 = 201 is the slot step (157/200 of w),
        // w4 = 205 is a piece trimmed to 160/200 on a right or bottom edge, and w0 = 4·201 + 205 =
        // 1009, so four steps plus one trimmed piece fill the board exactly.
        w= (int) (AndroidHelper.Width / 4.2);
        w3 = w * 157 / 200;
        w4 = w * 160 / 200;
        w0 = w3 * 4 + w4;

        // At width 1080, w2 = 54 and w1 = 72 + 144 = 216, so strip pieces sit at 54 + 216·k. h1
        // puts the strip row below the board; with a height of 1920 it is 288 + 1009 + (72 + 257 −
        // 205)/2 = 1359.
        w2 = AndroidHelper.Width / 20;
        h1 = AndroidHelper.Height * 15 / 100 + w0 + (AndroidHelper.Width / 15 + w - w4) / 2;
        w1 = AndroidHelper.Width / 15 + pt4;

        puzzle_Frame = (FrameLayout) findViewById(R.id.puzzle_Frame);
        CustomTextView text_name = (CustomTextView) findViewById(R.id.text_name);

        // The title spans the middle half of the width, with a 25% left margin and 50% width.
        RelativeLayout.LayoutParams ot1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        ot1.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        text_name.setLayoutParams(ot1);

        ImageView sound = (ImageView) findViewById(R.id.sound);
        RelativeLayout.LayoutParams sound_param = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        sound_param.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(sound_param);
        // Flips the global sound flag, swaps the icon and its description to match, and persists
        // the flag under "game_sound".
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
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            } catch (Exception e) {}
        });
        // The starting icon reflects the flag already held in AndroidHelper.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }

        RelativeLayout.LayoutParams header_param = new RelativeLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Height * 5 / 100);
        header_param.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 9 / 100, 0, 0);
        View top = findViewById(R.id.top);
        top.setLayoutParams(header_param);

        pic_view = findViewById(R.id.puzzle4_pic_view);
        // Tapping the full-image preview hides it again.
        pic_view.setOnClickListener(v -> {
            pic_view.setVisibility(View.GONE);
        });

        // The hint prompt depends on the balance: below 5 coins it offers to get more coins,
        // otherwise it offers to place one piece for 5. onFinishYesNoDialog tells the two prompts
        // apart by their text.
        findViewById(R.id.help).setOnClickListener(v -> {
            pic_view.setVisibility(View.GONE);
            if (coins<5) {
                showYesNoDialog("ليس لديك رصيد كافي من النقاط\nوضع قطعة من الصورة في مكانها الصحيح يحتاج 5 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
            } else {
                showYesNoDialog("هل تريد وضع قطعة من الصورة في مكانها الصحيح\nمقابل 5 نقاط", "وضع قطعة", "إلغاء الأمر", true);
            }
        });

        // onResume runs after onCreate and writes the balance into this view, so the field is
        // assigned here.
        coins_but = findViewById(R.id.coins_but);
        SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
        coins = prefs.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");
        // Opens the Coins screen; the new balance is picked up in onResume on return.
        coins_but.setOnClickListener(v -> startActivity(new Intent(puzzle2.this, Coins.class)));

        // Toggles the preview of the unscaled level image.
        findViewById(R.id.pic).setOnClickListener(v -> {
            if (pic_view.getVisibility() == View.GONE) {
                pic_view.setVisibility(View.VISIBLE);
            } else {
                pic_view.setVisibility(View.GONE);
            }
        });

        HorizontalScrol1 = findViewById(R.id.HorizontalScrol1);
        Linear1 = findViewById(R.id.Linear1);
        // Strip content width is one w1 step per piece plus the w2 inset; with 25 pieces at width
        // 1080 that is 25·216 + 54 = 5454. The height is pt plus a fifteenth of the width.
        Linear1.setLayoutParams(new FrameLayout.LayoutParams(w1 * 25 + w2, pt + AndroidHelper.Width / 15));

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin Height·17/100 + w0 places
        // the strip one percent of the height below the board, which starts at Height·16/100.
        RelativeLayout.LayoutParams HorizontalScrol_param = new RelativeLayout.LayoutParams(-1, -2);
        HorizontalScrol_param.setMargins(0, AndroidHelper.Height * 17 / 100 + w0, 0, 0);

        HorizontalScrol1.setLayoutParams(HorizontalScrol_param);
        HorizontalScrol1.setPadding(0, 0, 0, AndroidHelper.Height / 200);
        // All touches on the strip go to one listener that finds the piece under the finger
        // itself. Each scroll change re-lays the strip pieces at an offset of −scrollX, so
        // scrolling 200 px to the right shifts every piece 200 px to the left.
        HorizontalScrol1.setOnTouchListener(onTouchListener_puzzle_pice());
        HorizontalScrol1.getViewTreeObserver().addOnScrollChangedListener(() -> set_location_puzzle_pice(-HorizontalScrol1.getScrollX()));

        // The banner is made visible only once an ad has loaded.
        AdView mAdView1 = findViewById(R.id.adView1);
        mAdView1.loadAd(new AdRequest.Builder().build());
        mAdView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() { mAdView1.setVisibility(View.VISIBLE); }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) { super.onAdFailedToLoad(adError); }
            @Override
            public void onAdClosed() { }
        });

        // A saved index string longer than 2 characters means an unfinished game exists for this
        // level and difficulty, so the player is asked to resume or restart, with a dialog that
        // cannot be cancelled. Otherwise, or if reading fails, a fresh game is built when a
        // one-shot 150 ms timer fires.
        try {
            if (prefs.getString("puzzle_index_" + level+"_"+Difficulty, "").length() > 2) {
                showYesNoDialog("هل تريد متابعة المرحلة " + (level + 1) + " ؟", "متابعة المرحلة", "بدء من جديد", false);
            } else {
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        set_gameInBackground();
                    }
                }.start();
            }
        } catch (Exception e) {
            new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() {
                    set_gameInBackground();
                }
            }.start();
        }
        // The theme is applied right away; the board itself is built later, when the timer fires.
        set_style();
    }
    /**
     * Builds a new game. It allocates all per-index arrays, binds the views, crops and masks every
     * piece through set_game0–8, then shuffles the strip order. Every slot starts empty (index −1)
     * and unhinted (−1), and each slot gets its own drag listener. The caller then sets the strip
     * x positions through set_location_puzzle_pice.
     */
    void set_game() {
        pux = new ImageView[25];
        puzzle_pice = new ImageView[25];
        puzzle_pice_type = new int[25];
        puzzle_index = new int[25];
        puzzle_ture = new int[25];

        b0 = new Bitmap[25];
        puzzle_pice_num.clear();

        // setimg must run first, because every later step writes into pux and puzzle_pice.
        setimg();
        // The preview gets the bitmap as it was before scaling. The shared field is then replaced
        // by a w0×w0 copy, which all crops below use as their source.
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_list.Puzzle_Image, w0, w0, false);

        // The board's top edge is at 16% of the height, and the board is centred horizontally:
        // with width 1080 and w0 = 1009, w_leng = 35.
        int h0 = AndroidHelper.Height * 16 / 100;
        int w_leng = (AndroidHelper.Width - w0) / 2;

        RelativeLayout.LayoutParams pic_view_pic = new RelativeLayout.LayoutParams(w0, w0);
        pic_view_pic.setMargins(w_leng, h0, 0, 0);
        pic_view.setLayoutParams(pic_view_pic);

        RelativeLayout.LayoutParams pux_back = new RelativeLayout.LayoutParams(w0, w0);
        pux_back.setMargins(w_leng, h0, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(pux_back);

        // Indexed by shape type: types 1 and 5 are narrowed, 2 and 6 shortened, and 3 both,
        // matching the w4 crops used for the right column and the bottom row.
        type_p_RL1 = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(pt, pt),
                new FrameLayout.LayoutParams(pt4, pt),
                new FrameLayout.LayoutParams(pt, pt4),
                new FrameLayout.LayoutParams(pt4, pt4),
                new FrameLayout.LayoutParams(pt, pt),
                new FrameLayout.LayoutParams(pt4, pt),
                new FrameLayout.LayoutParams(pt, pt4),
                new FrameLayout.LayoutParams(pt, pt),
                new FrameLayout.LayoutParams(pt, pt)
        };
        type_RL = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(w, w),
                new FrameLayout.LayoutParams(w4, w),
                new FrameLayout.LayoutParams(w, w4),
                new FrameLayout.LayoutParams(w4, w4),
                new FrameLayout.LayoutParams(w, w),
                new FrameLayout.LayoutParams(w4, w),
                new FrameLayout.LayoutParams(w, w4),
                new FrameLayout.LayoutParams(w, w),
                new FrameLayout.LayoutParams(w, w)
        };
        // Each set_gameN handles one shape group, and together they cover all 25 positions once: 0
        // the nine interior positions, 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5
        // the left edge, 6 the right edge, 7 the top edge and 8 the bottom edge.
        set_game0(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game1(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game2(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game3(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game4(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game5(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game6(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game7(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game8(w_leng, h0, Puzzle_list.Puzzle_Image);

        // The random permutation becomes the strip order, so pieces appear shuffled while each
        // strip view keeps the bitmap of its own grid position.
        int[] p_n = Random_Array(25);
        for (int i = 0; i < 25; i++) {
            puzzle_pice_num.add(String.valueOf(p_n[i]));
            puzzle_index[i] = -1;
            puzzle_ture[i] = -1;
            // Each slot gets a listener bound to its own index, which the listener uses as id.
            pux[i].setOnTouchListener(onTouchListener_pux(i));
        }
        // The loading label is hidden last, so it stays up while the bitmaps are cut.
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Rebuilds the same board as set_game, then overlays the saved state instead of shuffling. The
     * saved strings are the comma lists written by save(). A missing key falls back to "0,0",
     * which splits into two entries, fails the 25-entry check, and leads to a fresh game instead.
     */
    void resume_game() {
        pux = new ImageView[25];
        puzzle_pice = new ImageView[25];
        puzzle_pice_type = new int[25];
        puzzle_index = new int[25];
        puzzle_ture = new int[25];

        b0 = new Bitmap[25];
        puzzle_pice_num.clear();

        setimg();
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_list.Puzzle_Image, w0, w0, false);

        int h0 = AndroidHelper.Height * 16 / 100;
        int w_leng = (AndroidHelper.Width - w0) / 2;

        RelativeLayout.LayoutParams pic_view_pic = new RelativeLayout.LayoutParams(w0, w0);
        pic_view_pic.setMargins(w_leng, h0, 0, 0);
        pic_view.setLayoutParams(pic_view_pic);

        RelativeLayout.LayoutParams pux_back = new RelativeLayout.LayoutParams(w0, w0);
        pux_back.setMargins(w_leng, h0, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(pux_back);

        type_p_RL1 = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(pt, pt),
                new FrameLayout.LayoutParams(pt4, pt),
                new FrameLayout.LayoutParams(pt, pt4),
                new FrameLayout.LayoutParams(pt4, pt4),
                new FrameLayout.LayoutParams(pt, pt),
                new FrameLayout.LayoutParams(pt4, pt),
                new FrameLayout.LayoutParams(pt, pt4),
                new FrameLayout.LayoutParams(pt, pt),
                new FrameLayout.LayoutParams(pt, pt)
        };
        type_RL = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(w, w),
                new FrameLayout.LayoutParams(w4, w),
                new FrameLayout.LayoutParams(w, w4),
                new FrameLayout.LayoutParams(w4, w4),
                new FrameLayout.LayoutParams(w, w),
                new FrameLayout.LayoutParams(w4, w),
                new FrameLayout.LayoutParams(w, w4),
                new FrameLayout.LayoutParams(w, w),
                new FrameLayout.LayoutParams(w, w)
        };
        set_game0(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game1(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game2(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game3(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game4(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game5(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game6(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game7(w_leng, h0, Puzzle_list.Puzzle_Image);

        set_game8(w_leng, h0, Puzzle_list.Puzzle_Image);

        SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
        // Java's split drops trailing empty strings, so "3,-1," gives two entries and a saved list
        // of 25 values gives exactly 25.
        String[] index = prefs.getString("puzzle_index_" + level+"_"+Difficulty , "0,0").split(",");
        String[] true_puzzle = prefs.getString("puzzle_true_" + level+"_"+Difficulty , "0,0").split(",");
        String[] pice_num = prefs.getString("puzzle_pice_num_" + level+"_"+Difficulty , "0,0").split(",");
        // Only the slot and hint lists are length-checked; the strip list may hold anywhere from 0
        // to 25 entries.
        if (true_puzzle.length == 25 && index.length == 25) {
            puzzle_pice_num.clear();
            puzzle_pice_num.addAll(Arrays.asList(pice_num));
            // An empty strip is saved as "", which splits into one empty string; removing it
            // leaves the list truly empty.
            puzzle_pice_num.remove("");
            Linear1.setLayoutParams(new FrameLayout.LayoutParams(w1 * puzzle_pice_num.size() + w2, pt + AndroidHelper.Width / 15));
            for (int i = 0; i < puzzle_index.length; i++) {
                pux[i].setOnTouchListener(onTouchListener_pux(i));
                puzzle_index[i] = Integer.parseInt(index[i]);
                puzzle_ture[i] = Integer.parseInt(true_puzzle[i]);
                // A filled slot shows the filled frame and its piece's bitmap, and that piece is
                // hidden in the strip. The frame is looked up by the piece's type, which equals
                // the slot's type because drops and hints only ever put a piece into a slot of its
                // own type.
                if (puzzle_index[i] > -1) {
                    pux[i].setImageResource(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    pux[i].setTag(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    pux[i].setBackground(new BitmapDrawable(getResources(), b0[puzzle_index[i]]));
                    puzzle_pice[puzzle_index[i]].setVisibility(View.GONE);
                }
            }
        } else {
            // Saved data without 25 entries is ignored, and a new game is built after 150 ms.
            new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() {
                    set_gameInBackground();
                }
            }.start();
        }
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Handles the nine interior positions. Each slot is placed at w3·column + left and w3·row +
     * top, and a w×w bitmap is cropped from the same offset; for position 12 (row 2, column 2) at
     * width 1080 the crop starts at (402, 402) in the 1009-px image. Strip and slot views get
     * type-8 sizes and frames. One mask, scaled to w×w, is applied to all nine crops: each mask
     * pixel that equals opaque black (Color.parseColor("#000000") is 0xFF000000) clears the same
     * pixel in every crop. Any other mask pixel leaves the image pixel unchanged.
     */
    void set_game0(int lenght, int height, Bitmap bitmap) {
        int[] gam = {6, 7, 8, 11, 12, 13, 16, 17, 18};
        for (int i : gam) {
            pux[i].setX(w3 * (i % 5) + lenght);
            pux[i].setY(w3 * (i / 5) + height);
            b0[i] = Bitmap.createBitmap(bitmap, (w3 * (i % 5)), (w3 * (i / 5)), w, w);
            b0[i].setHasAlpha(true);
            puzzle_pice_type[i] = 8;
            puzzle_pice[i].setLayoutParams(type_p_RL1[8]);
            pux[i].setLayoutParams(type_RL[puzzle_pice_type[i]]);
            puzzle_pice[i].setY(h1);

            pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
            pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            puzzle_pice[i].setImageResource(R.drawable.pu_);
        }
        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit);

        ui = Bitmap.createScaledBitmap(ui, w, w, false);
        ui.setHasAlpha(true);

        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y)==Color.parseColor("#000000")) {
                    for (int i : gam)
                        b0[i].setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        for (int i : gam) {
            puzzle_pice[i].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[i]));
        }
    }
    /**
     * Handles the top-left corner at the board's origin. Its crop starts at (0, 0) and is w×w like
     * an interior piece, but it is masked by its own drawable.
     */
    void set_game1(int lenght, int height, Bitmap bitmap) {
        int[] gam = {0};
        for (int i : gam) {
            pux[i].setX(w3 * (i % 5) + lenght);
            pux[i].setY(w3 * (i / 5) + height);
            b0[i] = Bitmap.createBitmap(bitmap, (w3 * (i % 5)), (w3 * (i / 5)), w, w);
            b0[i].setHasAlpha(true);
        }
        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c1);
        ui = Bitmap.createScaledBitmap(ui, w, w, false);
        ui.setHasAlpha(true);
        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y)==Color.parseColor("#000000")) {
                    for (int i : gam)
                        b0[i].setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }

        // puzzle_pice_type[0] is still the fresh array's 0 here, so the size lookups below already
        // resolve to type 0 before it is assigned.
        puzzle_pice[0].setBackground(new BitmapDrawable(getResources(), b0[0]));
        puzzle_pice[0].setLayoutParams(type_p_RL1[puzzle_pice_type[0]]);
        pux[0].setLayoutParams(type_RL[puzzle_pice_type[0]]);
        puzzle_pice[0].setY(h1);

        puzzle_pice_type[0] = 0;
        pux[0].setImageResource(color1_puzzzle[0]);
        pux[0].setTag(color1_puzzzle[puzzle_pice_type[0]]);
        puzzle_pice[0].setImageResource(R.drawable.pu_c1);

    }
    /**
     * Handles the top-right corner, position 4, at x = 4·w3 + left and y = top. Its crop is w4
     * wide, so it ends exactly at the board's right edge: 804 + 205 = 1009 at width 1080.
     */
    void set_game2(int lenght, int height, Bitmap bitmap) {

        pux[4].setX(w3 * (4 % 5) + lenght);
        pux[4].setY(w3 * (4 / 5) + height);
        b0[4] = Bitmap.createBitmap(bitmap, (w3 * (4 % 5)), (w3 * (4 / 5)), w4, w);
        b0[4].setHasAlpha(true);

        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c2);
        ui = Bitmap.createScaledBitmap(ui, w4, w, false);
        ui.setHasAlpha(true);

        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y)==Color.parseColor("#000000"))
                    b0[4].setPixel(x, y, Color.TRANSPARENT);
            }
        }

        puzzle_pice_type[4] = 1;
        puzzle_pice[4].setBackground(new BitmapDrawable(getResources(), b0[4]));
        puzzle_pice[4].setLayoutParams(type_p_RL1[puzzle_pice_type[4]]);
        pux[4].setLayoutParams(type_RL[puzzle_pice_type[4]]);
        puzzle_pice[4].setY(h1);

        pux[4].setImageResource(color1_puzzzle[puzzle_pice_type[4]]);
        pux[4].setTag(color1_puzzzle[puzzle_pice_type[4]]);
        puzzle_pice[4].setImageResource(R.drawable.pu_c2);
    }
    /**
     * Handles the bottom-left corner, position 20, at x = left and y = 4·w3 + top. Its crop is
     * w×w4, so it ends at the board's bottom edge.
     */
    void set_game3(int lenght, int height, Bitmap bitmap) {

        pux[20].setX(w3 * (20 % 5) + lenght);
        pux[20].setY(w3 * (20 / 5) + height);
        b0[20] = Bitmap.createBitmap(bitmap, (w3 * (20 % 5)), (w3 * (20 / 5)), w, w4);
        b0[20].setHasAlpha(true);

        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c3);
        ui = Bitmap.createScaledBitmap(ui, w, w4, false);
        ui.setHasAlpha(true);

        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y) == Color.parseColor("#000000"))
                    b0[20].setPixel(x, y, Color.TRANSPARENT);
            }
        }

        puzzle_pice_type[20] = 2;
        puzzle_pice[20].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[20]));
        puzzle_pice[20].setLayoutParams(type_p_RL1[puzzle_pice_type[20]]);
        pux[20].setLayoutParams(type_RL[puzzle_pice_type[20]]);
        puzzle_pice[20].setY(h1);

        pux[20].setImageResource(color1_puzzzle[puzzle_pice_type[20]]);
        pux[20].setTag(color1_puzzzle[puzzle_pice_type[20]]);
        puzzle_pice[20].setImageResource(R.drawable.pu_c3);
    }
    /**
     * Handles the bottom-right corner, position 24, cropped w4×w4 from (4·w3, 4·w3) so it fills
     * the board's last corner exactly.
     */
    void set_game4(int lenght, int height, Bitmap bitmap) {

        pux[24].setX(w3 * (24 % 5) + lenght);
        pux[24].setY(w3 * (24 / 5) + height);
        b0[24] = Bitmap.createBitmap(bitmap, (w3 * (24 % 5)), (w3 * (24 / 5)), w4, w4);
        b0[24].setHasAlpha(true);

        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c4);
        ui = Bitmap.createScaledBitmap(ui, w4, w4, false);
        ui.setHasAlpha(true);

        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y)==Color.parseColor("#000000"))
                    b0[24].setPixel(x, y, Color.TRANSPARENT);
            }
        }

        puzzle_pice_type[24] = 3;
        puzzle_pice[24].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[24]));
        puzzle_pice[24].setLayoutParams(type_p_RL1[puzzle_pice_type[24]]);
        pux[24].setLayoutParams(type_RL[puzzle_pice_type[24]]);
        puzzle_pice[24].setY(h1);

        pux[24].setImageResource(color1_puzzzle[puzzle_pice_type[24]]);
        pux[24].setTag(color1_puzzzle[puzzle_pice_type[24]]);
        puzzle_pice[24].setImageResource(R.drawable.pu_c4);
    }
    /**
     * Handles left-edge positions 5, 10 and 15, which share type 4, one w×w mask and one strip
     * frame drawable.
     */
    void set_game5(int lenght, int height, Bitmap bitmap) {
        int[] gam = {5, 10, 15};
        for (int i : gam) {
            pux[i].setX(w3 * (i % 5) + lenght);
            pux[i].setY(w3 * (i / 5) + height);
            b0[i] = Bitmap.createBitmap(bitmap, (w3 * (i % 5)), (w3 * (i / 5)), w, w);
            b0[i].setHasAlpha(true);
            puzzle_pice_type[i] = 4;
            puzzle_pice[i].setLayoutParams(type_p_RL1[4]);
            pux[i].setLayoutParams(type_RL[puzzle_pice_type[i]]);
            puzzle_pice[i].setY(h1);

            pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
            pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            puzzle_pice[i].setImageResource(R.drawable.pu_1);
        }
        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit1);
        ui = Bitmap.createScaledBitmap(ui, w, w, false);
        ui.setHasAlpha(true);
        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y)==Color.parseColor("#000000")) {
                    for (int i : gam)
                        b0[i].setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        for (int i : gam) {
            puzzle_pice[i].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[i]));
        }
    }
    /**
     * Handles right-edge positions 9, 14 and 19, which share type 5; their crops are w4 wide so
     * they end at the right edge.
     */
    void set_game6(int lenght, int height, Bitmap bitmap) {
        int[] gam = {9, 14, 19};
        for (int i : gam) {
            pux[i].setX(w3 * (i % 5) + lenght);
            pux[i].setY(w3 * (i / 5) + height);
            b0[i] = Bitmap.createBitmap(bitmap, (w3 * (i % 5)), (w3 * (i / 5)), w4, w);
            b0[i].setHasAlpha(true);
            puzzle_pice_type[i] = 5;
            puzzle_pice[i].setLayoutParams(type_p_RL1[5]);
            pux[i].setLayoutParams(type_RL[puzzle_pice_type[i]]);
            puzzle_pice[i].setY(h1);

            pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
            pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            puzzle_pice[i].setImageResource(R.drawable.pu_2);
        }
        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit2);
        ui = Bitmap.createScaledBitmap(ui, w4, w, false);
        ui.setHasAlpha(true);
        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y) == Color.parseColor("#000000")) {
                    for (int i : gam)
                        b0[i].setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        for (int i : gam) {
            puzzle_pice[i].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[i]));
        }
    }
    /**
     * Handles top-edge positions 1, 2 and 3, which share type 7 and use w×w crops and a single
     * mask.
     */
    void set_game7(int lenght, int height, Bitmap bitmap) {
        int[] gam = {1, 2, 3};
        for (int i : gam) {
            pux[i].setX(w3 * (i % 5) + lenght);
            pux[i].setY(w3 * (i / 5) + height);
            b0[i] = Bitmap.createBitmap(bitmap, (w3 * (i % 5)), (w3 * (i / 5)), w, w);
            b0[i].setHasAlpha(true);
            puzzle_pice_type[i] = 7;
            puzzle_pice[i].setLayoutParams(type_p_RL1[7]);
            pux[i].setLayoutParams(type_RL[puzzle_pice_type[i]]);
            puzzle_pice[i].setY(h1);

            pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
            pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            puzzle_pice[i].setImageResource(R.drawable.pu_3);
        }
        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit3);
        ui = Bitmap.createScaledBitmap(ui, w, w, false);
        ui.setHasAlpha(true);
        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y)==Color.parseColor("#000000")) {
                    for (int i : gam)
                        b0[i].setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        for (int i : gam) {
            puzzle_pice[i].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[i]));
        }
    }
    /**
     * Handles bottom-edge positions 21, 22 and 23, which share type 6; their crops are w4 tall so
     * they end at the bottom edge.
     */
    void set_game8(int lenght, int height, Bitmap bitmap) {
        int[] gam = {21, 22, 23};
        for (int i : gam) {
            pux[i].setX(w3 * (i % 5) + lenght);
            pux[i].setY(w3 * (i / 5) + height);
            b0[i] = Bitmap.createBitmap(bitmap, (w3 * (i % 5)), (w3 * (i / 5)), w, w4);
            b0[i].setHasAlpha(true);
            puzzle_pice_type[i] = 6;
            puzzle_pice[i].setLayoutParams(type_p_RL1[6]);
            pux[i].setLayoutParams(type_RL[puzzle_pice_type[i]]);
            puzzle_pice[i].setY(h1);

            pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
            pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            puzzle_pice[i].setImageResource(R.drawable.pu_4);
        }
        Bitmap ui = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit4);
        ui = Bitmap.createScaledBitmap(ui, w, w4, false);
        ui.setHasAlpha(true);
        for (int x = 0; x < ui.getWidth(); x++) {
            for (int y = 0; y < ui.getHeight(); y++) {
                if (ui.getPixel(x, y) == Color.parseColor("#000000")) {
                    for (int i : gam)
                        b0[i].setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        for (int i : gam) {
            puzzle_pice[i].setBackgroundDrawable(new BitmapDrawable(getResources(), b0[i]));
        }
    }
    /**
     * Binds array entry k to the layout views with ids numbered k + 1, so the arrays are
     * zero-based while the view ids count from one.
     */
    void setimg() {
        pux[0] = (ImageView) findViewById(R.id.pux1);
        pux[1] = (ImageView) findViewById(R.id.pux2);
        pux[2] = (ImageView) findViewById(R.id.pux3);
        pux[3] = (ImageView) findViewById(R.id.pux4);
        pux[4] = (ImageView) findViewById(R.id.pux5);

        pux[5] = (ImageView) findViewById(R.id.pux6);
        pux[6] = (ImageView) findViewById(R.id.pux7);
        pux[7] = (ImageView) findViewById(R.id.pux8);
        pux[8] = (ImageView) findViewById(R.id.pux9);
        pux[9] = (ImageView) findViewById(R.id.pux10);

        pux[10] = (ImageView) findViewById(R.id.pux11);
        pux[11] = (ImageView) findViewById(R.id.pux12);
        pux[12] = (ImageView) findViewById(R.id.pux13);
        pux[13] = (ImageView) findViewById(R.id.pux14);
        pux[14] = (ImageView) findViewById(R.id.pux15);

        pux[15] = (ImageView) findViewById(R.id.pux16);
        pux[16] = (ImageView) findViewById(R.id.pux17);
        pux[17] = (ImageView) findViewById(R.id.pux18);
        pux[18] = (ImageView) findViewById(R.id.pux19);
        pux[19] = (ImageView) findViewById(R.id.pux20);

        pux[20] = (ImageView) findViewById(R.id.pux21);
        pux[21] = (ImageView) findViewById(R.id.pux22);
        pux[22] = (ImageView) findViewById(R.id.pux23);
        pux[23] = (ImageView) findViewById(R.id.pux24);
        pux[24] = (ImageView) findViewById(R.id.pux25);

        puzzle_pice[0] = (ImageView) findViewById(R.id.puzzle_pice1);
        puzzle_pice[1] = (ImageView) findViewById(R.id.puzzle_pice2);
        puzzle_pice[2] = (ImageView) findViewById(R.id.puzzle_pice3);
        puzzle_pice[3] = (ImageView) findViewById(R.id.puzzle_pice4);
        puzzle_pice[4] = (ImageView) findViewById(R.id.puzzle_pice5);

        puzzle_pice[5] = (ImageView) findViewById(R.id.puzzle_pice6);
        puzzle_pice[6] = (ImageView) findViewById(R.id.puzzle_pice7);
        puzzle_pice[7] = (ImageView) findViewById(R.id.puzzle_pice8);
        puzzle_pice[8] = (ImageView) findViewById(R.id.puzzle_pice9);
        puzzle_pice[9] = (ImageView) findViewById(R.id.puzzle_pice10);

        puzzle_pice[10] = (ImageView) findViewById(R.id.puzzle_pice11);
        puzzle_pice[11] = (ImageView) findViewById(R.id.puzzle_pice12);
        puzzle_pice[12] = (ImageView) findViewById(R.id.puzzle_pice13);
        puzzle_pice[13] = (ImageView) findViewById(R.id.puzzle_pice14);
        puzzle_pice[14] = (ImageView) findViewById(R.id.puzzle_pice15);

        puzzle_pice[15] = (ImageView) findViewById(R.id.puzzle_pice16);
        puzzle_pice[16] = (ImageView) findViewById(R.id.puzzle_pice17);
        puzzle_pice[17] = (ImageView) findViewById(R.id.puzzle_pice18);
        puzzle_pice[18] = (ImageView) findViewById(R.id.puzzle_pice19);
        puzzle_pice[19] = (ImageView) findViewById(R.id.puzzle_pice20);

        puzzle_pice[20] = (ImageView) findViewById(R.id.puzzle_pice21);
        puzzle_pice[21] = (ImageView) findViewById(R.id.puzzle_pice22);
        puzzle_pice[22] = (ImageView) findViewById(R.id.puzzle_pice23);
        puzzle_pice[23] = (ImageView) findViewById(R.id.puzzle_pice24);
        puzzle_pice[24] = (ImageView) findViewById(R.id.puzzle_pice25);
    }

    /**
     * Handles drags that start in the strip. The listener sits on the scroll view and hit-tests
     * all 25 pieces in screen coordinates. Returning false lets the scroll view keep scrolling
     * whenever no piece is being lifted.
     */
    private View.OnTouchListener onTouchListener_puzzle_pice() {
        return (view, event) -> {
            // Raw coordinates are used because inViewInBounds compares them against on-screen
            // rectangles.
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                // On UP, the first slot tagged color3 takes the held piece. The slot shows the
                // piece's bitmap in a filled frame, the piece leaves the strip list, the strip
                // shrinks by one w1 step and is re-laid at the current scroll offset, and a win is
                // checked. At most one color3 slot exists, because each move clears highlights
                // first and marks only the first hovered match.
                case MotionEvent.ACTION_UP: {
                    boolean placed = false;
                    for (int i = 0; i < 25; i++) {
                        if (((Integer) pux[i].getTag()) == color3_puzzzle[puzzle_pice_type[i]]) {
                            pux[i].setImageResource(color0_puzzzle[puzzle_pice_type[i]]);
                            pux[i].setTag(color0_puzzzle[puzzle_pice_type[i]]);
                            // The background is the held piece's bitmap, b0[i_down], not the
                            // bitmap for slot i, so a wrong piece shows as itself.
                            pux[i].setBackground(new BitmapDrawable(getResources(), b0[i_down]));
                            AndroidHelper.play(AndroidHelper.sound_click);
                            puzzle_pice[i_down].setVisibility(View.GONE);
                            puzzle_pice_num.remove(String.valueOf(i_down));
                            puzzle_index[i] = i_down;
                            Linear1.setLayoutParams(new FrameLayout.LayoutParams(w1 * puzzle_pice_num.size() + w2, pt + AndroidHelper.Width / 15));
                            set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                            // On a win, 10 coins are added only the first time this level is
                            // completed at this difficulty. The level is also flagged done at
                            // difficulty 1, and the saved partial game is removed so the next
                            // visit starts fresh.
                            if (win()) {
                                AndroidHelper.play(AndroidHelper.sound_win);
                                SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                if (!prefs.getBoolean("puzzle_doun_index_" + level+"_"+Difficulty, false)) {
                                    coins += 10;
                                    editor.putInt("coins", coins);
                                    // Both win messages contain the text onFinishOneDialog
                                    // matches, so dismissing either one finishes the activity.
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة\nلقد حصلت على 10 نقاط\nتم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
                                } else {
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                                }
                                editor.putBoolean("puzzle_doun_index_" + level+"_1", true);
                                editor.putBoolean("puzzle_doun_index_" + level+"_"+Difficulty, true);
                                editor.apply();
                                coins_but.setText(coins + " نقطة");
                                // The second apply commits the key removals made on the same
                                // editor.
                                try {
                                    editor.remove("puzzle_index_" + level+"_"+Difficulty);
                                    editor.remove("puzzle_true_" + level+"_"+Difficulty);
                                    editor.remove("puzzle_pice_num_" + level+"_"+Difficulty);
                                    editor.apply();
                                } catch (Exception e) {}
                            }
                            placed = true;
                            break;
                        }
                    }
                    // no highlighted slot: send the piece back to the strip
                    if (!placed && i_down != -1) {
                        AndroidHelper.play(AndroidHelper.sound_error);
                        // The piece goes back to strip size first, because the move handler had
                        // switched it to board size.
                        puzzle_pice[i_down].setLayoutParams(type_p_RL1[puzzle_pice_type[i_down]]);
                        puzzle_pice[i_down].setX(last_x);
                        puzzle_pice[i_down].setY(last_y);
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                        puzzle_Frame.invalidate();
                    }
                    set_back_color_clear();
                    puzzle_Frame.invalidate();
                    return false;
                }
                // On DOWN, picks the first visible strip piece whose on-screen rect contains the
                // finger, remembers its position for a failed drop, and raises it above the other
                // views. Placed pieces stay in the array as GONE views with real rects, so the
                // visibility test is what skips them.
                case MotionEvent.ACTION_DOWN: {
                    i_down = -1;
                    for (int i = 0; i < puzzle_pice.length; i++) {
                        if (inViewInBounds(puzzle_pice[i], X, Y)) {
                            if (puzzle_pice[i].getVisibility() == View.VISIBLE) {
                                i_down = i;
                                last_x = puzzle_pice[i_down].getX();
                                last_y = puzzle_pice[i_down].getY();
                                puzzle_pice[i_down].bringToFront();
                                return false;
                            }
                        }
                    }
                    return false;
                }
                // On MOVE, nothing happens until a piece is held and the finger is both outside
                // the strip content and above the stored Y, so swipes within the strip still
                // scroll it. Once lifted, the piece is enlarged to board size and every empty slot
                // of its type is marked color2, with the one under the finger becoming color3.
                case MotionEvent.ACTION_MOVE: {
                    if (i_down == -1) {
                        return false;
                    }
                    if (inViewInBounds(Linear1, X, Y) || Y >= last_y) {
                        return false;
                    } else {
                        set_back_color(puzzle_pice_type[i_down]);
                        puzzle_pice[i_down].setLayoutParams(type_RL[puzzle_pice_type[i_down]]);
                        for (int i = 0; i < 25; i++) {
                            if (((Integer) pux[i].getTag()) == color2_puzzzle[puzzle_pice_type[i]]) {
                                if (inViewInBounds(pux[i], X, Y)) {
                                    pux[i].setImageResource(color3_puzzzle[puzzle_pice_type[i]]);
                                    pux[i].setTag(color3_puzzzle[puzzle_pice_type[i]]);
                                    break;
                                }
                            }
                        }
                        // The piece is centred on the finger but clamped at the screen's right and
                        // bottom edges. At width 1080 with a 257-px piece, any X of 952 or more
                        // pins its left edge at 823.
                        if (X < AndroidHelper.Width - puzzle_pice[i_down].getWidth() / 2) {
                            puzzle_pice[i_down].setX(X - puzzle_pice[i_down].getWidth() / 2);
                        } else {
                            puzzle_pice[i_down].setX(AndroidHelper.Width - puzzle_pice[i_down].getWidth());
                        }
                        if (Y < AndroidHelper.Height - puzzle_pice[i_down].getHeight() / 2) {
                            puzzle_pice[i_down].setY(Y - puzzle_pice[i_down].getHeight() / 2);
                        } else {
                            puzzle_pice[i_down].setY(AndroidHelper.Height - puzzle_pice[i_down].getHeight());
                        }
                        puzzle_Frame.invalidate();
                        // Returning true consumes the move, so the scroll view does not scroll
                        // while a piece is being carried.
                        return true;
                    }
                }
            }
            return false;
        };
    }

    /**
     * Handles dragging a piece that already sits in slot id. DOWN takes the gesture, ending in the
     * break and return true, only when the slot is filled and puzzle_ture shows it was not filled
     * by a hint; otherwise DOWN returns false.
     */
    private View.OnTouchListener onTouchListener_pux(int id) {
        return (view, event) -> {
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (((Integer) view.getTag()) == color0_puzzzle[puzzle_pice_type[id]]) {
                        if (puzzle_ture[id] != 0) {
                            view.bringToFront();
                            last_x = (int) view.getX();
                            last_y = (int) view.getY();
                            break;
                        }
                    }
                    return false;
                }
                // On MOVE, highlights the empty slots of this slot's type, which is also the
                // carried piece's type. If no slot is under the finger, hovering over the strip
                // tints it and stores the colour in its tag, which UP reads. The tint and tag are
                // reset at the start of every move by set_back_color.
                case MotionEvent.ACTION_MOVE: {
                    set_back_color(puzzle_pice_type[id]);
                    boolean found = false;
                    for (int i = 0; i < 25; i++) {
                        if (((Integer) pux[i].getTag()) == color2_puzzzle[puzzle_pice_type[i]]) {
                            if (inViewInBounds(pux[i], X, Y)) {
                                pux[i].setImageResource(color3_puzzzle[puzzle_pice_type[i]]);
                                pux[i].setTag(color3_puzzzle[puzzle_pice_type[i]]);
                                found = true;
                                break;
                            }
                        }
                    }
                    // no slot under the finger: highlight the strip when hovering over it
                    if (!found) {
                        if (inViewInBounds(Linear1, X, Y) || inViewInBounds(HorizontalScrol1, X, Y)) {
                            HorizontalScrol1.setBackgroundColor(Color.parseColor("#ddb158"));
                            HorizontalScrol1.setTag("#ddb158");
                        }
                    }
                    if (X < AndroidHelper.Width - view.getWidth() / 2) {
                        view.setX(X - view.getWidth() / 2);
                    } else {
                        view.setX(AndroidHelper.Width - view.getWidth());
                    }
                    if (Y < AndroidHelper.Height - view.getHeight() / 2) {
                        view.setY(Y - view.getHeight() / 2);
                    } else {
                        view.setY(AndroidHelper.Height - view.getHeight());
                    }
                    puzzle_Frame.invalidate();
                    return true;
                }
                // On UP, a highlighted slot takes the piece and slot id becomes empty. Failing
                // that, a tinted strip takes the piece back at its front, scrolled to the start.
                // Otherwise an error sound plays. In every case the dragged view snaps back to
                // where it started, because it is the fixed slot frame rather than the piece.
                case MotionEvent.ACTION_UP: {
                    boolean b = true;
                    for (int i = 0; i < 25; i++) {
                        if (((Integer) pux[i].getTag()) == color3_puzzzle[puzzle_pice_type[i]]) {
                            AndroidHelper.play(AndroidHelper.sound_click);
                            pux[i].setImageResource(color0_puzzzle[puzzle_pice_type[i]]);
                            pux[i].setTag(color0_puzzzle[puzzle_pice_type[i]]);
                            pux[i].setBackground(new BitmapDrawable(getResources(), b0[puzzle_index[id]]));
                            puzzle_index[i] = puzzle_index[id];
                            puzzle_index[id] = -1;
                            pux[id].setTag(color1_puzzzle[puzzle_pice_type[id]]);
                            b = false;
                            // Setting i to 25 ends the loop after the first highlighted slot.
                            i = 25;
                        }
                    }
                    if (b && (String.valueOf(HorizontalScrol1.getTag()).contains("#ddb158"))) {
                        AndroidHelper.play(AndroidHelper.sound_click);
                        pux[id].setTag(color1_puzzzle[puzzle_pice_type[id]]);
                        // The piece returns at position 0 of the strip list, so after
                        // setScrollX(0) it is the first one visible.
                        puzzle_pice_num.add(0, String.valueOf(puzzle_index[id]));
                        puzzle_pice[puzzle_index[id]].setVisibility(View.VISIBLE);
                        puzzle_pice[puzzle_index[id]].setLayoutParams(type_p_RL1[puzzle_pice_type[puzzle_index[id]]]);
                        puzzle_pice[puzzle_index[id]].setY(h1);
                        Linear1.setLayoutParams(new FrameLayout.LayoutParams(w1 * puzzle_pice_num.size() + w2, pt + AndroidHelper.Width / 15));
                        HorizontalScrol1.setScrollX(0);
                        set_location_puzzle_pice(0);
                        puzzle_index[id] = -1;
                    } else if (b) {
                        AndroidHelper.play(AndroidHelper.sound_error);
                    }
                    view.setX(last_x);
                    view.setY(last_y);
                    set_back_color_clear();
                    puzzle_Frame.invalidate();
                    break;
                }
            }
            return true;
        };
    }

    /**
     * Resets the strip colour and its tag, and turns every slot that is not filled (tagged color1,
     * color2 or color3) back to the empty frame; filled slots keep color0.
     */
    void set_back_color_clear() {
        HorizontalScrol1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        // The tag is set to a value other than the drop-highlight colour, so the UP branch of the
        // slot listener no longer sees the strip as a target.
        HorizontalScrol1.setTag("#eed8af");
        for (int i = 0; i < 25; i++) {
            if (((Integer) pux[i].getTag()) != color0_puzzzle[puzzle_pice_type[i]]) {
                pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
                pux[i].setTag((Integer) color1_puzzzle[puzzle_pice_type[i]]);
            }
        }
    }

    /**
     * Maps a shape type to the grid positions of that type and marks each one that is not filled
     * as a drop candidate (color2); for example, type 4 marks positions 5, 10 and 15. Any type not
     * listed, in practice 8, falls to the interior block.
     */
    void set_back_color(int id) {
        set_back_color_clear();
        if (id == 0) {
            if (((Integer) pux[0].getTag()) != color0_puzzzle[puzzle_pice_type[0]]) {
                pux[0].setImageResource(color2_puzzzle[puzzle_pice_type[0]]);
                pux[0].setTag((Integer) color2_puzzzle[puzzle_pice_type[0]]);
            }
        } else if (id == 1) {
            if (((Integer) pux[4].getTag()) != color0_puzzzle[puzzle_pice_type[4]]) {
                pux[4].setImageResource(color2_puzzzle[puzzle_pice_type[4]]);
                pux[4].setTag((Integer) color2_puzzzle[puzzle_pice_type[4]]);
            }
        } else if (id == 2) {
            if (((Integer) pux[20].getTag()) != color0_puzzzle[puzzle_pice_type[20]]) {
                pux[20].setImageResource(color2_puzzzle[puzzle_pice_type[20]]);
                pux[20].setTag((Integer) color2_puzzzle[puzzle_pice_type[20]]);
            }
        } else if (id == 3) {
            if (((Integer) pux[24].getTag()) != color0_puzzzle[puzzle_pice_type[24]]) {
                pux[24].setImageResource(color2_puzzzle[puzzle_pice_type[24]]);
                pux[24].setTag((Integer) color2_puzzzle[puzzle_pice_type[24]]);
            }
        } else if (id == 4) {
            if (((Integer) pux[5].getTag()) != color0_puzzzle[puzzle_pice_type[5]]) {
                pux[5].setImageResource(color2_puzzzle[puzzle_pice_type[5]]);
                pux[5].setTag((Integer) color2_puzzzle[puzzle_pice_type[5]]);
            }
            if (((Integer) pux[10].getTag()) != color0_puzzzle[puzzle_pice_type[10]]) {
                pux[10].setImageResource(color2_puzzzle[puzzle_pice_type[10]]);
                pux[10].setTag((Integer) color2_puzzzle[puzzle_pice_type[10]]);
            }
            if (((Integer) pux[15].getTag()) != color0_puzzzle[puzzle_pice_type[15]]) {
                pux[15].setImageResource(color2_puzzzle[puzzle_pice_type[15]]);
                pux[15].setTag((Integer) color2_puzzzle[puzzle_pice_type[15]]);
            }
        } else if (id == 5) {
            if (((Integer) pux[9].getTag()) != color0_puzzzle[puzzle_pice_type[9]]) {
                pux[9].setImageResource(color2_puzzzle[puzzle_pice_type[9]]);
                pux[9].setTag((Integer) color2_puzzzle[puzzle_pice_type[9]]);
            }

            if (((Integer) pux[14].getTag()) != color0_puzzzle[puzzle_pice_type[14]]) {
                pux[14].setImageResource(color2_puzzzle[puzzle_pice_type[14]]);
                pux[14].setTag((Integer) color2_puzzzle[puzzle_pice_type[14]]);
            }
            if (((Integer) pux[19].getTag()) != color0_puzzzle[puzzle_pice_type[19]]) {
                pux[19].setImageResource(color2_puzzzle[puzzle_pice_type[19]]);
                pux[19].setTag((Integer) color2_puzzzle[puzzle_pice_type[19]]);
            }
        } else if (id == 7) {
            if (((Integer) pux[1].getTag()) != color0_puzzzle[puzzle_pice_type[1]]) {
                pux[1].setImageResource(color2_puzzzle[puzzle_pice_type[1]]);
                pux[1].setTag((Integer) color2_puzzzle[puzzle_pice_type[1]]);
            }
            if (((Integer) pux[2].getTag()) != color0_puzzzle[puzzle_pice_type[2]]) {
                pux[2].setImageResource(color2_puzzzle[puzzle_pice_type[2]]);
                pux[2].setTag((Integer) color2_puzzzle[puzzle_pice_type[2]]);
            }
            if (((Integer) pux[3].getTag()) != color0_puzzzle[puzzle_pice_type[3]]) {
                pux[3].setImageResource(color2_puzzzle[puzzle_pice_type[3]]);
                pux[3].setTag((Integer) color2_puzzzle[puzzle_pice_type[3]]);
            }
        } else if (id == 6) {
            if (((Integer) pux[21].getTag()) != color0_puzzzle[puzzle_pice_type[21]]) {
                pux[21].setImageResource(color2_puzzzle[puzzle_pice_type[21]]);
                pux[21].setTag((Integer) color2_puzzzle[puzzle_pice_type[21]]);
            }

            if (((Integer) pux[22].getTag()) != color0_puzzzle[puzzle_pice_type[22]]) {
                pux[22].setImageResource(color2_puzzzle[puzzle_pice_type[22]]);
                pux[22].setTag((Integer) color2_puzzzle[puzzle_pice_type[22]]);
            }
            if (((Integer) pux[23].getTag()) != color0_puzzzle[puzzle_pice_type[23]]) {
                pux[23].setImageResource(color2_puzzzle[puzzle_pice_type[23]]);
                pux[23].setTag((Integer) color2_puzzzle[puzzle_pice_type[23]]);
            }
        } else {
            if (((Integer) pux[6].getTag()) != color0_puzzzle[puzzle_pice_type[6]]) {
                pux[6].setImageResource(color2_puzzzle[puzzle_pice_type[6]]);
                pux[6].setTag((Integer) color2_puzzzle[puzzle_pice_type[6]]);
            }
            if (((Integer) pux[7].getTag()) != color0_puzzzle[puzzle_pice_type[7]]) {
                pux[7].setImageResource(color2_puzzzle[puzzle_pice_type[7]]);
                pux[7].setTag((Integer) color2_puzzzle[puzzle_pice_type[7]]);
            }
            if (((Integer) pux[8].getTag()) != color0_puzzzle[puzzle_pice_type[8]]) {
                pux[8].setImageResource(color2_puzzzle[puzzle_pice_type[8]]);
                pux[8].setTag((Integer) color2_puzzzle[puzzle_pice_type[8]]);
            }

            if (((Integer) pux[11].getTag()) != color0_puzzzle[puzzle_pice_type[11]]) {
                pux[11].setImageResource(color2_puzzzle[puzzle_pice_type[11]]);
                pux[11].setTag((Integer) color2_puzzzle[puzzle_pice_type[11]]);
            }
            if (((Integer) pux[12].getTag()) != color0_puzzzle[puzzle_pice_type[12]]) {
                pux[12].setImageResource(color2_puzzzle[puzzle_pice_type[12]]);
                pux[12].setTag((Integer) color2_puzzzle[puzzle_pice_type[12]]);
            }
            if (((Integer) pux[13].getTag()) != color0_puzzzle[puzzle_pice_type[13]]) {
                pux[13].setImageResource(color2_puzzzle[puzzle_pice_type[13]]);
                pux[13].setTag((Integer) color2_puzzzle[puzzle_pice_type[13]]);
            }

            if (((Integer) pux[16].getTag()) != color0_puzzzle[puzzle_pice_type[16]]) {
                pux[16].setImageResource(color2_puzzzle[puzzle_pice_type[16]]);
                pux[16].setTag((Integer) color2_puzzzle[puzzle_pice_type[16]]);
            }
            if (((Integer) pux[17].getTag()) != color0_puzzzle[puzzle_pice_type[17]]) {
                pux[17].setImageResource(color2_puzzzle[puzzle_pice_type[17]]);
                pux[17].setTag((Integer) color2_puzzzle[puzzle_pice_type[17]]);
            }
            if (((Integer) pux[18].getTag()) != color0_puzzzle[puzzle_pice_type[18]]) {
                pux[18].setImageResource(color2_puzzzle[puzzle_pice_type[18]]);
                pux[18].setTag((Integer) color2_puzzzle[puzzle_pice_type[18]]);
            }
        }
    }

    /**
     * Lays out the strip: the piece at list position k goes to x = w2 + offset + w1·k. With an
     * offset of −300 at width 1080, the third piece (k = 2) lands at 54 − 300 + 432 = 186. The
     * parameter hides the board-size field of the same name inside this method.
     */
    void set_location_puzzle_pice(int w0) {
        for (int i = 0; i < puzzle_pice_num.size(); i++) {
            puzzle_pice[Integer.parseInt(puzzle_pice_num.get(i))].setX(w2+w0+w1 * i);
        }
        puzzle_Frame.invalidate();
    }

    /**
     * getDrawingRect gives the view's rect in its own coordinates, and offsetting it by the view's
     * screen location converts it to screen coordinates that match getRawX and getRawY. GONE views
     * still pass this test, which is why callers also check visibility or tags.
     */
    private boolean inViewInBounds(View view, int x, int y) {
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    /**
     * Returns a random permutation of 0 to leng−1 by repeatedly taking a random element out of a
     * shrinking list, so every value appears exactly once. For leng 3, draws at indexes 1, 0, 0
     * from [0, 1, 2] give [1, 0, 2].
     */
    int[] Random_Array(int leng) {
        int[] randomArray = new int[leng];
        List<Integer> intList = new ArrayList<Integer>();
        for (int i = 0; i < leng; i++) {
            intList.add(i);
        }
        int i = 0;
        while (i < leng) {
            int randomIndex = (int) (intList.size() * Math.random());
            int randomValue = intList.get(randomIndex);
            intList.remove(randomIndex);
            randomArray[i++] = randomValue;
        }
        return randomArray;
    }

    /**
     * b sets whether the dialog can be cancelled; the resume prompt passes false and the hint
     * prompts pass true.
     */
    private void showYesNoDialog(String Title, String YesDsc, String NoDsc, boolean b) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setCancelable(b);
        yesNoDialog.setDialogTitle(Title);
        yesNoDialog.setbutoms(YesDsc, NoDsc);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Routes by which, matched against text from the three prompts this class shows. The
     * low-balance prompt opens the Coins screen on yes, the hint prompt places one piece on yes,
     * and the resume prompt restores the saved game on yes and builds a new one on no, each after
     * 150 ms.
     */
    public void onFinishYesNoDialog(boolean Yes, String which) {
        if (which.contains("ليس لديك")) {
            if (Yes) {
                coins_but.performClick();
            }
        }else if (which.contains("هل تريد وضع")) {
            if (Yes) {
                put_puzzle_pice();
            }
        }else if (which.contains("متابعة")) {
            if (Yes) {
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        resumeInBackground();
                    }
                }.start();
            }else{
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        set_gameInBackground();
                    }
                }.start();
            }
        }
    }

    /**
     * True only when every slot holds the piece of its own position; an empty slot (−1) never
     * matches.
     */
    boolean win() {
        for (int i = 0; i < puzzle_index.length; i++) {
            if (puzzle_index[i] != i) {
                return false;
            }
        }
        return true;
    }

    private void showOneDialog(String Title, String YesnoDsc, boolean b) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialog = new OneDialogFragment();
        oneDialog.setCancelable(b);
        oneDialog.setDialogTitle(Title);
        oneDialog.setbutoms(YesnoDsc);
        oneDialog.show(fm, "One Dialog");
    }

    /**
     * Both win messages contain the text matched first, so closing either one finishes the
     * activity.
     */
    public void onFinishOneDialog(String which) {
        if (which.contains("أحسنت")) {
            finish();
        } else if (which.contains("المطلوبة")) {
            finish();
        }
    }

    private void showThreeDialog(String Title, String Yesdsc, String Nodsc, String Cencal, boolean b) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment threeDialog = new ThreeDialogFragment();
        threeDialog.setCancelable(b);
        threeDialog.setDialogTitle(Title);
        threeDialog.setbutoms(Yesdsc, Nodsc, Cencal);
        threeDialog.show(fm, "threeNoDialog");
    }

    /**
     * Writes the strip list, slot contents and hint flags as comma-terminated lists (slots holding
     * piece 0 and nothing give "0,-1,"), then closes the activity. resume_game reads these back
     * under the same keys.
     */
    void save() {
        String s_index = "", s_pice_num = "", s_true = "";
        for (int i = 0; i < puzzle_pice_num.size(); i++) {
            s_pice_num += puzzle_pice_num.get(i) + ",";
        }
        for (int i = 0; i < puzzle_index.length; i++) {
            s_index += puzzle_index[i] + ",";
            s_true += puzzle_ture[i] + ",";
        }
        SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
        editor.putString("puzzle_index_" + level+"_"+Difficulty, s_index);
        editor.putString("puzzle_true_" + level+"_"+Difficulty, s_true);
        editor.putString("puzzle_pice_num_" + level+"_"+Difficulty, s_pice_num);
        editor.apply();
        finish();
    }

    /**
     * A which of 1 saves and leaves, and 2 deletes this level's saved game and leaves; any other
     * value keeps the game running.
     */
    public void onFinishThreeDialog(int which, String tag) {
        try {
            if (which == 1) {
                save();
            } else if (which == 2) {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.remove("puzzle_index_" + level+"_"+Difficulty);
                editor.remove("puzzle_true_" + level+"_"+Difficulty);
                editor.remove("puzzle_pice_num_" + level+"_"+Difficulty);
                editor.apply();
                finish();
            }
        } catch (Exception e) { }
    }

    /**
     * Back first closes the preview if it is open; otherwise it asks whether to save. It returns
     * false without calling super, so this method itself never closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pic_view.getVisibility() == View.VISIBLE) {
                pic_view.setVisibility(View.GONE);
            } else {
                showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟\nيمكنك العودة إلى اللعبة مرة أخرى", "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
            }
        }
        return false;
    }

    /**
     * Buys one correct placement by visiting slots in random order until one does not hold its own
     * piece. A slot holding a wrong piece first sends that piece to the front of the strip and is
     * emptied; i-- then revisits the same slot, now empty, through the else path. The slot is then
     * filled, marked hinted (puzzle_ture 0, which blocks dragging it later), and 5 coins are
     * deducted. If every slot is already correct, nothing changes and nothing is charged.
     */
    void put_puzzle_pice() {
        pic_view.setVisibility(View.GONE);
        int[] p_n = Random_Array(25);
        for (int i = 0; i < p_n.length; i++) {
            if (puzzle_index[p_n[i]] != p_n[i]) {
                if (puzzle_index[p_n[i]] != -1) {
                    pux[p_n[i]].setTag(color1_puzzzle[puzzle_pice_type[p_n[i]]]);
                    puzzle_pice_num.add(0, String.valueOf(puzzle_index[p_n[i]]));
                    puzzle_pice[puzzle_index[p_n[i]]].setVisibility(View.VISIBLE);
                    puzzle_pice[puzzle_index[p_n[i]]].setLayoutParams(type_p_RL1[puzzle_pice_type[puzzle_index[p_n[i]]]]);
                    puzzle_pice[puzzle_index[p_n[i]]].setY(h1);
                    Linear1.setLayoutParams(new FrameLayout.LayoutParams(w1 * puzzle_pice_num.size() + w2, pt + AndroidHelper.Width / 15));
                    HorizontalScrol1.setScrollX(0);
                    set_location_puzzle_pice(0);
                    puzzle_index[p_n[i]] = -1;
                    puzzle_Frame.invalidate();
                    i--;
                } else {
                    pux[p_n[i]].setImageResource(color0_puzzzle[puzzle_pice_type[p_n[i]]]);
                    pux[p_n[i]].setTag(color0_puzzzle[puzzle_pice_type[p_n[i]]]);
                    pux[p_n[i]].setBackground(new BitmapDrawable(getResources(), b0[p_n[i]]));
                    // GONE means the correct piece is already on the board, so the loop finds the
                    // slot holding it and empties that slot; setting ii to the array length ends
                    // the search after the first match.
                    if (puzzle_pice[p_n[i]].getVisibility() == View.GONE) {
                        int ii = 0;
                        while (ii < puzzle_index.length) {
                            if (puzzle_index[ii] == p_n[i]) {
                                pux[ii].setTag(color1_puzzzle[puzzle_pice_type[ii]]);
                                pux[ii].setImageResource(color1_puzzzle[puzzle_pice_type[ii]]);
                                puzzle_index[ii] = -1;
                                ii = puzzle_index.length;
                            }
                            ii++;
                        }
                    } else {
                        // Otherwise the piece is still in the strip, so it leaves the list and the
                        // strip shrinks and is re-laid at the current scroll offset.
                        puzzle_pice[p_n[i]].setVisibility(View.GONE);
                        puzzle_pice_num.remove(String.valueOf(p_n[i]));
                        Linear1.setLayoutParams(new FrameLayout.LayoutParams(w1 * puzzle_pice_num.size() + w2, pt + AndroidHelper.Width / 15));
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                    }
                    AndroidHelper.play(AndroidHelper.sound_click);
                    puzzle_index[p_n[i]] = p_n[i];
                    puzzle_ture[p_n[i]] = 0;
                    SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                    // The new balance is written before the win check, which may add 10 more and
                    // write again through the same editor.
                    coins = coins - 5;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("coins", coins);
                    editor.apply();
                    coins_but.setText(coins + " نقطة");
                    if (win()) {
                        AndroidHelper.play(AndroidHelper.sound_win);
                        if (!prefs.getBoolean("puzzle_doun_index_" + level+"_"+Difficulty, false)) {
                            coins += 10;
                            editor.putInt("coins", coins);
                            showOneDialog("أحسنت لقد انهيت تركيب الصورة\nلقد حصلت على 10 نقاط\nتم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
                        } else {
                            showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                        }
                        editor.putBoolean("puzzle_doun_index_" + level+"_1", true);
                        editor.putBoolean("puzzle_doun_index_" + level+"_"+Difficulty, true);
                        editor.apply();
                        coins_but.setText(coins + " نقطة");
                        try {
                            editor.remove("puzzle_index_" + level+"_"+Difficulty);
                            editor.remove("puzzle_true_" + level+"_"+Difficulty);
                            editor.remove("puzzle_pice_num_" + level+"_"+Difficulty);
                            editor.apply();
                        } catch (Exception e) { }
                    }
                    // only one piece is placed per purchase
                    return;
                }
            }
        }
    }

    /**
     * The new thread only posts the build back to the UI thread, so all bitmap work runs on the UI
     * thread; the strip is laid out at scroll offset 0 right after.
     */
    void set_gameInBackground() {
        new Thread(() -> runOnUiThread(() -> {
            puzzle2.this.set_game();
            puzzle2.this.set_location_puzzle_pice(0);
        })).start();
    }

    /**
     * Same pattern as set_gameInBackground, used for a restored game.
     */
    void resumeInBackground() {
        new Thread(() -> runOnUiThread(() -> {
            puzzle2.this.resume_game();
            puzzle2.this.set_location_puzzle_pice(0);
        })).start();
    }


    /**
     * Applies the colour theme selected by AndroidHelper.X from the Style tables to the system
     * bars, header, buttons and strip; set_back_color_clear reuses the same strip colour.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.loading)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        ImageView sound = (ImageView) findViewById(R.id.sound);
        sound.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.pic).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        coins_but.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.pic)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        HorizontalScrol1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
    }
}
