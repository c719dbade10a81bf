/*
 * Runs a 6×6 picture jigsaw. The shared puzzle image is cut into 36 overlapping, shape-masked
 * pieces that sit shuffled in a horizontal strip below the board, and the player drags them onto
 * matching empty slots, moves placed pieces between slots or back to the strip, and can buy hints
 * with coins stored in SharedPreferences. Each slot view's tag holds a drawable ID, and which of
 * the four color arrays contains that ID encodes the slot's state. The touch listeners, highlight
 * helpers, hint routine and win() all read and update that tag together with puzzle_index,
 * puzzle_pice_num and puzzle_ture. Progress is saved as comma lists under keys built from the
 * level and difficulty, and finishing the puzzle removes them.
 */
package com.gallerel.activitys.activitys4.puzzle;

import android.content.Context;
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
 * Serves as the callback target for all three dialog fragments it shows. Each callback tells its
 * dialogs apart by matching text in the string it receives, not by a dialog ID, so the wording of
 * the titles passed to the show methods and the substrings tested in the callbacks must change
 * together.
 */
public class puzzle3 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener, ThreeDialogFragment.ThreeDialogListener {
    /**
     * Appended to every progress, reward and completion key, so saved state for this board size is
     * kept apart from the "_1" and "_2" keys of the same level. A win also writes the completion
     * flags for those two suffixes.
     */
    private final String Difficulty = "3";
    /**
     * HP counts rows, WP counts columns, and HP_W_All sizes every per-cell array. The set_gameN
     * methods take a slot's column as i % WP and its row as i / HP. Dividing by HP gives the row
     * only because HP equals WP. For example, slot 14 is column 2, row 2.
     */
    final int HP = 6, WP = 6, HP_W_All = 6 * 6;

    /**
     * Filled-slot drawables, indexed by shape type 0–8, the same index used by type_p_RL1 and
     * type_RL. A slot whose tag equals color0_puzzzle[its type] counts as holding a piece. The
     * highlight helpers never change such a slot, and only such a slot can be picked up from the
     * board.
     */
    int[] color0_puzzzle = new int[]{R.drawable.puzzle_c1, R.drawable.puzzle_c2, R.drawable.puzzle_c3, R.drawable.puzzle_c4, R.drawable.puzzle1,
            R.drawable.puzzle2, R.drawable.puzzle4, R.drawable.puzzle3, R.drawable.puzzle};

    /**
     * Idle drawables for an empty slot, indexed by shape type. set_back_color_clear returns every
     * slot that is not filled to this state after each drag step and each drop.
     */
    int[] color1_puzzzle = new int[]{R.drawable.color1_puzzle_c1, R.drawable.color1_puzzle_c2, R.drawable.color1_puzzle_c3, R.drawable.color1_puzzle_c4,
            R.drawable.color1_puzzle1, R.drawable.color1_puzzle2, R.drawable.color1_puzzle4, R.drawable.color1_puzzle3, R.drawable.color1_puzzle};

    /**
     * Candidate drawables, indexed by shape type, marking empty slots that have the same type as
     * the piece being dragged. A slot can become the hovered slot only while it carries one of
     * these tags, so a piece can never be dropped into a slot of another shape.
     */
    int[] color2_puzzzle = new int[]{R.drawable.color2_puzzle_c1, R.drawable.color2_puzzle_c2, R.drawable.color2_puzzle_c3, R.drawable.color2_puzzle_c4,
            R.drawable.color2_puzzle1, R.drawable.color2_puzzle2, R.drawable.color2_puzzle4, R.drawable.color2_puzzle3, R.drawable.color2_puzzle};

    /**
     * Hovered-slot drawables, indexed by shape type. Both ACTION_UP handlers drop the piece into
     * the first slot, in index order, whose tag is the color3 entry for its type. The move
     * handlers set at most one slot to this state per step, because they break after the first
     * hit.
     */
    int[] color3_puzzzle = new int[]{R.drawable.color3_puzzle_c1, R.drawable.color3_puzzle_c2, R.drawable.color3_puzzle_c3, R.drawable.color3_puzzle_c4,
            R.drawable.color3_puzzle1, R.drawable.color3_puzzle2, R.drawable.color3_puzzle4, R.drawable.color3_puzzle3, R.drawable.color3_puzzle};
    /**
     * Container that is invalidated after every piece move or relayout so the dragged or
     * repositioned views are redrawn.
     */
    FrameLayout puzzle_Frame;
    /**
     * cellSize is the full side of a board cell, including the overlap it shares with its
     * neighbours. boardSize is the side of the square board, and the puzzle image is scaled to it
     * before slicing.
     */
    int cellSize, boardSize;
    /**
     * cellStep is the distance between the origins of neighbouring cells, smaller than cellSize,
     * so crops overlap. stackOffset is the left margin of the first piece in the strip.
     */
    int cellStep, stackOffset;
    /**
     * Strip-size counterparts of cellSize and cellEdgeSize. Pieces shrink to these while they wait
     * in the strip and grow to board size once dragged out of it.
     */
    int pieceSize, pieceSizeMinor;
    /**
     * Index of the strip piece picked by the last ACTION_DOWN on the scroll view, or -1 when the
     * touch hit no visible piece. It is reset only on the next ACTION_DOWN, not on ACTION_UP.
     */
    int i_down = -1;
    /**
     * Shape type of slot k, which is also the type of piece k, because piece k belongs in slot k.
     * It selects the color drawable, the layout size and the highlight group.
     */
    int[] puzzle_pice_type;
    /**
     * Piece index held by each slot, or -1 when the slot is empty. win() is true only when every
     * slot holds its own index.
     */
    int[] puzzle_index;
    /**
     * Set to 0 for a slot whose piece was placed by a hint, which stops the slot listener from
     * picking it up again. It is -1 otherwise. It is saved and restored along with the rest of the
     * progress.
     */
    int[] puzzle_ture;
    /**
     * Indices of the pieces still in the strip, stored as strings in left-to-right order. Pieces
     * are removed by string value and returned at position 0. Its size drives the strip width, and
     * its order drives the x positions set in set_location_puzzle_pice.
     */
    ArrayList<String> puzzle_pice_num = new ArrayList<>();
    /**
     * Strip piece views, indexed by piece number. A view is hidden (GONE) while its piece sits on
     * the board, and the strip hit test skips hidden views.
     */
    ImageView[] puzzle_pice;
    ImageView[] slotViews;
    /**
     * Masked crop of the image for each piece. The same bitmap is the background of the strip view
     * and, once placed, the background of whichever slot holds the piece.
     */
    Bitmap[] pieceBitmaps;
    /**
     * Screen position of the dragged view before the drag. It is restored after a failed drop, and
     * the strip listener also uses last_y as the height above which a drag out of the strip
     * starts.
     */
    float last_x, last_y;
    /**
     * Content view of the strip. Its width is recomputed from the piece count, and that width sets
     * how far the HorizontalScrollView can scroll.
     */
    RelativeLayout Linear1;
    HorizontalScrollView HorizontalScrol1;
    /**
     * pieceStackY is the y position of every piece in the strip. cellEdgeSize is the narrower side
     * used by cells in the last column and last row, so the board ends exactly at boardSize.
     */
    int pieceStackY, cellEdgeSize;

    /**
     * Horizontal distance between neighbouring strip pieces: a gap of Width/15 plus
     * pieceSizeMinor.
     */
    int pieceSpacing;
    private CustomTextView coins_but;
    private int coins;
    private int level;
    /**
     * Full-image preview overlay, toggled by the picture button and hidden by a tap, by the back
     * key or before a hint.
     */
    private ImageView pic_view;

    /**
     * Layout sizes per shape type: type_p_RL1 for the strip and type_RL for the board. Each params
     * object is assigned to every view of that type, so all views of a type share one instance.
     */
    FrameLayout.LayoutParams[] type_p_RL1;
    FrameLayout.LayoutParams[] type_RL;

    /**
     * Re-reads the coin balance whenever the activity returns to the front, so coins gained in the
     * Coins screen show up straight away. Any exception is swallowed and the old label stays.
     */
    @Override
    public void onResume() {
        try {
            SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            coins = preferences.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");
        } catch (Exception e) {
        }
        super.onResume();
    }

