/*
 * Runs a 4 by 4 picture jigsaw. The picture in Puzzle_list.Puzzle_Image is scaled to a square and
 * cut into sixteen masked pieces that sit in a horizontally scrolling strip; the player drags each
 * piece up onto a grid slot of matching shape. onCreate sizes the views and either starts a fresh
 * game or offers to resume a saved one. set_game or resume_game then builds slots and pieces, and
 * two touch listeners move pieces from the strip to slots, between slots, or back to the strip.
 * Progress lives in puzzle_index, puzzle_ture and puzzle_pice_num, which save() writes to the
 * "awqati" preferences under keys built from level and Difficulty; the game is won when every slot
 * holds its own piece.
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
 * Activity that also receives the results of the three dialog kinds it opens: yes/no for hints,
 * buying points and resuming, a single-button dialog after a win, and a three-button dialog on
 * back.
 */
public class puzzle1 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener , ThreeDialogFragment.ThreeDialogListener{

    // لعبة بازل الصور
    private final String Difficulty = "1";
    /**
     * Copied from Puzzle_list.level in onCreate and shown to the player as level+1 in the resume
     * prompt.
     */
    private int level ;

    private CustomTextView coins_but;
    /**
     * Player's point balance, mirrored from the "coins" preference with a default of 50; each hint
     * spends 5, and the first completion of this level and Difficulty earns 5.
     */
    private int coins;

