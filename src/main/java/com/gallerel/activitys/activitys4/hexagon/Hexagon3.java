/*
 * A rotation puzzle: the level's picture is cut into 59 hexagon tiles, each set to a random
 * multiple of 60 degrees, and tapping a tile turns it 60 degrees until every tile reads 0. The
 * coin balance, saved games and finished-level flags all live in the "awqati" preferences, under
 * keys that end in the level and the difficulty "3". onCreate either starts a new board or, when a
 * save exists, asks whether to continue; continuing runs set_game and then resume_game, which
 * overwrites the fresh random rotations with the saved ones. Dialog results come back through the
 * three listener callbacks, which tell the dialogs apart by the text they were opened with. A paid
 * hint sets one wrong tile right and locks it, and the locked tiles are what save records.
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
import android.view.Window;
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

public class Hexagon3 extends AppCompatActivity implements OneDialogFragment.OneDialogListener,
        YesNoDialogFragment.YesNoDialogListener, ThreeDialogFragment.ThreeDialogListener {


    /**
     * The level's picture scaled to cover the whole board; every tile bitmap is cropped from it.
     */
    public static Bitmap Puzzle_Image;
    /**
     * pics, Bitmap_pics and pics_rotation are parallel arrays indexed by tile: the view, its
     * cropped picture, and its angle in degrees (0, 60 and so on up to 300), where 0 means
     * correct.
     */
    ImageView[] pics;
    Bitmap[] Bitmap_pics;
    int[] pics_rotation;
    FrameLayout Back_Game;
    ImageView img;
    private int coins;
    /**
     * Part of every preference key, so saves and finished flags stay separate for each difficulty.
     */
    private final String Difficulty = "3";
    private int level = 0;
    private CustomTextView coins_but;
    /**
     * True while the full reference picture sits above the tiles; hiding it moves img back to
     * child index 0, behind them.
     */
    boolean img_show;


    /**
     * Draws the drawable at its intrinsic size into a new ARGB bitmap; set_game uses this to turn
     * the vector hexagon into a pixel mask.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    public void onResume() {
        // Reloads the balance each time the screen comes to the front, so the label shows whatever
        // is stored at that moment; the default of 50 applies when nothing has been stored yet.
        try {
            SharedPreferences prefs = this.getSharedPreferences("awqati", 0);
            coins = prefs.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");
        } catch (Exception ignored) {
        }
        super.onResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hexagon);

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            public void onAdClosed() {
            }
        });

        LinearLayout.LayoutParams setMargins;
        // Sizes are fractions of the screen; with a width of 1080 the name bar is 648 wide and
        // starts 216 from the left.
        setMargins = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        setMargins.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 1 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(setMargins);
        setMargins = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Height * 5 / 100);
        setMargins.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 1 / 100, 0, 0);
        findViewById(R.id.top).setLayoutParams(setMargins);

        // The level chosen on the list screen; it selects the preference keys, and the heading
        // shows it counted from 1.
        level = Hexagon_list.level;
        CustomTextView textView = findViewById(R.id.name_level);
        textView.setText("المرحلة " + (level + 1));
        coins_but = findViewById(R.id.coins_but);
        SharedPreferences prefs = this.getSharedPreferences(
                "awqati", Context.MODE_PRIVATE);
        coins = prefs.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");


        coins_but.setOnClickListener(v -> startActivity(new Intent(this, Coins.class)));
        findViewById(R.id.help).setOnClickListener(v -> {

            // Hides the reference picture first, so the hint dialog opens over the tiles.
            if (img_show) {
                Back_Game.removeView(img);
                Back_Game.addView(img, 0);
                img_show = false;
            }
            // A hint costs 5 coins; below that the dialog offers to get more coins instead of
            // placing a tile.
            if (coins < 5) {
                String text = "ليس لديك رصيد كافي من النقاط\n" +
                        "وضع قطعة من الصورة\n" +
                        "في زاويتها الصحيحة\n" +
                        "يحتاج 5 نقاط";
                showYesNoDialog(text, "زيادة عدد النقاظ", "إلغاء الأمر", true);
            } else {
                String text = "هل تريد وضع قطعة من الصورة\n" +
                        "في زاويتها الصحيحة\n" +
                        "مقابل 5 نقاط";
                showYesNoDialog(text, "وضع قطعة", "إلغاء الأمر", true);
            }
        });


        setMargins = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55 / 1000);

        setMargins.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height * 1 / 100, AndroidHelper.Width * 3 / 10, 0);

        findViewById(R.id.pic).setLayoutParams(setMargins);
        // Toggles the reference picture: bringToFront lays it over the tiles, and re-adding it at
        // index 0 puts it back under them.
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
        // Hidden until set_game has built the board and the picture.
        findViewById(R.id.pic).setVisibility(View.GONE);


        img = findViewById(R.id.img);
        // Tapping the picture while it is shown hides it again.
        img.setOnClickListener(v -> {
            Back_Game.removeView(img);
            Back_Game.addView(img, 0);
            img_show = false;
        });

        Back_Game = findViewById(R.id.Back_Game);
        try {
            // A saved rotation list longer than 2 characters counts as a saved game; that prompt
            // cannot be dismissed, so the player must choose to continue or restart.
            if (prefs.getString("hexagon_rotations_" + level + "_" + Difficulty, "").length() > 2) {
                showYesNoDialog("هل تريد متابعة المرحلة " + (level + 1) + " ؟", "متابعة المرحلة", "بدء من جديد", false);
            } else {
                // With no save, a new board is built after a one-shot 150 ms timer. Both branches
                // and the catch below start the game the same way.
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        set_game();
                    }
                }.start();
            }
        } catch (Exception e) {
            new CountDownTimer(150, 150) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    set_game();
                }
            }.start();
        }
        set_style();
    }

    void set_game() {
        img_show = false;
        // The third difficulty: the lattice of Hexagon1 with 5 columns by 7 rows (35 tiles) and 4
        // in-between columns by 6 rows (24 tiles), 59 tiles in all.
        int cols = 5, rows = 7;
        // Worked example for a width of 1080: item_w 154, item_r 77, item_R 38, item_R_R 10 and
        // p_space 5.
        int item_w = (int) (AndroidHelper.Width / 7.0);
        int item_r = item_w / 2;
        int item_R = item_r / 2;
        int item_R_R = item_w * 70 / 1000;
        int p_space = item_w * 38 / 1000;
        // 5 × 7 + 4 × 6 = 59 tiles; the three arrays share this length.
        pics = new ImageView[cols * rows + (cols - 1) * (rows - 1)];
        pics_rotation = new int[pics.length];
        Bitmap_pics = new Bitmap[pics.length];

        int Back_Game_w = 0, Back_Game_h = 0;
        for (int i = 0; i < pics.length; i++) {
            final int index = i;
            pics[i] = new ImageView(this);
            pics[i].setLayoutParams(new FrameLayout.LayoutParams(item_w, item_w));
            pics[i].setImageResource(R.drawable.ic_hexagon);
            pics[i].setScaleType(ImageView.ScaleType.FIT_XY);
            if (i < cols * rows) {
                // With the example sizes, main tiles sit 221 apart across and 129 apart down, with
                // y = 129 × row − 10, so the top row starts at −10.
                pics[i].setX((item_w + item_r - p_space) * (i % cols) - (p_space) * (i % cols));
                pics[i].setY((item_w + p_space) * (i / cols) - item_R_R * (3 * (i / cols) + 1));
            } else {
                int a = i - cols * rows;
                int c = a % (cols - 1), r = a / (cols - 1) + 1;
                // In-between tiles use column c from 0 to 3 and row r from 1 to 6: in the example
                // x = 221c + 110 and y = 129r − 72, which puts each one about halfway between its
                // neighbours in both directions.
                pics[i].setX((item_w + item_r - p_space) * c + (item_R + item_r) - (p_space) * (c + 1));
                pics[i].setY((item_w + p_space) * r - item_R_R * (3 * r + 1) - item_r + item_R_R + item_R_R / 2);
            }
            pics[i].setOnClickListener(v -> {
                Click(index);
            });
            Back_Game.addView(pics[i]);
            // The picture covers every tile, so each crop below stays inside it.
            Back_Game_w = Math.max(Back_Game_w, (int) pics[i].getX() + item_w);
            Back_Game_h = Math.max(Back_Game_h, (int) pics[i].getY() + item_w);
        }
        // The example gives a picture area of 1038 by 918, and the frame is set to 1028 by 903.
        Back_Game.setLayoutParams(new LinearLayout.LayoutParams(Back_Game_w - item_R_R, Back_Game_h - item_R_R - p_space));

        Puzzle_Image = Hexagon_list.Hexagon_Image;
        // The picture is taken 2 × item_R_R taller than the tiles' extent and shifted up by
        // item_R_R, so the crop below adds item_R_R to each y; this keeps the top row's −10 from
        // becoming a negative crop offset.
        Puzzle_Image = Bitmap.createScaledBitmap(Puzzle_Image, Back_Game_w, Back_Game_h + item_R_R + item_R_R, true);
        img.setLayoutParams(new FrameLayout.LayoutParams(Back_Game_w, Back_Game_h + item_R_R + item_R_R));
        img.setY(-item_R_R);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setImageBitmap(Puzzle_Image);
        for (int i = 0; i < pics.length; i++) {

            // Each tile's picture is the square under its own position, cropped before the tile is
            // rotated, so only angle 0 shows it the right way up.
            Bitmap_pics[i] = Bitmap.createBitmap(Puzzle_Image, (int) pics[i].getX(),
                    (int) pics[i].getY() + item_R_R, item_w, item_w);
            Bitmap_pics[i].setHasAlpha(true);

        }

        // clear every pixel outside the hexagon mask
        Bitmap b = Bitmap.createScaledBitmap(getBitmapFromVectorDrawable(this, R.drawable.hexagon), item_w, item_w, false);
        b.setHasAlpha(true);
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {

                // The mask is scaled to item_w, the same size as every tile, so one pass over its
                // pixels clears the same coordinates in all 59 tiles. Any pixel that is not opaque
                // black counts as outside the hexagon.
                if (b.getPixel(x, y) != Color.parseColor("#000000")) {
                    for (int i = 0; i < pics.length; i++) {
                        Bitmap_pics[i].setPixel(x, y, 0);
                    }
                }
            }
        }
        for (int i = 0; i < pics.length; i++) {


            BitmapDrawable W = new BitmapDrawable(getResources(), Bitmap_pics[i]);
            pics[i].setBackground(W);
            // randInt(0, 5) gives one of six angles from 0 to 300; a tile that starts at 0 is
            // already correct.
            pics_rotation[i] = randInt(0, 5) * 60;
            pics[i].setRotation(pics_rotation[i]);

        }

        // Shown only after every tile has its picture, so the toggle never shows an empty board.
        findViewById(R.id.pic).setVisibility(View.VISIBLE);

    }

    /**
     * Must run after set_game, because it fills pics and Bitmap_pics, which this uses.
     */
    void resume_game() {
        SharedPreferences prefs = this.getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // The default "0,0" splits into 2 entries, so a missing save fails the 59-entry length
        // check and shows the error toast instead of throwing.
        String[] r = prefs.getString("hexagon_rotations_" + level + "_" + Difficulty, "0,0").split(",");
        if (r.length == pics.length) {
            for (int i = 0; i < pics.length; i++) {


                BitmapDrawable W = new BitmapDrawable(getResources(), Bitmap_pics[i]);
                pics[i].setBackground(W);
                pics_rotation[i] = Integer.parseInt(r[i]);
                pics[i].setRotation(pics_rotation[i]);


            }
            // An empty list means no tile was locked; any saved index, even a single one, is
            // restored.
            if (prefs.getString("hexagon_trues_" + level + "_" + Difficulty, "0,0").length() > 0) {
                String[] t = prefs.getString("hexagon_trues_" + level + "_" + Difficulty, "0,0").split(",");
                for (int i = 0; i < t.length; i++) {

                    pics[Integer.parseInt(t[i])].setClickable(false);
                    pics[Integer.parseInt(t[i])].setImageResource(R.drawable.ic_hexagon2);
                    pics[Integer.parseInt(t[i])].bringToFront();
                }


            }
        } else {
            Toast.makeText(getApplicationContext(), "حدث خطأ بإستعادة اللعب", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both bounds are included: randInt(0, 5) calls nextInt(6) and returns 0 to 5.
     */
    int randInt(int min, int max) {

        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Returns a random ordering of 0 to count − 1 by drawing each value from a random position in
     * a shrinking list; for count 3 the result might be 2, 0, 1.
     */
    int[] Random_Array(int count) {
        int[] r = new int[count];


        List<Integer> intList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            intList.add(i);

        }
        int x = 0;
        int y = 0;
        for (int i = 0; i < count; i++) {

            x = (int) (intList.size() * Math.random());
            y = intList.get(x);
            intList.remove(x);
            r[i] = y;
        }


        return r;
    }

    void Click(int index) {
        // Angles wrap after six taps: 300 + 60 = 360 becomes 0.
        pics_rotation[index] += 60;
        pics_rotation[index] = pics_rotation[index] % 360;
        AdditiveAnimator.animate(pics[index])
                .rotation(pics_rotation[index]).setDuration(300).setStartDelay(0).start();
        // A tap changes only this tile, so the board can only have become solved when this tile
        // has just reached 0.
        if (pics_rotation[index] == 0) {
            check_win();
        }
    }

    void check_win() {

        // One tile that is not at 0 means the board is not finished.
        for (int i = 0; i < pics_rotation.length; i++) {
            if (pics_rotation[i] != 0) {
                return;
            }


        }
        SharedPreferences prefs = getSharedPreferences("awqati", 0);
        SharedPreferences.Editor prefsd = prefs.edit();
        // The 5-coin reward is paid only the first time this level and difficulty are finished;
        // later wins show the shorter message.
        if (!prefs.getBoolean("Hexagon_doun_index_" + level + "_" + Difficulty, false)) {
            coins += 5;
            prefsd.putInt("coins", coins);
            String text1 = "مبروك لقد انهيت تركيب الصورة\n" +
                    "لقد حصلت على 5 نقاط\n" +
                    "تم فتح مراحل جديدة !";
            String text2 = "اكتشاف المراحل الجديدة";
            // The dialog cannot be dismissed, and its text contains the word onFinishOneDialog
            // checks for, so pressing its button closes the screen.
            showOneDialog(text1, text2, false);
        } else {
            String text1 = "مبروك لقد انهيت تركيب الصورة";
            String text2 = "اكتشاف المراحل الجديدة";
            showOneDialog(text1, text2, false);
        }
        prefsd.putBoolean("Hexagon_doun_index_" + level + "_" + Difficulty, true);
        coins_but.setText(coins + " نقطة");
        // A finished level drops its save, so opening it again starts a new board without the
        // continue prompt.
        prefsd.remove("hexagon_rotations_" + level + "_" + Difficulty);
        prefsd.remove("hexagon_trues_" + level + "_" + Difficulty);
        prefsd.apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the reference picture if it is shown; otherwise it offers to save,
        // leave without saving, or cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            if (img_show) {
                Back_Game.removeView(img);
                Back_Game.addView(img, 0);
                img_show = false;
            } else {
                String text1 = "هل تريد حفط حالة اللعبة قبل الإغلاق ؟\n" +
                        "يمكنك العودة إلى اللعبة مرة أخرى";
                String text2 = "حفظ اللعبة";
                String text3 = "عدم حفظ اللعبة";
                String text4 = "إلغاء الأمر";
                showThreeDialog(text1, text2, text3, text4, true);
            }

        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * The hint: it walks the tiles in a random order and fixes the first one not at 0; when every
     * tile is already at 0 it returns without charging.
     */
    void put_true() {
        int[] rand = Random_Array(pics_rotation.length);
        int in = 0;
        for (in = 0; in < pics_rotation.length; in++) {
            if (pics_rotation[rand[in]] != 0) {
                break;
            }


        }
        if (in >= pics_rotation.length) {
            return;
        }
        pics_rotation[rand[in]] = 0;
        AdditiveAnimator.animate(pics[rand[in]])
                .rotation(pics_rotation[rand[in]]).setDuration(300).setStartDelay(0).start();
        // The hint tile gets the second hexagon image, is raised above its neighbours and stops
        // taking taps; save stores this non-clickable state as the locked list.
        pics[rand[in]].setImageResource(R.drawable.ic_hexagon2);
        pics[rand[in]].bringToFront();
        pics[rand[in]].setClickable(false);

        SharedPreferences prefs = this.getSharedPreferences(
                "awqati", Context.MODE_PRIVATE);
        // The cost is written to the preferences at once, so the coins are gone even if the game
        // is never saved.
        coins -= 5;
        SharedPreferences.Editor prefsd = prefs.edit();
        prefsd.putInt("coins", coins);
        prefsd.apply();
        coins_but.setText(coins + " نقطة");
        // The hint may have fixed the last wrong tile, so the board is checked here, because Click
        // never runs for it.
        check_win();
    }


    private void showYesNoDialog(String message, String yes, String no, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesnoDialog = new YesNoDialogFragment();
        yesnoDialog.setCancelable(Cancelable);
        yesnoDialog.setDialogTitle(message);
        yesnoDialog.setbutoms(yes, no);
        yesnoDialog.show(fm, "Yes/No Dialog");

    }

    @Override
    public void onFinishYesNoDialog(boolean yes, String message) {
        // Each branch matches a fragment of the text that opened the dialog: the low-balance text,
        // the hint confirmation, or the continue prompt from onCreate.
        if (message.contains("ليس لديك")) {
            if (yes) {
                // Yes on the low-balance dialog acts like a tap on the coin button, which opens
                // the Coins screen.
                coins_but.performClick();
            }
        } else if (message.contains("هل تريد وضع")) {
            if (yes) {
                put_true();
            }
        } else if (message.contains("متابعة")) {
            if (yes) {

                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    // set_game must come first so that resume_game has tiles and pictures to
                    // restore.
                    public void onFinish() {
                        set_game();
                        resume_game();
                    }
                }.start();
            } else {

                // Restart builds a new board but leaves the old save in place until the player
                // saves again or wins.
                new CountDownTimer(150, 150) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        set_game();
                    }
                }.start();
            }
        }
    }


    private void showThreeDialog(String message, String one, String two, String three, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment threeDialog = new ThreeDialogFragment();
        threeDialog.setCancelable(Cancelable);
        threeDialog.setDialogTitle(message);
        threeDialog.setbutoms(one, two, three);
        threeDialog.show(fm, "threeNoDialog");

    }

    @Override
    public void onFinishThreeDialog(int id, String message) {
        try {
            // Id 1 saves and closes, id 2 closes without saving, and any other id leaves the game
            // open.
            if (id == 1) {
                save();
            } else if (id == 2) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    void save() {
        // Example: angles 0, 60 and 120 become "0,60,120" once the trailing comma is cut; the
        // locked list is built the same way from the indices of non-clickable tiles.
        String r = "";
        for (int i = 0; i < pics_rotation.length; i++) {
            r += pics_rotation[i] + ",";

        }
        if (r.endsWith(",")) {
            r = r.substring(0, r.length() - 1);
        }
        String t = "";
        for (int i = 0; i < pics.length; i++) {
            if (!pics[i].isClickable()) {
                t += i + ",";
            }
        }
        if (t.endsWith(",")) {
            t = t.substring(0, t.length() - 1);
        }

        SharedPreferences prefs = getSharedPreferences("awqati", 0);
        SharedPreferences.Editor prefsd = prefs.edit();
        // The rotations are stored as comma-separated degrees, 59 entries in tile order. The
        // locked tiles are stored as a comma-separated index list, empty when none are locked.
        prefsd.putString("hexagon_rotations_" + level + "_" + Difficulty, r);
        prefsd.putString("hexagon_trues_" + level + "_" + Difficulty, t);
        prefsd.apply();
        // The save is applied before the screen closes, and resume_game reads it back through the
        // same keys.
        finish();

    }

    private void showOneDialog(String message, String ok, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialog = new OneDialogFragment();
        oneDialog.setCancelable(Cancelable);
        oneDialog.setDialogTitle(message);
        oneDialog.setbutoms(ok);
        oneDialog.show(fm, "One Dialog");

    }

    @Override
    public void onFinishOneDialog(String message) {
        // Both win messages contain the first word checked, so either one closes the screen when
        // its button is pressed.
        if (message.contains("مبروك") || message.contains("المطلوبة")) {
            finish();
        }


    }


    void set_style() {


        Window window = this.getWindow();
        // AndroidHelper.X selects the theme; every colour and background below comes from the
        // Style arrays at that position.
        int postion = AndroidHelper.X;
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[postion]));

        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[postion]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[postion]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[postion]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[postion]));
        coins_but.setBackgroundResource(Style.activitys_back_Spinner[postion]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[postion]);
        findViewById(R.id.pic).setBackgroundResource(Style.activitys_back_Spinner[postion]);

        findViewById(R.id.name_level).setBackgroundResource(Style.activitys_back_titel[postion]);

        coins_but.setTextColor(Color.parseColor(Style.activitys_text_titel[postion]));
        ((CustomTextView) findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[postion]));
        ((CustomTextView) findViewById(R.id.pic)).setTextColor(Color.parseColor(Style.activitys_text_titel[postion]));
        ((CustomTextView) findViewById(R.id.name_level)).setTextColor(Color.parseColor(Style.activitys_text_titel[postion]));

    }
}