    /**
     * Sets up the fixed portrait layout from the screen size in AndroidHelper, wires the buttons,
     * then either asks whether to continue a saved game or schedules a new one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.puzzle3);
        level = Puzzle_list.level;
        // With Width 1000: pieceSize is 166 and pieceSizeMinor is 166*160/200 = 132 after integer
        // division.
        pieceSize = AndroidHelper.Width / 6;
        pieceSizeMinor = pieceSize * 160 / 200;

        cellSize = AndroidHelper.Width / 5;

        // With Width 1000: cellSize is 200 and cellStep is 157. Each 200 px crop therefore reaches
        // 43 px past the next cell's origin, and the mask removes what does not belong to the
        // piece.
        cellStep = cellSize * 157 / 200;

        // cellEdgeSize is assigned inside the expression. With Width 1000: 160 + 157*5 = 945. The
        // last column starts at 785, and its 160 px cell ends exactly at 945, so every crop stays
        // inside the scaled image.
        boardSize = (cellEdgeSize = cellSize * 160 / 200) + (cellStep * 5);

        stackOffset = AndroidHelper.Width / 20;

        // vertical position of the pieces waiting in the scroll strip below the board
        pieceStackY = (AndroidHelper.Height * 15 / 100) + boardSize + (((cellSize + (AndroidHelper.Width / 15)) - cellEdgeSize) / 2);

        // With Width 1000: 66 + 132 = 198 px per strip position.
        pieceSpacing = (AndroidHelper.Width / 15) + pieceSizeMinor;

        puzzle_Frame = findViewById(R.id.puzzle_Frame);


        View text_name = findViewById(R.id.text_name);
        android.widget.RelativeLayout.LayoutParams Params10 = new android.widget.RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        Params10.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        text_name.setLayoutParams(Params10);

        ImageView sound = findViewById(R.id.sound);
        android.widget.RelativeLayout.LayoutParams Params11 = new android.widget.RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        Params11.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(Params11);
        // Flips the global sound flag, swaps the icon and accessibility text to match, and saves
        // the flag under "game_sound". Any exception is swallowed.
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
                SharedPreferences preferences1 = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences1.edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            } catch (Exception e) {
            }
        });
        // Shows the icon for the flag as it stands when the screen opens.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }

        android.widget.RelativeLayout.LayoutParams Params_top = new android.widget.RelativeLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Height * 5 / 100);
        Params_top.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 9 / 100, 0, 0);
        findViewById(R.id.top).setLayoutParams(Params_top);

        pic_view = findViewById(R.id.puzzle4_pic_view);
        // Tapping the preview hides it.
        pic_view.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
        });
        // The balance is checked only here. With at least 5 coins the player is asked to confirm,
        // and with fewer they are offered the Coins screen. put_puzzle_pice itself does not check
        // the balance again.
        findViewById(R.id.help).setOnClickListener(v -> {
            pic_view.setVisibility(View.GONE);
            if (coins < 5) {
                showYesNoDialog("ليس لديك رصيد كافي من النقاط" + "\n" + "وضع قطعة من الصورة في مكانها الصحيح يحتاج 5 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
            } else {
                showYesNoDialog("هل تريد وضع قطعة من الصورة في مكانها الصحيح" + "\n" + "مقابل 5 نقاط", "وضع قطعة", "إلغاء الأمر", true);
            }
        });
        coins_but = findViewById(R.id.coins_but);
        SharedPreferences preferences1 = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        coins = preferences1.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");
        // Opens the coin screen. onResume refreshes the label when the player returns.
        coins_but.setOnClickListener(view -> startActivity(new Intent(this, Coins.class)));

        // Toggles the preview between visible and GONE.
        findViewById(R.id.pic).setOnClickListener(v -> {
            if (pic_view.getVisibility() == View.GONE) {
                pic_view.setVisibility(View.VISIBLE);
            } else {
                pic_view.setVisibility(View.GONE);
            }
        });

        HorizontalScrol1 = findViewById(R.id.HorizontalScrol1);
        Linear1 = findViewById(R.id.Linear1);

        // Strip width for a full set of 36 pieces. With pieceSpacing 198 and stackOffset 50 that
        // is 198*36 + 50 = 7178 px. The same formula is reapplied whenever the piece count
        // changes, so the scroll range ends after the last piece.
        Linear1.setLayoutParams(new FrameLayout.LayoutParams(pieceSpacing * 36 + stackOffset, pieceSize + AndroidHelper.Width / 15));

        RelativeLayout.LayoutParams Params_22 = new RelativeLayout.LayoutParams(-1, -2);

        // Places the strip Height*17/100 + boardSize from the top, which is one percent of the
        // height below the board bottom, because the board starts at 16 percent.
        Params_22.setMargins(0, (AndroidHelper.Height * 17 / 100) + boardSize, 0, 0);
        HorizontalScrol1.setLayoutParams(Params_22);
        HorizontalScrol1.setPadding(0, 0, 0, (AndroidHelper.Height / 200));
        // Strip pieces are hit-tested by screen coordinates inside this listener, and that is
        // where drags out of the strip begin.
        HorizontalScrol1.setOnTouchListener(onTouchListener_puzzle_pice());

        // Pieces are not moved by the scroll itself. On every scroll change each remaining piece
        // is placed again with the negated scroll offset.
        HorizontalScrol1.getViewTreeObserver().addOnScrollChangedListener(() ->
                set_location_puzzle_pice(-HorizontalScrol1.getScrollX()));


        // The banner becomes visible only after an ad loads.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        // A saved index list is much longer than two characters, so any real save triggers the
        // continue prompt, and an empty or missing value starts a new game. If reading the value
        // throws, a new game is started.
        try {
            String t = preferences1.getString("puzzle_index_" + level + "_" + Difficulty, "");
            if (t.length() > 2) {
                showYesNoDialog("هل تريد متابعة المرحلة " + (level + 1) + " ؟", "متابعة المرحلة", "بدء من جديد", false);
            } else {
                // Building the game is deferred by 150 ms through a one-shot CountDownTimer.
                // onFinish runs once after that delay.
                CountDownTimer timer = new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        set_gameInBackground();
                    }
                };
                timer.start();
            }
        } catch (Exception e) {
            CountDownTimer timer = new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    set_gameInBackground();
                }
            };
            timer.start();
        }
        // Theming runs last because it uses coins_but and HorizontalScrol1, which are looked up
        // above.
        set_style();
    }

    /**
     * Builds a fresh, shuffled game. It allocates the per-cell arrays, binds the views, slices and
     * masks the image by shape group, fills the strip in random order and marks every slot empty.
     */
    void set_game() {
        slotViews = new ImageView[HP_W_All];
        puzzle_pice = new ImageView[HP_W_All];
        puzzle_pice_type = new int[HP_W_All];
        puzzle_index = new int[HP_W_All];
        puzzle_ture = new int[HP_W_All];
        pieceBitmaps = new Bitmap[HP_W_All];
        puzzle_pice_num.clear();
        // Must run before the set_gameN calls, which index into slotViews and puzzle_pice.
        setimg();
        // The preview gets the image before it is rescaled. The shared static field is then
        // replaced by a boardSize square copy, because all crop coordinates below are in board
        // pixels.
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_list.Puzzle_Image, boardSize, boardSize, false);

        // Board top-left corner: 16 percent of the height down, centred horizontally. With Width
        // 1000 and boardSize 945, left is 27.
        int top = (AndroidHelper.Height * 16 / 100);
        int left = ((AndroidHelper.Width - boardSize) / 2);

        android.widget.RelativeLayout.LayoutParams Params_lin_1 = new android.widget.RelativeLayout.LayoutParams(boardSize, boardSize);
        Params_lin_1.setMargins(left, top, 0, 0);
        pic_view.setLayoutParams(Params_lin_1);

        // Pins the board backdrop to the same square as the preview.
        android.widget.RelativeLayout.LayoutParams Params_pux_back = new android.widget.RelativeLayout.LayoutParams(boardSize, boardSize);
        Params_pux_back.setMargins(left, top, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(Params_pux_back);

        FrameLayout.LayoutParams[] type_p_RL = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(pieceSize, pieceSize),//0 مربع w h r ,
                new FrameLayout.LayoutParams(pieceSizeMinor, pieceSize),//1 مستطيل h w h r
                new FrameLayout.LayoutParams(pieceSize, pieceSizeMinor),//2 مستطيل w h w r
                new FrameLayout.LayoutParams(pieceSizeMinor, pieceSizeMinor),//3 مربع w r h r
                new FrameLayout.LayoutParams(pieceSize, pieceSize),//4 مربع h r w r
                new FrameLayout.LayoutParams(pieceSizeMinor, pieceSize),//5 مستطيل W r | h h |
                new FrameLayout.LayoutParams(pieceSize, pieceSizeMinor),//6 مستطيل  w | h |  w r
                new FrameLayout.LayoutParams(pieceSize, pieceSize),//7 مربع w r | | W r
                new FrameLayout.LayoutParams(pieceSize, pieceSize)//8 مربع ( w h w h )
        };