    /**
     * Rereads the balance each time the activity comes to the front, so points gained in the Coins
     * screen show on return; any exception here is swallowed.
     */
    @Override
    public void onResume() {
        try {
            SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
            coins = prefs.getInt("coins", 50);
            coins_but.setText(coins+" نقطة");
        }catch (Exception e){}
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait, since every size below is computed once from AndroidHelper.Width and
        // Height.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.puzzle1);

        // Loads a banner ad; the view is made visible only from onAdLoaded, so a failed load
        // leaves the visibility set by the layout unchanged.
        AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdClosed() {
            }
        });


        // Title is half the screen width, centred by a left margin of a quarter width, and 5.5% of
        // the screen height tall.
        RelativeLayout.LayoutParams TopLP=new RelativeLayout.LayoutParams(AndroidHelper.Width*5/10, AndroidHelper.Height*55/1000);
        TopLP.setMargins(AndroidHelper.Width*25/100, AndroidHelper.Height/75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(TopLP);


        final ImageView sound1 = (ImageView) findViewById(R.id.sound);
        RelativeLayout.LayoutParams TopLP11=new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100, AndroidHelper.Height*55/1000);
        TopLP11.setMargins(AndroidHelper.Width*11/100, AndroidHelper.Height/75, 0, 0);
        sound1.setLayoutParams(TopLP11);
        // Flips the global AndroidHelper.game_sound flag, swaps the icon and its accessibility
        // text to match, and persists the flag as "game_sound" through apply(), which writes
        // asynchronously.
        sound1.setOnClickListener(c -> {
            try{
                AndroidHelper.game_sound = !AndroidHelper.game_sound;
                if (AndroidHelper.game_sound){
                    sound1.setImageResource(R.drawable.ic_sound_on);
                    sound1.setContentDescription("كتم الصوت");
                }else{
                    sound1.setImageResource(R.drawable.ic_sound_off);
                    sound1.setContentDescription("تشغيل الصوت");
                }
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            }catch (Exception e){}
        });
        // Shows the icon for the flag's current value when the screen opens.
        if (AndroidHelper.game_sound){
            sound1.setImageResource(R.drawable.ic_sound_on);
            sound1.setContentDescription("كتم الصوت");
        }else{
            sound1.setImageResource(R.drawable.ic_sound_off);
            sound1.setContentDescription("تشغيل الصوت");
        }



        level = Puzzle_list.level;

        // Piece geometry, all from screen width. With Width 1080: pieceSizeLarge 180 and
        // pieceSizeSmall 144 are strip sizes; pictureSize 327 is a full piece with its tabs;
        // cellSize 256 is the grid pitch, smaller than pictureSize so neighbouring pieces overlap;
        // cellSmallSize 261 sizes the right column and bottom row.
        pieceSizeLarge=AndroidHelper.Width/6;
        pieceSizeSmall=pieceSizeLarge*160/200;
        pictureSize=(int)(AndroidHelper.Width/3.3);
        cellSize=pictureSize*157/200;
        cellSmallSize=pictureSize*160/200;
        // Three full pitches plus the narrower last column: 3*256+261 = 1029 for Width 1080. This
        // is also the side of the scaled picture, so crops from the last column end exactly at its
        // edge.
        gridWidth=cellSize*3+cellSmallSize;
        // slotOffset is the strip's left inset and slotStep the distance between neighbouring
        // strip pieces (54 and 72+144 = 216 for Width 1080).
        slotOffset=AndroidHelper.Width/20;
        // Screen Y for pieces in the strip, below the grid and centring a pictureSize piece in the
        // strip's content height; with Width 1080 and Height 1920 it gives 288+1029+(327+72-261)/2
        // = 1386.
        pieceRowY=(AndroidHelper.Height*15/100)+gridWidth+(pictureSize+AndroidHelper.Width/15-cellSmallSize)/2;
        slotStep=AndroidHelper.Width/15+pieceSizeSmall;

        // Frame holding slots and pieces; invalidated after each move so the dragged views redraw.
        puzzle_Frame=(FrameLayout)findViewById(R.id.puzzle_Frame);
        RelativeLayout.LayoutParams HorizontalLP1=new RelativeLayout.LayoutParams(AndroidHelper.Width*95/100, AndroidHelper.Height*5/100);
        HorizontalLP1.setMargins(AndroidHelper.Width*25/1000, AndroidHelper.Height*9/100, 0, 0);
        findViewById(R.id.top).setLayoutParams(HorizontalLP1);

        pic_view=(ImageView) findViewById(R.id.puzzle4_pic_view);
        // Full-picture preview drawn over the grid; tapping it hides it again.
        pic_view.setOnClickListener(c -> pic_view.setVisibility(View.GONE));

        // Hint button: hides the preview, then asks either to get more points (balance under 5) or
        // to spend 5 on placing one piece. The answer returns through onFinishYesNoDialog.
        findViewById(R.id.help).setOnClickListener(c -> {
            pic_view.setVisibility(View.GONE);
            if (coins < 5){
                showYesNoDialog("ليس لديك رصيد كافي من النقاط\nوضع قطعة من الصورة في مكانها الصحيح يحتاج 5 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
            }else {
                showYesNoDialog("هل تريد وضع قطعة من الصورة في مكانها الصحيح\nمقابل 5 نقاط", "وضع قطعة", "إلغاء الأمر", true);
            }
        });

        coins_but = findViewById(R.id.coins_but);
        SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
        coins = prefs.getInt("coins", 50);
        coins_but.setText(coins+" نقطة");
        // Opens the Coins screen; onResume refreshes the count when the player comes back.
        coins_but.setOnClickListener(c -> startActivity(new Intent(this, Coins.class)));

        // Toggles the full-picture preview on and off.
        findViewById(R.id.pic).setOnClickListener(c -> {
            if (pic_view.getVisibility() == View.GONE)pic_view.setVisibility(View.VISIBLE);
            else pic_view.setVisibility(View.GONE);
        });

        // The strip. Linear1 only supplies scrollable width, while the pieces are separate views
        // that set_location_puzzle_pice positions to follow the scroll offset.
        HorizontalScrol1 = findViewById(R.id.HorizontalScrol1);
        Linear1 = findViewById(R.id.Linear1);
        // Initial width fits all 16 pieces plus the left inset (216*16+54 = 3510 for Width 1080);
        // the height is a large piece plus W/15 of padding.
        Linear1.setLayoutParams(new FrameLayout.LayoutParams((slotStep * 16) + slotOffset, pieceSizeLarge + AndroidHelper.Width / 15));
        RelativeLayout.LayoutParams HorizontalScrollViewLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the strip just under the grid, at 17% of the height plus gridWidth.
        HorizontalScrollViewLP.setMargins(0, AndroidHelper.Height*17/100+gridWidth, 0, 0);
        HorizontalScrol1.setLayoutParams(HorizontalScrollViewLP);
        HorizontalScrol1.setPadding(0, 0, 0,AndroidHelper.Height/200);
        // Dragging pieces out of the strip is handled on the scroll view itself. The listener
        // returns false except while a piece is being dragged, so ordinary swipes still scroll.
        HorizontalScrol1.setOnTouchListener(onTouchListener_puzzle_pice());
        // Each scroll change shifts all strip pieces by the negative scroll offset, so they move
        // with the content.
        HorizontalScrol1.getViewTreeObserver().addOnScrollChangedListener(() -> set_location_puzzle_pice(-HorizontalScrol1.getScrollX()));

        try{
            // A saved game exists if the index string is longer than 2. The default "" has length
            // 0, while a saved 16-value string such as "-1,-1,...," is far longer. The resume
            // question is not cancelable, so one of its two buttons decides.
            String puzzle_pice_index = prefs.getString("puzzle_index_"+level+"_"+Difficulty, "");
            int n11 = puzzle_pice_index.length();
            if (n11 > 2){
                showYesNoDialog("هل تريد متابعة المرحلة "+(level+1)+" ؟", "متابعة المرحلة", "بدء من جديد", false);
            }else{
                // Starts a new game 150 ms later; set_gameInBackground then runs the build on the
                // UI thread.
                new CountDownTimer(150,150){
                    public void onFinish(){//وقت النهاية أما صفر
                        set_gameInBackground();
                    }
                    public void onTick(long millisUntilFinished){}
                }.start();
            }
        }catch(Exception e){
            // Any failure while reading the saved state falls back to a new game.
            new CountDownTimer(150,150){
                public void onFinish(){//وقت النهاية أما صفر
                    set_gameInBackground();
                }
                public void onTick(long millisUntilFinished){}
            }.start();
        }


        // Applies theme colours; it uses coins_but and HorizontalScrol1, which are bound above.
        set_style();
    }

    /**
     * Builds a new game: binds views, scales the picture, cuts and places all sixteen pieces
     * through set_game0..8, then shuffles the strip order and marks every slot empty. setimg must
     * bind the views before the set_gameN calls use them. The two layout param tables must exist
     * before those calls read them by piece type.
     */
    void set_game(){

        // Fresh arrays on every build, so nothing from a previous game survives. Index k refers
        // both to slot k and to piece k, whose home is slot k.
        puzzleSlots = new ImageView[16];
        puzzle_pice = new ImageView[16];
        puzzle_pice_type = new int[16];
        puzzle_index = new int[16];
        puzzle_ture = new int[16];
        pieceBitmaps = new Bitmap[16];
        // The strip list is a field kept across builds, so it is emptied here before the shuffled
        // order is added.
        puzzle_pice_num.clear();

        setimg();

        // The preview gets the picture before scaling. The shared Puzzle_list.Puzzle_Image is then
        // replaced by a gridWidth square copy, and every crop offset below assumes that size.
        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_list.Puzzle_Image, gridWidth, gridWidth, false);
        // Grid origin is 16% down the screen and centred horizontally; for Width 1080, Left =
        // (1080-1029)/2 = 25.
        int top = AndroidHelper.Height*16/100;
        int Left=(AndroidHelper.Width-gridWidth)/2;
        RelativeLayout.LayoutParams pic_viewLP=new RelativeLayout.LayoutParams(gridWidth, gridWidth);
        pic_viewLP.setMargins(Left, top, 0, 0);
        pic_view.setLayoutParams(pic_viewLP);

        // The grid backdrop pux_back takes the same square and position as the preview.
        RelativeLayout.LayoutParams usLP1 = new RelativeLayout.LayoutParams(gridWidth, gridWidth);
        usLP1.setMargins(Left, top, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(usLP1);

        // Strip-size layout params by piece type. Types 0-3 are the corners (top-left, top-right,
        // bottom-left, bottom-right), 4 the left edge, 5 the right edge, 6 the bottom edge, 7 the
        // top edge and 8 the interior. Right-column pieces are narrower and bottom-row pieces
        // shorter, matching cellSmallSize on the grid.
        type_p_RL1=new FrameLayout.LayoutParams[] { new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeSmall, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeSmall),
                new FrameLayout.LayoutParams(pieceSizeSmall, pieceSizeSmall),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeSmall, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeSmall),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge)};

        // The same types at grid size; a slot keeps these params, and a piece switches to them
        // while dragged.
        type_RL=new FrameLayout.LayoutParams[] { new FrameLayout.LayoutParams(pictureSize, pictureSize),
                new FrameLayout.LayoutParams(cellSmallSize, pictureSize),
                new FrameLayout.LayoutParams(pictureSize, cellSmallSize),
                new FrameLayout.LayoutParams(cellSmallSize, cellSmallSize),
                new FrameLayout.LayoutParams(pictureSize, pictureSize),
                new FrameLayout.LayoutParams(cellSmallSize, pictureSize),
                new FrameLayout.LayoutParams(pictureSize, cellSmallSize),
                new FrameLayout.LayoutParams(pictureSize, pictureSize),
                new FrameLayout.LayoutParams(pictureSize, pictureSize)};


        // Each set_gameN handles one shape type and assigns puzzle_pice_type for its slots.
        // Together they cover all 16 slots, which later loops over puzzleSlots rely on.
        set_game0(Left, top, Puzzle_list.Puzzle_Image);
        set_game1(Left, top, Puzzle_list.Puzzle_Image);
        set_game2(Left, top, Puzzle_list.Puzzle_Image);
        set_game3(Left, top, Puzzle_list.Puzzle_Image);

        set_game4(Left, top, Puzzle_list.Puzzle_Image);
        set_game5(Left, top, Puzzle_list.Puzzle_Image);
        set_game6(Left, top, Puzzle_list.Puzzle_Image);
        set_game7(Left, top, Puzzle_list.Puzzle_Image);

        set_game8(Left, top, Puzzle_list.Puzzle_Image);

        // Shuffled strip order, for example {7,2,15,...}; every slot starts empty (-1) and
        // unlocked (-1).
        int[] puzzle_pice_indexs=Random_Array(16);
        for(int i=0; i < 16; i++){
            puzzle_pice_num.add(String.valueOf(puzzle_pice_indexs[i]));
            puzzle_index[i]=-1;
            puzzle_ture[i]=-1;
            // Each slot gets its own listener bound to its index, used to drag a placed piece
            // onward.
            puzzleSlots[i].setOnTouchListener(onTouchListener_pux(i));
        }

        // Hides the loading text once the board is ready.
        findViewById(R.id.loading).setVisibility(View.GONE);
    }
    /**
     * Restores a saved game. It repeats set_game's build so that pieceBitmaps and puzzle_pice_type
     * are filled, then reads the three saved strings and refills slots and strip from them. If
     * either the index or lock string does not split into exactly 16 values, a new game is started
     * instead.
     */
    void resume_game(){

        puzzleSlots = new ImageView[16];
        puzzle_pice = new ImageView[16];
        puzzle_pice_type = new int[16];
        puzzle_index = new int[16];
        puzzle_ture = new int[16];
        pieceBitmaps = new Bitmap[16];
        puzzle_pice_num.clear();

        setimg();

        pic_view.setImageBitmap(Puzzle_list.Puzzle_Image);
        Puzzle_list.Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_list.Puzzle_Image, gridWidth, gridWidth, false);
        int top = AndroidHelper.Height*16/100;
        int Left=(AndroidHelper.Width-gridWidth)/2;
        RelativeLayout.LayoutParams pic_viewLP=new RelativeLayout.LayoutParams(gridWidth, gridWidth);
        pic_viewLP.setMargins(Left, top, 0, 0);
        pic_view.setLayoutParams(pic_viewLP);

        RelativeLayout.LayoutParams usLP1 = new RelativeLayout.LayoutParams(gridWidth, gridWidth);
        usLP1.setMargins(Left, top, 0, 0);
        findViewById(R.id.pux_back).setLayoutParams(usLP1);

        type_p_RL1=new FrameLayout.LayoutParams[] { new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeSmall, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeSmall),
                new FrameLayout.LayoutParams(pieceSizeSmall, pieceSizeSmall),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeSmall, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeSmall),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge),
                new FrameLayout.LayoutParams(pieceSizeLarge, pieceSizeLarge)};

        type_RL=new FrameLayout.LayoutParams[] { new FrameLayout.LayoutParams(pictureSize, pictureSize),
                new FrameLayout.LayoutParams(cellSmallSize, pictureSize),
                new FrameLayout.LayoutParams(pictureSize, cellSmallSize),
                new FrameLayout.LayoutParams(cellSmallSize, cellSmallSize),
                new FrameLayout.LayoutParams(pictureSize, pictureSize),
                new FrameLayout.LayoutParams(cellSmallSize, pictureSize),
                new FrameLayout.LayoutParams(pictureSize, cellSmallSize),
                new FrameLayout.LayoutParams(pictureSize, pictureSize),
                new FrameLayout.LayoutParams(pictureSize, pictureSize)};


        set_game0(Left, top, Puzzle_list.Puzzle_Image);
        set_game1(Left, top, Puzzle_list.Puzzle_Image);
        set_game2(Left, top, Puzzle_list.Puzzle_Image);
        set_game3(Left, top, Puzzle_list.Puzzle_Image);

        set_game4(Left, top, Puzzle_list.Puzzle_Image);
        set_game5(Left, top, Puzzle_list.Puzzle_Image);
        set_game6(Left, top, Puzzle_list.Puzzle_Image);
        set_game7(Left, top, Puzzle_list.Puzzle_Image);

        set_game8(Left, top, Puzzle_list.Puzzle_Image);

        SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
        // Defaults of "0,0" split into two values, which the length check below turns into a new
        // game.
        String puzzle_pice_index = prefs.getString("puzzle_index_"+level+"_"+Difficulty, "0,0");
        String puzzle_pice_true = prefs.getString("puzzle_true_"+level+"_"+Difficulty, "0,0");
        String puzzle_pice_num_ = prefs.getString("puzzle_pice_num_"+level+"_"+Difficulty, "0,0");
        // save() ends every value with a comma, and split drops the trailing empty string, so
        // sixteen saved slots give sixteen entries.
        String[] ArrIndex = puzzle_pice_index.split(",");
        String[] ArrTrue = puzzle_pice_true.split(",");
        String[] ArrPiceNum = puzzle_pice_num_.split(",");

        if ((ArrTrue.length != 16) || (ArrIndex.length != 16)){
            new CountDownTimer(150,150){
                public void onFinish(){//وقت النهاية أما صفر
                    set_gameInBackground();
                }
                public void onTick(long millisUntilFinished){}
            }.start();
        }else{
            // Strip order comes from the saved list; an empty strip was saved as "", which splits
            // into one empty entry that is removed here.
            puzzle_pice_num.clear();
            puzzle_pice_num.addAll(Arrays.asList(ArrPiceNum));
            puzzle_pice_num.remove("");
            // Strip width shrinks to the pieces still in it; for example, 5 pieces give 216*5+54 =
            // 1134 for Width 1080.
            Linear1.setLayoutParams(new FrameLayout.LayoutParams((slotStep * puzzle_pice_num.size()) + slotOffset, pieceSizeLarge + AndroidHelper.Width / 15));
            for(int i=0; i < puzzle_index.length; i++){
                puzzleSlots[i].setOnTouchListener(onTouchListener_pux(i));
                // In puzzle_index, -1 marks an empty slot; in puzzle_ture, 0 marks a slot filled
                // by a hint.
                puzzle_index[i]=Integer.parseInt(ArrIndex[i]);
                puzzle_ture[i]=Integer.parseInt(ArrTrue[i]);
                // For a filled slot, shows the filled outline with the held piece's bitmap behind
                // it, and hides that piece from the strip.
                if (puzzle_index[i] > -1) {
                    puzzleSlots[i].setImageResource(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    puzzleSlots[i].setTag(color0_puzzzle[puzzle_pice_type[puzzle_index[i]]]);
                    puzzleSlots[i].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[puzzle_index[i]]));
                    puzzle_pice[puzzle_index[i]].setVisibility(View.GONE);
                }
            }
        }

        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Builds the four interior pieces (slots 5, 6, 9 and 10, type 8). Each piece bitmap is a
     * pictureSize square cut from its slot's position, so it overhangs its neighbours by
     * pictureSize-cellSize to the right and bottom. One shared mask then cuts the tab shape out of
     * all four.
     */
    void set_game0(int Left, int top,Bitmap bitmap){
        int[] cells = {5, 6, 9, 10};
        for(int y : cells){
            // Slot y sits at column y%4 and row y/4; for example, slot 9 is column 1, row 2, at
            // (Left+256, top+512) for Width 1080.
            puzzleSlots[y].setX(Left+(y%4)*cellSize);
            puzzleSlots[y].setY(top+(y/4)*cellSize);

            // The crop stays inside the gridWidth picture: the farthest one, slot 10, ends at
            // 2*256+327 = 839 < 1029.
            pieceBitmaps[y] = Bitmap.createBitmap(bitmap, (y%4)*cellSize, (y/4)*cellSize, pictureSize, pictureSize);
            pieceBitmaps[y].setHasAlpha(true);
            puzzle_pice_type[y]=8;
            puzzle_pice[y].setLayoutParams(type_p_RL1[puzzle_pice_type[y]]);
            puzzleSlots[y].setLayoutParams(type_RL[puzzle_pice_type[y]]);
            puzzle_pice[y].setY(pieceRowY);
            // Slots start with the empty outline of their type (color1), and the tag records that
            // state.
            puzzleSlots[y].setImageResource(color1_puzzzle[puzzle_pice_type[y]]);
            puzzleSlots[y].setTag(color1_puzzzle[puzzle_pice_type[y]]);
            puzzle_pice[y].setImageResource(R.drawable.pu_);
        }


        // Scales the mask to the piece size. Every opaque black mask pixel clears the same pixel
        // in each piece of this type, leaving the tab outline.
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, pictureSize, pictureSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    for(int m : cells){
                        pieceBitmaps[m].setPixel(x, z, Color.TRANSPARENT);
                    }
                }
            }
        }
        // Pieces show the masked bitmap as background, with the outline drawable set earlier drawn
        // as the image on top.
        for(int y : cells) puzzle_pice[y].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[y]));

    }
    /**
     * Top-left corner piece (slot 0, type 0), cut from the picture origin with its own mask.
     */
    void set_game1(int Left, int top,Bitmap bitmap){

        puzzleSlots[0].setX(Left);
        puzzleSlots[0].setY(top);
        pieceBitmaps[0] = Bitmap.createBitmap(bitmap, 0, 0, pictureSize, pictureSize);
        pieceBitmaps[0].setHasAlpha(true);
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c1);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, pictureSize, pictureSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    pieceBitmaps[0].setPixel(x, z, Color.TRANSPARENT);
                }
            }
        }
        puzzle_pice[0].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[0]));
        // Reads puzzle_pice_type[0] before it is assigned below; the array was just allocated, so
        // it already holds 0, the same type.
        puzzle_pice[0].setLayoutParams(type_p_RL1[puzzle_pice_type[0]]);
        puzzleSlots[0].setLayoutParams(type_RL[puzzle_pice_type[0]]);
        puzzle_pice[0].setY(pieceRowY);
        puzzle_pice_type[0]=0;
        puzzleSlots[0].setImageResource(color1_puzzzle[0]);
        puzzleSlots[0].setTag(color1_puzzzle[puzzle_pice_type[0]]);
        puzzle_pice[0].setImageResource(R.drawable.pu_c1);
    }
    /**
     * Top-right corner piece (slot 3, type 1). It is cellSmallSize wide, so the crop from x =
     * 3*cellSize ends at gridWidth (768+261 = 1029 for Width 1080). A pictureSize crop would run
     * past the bitmap, and createBitmap throws in that case.
     */
    void set_game2(int Left, int top,Bitmap bitmap){
        puzzleSlots[3].setX(Left+(3*cellSize));
        puzzleSlots[3].setY(top);
        pieceBitmaps[3] = Bitmap.createBitmap(bitmap, (3*cellSize),0, cellSmallSize, pictureSize);
        pieceBitmaps[3].setHasAlpha(true);
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c2);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, cellSmallSize, pictureSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    pieceBitmaps[3].setPixel(x, z, Color.TRANSPARENT);
                }
            }
        }
        puzzle_pice_type[3]=1;
        puzzle_pice[3].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[3]));
        puzzle_pice[3].setLayoutParams(type_p_RL1[puzzle_pice_type[3]]);
        puzzleSlots[3].setLayoutParams(type_RL[puzzle_pice_type[3]]);
        puzzle_pice[3].setY(pieceRowY);
        puzzleSlots[3].setImageResource(color1_puzzzle[puzzle_pice_type[3]]);
        puzzleSlots[3].setTag(color1_puzzzle[puzzle_pice_type[3]]);
        puzzle_pice[3].setImageResource(R.drawable.pu_c2);
    }
    /**
     * Bottom-left corner piece (slot 12, type 2), cellSmallSize tall so the crop ends at the
     * picture's bottom edge.
     */
    void set_game3(int Left, int top,Bitmap bitmap){

        puzzleSlots[12].setX(Left);
        puzzleSlots[12].setY(top+(3*cellSize));
        pieceBitmaps[12] = Bitmap.createBitmap(bitmap, 0, (3*cellSize), pictureSize, cellSmallSize);
        pieceBitmaps[12].setHasAlpha(true);
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c3);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, pictureSize, cellSmallSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    pieceBitmaps[12].setPixel(x, z, Color.TRANSPARENT);
                }
            }
        }
        puzzle_pice_type[12]=2;
        puzzle_pice[12].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[12]));
        puzzle_pice[12].setLayoutParams(type_p_RL1[puzzle_pice_type[12]]);
        puzzleSlots[12].setLayoutParams(type_RL[puzzle_pice_type[12]]);
        puzzle_pice[12].setY(pieceRowY);
        puzzleSlots[12].setImageResource(color1_puzzzle[puzzle_pice_type[12]]);
        puzzleSlots[12].setTag(color1_puzzzle[puzzle_pice_type[12]]);
        puzzle_pice[12].setImageResource(R.drawable.pu_c3);
    }
    /**
     * Bottom-right corner piece (slot 15, type 3), small in both directions, ending exactly at
     * (gridWidth, gridWidth).
     */
    void set_game4(int Left, int top,Bitmap bitmap){
        puzzleSlots[15].setX(Left+(3*cellSize));
        puzzleSlots[15].setY(top+(3*cellSize));
        pieceBitmaps[15] = Bitmap.createBitmap(bitmap, (3*cellSize), (3*cellSize), cellSmallSize, cellSmallSize);
        pieceBitmaps[15].setHasAlpha(true);
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit_c4);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, cellSmallSize, cellSmallSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    pieceBitmaps[15].setPixel(x, z, Color.TRANSPARENT);
                }
            }
        }
        puzzle_pice_type[15]=3;
        puzzle_pice[15].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[15]));
        puzzle_pice[15].setLayoutParams(type_p_RL1[puzzle_pice_type[15]]);
        puzzleSlots[15].setLayoutParams(type_RL[puzzle_pice_type[15]]);
        puzzle_pice[15].setY(pieceRowY);
        puzzleSlots[15].setImageResource(color1_puzzzle[puzzle_pice_type[15]]);
        puzzleSlots[15].setTag(color1_puzzzle[puzzle_pice_type[15]]);
        puzzle_pice[15].setImageResource(R.drawable.pu_c4);
    }

    /**
     * Left-edge pieces (slots 4 and 8, type 4): full squares sharing one mask.
     */
    void set_game5(int Left, int top,Bitmap bitmap){
        int[] cells = {4, 8};
        for(int y : cells){
            puzzleSlots[y].setX(Left+(y%4)*cellSize);
            puzzleSlots[y].setY(top+(y/4)*cellSize);
            pieceBitmaps[y] = Bitmap.createBitmap(bitmap, (y%4)*cellSize, (y/4)*cellSize, pictureSize, pictureSize);
            pieceBitmaps[y].setHasAlpha(true);
            puzzle_pice_type[y]=4;
            puzzle_pice[y].setLayoutParams(type_p_RL1[4]);
            puzzleSlots[y].setLayoutParams(type_RL[puzzle_pice_type[y]]);
            puzzle_pice[y].setY(pieceRowY);
            puzzleSlots[y].setImageResource(color1_puzzzle[puzzle_pice_type[y]]);
            puzzleSlots[y].setTag(color1_puzzzle[puzzle_pice_type[y]]);
            puzzle_pice[y].setImageResource(R.drawable.pu_1);
        }
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit1);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, pictureSize, pictureSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    for(int m : cells){
                        pieceBitmaps[m].setPixel(x, z, Color.TRANSPARENT);
                    }
                }
            }
        }
        for(int y : cells) puzzle_pice[y].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[y]));
    }
    /**
     * Right-edge pieces (slots 7 and 11, type 5), narrowed to cellSmallSize like the top-right
     * corner.
     */
    void set_game6(int Left, int top,Bitmap bitmap){
        int[] cells = {7, 11};
        for(int y : cells){
            puzzleSlots[y].setX(Left+(y%4)*cellSize);
            puzzleSlots[y].setY(top+(y/4)*cellSize);
            pieceBitmaps[y] = Bitmap.createBitmap(bitmap, (y%4)*cellSize, (y/4)*cellSize, cellSmallSize, pictureSize);
            pieceBitmaps[y].setHasAlpha(true);
            puzzle_pice_type[y]=5;
            puzzle_pice[y].setLayoutParams(type_p_RL1[5]);
            puzzleSlots[y].setLayoutParams(type_RL[puzzle_pice_type[y]]);
            puzzle_pice[y].setY(pieceRowY);
            puzzleSlots[y].setImageResource(color1_puzzzle[puzzle_pice_type[y]]);
            puzzleSlots[y].setTag(color1_puzzzle[puzzle_pice_type[y]]);
            puzzle_pice[y].setImageResource(R.drawable.pu_2);
        }
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit2);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, cellSmallSize, pictureSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    for(int m : cells){
                        pieceBitmaps[m].setPixel(x, z, Color.TRANSPARENT);
                    }
                }
            }
        }
        for(int y : cells) puzzle_pice[y].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[y]));
    }
    /**
     * Top-edge pieces (slots 1 and 2, type 7): full squares sharing one mask.
     */
    void set_game7(int Left, int top,Bitmap bitmap){
        int[] cells = {1, 2};
        for(int y : cells){
            puzzleSlots[y].setX(Left+(y%4)*cellSize);
            puzzleSlots[y].setY(top+(y/4)*cellSize);
            pieceBitmaps[y] = Bitmap.createBitmap(bitmap, (y%4)*cellSize, (y/4)*cellSize, pictureSize, pictureSize);
            pieceBitmaps[y].setHasAlpha(true);
            puzzle_pice_type[y]=7;
            puzzle_pice[y].setLayoutParams(type_p_RL1[7]);
            puzzleSlots[y].setLayoutParams(type_RL[puzzle_pice_type[y]]);
            puzzle_pice[y].setY(pieceRowY);
            puzzleSlots[y].setImageResource(color1_puzzzle[puzzle_pice_type[y]]);
            puzzleSlots[y].setTag(color1_puzzzle[puzzle_pice_type[y]]);
            puzzle_pice[y].setImageResource(R.drawable.pu_3);
        }
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit3);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, pictureSize, pictureSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    for(int m : cells){
                        pieceBitmaps[m].setPixel(x, z, Color.TRANSPARENT);
                    }
                }
            }
        }
        for(int y : cells) puzzle_pice[y].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[y]));
    }
    /**
     * Bottom-edge pieces (slots 13 and 14, type 6), shortened to cellSmallSize.
     */
    void set_game8(int Left, int top,Bitmap bitmap){
        int[] cells = {13, 14};
        for(int y : cells){
            puzzleSlots[y].setX(Left+(y%4)*cellSize);
            puzzleSlots[y].setY(top+(y/4)*cellSize);
            pieceBitmaps[y] = Bitmap.createBitmap(bitmap, (y%4)*cellSize, (y/4)*cellSize, pictureSize, cellSmallSize);
            pieceBitmaps[y].setHasAlpha(true);
            puzzle_pice_type[y]=6;
            puzzle_pice[y].setLayoutParams(type_p_RL1[6]);
            puzzleSlots[y].setLayoutParams(type_RL[puzzle_pice_type[y]]);
            puzzle_pice[y].setY(pieceRowY);
            puzzleSlots[y].setImageResource(color1_puzzzle[puzzle_pice_type[y]]);
            puzzleSlots[y].setTag(color1_puzzzle[puzzle_pice_type[y]]);
            puzzle_pice[y].setImageResource(R.drawable.pu_4);
        }
        Bitmap puzzle_mask = BitmapFactory.decodeResource(getResources(), R.drawable.p_bit4);
        puzzle_mask = Bitmap.createScaledBitmap(puzzle_mask, pictureSize, cellSmallSize, false);
        puzzle_mask.setHasAlpha(true);
        for (int x=0; x < puzzle_mask.getWidth(); x++) {
            for (int z=0; z < puzzle_mask.getHeight(); z++) {
                int px = puzzle_mask.getPixel(x, z);
                if (px == Color.parseColor("#000000")) {
                    for(int m : cells){
                        pieceBitmaps[m].setPixel(x, z, Color.TRANSPARENT);
                    }
                }
            }
        }
        for(int y : cells) puzzle_pice[y].setBackgroundDrawable(new BitmapDrawable(getResources(), pieceBitmaps[y]));
    }


    /**
     * Binds slot k to view pux(k+1) and piece k to puzzle_pice(k+1); this offset of one matters
     * when editing the layout ids.
     */
    void setimg(){
        puzzleSlots[0]=(ImageView) findViewById(R.id.pux1);
        puzzleSlots[1]=(ImageView) findViewById(R.id.pux2);
        puzzleSlots[2]=(ImageView) findViewById(R.id.pux3);
        puzzleSlots[3]=(ImageView) findViewById(R.id.pux4);
        puzzleSlots[4]=(ImageView) findViewById(R.id.pux5);
        puzzleSlots[5]=(ImageView) findViewById(R.id.pux6);
        puzzleSlots[6]=(ImageView) findViewById(R.id.pux7);
        puzzleSlots[7]=(ImageView) findViewById(R.id.pux8);
        puzzleSlots[8]=(ImageView) findViewById(R.id.pux9);
        puzzleSlots[9]=(ImageView) findViewById(R.id.pux10);
        puzzleSlots[10]=(ImageView) findViewById(R.id.pux11);
        puzzleSlots[11]=(ImageView) findViewById(R.id.pux12);
        puzzleSlots[12]=(ImageView) findViewById(R.id.pux13);
        puzzleSlots[13]=(ImageView) findViewById(R.id.pux14);
        puzzleSlots[14]=(ImageView) findViewById(R.id.pux15);
        puzzleSlots[15]=(ImageView) findViewById(R.id.pux16);

        puzzle_pice[0]=(ImageView) findViewById(R.id.puzzle_pice1);
        puzzle_pice[1]=(ImageView) findViewById(R.id.puzzle_pice2);
        puzzle_pice[2]=(ImageView) findViewById(R.id.puzzle_pice3);
        puzzle_pice[3]=(ImageView) findViewById(R.id.puzzle_pice4);
        puzzle_pice[4]=(ImageView) findViewById(R.id.puzzle_pice5);
        puzzle_pice[5]=(ImageView) findViewById(R.id.puzzle_pice6);
        puzzle_pice[6]=(ImageView) findViewById(R.id.puzzle_pice7);
        puzzle_pice[7]=(ImageView) findViewById(R.id.puzzle_pice8);
        puzzle_pice[8]=(ImageView) findViewById(R.id.puzzle_pice9);
        puzzle_pice[9]=(ImageView) findViewById(R.id.puzzle_pice10);
        puzzle_pice[10]=(ImageView) findViewById(R.id.puzzle_pice11);
        puzzle_pice[11]=(ImageView) findViewById(R.id.puzzle_pice12);
        puzzle_pice[12]=(ImageView) findViewById(R.id.puzzle_pice13);
        puzzle_pice[13]=(ImageView) findViewById(R.id.puzzle_pice14);
        puzzle_pice[14]=(ImageView) findViewById(R.id.puzzle_pice15);
        puzzle_pice[15]=(ImageView) findViewById(R.id.puzzle_pice16);
    }



    /**
     * Strip piece being dragged, or -1 when the touch did not start on a visible piece.
     */
    int i_down=-1;
    /**
     * Start position of the dragged view, shared by both touch listeners; a drag that ends nowhere
     * useful puts the view back here.
     */
    float last_x,last_y;
    /**
     * Listener on the strip. DOWN picks the first visible piece whose on-screen bounds contain the
     * touch. MOVE lets the scroll view act until the finger is off the strip content and above the
     * piece's start, then enlarges the piece, highlights matching slots and follows the finger. UP
     * drops the piece into the hovered slot or returns it to the strip.
     */
    private View.OnTouchListener onTouchListener_puzzle_pice() {
        return (v, motionEvent) -> {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    i_down=-1;
                    for(int i=0; i < puzzle_pice.length; i++) {
                        if(inViewInBounds(puzzle_pice[i], x, y) && puzzle_pice[i].getVisibility() == View.VISIBLE) {
                            i_down=i;
                            last_x=puzzle_pice[i_down].getX();
                            last_y=puzzle_pice[i_down].getY();
                            // Raises the piece so it draws above the slots while dragged.
                            puzzle_pice[i_down].bringToFront();
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(i_down == -1) break;
                    // Keeps a swipe over the strip a scroll by comparing the raw touch y with the
                    // piece's starting Y to detect an upward drag. Breaking out returns false, so
                    // the scroll view handles the event.
                    if(inViewInBounds(Linear1, x, y) || y >= last_y) break;
                    // Marks every empty slot of the piece's shape as a candidate (color2 tag);
                    // this also clears any hover from the previous move.
                    set_back_color(puzzle_pice_type[i_down]);
                    // The piece grows to its grid size while dragged, so it can be lined up with
                    // the slot it would fill.
                    puzzle_pice[i_down].setLayoutParams(type_RL[puzzle_pice_type[i_down]]);
                    // The first candidate slot under the finger becomes the hover target (color3),
                    // so at most one slot is hovered at a time.
                    for(int i=0; i < 16; i++) {
                        if((int)(puzzleSlots[i].getTag()) == color2_puzzzle[puzzle_pice_type[i]] && inViewInBounds(puzzleSlots[i], x, y)) {
                            puzzleSlots[i].setImageResource(color3_puzzzle[puzzle_pice_type[i]]);
                            puzzleSlots[i].setTag(color3_puzzzle[puzzle_pice_type[i]]);
                            break;
                        }
                    }
                    // Centres the piece on the finger but keeps it on screen at the right edge.
                    // With Width 1080 and a 327-wide piece, x = 1000 is past 1080-163 = 917, so X
                    // becomes 1080-327 = 753.
                    if (x < (AndroidHelper.Width - puzzle_pice[i_down].getWidth() / 2)) puzzle_pice[i_down].setX(x - puzzle_pice[i_down].getWidth() / 2);
                    else puzzle_pice[i_down].setX(AndroidHelper.Width - puzzle_pice[i_down].getWidth());

                    // Same clamp vertically against the screen height.
                    if (y < (AndroidHelper.Height - puzzle_pice[i_down].getHeight() / 2)) puzzle_pice[i_down].setY(y - puzzle_pice[i_down].getHeight() / 2);
                    else puzzle_pice[i_down].setY(AndroidHelper.Height - puzzle_pice[i_down].getHeight());

                    puzzle_Frame.invalidate();
                    // Consuming the move stops the scroll view from scrolling while a piece is
                    // dragged.
                    return true;

                case MotionEvent.ACTION_UP:
                    boolean placed = false;
                    for(int i=0; i < 16; i++) {
                        // The hovered slot from the last move receives the piece. Any slot of the
                        // same shape is accepted and puzzle_index records which piece went there,
                        // so a wrong piece can be placed and moved later.
                        if((int)(puzzleSlots[i].getTag()) == color3_puzzzle[puzzle_pice_type[i]]){
                            placed = true;
                            puzzleSlots[i].setImageResource(color0_puzzzle[puzzle_pice_type[i]]);
                            puzzleSlots[i].setTag(color0_puzzzle[puzzle_pice_type[i]]);
                            // The slot shows the piece's bitmap as background behind its filled
                            // outline.
                            puzzleSlots[i].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[i_down]));

                            AndroidHelper.play(AndroidHelper.sound_click);
                            puzzle_pice[i_down].setVisibility(View.GONE);
                            // Removes the piece from the strip list by string value, wherever it
                            // was, then shrinks and re-lays the strip.
                            puzzle_pice_num.remove(String.valueOf(i_down));
                            puzzle_index[i] = i_down;
                            Linear1.setLayoutParams(new FrameLayout.LayoutParams((slotStep * puzzle_pice_num.size()) + slotOffset, pieceSizeLarge + AndroidHelper.Width / 15));
                            set_location_puzzle_pice(-HorizontalScrol1.getScrollX());

                            // Checks for a win after every placement. Only the first completion
                            // for this level and Difficulty, tracked by
                            // puzzle_doun_index_<level>_<Difficulty>, adds 5 points. The saved
                            // mid-game state is then deleted, so the next visit starts fresh.
                            if (win()){
                                AndroidHelper.play(AndroidHelper.sound_win);
                                SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                if (!prefs.getBoolean("puzzle_doun_index_"+level+"_"+Difficulty, false)) {
                                    coins += 5;
                                    editor.putInt("coins", coins);// المتغير الأول اسم والثاني قيمته
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة\nلقد حصلت على 5 نقاط\nتم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
                                }else{
                                    showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                                }
                                // Set after the check, so replaying a finished level shows the
                                // shorter message without a reward.
                                editor.putBoolean("puzzle_doun_index_"+level+"_"+Difficulty, true);// المتغير الأول اسم والثاني قيمته
                                editor.apply();
                                coins_but.setText(coins+" نقطة");

                                try {
                                    editor.remove("puzzle_index_"+level+"_"+Difficulty).apply();
                                    editor.remove("puzzle_true_"+level+"_"+Difficulty).apply();
                                    editor.remove("puzzle_pice_num_"+level+"_"+Difficulty).apply();
                                }catch(Exception e){}
                            }
                            break;
                        }
                    }
                    // لم توضع القطعة في أي مكان: إعادتها إلى مكانها في الشريط
                    if (!placed && i_down != -1) {
                        AndroidHelper.play(AndroidHelper.sound_error);
                        // Restores the strip size and start position, then re-lays the strip so
                        // the piece lines up with the current scroll.
                        puzzle_pice[i_down].setLayoutParams(type_p_RL1[puzzle_pice_type[i_down]]);
                        puzzle_pice[i_down].setX(last_x);
                        puzzle_pice[i_down].setY(last_y);
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                        puzzle_Frame.invalidate();
                    }
                    // Drops every candidate and hover mark on empty slots and resets the strip
                    // colour, whether or not a piece moved.
                    set_back_color_clear();
                    puzzle_Frame.invalidate();
                    break;
            }
            // Only MOVE during a drag consumes the event; every other case lets the scroll view
            // act too.
            return false;
        };
    }
    /**
     * Listener on slot i for moving a placed piece. The slot view itself is dragged and always
     * snaps back to its start on release. Only the piece index and tags move: to a hovered empty
     * slot of the same shape, or back to the strip if released over it.
     */
    private View.OnTouchListener onTouchListener_pux(int i) {
        return (v, motionEvent) -> {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Only a filled slot that was not filled by a hint can be dragged; otherwise
                    // it returns false here without recording a start position.
                    if ((int) v.getTag() != color0_puzzzle[puzzle_pice_type[i]] || puzzle_ture[i] == 0) return false;
                    v.bringToFront();
                    last_x = (int) v.getX();
                    last_y = (int) v.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Highlights empty slots of this slot's shape, which is also the shape of the
                    // piece it holds, because pieces only land on matching slots.
                    set_back_color(puzzle_pice_type[i]);
                    boolean highlighted = false;
                    for(int j=0; j < 16; j++) {
                        if((int)puzzleSlots[j].getTag() == color2_puzzzle[puzzle_pice_type[j]] && inViewInBounds(puzzleSlots[j], x, y)) {
                            puzzleSlots[j].setImageResource(color3_puzzzle[puzzle_pice_type[j]]);
                            puzzleSlots[j].setTag(color3_puzzzle[puzzle_pice_type[j]]);
                            highlighted = true;
                            break;
                        }
                    }
                    // When no slot is hovered and the finger is over the strip, colours the strip
                    // and stores "#ddb158" in its tag. set_back_color resets that tag on each
                    // move, so it reflects only the last move.
                    if(!highlighted && (inViewInBounds(Linear1, x, y) || inViewInBounds(HorizontalScrol1, x, y))){
                        HorizontalScrol1.setBackgroundColor(Color.parseColor("#ddb158"));
                        HorizontalScrol1.setTag("#ddb158");
                    }
                    if (x < (AndroidHelper.Width - v.getWidth() / 2)) v.setX(x - v.getWidth() / 2);
                    else v.setX(AndroidHelper.Width - v.getWidth());

                    if (y < (AndroidHelper.Height - v.getHeight() / 2)) v.setY(y - v.getHeight() / 2);
                    else v.setY(AndroidHelper.Height - v.getHeight());

                    puzzle_Frame.invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                    // b stays true unless the piece moved to another slot.
                    boolean b = true;
                    for (int j = 0; j < 16; j++) {
                        if((int)puzzleSlots[j].getTag() == color3_puzzzle[puzzle_pice_type[j]]){
                            b = false;
                            AndroidHelper.play(AndroidHelper.sound_click);
                            puzzleSlots[j].setImageResource(color0_puzzzle[puzzle_pice_type[j]]);
                            puzzleSlots[j].setTag(color0_puzzzle[puzzle_pice_type[j]]);
                            // Moves the piece index from slot i to slot j and marks i empty in its
                            // tag; set_back_color_clear below then redraws i with the empty
                            // outline.
                            puzzleSlots[j].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[puzzle_index[i]]));
                            puzzle_index[j] = puzzle_index[i];
                            puzzle_index[i] = -1;
                            puzzleSlots[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
                            break;
                        }
                    }
                    if (b) {
                        // Dropped over the strip: the piece returns to the front of the strip
                        // list, the strip grows by one step, and it scrolls back to its start so
                        // the returned piece shows at the left.
                        if((String.valueOf(HorizontalScrol1.getTag())).contains("#ddb158")){
                            AndroidHelper.play(AndroidHelper.sound_click);
                            puzzleSlots[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
                            puzzle_pice_num.add(0, String.valueOf(puzzle_index[i]));
                            puzzle_pice[puzzle_index[i]].setVisibility(View.VISIBLE);
                            puzzle_pice[puzzle_index[i]].setLayoutParams(type_p_RL1[puzzle_pice_type[puzzle_index[i]]]);
                            puzzle_pice[puzzle_index[i]].setY(pieceRowY);
                            Linear1.setLayoutParams(new FrameLayout.LayoutParams((slotStep * puzzle_pice_num.size()) + slotOffset, pieceSizeLarge+ AndroidHelper.Width/ 15));
                            HorizontalScrol1.setScrollX(0);
                            set_location_puzzle_pice(0);

                            puzzle_index[i]=-1;
                        }else {
                            AndroidHelper.play(AndroidHelper.sound_error);
                        }
                    }
                    // The slot view returns to its grid position in every outcome.
                    v.setX(last_x);
                    v.setY(last_y);

                    set_back_color_clear();
                    puzzle_Frame.invalidate();
                    break;
            }
            // Consumes every event apart from the early exit on DOWN.
            return true;
        };
    }

    /**
     * Resets highlighting. The strip gets its theme colour and the tag "#eed8af", and every slot
     * not showing the filled outline returns to the empty outline (color1), which wipes candidate
     * and hover marks.
     */
    void set_back_color_clear(){
        HorizontalScrol1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        HorizontalScrol1.setTag("#eed8af");
        for(int i=0; i < 16; i++){
            if((int)(puzzleSlots[i].getTag()) != color0_puzzzle[puzzle_pice_type[i]]){
                puzzleSlots[i].setImageResource(color1_puzzzle[puzzle_pice_type[i]]);
                puzzleSlots[i].setTag(color1_puzzzle[puzzle_pice_type[i]]);
            }
        }
    }
    /**
     * Clears first, then marks the empty slots of shape i as candidates (color2). Each branch
     * lists the slots that set_game0..8 gave that type; type 8, the interior, falls to the final
     * else.
     */
    void set_back_color(int i){
        set_back_color_clear();
        if (i == 0){
            if((int) puzzleSlots[0].getTag() != color0_puzzzle[puzzle_pice_type[0]]){
                puzzleSlots[0].setImageResource(color2_puzzzle[puzzle_pice_type[0]]);
                puzzleSlots[0].setTag(color2_puzzzle[puzzle_pice_type[0]]);
            }
        }else if (i == 1){
            if((int) puzzleSlots[3].getTag() != color0_puzzzle[puzzle_pice_type[3]]){
                puzzleSlots[3].setImageResource(color2_puzzzle[puzzle_pice_type[3]]);
                puzzleSlots[3].setTag(color2_puzzzle[puzzle_pice_type[3]]);
            }
        }else if (i == 2){
            if((int)puzzleSlots[12].getTag() != color0_puzzzle[puzzle_pice_type[12]]){
                puzzleSlots[12].setImageResource(color2_puzzzle[puzzle_pice_type[12]]);
                puzzleSlots[12].setTag(color2_puzzzle[puzzle_pice_type[12]]);
            }
        }else if (i == 3){
            if((int)puzzleSlots[15].getTag() != color0_puzzzle[puzzle_pice_type[15]]){
                puzzleSlots[15].setImageResource(color2_puzzzle[puzzle_pice_type[15]]);
                puzzleSlots[15].setTag(color2_puzzzle[puzzle_pice_type[15]]);
            }
        }else if (i == 4){
            if((int)puzzleSlots[4].getTag() != color0_puzzzle[puzzle_pice_type[4]]){
                puzzleSlots[4].setImageResource(color2_puzzzle[puzzle_pice_type[4]]);
                puzzleSlots[4].setTag(color2_puzzzle[puzzle_pice_type[4]]);
            }
            if((int)puzzleSlots[8].getTag() != color0_puzzzle[puzzle_pice_type[8]]){
                puzzleSlots[8].setImageResource(color2_puzzzle[puzzle_pice_type[8]]);
                puzzleSlots[8].setTag(color2_puzzzle[puzzle_pice_type[8]]);
            }
        }else if (i == 5){
            if((int)puzzleSlots[7].getTag() != color0_puzzzle[puzzle_pice_type[7]]){
                puzzleSlots[7].setImageResource(color2_puzzzle[puzzle_pice_type[7]]);
                puzzleSlots[7].setTag(color2_puzzzle[puzzle_pice_type[7]]);
            }
            if((int)puzzleSlots[11].getTag() != color0_puzzzle[puzzle_pice_type[11]]){
                puzzleSlots[11].setImageResource(color2_puzzzle[puzzle_pice_type[11]]);
                puzzleSlots[11].setTag(color2_puzzzle[puzzle_pice_type[11]]);
            }
        }else if (i == 7){
            if((int)puzzleSlots[1].getTag() != color0_puzzzle[puzzle_pice_type[1]]){
                puzzleSlots[1].setImageResource(color2_puzzzle[puzzle_pice_type[1]]);
                puzzleSlots[1].setTag(color2_puzzzle[puzzle_pice_type[1]]);
            }
            if((int)puzzleSlots[2].getTag() != color0_puzzzle[puzzle_pice_type[2]]){
                puzzleSlots[2].setImageResource(color2_puzzzle[puzzle_pice_type[2]]);
                puzzleSlots[2].setTag(color2_puzzzle[puzzle_pice_type[2]]);
            }
        }else if (i == 6){
            if((int)puzzleSlots[13].getTag() != color0_puzzzle[puzzle_pice_type[13]]){
                puzzleSlots[13].setImageResource(color2_puzzzle[puzzle_pice_type[13]]);
                puzzleSlots[13].setTag(color2_puzzzle[puzzle_pice_type[13]]);
            }
            if((int)puzzleSlots[14].getTag() != color0_puzzzle[puzzle_pice_type[14]]){
                puzzleSlots[14].setImageResource(color2_puzzzle[puzzle_pice_type[14]]);
                puzzleSlots[14].setTag(color2_puzzzle[puzzle_pice_type[14]]);
            }
        }else{
            // Interior slots 5, 6, 9 and 10, the only ones of type 8.
            if((int)puzzleSlots[5].getTag() != color0_puzzzle[puzzle_pice_type[5]]){
                puzzleSlots[5].setImageResource(color2_puzzzle[puzzle_pice_type[5]]);
                puzzleSlots[5].setTag(color2_puzzzle[puzzle_pice_type[5]]);
            }
            if((int)puzzleSlots[6].getTag() != color0_puzzzle[puzzle_pice_type[6]]){
                puzzleSlots[6].setImageResource(color2_puzzzle[puzzle_pice_type[6]]);
                puzzleSlots[6].setTag(color2_puzzzle[puzzle_pice_type[6]]);
            }
            if((int)puzzleSlots[9].getTag() != color0_puzzzle[puzzle_pice_type[9]]){
                puzzleSlots[9].setImageResource(color2_puzzzle[puzzle_pice_type[9]]);
                puzzleSlots[9].setTag(color2_puzzzle[puzzle_pice_type[9]]);
            }
            if((int)puzzleSlots[10].getTag() != color0_puzzzle[puzzle_pice_type[10]]){
                puzzleSlots[10].setImageResource(color2_puzzzle[puzzle_pice_type[10]]);
                puzzleSlots[10].setTag(color2_puzzzle[puzzle_pice_type[10]]);
            }
        }
    }

    /**
     * Lays out strip pieces in list order, placing position i at slotOffset + x + slotStep*i,
     * where x is the negative scroll. For Width 1080, position 2 with scroll 100 lands at
     * 54-100+432 = 386. Only X changes; Y stays at pieceRowY.
     */
    void set_location_puzzle_pice(int x){
        for(int i = 0; i < puzzle_pice_num.size(); i++){
            puzzle_pice[Integer.parseInt(puzzle_pice_num.get(i))].setX(slotOffset + x + slotStep * i);
        }
        puzzle_Frame.invalidate();
    }

    /**
     * Hit test in raw screen coordinates, using the view's drawing rectangle shifted by its
     * on-screen location. Each call overwrites the shared outRect and location fields.
     */
    private boolean inViewInBounds(View view, int x, int y) {
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    /**
     * Returns a random permutation of 0..n-1 by drawing each next value from the shrinking list of
     * unused ones; for n = 3 it could give {2,0,1}.
     */
    int[] Random_Array(int n){
        int[] intArry = new int[n];
        List<Integer> msgList = new ArrayList<>();
        for(int i=0; i<n; i++) msgList.add(i);
        for(int i=0; i<n; i++){
            // Math.random() is below 1, so the drawn index always lies within the current list.
            int tempInt = (int)(msgList.size()*Math.random());
            int id = msgList.get(tempInt);
            msgList.remove(tempInt);
            intArry[i] = id;
        }
        return intArry;
    }

    /**
     * Scroll view for the strip and its inner layout, whose width sets the scroll range.
     */
    HorizontalScrollView HorizontalScrol1;
    RelativeLayout Linear1;
    FrameLayout puzzle_Frame;

    private ImageView pic_view;

    /**
     * Layout params indexed by shape type: strip sizes and grid sizes.
     */
    FrameLayout.LayoutParams type_p_RL1[];
    FrameLayout.LayoutParams type_RL[];
    /**
     * Indexed by number 0..15; piece k belongs in slot k.
     */
    ImageView puzzleSlots[];
    ImageView puzzle_pice[];
    /**
     * Shape type 0..8 of slot k, equal to that of piece k; it indexes the layout and colour
     * tables.
     */
    int puzzle_pice_type[];
    /**
     * Masked bitmap of piece k, used both by its strip view and as the background of any slot
     * holding it.
     */
    Bitmap pieceBitmaps[];

    int pieceSizeLarge,pieceSizeSmall;
    int pictureSize,gridWidth,slotStep,slotOffset,cellSize,pieceRowY;
    int cellSmallSize;

    /**
     * Parallel drawable tables indexed by shape type, used as slot states through the tag: color0
     * filled, color1 empty, color2 a candidate for the dragged shape, color3 the hovered target.
     * Tags are compared against these ids, so the four tables need distinct ids for each type.
     */
    int color0_puzzzle[] = {R.drawable.puzzle_c1, R.drawable.puzzle_c2, R.drawable.puzzle_c3, R.drawable.puzzle_c4, R.drawable.puzzle1, R.drawable.puzzle2, R.drawable.puzzle4, R.drawable.puzzle3, R.drawable.puzzle,};
    int color1_puzzzle[] = {R.drawable.color1_puzzle_c1, R.drawable.color1_puzzle_c2, R.drawable.color1_puzzle_c3, R.drawable.color1_puzzle_c4, R.drawable.color1_puzzle1, R.drawable.color1_puzzle2, R.drawable.color1_puzzle4, R.drawable.color1_puzzle3, R.drawable.color1_puzzle,};
    int color2_puzzzle[] = {R.drawable.color2_puzzle_c1, R.drawable.color2_puzzle_c2, R.drawable.color2_puzzle_c3, R.drawable.color2_puzzle_c4, R.drawable.color2_puzzle1, R.drawable.color2_puzzle2, R.drawable.color2_puzzle4, R.drawable.color2_puzzle3, R.drawable.color2_puzzle,};
    int color3_puzzzle[] = {R.drawable.color3_puzzle_c1, R.drawable.color3_puzzle_c2, R.drawable.color3_puzzle_c3, R.drawable.color3_puzzle_c4, R.drawable.color3_puzzle1, R.drawable.color3_puzzle2, R.drawable.color3_puzzle4, R.drawable.color3_puzzle3, R.drawable.color3_puzzle,};

    /**
     * puzzle_index[k] is the piece in slot k, or -1 if empty; puzzle_ture[k] is 0 for a slot
     * filled by a hint, which locks it, and -1 otherwise.
     */
    int puzzle_index[];
    int puzzle_ture[];

    /**
     * Piece numbers as strings in strip order; its size sets the strip width.
     */
    ArrayList<String> puzzle_pice_num = new ArrayList<>();

    Rect outRect = new Rect();
    int[] location = new int[2];


    /**
     * Opens the yes/no dialog; cancelable is false for the resume prompt, so that prompt must be
     * answered.
     */
    private void showYesNoDialog(String mTitle, String button1String, String button2String, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setCancelable(cancelable);
        yesNoDialog.setDialogTitle(mTitle);
        yesNoDialog.setbutoms(button1String, button2String);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }
    @Override
    public void onFinishYesNoDialog(boolean inputText, String tag) {
        if (tag.contains("ليس لديك")){
            if (inputText){
                coins_but.performClick();
            }
        }else if (tag.contains("هل تريد وضع")){
            if (inputText){
                put_puzzle_pice();
            }
        }else if (tag.contains("متابعة")) {
            if (inputText) {
                new CountDownTimer(150, 150) {
                    public void onFinish() {//وقت النهاية أما صفر
                        resumeInBackground();
                    }
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            } else {
                new CountDownTimer(150, 150) {
                    public void onFinish() {//وقت النهاية أما صفر
                        set_gameInBackground();
                    }
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            }
        }
    }

    /**
     * Won only when each slot holds its own piece; an empty slot (-1) or any misplaced piece fails
     * the check.
     */
    boolean win(){
        for(int i=0; i < puzzle_index.length; i++){
            if(puzzle_index[i] != i) return false;
        }
        return true;
    }
    /**
     * Single-button dialog used for the win message; it is not cancelable, so the player leaves
     * through its button.
     */
    private void showOneDialog(String mTitle, String button1String, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment yesNoDialog = new OneDialogFragment();
        yesNoDialog.setCancelable(cancelable);
        yesNoDialog.setDialogTitle(mTitle);
        yesNoDialog.setbutoms(button1String);
        yesNoDialog.show(fm, "One Dialog");
    }
    @Override
    public void onFinishOneDialog(String tag) {
        if (tag.contains("أحسنت") || tag.contains("المطلوبة")) {
            finish();
        }
    }

    /**
     * Back first hides the preview if it is shown; otherwise it asks whether to save, discard or
     * stay.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (pic_view.getVisibility() == View.VISIBLE) pic_view.setVisibility(View.GONE);
            else showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟\nيمكنك العودة إلى اللعبة مرة أخرى", "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
        }
        return false;
    }

    /**
     * Hint. Visits slots in random order and acts on the first one not holding its own piece. A
     * wrong piece goes back to the strip and the slot is emptied. The correct piece is then
     * placed, taken from the strip or from whichever slot holds it, the slot is locked, and 5
     * points are charged. If every slot is already correct, nothing happens and nothing is
     * charged.
     */
    void put_puzzle_pice(){
        pic_view.setVisibility(View.GONE);
        int[] pices_index = Random_Array(16);
        for(int i=0; i<pices_index.length; i++){
            // Slots already holding their own piece are skipped.
            if (puzzle_index[pices_index[i]] != pices_index[i]){
                if (puzzle_index[pices_index[i]] != -1){
                    puzzleSlots[pices_index[i]].setTag(color1_puzzzle[puzzle_pice_type[pices_index[i]]]);
                    puzzle_pice_num.add(0, String.valueOf(puzzle_index[pices_index[i]]));
                    puzzle_pice[puzzle_index[pices_index[i]]].setVisibility(View.VISIBLE);
                    puzzle_pice[puzzle_index[pices_index[i]]].setLayoutParams(type_p_RL1[puzzle_pice_type[puzzle_index[pices_index[i]]]]);
                    puzzle_pice[puzzle_index[pices_index[i]]].setY(pieceRowY);
                    Linear1.setLayoutParams(new FrameLayout.LayoutParams((slotStep * puzzle_pice_num.size()) + slotOffset, pieceSizeLarge+ AndroidHelper.Width/ 15));
                    HorizontalScrol1.setScrollX(0);
                    set_location_puzzle_pice(0);

                    puzzle_index[pices_index[i]]=-1;
                    puzzle_Frame.invalidate();

                    // Revisits the same slot, now empty, because the loop's i++ cancels this
                    // decrement; the else branch then places the correct piece.
                    i = i - 1;
                }else{
                    puzzleSlots[pices_index[i]].setImageResource(color0_puzzzle[puzzle_pice_type[pices_index[i]]]);
                    puzzleSlots[pices_index[i]].setTag(color0_puzzzle[puzzle_pice_type[pices_index[i]]]);
                    puzzleSlots[pices_index[i]].setBackground(new BitmapDrawable(getResources(), pieceBitmaps[pices_index[i]]));
                    // A hidden piece is not in the strip, so it sits in another slot; that slot is
                    // emptied and redrawn with the empty outline.
                    if (puzzle_pice[pices_index[i]].getVisibility() == View.GONE){
                        for(int j=0; j < puzzle_index.length; j++) {
                            if (puzzle_index[j] == pices_index[i]){
                                puzzleSlots[j].setTag(color1_puzzzle[puzzle_pice_type[j]]);
                                puzzleSlots[j].setImageResource(color1_puzzzle[puzzle_pice_type[j]]);
                                puzzle_index[j]=-1;
                                break;
                            }
                        }
                    }else {
                        // Otherwise the piece is taken out of the strip, which is then resized and
                        // re-laid out.
                        puzzle_pice[pices_index[i]].setVisibility(View.GONE);
                        puzzle_pice_num.remove(String.valueOf(pices_index[i]));

                        Linear1.setLayoutParams(new FrameLayout.LayoutParams((slotStep * puzzle_pice_num.size()) + slotOffset, pieceSizeLarge + AndroidHelper.Width / 15));
                        set_location_puzzle_pice(-HorizontalScrol1.getScrollX());
                    }
                    AndroidHelper.play(AndroidHelper.sound_click);

                    puzzle_index[pices_index[i]]=pices_index[i];
                    // 0 locks the slot against dragging in onTouchListener_pux and is saved with
                    // the game.
                    puzzle_ture[pices_index[i]]=0;

                    SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                    // The charge is written at once; the balance was checked before the dialog was
                    // offered, in the hint button's handler.
                    coins -= 5;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("coins", coins);// المتغير الأول اسم والثاني قيمته
                    editor.apply();
                    coins_but.setText(coins+" نقطة");

                    // Same win handling as a drop from the strip: reward once per level and
                    // Difficulty, then clear the saved state.
                    if (win()){
                        AndroidHelper.play(AndroidHelper.sound_win);
                        if (!prefs.getBoolean("puzzle_doun_index_"+level+"_"+Difficulty, false)) {
                            coins += 5;
                            editor.putInt("coins", coins);// المتغير الأول اسم والثاني قيمته
                            showOneDialog("أحسنت لقد انهيت تركيب الصورة\nلقد حصلت على 5 نقاط\nتم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
                        }else{
                            showOneDialog("أحسنت لقد انهيت تركيب الصورة", "اكتشاف المراحل الجديدة", false);
                        }
                        editor.putBoolean("puzzle_doun_index_" + level + "_" + Difficulty, true);// المتغير الأول اسم والثاني قيمته
                        editor.apply();
                        coins_but.setText(coins+" نقطة");

                        try {
                            editor.remove("puzzle_index_"+level+"_"+Difficulty).apply();
                            editor.remove("puzzle_true_"+level+"_"+Difficulty).apply();
                            editor.remove("puzzle_pice_num_"+level+"_"+Difficulty).apply();
                        }catch(Exception e){}
                    }

                    break;
                }
            }
        }
    }

    /**
     * Starts a thread whose only work is posting the build to the UI thread, so set_game and the
     * first strip layout both run on the UI thread.
     */
    void set_gameInBackground() {
        new Thread(() -> runOnUiThread(() -> {
            set_game();
            set_location_puzzle_pice(0);
        })).start();
    }
    /**
     * Same as set_gameInBackground, but for resume_game.
     */
    void resumeInBackground() {
        new Thread(() -> runOnUiThread(() -> {
            resume_game();
            set_location_puzzle_pice(0);
        })).start();
    }

    //**** مربع الكلام لحفظ اذا تام كامل او رجوع للعبه لمتابعة لعب او اللخروج
    private void showThreeDialog(String mTitle, String button1String, String button2String, String button3String, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment yesNoDialog = new ThreeDialogFragment();
        yesNoDialog.setCancelable(cancelable);
        yesNoDialog.setDialogTitle(mTitle);
        yesNoDialog.setbutoms(button1String, button2String, button3String);
        yesNoDialog.show(fm, "threeNoDialog");
    }
    @Override
    public void onFinishThreeDialog(int inputText, String tag) {
        try{
            if (inputText ==1) save();// استكمال
            else if (inputText ==2){// من جديد
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.remove("puzzle_index_"+level+"_"+Difficulty).apply();
                editor.remove("puzzle_true_"+level+"_"+Difficulty).apply();
                editor.remove("puzzle_pice_num_"+level+"_"+Difficulty).apply();
                finish();
            }
        }catch(Exception e){}
    }

    /**
     * Serialises state as comma-terminated lists, then closes. For example, puzzle_index
     * {0,-1,...} becomes "0,-1,...," and a strip holding pieces 3 and 7 becomes "3,7,".
     * resume_game reads these three keys back.
     */
    void save(){
        String puzzle_pice_index = "";
        String puzzle_pice_true = "";
        String puzzle_pice_num_ = "";
        for(int i=0; i < puzzle_pice_num.size(); i++) puzzle_pice_num_= puzzle_pice_num_ + puzzle_pice_num.get(i) + ",";

        for(int i=0; i < puzzle_index.length; i++) {
            puzzle_pice_index= puzzle_pice_index + puzzle_index[i] + ",";
            puzzle_pice_true= puzzle_pice_true + puzzle_ture[i] + ",";
        }

        SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("puzzle_index_"+level+"_"+Difficulty, puzzle_pice_index);// المتغير الأول اسم والثاني قيمته
        editor.putString("puzzle_true_"+level+"_"+Difficulty, puzzle_pice_true);// المتغير الأول اسم والثاني قيمته
        editor.putString("puzzle_pice_num_"+level+"_"+Difficulty, puzzle_pice_num_);// المتغير الأول اسم والثاني قيمته
        editor.apply();
        finish();
    }

    /**
     * Applies the theme chosen by AndroidHelper.X to bars, backgrounds and text.
     */
    void set_style(){
        getWindow().setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        getWindow().setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.loading)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        ((ImageView) findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.pic).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        coins_but.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.pic)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        // The same strip colour that set_back_color_clear restores after each drag.
        HorizontalScrol1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
    }
}
