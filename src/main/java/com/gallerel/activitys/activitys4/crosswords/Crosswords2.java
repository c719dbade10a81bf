/*
 * Runs one crossword level. It reads a level file from assets, draws a tappable grid of boxes, and
 * lets the player fill the selected word by tapping letter tiles into answer slots. load_level
 * parses the grid into the static horizontal and vertical word lists and prepares a shuffled set
 * of 18 tiles per word, and create_boxs draws the board. draw_line highlights a word and hands it
 * to show_BOX, which lays out the slots and tiles. Click, add_char and skip place letters; when a
 * word matches, they copy it onto the board, mark it solved and, once every word is solved, call
 * win. Black text in an answer slot marks a fixed letter that Click_Answer will not remove, and
 * progress is stored in SharedPreferences under a key built from the level's grid, so save_level
 * and resume_level can round-trip it.
 */
package com.gallerel.activitys.activitys4.crosswords;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.Coins;
import com.gallerel.adapters.adapters4.crosswords.Crossword_q_horizontal_Adapter;
import com.gallerel.adapters.adapters4.crosswords.Crossword_q_vertical_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.ThreeDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Crosswords2 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener, ThreeDialogFragment.ThreeDialogListener {

    /**
     * Pool of 28 letters used as filler tiles; load_level draws from it with randInt(0, 27), which
     * covers every index from first to last inclusive.
     */
    String[] All_Chars = {"ا", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز", "س", "ش", "ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه", "و", "ي"};

    /**
     * answer_char holds the 13 slot views the current word is typed into, so a word longer than 13
     * letters cannot be fully shown; chars holds the 18 tile views, one per column of Str_Chars_H
     * and Str_Chars_V.
     */
    private CustomTextView[] answer_char, chars;
    /**
     * Set when the ad finishes loading and cleared to null as soon as it is shown or fails to
     * load, so each show call below is guarded by a null check and an ad is shown at most once per
     * load.
     */
    private InterstitialAd interstitial;
    /**
     * In-memory copy of the "coins" preference; every place that changes it also writes it back
     * and refreshes coins_but.
     */
    private int coins;
    private CustomTextView coins_but, text_name_q, text_name_top;

    RelativeLayout RelativeBox;

    /**
     * line is the grid width (boxes per row) read from the level file, and row is the number of
     * rows derived from it; every box index is row * line + column.
     */
    int line, row;
    /**
     * One single-character string per box in row-major order; a "." marks a blocked box and any
     * other character is that box's solution letter.
     */
    String[] data;
    /**
     * Board box views, parallel to data; a box holds text only once its letter has been revealed
     * or solved, and that text is what check_all, save_level and show_BOX test.
     */
    TextView[] boxs;

    public static View h_click, v_click;
    /**
     * Index of the selected word within the horizontal or vertical lists, with root_is_H telling
     * which list; it is static and is written by draw_line, show_BOX and the arrow handlers.
     */
    public static int root_index;

    /**
     * Index of the first box of each word, in the order load_level discovers the words; a
     * horizontal word continues at +1 per letter and a vertical word at +line per letter.
     */
    public static ArrayList<Integer> q_horizontal_index_box = new ArrayList<>();
    public static ArrayList<Integer> q_vertical_index_box = new ArrayList<>();
    /**
     * Solved flag per word, parallel to the index lists; flags are only ever set to true here, by
     * a win or by check_all, and load_level clears the lists for a new level.
     */
    public static ArrayList<Boolean> q_horizontal_true = new ArrayList<>();
    public static ArrayList<Boolean> q_vertical_true = new ArrayList<>();

    /**
     * Clue number, clue text and answer per word, parallel to the index lists; num and text start
     * as "" and are filled from the clue section of the level file.
     */
    public static ArrayList<String> q_horizontal_num = new ArrayList<>();
    public static ArrayList<String> q_vertical_num = new ArrayList<>();
    public static ArrayList<String> q_horizontal_text = new ArrayList<>();
    public static ArrayList<String> q_vertical_text = new ArrayList<>();
    public static ArrayList<String> q_vertical_answer = new ArrayList<>();
    public static ArrayList<String> q_horizontal_answer = new ArrayList<>();
    /**
     * Per word, 18 tile letters: the answer's letters in order in the first slots, then random
     * filler from All_Chars.
     */
    String[][] Str_Chars_H, Str_Chars_V;
    /**
     * Inverse shuffle per word: tile i shows Str_Chars_*[word][chars_index_*[word][i]], so the
     * answer letters land at random tile positions.
     */
    int[][] chars_index_H, chars_index_V;

    /**
     * Remembers the box whose horizontal word was last highlighted; draw_line compares its
     * argument with it, so tapping the same box again switches to the vertical word, and -1 means
     * the next call picks horizontal.
     */
    int box_is_H_index = -1;
    /**
     * True when the selected word is horizontal; it decides which answer, index and clue lists the
     * buttons and dialogs read.
     */
    boolean root_is_H;

    /**
     * Closes an open spinner drop-down by invoking Spinner's non-public onDetachedFromWindow
     * through reflection; if that method cannot be found or invoked, the stack trace is printed
     * and the spinner is left as it is.
     */
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Re-reads the coin balance, so a purchase made in the Coins screen opened from coins_but
        // shows up on return; any exception here is ignored.
        try {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            coins = prefs.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");
        } catch (Exception ignore) {
        }
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, locking the level to portrait, which the
        // layout sizes below assume.
        setRequestedOrientation(1);
        setContentView(R.layout.crosswords2);

        // Starts with no horizontal box remembered, so the first draw_line call highlights a
        // horizontal word.
        box_is_H_index = -1;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads asynchronously; until onAdLoaded runs, interstitial stays null and the exit
        // paths simply finish without showing an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                , adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitial = ad;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Cleared once the ad is on screen so the same ad object is not
                                // shown a second time.
                                interstitial = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, and the later show calls are skipped by
                        // their null checks.
                        interstitial = null;
                    }
                });

        coins_but = findViewById(R.id.coins_but);
        // Bar sizes are fractions of the screen stored in AndroidHelper; for example, a Height of
        // 2000 gives a bar of 2000 * 50 / 1000 = 100 px with a top margin of 20 px.
        LinearLayout.LayoutParams ls1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        ls1.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height / 100, AndroidHelper.Width * 15 / 100, 0);
        findViewById(R.id.four_top2).setLayoutParams(ls1);

        // The same preferences file holds coins, the sound setting, the per-level done flags and
        // the saved grid states.
        final SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        coins = prefs.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");
        // Opens the Coins screen; onResume refreshes the balance when the player comes back.
        coins_but.setOnClickListener(v -> {
            startActivity(new Intent(Crosswords2.this, Coins.class));
        });

        // Title bar takes the middle half of the width, starting a quarter of the width from the
        // left edge.
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 50 / 100, AndroidHelper.Height * 55 / 1000);
        lp3.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp3);

        final ImageView sound = findViewById(R.id.sound);
        RelativeLayout.LayoutParams back = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        back.setMargins(AndroidHelper.Width * 11 / 100, AndroidHelper.Height / 75, 0, 0);
        sound.setLayoutParams(back);
        // Toggles the global sound flag, swaps icon and accessibility text to match, and persists
        // the choice under "game_sound".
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
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();

            } catch (Exception e) {
            }
        });

        // Sets the icon from the current flag once at start, mirroring the toggle above.
        if (AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        } else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }

        text_name_q = findViewById(R.id.text_name_q);
        text_name_top = findViewById(R.id.text_name_top);

        RelativeBox = findViewById(R.id.RelativeBox);
        // Hint button: reads what is typed in the visible slots and offers a dialog only while the
        // word is still unsolved, so a solved word cannot spend coins.
        findViewById(R.id.add).setOnClickListener(v -> {
            String answer, typed = "";
            if (root_is_H) {
                answer = q_horizontal_answer.get(root_index);
            } else {
                answer = q_vertical_answer.get(root_index);
            }

            // Only visible slots count; slots past the answer length are GONE and so are skipped.
            for (int i = 0; i < answer_char.length; i++) {
                if (answer_char[i].getVisibility() == View.VISIBLE) {
                    typed += answer_char[i].getText().toString();
                }
            }
            // Below 5 coins the dialog offers to buy more instead; the actual reveal happens in
            // add_char after the player confirms in onFinishYesNoDialog.
            if (!answer.equals(typed)) {
                if (coins < 5) {
                    showYesNoDialog("ليس لديك رصيد كافي من النقاط\nإيجاد حرف يحتاج 5 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
                } else {
                    showYesNoDialog("هل تريد إيجاد حرف\nمقابل 5 نقاط", "كشف حرف", "إلغاء الأمر", true);
                }
            }
        });
        // Skip button: same check as the hint button, but it reveals the whole word for 40 coins
        // through skip().
        findViewById(R.id.skip).setOnClickListener(v -> {
            String answer, typed = "";
            if (root_is_H) {
                answer = q_horizontal_answer.get(root_index);
            } else {
                answer = q_vertical_answer.get(root_index);
            }

            for (int i = 0; i < answer_char.length; i++) {
                if (answer_char[i].getVisibility() == View.VISIBLE) {
                    typed += answer_char[i].getText().toString();
                }
            }
            if (!answer.equals(typed)) {
                // The two messages differ so onFinishYesNoDialog can route the answer by matching
                // text inside them.
                if (coins < 40) {
                    showYesNoDialog("ليس لديك رصيد كافي من النقاط\nإيجاد الكلمة يحتاج 40 نقطة", "زيادة عدد النقاظ", "إلغاء الأمر", true);
                } else {
                    showYesNoDialog("هل تريد إيجاد الكلمة\nمقابل 40 نقطة", "تخطي المرحلة", "إلغاء الأمر", true);
                }
            }
        });
        // Always shown; on confirmation onFinishYesNoDialog shares the current clue text and
        // answer length.
        findViewById(R.id.ask).setOnClickListener(v -> {
            showYesNoDialog("يمكنك أن تسأل صديقك عن الكلمة المفقودة", "اسأل صديقك", "إلغاء الأمر", true);
        });

        // The horizontal and vertical clue spinners are opened from the text_h and text_v labels
        // rather than from the spinners themselves.
        final Spinner spinnerH = findViewById(R.id.dSpinner_H);
        spinnerH.setAdapter(new Crossword_q_horizontal_Adapter(Crosswords2.this));
        findViewById(R.id.text_h).setOnClickListener(v -> {
            spinnerH.performClick();
        });

        final Spinner spinnerV = findViewById(R.id.dSpinner_V);
        spinnerV.setAdapter(new Crossword_q_vertical_Adapter(Crosswords2.this));
        findViewById(R.id.text_v).setOnClickListener(v -> {
            spinnerV.performClick();
        });


        {
            // Top row: the word label between right and left arrow buttons that step through the
            // word list in the current direction.
            LinearLayout.LayoutParams lp_top_H = new LinearLayout.LayoutParams(AndroidHelper.Width * 26 / 100, AndroidHelper.Height * 55 / 1000);
            text_name_top.setLayoutParams(lp_top_H);

            LinearLayout.LayoutParams lp_top_R = new LinearLayout.LayoutParams(AndroidHelper.Width * 16 / 100, AndroidHelper.Height * 55 / 1000);
            findViewById(R.id.right).setLayoutParams(lp_top_R);
            findViewById(R.id.right).setOnClickListener(v -> {
                try {
                    // Steps to the next word and wraps from the last word back to 0; with three
                    // horizontal words, root_index goes 0, 1, 2, 0.
                    if (root_is_H) {
                        if (root_index < q_horizontal_index_box.size() - 1) {
                            root_index++;
                        } else {
                            root_index = 0;
                        }
                        // -1 makes draw_line take its horizontal branch for the chosen word.
                        box_is_H_index = -1;
                        draw_line(q_horizontal_index_box.get(root_index), root_index);
                    } else {
                        if (root_index < q_vertical_index_box.size() - 1) {
                            root_index++;
                        } else {
                            root_index = 0;
                        }
                        // Setting box_is_H_index to the same value that is passed to draw_line
                        // forces its vertical branch, so the highlight stays vertical.
                        box_is_H_index = q_vertical_index_box.get(root_index);
                        draw_line(q_vertical_index_box.get(root_index), root_index);
                    }
                } catch (Exception e) {

                }
            });

            LinearLayout.LayoutParams lp_top_L = new LinearLayout.LayoutParams(AndroidHelper.Width * 16 / 100, AndroidHelper.Height * 55 / 1000);
            findViewById(R.id.left).setLayoutParams(lp_top_L);

            // Previous word: the mirror of the right arrow, wrapping from 0 to the last index.
            findViewById(R.id.left).setOnClickListener(v -> {
                try {
                    if (root_is_H) {
                        if (root_index > 0) {
                            root_index--;
                        } else {
                            // Wraps to the last horizontal word, for example from 0 to 2 when
                            // there are three.
                            root_index = q_horizontal_index_box.size() - 1;
                        }
                        box_is_H_index = -1;
                        draw_line(q_horizontal_index_box.get(root_index), root_index);
                    } else {
                        if (root_index > 0) {
                            root_index--;
                        } else {
                            root_index = q_vertical_index_box.size() - 1;
                        }
                        box_is_H_index = q_vertical_index_box.get(root_index);
                        draw_line(q_vertical_index_box.get(root_index), root_index);
                    }
                } catch (Exception e) {

                }
            });
        }

        // Views that are never added to the layout and only carry click listeners; a click selects
        // the word at the current root_index in that direction after closing the matching spinner.
        v_click = new View(Crosswords2.this);
        h_click = new View(Crosswords2.this);
        v_click.setOnClickListener(v -> {
            try {
                hideSpinnerDropDown(spinnerV);
                // Setting box_is_H_index equal to the argument makes draw_line take its vertical
                // branch.
                box_is_H_index = q_vertical_index_box.get(root_index);
                draw_line(q_vertical_index_box.get(root_index), root_index);
            } catch (Exception e) {
            }
        });
        h_click.setOnClickListener(v -> {
            try {
                hideSpinnerDropDown(spinnerH);
                // -1 sends draw_line down its horizontal branch.
                box_is_H_index = -1;
                draw_line(q_horizontal_index_box.get(root_index), root_index);
            } catch (Exception e) {
            }
        });

        // set_buts must run before any draw_line, because show_BOX writes into answer_char and
        // chars; load_level needs RelativeBox, which is found above.
        set_buts();
        load_level();
        // The concatenated grid with its letters is the level's key in preferences, so two levels
        // with identical grids would share one saved state.
        String data_str = "";
        for (int i = 0; i < boxs.length; i++) {
            data_str += data[i];
        }
        String data_saved = prefs.getString("cross_" + data_str, "");
        // A saved state is accepted only if it has exactly one character per box; otherwise the
        // level starts fresh.
        if (data_saved.length() != boxs.length) {
            // Fresh start: selects the horizontal word through the first box whose next box in
            // index order is also open.
            for (int i = 0; i < boxs.length - 1; i++) {
                if (!data[i].contains(".")) {
                    if (!data[i + 1].contains(".")) {
                        draw_line(i, -1);
                        break;
                    }
                }
            }
        } else {
            // Not cancelable, so the player must choose between resuming and starting over; the
            // answer arrives in onFinishYesNoDialog under its "متابعة" branch.
            showYesNoDialog("هل تريد متابعة المرحلة ؟", "متابعة المرحلة", "بدء من جديد", false);
        }

        set_style();
    }

    /**
     * Highlights one word and shows it in the answer area; box_index is a tapped box (root_index
     * -1, the word is searched for) or a word's first box (root_index given). Which branch runs
     * depends on box_is_H_index: equal means vertical, otherwise horizontal, so tapping the same
     * box twice alternates horizontal then vertical.
     */
    void draw_line(int box_index, int root_index) {
        // Resetting to -1 first means the following tap on this box goes back to horizontal.
        if (box_is_H_index == box_index) {
            box_is_H_index = -1;
            if (root_index == -1) {
                int find_root_index = -1;
                // Finds the first vertical word containing the box; if none contains it, the loop
                // ends without a return and the board is left as it was.
                for (int i = 0; i < q_vertical_index_box.size(); i++) {
                    for (int j = 0; j < q_vertical_answer.get(i).length(); j++) {
                        if (q_vertical_index_box.get(i) + (line * j) == box_index) {
                            find_root_index = i;
                            break;
                        }
                    }
                    if (find_root_index > -1) {
                        // Repaints every box to its base colour, blocked or open, before shading
                        // the chosen word, so only one word is highlighted at a time.
                        for (int j = 0; j < boxs.length; j++) {
                            if (data[j].contains(".")) {
                                boxs[j].setBackgroundColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
                            } else {
                                boxs[j].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        // Shades the word's boxes column-wise, stepping by line for each letter.
                        for (int j = 0; j < q_vertical_answer.get(find_root_index).length(); j++) {
                            boxs[q_vertical_index_box.get(find_root_index) + j * line].setBackgroundColor(Color.parseColor("#a09e9e"));
                        }
                        // root_is_H and root_index are updated before show_BOX, which also assigns
                        // both from its arguments.
                        root_is_H = false;
                        Crosswords2.root_index = find_root_index;
                        show_BOX(find_root_index, q_vertical_num.get(find_root_index), false);
                        return;
                    }
                }
            } else {
                // Known word: same repaint and shading, without the search.
                for (int i = 0; i < boxs.length; i++) {
                    if (data[i].contains(".")) {
                        boxs[i].setBackgroundColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
                    } else {
                        boxs[i].setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                for (int j = 0; j < q_vertical_answer.get(root_index).length(); j++) {
                    boxs[q_vertical_index_box.get(root_index) + j * line].setBackgroundColor(Color.parseColor("#a09e9e"));
                }
                root_is_H = false;
                Crosswords2.root_index = root_index;
                show_BOX(root_index, q_vertical_num.get(root_index), false);
                return;
            }
        } else {
            // Remembers this box so a second tap on it switches to the vertical word.
            box_is_H_index = box_index;
            if (root_index == -1) {
                int find_root_index = -1;
                // Finds the first horizontal word containing the box; with no match nothing is
                // redrawn, but box_is_H_index has already changed.
                for (int i = 0; i < q_horizontal_index_box.size(); i++) {
                    for (int j = 0; j < q_horizontal_answer.get(i).length(); j++) {
                        // Example: a horizontal word starting at box 10 with 3 letters covers 10,
                        // 11 and 12, so tapping 12 matches at j = 2.
                        if (q_horizontal_index_box.get(i) + j == box_index) {
                            find_root_index = i;
                            break;
                        }
                    }
                    if (find_root_index > -1) {
                        for (int j = 0; j < boxs.length; j++) {
                            if (data[j].contains(".")) {
                                boxs[j].setBackgroundColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
                            } else {
                                boxs[j].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        // Shades the word's boxes along the row, one index per letter.
                        for (int j = 0; j < q_horizontal_answer.get(find_root_index).length(); j++) {
                            boxs[q_horizontal_index_box.get(find_root_index) + j].setBackgroundColor(Color.parseColor("#a09e9e"));
                        }
                        Crosswords2.root_index = find_root_index;
                        root_is_H = true;
                        show_BOX(find_root_index, q_horizontal_num.get(find_root_index), true);
                        return;
                    }
                }
            } else {
                for (int j = 0; j < boxs.length; j++) {
                    if (data[j].contains(".")) {
                        boxs[j].setBackgroundColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
                    } else {
                        boxs[j].setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                for (int j = 0; j < q_horizontal_answer.get(root_index).length(); j++) {
                    boxs[q_horizontal_index_box.get(root_index) + j].setBackgroundColor(Color.parseColor("#a09e9e"));
                }
                Crosswords2.root_index = root_index;
                root_is_H = true;
                show_BOX(root_index, q_horizontal_num.get(root_index), true);
                return;
            }
        }
    }


    /**
     * Binds the slot and tile arrays to their layout views; it must run before show_BOX is first
     * used.
     */
    void set_buts() {

        answer_char = new CustomTextView[13];
        chars = new CustomTextView[18];

        // Slots are bound in reverse: answer_char[0] is the view with suffix 13 and
        // answer_char[12] the one with suffix 1, so slot index i always means the word's i-th
        // letter.
        answer_char[0] = findViewById(R.id.answer_char13);
        answer_char[1] = findViewById(R.id.answer_char12);
        answer_char[2] = findViewById(R.id.answer_char11);
        answer_char[3] = findViewById(R.id.answer_char10);
        answer_char[4] = findViewById(R.id.answer_char9);
        answer_char[5] = findViewById(R.id.answer_char8);
        answer_char[6] = findViewById(R.id.answer_char7);
        answer_char[7] = findViewById(R.id.answer_char6);
        answer_char[8] = findViewById(R.id.answer_char5);
        answer_char[9] = findViewById(R.id.answer_char4);
        answer_char[10] = findViewById(R.id.answer_char3);
        answer_char[11] = findViewById(R.id.answer_char2);
        answer_char[12] = findViewById(R.id.answer_char1);

        // Tiles are bound in forward order; their count of 18 matches the second dimension of
        // Str_Chars_H and Str_Chars_V.
        chars[0] = findViewById(R.id.char1);
        chars[1] = findViewById(R.id.char2);
        chars[2] = findViewById(R.id.char3);
        chars[3] = findViewById(R.id.char4);
        chars[4] = findViewById(R.id.char5);
        chars[5] = findViewById(R.id.char6);
        chars[6] = findViewById(R.id.char7);
        chars[7] = findViewById(R.id.char8);
        chars[8] = findViewById(R.id.char9);
        chars[9] = findViewById(R.id.char10);
        chars[10] = findViewById(R.id.char11);
        chars[11] = findViewById(R.id.char12);
        chars[12] = findViewById(R.id.char13);
        chars[13] = findViewById(R.id.char14);
        chars[14] = findViewById(R.id.char15);
        chars[15] = findViewById(R.id.char16);
        chars[16] = findViewById(R.id.char17);
        chars[17] = findViewById(R.id.char18);


    }


    /**
     * Shows a word's clue, label, tiles and answer slots. Letters already on the board are
     * prefilled as fixed slots and their tiles hidden, and the other slots are left empty and
     * tappable.
     */
    void show_BOX(int root_index, String num, boolean root_is_H) {
        // Stores the selection in the shared fields so the hint, skip and share actions act on
        // this word.
        Crosswords2.root_index = root_index;
        this.root_is_H = root_is_H;

        String answer;
        if (root_is_H) {
            answer = q_horizontal_answer.get(root_index);
            text_name_top.setText(num + "  " + "أفقي");
            text_name_q.setText(q_horizontal_text.get(root_index));
        } else {
            answer = q_vertical_answer.get(root_index);
            text_name_top.setText(num + "  " + "عمودي");
            text_name_q.setText(q_vertical_text.get(root_index));
        }

        // Slots are 8.7 % of the width each, shrunk for words longer than 9 letters so the row
        // fits.
        int size = AndroidHelper.Width * 87 / 1000;
        if (answer.length() > 9) {
            // 785 / length is integer division done first: for 10 letters 785 / 10 = 78, so on a
            // 1080 px width each slot is 1080 * 78 / 1000 = 84 px, and 13 letters give 60, so 64
            // px.
            size = AndroidHelper.Width * (785 / answer.length()) / 1000;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.setMargins(AndroidHelper.Width / 300, 0, AndroidHelper.Width / 300, 0);
        // Letter height is two thirds of the slot, for example 84 / 1.5 = 56 px.
        float Text_Size = (float) (size / 1.5);


        // All 18 tiles are refilled and made visible each time, which undoes any hiding left over
        // from the previous word.
        if (root_is_H) {
            for (int i = 0; i < Str_Chars_H[root_index].length; i++) {
                // Example with a 3-slot shuffle where chars_index is [1, 2, 0]: tiles 0, 1, 2 show
                // slots 1, 2 and 0 of the word's letters.
                chars[i].setText(Str_Chars_H[root_index][chars_index_H[root_index][i]]);
                chars[i].setBackgroundResource(R.drawable.but_game2_back1);
                chars[i].setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
                int finalI = i;
                // The listener captures this call's root_index and root_is_H, so a tile acts on
                // the word shown when it was bound.
                chars[i].setOnClickListener(v -> Click(finalI, root_index, root_is_H));
                chars[i].setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < Str_Chars_V[root_index].length; i++) {
                chars[i].setText(Str_Chars_V[root_index][chars_index_V[root_index][i]]);
                chars[i].setBackgroundResource(R.drawable.but_game2_back1);
                chars[i].setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
                int finalI = i;
                chars[i].setOnClickListener(v -> Click(finalI, root_index, root_is_H));
                chars[i].setVisibility(View.VISIBLE);
            }
        }

        // Slots up to the answer length are sized and reset; the rest are cleared and GONE so they
        // drop out of the typed-text checks.
        for (int i = 0; i < answer_char.length; i++) {
            if (i < answer.length()) {
                answer_char[i].setVisibility(View.VISIBLE);
                answer_char[i].setLayoutParams(layoutParams);
                answer_char[i].setBackgroundResource(R.drawable.but_game1_back1);
                answer_char[i].setTextColor(Color.parseColor("#372316"));
                answer_char[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Size);

                if (root_is_H) {
                    // A box that already has text on the board (solved by a crossing word,
                    // revealed or restored) becomes a fixed slot.
                    if (boxs[q_horizontal_index_box.get(Crosswords2.root_index) + i].getText().toString().length() > 0) {
                        // Black text is the marker for a fixed letter: Click_Answer, add_char and
                        // skip all leave black slots alone.
                        answer_char[i].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                        answer_char[i].setTextColor(Color.parseColor("#000000"));
                        // The first answer-length entries of Str_Chars_H are the answer's letters
                        // in order, so entry i is the correct letter for slot i.
                        answer_char[i].setText(Str_Chars_H[root_index][i]);
                        // Hides one visible tile with the same letter so the tiles left match the
                        // letters still missing; break keeps duplicates of that letter available.
                        for (int j = 0; j < chars.length; j++) {
                            if (chars[j].getVisibility() == View.VISIBLE) {
                                if (chars[j].getText().toString().equals(boxs[q_horizontal_index_box.get(Crosswords2.root_index) + i].getText().toString())) {
                                    chars[j].setVisibility(View.INVISIBLE);
                                    break;
                                }
                            }
                        }
                        answer_char[i].setClickable(false);
                    } else {
                        // Empty slots get the brown text colour set above, which marks them as
                        // removable by Click_Answer.
                        answer_char[i].setText("");
                        answer_char[i].setClickable(true);
                        answer_char[i].setOnClickListener(null);
                        int finalI = i;
                        answer_char[i].setOnClickListener(v -> Click_Answer(finalI));
                    }
                } else {
                    // Vertical words step down the column by line boxes per letter.
                    if (boxs[q_vertical_index_box.get(Crosswords2.root_index) + (i * line)].getText().toString().length() > 0) {
                        answer_char[i].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                        answer_char[i].setTextColor(Color.parseColor("#000000"));
                        answer_char[i].setText(Str_Chars_V[root_index][i]);
                        for (int j = 0; j < chars.length; j++) {
                            if (chars[j].getVisibility() == View.VISIBLE) {
                                if (chars[j].getText().toString().equals(boxs[q_vertical_index_box.get(Crosswords2.root_index) + (i * line)].getText().toString())) {
                                    chars[j].setVisibility(View.INVISIBLE);
                                    break;
                                }
                            }
                        }
                        answer_char[i].setClickable(false);
                    } else {
                        answer_char[i].setText("");
                        answer_char[i].setClickable(true);
                        answer_char[i].setOnClickListener(null);
                        int finalI = i;
                        answer_char[i].setOnClickListener(v -> Click_Answer(finalI));
                    }
                }

            } else {
                // Slots beyond the word are emptied and removed from the layout flow.
                answer_char[i].setText("");
                answer_char[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves a tapped tile's letter into the first empty visible slot. When that fills the word, it
     * either completes the word or marks the wrong letters red.
     */
    void Click(final int char_index, final int root_index, boolean root_is_H) {
        final CustomTextView ch = chars[char_index];
        // A hidden tile has already been used, so tapping it does nothing.
        if (ch.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < answer_char.length; i++) {
                // Slots are scanned in index order, so letters fill the word from slot 0 onward,
                // skipping fixed slots that already have text.
                if (answer_char[i].getText().toString().length() == 0) {
                    if (answer_char[i].getVisibility() == View.VISIBLE) {
                        answer_char[i].setText(ch.getText().toString());
                        ch.setVisibility(View.INVISIBLE);

                        // full only counts characters, so the word is checked against the answer
                        // only when every slot holds a letter.
                        if (full(root_index, root_is_H)) {
                            if (win(root_index, root_is_H)) {
                                AndroidHelper.play(AndroidHelper.sound_win);
                                // The solved word is marked and its letters are copied from data
                                // onto the board, which lets crossing words see them.
                                if (Crosswords2.this.root_is_H) {
                                    Crosswords2.q_horizontal_true.set(Crosswords2.root_index, true);
                                    set_char_on_bord(
                                            q_horizontal_index_box.get(Crosswords2.root_index),
                                            q_horizontal_answer.get(Crosswords2.root_index).length(),
                                            root_is_H
                                    );
                                } else {
                                    Crosswords2.q_vertical_true.set(Crosswords2.root_index, true);
                                    set_char_on_bord(
                                            q_vertical_index_box.get(Crosswords2.root_index),
                                            q_vertical_answer.get(Crosswords2.root_index).length(),
                                            root_is_H
                                    );
                                }
                                // Each visible slot is locked and flashed twice: four chained 200
                                // ms alpha steps, 800 ms in total.
                                for (int j = 0; j < answer_char.length; j++) {
                                    if (answer_char[j].getVisibility() == View.VISIBLE) {
                                        answer_char[j].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                                        answer_char[j].setClickable(false);
                                        final int finalJ = j;
                                        AdditiveAnimator.animate(answer_char[finalJ]).alpha(0.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd(boolean b) {
                                                AdditiveAnimator.animate(answer_char[finalJ]).alpha(1.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                                    @Override
                                                    public void onAnimationEnd(boolean b) {
                                                        AdditiveAnimator.animate(answer_char[finalJ]).alpha(0.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                                            @Override
                                                            public void onAnimationEnd(boolean b) {
                                                                AdditiveAnimator.animate(answer_char[finalJ]).alpha(1.0f).setDuration(200).start();
                                                            }
                                                        }).start();
                                                    }
                                                }).start();
                                            }
                                        }).start();

                                    }
                                }

                                // An 800 ms animation that changes no property acts as a delay, so
                                // win_game is checked after the flash ends.
                                AdditiveAnimator.animate(answer_char[0]).setDuration(800).addEndAction(new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd(boolean b) {
                                        if (win_game()) {
                                            win();
                                        }
                                    }
                                }).start();
                                // Runs at once, before the delayed callback, so crossing words
                                // completed by this one are already marked solved when win_game
                                // checks.
                                check_all();

                            } else {
                                AndroidHelper.play(AndroidHelper.sound_error);
                                for (int j = 0; j < answer_char.length; j++) {
                                    if (answer_char[j].getVisibility() == View.VISIBLE) {
                                        // Wrong guess: only letters the player placed (not black)
                                        // turn red; Click_Answer restores their background.
                                        if (answer_char[j].getCurrentTextColor() != Color.parseColor("#000000")) {
                                            answer_char[j].setBackgroundResource(R.drawable.but_game_back_red);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Not full yet: the click sound is picked by the slot just filled, so
                            // AndroidHelper.sound_clicks needs an entry for each slot index used.
                            AndroidHelper.play(AndroidHelper.sound_clicks[i]);
                        }
                        break;
                    }
                }
            }
        }
    }


    /**
     * Joins the letters in the visible slots and compares them with the stored answer; empty slots
     * add nothing, so a partly filled word never matches.
     */
    boolean win(int root_index, boolean root_is_H) {
        String answer, typed = "";
        for (int i = 0; i < answer_char.length; i++) {
            if (answer_char[i].getVisibility() == View.VISIBLE) {
                typed += answer_char[i].getText().toString();
            }
        }
        if (root_is_H) {
            answer = q_horizontal_answer.get(root_index);
        } else {
            answer = q_vertical_answer.get(root_index);
        }
        return answer.equals(typed);
    }

    /**
     * Marks as solved every word whose boxes all hold text on the board, so a word completed
     * entirely by crossing words counts without being typed. It only sets flags and never clears
     * them.
     */
    void check_all() {
        for (int i = 0; i < q_horizontal_index_box.size(); i++) {
            boolean ok = true;
            for (int j = 0; j < q_horizontal_answer.get(i).length(); j++) {
                String str = boxs[q_horizontal_index_box.get(i) + j].getText().toString();
                if (str.length() == 0) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                Crosswords2.q_horizontal_true.set(i, true);
            }
        }
        for (int i = 0; i < q_vertical_index_box.size(); i++) {
            boolean ok = true;
            for (int j = 0; j < q_vertical_answer.get(i).length(); j++) {
                String str = boxs[q_vertical_index_box.get(i) + (j * line)].getText().toString();
                if (str.length() == 0) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                Crosswords2.q_vertical_true.set(i, true);
            }
        }

    }

    /**
     * True only when every horizontal and vertical flag is set; with both lists empty it returns
     * true.
     */
    boolean win_game() {
        for (int i = 0; i < q_horizontal_true.size(); i++) {
            if (!q_horizontal_true.get(i)) {
                return false;
            }
        }
        for (int i = 0; i < q_vertical_true.size(); i++) {
            if (!q_vertical_true.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A word is full when the characters typed across the visible slots equal the answer's length;
     * each filled slot holds one letter.
     */
    boolean full(int root_index, boolean root_is_H) {
        String typed = "";
        for (int i = 0; i < answer_char.length; i++) {
            if (answer_char[i].getVisibility() == View.VISIBLE) {
                typed += answer_char[i].getText().toString();
            }
        }
        if (root_is_H) {
            return (typed.length() == q_horizontal_answer.get(root_index).length());
        } else {
            return (typed.length() == q_vertical_answer.get(root_index).length());
        }
    }


    /**
     * Returns a random permutation of 0..data_length-1 by repeatedly taking a random remaining
     * value from a list. Example for 3: the list [0, 1, 2] might give 1, then 0 from [0, 2], then
     * 2, producing [1, 0, 2].
     */
    int[] Random_Array(int data_length) {
        int[] rand = new int[data_length];

        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < data_length; i++) {
            list.add(i);
        }
        for (int i = 0; i < data_length; i++) {
            // Math.random() is below 1, so ran lies in 0..size-1.
            int ran = (int) (list.size() * Math.random());
            int r = list.get(ran);
            list.remove(ran);
            rand[i] = r;
        }
        return rand;

    }

    /**
     * Returns a value from min to max inclusive, using a new Random on each call; randInt(0, 27)
     * covers every index of All_Chars.
     */
    int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }


    /**
     * Takes a player-placed letter out of a slot and shows one hidden tile with that letter again;
     * fixed black letters stay.
     */
    void Click_Answer(final int char_index) {
        if (answer_char[char_index].getText().toString().length() > 0) {
            // The first hidden tile with the same text is restored, and break keeps any other
            // hidden duplicates hidden.
            if (answer_char[char_index].getCurrentTextColor() != Color.parseColor("#000000")) {
                for (int i = 0; i < chars.length; i++) {
                    if (chars[i].getVisibility() == View.INVISIBLE) {
                        if (chars[i].getText().toString().equals(answer_char[char_index].getText().toString())) {
                            chars[i].setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                AndroidHelper.play(AndroidHelper.sound_clicks[char_index]);
                answer_char[char_index].setText("");
            }


            // Clears any red marking on every non-fixed slot, so the word looks neutral again
            // after an edit.
            for (int i = 0; i < answer_char.length; i++) {
                if (answer_char[i].getCurrentTextColor() != Color.parseColor("#000000")) {
                    answer_char[i].setBackgroundResource(R.drawable.but_game1_back1);
                }
            }
        }
    }


    /**
     * Builds the level from the asset named after Crosswords1.level_index: the first line is the
     * grid width, the second the grid itself, and the rest clue lines. Words are runs of two or
     * more open boxes between "." blocks, found row by row, then column by column.
     */
    void load_level() {
        ((CustomTextView) findViewById(R.id.level_name)).setText("الشبكة " + Crosswords1.level_index);

        String welcomeTxt = "";
        try {
            // If the asset cannot be read, welcomeTxt stays empty and the parseInt below throws.
            InputStream stream = getResources().getAssets().open("crossword" + "/" + Crosswords1.level_index);
            welcomeTxt = AndroidHelper.convertStreamToString(stream);
            welcomeTxt = decoding(welcomeTxt);
        } catch (Exception e) {
        }
        // Each grid character becomes one box, read row-major with line boxes per row.
        line = Integer.parseInt(welcomeTxt.split("\n")[0]);
        char[] d = welcomeTxt.split("\n")[1].toCharArray();
        // Integer division: extra characters that do not fill a whole row are left out of data.
        row = d.length / line;
        data = new String[row * line];
        for (int i = 0; i < data.length; i++) {
            data[i] = String.valueOf(d[i]);
        }

        // create_boxs needs line, row and data, so it runs right after they are set.
        create_boxs();

        // The lists are static and would otherwise keep the previous level's words.
        q_horizontal_index_box.clear();
        q_vertical_index_box.clear();
        q_horizontal_true.clear();
        q_vertical_true.clear();
        q_horizontal_text.clear();
        q_vertical_text.clear();
        q_horizontal_num.clear();
        q_vertical_num.clear();
        q_horizontal_answer.clear();
        q_vertical_answer.clear();

        // Rebuilds row i as a string by picking the indices whose quotient by line equals i.
        for (int i = 0; i < row; i++) {
            String get_line = "";
            for (int j = 0; j < data.length; j++) {
                if (j / line == i) {
                    get_line += data[j];
                }
            }

            // split on "." yields the runs between blocks; runs of length 1 are single letters,
            // not words, and are skipped.
            for (int j = 0; j < get_line.split("\\.").length; j++) {
                if (get_line.split("\\.")[j].length() > 1) {
                    q_horizontal_num.add("");
                    q_horizontal_text.add("");
                    q_horizontal_answer.add(get_line.split("\\.")[j]);
                    q_horizontal_true.add(false);
                    // index becomes the row position where segment j starts; segment 0 starts at
                    // position 0.
                    int index = 0;
                    {
                        // position of the j-th dot in the row
                        int num = 0;
                        for (int k = 0; k < get_line.length(); k++) {
                            if (String.valueOf(get_line.charAt(k)).contains(".")) {
                                num++;
                                if (num == j) {
                                    index = k;
                                }
                            }
                        }
                    }
                    // The j-th segment starts right after the j-th dot. Example: row "ab.cd"
                    // splits into "ab" and "cd"; for j = 1 the first dot is at k = 2, so "cd"
                    // starts at 3.
                    if (j > 0) {
                        index++;
                    }
                    q_horizontal_index_box.add((i * line) + index);
                }
            }
        }
        // Same scan per column: column i collects the indices whose remainder by line equals i,
        // top to bottom.
        for (int i = 0; i < line; i++) {
            String get_line = "";
            for (int j = 0; j < data.length; j++) {
                if (j % line == i) {
                    get_line += data[j];
                }
            }
            for (int j = 0; j < get_line.split("\\.").length; j++) {
                if (get_line.split("\\.")[j].length() > 1) {
                    q_vertical_num.add("");
                    q_vertical_text.add("");
                    q_vertical_answer.add(get_line.split("\\.")[j]);
                    q_vertical_true.add(false);
                    int index = 0;
                    {
                        // position of the j-th dot in the column
                        int num = 0;
                        for (int k = 0; k < get_line.length(); k++) {
                            if (String.valueOf(get_line.charAt(k)).contains(".")) {
                                num++;
                                if (num == j) {
                                    index = k;
                                }
                            }
                        }
                    }
                    if (j > 0) {
                        index++;
                    }
                    q_vertical_index_box.add((index * line) + i);
                }
            }
        }


        // The clue part is separated by a "-----" line: horizontal clues follow the width and grid
        // lines, and vertical clues follow the separator.
        String[] q_horizontal_data = welcomeTxt.split("\n-----\n")[0].split("\n");
        String[] q_vertical_data = welcomeTxt.split("\n-----\n")[1].split("\n");

        // Clue lines must be in the same order as the words found above; the +2 skips the width
        // and grid lines.
        for (int i = 0; i < q_horizontal_text.size(); i++) {
            try {
                // "number_text" lines split at the first underscore; without an underscore, the
                // whole line is the clue and the number stays "". A missing line leaves both
                // empty.
                if (q_horizontal_data[i + 2].contains("_")) {
                    q_horizontal_num.set(i, q_horizontal_data[i + 2].split("_")[0]);
                    q_horizontal_text.set(i, q_horizontal_data[i + 2].substring(q_horizontal_data[i + 2].indexOf("_") + 1));
                } else {
                    q_horizontal_text.set(i, q_horizontal_data[i + 2]);
                }
            } catch (Exception e) {
            }
        }

        // Vertical clues start at the first line after the separator, in column-scan word order.
        for (int i = 0; i < q_vertical_text.size(); i++) {
            try {
                if (q_vertical_data[i].contains("_")) {
                    q_vertical_num.set(i, q_vertical_data[i].split("_")[0]);
                    q_vertical_text.set(i, q_vertical_data[i].substring(q_vertical_data[i].indexOf("_") + 1));
                } else {
                    q_vertical_text.set(i, q_vertical_data[i]);
                }
            } catch (Exception e) {
            }
        }


        // 18 tile slots per word, so an answer longer than 18 letters would not fit in these rows.
        Str_Chars_H = new String[q_horizontal_answer.size()][18];
        Str_Chars_V = new String[q_vertical_answer.size()][18];
        chars_index_H = new int[q_horizontal_answer.size()][18];
        chars_index_V = new int[q_vertical_answer.size()][18];



        //Horizontal
        for (int i = 0; i < q_horizontal_answer.size(); i++) {
            // The answer's letters fill the first slots, which show_BOX and win rely on being in
            // answer order.
            for (int j = 0; j < q_horizontal_answer.get(i).length(); j++) {
                Str_Chars_H[i][j] = String.valueOf(q_horizontal_answer.get(i).charAt(j));
            }
            // Remaining slots get random letters, so a 5-letter word gets 13 fillers.
            for (int j = q_horizontal_answer.get(i).length(); j < Str_Chars_H[i].length; j++) {
                Str_Chars_H[i][j] = All_Chars[randInt(0, 27)];
            }

            // Stores the inverse of the permutation: slot j is shown on tile int_index[j].
            int[] int_index = Random_Array(Str_Chars_H[i].length);

            for (int j = 0; j < Str_Chars_H[i].length; j++) {
                chars_index_H[i][int_index[j]] = j;
            }
        }

        //Vertical
        for (int i = 0; i < q_vertical_answer.size(); i++) {
            for (int j = 0; j < q_vertical_answer.get(i).length(); j++) {
                Str_Chars_V[i][j] = String.valueOf(q_vertical_answer.get(i).charAt(j));
            }
            for (int j = q_vertical_answer.get(i).length(); j < Str_Chars_V[i].length; j++) {
                Str_Chars_V[i][j] = All_Chars[randInt(0, 27)];
            }

            int[] int_index = Random_Array(Str_Chars_V[i].length);

            for (int j = 0; j < Str_Chars_V[i].length; j++) {
                chars_index_V[i][int_index[j]] = j;
            }
        }
    }


    /**
     * Builds the board inside RelativeBox: a row of column numbers on top, row numbers on one
     * side, and one bordered box per cell, placed from right to left by absolute margins. Open
     * boxes call draw_line when tapped.
     */
    void create_boxs() {
        // Space left after the top bars, with 7/13 of it given to the board. Example: Height 2000
        // gives 2000 - 210 - 20 - 26 = 1744, then 1744 * 7 / 13 = 939.
        int Height = AndroidHelper.Height - AndroidHelper.Height * 105 / 1000 - AndroidHelper.Height / 100 - AndroidHelper.Height / 75;
        Height = Height * 7 / 13;
        int Width = AndroidHelper.Width;

        int size = Width;
        // The board side is the smaller of width and that height; with a 1080 px width, 939 is
        // used.
        if (Width > Height) {
            size = Height;
        }

        RelativeLayout[] relativeLayouts = new RelativeLayout[row * line];
        boxs = new TextView[row * line];

        // Example: 939 / 10 columns gives 93 px boxes and a border of 939 * 3 / 1000 = 2 px; the
        // letter size is 93 / 1.5 = 62 px.
        int boxSize = size / line;
        int margin = size * 3 / 1000;
        float Text_Size = (float) (boxSize / 1.5);
        float Text_Size2 = (float) (boxSize / 1.8);



        // One extra box in each direction leaves room for the number labels.
        RelativeLayout.LayoutParams ls = new RelativeLayout.LayoutParams(boxSize * (line + 1), boxSize * (row + 1));
        ls.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeBox.setLayoutParams(ls);
        // Clears any previous board before adding new views.
        RelativeBox.removeAllViews();


        TextView[] text_line = new TextView[line];
        for (int i = 0; i < text_line.length; i++) {

            text_line[i] = new TextView(Crosswords2.this);
            RelativeLayout.LayoutParams ls1 = new RelativeLayout.LayoutParams(boxSize, boxSize);
            // Column 0 sits at the far right: its left margin is (line - 1) * boxSize, and each
            // later column moves one box left.
            ls1.setMargins((line - 1 - (i % line)) * boxSize, 0, 0, 0);
            text_line[i].setLayoutParams(ls1);
            text_line[i].setText("" + (i + 1));
            text_line[i].setGravity(Gravity.CENTER);
            text_line[i].setTextColor(Color.parseColor("#000000"));
            text_line[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Size2);
            RelativeBox.addView(text_line[i]);

        }



        TextView[] text_row = new TextView[row];
        for (int i = 0; i < text_row.length; i++) {

            text_row[i] = new TextView(Crosswords2.this);
            RelativeLayout.LayoutParams ls1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, boxSize);
            // Row labels sit past the last column, one box down per row, below the column-label
            // row.
            ls1.setMargins(boxSize * line, boxSize + (i * boxSize), 0, 0);
            text_row[i].setLayoutParams(ls1);
            text_row[i].setText(" " + (i + 1));
            text_row[i].setGravity(Gravity.CENTER);
            text_row[i].setTextColor(Color.parseColor("#000000"));
            text_row[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Size2);
            RelativeBox.addView(text_row[i]);

        }




        // Each box is a grey-backed RelativeLayout padded by margin around a TextView, so the grey
        // shows as a thin border.
        for (int i = 0; i < boxs.length; i++) {
            relativeLayouts[i] = new RelativeLayout(Crosswords2.this);
            RelativeLayout.LayoutParams ls1 = new RelativeLayout.LayoutParams(boxSize, boxSize);
            ls1.setMargins((line - 1 - (i % line)) * boxSize, boxSize + ((i / line) * boxSize), 0, 0);
            relativeLayouts[i].setLayoutParams(ls1);
            relativeLayouts[i].setBackgroundColor(Color.parseColor("#c0c0c0"));
            relativeLayouts[i].setPadding(margin, margin, margin, margin);

            boxs[i] = new TextView(Crosswords2.this);
            boxs[i].setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            boxs[i].setTextColor(Color.parseColor("#000000"));
            boxs[i].setGravity(Gravity.CENTER);
            boxs[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Size);


            boxs[i].setPadding(0, 0, 0, 0);

            // Blocked boxes get no click listener, so only open boxes can start a selection.
            if (data[i].contains(".")) {
                boxs[i].setBackgroundColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
            } else {
                boxs[i].setBackgroundColor(Color.parseColor("#ffffff"));
                int finalI = i;
                boxs[i].setOnClickListener(v -> {
                    draw_line(finalI, -1);
                });
            }
            relativeLayouts[i].addView(boxs[i]);
            RelativeBox.addView(relativeLayouts[i]);
        }


    }


    /**
     * Copies a word's solution letters from data onto the board, starting at index for finisher
     * letters, stepping by 1 across or by line down.
     */
    void set_char_on_bord(int index, int finisher, boolean root_is_H) {
        if (root_is_H) {
            for (int i = 0; i < finisher; i++) {
                boxs[index + i].setText(data[index + i]);
            }
        } else {
            for (int i = 0; i < finisher; i++) {
                boxs[index + (i * line)].setText(data[index + (i * line)]);
            }
        }
    }


    // Level files are stored with substituted characters; map them back to Arabic letters and digits
    private String decoding(String string) {
        // Each replace runs over the whole text in turn.
        string = string.replace("Œ", "ض");
        string = string.replace("b", "ص");
        string = string.replace("c", "ث");
        string = string.replace("d", "ق");
        string = string.replace("e", "ف");
        string = string.replace("f", "غ");
        string = string.replace("g", "ع");
        string = string.replace("h", "ه");
        string = string.replace("i", "خ");
        string = string.replace("j", "ح");
        string = string.replace("k", "ج");
        string = string.replace("l", "د");
        string = string.replace("ͳ", "ش");
        string = string.replace("n", "س");
        string = string.replace("o", "ي");
        string = string.replace("p", "ب");
        string = string.replace("q", "ل");
        string = string.replace("Ǝ", "ا");
        string = string.replace("s", "ت");
        string = string.replace("t", "ن");
        string = string.replace("u", "م");
        string = string.replace("v", "ك");
        string = string.replace("w", "ط");
        string = string.replace("x", "ئ");
        string = string.replace("y", "ء");
        string = string.replace("z", "ؤ");
        string = string.replace("ā", "ر");
        string = string.replace("ē", "ى");
        string = string.replace("ō", "ة");
        string = string.replace("ū", "و");
        string = string.replace("ī", "ز");
        string = string.replace("Ĺ", "ظ");
        string = string.replace("ľ", "أ");
        string = string.replace("ŕ", "إ");
        string = string.replace("Ñ", "آ");
        string = string.replace("Ś", "0");
        string = string.replace("ŭ", "1");
        string = string.replace("ë", "2");
        string = string.replace("ȡ", "3");
        string = string.replace("ǥ", "4");
        string = string.replace("\u0243", "5");
        string = string.replace("Ƴ", "6");
        string = string.replace("\u01b6", "7");
        string = string.replace("Ʒ", "8");
        string = string.replace("Ƹ", "9");
        string = string.replace("Ɏ", "?");
        string = string.replace("ə", "؟");
        // toLowerCase also folds any Latin capitals left unmapped.
        return string.toLowerCase();
    }


    /**
     * Back shows a save, don't save, or cancel dialog instead of closing; onFinishThreeDialog
     * decides. Other keys are also reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showThreeDialog("هل تريد حفط حالة اللعبة قبل الإغلاق ؟\nيمكنك العودة إلى اللعبة مرة أخرى", "حفظ اللعبة", "عدم حفظ اللعبة", "إلغاء الأمر", true);
            return false;
        } else {
            return false;
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Only a request for garbage collection; the runtime may ignore it.
        Runtime.getRuntime().gc();

    }

    /**
     * Reveals one random missing letter of the current word for 5 coins, writes it on the board
     * and locks its slot. Player-placed letters are first returned to the tiles.
     */
    void add_char() {
        String answer;
        if (root_is_H) {
            answer = q_horizontal_answer.get(root_index);
        } else {
            answer = q_vertical_answer.get(root_index);
        }
        // Clearing non-black slots through Click_Answer first returns their tiles, so the tile
        // hidden below is the one for the revealed letter.
        for (int i = 0; i < answer.length(); i++) {
            if (answer_char[i].getCurrentTextColor() != Color.parseColor("#000000")) {
                Click_Answer(i);
            }
        }
        // Slots are visited in random order, and the first non-fixed one gets the hint.
        int[] order = Random_Array(answer.length());
        for (int i = 0; i < answer.length(); i++) {
            if (answer_char[order[i]].getCurrentTextColor() == Color.parseColor("#000000")) {
            } else {
                answer_char[order[i]].setTextColor(Color.parseColor("#000000"));
                answer_char[order[i]].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                answer_char[order[i]].setText("" + answer.charAt(order[i]));
                int char_index = 0;
                if (root_is_H) {
                    for (int j = 0; j < chars.length; j++) {
                        // Takes the first visible tile with that letter; if none matches,
                        // char_index stays 0 and tile 0 is hidden.
                        if (chars[j].getText().toString().contains("" + answer.charAt(order[i]))) {
                            if (chars[j].getVisibility() == View.VISIBLE) {
                                char_index = j;
                                break;
                            }
                        }
                    }
                    // The letter also goes onto the board box, so check_all and save_level see it.
                    chars[char_index].setVisibility(View.INVISIBLE);
                    boxs[q_horizontal_index_box.get(root_index) + order[i]].setText(data[q_horizontal_index_box.get(root_index) + order[i]]);
                } else {
                    for (int j = 0; j < chars.length; j++) {
                        if (chars[j].getText().toString().contains("" + answer.charAt(order[i]))) {
                            if (chars[j].getVisibility() == View.VISIBLE) {
                                char_index = j;
                                break;
                            }
                        }
                    }
                    chars[char_index].setVisibility(View.INVISIBLE);
                    boxs[q_vertical_index_box.get(root_index) + (order[i] * line)].setText(data[q_vertical_index_box.get(root_index) + (order[i] * line)]);
                }
                // Coins are deducted only when a letter is revealed; the button already required
                // at least 5.
                SharedPreferences prefs = getSharedPreferences("awqati", 0);
                coins = coins - 5;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("coins", coins);
                editor.apply();
                coins_but.setText(coins + " نقطة");

                // The reveal may complete the word, which gets the same solve handling as Click.
                if (win(root_index, root_is_H)) {
                    AndroidHelper.play(AndroidHelper.sound_win);
                    if (root_is_H) {
                        Crosswords2.q_horizontal_true.set(root_index, true);
                        set_char_on_bord(q_horizontal_index_box.get(root_index), q_horizontal_answer.get(root_index).length(), root_is_H);
                    } else {
                        Crosswords2.q_vertical_true.set(root_index, true);
                        set_char_on_bord(q_vertical_index_box.get(root_index), q_vertical_answer.get(root_index).length(), root_is_H);
                    }

                    for (int j = 0; j < answer_char.length; j++) {
                        if (answer_char[j].getVisibility() == View.VISIBLE) {
                            answer_char[j].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                            answer_char[j].setClickable(false);
                            final int finalJ = j;
                            AdditiveAnimator.animate(answer_char[finalJ]).alpha(0.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(boolean b) {
                                    AdditiveAnimator.animate(answer_char[finalJ]).alpha(1.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                        @Override
                                        public void onAnimationEnd(boolean b) {
                                            AdditiveAnimator.animate(answer_char[finalJ]).alpha(0.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                                @Override
                                                public void onAnimationEnd(boolean b) {
                                                    AdditiveAnimator.animate(answer_char[finalJ]).alpha(1.0f).setDuration(200).start();
                                                }
                                            }).start();
                                        }
                                    }).start();
                                }
                            }).start();

                        }
                    }

                    AdditiveAnimator.animate(answer_char[0]).setDuration(800).addEndAction(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(boolean b) {
                            if (win_game()) {
                                win();
                            }
                        }
                    }).start();

                } else {
                    AndroidHelper.play(AndroidHelper.sound_clicks[order[i]]);
                }
                check_all();
                // Only one letter per hint.
                break;
            }
        }
    }

    /**
     * Reveals every missing letter of the current word for 40 coins; the coins are taken only if
     * at least one slot was filled.
     */
    void skip() {
        String answer;
        if (root_is_H) {
            answer = q_horizontal_answer.get(root_index);
        } else {
            answer = q_vertical_answer.get(root_index);
        }
        for (int i = 0; i < answer.length(); i++) {
            if (answer_char[i].getCurrentTextColor() != Color.parseColor("#000000")) {
                Click_Answer(i);
            }
        }
        int[] order = Random_Array(answer.length());
        boolean can = false;
        // Unlike add_char there is no break, so all non-fixed slots are filled.
        for (int i = 0; i < answer.length(); i++) {
            if (answer_char[order[i]].getCurrentTextColor() == Color.parseColor("#000000")) {
            } else {
                can = true;
                answer_char[order[i]].setTextColor(Color.parseColor("#000000"));
                answer_char[order[i]].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                answer_char[order[i]].setText("" + answer.charAt(order[i]));
                int char_index = 0;
                if (root_is_H) {
                    for (int j = 0; j < chars.length; j++) {
                        if (chars[j].getText().toString().contains("" + answer.charAt(order[i]))) {
                            if (chars[j].getVisibility() == View.VISIBLE) {
                                char_index = j;
                                break;
                            }
                        }
                    }
                    chars[char_index].setVisibility(View.INVISIBLE);
                    boxs[q_horizontal_index_box.get(root_index) + order[i]].setText(data[q_horizontal_index_box.get(root_index) + order[i]]);
                } else {
                    for (int j = 0; j < chars.length; j++) {
                        if (chars[j].getText().toString().contains("" + answer.charAt(order[i]))) {
                            if (chars[j].getVisibility() == View.VISIBLE) {
                                char_index = j;
                                break;
                            }
                        }
                    }
                    chars[char_index].setVisibility(View.INVISIBLE);
                    boxs[q_vertical_index_box.get(root_index) + (order[i] * line)].setText(data[q_vertical_index_box.get(root_index) + (order[i] * line)]);
                }
            }
        }
        // If every slot was already fixed, no coins are spent and nothing else happens.
        if (can) {
            SharedPreferences prefs = getSharedPreferences("awqati", 0);
            coins = coins - 40;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("coins", coins);
            editor.apply();
            coins_but.setText(coins + " نقطة");

            // Every slot now holds its correct letter, so this check passes unless some entries do
            // not line up with the answer.
            if (win(root_index, root_is_H)) {
                AndroidHelper.play(AndroidHelper.sound_win);
                if (root_is_H) {
                    Crosswords2.q_horizontal_true.set(root_index, true);
                    set_char_on_bord(q_horizontal_index_box.get(root_index), q_horizontal_answer.get(root_index).length(), root_is_H);
                } else {
                    Crosswords2.q_vertical_true.set(root_index, true);
                    set_char_on_bord(q_vertical_index_box.get(root_index), q_vertical_answer.get(root_index).length(), root_is_H);
                }

                for (int j = 0; j < answer_char.length; j++) {
                    if (answer_char[j].getVisibility() == View.VISIBLE) {
                        answer_char[j].setBackgroundResource(Style.but_game[AndroidHelper.X]);
                        answer_char[j].setClickable(false);
                        final int finalJ = j;
                        AdditiveAnimator.animate(answer_char[finalJ]).alpha(0.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(boolean b) {
                                AdditiveAnimator.animate(answer_char[finalJ]).alpha(1.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd(boolean b) {
                                        AdditiveAnimator.animate(answer_char[finalJ]).alpha(0.0f).setDuration(200).addEndAction(new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd(boolean b) {
                                                AdditiveAnimator.animate(answer_char[finalJ]).alpha(1.0f).setDuration(200).start();
                                            }
                                        }).start();
                                    }
                                }).start();
                            }
                        }).start();

                    }
                }
                AdditiveAnimator.animate(answer_char[0]).setDuration(800).addEndAction(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(boolean b) {
                        if (win_game()) {
                            win();
                        }
                    }
                }).start();

            }
            check_all();
        }
    }

    /**
     * Shows a two-button dialog; onFinishYesNoDialog matches text found in the message strings
     * passed here, so those substrings must be kept if the messages change.
     */
    private void showYesNoDialog(String text, String yes, String no, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment Fragment = new YesNoDialogFragment();
        Fragment.setCancelable(Cancelable);
        Fragment.setDialogTitle(text);
        Fragment.setbutoms(yes, no);
        Fragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Routes a dialog result by text that appears in each message passed to showYesNoDialog in
     * this class.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes, String dialog_tag) {
        // The low-coin messages for both hint and skip contain this text; confirming opens the
        // Coins screen through coins_but.
        if (dialog_tag.contains("ليس لديك")) {
            if (yes) {
                coins_but.performClick();
            }
        } else if (dialog_tag.contains("هل تريد إيجاد حرف")) {
            if (yes) {
                add_char();
            }
        } else if (dialog_tag.contains("هل تريد إيجاد الكلمة")) {
            if (yes) {
                skip();
            }
        } else if (dialog_tag.contains("صديقك")) {
            // Shares the clue text and answer length, not the answer itself; the variable named
            // num holds the clue text.
            if (yes) {
                String answer, num;
                if (root_is_H) {
                    answer = q_horizontal_answer.get(root_index);
                    num = q_horizontal_text.get(root_index);
                } else {
                    answer = q_vertical_answer.get(root_index);
                    num = q_vertical_text.get(root_index);
                }
                AndroidHelper.share("مرحباً\n" +
                        "هل يمكنك مساعدتي في ايجاد الكلمة المفقودة لمساعدتي ضمن شبكة الكلمات المتقاطعة :\n\n" +
                        "\"" + num + "\"\n\n" +
                        "الكلمة المطلوبة مؤلفة من " + answer.length() + " حروف" + "\n\n" +
                        "لتجربة لعبة كلمات المتقاطعة هي موجودة ضمن تطبيق الروزنامة" + "\n" +
                        "https://play.google.com/store/apps/details?id=com.gallerel", Crosswords2.this);
            }
        } else if (dialog_tag.contains("متابعة")) {
            // Resume restores the saved boxes; otherwise the saved entry is left alone and the
            // first word is selected on an empty board.
            if (yes) {
                resume_level();
            } else {
                for (int i = 0; i < boxs.length - 1; i++) {
                    if (!data[i].contains(".")) {
                        if (!data[i + 1].contains(".")) {
                            draw_line(i, -1);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-button dialog; its result comes back through onFinishOneDialog.
     */
    private void showOneDialog(String text, String butom, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment Fragment = new OneDialogFragment();
        Fragment.setCancelable(Cancelable);
        Fragment.setDialogTitle(text);
        Fragment.setbutoms(butom);
        Fragment.show(fm, "One Dialog");
    }

    @Override
    public void onFinishOneDialog(String dialog_tag) {
        // Only the level-complete message from win contains this text: it shows the ad if one is
        // loaded, then closes the screen.
        if (dialog_tag.contains("أحسنت")) {
            if (interstitial != null) {
                interstitial.show(this);
            }
            Crosswords2.this.finish();
        }
    }


    /**
     * Applies colours and backgrounds from the Style tables at index AndroidHelper.X to the bars,
     * buttons and labels.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        coins_but.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.level_name).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.level_name)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        text_name_q.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.ask).setBackgroundResource(Style.but_game[AndroidHelper.X]);
        findViewById(R.id.skip).setBackgroundResource(Style.but_game[AndroidHelper.X]);
        findViewById(R.id.add).setBackgroundResource(Style.but_game[AndroidHelper.X]);
        findViewById(R.id.text_v).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.text_h).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.ask)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.skip)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.add)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_v)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_h)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((ImageView) findViewById(R.id.left)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.right)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        text_name_top.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((ImageView) findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

    }

    /**
     * Three-button dialog used for the back key; onFinishThreeDialog receives which button was
     * chosen.
     */
    private void showThreeDialog(String text, String Firstbutom, String Secondbutom, String number, boolean Cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment Fragment = new ThreeDialogFragment();
        Fragment.setCancelable(Cancelable);
        Fragment.setDialogTitle(text);
        Fragment.setbutoms(Firstbutom, Secondbutom, number);
        Fragment.show(fm, "threeNoDialog");
    }

    /**
     * 1 saves, then leaves; 2 leaves without saving; any other value leaves the screen open.
     * Exceptions are ignored.
     */
    @Override
    public void onFinishThreeDialog(int yes, String dialog_tag) {
        try {
            if (yes == 1) {
                save_level();
                if (interstitial != null) {
                    interstitial.show(this);
                }
                Crosswords2.this.finish();
            } else if (yes == 2) {
                if (interstitial != null) {
                    interstitial.show(this);
                }
                Crosswords2.this.finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Level complete: awards 10 coins the first time this level index is finished, marks it done,
     * shows the closing dialog and saves the finished board.
     */
    void win() {
        SharedPreferences prefs = getSharedPreferences("awqati", 0);
        SharedPreferences.Editor editor = prefs.edit();
        AndroidHelper.play(AndroidHelper.sound_win);
        // The done flag is per level index, so replaying a finished level shows the dialog without
        // the bonus.
        if (!prefs.getBoolean("cross_doun_index_" + Crosswords1.level_index, false)) {
            coins = coins + 10;
            editor.putInt("coins", coins);

            showOneDialog("أحسنت لقد انهيت الشبكة بنجاح" + "\n" + "لقد حصلت على 10 نقاط" + "\n" + "تم فتح مراحل جديدة !", "اكتشاف المراحل الجديدة", false);
        } else {
            showOneDialog("أحسنت لقد انهيت الشبكة بنجاح", "اكتشاف المراحل الجديدة", false);
        }
        // Coins and the done flag go into one editor and are applied together.
        editor.putBoolean("cross_doun_index_" + Crosswords1.level_index, true);
        editor.apply();
        coins_but.setText(coins + " نقطة");

        // Saves the completed board, so reopening the level offers to resume a finished grid.
        save_level();
    }


    /**
     * Stores the board as one character per box: "." for blocks, the shown letter, or a space for
     * an empty box. The key uses the full solution grid.
     */
    void save_level() {
        String data_str = "";
        String data_answer = "";
        for (int i = 0; i < boxs.length; i++) {
            // Blocks are written as "." whatever the box shows, keeping positions aligned with
            // data.
            if (data[i].contains(".")) {
                data_str += ".";
            } else {
                String box = boxs[i].getText().toString();
                if (box.length() == 0) {
                    box = " ";
                }
                data_str += box;
            }
            data_answer += data[i];
        }
        SharedPreferences.Editor editor = getSharedPreferences("awqati", Context.MODE_PRIVATE).edit();
        // The value always has boxs.length characters, which is what onCreate and resume_level
        // check before using it.
        editor.putString("cross_" + data_answer, data_str);
        editor.apply();
    }


    /**
     * Restores a saved board, then rebuilds solved flags and selects the first word. A saved value
     * of the wrong length shows an error toast instead.
     */
    void resume_level() {
        String data_str = "";
        for (int i = 0; i < boxs.length; i++) {
            data_str += data[i];
        }
        String data_answer = getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("cross_" + data_str, "");
        // data_str has one character per box, so both checks require exactly one saved character
        // per box.
        if (data_answer.length() == data_str.length() && data_answer.length() == boxs.length) {

            char[] data_char = data_answer.toCharArray();
            for (int i = 0; i < data_answer.length(); i++) {
                if (!String.valueOf(data_char[i]).contains(".")) {
                    String box = String.valueOf(data_char[i]);
                    // Spaces stood for empty boxes and become empty text again, so they count as
                    // unfilled.
                    box = box.replace(" ", "");
                    boxs[i].setText(box);
                }
            }
            // Solved flags are not saved, so they are rebuilt from the restored board text.
            check_all();


            // Selects the word through the first open box whose next box is also open, as on a
            // fresh start.
            for (int i = 0; i < boxs.length - 1; i++) {
                if (!data[i].contains(".")) {
                    if (!data[i + 1].contains(".")) {

                        draw_line(i, -1);

                        break;
                    }
                }
            }

        } else {
            Toast.makeText(getApplicationContext(), "عذراً حدث خطأ عند اسعتادة حالة المرحلة", Toast.LENGTH_LONG).show();
        }
    }
}
