/*
 * Runs one level of a word-guessing game: four clue words are shown, and the player spells a
 * hidden answer by tapping letter buttons into answer slots. set_game reads a dash-separated
 * phrase for the current level, places the answer's letters among 16 shuffled buttons, and wires
 * the taps to Click and Click_Answer. The hint actions (reveal a letter, remove a decoy, skip, ask
 * a friend) first go through a yes/no dialog. onFinishYesNoDialog then picks the action by
 * matching its text. The coin balance lives in the "awqati" preferences and is rewritten after
 * each change. The level number is static state shared with FourWord1, and onFinishOneDialog
 * advances it after a win, a skip or a final reveal.
 */
package com.gallerel.activitys.activitys4.four;

import static android.graphics.Color.parseColor;
import static com.gallerel.AndroidHelper.Height;
import static com.gallerel.AndroidHelper.Width;
import static com.gallerel.AndroidHelper.X;
import static com.gallerel.Style.NavigationBarColor;
import static com.gallerel.Style.StatusBarColor;
import static com.gallerel.Style.activitys_back_Spinner;
import static com.gallerel.Style.activitys_back_titel;
import static com.gallerel.Style.activitys_text_Spinner;
import static com.gallerel.Style.activitys_text_titel;
import static com.gallerel.Style.but_game;
import static com.gallerel.Style.home_main;
import static com.gallerel.activitys.activitys4.four.FourWord1.level;
import static com.gallerel.activitys.activitys4.four.FourWord1.lock_number;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys4.Coins;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;
import com.gallerel.thing.PhraseList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FourWord2 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener,
        OneDialogFragment.OneDialogListener {
    /**
     * Loaded interstitial, or null when none is ready; each place that shows it checks for null
     * first.
     */
    private InterstitialAd interstitial;
    /**
     * Answer slots in word order; set_game creates nine and hides those past the answer's length.
     */
    private CustomTextView[] answer_char;

    /**
     * The 16 letter buttons; a button goes INVISIBLE while its letter sits in a slot or after
     * del_char removes it.
     */
    private CustomTextView[] chars;
    /**
     * Answer for the current level, taken from the fifth dash-separated field of the phrase.
     */
    String world;
    private CustomTextView world1;

    private CustomTextView world2, world3, world4;
    /**
     * Maps a position in Str_Chars to the button that shows it, so answer_right[k] is the button
     * carrying letter k; for k below the word length, that is the correct letter for slot k.
     */
    int[] answer_right;
    /**
     * Letters before shuffling: the answer's letters first, then random filler letters up to 16.
     */
    String[] Str_Chars;
    /**
     * Per slot, the index of the button whose letter fills it, or -1 when the slot is empty; its
     * length equals the answer length.
     */
    int[] answer_index;
    private CustomTextView name_level, coins_but, how_to_play;


    /**
     * In-memory copy of the balance; each change is written back under the "coins" key.
     */
    private int coins;

    @Override
    public void onResume() {
        try {
            // Re-reads the balance on every resume, so a change made on the Coins screen shows up
            // on return; an exception here is swallowed and the old label stays.
            SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
            coins = sharedPreferences.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.four_word2);


        // Loads an interstitial in the background; the field stays null until the load succeeds,
        // so a back press or win before then shows no ad.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest1, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clears the field once the ad is on screen so the same ad object is not
                        // shown twice.
                        interstitial = null;
                    }
                });
            }
        });

        final AdView adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
        });


        // Sizes are fractions of the screen size held in AndroidHelper; with Width 1080 the title
        // is 648 px wide, with a 216 px left margin.
        LinearLayout.LayoutParams lp_text_name = new LinearLayout.LayoutParams(Width * 6 / 10, Height * 55 / 1000);
        lp_text_name.setMargins(Width * 2 / 10, Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp_text_name);


        name_level = findViewById(R.id.name_level);
        coins_but = findViewById(R.id.coins_but);
        how_to_play = findViewById(R.id.how_to_play);

        LinearLayout.LayoutParams lp_top_four = new LinearLayout.LayoutParams(Width * 95 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_top_four.setMargins(Width * 25 / 1000, Height / 100, 0, 0);
        findViewById(R.id.four_top).setLayoutParams(lp_top_four);

        // A balance that was never saved starts at 50.
        SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
        coins = sharedPreferences.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");
        coins_but.setOnClickListener(view -> {
            Intent intent = new Intent(FourWord2.this, Coins.class);
            startActivity(intent);
        });
        // The how-to-play panel toggles between VISIBLE and GONE; the back key and go_back also
        // close it.
        how_to_play.setOnClickListener(view -> {
            if (findViewById(R.id.LinearLayout_how).getVisibility() == View.VISIBLE)
                findViewById(R.id.LinearLayout_how).setVisibility(View.GONE);
            else
                findViewById(R.id.LinearLayout_how).setVisibility(View.VISIBLE);

        });
        world1 = findViewById(R.id.world1);
        world2 = findViewById(R.id.world2);
        world3 = findViewById(R.id.world3);
        world4 = findViewById(R.id.world4);


        LinearLayout.LayoutParams lpanswer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpanswer.setMargins(0, Width / 20, 0, Width / 20);
        findViewById(R.id.answer_Linear).setLayoutParams(lpanswer);


        LinearLayout.LayoutParams lpworldchar = new LinearLayout.LayoutParams(Width * 95 / 100, Width * 245 / 1000);
        lpworldchar.setMargins(Width * 25 / 1000, 0, 0, Height / 75);
        findViewById(R.id.world_char).setLayoutParams(lpworldchar);

        findViewById(R.id.go_back).setOnClickListener(view ->
                findViewById(R.id.LinearLayout_how).setVisibility(View.GONE));
        // Revealing a letter costs 10 coins. With fewer than 10, the same dialog carries a
        // low-balance message instead, and onFinishYesNoDialog routes that to the Coins screen.
        findViewById(R.id.add).setOnClickListener(view -> {
            if (coins < 10) {
                String messagrdata = "ليس لديك رصيد كافي من النقاط\nكشف الحرف يحتاج 10 نقاط";
                String messagrTitle = "زيادة عدد النقاظ";
                String message = "إلغاء الأمر";
                boolean canceles = true;
                showYesNoDialog(messagrdata, messagrTitle, message, canceles);
            } else {
                String messagrdata = "هل تريد كشف حرف\nمقابل 10 نقاط";
                String messagrTitle = "كشف حرف";
                String message = "إلغاء الأمر";
                boolean canceles = true;
                showYesNoDialog(messagrdata, messagrTitle, message, canceles);

            }
        });
        // Skipping costs 40 coins and is gated the same way as the reveal button.
        findViewById(R.id.skip).setOnClickListener(view -> {
            if (coins < 40) {
                String messagrdata = "ليس لديك رصيد كافي من النقاط\nتخطي المرحلة يحتاج 40 نقطة";
                String messagrTitle = "زيادة عدد النقاظ";
                String message = "إلغاء الأمر";
                boolean canceles = true;
                showYesNoDialog(messagrdata, messagrTitle, message, canceles);
            } else {
                String messagrdata = "هل تريد تخطي المرحلة\nمقابل 40 نقطة";
                String messagrTitle = "تخطي المرحلة";
                String message = "إلغاء الأمر";
                boolean canceles = true;
                showYesNoDialog(messagrdata, messagrTitle, message, canceles);

            }
        });
        // Asking a friend has no cost check; confirming it shares the clues through
        // onFinishYesNoDialog.
        findViewById(R.id.ask).setOnClickListener(view -> {

            String messagrdata = "يمكنك أن تسأل صديقك حول الإجابة لهذه المرحلة";
            String messagrTitle = "اسأل صديقك";
            String message = "إلغاء الأمر";
            boolean canceles = true;
            showYesNoDialog(messagrdata, messagrTitle, message, canceles);
        });


        // Removing a wrong letter costs 5 coins; del_char does the removal.
        findViewById(R.id.del).setOnClickListener(view -> {
            if (coins < 5) {
                String messagrdata = "ليس لديك رصيد كافي من النقاط\nمسح أحد الحروف الخاطئة يحتاج 5 نقاط";
                String messagrTitle = "زيادة عدد النقاظ";
                String message = "إلغاء الأمر";
                boolean canceles = true;
                showYesNoDialog(messagrdata, messagrTitle, message, canceles);


            } else {
                String messagrdata = "هل تريد مسح أحد الحروف الخاطئة\nمقابل 5 نقاط";
                String messagrTitle = "مسح حرف";
                String message = "إلغاء الأمر";
                boolean canceles = true;
                showYesNoDialog(messagrdata, messagrTitle, message, canceles);


            }
        });


        // set_game must run after the clue views are found above. set_style also relies on those
        // fields being set.
        set_game();

        set_style();
    }

    /**
     * 36 letters, so randInt(0, 35) in set_game can pick any index from 0 to 35.
     */
    String[] All_Chars = {"أ", "آ", "إ", "ا", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز",
            "س", "ش", "ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه",
            "و", "ي", "ئ", "ى", "ء", "ؤ", "ة"};

    void set_game() {
        try {
            // At level 338 no phrase is read; the player is offered a restart from level 1, which
            // onFinishYesNoDialog handles.
            if (level == 338) {
                name_level.setText("المرحلة 337");
                showYesNoDialog("مبروك لقد أنهيت جميع المراحل\nانتظرنا في التحديثات القادمة مع مراحل جديدة\n هل تريد إعادة اللعبة من المرحلة الأولى", "إعادة بدء اللعبة", "إلغاء الأمر", false);
                return;
            }
            // A phrase reads "a-b-c-d-answer": fields 0 to 3 fill the four clue views and field 4
            // is the answer, so a phrase with fewer than five fields throws here and the catch
            // below leaves the screen as it was.
            String world = PhraseList.phrases[level - 1];
            String[] str_word = world.split("-");
            this.world = str_word[4];

            world1.setText(str_word[0]);
            world2.setText(str_word[1]);
            world3.setText(str_word[2]);
            world4.setText(str_word[3]);
            name_level.setText("المرحلة " + (level));

            // Arrays are rebuilt for every level, which drops all state from the previous one.
            answer_char = new CustomTextView[9];
            chars = new CustomTextView[16];
            Str_Chars = new String[16];

            answer_right = new int[16];
            answer_index = new int[this.world.length()];


            // Must run after the arrays above are allocated and before the loops below index into
            // them.
            set_buts();
            // Square slots of 9% of the width; with Width 1080 each is 97 px with 10 px side
            // margins.
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(Width * 9 / 100, Width * 9 / 100);
            linear.setMargins(Width / 100, 0, Width / 100, 0);
            // Fills the positions after the answer with random letters, which may repeat or match
            // answer letters.
            for (int i = this.world.length(); i < Str_Chars.length; i++)
                Str_Chars[i] = All_Chars[randInt(0, 35)];
            // Slots up to the answer length are reset to empty, unlocked and in the default
            // background; the rest are hidden. The slot's click handler takes back its letter.
            for (int i = 0; i < answer_char.length; i++) {
                final int i1 = i;
                if (i < this.world.length()) {
                    answer_char[i].setOnClickListener(view -> Click_Answer(i1));
                    answer_index[i] = -1;
                    Str_Chars[i] = String.valueOf(this.world.charAt(i));
                    answer_char[i].setLayoutParams(linear);
                    answer_char[i].setVisibility(View.VISIBLE);
                    answer_char[i].setBackgroundResource(R.drawable.but_game1_back1);
                    answer_char[i].setTextColor(parseColor("#372316"));
                    answer_char[i].setText("");
                } else
                    answer_char[i].setVisibility(View.GONE);

            }

            // f is a random permutation of 0..15, and button i shows Str_Chars[f[i]]. With f[0] =
            // 3, button 0 shows letter 3 and answer_right[3] = 0.
            int[] f = Random_Array(Str_Chars.length);
            for (int i = 0; i < Str_Chars.length; i++) {
                final int i1 = i;
                answer_right[f[i]] = i;
                chars[i].setText(Str_Chars[f[i]]);
                chars[i].setBackgroundResource(R.drawable.but_game2_back1);
                chars[i].setTextColor(parseColor(activitys_text_titel[X]));
                chars[i].setOnClickListener(view -> Click(i1));
                chars[i].setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts the tapped button's letter into the first empty slot and hides the button; a hidden
     * button does nothing. The return stops after that first slot, so one tap fills exactly one
     * slot.
     */
    void Click(int index) {
        if (chars[index].getVisibility() == View.VISIBLE) {
            for (int i = 0; i < answer_index.length; i++) {
                if (answer_index[i] == -1) {
                    answer_index[i] = index;
                    answer_char[i].setText(chars[index].getText().toString());
                    chars[index].setVisibility(View.INVISIBLE);
                    // A full but wrong answer turns every slot that is not locked (text not black)
                    // red; the red is cleared in Click_Answer.
                    if (full())
                        if (win()) {
                            // Levels below lock_number give no coins; from lock_number on, a win
                            // adds 5 coins and saves them. The dialog's text is matched in
                            // onFinishOneDialog to move to the next level.
                            if (level < lock_number) {
                                showOneDialog("أحسنت", "المرحلة التالية", false);
                            } else {

                                String messagrdata = "أحسنت\nلقد حصلت على 5 نقاط";
                                String messagrTitle = "المرحلة التالية";

                                showOneDialog(messagrdata, messagrTitle, false);
                                SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
                                coins = coins + 5;

                                SharedPreferences.Editor sharedPreferencesEditor =
                                        sharedPreferences.edit();
                                sharedPreferencesEditor.putInt("coins", coins);
                                sharedPreferencesEditor.apply();
                                coins_but.setText(coins + " نقطة");
                            }
                        } else {
                            for (int j = 0; j < this.world.length(); j++) {
                                if (answer_char[j].getCurrentTextColor() != parseColor("#000000"))
                                    answer_char[j].setBackgroundResource(R.drawable.but_game_back_red);
                            }
                        }
                    return;
                }
            }
        }
    }

    /**
     * Joins the slot texts and compares the length with the answer's; each filled slot holds one
     * letter, so equal lengths mean every slot is filled.
     */
    boolean full() {
        String d = "";
        for (int i = 0; i < answer_index.length; i++) {
            d = d + (answer_char[i].getText().toString());
        }
        return d.length() == this.world.length();
    }

    /**
     * The answer is correct only when the joined slot texts equal the answer exactly.
     */
    boolean win() {
        String d = "";
        for (int i = 0; i < answer_index.length; i++) {
            d = d + (answer_char[i].getText().toString());
        }
        return d.equals(this.world);
    }

    /**
     * Tapping a filled slot sends its letter back to its button and empties the slot. Slots locked
     * by add_char (black text) ignore taps.
     */
    void Click_Answer(int index) {
        if (answer_char[index].getCurrentTextColor() != parseColor("#000000")) {
            int o = answer_index[index];
            if (o > -1) {
                chars[o].setVisibility(View.VISIBLE);
                answer_index[index] = -1;
                answer_char[index].setText("");

                // After any removal the answer is no longer full, so the red error backgrounds go
                // back to normal on the unlocked slots.
                for (int j = 0; j < this.world.length(); j++) {
                    if (answer_char[j].getCurrentTextColor() != parseColor("#000000"))
                        answer_char[j].setBackgroundResource(R.drawable.but_game1_back1);
                }
            }

        }
    }

    /**
     * Slots map in reverse, so slot 0 is answer_char9 and slot 8 is answer_char1; buttons map in
     * order, char1 to char16.
     */
    void set_buts() {
        answer_char[0] = findViewById(R.id.answer_char9);
        answer_char[1] = findViewById(R.id.answer_char8);
        answer_char[2] = findViewById(R.id.answer_char7);
        answer_char[3] = findViewById(R.id.answer_char6);
        answer_char[4] = findViewById(R.id.answer_char5);
        answer_char[5] = findViewById(R.id.answer_char4);
        answer_char[6] = findViewById(R.id.answer_char3);
        answer_char[7] = findViewById(R.id.answer_char2);
        answer_char[8] = findViewById(R.id.answer_char1);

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

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the how-to panel if it is open; otherwise it shows a loaded
        // interstitial and finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById(R.id.LinearLayout_how).getVisibility() == View.VISIBLE)
                findViewById(R.id.LinearLayout_how).setVisibility(View.GONE);
            else {
                if (interstitial != null)
                    interstitial.show(this);
                finish();
            }
        }
        return false;
    }

    /**
     * Returns a value from min to max inclusive; nextInt(36) + 0 gives 0..35.
     */
    int randInt(int min, int max) {
        final Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Draws indices without replacement from a shrinking list, so the result is a permutation of
     * 0..n-1. For n = 3 it might draw 1, then 2, then 0.
     */
    int[] Random_Array(int words_number) {
        int[] rand = new int[words_number];
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < words_number; i++) {
            cards.add(i);
        }
        for (int i = 0; i < words_number; i++) {
            int cardno = (int) (cards.size() * Math.random());
            int card = cards.get(cardno);
            cards.remove(cardno);
            rand[i] = card;
        }
        return rand;
    }

    /**
     * Shows the answer and charges 40 coins. The dialog's text makes onFinishOneDialog advance the
     * level.
     */
    void skip() {
        showOneDialog("الكلمة المطلوبة هي : " + this.world, "المرحلة التالية", false);
        SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
        coins = coins - 40;

        SharedPreferences.Editor sharedPreferencesEditor =
                sharedPreferences.edit();
        sharedPreferencesEditor.putInt("coins", coins);
        sharedPreferencesEditor.apply();
        coins_but.setText(coins + " نقطة");
    }

    /**
     * Reveals one random slot that is not yet locked, charging 10 coins for it.
     */
    void add_char() {


        // Tapping every slot first sends each unlocked letter back to its button. That leaves only
        // locked letters, so the correct button is always visible to hide.
        for (int i = 0; i < this.world.length(); i++) {
            answer_char[i].performClick();
        }
        // Goes through the slots in random order; the break below stops after the first slot that
        // is not locked.
        int[] d = Random_Array(this.world.length());
        for (int i = 0; i < this.world.length(); i++) {
            if (answer_char[d[i]].getCurrentTextColor() != parseColor("#000000")) {
                answer_char[d[i]].setTextColor(parseColor("#000000"));
                answer_char[d[i]].setBackgroundResource(R.drawable.but_game2_back1);

                // Black text marks the slot as locked; answer_right gives the button that carries
                // the correct letter for this slot.
                answer_index[d[i]] = answer_right[d[i]];
                answer_char[d[i]].setText(chars[answer_right[d[i]]].getText().toString());
                chars[answer_right[d[i]]].setVisibility(View.INVISIBLE);
                SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
                coins = coins - 10;

                SharedPreferences.Editor sharedPreferencesEditor =
                        sharedPreferences.edit();
                sharedPreferencesEditor.putInt("coins", coins);
                sharedPreferencesEditor.apply();
                coins_but.setText(coins + " نقطة");


                // After the clearing above, only locked letters remain, so this is true only when
                // this reveal locks the last slot. It then shows the same answer dialog as skip.
                if (win()) {

                    showOneDialog("الكلمة المطلوبة هي : " + this.world, "المرحلة التالية", false);

                }
                break;

            }
        }


    }

    /**
     * Hides one decoy button for 5 coins. Tapping every slot first returns unlocked letters, so a
     * decoy that was placed in a slot is visible again before the search.
     */
    void del_char() {

        for (int i = 0; i < this.world.length(); i++) {
            answer_char[i].performClick();
        }
        // Positions from the answer length to 15 in Str_Chars are the filler letters, and
        // answer_right gives their buttons; the first one still visible is hidden.
        for (int i = world.length(); i < chars.length; i++) {
            if (chars[answer_right[i]].getVisibility() == View.VISIBLE) {
                chars[answer_right[i]].setVisibility(View.INVISIBLE);
                SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
                coins = coins - 5;

                SharedPreferences.Editor sharedPreferencesEditor =
                        sharedPreferences.edit();
                sharedPreferencesEditor.putInt("coins", coins);
                sharedPreferencesEditor.apply();
                coins_but.setText(coins + " نقطة");
                return;
            }
        }
        // Reached when every filler button is already hidden, and no coins are taken. This dialog
        // can be cancelled, unlike the others.
        showOneDialog("تم حذف جميع الحروف الخاطئة", "موافق", true);

    }


    /************dialogs***********/
    private void showYesNoDialog(String messagrdata, String messagrTitle, String message, boolean canceles) {
        // The message goes in as the dialog title and the two strings become the button labels.
        // onFinishYesNoDialog later gets a text it matches against substrings of these messages.
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setCancelable(canceles);
        yesNoDialog.setDialogTitle(messagrdata);
        yesNoDialog.setbutoms(messagrTitle, message);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Picks the action by substring of the dialog text: low balance, reveal, remove, skip, the
     * end-of-game restart and ask-a-friend. Order matters, because the low-balance prompts are
     * tested first.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes_no, String nmber) {

        if (nmber.contains("ليس لديك")) {
            if (yes_no) {
                coins_but.performClick();
            }
        } else if (nmber.contains("هل تريد كشف")) {
            if (yes_no) {
                add_char();
            }
        } else if (nmber.contains("هل تريد مسح")) {
            if (yes_no) {
                del_char();

            }
        } else if (nmber.contains("هل تريد تخطي")) {
            if (yes_no) {
                skip();
            }

        } else if (nmber.contains("مبروك")) {
            // Confirming the restart sets level 1, saves it under "four_word_level" and rebuilds
            // the board; declining shows a loaded interstitial and closes the screen.
            if (yes_no) {
                level = 1;
                SharedPreferences sharedPreferences = this.getSharedPreferences(
                        "awqati", MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor =
                        sharedPreferences.edit();

                sharedPreferencesEditor.putInt("four_word_level", level);
                sharedPreferencesEditor.apply();
                set_game();
            } else {
                if (interstitial != null)
                    interstitial.show(this);
                finish();
            }

        } else if (nmber.contains("صديقك")) {
            // Builds a share message from the four clue texts and the answer length; the answer
            // itself is not included.
            if (yes_no) {
                final String message_sh = "مرحباً" +
                        "\nهل يمكنك مساعدتي في ايجاد الكلمة المشتركة أو المبعرة عن هذه الأربع كلمات" +
                        "\n - " + world1.getText().toString() +
                        "\n - " + world2.getText().toString() +
                        "\n - " + world3.getText().toString() +
                        "\n - " + world4.getText().toString() +
                        "\nكلمة السر مؤلفة من " + world.length() +
                        " حروف" +
                        "\nلتجربة اللعبة هي موجودة ضمن تطبيق الرزنامة" +
                        "\nhttps://play.google.com/store/apps/details?id=com.gallerel";

                AndroidHelper.share(message_sh, this);
            }


        }


    }

    /**
     * Single-button dialog; its text comes back in onFinishOneDialog.
     */
    private void showOneDialog(String messagrdata, String messagrTitle, boolean canceles) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialog = new OneDialogFragment();
        oneDialog.setCancelable(canceles);
        oneDialog.setDialogTitle(messagrdata);
        oneDialog.setbutoms(messagrTitle);
        oneDialog.show(fm, "One Dialog");
    }

    /**
     * Runs for the win, skip and final-reveal dialogs, matched by text; other single-button
     * dialogs fall through.
     */
    @Override
    public void onFinishOneDialog(String text) {

        if (text.contains("أحسنت") || text.contains("المطلوبة")) {

            // Levels below lock_number are advanced in memory only; from lock_number on, the new
            // level is also saved.
            level++;
            if (level >= lock_number) {
                SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor =
                        sharedPreferences.edit();
                sharedPreferencesEditor.putInt("four_word_level", level);
                sharedPreferencesEditor.apply();
            }
            set_game();
            // The shown ad is cleared and a replacement is loaded, so the next level can show one
            // as well.
            if (interstitial != null) {
                interstitial.show(this);
                interstitial = null;

                AdRequest adRequest1 = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest1, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                    }
                });
            }


        }
    }


    /*****set style*****/

    void set_style() {

        // Applies the theme selected by index X from Style's arrays to the system bars,
        // backgrounds and text colours; it reads the view fields set in onCreate, so it must run
        // after them.
        Window window = this.getWindow();
        window.setStatusBarColor(parseColor(StatusBarColor[X]));
        window.setNavigationBarColor(parseColor(NavigationBarColor[X]));


        findViewById(R.id.home_main).setBackgroundResource(home_main[X]);

        findViewById(R.id.text_name).setBackgroundResource(activitys_back_titel[X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(parseColor(activitys_text_titel[X]));

        coins_but.setBackgroundResource(activitys_back_Spinner[X]);
        name_level.setBackgroundResource(activitys_back_titel[X]);
        how_to_play.setBackgroundResource(activitys_back_Spinner[X]);

        coins_but.setTextColor(parseColor(activitys_text_Spinner[X]));
        name_level.setTextColor(parseColor(activitys_text_titel[X]));
        how_to_play.setTextColor(parseColor(activitys_text_Spinner[X]));

        world1.setBackgroundResource(activitys_back_Spinner[X]);
        world2.setBackgroundResource(activitys_back_Spinner[X]);
        world3.setBackgroundResource(activitys_back_Spinner[X]);
        world4.setBackgroundResource(activitys_back_Spinner[X]);

        world1.setTextColor(parseColor(activitys_text_Spinner[X]));
        world2.setTextColor(parseColor(activitys_text_Spinner[X]));
        world3.setTextColor(parseColor(activitys_text_Spinner[X]));
        world4.setTextColor(parseColor(activitys_text_Spinner[X]));

        ((CustomTextView) findViewById(R.id.go_back)).setTextColor(parseColor(activitys_text_titel[X]));

        findViewById(R.id.go_back).setBackgroundResource(but_game[X]);
        findViewById(R.id.ask).setBackgroundResource(but_game[X]);
        findViewById(R.id.skip).setBackgroundResource(but_game[X]);
        findViewById(R.id.del).setBackgroundResource(but_game[X]);
        findViewById(R.id.add).setBackgroundResource(but_game[X]);

        ((CustomTextView) findViewById(R.id.ask)).setTextColor(parseColor(activitys_text_titel[X]));
        ((CustomTextView) findViewById(R.id.skip)).setTextColor(parseColor(activitys_text_titel[X]));
        ((CustomTextView) findViewById(R.id.del)).setTextColor(parseColor(activitys_text_titel[X]));
        ((CustomTextView) findViewById(R.id.add)).setTextColor(parseColor(activitys_text_titel[X]));

    }

}
