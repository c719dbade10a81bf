/*
 * Runs a rotating-hexagon picture puzzle. The picture from Hexagon_list is cut into 39 hexagon
 * tiles on two interleaved grids, and each tile starts at a random multiple of 60 degrees. Tapping
 * a tile turns it 60 degrees, and the level is won when every angle is 0. The coin balance lives
 * in the "awqati" preferences: a hint costs 5 coins and a first win earns 5. Unfinished games are
 * saved as comma lists keyed by level and Difficulty, and are restored by running set_game and
 * then resume_game. Dialog results come back through the listener callbacks, which branch on the
 * tag string.
 */
package com.gallerel.activitys.activitys4.hexagon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;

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
import java.util.List;
import java.util.Random;

/**
 * Each of the three dialog kinds calls back into its own onFinish method, and that method chooses
 * an action by testing the tag string.
 */
public class Hexagon2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener,
        YesNoDialogFragment.YesNoDialogListener, ThreeDialogFragment.ThreeDialogListener {

    /**
     * Suffix in every saved-state and completion key, so level 3 gives "hexagon_rotations_3_2";
     * keys with any other suffix are never read here.
     */
    private final String Difficulty = "2";

    /**
     * level is zero-based and read in onCreate; coins mirrors the "coins" preference and is
     * written back whenever it changes.
     */
    private int level = 0, coins;
    /**
     * Current angle of each tile in degrees, kept as one of 0, 60, ..., 300; a tile is in place
     * when its entry is 0.
     */
    int[] pics_rotation;
    private CustomTextView coins_but;
    /**
     * Tile views: indices 0 to 23 form a 4-column grid and 24 to 38 form a 3-column grid offset
     * between them; pics_rotation and Bitmap_pics use the same indices.
     */
    ImageView[] pics;
    FrameLayout Back_Game;
    /**
     * True while img is brought in front of the tiles; hiding it re-adds img at child index 0, so
     * the tiles cover it again.
     */
    boolean img_show;
    ImageView img;
    /**
     * Hexagon-masked crop of Puzzle_Image under each tile, used as that tile's background.
     */
    Bitmap[] Bitmap_pics;
    /**
     * Source picture scaled to the board size; it is static and reassigned on every set_game.
     */
    public static Bitmap Puzzle_Image;

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap, which lets set_game
     * scale the hexagon vector and read it pixel by pixel as a mask.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {//يحول الشكل المتشعب الى بت ماب
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Rereads the balance each time the screen comes to the front, so any balance written while
     * another screen was in front shows up; 50 is used when no value is stored.
     */
    @Override
    public void onResume() {
        try {
            SharedPreferences awqati = getSharedPreferences("awqati", MODE_PRIVATE);
            coins = awqati.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");//monay
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hexagon);

        // The banner is made visible only once an ad has loaded; a failure only calls the
        // superclass.
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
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
        
        ///////////////////////////////////// (Top View Size)///////////////////////////////////
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // Sizes are fractions of AndroidHelper.Width and Height: the title is 60% wide with a 20%
        // left margin, which centres it, and 5.5% of the height tall; the top row below is 95%
        // wide with a 2.5% margin.
        linearLayout.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(linearLayout);

        linearLayout = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Height * 5 / 100);
        linearLayout.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.top).setLayoutParams(linearLayout);

        // Read from the static Hexagon_list.level; it is zero-based, so level 0 is labelled as
        // stage 1.
        level = Hexagon_list.level;
        CustomTextView name = findViewById(R.id.name_level);
        name.setText("المرحلة " + (level + 1));

        coins_but = findViewById(R.id.coins_but);
        SharedPreferences awqati = getSharedPreferences("awqati", MODE_PRIVATE);
        coins = awqati.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");//monay
        coins_but.setOnClickListener(view -> startActivity(new Intent(Hexagon2.this, Coins.class)));//monay

        // Help first hides the reference image if it is shown. Below 5 coins the dialog offers the
        // Coins screen instead of a hint, so put_true is reached from here only with at least 5
        // coins.
        findViewById(R.id.help).setOnClickListener(v -> {
            if (img_show) {
                Back_Game.removeView(img);
                Back_Game.addView(img, 0);
                img_show = false;
            }
            if (coins < 5) {
                showYesNoDialog("ليس لديك رصيد كافي من النقاط\n"
                                + "وضع قطعة من الصورة\n"
                                + "في زاويتها الصحيحة\n"
                                + "يحتاج 5 نقاط",
                        "زيادة عدد النقاظ", "إلغاء الأمر", true);
            } else {
                showYesNoDialog("هل تريد وضع قطعة من الصورة\n"
                                + "في زاويتها الصحيحة\n"
                                + "مقابل 5 نقاط",
                        "وضع قطعة", "إلغاء الأمر", true);
            }
        });

        ///////////////////////////////////// (Image Size)///////////////////////////////////
        linearLayout = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55 / 1000);
        // The picture button is 40% wide with 30% margins on each side; it stays hidden until
        // set_game has built the board.
        linearLayout.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height / 100, AndroidHelper.Width * 3 / 10, 0);
        findViewById(R.id.pic).setLayoutParams(linearLayout);

        // Toggles the reference image: bringToFront puts it over all tiles, and re-adding it at
        // index 0 puts it behind them again.
        findViewById(R.id.pic).setOnClickListener(v -> {
            if (img_show) {
                Back_Game.removeView(img);
                Back_Game.addView(img, 0);
                img_show = false;
            } else {
                img.bringToFront();
                img_show = true;
            }
        });
        findViewById(R.id.pic).setVisibility(View.GONE);
        img = findViewById(R.id.img);
        // Tapping the shown image puts it back behind the tiles.
        img.setOnClickListener(v -> {
            Back_Game.removeView(img);
            Back_Game.addView(img, 0);
            img_show = false;
        });
        Back_Game = findViewById(R.id.Back_Game);
        try {
            // A stored rotations string for this level means an unfinished game. With 39 tiles it
            // is far longer than 2 characters, so the user is asked whether to continue; otherwise
            // a fresh board is built.
            String s = awqati.getString("hexagon_rotations_" + level + "_" + Difficulty, "");
            if (s.length() > 2) {
                showYesNoDialog("هل تريد متابعة المرحلة " + (level + 1) + " ؟",
                        "متابعة المرحلة", "بدء من جديد", false);
            } else {
                // set_game runs from onFinish about 150 ms later on the main thread, so it happens
                // after onCreate has returned and set_style has run.
                CountDownTimer countDownTimer = new CountDownTimer(150, 150) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        set_game();
                    }
                };
                countDownTimer.start();
            }
        } catch (Exception e) {
            // Any failure while reading the preference falls back to a fresh board in the same
            // way.
            CountDownTimer countDownTimer = new CountDownTimer(150, 150) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    set_game();
                }
            };
            countDownTimer.start();
        }
        set_style();
    }


    //**********************************************************************************************
    void set_game() {
        // Builds the whole board in this order: geometry from the screen width, 39 tile views, the
        // scaled picture, hexagon-masked crops, then random angles. Each call adds new views and
        // replaces pics, so resume_game must run after it.
        img_show = false;

        // Worked example for Width 1080: hexagonWeight is 192, halfHexagonWeight 96, halfOfHalf
        // 48, halfPadding 13 and underPadding 7; ImgWidth is 1056 - 28 = 1028 and ImgHeight is
        // 1028 - 21 = 1007, so the board is 1015 by 968.
        int hexagonWeight = (int) (AndroidHelper.Width / 5.6);
        int halfHexagonWeight = hexagonWeight / 2;
        int halfOfHalf = halfHexagonWeight / 2;

        int halfPadding = hexagonWeight * 70 / 1000;
        int underPadding = hexagonWeight * 38 / 1000;
        int ImgWidth = hexagonWeight * 5 + halfHexagonWeight;
        ImgWidth -= (underPadding * 4);// تعديل على العرض
        int ImgHeight = ImgWidth - (underPadding * 3);
        Back_Game.setLayoutParams(new LinearLayout.LayoutParams(ImgWidth - halfPadding, ImgHeight - (halfPadding * 3)));
        pics = new ImageView[39];// الصور
        pics_rotation = new int[pics.length]; // زوايا الدوران
        Bitmap_pics = new Bitmap[pics.length]; // الاجزاء المقسمة
        for (int i = 0; i < 24; i++) {
            pics[i] = new ImageView(this);
            pics[i].setLayoutParams(new FrameLayout.LayoutParams(hexagonWeight, hexagonWeight));
            pics[i].setImageResource(R.drawable.ic_hexagon);
            pics[i].setScaleType(ImageView.ScaleType.FIT_XY);
            // Main grid with column i % 4 and row i / 4. With the example numbers X = 274 × column
            // (0, 274, 548, 822) and Y = 160 × row - 13, so the 192-pixel tiles overlap their
            // neighbours by 32 pixels vertically.
            pics[i].setX(((hexagonWeight + halfHexagonWeight - underPadding) * (i % 4)) - (underPadding * (i % 4)));
            pics[i].setY(((hexagonWeight + underPadding) * ((i / 4))) - halfPadding * ((i / 4) * 3 + 1));
            int finalI = i;
            pics[i].setOnClickListener(v -> Click(finalI));
            Back_Game.addView(pics[i]);
        }
        for (int i = 0; i < 15; i++) {
            pics[i + 24] = new ImageView(this);
            pics[i + 24].setLayoutParams(new FrameLayout.LayoutParams(hexagonWeight, hexagonWeight));
            pics[i + 24].setImageResource(R.drawable.ic_hexagon);
            pics[i + 24].setScaleType(ImageView.ScaleType.FIT_XY);
            // Offset grid with column i % 3 and row (i + 3) / 3, starting at 1. In the example X =
            // 274 × column + 137, halfway between main columns, and the first row's Y is 68, about
            // halfway between main rows at -13 and 147.
            pics[i + 24].setX(((hexagonWeight + halfHexagonWeight - underPadding) * (i % 3)) + (halfOfHalf + halfHexagonWeight) - underPadding * ((i % 3) + 1));

            pics[i + 24].setY(((hexagonWeight + underPadding) * ((i + 3) / 3))
                    - (halfPadding * (((i + 3) / 3) * 3 + 1))
                    - (hexagonWeight / 2) + (halfPadding) + (halfPadding / 3));
            // The loop index is captured per tile, and the listener adds 24 so the index it passes
            // matches the position in pics.
            int finalI = i;
            pics[i + 24].setOnClickListener(v -> Click(finalI + 24));
            Back_Game.addView(pics[i + 24]);

        }
        // *****************************************************************************************************************
        // *****************************************************************************************************************
        // *****************************************************************************************************************

        // صورة
        Puzzle_Image = Hexagon_list.Hexagon_Image;
        // Scaled to ImgWidth by ImgHeight + 2 × halfPadding (1028 by 1033 in the example); img is
        // shifted up by halfPadding so the picture and the tile coordinates line up.
        Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_Image, ImgWidth, ImgHeight + (halfPadding * 2), false);

        img.setLayoutParams(new FrameLayout.LayoutParams(ImgWidth, ImgHeight + (halfPadding * 2)));
        img.setY(-halfPadding);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setImageBitmap(Puzzle_Image);

        //*************************************************************************************
        //قص كل صورة
        for (int i = 0; i < pics.length; i++) {
            // Each crop starts at the tile's X and at its Y plus halfPadding, which undoes img's
            // upward shift, so tile 0 at Y -13 crops from row 0. getX and getY return the offsets
            // just set because these new views have not been laid out.
            Bitmap_pics[i] = Bitmap.createBitmap(Puzzle_Image, (int) pics[i].getX(),
                    (int) pics[i].getY() + halfPadding, hexagonWeight, hexagonWeight);
            Bitmap_pics[i].setHasAlpha(true);
        }
        //*************************************************************************************
        //
        // قص بصيغة مضلع
        Bitmap mas = Bitmap.createScaledBitmap(getBitmapFromVectorDrawable(Hexagon2.this,
                R.drawable.hexagon), hexagonWeight, hexagonWeight, false);
        // Every pixel of the scaled hexagon that is not exactly opaque black is cleared to
        // transparent at the same spot in all 39 crops, leaving only the hexagon interior. This
        // relies on mas and every crop both being hexagonWeight square.
        mas.setHasAlpha(true);
        for (int x = 0; x < mas.getWidth(); x++) {
            for (int y = 0; y < mas.getHeight(); y++) {
                if (mas.getPixel(x, y) != Color.parseColor("#000000")) {
                    for (int i = 0; i < pics.length; i++) {
                        Bitmap_pics[i].setPixel(x, y, 0);
                    }
                }
            }
        }
        //*************************************************************************************
        // لعرض
        for (int i = 0; i < pics.length; i++) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap_pics[i]);
            pics[i].setBackground(bitmapDrawable);
            // The start angle is chosen uniformly from 0, 60, ..., 300, so a tile may start at 0
            // and already be in place.
            pics_rotation[i] = randInt(0, 5) * 60;
            pics[i].setRotation(pics_rotation[i]);
        }
        //*************************************************************************************
        // إظهار زر عرض الصورة
        findViewById(R.id.pic).setVisibility(View.VISIBLE);
        //*************************************************************************************
    }

    //**********************************************************************************************
    void resume_game() {
        // Replaces set_game's random angles with the saved ones and relocks the tiles placed by
        // hints. The saved list must have exactly 39 parts; otherwise only an error toast is shown
        // and the fresh random board stays.
        SharedPreferences awqati = getSharedPreferences("awqati", MODE_PRIVATE);
        String[] rotations = awqati.getString("hexagon_rotations_" + level + "_" + Difficulty,
                "0,0").split(",");
        if (rotations.length == pics.length) {
            for (int i = 0; i < pics.length; i++) {
                // The same crop is set again; only the rotation differs from what set_game
                // applied.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap_pics[i]);
                pics[i].setBackground(bitmapDrawable);
                pics_rotation[i] = Integer.parseInt(rotations[i]);
                pics[i].setRotation(pics_rotation[i]);
            }
            // An empty trues string would not split into valid indices; any other, even a single
            // index, is parsed.
            if (awqati.getString("hexagon_trues_" + level + "_" + Difficulty, "0,0").length() > 0) {
                String[] trues = awqati.getString("hexagon_trues_" + level + "_" + Difficulty,
                        "0,0").split(",");
                // Each listed index, as in "3,17", marks a tile placed by a hint. As in put_true,
                // it becomes unclickable, gets the ic_hexagon2 frame and is drawn above its
                // neighbours.
                for (int i = 0; i < trues.length; i++) {
                    pics[Integer.parseInt(trues[i])].setClickable(false);
                    pics[Integer.parseInt(trues[i])].setImageResource(R.drawable.ic_hexagon2);
                    pics[Integer.parseInt(trues[i])].bringToFront();
                }
            }
        } else
            Toast.makeText(getApplicationContext(), "حدث خطأ بإستعادة اللعب", Toast.LENGTH_LONG).show();
    }

    //**********************************************************************************************
    int randInt(int min, int max) { // 0 1 2 3 4 5  
        // بم انه هو هنا يستخدم فقط ضمن المضلع السداسي، لذلك 
        // يجب ان تكون ترقيمها من 0 الى 5

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return new Random().nextInt((max - min) + 1) + min;
    }

    //**********************************************************************************************
    int[] Random_Array(int menber) {
        // Builds a random permutation of 0..menber-1 by drawing without replacement. For menber 3
        // the list is [0,1,2]; drawing index 1 gives 1, then index 0 of [0,2] gives 0, leaving 2,
        // so the result is [1,0,2].
        int[] Generators = new int[menber];
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < menber; i++) {
            list.add(i);
        }
        for (int i = 0; i < menber; i++) {
            // list.size() × Math.random() is below list.size(), so the cast always gives a valid
            // index into the shrinking list.
            int index = (int) (list.size() * Math.random());
            Generators[i] = list.get(index);
            list.remove(index);
        }
        return Generators;
    }

    //**********************************************************************************************
    void Click(int index) {
        // Each tap turns the tile 60 degrees clockwise, wrapping at 360, so 300 becomes 0. Only
        // reaching 0 can complete the puzzle, so only then is the win checked.
        pics_rotation[index] += 60;
        pics_rotation[index] %= 360;
        // pics_rotation is updated at once, so a second quick tap builds on the new angle while
        // the 300 ms animation is still running.
        AdditiveAnimator.animate(pics[index])
                .rotation(pics_rotation[index])
                .setDuration(300)
                .setStartDelay(0)
                .start();
        if (pics_rotation[index] == 0) {
            check_win();
        }
    }

    //**********************************************************************************************
    void check_win() {
        // Any tile not at 0 ends the check with nothing changed.
        for (int i = 0; i < pics_rotation.length; i++) {
            if (pics_rotation[i] != 0) {
                return;
            }
        }
        // عندما يكمل اللعبة يضيف له 5 نقاط
        // إن لم تكن المرحلة منتهية من قبل
        SharedPreferences awqati = getSharedPreferences("awqati", MODE_PRIVATE);
        SharedPreferences.Editor edit = awqati.edit();
        // The done flag for this level and Difficulty makes the 5-coin reward one-time; replays
        // only show the congratulation.
        if (!awqati.getBoolean("Hexagon_doun_index_" + level + "_" + Difficulty, false)) {
            coins += 5;
            edit.putInt("coins", coins);
            // This title contains the phrase that onFinishOneDialog tests for, so its button
            // closes the activity.
            showOneDialog("مبروك لقد انهيت تركيب الصورة" + "\n"
                            + "لقد حصلت على 5 نقاط" + "\n"
                            + "تم فتح مراحل جديدة !",
                    "اكتشاف المراحل الجديدة", false);

        } else {
            showOneDialog("مبروك لقد انهيت تركيب الصورة",
                    "اكتشاف المراحل الجديدة", false);
        }
        // Winning clears the saved angles and hint indices, so reopening the level builds a fresh
        // board without the continue prompt; all edits go out in one apply.
        edit.putBoolean("Hexagon_doun_index_" + level + "_" + Difficulty, true);
        coins_but.setText(coins + " نقطة");//monay
        edit.remove("hexagon_rotations_" + level + "_" + Difficulty);
        edit.remove("hexagon_trues_" + level + "_" + Difficulty);
        edit.apply();

    }

    //**********************************************************************************************
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the reference image if it is shown; otherwise it offers save, leave
        // without saving, or cancel through onFinishThreeDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (img_show) {
                Back_Game.removeView(img);
                Back_Game.addView(img, 0);
                img_show = false;
            } else {
                showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟\n" +
                                "يمكنك العودة إلى اللعبة مرة أخرى",
                        "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
            }
        }
        return false;
    }

    //**********************************************************************************************
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    //**********************************************************************************************
    void put_true() {// ضع قطعة يجب ان تنهي دوران الصورة
        // Visits the tiles in random order and fixes the first one not already at 0: angle 0,
        // second frame, on top, unclickable, then 5 coins are deducted and saved. If every tile is
        // already at 0, the loop ends without charging.
        int[] Generators = Random_Array(pics_rotation.length);
        for (int i = 0; i < pics_rotation.length; i++) {
            if (pics_rotation[Generators[i]] != 0) {
                pics_rotation[Generators[i]] = 0;
                AdditiveAnimator.animate(pics[Generators[i]])
                        .rotation(pics_rotation[Generators[i]])
                        .setDuration(300)
                        .setStartDelay(0)
                        .start();
                pics[Generators[i]].setImageResource(R.drawable.ic_hexagon2);
                pics[Generators[i]].bringToFront();
                pics[Generators[i]].setClickable(false);
                SharedPreferences awqati = getSharedPreferences("awqati", MODE_PRIVATE);
                coins -= 5;
                SharedPreferences.Editor edit = awqati.edit();
                edit.putInt("coins", coins);
                edit.apply();
                coins_but.setText(coins + " نقطة");//monay
                // The hint may have fixed the last wrong tile, so the win is checked here just as
                // Click does.
                check_win();
                return;
            }
        }
    }

    /**
     * Shows a YesNoDialogFragment with the given title and button labels; Cancelable sets whether
     * it can be dismissed without a choice, and the answer arrives in onFinishYesNoDialog.
     */
    private void showYesNoDialog(String title, String yesNote, String noNote, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setCancelable(Cancelable);
        yesNoDialogFragment.setDialogTitle(title);
        yesNoDialogFragment.setbutoms(yesNote, noNote);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Each tested phrase occurs in only one of the three titles built in onCreate and the help
     * handler: the low-balance notice, the hint offer and the continue question.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes, String tag) {
        if (tag.contains("ليس لديك")) {
            if (yes) {
                // Reuses coins_but's listener to open the Coins screen.
                coins_but.performClick();
            }
        } else if (tag.contains("هل تريد وضع")) {
            if (yes) {
                put_true();
            }
        } else if (tag.contains("متابعة")) {//تكملة المرحلة
            if (yes) {
                // Continue runs set_game and then resume_game, and the order matters because
                // resume_game writes into the arrays set_game creates. Starting over builds a
                // fresh board and leaves the saved strings in place until the next save or win.
                CountDownTimer countDownTimer = new CountDownTimer(150, 150) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        set_game();
                        resume_game();
                    }
                };
                countDownTimer.start();
            } else {
                CountDownTimer countDownTimer = new CountDownTimer(150, 150) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        set_game();
                    }
                };
                countDownTimer.start();
            }
        }

    }

    //**********************************************************************************************
    private void showThreeDialog(String title, String btn1, String btn2, String btn3, boolean Cancelable) {
        // Same pattern as showYesNoDialog but with three buttons; onFinishThreeDialog receives the
        // number of the button pressed.
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment threeDialogFragment = new ThreeDialogFragment();
        threeDialogFragment.setCancelable(Cancelable);
        threeDialogFragment.setDialogTitle(title);
        threeDialogFragment.setbutoms(btn1, btn2, btn3);
        threeDialogFragment.show(fm, "threeNoDialog");
    }

    //**********************************************************************************************
    @Override
    public void onFinishThreeDialog(int which, String tag) {
        // 1 saves and closes, 2 closes without saving, and any other value leaves the game open.
        try {
            if (which == 1) {
                save();
            } else if (which == 2) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    //**********************************************************************************************
    void save() {
        // Writes the 39 angles as a comma list such as "0,60,300,..." and the unclickable hint
        // tiles as indices such as "3,17", or "" when there are none, then closes. The trailing
        // comma is trimmed, and resume_game skips an empty hint list.
        String s = "";
        for (int i = 0; i < pics_rotation.length; i++) {
            s += pics_rotation[i] + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        String s2 = "";
        for (int i = 0; i < pics.length; i++) {
            if (!pics[i].isClickable()) {
                s2 += i + ",";
            }
        }
        if (s2.endsWith(",")) {
            s2 = s2.substring(0, s2.length() - 1);
        }
        SharedPreferences awqati = getSharedPreferences("awqati", MODE_PRIVATE);
        SharedPreferences.Editor edit = awqati.edit();
        edit.putString("hexagon_rotations_" + level + "_" + Difficulty, s);
        edit.putString("hexagon_trues_" + level + "_" + Difficulty, s2);
        edit.apply();
        finish();
    }

    //**********************************************************************************************
    private void showOneDialog(String title, String btn1, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialogFragment = new OneDialogFragment();
        oneDialogFragment.setCancelable(Cancelable);
        oneDialogFragment.setDialogTitle(title);
        oneDialogFragment.setbutoms(btn1);
        oneDialogFragment.show(fm, "One Dialog");
    }

    //**********************************************************************************************
    @Override
    public void onFinishOneDialog(String tag) {
        // Closes the activity once the completion dialog, whose title contains the first phrase,
        // is dismissed.
        if (tag.contains("مبروك") || tag.contains("المطلوبة")) {
            finish();
        }
    }

    //**********************************************************************************************
    void set_style() {
        // Every colour and background comes from a Style array at the theme index AndroidHelper.X,
        // so each array used here needs an entry at that index.
        getWindow().setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        getWindow().setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.pic).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        findViewById(R.id.name_level).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

        coins_but.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.pic)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.name_level)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


    }
}
