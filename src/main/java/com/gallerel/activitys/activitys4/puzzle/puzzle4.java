/*
 * Runs a 7×7 jigsaw puzzle for one level at difficulty "4". The level image is scaled to a square
 * board and cut into 49 shaped pieces by masking. The pieces are shuffled into a horizontally
 * scrolling tray below the board. Board slots (pux) and tray pieces (puzzle_pice) share indexes,
 * so piece k is correct only in slot k. Each slot's tag records which of four state images it
 * shows, and both touch listeners read and rewrite these tags to highlight targets and detect
 * drops. puzzle_index, puzzle_ture and the tray order list puzzle_pice_num are the game state:
 * save writes them to SharedPreferences and resume_game reads them back, alongside the coin
 * balance in the same preferences.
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
 * Implements the three dialog listener interfaces so each dialog fragment reports its answer back
 * here, through onFinishYesNoDialog, onFinishOneDialog and onFinishThreeDialog.
 */
public class puzzle4 extends AppCompatActivity
        implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener,
        ThreeDialogFragment.ThreeDialogListener {
    /**
     * Copied from Puzzle_list in onCreate and combined with Difficulty into every progress key;
     * level 3, for example, gives "puzzle_index_3_4".
     */
    private int level;
    /**
     * Tray scroll view. Its touch listener also drags tray pieces. Its tag is "#ddb158" only while
     * a board piece is held over the tray, and that value is what lets a drop send the piece back
     * to the tray.
     */
    HorizontalScrollView HorizontalScrol1;
    /**
     * Content of the tray scroll view. Its width sets how far the tray can scroll, because the
     * pieces are positioned with setX and are moved by set_location_puzzle_pice rather than
     * scrolling with it.
     */
    RelativeLayout Linear1;
    /**
     * Invalidated after pieces move so their new positions are redrawn.
     */
    FrameLayout puzzle_Frame;
    private CustomTextView coins_but;
    private ImageView pic_view;
    /**
     * Both arrays hold 49 views, bound by setimg, and their indexes line up: piece k completes the
     * picture only in slot k, and win() tests exactly that.
     */
    ImageView[] puzzle_pice, pux;
    /**
     * Pixel sizes set in onCreate. cellSize is a full cell including its tabs, gridStep is the
     * distance between cell origins, and edgeSize is the narrower width or height of last-column
     * and last-row cells. On a 1080-pixel-wide screen: cellSize 180, edgeSize 144, gridStep 141,
     * boardSize 141*6+144 = 990, leftPad 54, pieceSpacing 144+72 = 216.
     */
    int boardSize, cellSize, startY, leftPad, gridStep, pieceSpacing, edgeSize;
    /**
     * Per slot, 0 once the help purchase put the correct piece there, which makes
     * onTouchListener_pux refuse to drag it; -1 otherwise. Saved and restored together with
     * puzzle_index.
     */
    int[] puzzle_ture;
    /**
     * Suffix of every progress key, keeping this difficulty's saved game apart from the others for
     * the same level.
     */
    private final String Difficulty = "4";
    /**
     * Index of the tray piece grabbed by the current gesture on the tray, or -1 when the touch did
     * not start on a visible piece.
     */
    int i_down = -1;
    /**
     * puzzle_index[slot] is the index of the piece lying in that slot, or -1 when empty.
     * puzzle_pice_type[k] is the shape number 0–8 shared by slot k and piece k; set_game0 to
     * set_game8 assign it once for both.
     */
    int[] puzzle_index, puzzle_pice_type;
    /**
     * Piece indexes, as strings, in tray display order. Position i in this list is drawn at
     * leftPad + pieceSpacing*i, and removals go by value, not position.
     */
    ArrayList<String> puzzle_pice_num = new ArrayList<>();
    /**
     * Image for a filled slot, per shape number. The four colorN arrays list the same nine shapes
     * in the same order. A slot's tag stores the resource id chosen for it, so its state is read
     * by comparing the tag with colorN[type]: 0 filled, 1 empty, 2 empty and matching the dragged
     * shape, 3 the matching slot under the finger.
     */
    int[] color0_puzzzle = new int[]{
            R.drawable.puzzle_c1, R.drawable.puzzle_c2,
            R.drawable.puzzle_c3, R.drawable.puzzle_c4,
            R.drawable.puzzle1, R.drawable.puzzle2,
            R.drawable.puzzle4, R.drawable.puzzle3,
            R.drawable.puzzle
    };
    /**
     * Empty-slot outlines. Every slot starts with one of these, and set_back_color_clear returns
     * any unfilled slot to it.
     */
    int[] color1_puzzzle = new int[]{
            R.drawable.color1_puzzle_c1, R.drawable.color1_puzzle_c2,
            R.drawable.color1_puzzle_c3, R.drawable.color1_puzzle_c4,
            R.drawable.color1_puzzle1, R.drawable.color1_puzzle2,
            R.drawable.color1_puzzle4, R.drawable.color1_puzzle3,
            R.drawable.color1_puzzle
    };
    /**
     * Highlight for empty slots whose shape equals the shape being dragged; set by set_back_color
     * on each move event.
     */
    int[] color2_puzzzle = new int[]{
            R.drawable.color2_puzzle_c1, R.drawable.color2_puzzle_c2,
            R.drawable.color2_puzzle_c3, R.drawable.color2_puzzle_c4,
            R.drawable.color2_puzzle1, R.drawable.color2_puzzle2,
            R.drawable.color2_puzzle4, R.drawable.color2_puzzle3,
            R.drawable.color2_puzzle
    };
    /**
     * Drop target. The move handlers give this to the first highlighted slot under the finger and
     * stop, and a lift places the piece in whichever slot carries it.
     */
    int[] color3_puzzzle = new int[]{
            R.drawable.color3_puzzle_c1, R.drawable.color3_puzzle_c2,
            R.drawable.color3_puzzle_c3, R.drawable.color3_puzzle_c4,
            R.drawable.color3_puzzle1, R.drawable.color3_puzzle2,
            R.drawable.color3_puzzle4, R.drawable.color3_puzzle3,
            R.drawable.color3_puzzle
    };
    /**
     * Position of the dragged view before the gesture. Both listeners share these fields and use
     * them to put a piece back after a drop that is refused.
     */
    float last_x, last_y;
    /**
     * Buffers reused by inViewInBounds on every touch event instead of allocating a new Rect and
     * array each time.
     */
    Rect outRect = new Rect();
    int[] location = new int[2];


    /**
     * In-memory balance, loaded from the "coins" preference and written back after each purchase
     * or reward.
     */
    private int coins;
    /**
     * Reloads the balance whenever the screen returns to the front, so a change made while another
     * screen was on top is shown. A missing value reads as 50.
     */
    @Override
    public void onResume() {

        try {
            SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
            coins = sharedPreferences.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only: every size below is computed once from AndroidHelper.Width and Height,
        // and nothing recalculates them on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.puzzle4);

        // Level picked on the list screen, read from a static field before any progress key is
        // built.
        level = Puzzle_list.level;

        // A cell is a sixth of the screen width, but the grid step is only 157/200 of it, so
        // neighbouring cells overlap by about 43/200 of a cell where the tabs interlock. Seven
        // cells then span six steps plus one narrower edge cell, which gives boardSize.
        cellSize = AndroidHelper.Width / 6;
        edgeSize = cellSize * 160 / 200;
        gridStep = cellSize * 157 / 200;
        boardSize = gridStep * 6 + edgeSize;

        leftPad = AndroidHelper.Width / 20;
        // Y given to every tray piece. For a 1080×1920 screen: 288 + 990 + (180 + 72 − 144)/2 =
        // 1332. The last term centres an edgeSize-high piece inside a tray row that is cellSize +
        // Width/15 tall.
        startY = AndroidHelper.Height * 15 / 100 // بداية القائمة
                + boardSize + (cellSize + (AndroidHelper.Width / 15) - edgeSize) / 2;

        // Horizontal distance between tray pieces: the narrow piece width plus a gap of Width/15,
        // 216 pixels on a 1080-wide screen.
        pieceSpacing = edgeSize + AndroidHelper.Width / 15;
        puzzle_Frame = findViewById(R.id.puzzle_Frame);

        //make titel
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);

        // Title bar: half the screen wide, 5.5 % of the height tall, starting a quarter of the
        // width in, so it is centred.
        layoutParams.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        //make sound
        ImageView sound = findViewById(R.id.sound);
        layoutParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);

        layoutParams.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(layoutParams);

        // Toggles the shared AndroidHelper.game_sound flag and persists it under "game_sound". The
        // icon and its accessibility text change with the flag.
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
                SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            } catch (Exception e) {
            }
        });
        // Shows the icon for the current flag when the screen opens, before any tap.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }

        // Top strip: 95 % of the width with a 2.5 % left margin, 9 % of the height down.
        layoutParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 95 / 100, AndroidHelper.Height * 5 / 100);

        layoutParams.setMargins(AndroidHelper.Width * 25 / 1000,
                AndroidHelper.Height * 9 / 100, 0, 0);
        findViewById(R.id.top).setLayoutParams(layoutParams);

        pic_view = findViewById(R.id.puzzle4_pic_view);
        // Tapping the full-image preview hides it again.
        pic_view.setOnClickListener(view -> pic_view.setVisibility(View.GONE));
        // Help first hides the preview, then offers one piece for 5 coins. The balance is checked
        // only here, before the offer is shown; put_puzzle_pice itself deducts 5 without checking.
        findViewById(R.id.help).setOnClickListener(view -> {
            pic_view.setVisibility(View.GONE);
            if(coins<5){
                showYesNoDialog("ليس لديك رصيد كافي من النقاط\nوضع قطعة من الصورة في مكانها الصحيح يحتاج 5 نقاط",
                        "زيادة عدد النقاظ", "إلغاء الأمر", true);
            }else {
                showYesNoDialog("هل تريد وضع قطعة من الصورة في مكانها الصحيح\nمقابل 5 نقاط",
                        "وضع قطعة", "إلغاء الأمر", true);
            }
        });

        coins_but = findViewById(R.id.coins_but);//النقاط
        SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
        // Loaded here as well as in onResume because the help handler registered above reads coins
        // and can run before onResume would update it.
        coins = sharedPreferences.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");

        // The coin label doubles as a link to the Coins screen. onFinishYesNoDialog triggers it
        // with performClick when the player accepts the low-balance prompt.
        coins_but.setOnClickListener(view -> startActivity(new Intent(this, Coins.class)));

        // The "pic" button toggles the preview of the complete image.
        findViewById(R.id.pic).setOnClickListener(view -> {
            if (pic_view.getVisibility() == View.GONE)
                pic_view.setVisibility(View.VISIBLE);
            else
                pic_view.setVisibility(View.GONE);
        });

        HorizontalScrol1 = findViewById(R.id.HorizontalScrol1);
        Linear1 = findViewById(R.id.Linear1);

        // Initial tray width for all 49 pieces: (Width/15 + edgeSize) equals pieceSpacing, so the
        // scroll range covers the last piece. For a 1080-wide screen: 216*49 + 54 = 10638.
        Linear1.setLayoutParams(new FrameLayout.LayoutParams(
                (AndroidHelper.Width / 15 + edgeSize) * 49 + leftPad, cellSize + AndroidHelper.Width / 15));
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Places the tray just under the board. The board starts at 16 % of the height and the
        // tray at 17 % plus boardSize, leaving a 1 % gap.
        layoutParams.setMargins(0, AndroidHelper.Height * 17 / 100 + boardSize, 0, 0);
        HorizontalScrol1.setLayoutParams(layoutParams);
        HorizontalScrol1.setPadding(0, 0, 0, AndroidHelper.Height / 200);
        // Tray pieces are not inside the scroll view, so the scroll view's own listener hit-tests
        // them by raw screen position to start a drag.
        HorizontalScrol1.setOnTouchListener(onTouchListener_puzzle_pice());

        // Whenever the tray scrolls, every tray piece is shifted by the negative scroll offset, so
        // the pieces appear to scroll with it.
        HorizontalScrol1.getViewTreeObserver().addOnScrollChangedListener(() ->
                set_location_puzzle_pice(-HorizontalScrol1.getScrollX()));

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has loaded.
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

        try {
            // A saved index string always holds 49 comma-terminated numbers, so any length above 2
            // means there is a saved game to offer. With an empty or absent value, a fresh game is
            // built.
            if (sharedPreferences.getString("puzzle_index_" + level + "_" + Difficulty, "").length() > 2) {//متابعة اللعبة
                showYesNoDialog("هل تريد متابعة المرحلة " + (level + 1) + " ؟",
                        "متابعة المرحلة", "بدء من جديد", false);
            } else {
        /*لتعمل اللعبة في الخلفية*/
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        set_gameInBackground();
                    }
                }.start();
            }
        } catch (Exception e) {
            // If reading the saved game throws, a fresh game is built, just as when nothing was
            // saved.
            new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    set_gameInBackground();
                }
            }.start();
        }

        // Applies the theme colours after the views are sized; the board itself is built later, by
        // the timer or by the resume dialog.
        set_style();
    }

    /**
     * Builds a fresh game on the UI thread. It allocates the state arrays, cuts the pieces, sets
     * every slot empty and shuffles the tray order. It must run before any touch listener fires,
     * because those listeners index the arrays created here.
     */
    void set_game() {
        pux = new ImageView[49];
        puzzle_pice = new ImageView[49];
        puzzle_pice_type = new int[49];
        puzzle_index = new int[49];
        puzzle_ture = new int[49];
        puzzle_pice_num.clear();
        // Must come first: every later step writes to pux and puzzle_pice, which start as arrays
        // of null until setimg fills them.
        setimg();

        // The preview gets the image before scaling. The shared static is then replaced by a
        // boardSize-square copy, so the crop offsets below are in board pixels.
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(
                Puzzle_list.Puzzle_Image, boardSize, boardSize, false);

        // The board is centred horizontally, 16 % of the height down. For a 1080×1920 screen with
        // boardSize 990: X = 45, Y = 307.
        int Y = AndroidHelper.Height * 16 / 100; // قيم لوضع اللوحة في الوسط الأعلى لكل الأجهزة
        int X = (AndroidHelper.Width - boardSize) / 2; // قيم لوضع اللوحة في الوسط الأعلى لكل الأجهزة
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(boardSize, boardSize);
        layoutParams.setMargins(X, Y, 0, 0);

        pic_view.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(boardSize, boardSize);
        backLayoutParams.setMargins(X, Y, 0, 0);
        // The backing view gets the same rectangle as the board so it sits exactly behind the
        // slots.
        findViewById(R.id.pux_back).setLayoutParams(backLayoutParams);

        // The four piece sizes: full cell, narrow right column, short bottom row, and the small
        // bottom-right corner.
        FrameLayout.LayoutParams pux_lp = new FrameLayout.LayoutParams(cellSize, cellSize);
        FrameLayout.LayoutParams pux_lp_b = new FrameLayout.LayoutParams(edgeSize, cellSize);
        FrameLayout.LayoutParams pux_lp_x = new FrameLayout.LayoutParams(cellSize, edgeSize);
        FrameLayout.LayoutParams pux_lp_end = new FrameLayout.LayoutParams(edgeSize, edgeSize);

        // The nine calls cover all 49 slots once: 25 interior, 4 corners and 5 in each of the four
        // edges without corners. Each call sets both the slot and the piece of the same index.
        set_game0(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game1(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game2(X, Y, Puzzle_list.Puzzle_Image, pux_lp_b);
        set_game3(X, Y, Puzzle_list.Puzzle_Image, pux_lp_x);
        set_game4(X, Y, Puzzle_list.Puzzle_Image, pux_lp_end);
        set_game5(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game6(X, Y, Puzzle_list.Puzzle_Image, pux_lp_b);
        set_game7(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game8(X, Y, Puzzle_list.Puzzle_Image, pux_lp_x);

        // The tray order is a random permutation of 0..48, so each piece appears in the tray
        // exactly once.
        int[] ran_array = Random_Array(49);
        for (int i = 0; i < 49; i++) {
            puzzle_pice_num.add(String.valueOf(ran_array[i]));
            puzzle_index[i] = -1;
            puzzle_ture[i] = -1;
            // Each slot gets its own listener holding its index, which is how a drag knows which
            // slot it started from.
            pux[i].setOnTouchListener(onTouchListener_pux(i));
        }
        // Hides the loading text shown while the board is being built.
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Builds the board exactly as set_game does, then overlays the saved slot contents and tray
     * order instead of shuffling. If the saved data has the wrong shape, it falls back to a fresh
     * game.
     */
    void resume_game() {
        pux = new ImageView[49];
        puzzle_pice = new ImageView[49];
        puzzle_pice_type = new int[49];
        puzzle_index = new int[49];
        puzzle_ture = new int[49];
        puzzle_pice_num.clear();
        setimg();
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(
                Puzzle_list.Puzzle_Image, boardSize, boardSize, false);

        int Y = AndroidHelper.Height * 16 / 100; // قيم لوضع اللوحة في الوسط الأعلى لكل الأجهزة
        int X = (AndroidHelper.Width - boardSize) / 2; // قيم لوضع اللوحة في الوسط الأعلى لكل الأجهزة

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(boardSize, boardSize);
        layoutParams.setMargins(X, Y, 0, 0);


        pic_view.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(boardSize, boardSize);
        backLayoutParams.setMargins(X, Y, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(backLayoutParams);

        FrameLayout.LayoutParams pux_lp = new FrameLayout.LayoutParams(cellSize, cellSize);
        FrameLayout.LayoutParams pux_lp_b = new FrameLayout.LayoutParams(edgeSize, cellSize);
        FrameLayout.LayoutParams pux_lp_x = new FrameLayout.LayoutParams(cellSize, edgeSize);
        FrameLayout.LayoutParams pux_lp_end = new FrameLayout.LayoutParams(edgeSize, edgeSize);

        set_game0(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game1(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game2(X, Y, Puzzle_list.Puzzle_Image, pux_lp_b);
        set_game3(X, Y, Puzzle_list.Puzzle_Image, pux_lp_x);
        set_game4(X, Y, Puzzle_list.Puzzle_Image, pux_lp_end);
        set_game5(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game6(X, Y, Puzzle_list.Puzzle_Image, pux_lp_b);
        set_game7(X, Y, Puzzle_list.Puzzle_Image, pux_lp);
        set_game8(X, Y, Puzzle_list.Puzzle_Image, pux_lp_x);
        // Missing keys default to "0,0", which splits into 2 entries and so fails the 49-entry
        // test below.
        SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
        String[] resetArray = sharedPreferences.getString(
                "puzzle_index_" + level + "_" + Difficulty, "0,0").split(",");
        String[] resetArray_ture = sharedPreferences.getString(
                "puzzle_true_" + level + "_" + Difficulty, "0,0").split(",");
        String[] resetArray_pice = sharedPreferences.getString(
                "puzzle_pice_num_" + level + "_" + Difficulty, "0,0").split(",");
        // Only the slot arrays are length-checked; the tray list is taken as saved.
        if (resetArray_ture.length == 49 && resetArray.length == 49) {
            puzzle_pice_num.clear();
            puzzle_pice_num.addAll(Arrays.asList(resetArray_pice));
            // An empty tray is saved as "", and splitting that gives one empty string, which this
            // removal drops. A tray saved as "12,3," splits to ["12","3"], because split discards
            // trailing empty strings.
            puzzle_pice_num.remove("");
            // The tray width is recomputed for the restored piece count so the scroll range ends
            // at the last piece.
            Linear1.setLayoutParams(new FrameLayout.LayoutParams(
                    (AndroidHelper.Width / 15 + edgeSize) * puzzle_pice_num.size() + leftPad,
                    cellSize + AndroidHelper.Width / 15));
            for (int i = 0; i < puzzle_index.length; i++) {

                pux[i].setOnTouchListener(onTouchListener_pux(i));
                puzzle_index[i] = Integer.parseInt(resetArray[i]);
                puzzle_ture[i] = Integer.parseInt(resetArray_ture[i]);
                if (puzzle_index[i] > -1) {
                    // A filled slot shows the filled image, takes its piece's masked bitmap as
                    // background, and the piece is hidden from the tray.
                    pux[i].setImageResource(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    pux[i].setTag(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    pux[i].setBackground(puzzle_pice[puzzle_index[i]].getBackground());
                    puzzle_pice[puzzle_index[i]].setVisibility(View.GONE);
                }
            }
        } else {
        /*لتعمل اللعبة في الخلفية*/
            new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Data of the wrong length leads to a fresh build: set_game replaces the
                    // arrays just allocated, and the saved keys stay until the next save or win.
                    set_gameInBackground();
                }
            }.start();

        }

        findViewById(R.id.loading).setVisibility(View.GONE);

    }

    /**
     * Builds the 25 interior pieces (rows and columns 1–5, shape 8). Slot s sits at column s % 7
     * and row s / 7; s = 17 is column 3, row 2, placed at (X + 3*gridStep, Y + 2*gridStep) and cut
     * from the same offset of the board bitmap. All interior pieces share one mask, so it is
     * scanned once and applied to every bitmap in the group.
     */
    void set_game0(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp) {
        int[] set_int = {8, 9, 10, 11, 12, 15, 16, 17, 18, 19, 22,
                23, 24, 25, 26, 29, 30, 31, 32, 33, 36, 37, 38, 39, 40};
        Bitmap Puzzle0;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int s : set_int) {
            pux[s].setX(X + gridStep * (s % 7));
            pux[s].setY(Y + gridStep * (s / 7));
            pux[s].setLayoutParams(pux_lp);
            Puzzle0 = Bitmap.createBitmap(Puzzle,
                    gridStep * (s % 7), gridStep * (s / 7), cellSize, cellSize);
            // Needed so the pixels cleared by the mask below draw as transparent.
            Puzzle0.setHasAlpha(true);
            bitmaps.add(Puzzle0);

            puzzle_pice[s].setLayoutParams(pux_lp);
            puzzle_pice[s].setY(startY);
            puzzle_pice_type[s] = 8;
            // The slot starts as an empty outline, and the tray piece gets the piece outline as
            // its image; the masked picture is attached as background further down.
            pux[s].setImageResource(color1_puzzzle[puzzle_pice_type[s]]);
            pux[s].setTag(color1_puzzzle[puzzle_pice_type[s]]);
            puzzle_pice[s].setImageResource(R.drawable.pu_);
        }
        // The mask is scaled to the piece size so its pixel coordinates line up one-to-one with
        // each piece bitmap.
        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, cellSize, cellSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                // Only exactly opaque black mask pixels are cut away; any other mask colour keeps
                // the picture pixel.
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    for (int h = 0; h < bitmaps.size(); h++) {
                        bitmaps.get(h).setPixel(j, k, 0);
                    }
                }
            }
        }
        // The bitmaps were added in set_int order, so bitmap v belongs to slot set_int[v].
        for (int v = 0; v < set_int.length; v++) {
            puzzle_pice[set_int[v]].setBackgroundDrawable(new BitmapDrawable(getResources(), bitmaps.get(v)));
        }

    }

    /**
     * Top-left corner, slot 0, shape 0: a full cell cut from (0,0) and masked with its own corner
     * shape.
     */
    void set_game1(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp) {
        int s = 0;
        pux[s].setX(X);
        pux[s].setY(Y);
        pux[s].setLayoutParams(pux_lp);
        Bitmap Puzzle0;

        Puzzle0 = Bitmap.createBitmap(Puzzle,
                0, 0, cellSize, cellSize);
        Puzzle0.setHasAlpha(true);
        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c1);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, cellSize, cellSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    Puzzle0.setPixel(j, k, 0);
                }
            }
        }

        puzzle_pice[s].setBackgroundDrawable(new BitmapDrawable(getResources(), Puzzle0));
        puzzle_pice[s].setLayoutParams(pux_lp);
        puzzle_pice[s].setY(startY);
        puzzle_pice_type[s] = 0;
        pux[s].setImageResource(color1_puzzzle[puzzle_pice_type[s]]);
        pux[s].setTag(color1_puzzzle[puzzle_pice_type[s]]);
        puzzle_pice[s].setImageResource(R.drawable.pu_c1);

    }

    /**
     * Top-right corner, slot 6, shape 1: only edgeSize wide, cut from x = 6*gridStep. On a
     * 1080-wide screen that is 846 to 990, ending exactly at the board's right edge.
     */
    void set_game2(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp_b) {
        int s = 6;
        pux[s].setX(X + gridStep * 6);
        pux[s].setY(Y);
        pux[s].setLayoutParams(pux_lp_b);
        Bitmap Puzzle0;

        Puzzle0 = Bitmap.createBitmap(Puzzle,
                gridStep * 6, 0, edgeSize, cellSize);
        Puzzle0.setHasAlpha(true);
        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c2);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, edgeSize, cellSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    Puzzle0.setPixel(j, k, 0);
                }
            }
        }

        puzzle_pice[s].setBackgroundDrawable(new BitmapDrawable(getResources(), Puzzle0));
        puzzle_pice[s].setLayoutParams(pux_lp_b);
        puzzle_pice[s].setY(startY);
        puzzle_pice_type[s] = 1;
        pux[s].setImageResource(color1_puzzzle[puzzle_pice_type[s]]);
        pux[s].setTag(color1_puzzzle[puzzle_pice_type[s]]);
        puzzle_pice[s].setImageResource(R.drawable.pu_c2);

    }

    /**
     * Bottom-left corner, slot 42, shape 2: a full cell wide but only edgeSize tall, cut from y =
     * 6*gridStep.
     */
    void set_game3(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp_x) {
        int s = 42;
        pux[s].setX(X);
        pux[s].setY(Y + gridStep * 6);
        pux[s].setLayoutParams(pux_lp_x);
        Bitmap Puzzle0;

        Puzzle0 = Bitmap.createBitmap(Puzzle,
                0, gridStep * 6, cellSize, edgeSize);
        Puzzle0.setHasAlpha(true);
        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c3);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, cellSize, edgeSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    Puzzle0.setPixel(j, k, 0);
                }
            }
        }

        puzzle_pice[s].setBackgroundDrawable(new BitmapDrawable(getResources(), Puzzle0));
        puzzle_pice[s].setLayoutParams(pux_lp_x);
        puzzle_pice[s].setY(startY);
        puzzle_pice_type[s] = 2;
        pux[s].setImageResource(color1_puzzzle[puzzle_pice_type[s]]);
        pux[s].setTag(color1_puzzzle[puzzle_pice_type[s]]);
        puzzle_pice[s].setImageResource(R.drawable.pu_c3);

    }

    /**
     * Bottom-right corner, slot 48, shape 3: edgeSize in both directions, the only piece of that
     * size.
     */
    void set_game4(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp_end) {
        int s = 48;
        pux[s].setX(X + gridStep * 6);
        pux[s].setY(Y + gridStep * 6);
        pux[s].setLayoutParams(pux_lp_end);
        Bitmap Puzzle0;

        Puzzle0 = Bitmap.createBitmap(Puzzle,
                gridStep * 6, gridStep * 6, edgeSize, edgeSize);
        Puzzle0.setHasAlpha(true);
        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c4);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, edgeSize, edgeSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    Puzzle0.setPixel(j, k, 0);
                }
            }
        }

        puzzle_pice[s].setBackgroundDrawable(new BitmapDrawable(getResources(), Puzzle0));
        puzzle_pice[s].setLayoutParams(pux_lp_end);
        puzzle_pice[s].setY(startY);
        puzzle_pice_type[s] = 3;
        pux[s].setImageResource(color1_puzzzle[puzzle_pice_type[s]]);
        pux[s].setTag(color1_puzzzle[puzzle_pice_type[s]]);
        puzzle_pice[s].setImageResource(R.drawable.pu_c4);

    }

    /**
     * Left column without corners, slots 7 to 35 in steps of 7, shape 4, full cells at column 0.
     */
    void set_game5(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp) {
        int[] set_int = {7, 14, 21, 28, 35};
        Bitmap Puzzle0;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < set_int.length; i++) {
            pux[set_int[i]].setX(X + gridStep * (set_int[i] % 7));
            pux[set_int[i]].setY(Y + gridStep * (set_int[i] / 7));
            pux[set_int[i]].setLayoutParams(pux_lp);
            Puzzle0 = Bitmap.createBitmap(Puzzle,
                    gridStep * (set_int[i] % 7), gridStep * (set_int[i] / 7), cellSize, cellSize);
            Puzzle0.setHasAlpha(true);
            bitmaps.add(Puzzle0);

            puzzle_pice[set_int[i]].setLayoutParams(pux_lp);
            puzzle_pice[set_int[i]].setY(startY);
            puzzle_pice_type[set_int[i]] = 4;
            pux[set_int[i]].setImageResource(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            pux[set_int[i]].setTag(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            puzzle_pice[set_int[i]].setImageResource(R.drawable.pu_1);
        }

        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit1);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, cellSize, cellSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    for (int h = 0; h < bitmaps.size(); h++) {
                        bitmaps.get(h).setPixel(j, k, 0);
                    }
                }
            }
        }
        for (int v = 0; v < set_int.length; v++) {
            puzzle_pice[set_int[v]].setBackgroundDrawable(new BitmapDrawable(getResources(), bitmaps.get(v)));
        }
    }

    /**
     * Right column without corners, slots 13 to 41, shape 5, edgeSize wide because they are cut
     * from column 6.
     */
    void set_game6(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp_b) {
        int[] set_int = {13, 20, 27, 34, 41};
        Bitmap Puzzle0;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.clear();
        for (int i = 0; i < set_int.length; i++) {
            pux[set_int[i]].setX(X + gridStep * (set_int[i] % 7));
            pux[set_int[i]].setY(Y + gridStep * (set_int[i] / 7));
            pux[set_int[i]].setLayoutParams(pux_lp_b);
            Puzzle0 = Bitmap.createBitmap(Puzzle,
                    gridStep * (set_int[i] % 7), gridStep * (set_int[i] / 7), edgeSize, cellSize);
            Puzzle0.setHasAlpha(true);
            bitmaps.add(Puzzle0);

            puzzle_pice[set_int[i]].setLayoutParams(pux_lp_b);
            puzzle_pice[set_int[i]].setY(startY);
            puzzle_pice_type[set_int[i]] = 5;
            pux[set_int[i]].setImageResource(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            pux[set_int[i]].setTag(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            puzzle_pice[set_int[i]].setImageResource(R.drawable.pu_2);
        }

        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit2);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, edgeSize, cellSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    for (int h = 0; h < bitmaps.size(); h++) {
                        bitmaps.get(h).setPixel(j, k, 0);
                    }
                }
            }
        }

        for (int v = 0; v < set_int.length; v++) {
            puzzle_pice[set_int[v]].setBackgroundDrawable(new BitmapDrawable(getResources(), bitmaps.get(v)));
        }
    }

    /**
     * Top row without corners, slots 1 to 5, shape 7. In the colour arrays, entry 7 holds the
     * "puzzle3" images, matching the pu_3 outline.
     */
    void set_game7(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp) {
        int[] set_int = {1, 2, 3, 4, 5};
        Bitmap Puzzle0;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < set_int.length; i++) {
            pux[set_int[i]].setX(X + gridStep * (set_int[i] % 7));
            pux[set_int[i]].setY(Y + gridStep * (set_int[i] / 7));
            pux[set_int[i]].setLayoutParams(pux_lp);
            Puzzle0 = Bitmap.createBitmap(Puzzle,
                    gridStep * (set_int[i] % 7), gridStep * (set_int[i] / 7), cellSize, cellSize);
            Puzzle0.setHasAlpha(true);
            bitmaps.add(Puzzle0);

            puzzle_pice[set_int[i]].setLayoutParams(pux_lp);
            puzzle_pice[set_int[i]].setY(startY);
            puzzle_pice_type[set_int[i]] = 7;
            pux[set_int[i]].setImageResource(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            pux[set_int[i]].setTag(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            puzzle_pice[set_int[i]].setImageResource(R.drawable.pu_3);
        }
        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit3);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, cellSize, cellSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    for (int h = 0; h < bitmaps.size(); h++) {
                        bitmaps.get(h).setPixel(j, k, 0);
                    }
                }
            }
        }
        for (int v = 0; v < set_int.length; v++) {
            puzzle_pice[set_int[v]].setBackgroundDrawable(new BitmapDrawable(getResources(), bitmaps.get(v)));
        }

    }

    /**
     * Bottom row without corners, slots 43 to 47, shape 6, edgeSize tall. Entry 6 holds the
     * "puzzle4" images, matching pu_4.
     */
    void set_game8(int X, int Y, Bitmap Puzzle, FrameLayout.LayoutParams pux_lp_x) {
        int[] set_int = {43, 44, 45, 46, 47};
        Bitmap Puzzle0;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.clear();
        for (int i = 0; i < set_int.length; i++) {
            pux[set_int[i]].setX(X + gridStep * (set_int[i] % 7));
            pux[set_int[i]].setY(Y + gridStep * (set_int[i] / 7));
            pux[set_int[i]].setLayoutParams(pux_lp_x);
            Puzzle0 = Bitmap.createBitmap(Puzzle,
                    gridStep * (set_int[i] % 7), gridStep * (set_int[i] / 7), cellSize, edgeSize);
            Puzzle0.setHasAlpha(true);
            bitmaps.add(Puzzle0);

            puzzle_pice[set_int[i]].setLayoutParams(pux_lp_x);
            puzzle_pice[set_int[i]].setY(startY);
            puzzle_pice_type[set_int[i]] = 6;
            pux[set_int[i]].setImageResource(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            pux[set_int[i]].setTag(color1_puzzzle[puzzle_pice_type[set_int[i]]]);
            puzzle_pice[set_int[i]].setImageResource(R.drawable.pu_4);
        }

        Bitmap pUZZLE = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit4);
        pUZZLE = Bitmap.createScaledBitmap(pUZZLE, cellSize, edgeSize, false);
        pUZZLE.setHasAlpha(true);
        for (int j = 0; j < pUZZLE.getWidth(); j++) {
            for (int k = 0; k < pUZZLE.getHeight(); k++) {
                if (pUZZLE.getPixel(j, k) == Color.parseColor("#000000")) {
                    for (int h = 0; h < bitmaps.size(); h++) {
                        bitmaps.get(h).setPixel(j, k, 0);
                    }
                }
            }
        }

        for (int v = 0; v < set_int.length; v++) {
            puzzle_pice[set_int[v]].setBackgroundDrawable(new BitmapDrawable(getResources(), bitmaps.get(v)));
        }
    }

    /**
     * Binds views by id in order, so pux1 goes to index 0 and puzzle_pice49 to index 48. All index
     * arithmetic elsewhere, such as column s % 7 and row s / 7, depends on this ordering.
     */
    void setimg() {
        pux[0] = findViewById(R.id.pux1);
        pux[1] = findViewById(R.id.pux2);
        pux[2] = findViewById(R.id.pux3);
        pux[3] = findViewById(R.id.pux4);
        pux[4] = findViewById(R.id.pux5);
        pux[5] = findViewById(R.id.pux6);
        pux[6] = findViewById(R.id.pux7);
        pux[7] = findViewById(R.id.pux8);
        pux[8] = findViewById(R.id.pux9);
        pux[9] = findViewById(R.id.pux10);
        pux[10] = findViewById(R.id.pux11);
        pux[11] = findViewById(R.id.pux12);
        pux[12] = findViewById(R.id.pux13);
        pux[13] = findViewById(R.id.pux14);
        pux[14] = findViewById(R.id.pux15);
        pux[15] = findViewById(R.id.pux16);
        pux[16] = findViewById(R.id.pux17);
        pux[17] = findViewById(R.id.pux18);
        pux[18] = findViewById(R.id.pux19);
        pux[19] = findViewById(R.id.pux20);
        pux[20] = findViewById(R.id.pux21);
        pux[21] = findViewById(R.id.pux22);
        pux[22] = findViewById(R.id.pux23);
        pux[23] = findViewById(R.id.pux24);
        pux[24] = findViewById(R.id.pux25);
        pux[25] = findViewById(R.id.pux26);
        pux[26] = findViewById(R.id.pux27);
        pux[27] = findViewById(R.id.pux28);
        pux[28] = findViewById(R.id.pux29);
        pux[29] = findViewById(R.id.pux30);
        pux[30] = findViewById(R.id.pux31);
        pux[31] = findViewById(R.id.pux32);
        pux[32] = findViewById(R.id.pux33);
        pux[33] = findViewById(R.id.pux34);
        pux[34] = findViewById(R.id.pux35);
        pux[35] = findViewById(R.id.pux36);
        pux[36] = findViewById(R.id.pux37);
        pux[37] = findViewById(R.id.pux38);
        pux[38] = findViewById(R.id.pux39);
        pux[39] = findViewById(R.id.pux40);
        pux[40] = findViewById(R.id.pux41);
        pux[41] = findViewById(R.id.pux42);
        pux[42] = findViewById(R.id.pux43);
        pux[43] = findViewById(R.id.pux44);
        pux[44] = findViewById(R.id.pux45);
        pux[45] = findViewById(R.id.pux46);
        pux[46] = findViewById(R.id.pux47);
        pux[47] = findViewById(R.id.pux48);
        pux[48] = findViewById(R.id.pux49);

        puzzle_pice[0] = findViewById(R.id.puzzle_pice1);
        puzzle_pice[1] = findViewById(R.id.puzzle_pice2);
        puzzle_pice[2] = findViewById(R.id.puzzle_pice3);
        puzzle_pice[3] = findViewById(R.id.puzzle_pice4);
        puzzle_pice[4] = findViewById(R.id.puzzle_pice5);
        puzzle_pice[5] = findViewById(R.id.puzzle_pice6);
        puzzle_pice[6] = findViewById(R.id.puzzle_pice7);
        puzzle_pice[7] = findViewById(R.id.puzzle_pice8);
        puzzle_pice[8] = findViewById(R.id.puzzle_pice9);
        puzzle_pice[9] = findViewById(R.id.puzzle_pice10);
        puzzle_pice[10] = findViewById(R.id.puzzle_pice11);
        puzzle_pice[11] = findViewById(R.id.puzzle_pice12);
        puzzle_pice[12] = findViewById(R.id.puzzle_pice13);
        puzzle_pice[13] = findViewById(R.id.puzzle_pice14);
        puzzle_pice[14] = findViewById(R.id.puzzle_pice15);
        puzzle_pice[15] = findViewById(R.id.puzzle_pice16);
        puzzle_pice[16] = findViewById(R.id.puzzle_pice17);
        puzzle_pice[17] = findViewById(R.id.puzzle_pice18);
        puzzle_pice[18] = findViewById(R.id.puzzle_pice19);
        puzzle_pice[19] = findViewById(R.id.puzzle_pice20);
        puzzle_pice[20] = findViewById(R.id.puzzle_pice21);
        puzzle_pice[21] = findViewById(R.id.puzzle_pice22);
        puzzle_pice[22] = findViewById(R.id.puzzle_pice23);
        puzzle_pice[23] = findViewById(R.id.puzzle_pice24);
        puzzle_pice[24] = findViewById(R.id.puzzle_pice25);
        puzzle_pice[25] = findViewById(R.id.puzzle_pice26);
        puzzle_pice[26] = findViewById(R.id.puzzle_pice27);
        puzzle_pice[27] = findViewById(R.id.puzzle_pice28);
        puzzle_pice[28] = findViewById(R.id.puzzle_pice29);
        puzzle_pice[29] = findViewById(R.id.puzzle_pice30);
        puzzle_pice[30] = findViewById(R.id.puzzle_pice31);
        puzzle_pice[31] = findViewById(R.id.puzzle_pice32);
        puzzle_pice[32] = findViewById(R.id.puzzle_pice33);
        puzzle_pice[33] = findViewById(R.id.puzzle_pice34);
        puzzle_pice[34] = findViewById(R.id.puzzle_pice35);
        puzzle_pice[35] = findViewById(R.id.puzzle_pice36);
        puzzle_pice[36] = findViewById(R.id.puzzle_pice37);
        puzzle_pice[37] = findViewById(R.id.puzzle_pice38);
        puzzle_pice[38] = findViewById(R.id.puzzle_pice39);
        puzzle_pice[39] = findViewById(R.id.puzzle_pice40);
        puzzle_pice[40] = findViewById(R.id.puzzle_pice41);
        puzzle_pice[41] = findViewById(R.id.puzzle_pice42);
        puzzle_pice[42] = findViewById(R.id.puzzle_pice43);
        puzzle_pice[43] = findViewById(R.id.puzzle_pice44);
        puzzle_pice[44] = findViewById(R.id.puzzle_pice45);
        puzzle_pice[45] = findViewById(R.id.puzzle_pice46);
        puzzle_pice[46] = findViewById(R.id.puzzle_pice47);
        puzzle_pice[47] = findViewById(R.id.puzzle_pice48);
        puzzle_pice[48] = findViewById(R.id.puzzle_pice49);
    }

    /**
     * Handles gestures that begin on the tray. A touch on a tray piece scrolls the tray until the
     * finger leaves the tray row upward; the piece is then dragged over the board, and lifting
     * drops it on a highlighted slot or puts it back.
     */
    private View.OnTouchListener onTouchListener_puzzle_pice() {

        return (v, event) -> {
            // Raw screen coordinates, because the pieces are hit-tested in screen space by
            // inViewInBounds, not relative to the scroll view.
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    // Reset on every press, so a press on empty tray space leaves no piece
                    // selected from an earlier gesture.
                    i_down = -1;
                    for (int i = 0; i < puzzle_pice.length; i++) {
                        if (inViewInBounds(puzzle_pice[i], X, Y)) {
                            // Pieces already on the board are hidden but keep their old position,
                            // so only visible pieces may be picked.
                            if (puzzle_pice[i].getVisibility() == View.VISIBLE) {
                                i_down = i;
                                last_x = puzzle_pice[i].getX();
                                last_y = puzzle_pice[i_down].getY();
                                puzzle_pice[i_down].bringToFront();
                                break;
                            }

                        }
                    }

                    // Returning false lets the scroll view still receive the press, so the tray
                    // can scroll in this gesture.
                    return false;

                case MotionEvent.ACTION_UP:
                    // the piece goes back to the list only when no slot took it
                    boolean placed = false;
                    // Only a slot of the dragged piece's shape can carry the color3 tag, so this
                    // accepts any same-shaped piece, correct or not. win() later decides whether
                    // every slot holds its own piece.
                    for (int i = 0; i < 49; i++) {
                        if (((int) pux[i].getTag()) == color3_puzzzle[puzzle_pice_type[i]]) {
                            pux[i].setImageResource(color0_puzzzle[puzzle_pice_type[i]]);
                            pux[i].setTag(color0_puzzzle[puzzle_pice_type[i]]);
                            // The slot takes the piece's masked bitmap as its background, and the
                            // piece view is hidden.
                            pux[i].setBackground(puzzle_pice[i_down].getBackground());
                            AndroidHelper.play(AndroidHelper.sound_click);
                            puzzle_pice[i_down].setVisibility(View.GONE);
                            // Removed by value, so the list shifts and the pieces after it move
                            // one spacing left when laid out again.
                            puzzle_pice_num.remove(String.valueOf(i_down));
                            puzzle_index[i] = i_down;
                            Linear1.setLayoutParams(new FrameLayout.LayoutParams(
                                    (AndroidHelper.Width / 15 + edgeSize) * puzzle_pice_num.size() + leftPad,
                                    cellSize + AndroidHelper.Width / 15));
                            // Re-lays out the tray at the current scroll offset to close the gap
                            // left by the placed piece.
                            set_location_puzzle_pice(-HorizontalScrol1.getScrollX());

                            if (win()) {
                                AndroidHelper.play(AndroidHelper.sound_win);
                                SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();

                                // The 20-coin reward is given only the first time this level is
                                // finished at this difficulty. The same dialog title also ends the
                                // activity through onFinishOneDialog.
                                if (!sharedPreferences.getBoolean("puzzle_doun_index_" + level + "_" + Difficulty, false)) {
                                    // Updates the field and stores the new value in one step: a
                                    // balance of 35 is written as 55.
                                    editor.putInt("coins", coins += 20);
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة\nلقد حصلت على 20 نقطة\nتم فتح مراحل جديدة !",
                                            "اكتشاف المراحل الجديدة", false);
                                } else {
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                                }

                                // Finishing at difficulty 4 marks the level as done at all four
                                // difficulties.
                                editor.putBoolean("puzzle_doun_index_" + level + "_1", true);
                                editor.putBoolean("puzzle_doun_index_" + level + "_2", true);
                                editor.putBoolean("puzzle_doun_index_" + level + "_3", true);
                                editor.putBoolean("puzzle_doun_index_" + level + "_4", true);

                                editor.apply();
                                coins_but.setText(coins + " نقطة");
                                // Deletes this difficulty's saved progress so the next visit
                                // starts a new game instead of offering to resume a finished one.
                                try {
                                    editor.remove("puzzle_index_" + level + "_" + Difficulty);
                                    editor.remove("puzzle_true_" + level + "_" + Difficulty);
                                    editor.remove("puzzle_pice_num_" + level + "_" + Difficulty);
                                    editor.apply();
                                } catch (Exception ignored) {
                                }

                            }
                            placed = true;
                            break;
                        }

                    }
                    // No slot accepted the piece: it returns to where it was picked up, then the
                    // tray is re-laid out so it lines up with the current scroll position.
                    if (!placed && i_down != -1) {
                        AndroidHelper.play(AndroidHelper.sound_error);
                        puzzle_pice[i_down].setX(last_x);
                        puzzle_pice[i_down].setY(last_y);
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                        puzzle_Frame.invalidate();
                    }
                    // Runs on every lift, so no highlight survives a gesture.
                    set_back_color_clear();
                    return false;

                case MotionEvent.ACTION_POINTER_UP:
                    return false;

                case MotionEvent.ACTION_POINTER_DOWN:
                    return false;

                case MotionEvent.ACTION_MOVE:
                    // No piece was picked, so the move is left to the scroll view.
                    if (i_down == -1) {
                        return false;
                    }
                    // While the finger is still over the tray row, or not yet above the piece's
                    // starting top, the move only scrolls the tray; dragging starts once the
                    // finger goes up out of it.
                    if (inViewInBounds(Linear1, X, Y) || Y >= last_y) {
                        return false;
                    }
                    // Recomputed on each move: set_back_color clears the last target, so color3
                    // follows the finger.
                    set_back_color(puzzle_pice_type[i_down]);
                    for (int i = 0; i < 49; i++) {
                        if (((int) pux[i].getTag()) == color2_puzzzle[puzzle_pice_type[i]]) {
                            if (inViewInBounds(pux[i], X, Y)) {
                                pux[i].setImageResource(color3_puzzzle[puzzle_pice_type[i]]);
                                pux[i].setTag(color3_puzzzle[puzzle_pice_type[i]]);
                                break;
                            }
                        }

                    }
                    // Centres the piece under the finger but stops its right edge at the screen
                    // edge. For a 180-pixel piece on a 1080 screen, X below 990 gives left = X −
                    // 90; otherwise left is 900.
                    if (X < AndroidHelper.Width - puzzle_pice[i_down].getWidth() / 2) {
                        puzzle_pice[i_down].setX(X - puzzle_pice[i_down].getWidth() / 2);
                    } else {
                        puzzle_pice[i_down].setX(AndroidHelper.Width
                                - puzzle_pice[i_down].getWidth());
                    }
                    if (Y < AndroidHelper.Height - puzzle_pice[i_down].getHeight() / 2) {

                        puzzle_pice[i_down].setY(Y - puzzle_pice[i_down].getHeight() / 2);

                    } else {
                        puzzle_pice[i_down].setY(AndroidHelper.Height
                                - puzzle_pice[i_down].getHeight());
                    }

                    puzzle_Frame.invalidate();
                    // Consuming the move stops the scroll view from scrolling while a piece is
                    // being dragged.
                    return true;
            }

            return false;
        };
    }

    /**
     * Lets a piece already on the board be dragged as the slot view itself: onto another empty
     * slot of the same shape, back to the tray, or nowhere, in which case it snaps back to its
     * grid position.
     */
    private View.OnTouchListener onTouchListener_pux(int i) {

        return (v, event) -> {
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    // Only filled slots can be dragged, and not ones filled by the help purchase
                    // (puzzle_ture 0). Returning false here means this view receives no further
                    // events in the gesture.
                    if (((int) v.getTag()) == color0_puzzzle[puzzle_pice_type[i]]) {
                        if (puzzle_ture[i] != 0) {
                            v.bringToFront();
                            last_x = (int) v.getX();
                            last_y = (int) v.getY();
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    // True so the move and lift events of this gesture come to this listener.
                    return true;

                case MotionEvent.ACTION_UP:
                    //سحب قطعة وصو[ها في مكانها الصحيح
                    boolean remov = true;
                    // A highlighted target receives this slot's bitmap and its piece index. No win
                    // check follows this path; win() is called only on drops from the tray and on
                    // help purchases.
                    for (int j = 0; j < 49; j++) {
                        if (((int) pux[j].getTag()) == color3_puzzzle[puzzle_pice_type[j]]) {
                            AndroidHelper.play(AndroidHelper.sound_click);
                            pux[j].setImageResource(color0_puzzzle[puzzle_pice_type[j]]);
                            pux[j].setTag(color0_puzzzle[puzzle_pice_type[j]]);
                            pux[j].setBackground(v.getBackground());
                            // The index must be copied to the target before it is cleared here.
                            puzzle_index[j] = puzzle_index[i];
                            puzzle_index[i] = -1;
                            // Only the tag changes here; set_back_color_clear at the end of this
                            // case turns the image back into the empty outline because the tag no
                            // longer matches the filled image.
                            pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
                            remov = false;
                            break;
                        }
                    }
                    //إزالة قطعة من اللوحة
                    if (remov && String.valueOf(HorizontalScrol1.getTag()).contains("#ddb158")) {
                        // The tray tag holds "#ddb158" only if the last move event was over the
                        // tray, because each move first resets it through set_back_color_clear.
                        AndroidHelper.play(AndroidHelper.sound_click);
                        pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);

                        // A returned piece goes to the front of the tray list, and the tray
                        // scrolls to 0 below so it is visible at the left.
                        puzzle_pice_num.add(0, String.valueOf(puzzle_index[i]));

                        puzzle_pice[puzzle_index[i]].setVisibility(View.VISIBLE);

                        // Restores the tray row height, since the piece still holds the Y it had
                        // when it was placed on the board.
                        puzzle_pice[puzzle_index[i]].setY(startY);

                        Linear1.setLayoutParams(new FrameLayout.LayoutParams(
                                (AndroidHelper.Width / 15 + edgeSize) * puzzle_pice_num.size() + leftPad,
                                cellSize + AndroidHelper.Width / 15));

                        HorizontalScrol1.setScrollX(0);
                        set_location_puzzle_pice(0);

                        // Cleared only after the piece index was used above to find and show the
                        // piece.
                        puzzle_index[i] = -1;

                        puzzle_Frame.invalidate();

                    } else if (remov) {
                        AndroidHelper.play(AndroidHelper.sound_error);
                    }
                    // The dragged view is the slot itself, so it goes back to its grid position in
                    // every case.
                    v.setX(last_x);
                    v.setY(last_y);
                    puzzle_Frame.invalidate();

                    set_back_color_clear();
                    return true;

                case MotionEvent.ACTION_POINTER_UP:
                    return true;

                case MotionEvent.ACTION_POINTER_DOWN:
                    return true;

                case MotionEvent.ACTION_MOVE:
                    // highlight the free slot under the finger, else the piece list
                    set_back_color(puzzle_pice_type[i]);
                    boolean found = false;
                    for (int j = 0; j < 49; j++) {
                        if (((int) pux[j].getTag()) == color2_puzzzle[puzzle_pice_type[j]]) {
                            if (inViewInBounds(pux[j], X, Y)) {
                                pux[j].setImageResource(color3_puzzzle[puzzle_pice_type[j]]);
                                pux[j].setTag(color3_puzzzle[puzzle_pice_type[j]]);
                                found = true;
                                break;
                            }
                        }
                    }

                    // When no slot is under the finger but the finger is over the tray, the tray
                    // is tinted and tagged. That tag is what the lift case checks before returning
                    // the piece.
                    if (!found && (inViewInBounds(Linear1, X, Y) || inViewInBounds(HorizontalScrol1, X, Y))) {
                        HorizontalScrol1.setBackgroundColor(Color.parseColor("#ddb158"));
                        HorizontalScrol1.setTag("#ddb158");
                    }
                    //سحب القطعة
                    if (X < AndroidHelper.Width - v.getWidth() / 2) {
                        // Same clamping as the tray drag: centred under the finger, stopped at the
                        // right and bottom screen edges.
                        v.setX(X - v.getWidth() / 2);
                    } else {
                        v.setX(AndroidHelper.Width - v.getWidth());
                    }
                    if (Y < AndroidHelper.Height - v.getHeight() / 2) {
                        v.setY(Y - v.getHeight() / 2);
                    } else {
                        v.setY(AndroidHelper.Height - v.getHeight());
                    }
                    puzzle_Frame.invalidate();
                    return true;


            }
            // Other actions, such as cancel, are consumed without changes.
            return true;
        };
    }

    /**
     * Resets the tray to the theme colour and to a tag without "#ddb158". It also returns every
     * slot that is not filled to the empty outline, removing both color2 and color3 marks.
     */
    void set_back_color_clear() {
        HorizontalScrol1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        HorizontalScrol1.setTag("#eed8af");
        for (int j = 0; j < 49; j++) {
            // Filled slots keep their image and tag.
            if (((int) pux[j].getTag()) != color0_puzzzle[puzzle_pice_type[j]]) {
                pux[j].setImageResource(color1_puzzzle[puzzle_pice_type[j]]);
                pux[j].setTag(color1_puzzzle[puzzle_pice_type[j]]);
            }
        }
    }

    /**
     * Clears all marks, then highlights the empty slots of one shape. The shape numbers map to the
     * groups built by set_game0 to set_game8: 0, 1, 2 and 3 to the corner slots 0, 6, 42 and 48; 4
     * and 5 to the left and right columns; 7 to the top row; 6 to the bottom row.
     */
    void set_back_color(int set) {
        set_back_color_clear();
        if (set == 0) {
            if (((int) pux[0].getTag()) != color0_puzzzle[puzzle_pice_type[0]]) {
                pux[0].setImageResource(color2_puzzzle[puzzle_pice_type[0]]);
                pux[0].setTag(color2_puzzzle[puzzle_pice_type[0]]);
            }
        } else if (set == 1) {
            if (((int) pux[6].getTag()) != color0_puzzzle[puzzle_pice_type[6]]) {
                pux[6].setImageResource(color2_puzzzle[puzzle_pice_type[6]]);
                pux[6].setTag(color2_puzzzle[puzzle_pice_type[6]]);
            }
        } else if (set == 2) {
            if (((int) pux[42].getTag()) != color0_puzzzle[puzzle_pice_type[42]]) {
                pux[42].setImageResource(color2_puzzzle[puzzle_pice_type[42]]);
                pux[42].setTag(color2_puzzzle[puzzle_pice_type[42]]);
            }
        } else if (set == 3) {
            if (((int) pux[48].getTag()) != color0_puzzzle[puzzle_pice_type[48]]) {
                pux[48].setImageResource(color2_puzzzle[puzzle_pice_type[48]]);
                pux[48].setTag(color2_puzzzle[puzzle_pice_type[48]]);
            }
        } else if (set == 4) {
            if (((int) pux[7].getTag()) != color0_puzzzle[puzzle_pice_type[7]]) {
                pux[7].setImageResource(color2_puzzzle[puzzle_pice_type[7]]);
                pux[7].setTag(color2_puzzzle[puzzle_pice_type[7]]);
            }
            if (((int) pux[14].getTag()) != color0_puzzzle[puzzle_pice_type[14]]) {
                pux[14].setImageResource(color2_puzzzle[puzzle_pice_type[14]]);
                pux[14].setTag(color2_puzzzle[puzzle_pice_type[14]]);
            }
            if (((int) pux[21].getTag()) != color0_puzzzle[puzzle_pice_type[21]]) {
                pux[21].setImageResource(color2_puzzzle[puzzle_pice_type[21]]);
                pux[21].setTag(color2_puzzzle[puzzle_pice_type[21]]);
            }
            if (((int) pux[28].getTag()) != color0_puzzzle[puzzle_pice_type[28]]) {
                pux[28].setImageResource(color2_puzzzle[puzzle_pice_type[28]]);
                pux[28].setTag(color2_puzzzle[puzzle_pice_type[28]]);
            }
            if (((int) pux[35].getTag()) != color0_puzzzle[puzzle_pice_type[35]]) {
                pux[35].setImageResource(color2_puzzzle[puzzle_pice_type[35]]);
                pux[35].setTag(color2_puzzzle[puzzle_pice_type[35]]);
            }
        } else if (set == 5) {
            if (((int) pux[13].getTag()) != color0_puzzzle[puzzle_pice_type[13]]) {
                pux[13].setImageResource(color2_puzzzle[puzzle_pice_type[13]]);
                pux[13].setTag(color2_puzzzle[puzzle_pice_type[13]]);
            }
            if (((int) pux[20].getTag()) != color0_puzzzle[puzzle_pice_type[20]]) {
                pux[20].setImageResource(color2_puzzzle[puzzle_pice_type[20]]);
                pux[20].setTag(color2_puzzzle[puzzle_pice_type[20]]);
            }
            if (((int) pux[27].getTag()) != color0_puzzzle[puzzle_pice_type[27]]) {
                pux[27].setImageResource(color2_puzzzle[puzzle_pice_type[27]]);
                pux[27].setTag(color2_puzzzle[puzzle_pice_type[27]]);
            }
            if (((int) pux[34].getTag()) != color0_puzzzle[puzzle_pice_type[34]]) {
                pux[34].setImageResource(color2_puzzzle[puzzle_pice_type[34]]);
                pux[34].setTag(color2_puzzzle[puzzle_pice_type[34]]);
            }
            if (((int) pux[41].getTag()) != color0_puzzzle[puzzle_pice_type[41]]) {
                pux[41].setImageResource(color2_puzzzle[puzzle_pice_type[41]]);
                pux[41].setTag(color2_puzzzle[puzzle_pice_type[41]]);
            }
        } else if (set == 7) {
            if (((int) pux[1].getTag()) != color0_puzzzle[puzzle_pice_type[1]]) {
                pux[1].setImageResource(color2_puzzzle[puzzle_pice_type[1]]);
                pux[1].setTag(color2_puzzzle[puzzle_pice_type[1]]);
            }
            if (((int) pux[2].getTag()) != color0_puzzzle[puzzle_pice_type[2]]) {
                pux[2].setImageResource(color2_puzzzle[puzzle_pice_type[2]]);
                pux[2].setTag(color2_puzzzle[puzzle_pice_type[2]]);
            }
            if (((int) pux[3].getTag()) != color0_puzzzle[puzzle_pice_type[3]]) {
                pux[3].setImageResource(color2_puzzzle[puzzle_pice_type[3]]);
                pux[3].setTag(color2_puzzzle[puzzle_pice_type[3]]);
            }
            if (((int) pux[4].getTag()) != color0_puzzzle[puzzle_pice_type[4]]) {
                pux[4].setImageResource(color2_puzzzle[puzzle_pice_type[4]]);
                pux[4].setTag(color2_puzzzle[puzzle_pice_type[4]]);
            }
            if (((int) pux[5].getTag()) != color0_puzzzle[puzzle_pice_type[5]]) {
                pux[5].setImageResource(color2_puzzzle[puzzle_pice_type[5]]);
                pux[5].setTag(color2_puzzzle[puzzle_pice_type[5]]);
            }
        } else if (set == 6) {
            if (((int) pux[43].getTag()) != color0_puzzzle[puzzle_pice_type[43]]) {
                pux[43].setImageResource(color2_puzzzle[puzzle_pice_type[43]]);
                pux[43].setTag(color2_puzzzle[puzzle_pice_type[43]]);
            }
            if (((int) pux[44].getTag()) != color0_puzzzle[puzzle_pice_type[44]]) {
                pux[44].setImageResource(color2_puzzzle[puzzle_pice_type[44]]);
                pux[44].setTag(color2_puzzzle[puzzle_pice_type[44]]);
            }
            if (((int) pux[45].getTag()) != color0_puzzzle[puzzle_pice_type[45]]) {
                pux[45].setImageResource(color2_puzzzle[puzzle_pice_type[45]]);
                pux[45].setTag(color2_puzzzle[puzzle_pice_type[45]]);
            }
            if (((int) pux[46].getTag()) != color0_puzzzle[puzzle_pice_type[46]]) {
                pux[46].setImageResource(color2_puzzzle[puzzle_pice_type[46]]);
                pux[46].setTag(color2_puzzzle[puzzle_pice_type[46]]);
            }
            if (((int) pux[47].getTag()) != color0_puzzzle[puzzle_pice_type[47]]) {
                pux[47].setImageResource(color2_puzzzle[puzzle_pice_type[47]]);
                pux[47].setTag(color2_puzzzle[puzzle_pice_type[47]]);
            }
        } else {
            // Any other value, in practice shape 8, highlights the 25 interior slots that are
            // still empty.
            if (((int) pux[8].getTag()) != color0_puzzzle[puzzle_pice_type[8]]) {
                pux[8].setImageResource(color2_puzzzle[puzzle_pice_type[8]]);
                pux[8].setTag(color2_puzzzle[puzzle_pice_type[8]]);
            }
            if (((int) pux[9].getTag()) != color0_puzzzle[puzzle_pice_type[9]]) {
                pux[9].setImageResource(color2_puzzzle[puzzle_pice_type[9]]);
                pux[9].setTag(color2_puzzzle[puzzle_pice_type[9]]);
            }
            if (((int) pux[10].getTag()) != color0_puzzzle[puzzle_pice_type[10]]) {
                pux[10].setImageResource(color2_puzzzle[puzzle_pice_type[10]]);
                pux[10].setTag(color2_puzzzle[puzzle_pice_type[10]]);
            }
            if (((int) pux[11].getTag()) != color0_puzzzle[puzzle_pice_type[11]]) {
                pux[11].setImageResource(color2_puzzzle[puzzle_pice_type[11]]);
                pux[11].setTag(color2_puzzzle[puzzle_pice_type[11]]);
            }
            if (((int) pux[12].getTag()) != color0_puzzzle[puzzle_pice_type[12]]) {
                pux[12].setImageResource(color2_puzzzle[puzzle_pice_type[12]]);
                pux[12].setTag(color2_puzzzle[puzzle_pice_type[12]]);
            }
            if (((int) pux[15].getTag()) != color0_puzzzle[puzzle_pice_type[15]]) {
                pux[15].setImageResource(color2_puzzzle[puzzle_pice_type[15]]);
                pux[15].setTag(color2_puzzzle[puzzle_pice_type[15]]);
            }
            if (((int) pux[16].getTag()) != color0_puzzzle[puzzle_pice_type[16]]) {
                pux[16].setImageResource(color2_puzzzle[puzzle_pice_type[16]]);
                pux[16].setTag(color2_puzzzle[puzzle_pice_type[16]]);
            }
            if (((int) pux[17].getTag()) != color0_puzzzle[puzzle_pice_type[17]]) {
                pux[17].setImageResource(color2_puzzzle[puzzle_pice_type[17]]);
                pux[17].setTag(color2_puzzzle[puzzle_pice_type[17]]);
            }
            if (((int) pux[18].getTag()) != color0_puzzzle[puzzle_pice_type[18]]) {
                pux[18].setImageResource(color2_puzzzle[puzzle_pice_type[18]]);
                pux[18].setTag(color2_puzzzle[puzzle_pice_type[18]]);
            }
            if (((int) pux[19].getTag()) != color0_puzzzle[puzzle_pice_type[19]]) {
                pux[19].setImageResource(color2_puzzzle[puzzle_pice_type[19]]);
                pux[19].setTag(color2_puzzzle[puzzle_pice_type[19]]);
            }
            if (((int) pux[22].getTag()) != color0_puzzzle[puzzle_pice_type[22]]) {
                pux[22].setImageResource(color2_puzzzle[puzzle_pice_type[22]]);
                pux[22].setTag(color2_puzzzle[puzzle_pice_type[22]]);
            }
            if (((int) pux[23].getTag()) != color0_puzzzle[puzzle_pice_type[23]]) {
                pux[23].setImageResource(color2_puzzzle[puzzle_pice_type[23]]);
                pux[23].setTag(color2_puzzzle[puzzle_pice_type[23]]);
            }
            if (((int) pux[24].getTag()) != color0_puzzzle[puzzle_pice_type[24]]) {
                pux[24].setImageResource(color2_puzzzle[puzzle_pice_type[24]]);
                pux[24].setTag(color2_puzzzle[puzzle_pice_type[24]]);
            }
            if (((int) pux[25].getTag()) != color0_puzzzle[puzzle_pice_type[25]]) {
                pux[25].setImageResource(color2_puzzzle[puzzle_pice_type[25]]);
                pux[25].setTag(color2_puzzzle[puzzle_pice_type[25]]);
            }
            if (((int) pux[26].getTag()) != color0_puzzzle[puzzle_pice_type[26]]) {
                pux[26].setImageResource(color2_puzzzle[puzzle_pice_type[26]]);
                pux[26].setTag(color2_puzzzle[puzzle_pice_type[26]]);
            }
            if (((int) pux[29].getTag()) != color0_puzzzle[puzzle_pice_type[29]]) {
                pux[29].setImageResource(color2_puzzzle[puzzle_pice_type[29]]);
                pux[29].setTag(color2_puzzzle[puzzle_pice_type[29]]);
            }
            if (((int) pux[30].getTag()) != color0_puzzzle[puzzle_pice_type[30]]) {
                pux[30].setImageResource(color2_puzzzle[puzzle_pice_type[30]]);
                pux[30].setTag(color2_puzzzle[puzzle_pice_type[30]]);
            }
            if (((int) pux[31].getTag()) != color0_puzzzle[puzzle_pice_type[31]]) {
                pux[31].setImageResource(color2_puzzzle[puzzle_pice_type[31]]);
                pux[31].setTag(color2_puzzzle[puzzle_pice_type[31]]);
            }
            if (((int) pux[32].getTag()) != color0_puzzzle[puzzle_pice_type[32]]) {
                pux[32].setImageResource(color2_puzzzle[puzzle_pice_type[32]]);
                pux[32].setTag(color2_puzzzle[puzzle_pice_type[32]]);
            }
            if (((int) pux[33].getTag()) != color0_puzzzle[puzzle_pice_type[33]]) {
                pux[33].setImageResource(color2_puzzzle[puzzle_pice_type[33]]);
                pux[33].setTag(color2_puzzzle[puzzle_pice_type[33]]);
            }
            if (((int) pux[36].getTag()) != color0_puzzzle[puzzle_pice_type[36]]) {
                pux[36].setImageResource(color2_puzzzle[puzzle_pice_type[36]]);
                pux[36].setTag(color2_puzzzle[puzzle_pice_type[36]]);
            }
            if (((int) pux[37].getTag()) != color0_puzzzle[puzzle_pice_type[37]]) {
                pux[37].setImageResource(color2_puzzzle[puzzle_pice_type[37]]);
                pux[37].setTag(color2_puzzzle[puzzle_pice_type[37]]);
            }
            if (((int) pux[38].getTag()) != color0_puzzzle[puzzle_pice_type[38]]) {
                pux[38].setImageResource(color2_puzzzle[puzzle_pice_type[38]]);
                pux[38].setTag(color2_puzzzle[puzzle_pice_type[38]]);
            }
            if (((int) pux[39].getTag()) != color0_puzzzle[puzzle_pice_type[39]]) {
                pux[39].setImageResource(color2_puzzzle[puzzle_pice_type[39]]);
                pux[39].setTag(color2_puzzzle[puzzle_pice_type[39]]);
            }
            if (((int) pux[40].getTag()) != color0_puzzzle[puzzle_pice_type[40]]) {
                pux[40].setImageResource(color2_puzzzle[puzzle_pice_type[40]]);
                pux[40].setTag(color2_puzzzle[puzzle_pice_type[40]]);
            }
        }
    }

    /**
     * Places the tray pieces in list order, with x the negative scroll offset. With leftPad 54,
     * spacing 216 and scroll 300, the third listed piece goes to 54 − 300 + 432 = 186.
     */
    void set_location_puzzle_pice(int x) {
        for (int i = 0; i < puzzle_pice_num.size(); i++) {
            puzzle_pice[Integer.parseInt(puzzle_pice_num.get(i))].setX(
                    leftPad + x + pieceSpacing * i);
        }
        puzzle_Frame.invalidate();
    }

    /**
     * Converts the view's drawing rectangle to screen coordinates so it can be compared with the
     * raw touch position from getRawX and getRawY.
     */
    private boolean inViewInBounds(View view, int x, int y) {

        view.getDrawingRect(outRect);

        view.getLocationOnScreen(location);

        outRect.offset(location[0], location[1]);

        return outRect.contains(x, y);
    }




    /**
     * Returns a random permutation of 0..arraySize−1 by repeatedly drawing and removing a random
     * entry from the remaining list. For a size of 3, the draws might give 2, then 0, then 1.
     */
    int[] Random_Array(int arraySize) {
        int[] array = new int[arraySize];
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < arraySize; i++)
            list.add(i);
        for (int i = 0; i < arraySize; i++) {

            int randomIndex = (int) (list.size() * Math.random());
            int random = list.get(randomIndex); //generate random
            list.remove(randomIndex);       //Remove the number that has already appeared
            array[i] = random;
        }
        return array;
    }

    //نافذة منبثقة
    private void showYesNoDialog(String title, String btnor, String btnno, boolean cancelable) {
        // Create an instance of the  dialog fragment and show it
        FragmentManager manager = getSupportFragmentManager();
        // The dialog is configured before show, and its answer returns through
        // onFinishYesNoDialog.
        YesNoDialogFragment dialog = new YesNoDialogFragment();
        dialog.setCancelable(cancelable);
        dialog.setDialogTitle(title);
        dialog.setbutoms(btnor, btnno);
        dialog.show(manager, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean inputText, String butoms) {
        // Tells the three yes/no prompts apart by phrases that appear in the titles given to
        // showYesNoDialog. Accepting the low-balance prompt opens the Coins screen, accepting the
        // purchase places a piece, and the resume prompt either restores or restarts.
        if (butoms.contains("ليس لديك")) {
            if (inputText) {
                coins_but.performClick();
            }
        } else if (butoms.contains("هل تريد وضع")) {
            if (inputText) {
                put_puzzle_pice();
            }
        } else if (butoms.contains("متابعة")) {
            // Both answers build the board after the same 150 ms delay; only the builder differs.
            if (inputText) {
        /*لتعمل اللعبة في الخلفية*/
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        resumeInBackground();
                    }
                }.start();

            } else {
        /*لتعمل اللعبة في الخلفية*/
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        set_gameInBackground();
                    }
                }.start();
            }
        }
    }

    /**
     * True only when every slot holds the piece of its own index. An empty slot holds −1 and
     * fails.
     */
    boolean win() {
        for (int i = 0; i < puzzle_index.length; i++) {
            if (puzzle_index[i] != i) {
                return false;
            }
        }
        return true;
    }

    private void showOneDialog(String title, String btn1, boolean cancelable) {
        // Create an instance of the  dialog fragment and show it
        FragmentManager manager = getSupportFragmentManager();
        // The answer returns through onFinishOneDialog.
        OneDialogFragment dialog = new OneDialogFragment();
        dialog.setCancelable(cancelable);
        dialog.setDialogTitle(title);
        dialog.setbutoms(btn1);
        dialog.show(manager, "One Dialog");
    }

    @Override
    public void onFinishOneDialog(String buttomText) {
        // The activity ends only when the text contains one of two phrases; both win messages in
        // this class contain the first.
        if (!buttomText.contains("أحسنت") && !buttomText.contains("المطلوبة")) {
            return;
        }
        finish();
    }



    private void showThreeDialog(String title, String Buttom1, String Buttom2, String Buttom3, boolean cancelable) {
        // Create an instance of the  dialog fragment and show it
        FragmentManager manager = getSupportFragmentManager();
        // The answer returns as a button number through onFinishThreeDialog.
        ThreeDialogFragment dialog = new ThreeDialogFragment();
        dialog.setCancelable(cancelable);
        dialog.setDialogTitle(title);
        dialog.setbutoms(Buttom1, Buttom2, Buttom3);
        dialog.show(manager, "threeNoDialog");
    }

    /**
     * Writes the game state as comma-terminated lists and closes the screen. A tray of pieces 12
     * and 3 is stored as "12,3,", and each slot array as 49 entries. resume_game reads these same
     * three keys.
     */
    void save() {
        String resetArray = "";
        String resetArray_ture = "";
        String resetArray_pice = "";

        for (int i = 0; i < puzzle_pice_num.size(); i++) {
            resetArray_pice += puzzle_pice_num.get(i) + ",";

        }

        for (int i = 0; i < puzzle_index.length; i++) {
            resetArray += puzzle_index[i] + ",";
            resetArray_ture += puzzle_ture[i] + ",";
        }

        SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("puzzle_index_" + level + "_" + Difficulty, resetArray);
        editor.putString("puzzle_true_" + level + "_" + Difficulty, resetArray_ture);
        editor.putString("puzzle_pice_num_" + level + "_" + Difficulty, resetArray_pice);
        editor.apply();
        // Closes the activity right after queueing the write.
        finish();
    }

    @Override
    public void onFinishThreeDialog(int buttom, String tag) {
        try {
            // Button 1 saves and closes, button 2 deletes this difficulty's saved progress and
            // closes; any other button just dismisses the dialog and the game continues.
            if (buttom == 1) {
                save();
            } else if (buttom == 2) {
                SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("puzzle_index_" + level + "_" + Difficulty);
                editor.remove("puzzle_true_" + level + "_" + Difficulty);
                editor.remove("puzzle_pice_num_" + level + "_" + Difficulty);
                editor.apply();
                finish();
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the image preview if it is open; otherwise it asks whether to save
        // before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pic_view.getVisibility() == View.VISIBLE) {
                pic_view.setVisibility(View.GONE);
            } else {
                showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟\nيمكنك العودة إلى اللعبة مرة أخرى",
                        "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
            }
        }
        return false;
    }

    /**
     * Spends 5 coins to put one correct piece in place. It walks the slots in random order and
     * stops at the first slot whose piece is wrong or missing. If the slot is empty, its own piece
     * is taken from the tray, or from whichever wrong slot holds it. If the slot holds a wrong
     * piece, that piece goes back to the tray and the same slot is visited again.
     */
    void put_puzzle_pice() {
        pic_view.setVisibility(View.GONE);
        int[] ran = Random_Array(49);
        for (int h = 0; h < ran.length; h++) {
            // Slots that already hold their own piece are skipped. If all 49 are correct, the loop
            // ends without charging.
            if (puzzle_index[ran[h]] != ran[h]) {
                if (puzzle_index[ran[h]] == -1) {
                    pux[ran[h]].setImageResource(color0_puzzzle[puzzle_pice_type[ran[h]]]);
                    pux[ran[h]].setTag(color0_puzzzle[puzzle_pice_type[ran[h]]]);
                    pux[ran[h]].setBackground(puzzle_pice[ran[h]].getBackground());
                    // A hidden piece is already on the board in some wrong slot, so that slot is
                    // found and emptied rather than taking the piece from the tray.
                    if (puzzle_pice[ran[h]].getVisibility() == View.GONE) {
                        for (int i = 0; i < puzzle_index.length; i++) {
                            if (puzzle_index[i] == ran[h]) {
                                pux[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
                                pux[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
                                puzzle_index[i] = -1;
                                break;
                            }
                        }
                    } else {
                        // Otherwise the piece is still in the tray: it is hidden and removed, and
                        // the tray is re-laid out at its current scroll.
                        puzzle_pice[ran[h]].setVisibility(View.GONE);
                        puzzle_pice_num.remove(String.valueOf(ran[h]));
                        Linear1.setLayoutParams(new FrameLayout.LayoutParams(
                                (AndroidHelper.Width / 15 + edgeSize) * puzzle_pice_num.size() + leftPad,
                                cellSize + AndroidHelper.Width / 15));
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                    }
                    AndroidHelper.play(AndroidHelper.sound_click);
                    // The slot is marked as holding its own piece, and puzzle_ture 0 locks it so
                    // onTouchListener_pux will not let it be dragged away.
                    puzzle_index[ran[h]] = ran[h];
                    puzzle_ture[ran[h]] = 0;
                    SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
                    // Deducts 5 from the balance and writes it at once.
                    coins-=5;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("coins", coins);
                    editor.apply();
                    coins_but.setText(coins + " نقطة");

                    // Same reward and cleanup as a winning drop: 20 coins on the first completion
                    // at this difficulty, all four difficulties marked done, and saved progress
                    // removed.
                    if (win()) {
                        AndroidHelper.play(AndroidHelper.sound_win);
                        if (!sharedPreferences.getBoolean("puzzle_doun_index_" + level + "_" + Difficulty, false)) {
                            editor.putInt("coins", coins += 20);
                            showOneDialog("أحسنت لقد انهيت تركيب الصورة\nلقد حصلت على 20 نقطة\nتم فتح مراحل جديدة !",
                                    "اكتشاف المراحل الجديدة", false);
                        } else {
                            showOneDialog("أحسنت لقد انهيت تركيب الصورة",
                                    "اكتشاف المراحل الجديدة", false);
                        }

                        editor.putBoolean("puzzle_doun_index_" + level + "_1", true);
                        editor.putBoolean("puzzle_doun_index_" + level + "_2", true);
                        editor.putBoolean("puzzle_doun_index_" + level + "_3", true);
                        editor.putBoolean("puzzle_doun_index_" + level + "_4", true);

                        editor.apply();
                        coins_but.setText(coins + " نقطة");
                        try {
                            editor.remove("puzzle_index_" + level + "_" + Difficulty);
                            editor.remove("puzzle_true_" + level + "_" + Difficulty);
                            editor.remove("puzzle_pice_num_" + level + "_" + Difficulty);
                            editor.apply();
                        } catch (Exception ignored) {
                        }
                    }
                    // one piece per help
                    return;
                } else {

                    // The wrong piece's slot is emptied and the piece returns to the front of the
                    // tray, as when a board piece is dropped on the tray.
                    pux[ran[h]].setTag(color1_puzzzle[puzzle_pice_type[ran[h]]]);

                    puzzle_pice_num.add(0, String.valueOf(puzzle_index[ran[h]]));

                    puzzle_pice[puzzle_index[ran[h]]].setVisibility(View.VISIBLE);

                    puzzle_pice[puzzle_index[ran[h]]].setY(startY);

                    Linear1.setLayoutParams(new FrameLayout.LayoutParams(
                            (AndroidHelper.Width / 15 + edgeSize) * puzzle_pice_num.size() + leftPad,
                            cellSize + AndroidHelper.Width / 15));

                    HorizontalScrol1.setScrollX(0);
                    set_location_puzzle_pice(0);

                    puzzle_index[ran[h]] = -1;

                    puzzle_Frame.invalidate();
                    // Steps h back so the loop visits the same slot again, now empty. For example,
                    // if slot 10 holds piece 17, piece 17 goes to the tray and the next pass puts
                    // piece 10 into slot 10.
                    h--;
                }
            }

        }
    }

    /**
     * The new thread only posts the work back with runOnUiThread, so set_game and the tray layout
     * both run on the main thread, where view calls must happen.
     */
    void set_gameInBackground() {
        new Thread(() -> runOnUiThread(() -> {
            set_game();
            // The shuffled tray is laid out from scroll offset 0 once the pieces exist.
            set_location_puzzle_pice(0);
        })).start();
    }

    /**
     * Same pattern as set_gameInBackground, but restores the saved game before laying out the
     * tray.
     */
    void resumeInBackground() {
        new Thread(() -> runOnUiThread(() -> {
            resume_game();
            set_location_puzzle_pice(0);
        })).start();
    }

    /**
     * Applies the colour theme selected by AndroidHelper.X from the Style tables to the system
     * bars, background, title, buttons and tray. The tray colour set here is the same one
     * set_back_color_clear restores after each drag.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        this.findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        this.findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) this.findViewById(R.id.text_name)).setTextColor(
                Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) this.findViewById(R.id.loading)).setTextColor(
                Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        (((ImageView) this.findViewById(R.id.sound))).setColorFilter(
                Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
                PorterDuff.Mode.SRC_IN);
        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        this.findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        this.findViewById(R.id.pic).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        coins_but.setTextColor(Color.parseColor(
                Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) this.findViewById(R.id.help)).setTextColor(
                Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) this.findViewById(R.id.pic)).setTextColor(
                Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        HorizontalScrol1.setBackgroundColor(Color.parseColor(
                Style.activitys_list_itme1[AndroidHelper.X]));

    }

}