        FrameLayout.LayoutParams[] type_RL = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(cellSize, cellSize),//0 مربع w h r ,
                new FrameLayout.LayoutParams(cellEdgeSize, cellSize),//1 مستطيل h w h r
                new FrameLayout.LayoutParams(cellSize, cellEdgeSize),//2 مستطيل w h w r
                new FrameLayout.LayoutParams(cellEdgeSize, cellEdgeSize),//3 مربع w r h r
                new FrameLayout.LayoutParams(cellSize, cellSize),//4 مربع h r w r
                new FrameLayout.LayoutParams(cellEdgeSize, cellSize),//5 مستطيل W r | h h |
                new FrameLayout.LayoutParams(cellSize, cellEdgeSize),//6 مستطيل  w | h |  w r
                new FrameLayout.LayoutParams(cellSize, cellSize),//7 مربع w r | | W r
                new FrameLayout.LayoutParams(cellSize, cellSize)//8 مربع ( w h w h )
        };

        // Both arrays are published to fields before the set_gameN calls, which read them to size
        // each view.
        this.type_p_RL1 = type_p_RL;
        this.type_RL = type_RL;

        // Each call handles one shape group: the interior, the four corners, the left, right, top
        // and bottom edges. Together they cover all 36 cells once, giving each cell its position,
        // crop, type, layout and idle drawable.
        set_game0(left, top, Puzzle_list.Puzzle_Image);
        set_game1(left, top, Puzzle_list.Puzzle_Image);
        set_game2(left, top, Puzzle_list.Puzzle_Image);
        set_game3(left, top, Puzzle_list.Puzzle_Image);
        set_game4(left, top, Puzzle_list.Puzzle_Image);
        set_game5(left, top, Puzzle_list.Puzzle_Image);
        set_game6(left, top, Puzzle_list.Puzzle_Image);
        set_game7(left, top, Puzzle_list.Puzzle_Image);
        set_game8(left, top, Puzzle_list.Puzzle_Image);
        // A random permutation of 0–35 becomes the strip order, so the pieces start in a random
        // sequence.
        int[] op = Random_Array(HP_W_All);

        for (int i = 0; i < (HP_W_All); i++) {
            puzzle_pice_num.add(String.valueOf(op[i]));
            // Every slot starts empty and unlocked. Each slot gets a listener bound to its own
            // index, which lets the player drag placed pieces later.
            puzzle_index[i] = -1;
            puzzle_ture[i] = -1;
            slotViews[i].setOnTouchListener(onTouchListener_pux(i));
        }
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Rebuilds the board like set_game, then overlays the saved state. If the saved lists do not
     * have 36 entries, it schedules a fresh game instead.
     */
    void resume_game() {

        slotViews = new ImageView[HP_W_All];
        puzzle_pice = new ImageView[HP_W_All];
        puzzle_pice_type = new int[HP_W_All];
        puzzle_index = new int[HP_W_All];
        puzzle_ture = new int[HP_W_All];
        pieceBitmaps = new Bitmap[HP_W_All];
        puzzle_pice_num.clear();
        setimg();
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_list.Puzzle_Image, boardSize, boardSize, false);
        int top = (AndroidHelper.Height * 16 / 100);
        int left = ((AndroidHelper.Width - boardSize) / 2);

        android.widget.RelativeLayout.LayoutParams Params_lin_1 = new android.widget.RelativeLayout.LayoutParams(boardSize, boardSize);
        Params_lin_1.setMargins(left, top, 0, 0);
        pic_view.setLayoutParams(Params_lin_1);

        android.widget.RelativeLayout.LayoutParams Params_pux_back = new android.widget.RelativeLayout.LayoutParams(boardSize, boardSize);
        Params_pux_back.setMargins(left, top, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(Params_pux_back);

        FrameLayout.LayoutParams[] type_p_RL = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(pieceSize, pieceSize),//0 مربع w h r ,
                new FrameLayout.LayoutParams(pieceSizeMinor, pieceSize),//1 مستطيل h w h r
                new FrameLayout.LayoutParams(pieceSize, pieceSizeMinor),//2 مستطيل w h w r
                new FrameLayout.LayoutParams(pieceSizeMinor, pieceSizeMinor),//3 مربع w r h r
                new FrameLayout.LayoutParams(pieceSize, pieceSize),//4 مربع h r w r
                new FrameLayout.LayoutParams(pieceSizeMinor, pieceSize),//5 مستطيل W r | h h |
                new FrameLayout.LayoutParams(pieceSize, pieceSizeMinor),//6 مستطيل  w | h |  w r
                new FrameLayout.LayoutParams(pieceSize, pieceSize),//7 مربع w r | | W r
                new FrameLayout.LayoutParams(pieceSize, pieceSize)//8 مربع ( w h w h )
        };

        FrameLayout.LayoutParams[] type_RL = new FrameLayout.LayoutParams[]{
                new FrameLayout.LayoutParams(cellSize, cellSize),//0 مربع w h r ,
                new FrameLayout.LayoutParams(cellEdgeSize, cellSize),//1 مستطيل h w h r
                new FrameLayout.LayoutParams(cellSize, cellEdgeSize),//2 مستطيل w h w r
                new FrameLayout.LayoutParams(cellEdgeSize, cellEdgeSize),//3 مربع w r h r
                new FrameLayout.LayoutParams(cellSize, cellSize),//4 مربع h r w r
                new FrameLayout.LayoutParams(cellEdgeSize, cellSize),//5 مستطيل W r | h h |
                new FrameLayout.LayoutParams(cellSize, cellEdgeSize),//6 مستطيل  w | h |  w r
                new FrameLayout.LayoutParams(cellSize, cellSize),//7 مربع w r | | W r
                new FrameLayout.LayoutParams(cellSize, cellSize)//8 مربع ( w h w h )
        };

        this.type_p_RL1 = type_p_RL;
        this.type_RL = type_RL;

        set_game0(left, top, Puzzle_list.Puzzle_Image);
        set_game1(left, top, Puzzle_list.Puzzle_Image);
        set_game2(left, top, Puzzle_list.Puzzle_Image);
        set_game3(left, top, Puzzle_list.Puzzle_Image);
        set_game4(left, top, Puzzle_list.Puzzle_Image);
        set_game5(left, top, Puzzle_list.Puzzle_Image);
        set_game6(left, top, Puzzle_list.Puzzle_Image);
        set_game7(left, top, Puzzle_list.Puzzle_Image);
        set_game8(left, top, Puzzle_list.Puzzle_Image);
        SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // The "0,0" default splits into two entries, which fails the 36-entry check below and
        // leads to a fresh game.
        String[] s = preferences.getString("puzzle_index_" + level + "_" + Difficulty, "0,0").split(",");
        String[] jst = preferences.getString("puzzle_true_" + level + "_" + Difficulty, "0,0").split(",");
        String[] s_num = preferences.getString("puzzle_pice_num_" + level + "_" + Difficulty, "0,0").split(",");
        if (jst.length == HP_W_All && s.length == HP_W_All) {
            // Replaces the shuffled order with the saved strip order.
            puzzle_pice_num.clear();
            puzzle_pice_num.addAll(Arrays.asList(s_num));
            // A strip that was empty when saved is stored as "", and "".split(",") yields one
            // empty string. Removing it leaves an empty list.
            puzzle_pice_num.remove("");
            Linear1.setLayoutParams(new FrameLayout.LayoutParams(pieceSpacing * puzzle_pice_num.size() + stackOffset, pieceSize + AndroidHelper.Width / 15));
            for (int i = 0; i < puzzle_index.length; i++) {
                slotViews[i].setOnTouchListener(onTouchListener_pux(i));
                puzzle_index[i] = Integer.parseInt(s[i]);
                puzzle_ture[i] = Integer.parseInt(jst[i]);

                // For each filled slot: show the filled drawable, set the tag, draw the held
                // piece's bitmap and hide that piece's strip view.
                if (puzzle_index[i] > -1) {
                    slotViews[i].setImageResource(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    slotViews[i].setTag(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    slotViews[i].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[puzzle_index[i]]));
                    puzzle_pice[puzzle_index[i]].setVisibility(View.GONE);
                }
            }
        } else {
            // Fallback to a fresh game when the saved lists are incomplete.
            CountDownTimer timer = new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    set_gameInBackground();
                }
            };
            timer.start();
        }
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Interior cells, the 16 slots not on the border, all shape type 8. Slot 14, for example, goes
     * to x = left + 2*157 and y = top + 2*157 with Width 1000, and its 200 px crop starts at (314,
     * 314).
     */
    void set_game0(int left, int top, Bitmap Puzzle_Image) {
        int[] p0_p5_order = new int[]{7, 8, 9, 10, 13, 14, 15, 16, 19, 20, 21, 22, 25, 26, 27, 28};
        for (int i = 0; i < p0_p5_order.length; i++) {
            slotViews[p0_p5_order[i]].setX(left + (p0_p5_order[i] % WP) * cellStep);
            slotViews[p0_p5_order[i]].setY(top + ((p0_p5_order[i] / HP) * cellStep));
            // Crops overlap their neighbours by cellSize - cellStep. The mask below decides which
            // overlapping pixels survive.
            pieceBitmaps[p0_p5_order[i]] = Bitmap.createBitmap(Puzzle_Image, (p0_p5_order[i] % WP) * cellStep, ((p0_p5_order[i] / HP) * cellStep), cellSize, cellSize);
            pieceBitmaps[p0_p5_order[i]].setHasAlpha(true);
            puzzle_pice_type[p0_p5_order[i]] = 8;
            puzzle_pice[p0_p5_order[i]].setLayoutParams(type_p_RL1[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setLayoutParams(type_RL[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setY(pieceStackY);
            slotViews[p0_p5_order[i]].setImageResource(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setTag(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setImageResource(R.drawable.pu_);
        }
        // One shape image serves the whole group. It is scaled to the crop size, so its pixel
        // coordinates line up with each crop.
        Bitmap imge_1 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit);
        imge_1 = Bitmap.createScaledBitmap(imge_1, cellSize, cellSize, false);
        imge_1.setHasAlpha(true);
        for (int i = 0; i < imge_1.getWidth(); i++) {
            for (int ii = 0; ii < imge_1.getHeight(); ii++) {
                int col = imge_1.getPixel(i, ii);
                // Color.parseColor("#000000") is fully opaque black. Only pixels of exactly that
                // value are cleared to transparent, and they are cleared in every crop of the
                // group. Pixels of any other value, including partly transparent ones, keep the
                // image.
                if (col == (Color.parseColor("#000000"))) {
                    for (int j = 0; j < p0_p5_order.length; j++) {
                        pieceBitmaps[p0_p5_order[j]].setPixel(i, ii, 0);
                    }
                }
            }
        }
        // The strip views get their backgrounds only after masking, so they show the finished
        // shape.
        for (int i = 0; i < p0_p5_order.length; i++) {
            puzzle_pice[p0_p5_order[i]].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[p0_p5_order[i]]));
        }

    }

    /**
     * Top-left corner cell, slot 0, type 0: a full cellSize square cropped from the image origin.
     */
    void set_game1(int left, int top, Bitmap Puzzle_Image) {
        slotViews[0].setX(left);
        slotViews[0].setY(top);
        pieceBitmaps[0] = Bitmap.createBitmap(Puzzle_Image, 0, 0, cellSize, cellSize);
        pieceBitmaps[0].setHasAlpha(true);
        Bitmap imge_p1 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c1);
        imge_p1 = Bitmap.createScaledBitmap(imge_p1, cellSize, cellSize, false);
        imge_p1.setHasAlpha(true);
        for (int i = 0; i < imge_p1.getWidth(); i++) {
            for (int ii = 0; ii < imge_p1.getHeight(); ii++) {
                int col = imge_p1.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    pieceBitmaps[0].setPixel(i, ii, 0);
                }
            }
        }
        puzzle_pice[0].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[0]));
        puzzle_pice[0].setLayoutParams(type_p_RL1[puzzle_pice_type[0]]);
        slotViews[0].setLayoutParams(type_RL[puzzle_pice_type[0]]);
        // The piece starts in the strip row. Its x is set later by set_location_puzzle_pice.
        puzzle_pice[0].setY(pieceStackY);
        puzzle_pice_type[0] = 0;
        slotViews[0].setImageResource(color1_puzzzle[0]);
        slotViews[0].setTag(color1_puzzzle[puzzle_pice_type[0]]);
        puzzle_pice[0].setImageResource(R.drawable.pu_c1);
    }

    /**
     * Top-right corner cell, slot 5, type 1. With Width 1000 it starts at x = 785 and is cropped
     * 160 wide by 200 high, so it ends at the board's right edge.
     */
    void set_game2(int left, int top, Bitmap Puzzle_Image) {
        slotViews[5].setX(left + (cellStep * 5));
        slotViews[5].setY(top);
        pieceBitmaps[5] = Bitmap.createBitmap(Puzzle_Image, cellStep * 5, 0, cellEdgeSize, cellSize);
        pieceBitmaps[5].setHasAlpha(true);
        Bitmap imge_p2 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c2);
        imge_p2 = Bitmap.createScaledBitmap(imge_p2, cellEdgeSize, cellSize, false);
        imge_p2.setHasAlpha(true);
        for (int i = 0; i < imge_p2.getWidth(); i++) {
            for (int ii = 0; ii < imge_p2.getHeight(); ii++) {
                int col = imge_p2.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    pieceBitmaps[5].setPixel(i, ii, 0);
                }
            }
        }

        puzzle_pice_type[5] = 1;
        puzzle_pice[5].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[5]));
        puzzle_pice[5].setLayoutParams(type_p_RL1[puzzle_pice_type[5]]);
        slotViews[5].setLayoutParams(type_RL[puzzle_pice_type[5]]);
        puzzle_pice[5].setY(pieceStackY);
        slotViews[5].setImageResource(color1_puzzzle[puzzle_pice_type[5]]);
        slotViews[5].setTag(color1_puzzzle[puzzle_pice_type[5]]);
        puzzle_pice[5].setImageResource(R.drawable.pu_c2);
    }

    /**
     * Bottom-left corner cell, slot 30, type 2: cropped at y = 5*cellStep, full width and
     * cellEdgeSize high.
     */
    void set_game3(int left, int top, Bitmap Puzzle_Image) {
        slotViews[30].setX(left);
        slotViews[30].setY(top + (cellStep * 5));
        pieceBitmaps[30] = Bitmap.createBitmap(Puzzle_Image, 0, cellStep * 5, cellSize, cellEdgeSize);
        pieceBitmaps[30].setHasAlpha(true);
        Bitmap imge_p3 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c3);
        imge_p3 = Bitmap.createScaledBitmap(imge_p3, cellSize, cellEdgeSize, false);
        imge_p3.setHasAlpha(true);
        for (int i = 0; i < imge_p3.getWidth(); i++) {
            for (int ii = 0; ii < imge_p3.getHeight(); ii++) {
                int col = imge_p3.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    pieceBitmaps[30].setPixel(i, ii, 0);
                }
            }
        }
        puzzle_pice_type[30] = 2;
        puzzle_pice[30].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[30]));
        puzzle_pice[30].setLayoutParams(type_p_RL1[puzzle_pice_type[30]]);
        slotViews[30].setLayoutParams(type_RL[puzzle_pice_type[30]]);
        puzzle_pice[30].setY(pieceStackY);
        slotViews[30].setImageResource(color1_puzzzle[puzzle_pice_type[30]]);
        slotViews[30].setTag(color1_puzzzle[puzzle_pice_type[30]]);
        puzzle_pice[30].setImageResource(R.drawable.pu_c3);
    }

    /**
     * Bottom-right corner cell, slot 35, type 3: cellEdgeSize on both sides, ending at (boardSize,
     * boardSize).
     */
    void set_game4(int left, int top, Bitmap Puzzle_Image) {
        slotViews[35].setX(left + (cellStep * 5));
        slotViews[35].setY(top + (cellStep * 5));
        pieceBitmaps[35] = Bitmap.createBitmap(Puzzle_Image, cellStep * 5, cellStep * 5, cellEdgeSize, cellEdgeSize);
        pieceBitmaps[35].setHasAlpha(true);
        Bitmap imge_p4 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c4);
        imge_p4 = Bitmap.createScaledBitmap(imge_p4, cellEdgeSize, cellEdgeSize, false);
        imge_p4.setHasAlpha(true);
        for (int i = 0; i < imge_p4.getWidth(); i++) {
            for (int ii = 0; ii < imge_p4.getHeight(); ii++) {
                int col = imge_p4.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    pieceBitmaps[35].setPixel(i, ii, 0);
                }
            }
        }
        puzzle_pice_type[35] = 3;
        puzzle_pice[35].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[35]));
        puzzle_pice[35].setLayoutParams(type_p_RL1[puzzle_pice_type[35]]);
        slotViews[35].setLayoutParams(type_RL[puzzle_pice_type[35]]);
        puzzle_pice[35].setY(pieceStackY);
        slotViews[35].setImageResource(color1_puzzzle[puzzle_pice_type[35]]);
        slotViews[35].setTag(color1_puzzzle[puzzle_pice_type[35]]);
        puzzle_pice[35].setImageResource(R.drawable.pu_c4);
    }

    /**
     * Left edge cells between the corners, slots 6, 12, 18 and 24, type 4. Column 0 gives x =
     * left, and the rows are 1 to 4.
     */
    void set_game5(int left, int top, Bitmap Puzzle_Image) {
        int[] p0_p5_order = new int[]{6, 12, 18, 24};
        for (int i = 0; i < p0_p5_order.length; i++) {
            slotViews[p0_p5_order[i]].setX(left + (p0_p5_order[i] % WP) * cellStep);
            slotViews[p0_p5_order[i]].setY(top + ((p0_p5_order[i] / HP) * cellStep));
            pieceBitmaps[p0_p5_order[i]] = Bitmap.createBitmap(Puzzle_Image, (p0_p5_order[i] % WP) * cellStep, ((p0_p5_order[i] / HP) * cellStep), cellSize, cellSize);
            pieceBitmaps[p0_p5_order[i]].setHasAlpha(true);
            puzzle_pice_type[p0_p5_order[i]] = 4;
            puzzle_pice[p0_p5_order[i]].setLayoutParams(type_p_RL1[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setLayoutParams(type_RL[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setY(pieceStackY);
            slotViews[p0_p5_order[i]].setImageResource(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setTag(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setImageResource(R.drawable.pu_1);
        }
        Bitmap imge_1 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit1);
        imge_1 = Bitmap.createScaledBitmap(imge_1, cellSize, cellSize, false);
        imge_1.setHasAlpha(true);
        for (int i = 0; i < imge_1.getWidth(); i++) {
            for (int ii = 0; ii < imge_1.getHeight(); ii++) {
                int col = imge_1.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    for (int j = 0; j < p0_p5_order.length; j++) {
                        pieceBitmaps[p0_p5_order[j]].setPixel(i, ii, 0);
                    }
                }
            }
        }
        for (int i = 0; i < p0_p5_order.length; i++) {
            puzzle_pice[p0_p5_order[i]].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[p0_p5_order[i]]));
        }
    }

    /**
     * Right edge cells, slots 11, 17, 23 and 29, type 5. They use the narrower cellEdgeSize width,
     * so the crop ends at the board's right edge.
     */
    void set_game6(int left, int top, Bitmap Puzzle_Image) {
        int[] p0_p5_order = new int[]{11, 17, 23, 29};
        for (int i = 0; i < p0_p5_order.length; i++) {
            slotViews[p0_p5_order[i]].setX(left + (p0_p5_order[i] % WP) * cellStep);
            slotViews[p0_p5_order[i]].setY(top + ((p0_p5_order[i] / HP) * cellStep));
            pieceBitmaps[p0_p5_order[i]] = Bitmap.createBitmap(Puzzle_Image, (p0_p5_order[i] % WP) * cellStep, ((p0_p5_order[i] / HP) * cellStep), cellEdgeSize, cellSize);
            pieceBitmaps[p0_p5_order[i]].setHasAlpha(true);
            puzzle_pice_type[p0_p5_order[i]] = 5;
            puzzle_pice[p0_p5_order[i]].setLayoutParams(type_p_RL1[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setLayoutParams(type_RL[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setY(pieceStackY);
            slotViews[p0_p5_order[i]].setImageResource(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setTag(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setImageResource(R.drawable.pu_2);
        }
        Bitmap imge_1 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit2);
        imge_1 = Bitmap.createScaledBitmap(imge_1, cellEdgeSize, cellSize, false);
        imge_1.setHasAlpha(true);
        for (int i = 0; i < imge_1.getWidth(); i++) {
            for (int ii = 0; ii < imge_1.getHeight(); ii++) {
                int col = imge_1.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    for (int j = 0; j < p0_p5_order.length; j++) {
                        pieceBitmaps[p0_p5_order[j]].setPixel(i, ii, 0);
                    }
                }
            }
        }

        for (int i = 0; i < p0_p5_order.length; i++) {
            puzzle_pice[p0_p5_order[i]].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[p0_p5_order[i]]));
        }
    }

    /**
     * Top edge cells, slots 1 to 4, type 7. Row 0 gives y = top.
     */
    void set_game7(int left, int top, Bitmap Puzzle_Image) {
        int[] p0_p5_order = new int[]{1, 2, 3, 4};
        for (int i = 0; i < p0_p5_order.length; i++) {
            slotViews[p0_p5_order[i]].setX(left + (p0_p5_order[i] % WP) * cellStep);
            slotViews[p0_p5_order[i]].setY(top + ((p0_p5_order[i] / HP) * cellStep));
            pieceBitmaps[p0_p5_order[i]] = Bitmap.createBitmap(Puzzle_Image, (p0_p5_order[i] % WP) * cellStep, ((p0_p5_order[i] / HP) * cellStep), cellSize, cellSize);
            pieceBitmaps[p0_p5_order[i]].setHasAlpha(true);
            puzzle_pice_type[p0_p5_order[i]] = 7;
            puzzle_pice[p0_p5_order[i]].setLayoutParams(type_p_RL1[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setLayoutParams(type_RL[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setY(pieceStackY);
            slotViews[p0_p5_order[i]].setImageResource(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setTag(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setImageResource(R.drawable.pu_3);
        }
        Bitmap imge_1 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit3);
        imge_1 = Bitmap.createScaledBitmap(imge_1, cellSize, cellSize, false);
        imge_1.setHasAlpha(true);
        for (int i = 0; i < imge_1.getWidth(); i++) {
            for (int ii = 0; ii < imge_1.getHeight(); ii++) {
                int col = imge_1.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    for (int j = 0; j < p0_p5_order.length; j++) {
                        pieceBitmaps[p0_p5_order[j]].setPixel(i, ii, 0);
                    }
                }
            }
        }
        for (int i = 0; i < p0_p5_order.length; i++) {
            puzzle_pice[p0_p5_order[i]].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[p0_p5_order[i]]));
        }
    }

    /**
     * Bottom edge cells, slots 31 to 34, type 6. They are cellEdgeSize high, so the crop ends at
     * the board's bottom edge.
     */
    void set_game8(int left, int top, Bitmap Puzzle_Image) {
        int[] p0_p5_order = new int[]{31, 32, 33, 34};
        for (int i = 0; i < p0_p5_order.length; i++) {
            slotViews[p0_p5_order[i]].setX(left + (p0_p5_order[i] % WP) * cellStep);
            slotViews[p0_p5_order[i]].setY(top + ((p0_p5_order[i] / HP) * cellStep));
            pieceBitmaps[p0_p5_order[i]] = Bitmap.createBitmap(Puzzle_Image, (p0_p5_order[i] % WP) * cellStep, ((p0_p5_order[i] / HP) * cellStep), cellSize, cellEdgeSize);
            pieceBitmaps[p0_p5_order[i]].setHasAlpha(true);
            puzzle_pice_type[p0_p5_order[i]] = 6;
            puzzle_pice[p0_p5_order[i]].setLayoutParams(type_p_RL1[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setLayoutParams(type_RL[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setY(pieceStackY);
            slotViews[p0_p5_order[i]].setImageResource(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            slotViews[p0_p5_order[i]].setTag(color1_puzzzle[puzzle_pice_type[p0_p5_order[i]]]);
            puzzle_pice[p0_p5_order[i]].setImageResource(R.drawable.pu_4);
        }
        Bitmap imge_1 = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit4);
        imge_1 = Bitmap.createScaledBitmap(imge_1, cellSize, cellEdgeSize, false);
        imge_1.setHasAlpha(true);
        for (int i = 0; i < imge_1.getWidth(); i++) {
            for (int ii = 0; ii < imge_1.getHeight(); ii++) {
                int col = imge_1.getPixel(i, ii);
                if (col == (Color.parseColor("#000000"))) {
                    for (int j = 0; j < p0_p5_order.length; j++) {
                        pieceBitmaps[p0_p5_order[j]].setPixel(i, ii, 0);
                    }
                }
            }
        }
        for (int i = 0; i < p0_p5_order.length; i++) {
            puzzle_pice[p0_p5_order[i]].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[p0_p5_order[i]]));
        }
    }

    /**
     * Binds the one-based layout IDs pux1–pux36 and puzzle_pice1–puzzle_pice36 to array indices
     * 0–35. Every other method assumes slot i and piece i are the views bound here.
     */
    void setimg() {

        slotViews[0] = findViewById(R.id.pux1);
        slotViews[1] = findViewById(R.id.pux2);
        slotViews[2] = findViewById(R.id.pux3);
        slotViews[3] = findViewById(R.id.pux4);
        slotViews[4] = findViewById(R.id.pux5);
        slotViews[5] = findViewById(R.id.pux6);
        slotViews[6] = findViewById(R.id.pux7);
        slotViews[7] = findViewById(R.id.pux8);
        slotViews[8] = findViewById(R.id.pux9);
        slotViews[9] = findViewById(R.id.pux10);
        slotViews[10] = findViewById(R.id.pux11);
        slotViews[11] = findViewById(R.id.pux12);
        slotViews[12] = findViewById(R.id.pux13);
        slotViews[13] = findViewById(R.id.pux14);
        slotViews[14] = findViewById(R.id.pux15);
        slotViews[15] = findViewById(R.id.pux16);
        slotViews[16] = findViewById(R.id.pux17);
        slotViews[17] = findViewById(R.id.pux18);
        slotViews[18] = findViewById(R.id.pux19);
        slotViews[19] = findViewById(R.id.pux20);
        slotViews[20] = findViewById(R.id.pux21);
        slotViews[21] = findViewById(R.id.pux22);
        slotViews[22] = findViewById(R.id.pux23);
        slotViews[23] = findViewById(R.id.pux24);
        slotViews[24] = findViewById(R.id.pux25);
        slotViews[25] = findViewById(R.id.pux26);
        slotViews[26] = findViewById(R.id.pux27);
        slotViews[27] = findViewById(R.id.pux28);
        slotViews[28] = findViewById(R.id.pux29);
        slotViews[29] = findViewById(R.id.pux30);
        slotViews[30] = findViewById(R.id.pux31);
        slotViews[31] = findViewById(R.id.pux32);
        slotViews[32] = findViewById(R.id.pux33);
        slotViews[33] = findViewById(R.id.pux34);
        slotViews[34] = findViewById(R.id.pux35);
        slotViews[35] = findViewById(R.id.pux36);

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
    }

    /**
     * Handles touches on the strip: ACTION_DOWN picks a piece, ACTION_MOVE drags it out over the
     * board and highlights same-shape slots, and ACTION_UP drops it into the hovered slot or sends
     * it back.
     */
    private View.OnTouchListener onTouchListener_puzzle_pice() {
        return (View v, MotionEvent event) -> {
            int TouchX = (int) event.getRawX();
            int TouchY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Picks the first visible piece, in index order, whose on-screen rectangle
                    // contains the raw touch point. Hidden pieces are skipped because they are
                    // already on the board.
                    i_down = -1;
                    for (int i = 0; i < puzzle_pice.length; i++) {
                        if (inViewInBounds(puzzle_pice[i], TouchX, TouchY) && puzzle_pice[i].getVisibility() == View.VISIBLE) {
                            i_down = i;
                            last_x = puzzle_pice[i_down].getX();
                            last_y = puzzle_pice[i_down].getY();
                            puzzle_pice[i_down].bringToFront();
                            break;
                        }

                    }
                    // Returns false so the scroll view still receives the down event and can
                    // scroll normally.
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    boolean puzzle_pice_ture = true;
                    for (int i = 0; i < (HP_W_All); i++) {
                        // The piece goes into the first hovered slot. Because only same-type slots
                        // can be hovered, any piece fits any empty slot of its shape. Whether it
                        // is the right slot only matters when win() checks every slot.
                        if (((int) slotViews[i].getTag()) == color3_puzzzle[puzzle_pice_type[i]]) {
                            slotViews[i].setImageResource((color0_puzzzle[puzzle_pice_type[i]]));
                            slotViews[i].setTag(color0_puzzzle[puzzle_pice_type[i]]);
                            slotViews[i].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[i_down]));
                            AndroidHelper.play(AndroidHelper.sound_click);
                            puzzle_pice[i_down].setVisibility(View.GONE);
                            // Removes the piece by its string value, then narrows the strip and
                            // repositions the remaining pieces at the current scroll offset.
                            puzzle_pice_num.remove(String.valueOf(i_down));
                            puzzle_index[i] = i_down;
                            puzzle_pice_ture = false;
                            Linear1.setLayoutParams(new FrameLayout.LayoutParams(pieceSpacing * puzzle_pice_num.size() + stackOffset, pieceSize + AndroidHelper.Width / 15));
                            set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                            if (win()) {
                                AndroidHelper.play(AndroidHelper.sound_win);
                                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                // The 15-coin reward is given only if this level has not been
                                // completed at this difficulty. The completion dialog is shown
                                // either way, and its callback closes the activity.
                                if (!preferences.getBoolean("puzzle_doun_index_" + level + "_" + Difficulty, false)) {
                                    coins += 15;
                                    editor.putInt("coins", coins);
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة" + "\n" + "لقد حصلت على 15 نقطة" + "\n" + "تم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
                                } else {
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                                }
                                // A win marks the same level as done for difficulties 1, 2 and
                                // this one.
                                editor.putBoolean("puzzle_doun_index_" + level + "_1", true);
                                editor.putBoolean("puzzle_doun_index_" + level + "_2", true);
                                editor.putBoolean("puzzle_doun_index_" + level + "_" + Difficulty, true);
                                editor.apply();
                                coins_but.setText(coins + " نقطة");
                                try {
                                    // Deletes the saved progress so the next visit starts fresh
                                    // instead of offering to continue.
                                    editor.remove("puzzle_index_" + level + "_" + Difficulty);
                                    editor.remove("puzzle_true_" + level + "_" + Difficulty);
                                    editor.remove("puzzle_pice_num_" + level + "_" + Difficulty);
                                    editor.apply();
                                } catch (Exception ignored) {
                                }
                            }
                            break;
                        }
                    }
                    // No slot was hovered: the error sound plays, and the picked piece gets its
                    // strip size and pre-drag position back.
                    if (puzzle_pice_ture && i_down != -1) {
                        AndroidHelper.play(AndroidHelper.sound_error);
                        puzzle_pice[i_down].setLayoutParams(type_p_RL1[puzzle_pice_type[i_down]]);
                        puzzle_pice[i_down].setX(last_x);
                        puzzle_pice[i_down].setY(last_y);
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                        puzzle_Frame.invalidate();
                    }
                    // Clears every highlight and resets the strip colour, whatever the outcome.
                    set_back_color_clear();
                    puzzle_Frame.invalidate();
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (i_down == -1) {
                        return false;
                    }
                    // A drag starts only after the finger leaves the strip content and rises above
                    // the piece's original y. Until then the method returns false and the scroll
                    // view keeps scrolling. With pieceStackY 1298, a touch at y 1250 outside
                    // Linear1 starts the drag.
                    if ((!inViewInBounds(Linear1, TouchX, TouchY)) && TouchY < last_y) {
                        set_back_color(puzzle_pice_type[i_down]);
                        // The piece is resized to its board cell size so it covers a slot exactly
                        // while hovering.
                        puzzle_pice[i_down].setLayoutParams(type_RL[puzzle_pice_type[i_down]]);
                        for (int i = 0; i < (HP_W_All); i++) {
                            // Marks the first candidate slot under the finger as hovered.
                            // set_back_color has just reset the others, so at most one slot is
                            // hovered.
                            if (((int) slotViews[i].getTag()) == color2_puzzzle[puzzle_pice_type[i]]) {
                                if (inViewInBounds(slotViews[i], TouchX, TouchY)) {
                                    slotViews[i].setImageResource(color3_puzzzle[puzzle_pice_type[i]]);
                                    slotViews[i].setTag(color3_puzzzle[puzzle_pice_type[i]]);
                                    break;
                                }
                            }
                        }
                        // Centres the piece on the finger but keeps its right and bottom edges on
                        // screen. With Width 1000 and a 200 px piece, a touch at x 950 places it
                        // at 800 instead of 850.
                        if (TouchX < AndroidHelper.Width - (puzzle_pice[i_down].getWidth() / 2)) {
                            puzzle_pice[i_down].setX(TouchX - (puzzle_pice[i_down].getWidth() / 2));
                        } else {
                            puzzle_pice[i_down].setX(AndroidHelper.Width - puzzle_pice[i_down].getWidth());
                        }
                        if (TouchY < AndroidHelper.Height - (puzzle_pice[i_down].getHeight() / 2)) {
                            puzzle_pice[i_down].setY(TouchY - (puzzle_pice[i_down].getHeight() / 2));
                        } else {
                            puzzle_pice[i_down].setY(AndroidHelper.Height - puzzle_pice[i_down].getHeight());
                        }
                        puzzle_Frame.invalidate();
                        // Returning true consumes the move, so the scroll view does not scroll
                        // while a piece is dragged.
                        return true;
                    }
                    return false;
                }
                default:
                    return false;
            }
        };
    }

    /**
     * Handles touches on the board slot at index _i_down. The slot view itself is dragged as the
     * visible piece, then snapped back to its cell, while the piece data moves to another slot or
     * back to the strip.
     */
    private View.OnTouchListener onTouchListener_pux(int _i_down) {
        return (View v, MotionEvent event) -> {
            int TouchX = (int) event.getRawX();
            int TouchY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Only filled slots not locked by a hint can be picked up. Otherwise the
                    // method returns false and the touch goes on to other handlers.
                    if (((int) v.getTag()) == color0_puzzzle[puzzle_pice_type[_i_down]] && puzzle_ture[_i_down] != 0) {
                        v.bringToFront();
                        last_x = (int) v.getX();
                        last_y = (int) v.getY();
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    boolean puzzle_pice_ture = true;
                    for (int i = 0; i < (HP_W_All); i++) {
                        // Moves the piece to the hovered slot: the target takes the bitmap and the
                        // piece index, and the source slot is emptied and reset to idle.
                        if (((int) slotViews[i].getTag()) == color3_puzzzle[puzzle_pice_type[i]]) {
                            AndroidHelper.play(AndroidHelper.sound_click);
                            slotViews[i].setImageResource((color0_puzzzle[puzzle_pice_type[i]]));
                            slotViews[i].setTag(color0_puzzzle[puzzle_pice_type[i]]);
                            slotViews[i].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[puzzle_index[_i_down]]));
                            puzzle_index[i] = puzzle_index[_i_down];
                            puzzle_index[_i_down] = -1;
                            puzzle_pice_ture = false;
                            slotViews[_i_down].setTag(color1_puzzzle[puzzle_pice_type[_i_down]]);
                            break;
                        }
                    }
                    if (puzzle_pice_ture) {
                        // String.valueOf turns a missing tag into "null". The strip counts as a
                        // drop target only while ACTION_MOVE has tagged it with the highlight
                        // colour.
                        if (((String.valueOf(HorizontalScrol1.getTag())).contains("#ddb158"))) {
                            AndroidHelper.play(AndroidHelper.sound_click);
                            slotViews[_i_down].setTag(color1_puzzzle[puzzle_pice_type[_i_down]]);
                            // The returned piece goes to the front of the strip at its strip size.
                            // The scroll resets to 0 and the strip is laid out again, so the piece
                            // appears at the left end.
                            puzzle_pice_num.add(0, String.valueOf(puzzle_index[_i_down]));
                            puzzle_pice[puzzle_index[_i_down]].setVisibility(View.VISIBLE);
                            puzzle_pice[puzzle_index[_i_down]].setLayoutParams(type_p_RL1[puzzle_pice_type[puzzle_index[_i_down]]]);
                            puzzle_pice[puzzle_index[_i_down]].setY(pieceStackY);
                            Linear1.setLayoutParams(new FrameLayout.LayoutParams(pieceSpacing * puzzle_pice_num.size() + stackOffset, pieceSize + AndroidHelper.Width / 15));
                            HorizontalScrol1.setScrollX(0);
                            set_location_puzzle_pice(0);
                            // The source slot is cleared last, because the lines above still read
                            // its piece index.
                            puzzle_index[_i_down] = -1;
                        } else {
                            AndroidHelper.play(AndroidHelper.sound_error);
                        }
                    }
                    // Puts the dragged slot view back in its cell. set_back_color_clear then gives
                    // it the idle drawable if it was emptied.
                    v.setX(last_x);
                    v.setY(last_y);
                    set_back_color_clear();
                    puzzle_Frame.invalidate();
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Clears and recomputes the highlights on every move: same-type empty slots
                    // become candidates. The source slot keeps its filled tag during the drag, so
                    // it is never a candidate and a piece cannot be dropped onto its own slot.
                    set_back_color(puzzle_pice_type[_i_down]);
                    boolean slotFound = false;
                    for (int i = 0; i < (HP_W_All); i++) {
                        if (((int) slotViews[i].getTag()) == color2_puzzzle[puzzle_pice_type[i]]) {
                            if (inViewInBounds(slotViews[i], TouchX, TouchY)) {
                                slotViews[i].setImageResource(color3_puzzzle[puzzle_pice_type[i]]);
                                slotViews[i].setTag(color3_puzzzle[puzzle_pice_type[i]]);
                                slotFound = true;
                                break;
                            }
                        }
                    }
                    // the strip is highlighted only when the slot is not dropped over another board cell
                    if (!slotFound && ((inViewInBounds(Linear1, TouchX, TouchY)) || (inViewInBounds(HorizontalScrol1, TouchX, TouchY)))) {
                        HorizontalScrol1.setBackgroundColor(Color.parseColor("#ddb158"));
                        HorizontalScrol1.setTag("#ddb158");
                    }

                    // Uses the same clamp as the strip drag: the view is centred on the finger,
                    // and its right and bottom edges are kept on screen.
                    if (TouchX < AndroidHelper.Width - (v.getWidth() / 2)) {
                        v.setX(TouchX - (v.getWidth() / 2));
                    } else {
                        v.setX(AndroidHelper.Width - v.getWidth());
                    }
                    if (TouchY < AndroidHelper.Height - (v.getHeight() / 2)) {
                        v.setY(TouchY - (v.getHeight() / 2));
                    } else {
                        v.setY(AndroidHelper.Height - v.getHeight());
                    }
                    puzzle_Frame.invalidate();
                    return true;
                }
                default:
                    return false;
            }
        };
    }

    /**
     * Gives the strip its theme colour and the non-highlight tag, and returns every slot that is
     * not filled to its idle drawable. Filled slots are left alone.
     */
    void set_back_color_clear() {
        HorizontalScrol1.setBackgroundColor(Color.parseColor((Style.activitys_list_itme1[AndroidHelper.X])));
        HorizontalScrol1.setTag("#eed8af");
        for (int i = 0; i < (HP_W_All); i++) {
            if (((int) slotViews[i].getTag()) != color0_puzzzle[puzzle_pice_type[i]]) {
                slotViews[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
                slotViews[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            }
        }
    }

    /**
     * Clears all highlights, then marks every empty slot of shape type num as a candidate. The
     * slot groups here repeat the ones built by the set_gameN methods and must stay in sync with
     * them. The final else covers type 8 and any value outside 0–7.
     */
    void set_back_color(int num) {
        set_back_color_clear();
        if (num == 0) {
            if (((int) slotViews[0].getTag()) != color0_puzzzle[puzzle_pice_type[0]]) {
                slotViews[0].setImageResource(color2_puzzzle[puzzle_pice_type[0]]);
                slotViews[0].setTag(color2_puzzzle[puzzle_pice_type[0]]);
            }
        } else if (num == 1) {
            if (((int) slotViews[5].getTag()) != color0_puzzzle[puzzle_pice_type[5]]) {
                slotViews[5].setImageResource(color2_puzzzle[puzzle_pice_type[5]]);
                slotViews[5].setTag(color2_puzzzle[puzzle_pice_type[5]]);
            }
        } else if (num == 2) {
            if (((int) slotViews[30].getTag()) != color0_puzzzle[puzzle_pice_type[30]]) {
                slotViews[30].setImageResource(color2_puzzzle[puzzle_pice_type[30]]);
                slotViews[30].setTag(color2_puzzzle[puzzle_pice_type[30]]);
            }
        } else if (num == 3) {
            if (((int) slotViews[35].getTag()) != color0_puzzzle[puzzle_pice_type[35]]) {
                slotViews[35].setImageResource(color2_puzzzle[puzzle_pice_type[35]]);
                slotViews[35].setTag(color2_puzzzle[puzzle_pice_type[35]]);
            }
        } else if (num == 4) {
            if (((int) slotViews[6].getTag()) != color0_puzzzle[puzzle_pice_type[6]]) {
                slotViews[6].setImageResource(color2_puzzzle[puzzle_pice_type[6]]);
                slotViews[6].setTag(color2_puzzzle[puzzle_pice_type[6]]);
            }
            if (((int) slotViews[12].getTag()) != color0_puzzzle[puzzle_pice_type[12]]) {
                slotViews[12].setImageResource(color2_puzzzle[puzzle_pice_type[12]]);
                slotViews[12].setTag(color2_puzzzle[puzzle_pice_type[12]]);
            }
            if (((int) slotViews[18].getTag()) != color0_puzzzle[puzzle_pice_type[18]]) {
                slotViews[18].setImageResource(color2_puzzzle[puzzle_pice_type[18]]);
                slotViews[18].setTag(color2_puzzzle[puzzle_pice_type[18]]);
            }
            if (((int) slotViews[24].getTag()) != color0_puzzzle[puzzle_pice_type[24]]) {
                slotViews[24].setImageResource(color2_puzzzle[puzzle_pice_type[24]]);
                slotViews[24].setTag(color2_puzzzle[puzzle_pice_type[24]]);
            }
        } else if (num == 5) {
            if (((int) slotViews[11].getTag()) != color0_puzzzle[puzzle_pice_type[11]]) {
                slotViews[11].setImageResource(color2_puzzzle[puzzle_pice_type[11]]);
                slotViews[11].setTag(color2_puzzzle[puzzle_pice_type[11]]);
            }
            if (((int) slotViews[17].getTag()) != color0_puzzzle[puzzle_pice_type[17]]) {
                slotViews[17].setImageResource(color2_puzzzle[puzzle_pice_type[17]]);
                slotViews[17].setTag(color2_puzzzle[puzzle_pice_type[17]]);
            }
            if (((int) slotViews[23].getTag()) != color0_puzzzle[puzzle_pice_type[23]]) {
                slotViews[23].setImageResource(color2_puzzzle[puzzle_pice_type[23]]);
                slotViews[23].setTag(color2_puzzzle[puzzle_pice_type[23]]);
            }
            if (((int) slotViews[29].getTag()) != color0_puzzzle[puzzle_pice_type[29]]) {
                slotViews[29].setImageResource(color2_puzzzle[puzzle_pice_type[29]]);
                slotViews[29].setTag(color2_puzzzle[puzzle_pice_type[29]]);
            }
        } else if (num == 7) {
            if (((int) slotViews[1].getTag()) != color0_puzzzle[puzzle_pice_type[1]]) {
                slotViews[1].setImageResource(color2_puzzzle[puzzle_pice_type[1]]);
                slotViews[1].setTag(color2_puzzzle[puzzle_pice_type[1]]);
            }
            if (((int) slotViews[2].getTag()) != color0_puzzzle[puzzle_pice_type[2]]) {
                slotViews[2].setImageResource(color2_puzzzle[puzzle_pice_type[2]]);
                slotViews[2].setTag(color2_puzzzle[puzzle_pice_type[2]]);
            }
            if (((int) slotViews[3].getTag()) != color0_puzzzle[puzzle_pice_type[3]]) {
                slotViews[3].setImageResource(color2_puzzzle[puzzle_pice_type[3]]);
                slotViews[3].setTag(color2_puzzzle[puzzle_pice_type[3]]);
            }
            if (((int) slotViews[4].getTag()) != color0_puzzzle[puzzle_pice_type[4]]) {
                slotViews[4].setImageResource(color2_puzzzle[puzzle_pice_type[4]]);
                slotViews[4].setTag(color2_puzzzle[puzzle_pice_type[4]]);
            }
        } else if (num == 6) {
            if (((int) slotViews[31].getTag()) != color0_puzzzle[puzzle_pice_type[31]]) {
                slotViews[31].setImageResource(color2_puzzzle[puzzle_pice_type[31]]);
                slotViews[31].setTag(color2_puzzzle[puzzle_pice_type[31]]);
            }
            if (((int) slotViews[32].getTag()) != color0_puzzzle[puzzle_pice_type[32]]) {
                slotViews[32].setImageResource(color2_puzzzle[puzzle_pice_type[32]]);
                slotViews[32].setTag(color2_puzzzle[puzzle_pice_type[32]]);
            }
            if (((int) slotViews[33].getTag()) != color0_puzzzle[puzzle_pice_type[33]]) {
                slotViews[33].setImageResource(color2_puzzzle[puzzle_pice_type[33]]);
                slotViews[33].setTag(color2_puzzzle[puzzle_pice_type[33]]);
            }
            if (((int) slotViews[34].getTag()) != color0_puzzzle[puzzle_pice_type[34]]) {
                slotViews[34].setImageResource(color2_puzzzle[puzzle_pice_type[34]]);
                slotViews[34].setTag(color2_puzzzle[puzzle_pice_type[34]]);
            }
        } else {
            if (((int) slotViews[7].getTag()) != color0_puzzzle[puzzle_pice_type[7]]) {
                slotViews[7].setImageResource(color2_puzzzle[puzzle_pice_type[7]]);
                slotViews[7].setTag(color2_puzzzle[puzzle_pice_type[7]]);
            }
            if (((int) slotViews[8].getTag()) != color0_puzzzle[puzzle_pice_type[8]]) {
                slotViews[8].setImageResource(color2_puzzzle[puzzle_pice_type[8]]);
                slotViews[8].setTag(color2_puzzzle[puzzle_pice_type[8]]);
            }
            if (((int) slotViews[9].getTag()) != color0_puzzzle[puzzle_pice_type[9]]) {
                slotViews[9].setImageResource(color2_puzzzle[puzzle_pice_type[9]]);
                slotViews[9].setTag(color2_puzzzle[puzzle_pice_type[9]]);
            }
            if (((int) slotViews[10].getTag()) != color0_puzzzle[puzzle_pice_type[10]]) {
                slotViews[10].setImageResource(color2_puzzzle[puzzle_pice_type[10]]);
                slotViews[10].setTag(color2_puzzzle[puzzle_pice_type[10]]);
            }
            if (((int) slotViews[13].getTag()) != color0_puzzzle[puzzle_pice_type[13]]) {
                slotViews[13].setImageResource(color2_puzzzle[puzzle_pice_type[13]]);
                slotViews[13].setTag(color2_puzzzle[puzzle_pice_type[13]]);
            }
            if (((int) slotViews[14].getTag()) != color0_puzzzle[puzzle_pice_type[14]]) {
                slotViews[14].setImageResource(color2_puzzzle[puzzle_pice_type[14]]);
                slotViews[14].setTag(color2_puzzzle[puzzle_pice_type[14]]);
            }
            if (((int) slotViews[15].getTag()) != color0_puzzzle[puzzle_pice_type[15]]) {
                slotViews[15].setImageResource(color2_puzzzle[puzzle_pice_type[15]]);
                slotViews[15].setTag(color2_puzzzle[puzzle_pice_type[15]]);
            }
            if (((int) slotViews[16].getTag()) != color0_puzzzle[puzzle_pice_type[16]]) {
                slotViews[16].setImageResource(color2_puzzzle[puzzle_pice_type[16]]);
                slotViews[16].setTag(color2_puzzzle[puzzle_pice_type[16]]);
            }
            if (((int) slotViews[19].getTag()) != color0_puzzzle[puzzle_pice_type[19]]) {
                slotViews[19].setImageResource(color2_puzzzle[puzzle_pice_type[19]]);
                slotViews[19].setTag(color2_puzzzle[puzzle_pice_type[19]]);
            }
            if (((int) slotViews[20].getTag()) != color0_puzzzle[puzzle_pice_type[20]]) {
                slotViews[20].setImageResource(color2_puzzzle[puzzle_pice_type[20]]);
                slotViews[20].setTag(color2_puzzzle[puzzle_pice_type[20]]);
            }
            if (((int) slotViews[21].getTag()) != color0_puzzzle[puzzle_pice_type[21]]) {
                slotViews[21].setImageResource(color2_puzzzle[puzzle_pice_type[21]]);
                slotViews[21].setTag(color2_puzzzle[puzzle_pice_type[21]]);
            }
            if (((int) slotViews[22].getTag()) != color0_puzzzle[puzzle_pice_type[22]]) {
                slotViews[22].setImageResource(color2_puzzzle[puzzle_pice_type[22]]);
                slotViews[22].setTag(color2_puzzzle[puzzle_pice_type[22]]);
            }
            if (((int) slotViews[25].getTag()) != color0_puzzzle[puzzle_pice_type[25]]) {
                slotViews[25].setImageResource(color2_puzzzle[puzzle_pice_type[25]]);
                slotViews[25].setTag(color2_puzzzle[puzzle_pice_type[25]]);
            }
            if (((int) slotViews[26].getTag()) != color0_puzzzle[puzzle_pice_type[26]]) {
                slotViews[26].setImageResource(color2_puzzzle[puzzle_pice_type[26]]);
                slotViews[26].setTag(color2_puzzzle[puzzle_pice_type[26]]);
            }
            if (((int) slotViews[27].getTag()) != color0_puzzzle[puzzle_pice_type[27]]) {
                slotViews[27].setImageResource(color2_puzzzle[puzzle_pice_type[27]]);
                slotViews[27].setTag(color2_puzzzle[puzzle_pice_type[27]]);
            }
            if (((int) slotViews[28].getTag()) != color0_puzzzle[puzzle_pice_type[28]]) {
                slotViews[28].setImageResource(color2_puzzzle[puzzle_pice_type[28]]);
                slotViews[28].setTag(color2_puzzzle[puzzle_pice_type[28]]);
            }
        }
    }

    /**
     * Places each remaining strip piece at stackOffset + location + pieceSpacing * position.
     * location is the negated scroll offset. With stackOffset 50, pieceSpacing 198 and scrollX
     * 100, the third piece goes to 50 - 100 + 396 = 346. Only x changes.
     */
    void set_location_puzzle_pice(int location) {
        for (int i = 0; i < puzzle_pice_num.size(); i++) {
            puzzle_pice[Integer.parseInt(puzzle_pice_num.get(i))].setX(stackOffset + location + (pieceSpacing * i));
        }
        puzzle_Frame.invalidate();
    }


    /**
     * Converts the view's drawing rectangle to screen coordinates and tests it against raw touch
     * coordinates. It reuses the shared outRect and location objects, so each call overwrites the
     * previous result.
     */
    private boolean inViewInBounds(View view, int x, int y) {
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    Rect outRect = new Rect();
    int[] location = new int[2];

    /**
     * Returns a random permutation of 0 to max-1 by repeatedly removing a random element from the
     * remaining numbers. Math.random() is below 1, so the index is always below the current size.
     * With max 0 the result is an empty array.
     */
    int[] Random_Array(int max) {
        int[] result = new int[max];
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            numbers.add(i);
        }
        for (int i = 0; i < max; i++) {
            int randomIndex = (int) (numbers.size() * Math.random());
            int num = numbers.get(randomIndex);
            // remove is called with an int, so it removes by position, not by value.
            numbers.remove(randomIndex);
            result[i] = num;
        }
        return result;
    }

    private void showYesNoDialog(String title, String key1, String key2, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
        editNameDialogFragment.setCancelable(cancelable);
        editNameDialogFragment.setDialogTitle(title);
        editNameDialogFragment.setbutoms(key1, key2);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Chooses the action by substrings of the reported string: the low-balance prompt opens the
     * Coins screen, the hint prompt places one piece, and the continue prompt either resumes the
     * saved game or starts a new one. A negative answer to the first two does nothing.
     */
    @Override
    public void onFinishYesNoDialog(boolean myName, String activity) {
        if (activity.contains("ليس لديك")) {
            if (myName) {
                coins_but.performClick();
            }
        } else if (activity.contains("هل تريد وضع")) {
            if (myName) {
                put_puzzle_pice();
            }
        } else if (activity.contains("متابعة")) {
            if (myName) {
                CountDownTimer timer = new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        resumeInBackground();
                    }
                };
                timer.start();
            } else {
                CountDownTimer timer = new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        set_gameInBackground();
                    }
                };
                timer.start();
            }
        }
    }

    /**
     * True only when every slot holds its own piece index. An empty slot (-1) or a misplaced piece
     * makes it false.
     */
    boolean win() {
        for (int i = 0; i < puzzle_index.length; i++) {
            if (puzzle_index[i] != i) {
                return false;
            }
        }
        return true;
    }

    private void showOneDialog(String title, String key1, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment editNameDialogFragment = new OneDialogFragment();
        editNameDialogFragment.setCancelable(cancelable);
        editNameDialogFragment.setDialogTitle(title);
        editNameDialogFragment.setbutoms(key1);
        editNameDialogFragment.show(fm, "One Dialog");
    }

    /**
     * Closes the activity only when the reported string contains one of these words. The
     * completion dialogs shown by this class contain the first one.
     */
    @Override
    public void onFinishOneDialog(String activity) {
        if (activity.contains("أحسنت") || activity.contains("المطلوبة")) {
            finish();
        }
    }

    private void showThreeDialog(String title, String key1, String key2, String key3, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment editNameDialogFragment = new ThreeDialogFragment();
        editNameDialogFragment.setCancelable(cancelable);
        editNameDialogFragment.setDialogTitle(title);
        editNameDialogFragment.setbutoms(key1, key2, key3);
        editNameDialogFragment.show(fm, "threeNoDialog");
    }

    /**
     * Choice 1 saves progress and closes the activity. Choice 2 deletes the saved progress and
     * closes. Any other value, including cancel, leaves the game running. Exceptions are
     * swallowed.
     */
    @Override
    public void onFinishThreeDialog(int inputText, String activity) {
        try {
            if (inputText == 1) {
                save();
            } else if (inputText == 2) {
                SharedPreferences preferences;
                preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("puzzle_index_" + level + "_" + Difficulty);
                editor.remove("puzzle_true_" + level + "_" + Difficulty);
                editor.remove("puzzle_pice_num_" + level + "_" + Difficulty);
                editor.apply();
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The back key first closes the preview. Otherwise it shows the save / don't save / cancel
     * dialog. The method never calls super and returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (pic_view.getVisibility() == View.VISIBLE) {
                pic_view.setVisibility(View.GONE);
            } else {
                showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟" + "\n" + "يمكنك العودة إلى اللعبة مرة أخرى", "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
            }
        }
        return false;
    }

    /**
     * Places one correct piece. Slots are visited in random order: a correct slot is skipped, an
     * empty slot receives its own piece and ends the call, and a slot holding a wrong piece first
     * sends that piece back to the strip and then retries the same slot. If every slot is already
     * correct, nothing changes and no coins are taken.
     */
    void put_puzzle_pice() {
        pic_view.setVisibility(View.GONE);
        int[] op = Random_Array(HP_W_All);
        for (int i = 0; i < op.length; i++) {
            if (puzzle_index[op[i]] == op[i]) {
                continue;
            } else if (puzzle_index[op[i]] == -1) {
                slotViews[op[i]].setImageResource((color0_puzzzle[puzzle_pice_type[op[i]]]));
                slotViews[op[i]].setTag(color0_puzzzle[puzzle_pice_type[op[i]]]);
                slotViews[op[i]].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[op[i]]));
                // A hidden strip view means the piece is already on the board in another slot.
                // That slot is found, emptied and reset to idle instead of touching the strip.
                if (puzzle_pice[op[i]].getVisibility() == View.GONE) {
                    for (int j = 0; j < puzzle_index.length; j++) {
                        if (puzzle_index[j] == op[i]) {
                            slotViews[j].setTag(color1_puzzzle[puzzle_pice_type[j]]);
                            slotViews[j].setImageResource(color1_puzzzle[puzzle_pice_type[j]]);
                            puzzle_index[j] = -1;
                            break;
                        }
                    }
                } else {
                    puzzle_pice[op[i]].setVisibility(View.GONE);
                    puzzle_pice_num.remove(String.valueOf(op[i]));
                    Linear1.setLayoutParams(new FrameLayout.LayoutParams(pieceSpacing * puzzle_pice_num.size() + stackOffset, pieceSize + AndroidHelper.Width / 15));
                    set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                }
                AndroidHelper.play(AndroidHelper.sound_click);
                // Locks the hinted piece so the player cannot drag it out, then takes 5 coins and
                // saves the new balance at once.
                puzzle_index[op[i]] = op[i];
                puzzle_ture[op[i]] = 0;
                SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                coins -= 5;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("coins", coins);
                editor.apply();
                coins_but.setText(coins + " نقطة");
                // Runs the same completion steps as a drop: a one-time reward, completion flags
                // for difficulties 1–3, and removal of the saved progress.
                if (win()) {
                    AndroidHelper.play(AndroidHelper.sound_win);
                    if (!preferences.getBoolean("puzzle_doun_index_" + level + "_" + Difficulty, false)) {
                        coins += 15;
                        editor.putInt("coins", coins);
                        showOneDialog("أحسنت لقد انهيت تركيب الصورة" + "\n" + "لقد حصلت على 15 نقطة" + "\n" + "تم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
                    } else {
                        showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                    }
                    editor.putBoolean("puzzle_doun_index_" + level + "_1", true);
                    editor.putBoolean("puzzle_doun_index_" + level + "_2", true);
                    editor.putBoolean("puzzle_doun_index_" + level + "_" + Difficulty, true);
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
                // Only one piece is placed per hint.
                return;
            }
            // a wrong piece occupies this slot: send it back to the strip and retry the same slot
            slotViews[op[i]].setTag(color1_puzzzle[puzzle_pice_type[op[i]]]);

            // The displaced piece goes back to the front of the strip at its strip size, and the
            // strip resets to scroll position 0.
            puzzle_pice_num.add(0, String.valueOf(puzzle_index[op[i]]));
            puzzle_pice[puzzle_index[op[i]]].setVisibility(View.VISIBLE);
            puzzle_pice[puzzle_index[op[i]]].setLayoutParams(type_p_RL1[puzzle_pice_type[puzzle_index[op[i]]]]);
            puzzle_pice[puzzle_index[op[i]]].setY(pieceStackY);
            Linear1.setLayoutParams(new FrameLayout.LayoutParams(pieceSpacing * puzzle_pice_num.size() + stackOffset, pieceSize + AndroidHelper.Width / 15));
            HorizontalScrol1.setScrollX(0);
            set_location_puzzle_pice(0);
            puzzle_index[op[i]] = -1;
            puzzle_Frame.invalidate();
            // Stepping back makes the loop visit the same slot again. It is now empty, so the
            // placement branch fills it.
            i--;
        }
    }

    /**
     * Writes puzzle_index and puzzle_ture as 36 comma-terminated entries each, and the strip order
     * as one entry per remaining piece, then closes the activity. The trailing comma is harmless:
     * "3,-1," splits into two entries, because split drops trailing empty strings.
     */
    void save() {
        SharedPreferences preferences;
        StringBuilder s_puzzle_index = new StringBuilder();
        StringBuilder s_puzzle_pice_num = new StringBuilder();
        for (int i = 0; i < puzzle_pice_num.size(); i++) {
            s_puzzle_pice_num.append(puzzle_pice_num.get(i)).append(",");
        }

        StringBuilder s_puzzle_jst = new StringBuilder();
        for (int i = 0; i < puzzle_index.length; i++) {
            s_puzzle_index.append(puzzle_index[i]).append(",");
            s_puzzle_jst.append(puzzle_ture[i]).append(",");
        }
        preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("puzzle_index_" + level + "_" + Difficulty, s_puzzle_index.toString());
        editor.putString("puzzle_true_" + level + "_" + Difficulty, s_puzzle_jst.toString());
        editor.putString("puzzle_pice_num_" + level + "_" + Difficulty, s_puzzle_pice_num.toString());
        editor.apply();
        finish();
    }

    /**
     * The thread only posts the work back to the UI thread, so the board build and the strip
     * layout both run on the main thread, in that order.
     */
    void set_gameInBackground() {
        Thread thread = new Thread(() -> runOnUiThread(() -> {
            set_game();
            set_location_puzzle_pice(0);
        }));
        thread.start();
    }

    /**
     * Like set_gameInBackground, but restores the saved game first. An empty strip list makes the
     * layout call a no-op.
     */
    void resumeInBackground() {
        Thread thread = new Thread(() -> runOnUiThread(() -> {
            resume_game();
            set_location_puzzle_pice(0);
        }));
        thread.start();
    }

    /**
     * Applies the colour theme chosen by AndroidHelper.X to the system bars, backgrounds, text,
     * sound icon and strip.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.loading)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((ImageView) findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.pic).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        coins_but.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.pic)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        HorizontalScrol1.setBackgroundColor(Color.parseColor((Style.activitys_list_itme1[AndroidHelper.X])));
    }
}
