/*
 * Runs one spot-the-differences level at a time. A background task fetches a level's picture URL
 * and ten difference points, scales the points into the picture area and places ten pairs of
 * hidden circle views there. Touches on either half are hit-tested against those circles: a hit
 * reveals one and advances the count shown by ten number boxes, and a miss spends one of five
 * attempts. Coins are kept in shared preferences and are read and written around hints, bought
 * attempts and first-time wins. Replies from both kinds of dialog return through two listener
 * callbacks, which pick their action by substrings of the returned tag.
 */
package com.gallerel.activitys.activitys4.differences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.Coins;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both dialog listener interfaces so OneDialogFragment and YesNoDialogFragment report
 * replies back here. Game state lives in this instance's fields and is changed from UI callbacks
 * and from onPostExecute, which AsyncTask runs on the main thread.
 */
public class Differences2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener, YesNoDialogFragment.YesNoDialogListener{
    /**
     * Public and static, so it outlives the instance and can be set from outside before launch. It
     * is part of the fetch URL, the shown level name and the completion flag key, and
     * onFinishOneDialog increments it in place.
     */
    public static int level_id=0;

    /**
     * Preloaded full-screen ad. It is null when none is ready: it is cleared on load failure, when
     * shown through the first callback, and right after each show in onFinishOneDialog.
     */
    private InterstitialAd interstitial;

    /**
     * One listener shared by every picture load, on first start and on each later level.
     */
    ImageLoadingListener animateFirstDisplayListener;

    /**
     * Index i in top_true, bottom_true and nums refers to the same difference. A difference counts
     * as found when either circle of its pair is visible.
     */
    ImageView[] top_true =new ImageView[10];
    ImageView[] bottom_true =new ImageView[10];
    /**
     * Ten progress boxes; set_mums_color paints the first cout_true of them in the found colour.
     */
    CustomTextView[] nums = new CustomTextView[10];
    RelativeLayout top;
    RelativeLayout bot;

    private CustomTextView coins_but,name_level,points_num,help;
    /**
     * In-memory copy of the stored coin balance. It is reloaded in onCreate, onResume and by the
     * help button, and every change is written back under the same key.
     */
    int coins;
    /**
     * Fetch retries made so far. It is only ever incremented, so the ten-retry cap in get_list
     * covers the whole activity lifetime rather than one level.
     */
    int cout_request=0;
    /**
     * count_false is the remaining wrong-tap allowance, set to 5 on each level start or reset.
     * cout_true counts found differences, from 0 to 10.
     */
    int count_false,cout_true=0;

    /**
     * Pixel size of the picture area, used both for its layout params and to scale the per-mille
     * point coordinates in get_list.
     */
    int gridWidth,gridHeight;

    /**
     * Scratch objects reused by inViewInBounds on every hit test instead of allocating new ones
     * for each touch.
     */
    Rect outRect = new Rect();
    int[] location = new int[2];

    @Override
    public void onResume() {
        try {
            // Wrapped in try so a failure here does not stop super.onResume() from running; mode 0
            // is Context.MODE_PRIVATE.
            SharedPreferences preferences=getSharedPreferences("awqati", 0);

            // Reread on each resume so the label matches the stored balance after returning from
            // another activity, such as Coins. 50 is the balance used when the key is absent.
            coins=preferences.getInt("coins",50);
            coins_but.setText(coins+" \u0646\u0642\u0637\u0629");

        }catch (Exception ignored){}

        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.differences2);

        // The listener reveals the game views only when a bitmap arrives.
        animateFirstDisplayListener = new AnimateFirstDisplayListener();


        // Only stores the loaded ad. Nothing shows it until a level is won or the close prompt is
        // accepted.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial=interstitialAd;

                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference as soon as the ad appears keeps this ad
                                // object from being shown a second time.
                                interstitial=null;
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial=null;
                    }
                });



        AdView adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener makes the banner visible once an ad has loaded. A failed load leaves its
        // visibility as the layout set it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdClosed() {
            }
        });


        help = findViewById(R.id.help);

        name_level= findViewById(R.id.name_level);
        coins_but= findViewById(R.id.coins_but);
        points_num= findViewById(R.id.points_num);
        // Five wrong taps are allowed per level before the out-of-attempts dialog appears.
        count_false=5;
        points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                 "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : "+count_false);

        SharedPreferences preferences=getSharedPreferences("awqati", 0);

        coins=preferences.getInt("coins",50);
        coins_but.setText(coins+" \u0646\u0642\u0637\u0629");
        // Coins is opened from here and from the low-balance prompt; onResume refreshes the label
        // on return.
        coins_but.setOnClickListener(view -> startActivity(new Intent(this,Coins.class)));

        // The balance is reread from preferences before choosing a prompt. The prompt only asks:
        // the 5-coin charge happens in help(), reached through onFinishYesNoDialog when the
        // confirm prompt is accepted.
        findViewById(R.id.help).setOnClickListener(view -> {
            coins=preferences.getInt("coins",50);
            if (coins<5){
                showYesNoDialog("\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0631\u0635\u064a\u062f \u0643\u0627\u0641\u064a \u0645\u0646 \u0627\u0644\u0646\u0642\u0627\u0637\n" +
                                "\u0643\u0634\u0641 \u0627\u062e\u062a\u0644\u0627\u0641 \u0645\u0646 \u0627\u0644\u0623\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0627\u0644\u0639\u0634\u0631\u0629\n" +
                                "\u064a\u062d\u062a\u0627\u062c 5 \u0646\u0642\u0627\u0637","\u0632\u064a\u0627\u062f\u0629 \u0639\u062f\u062f \u0627\u0644\u0646\u0642\u0627\u0638",
                        "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631", true);
            }else {
                showYesNoDialog("\u0647\u0644 \u062a\u0631\u064a\u062f \u0643\u0634\u0641 \u0627\u062e\u062a\u0644\u0627\u0641 \u0645\u0646 \u0627\u0644\u0623\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0627\u0644\u0639\u0634\u0631\u0629\n" +
                                "\u0645\u0642\u0627\u0628\u0644 5 \u0646\u0642\u0627\u0637","\u0643\u0634\u0641 \u0627\u062e\u062a\u0644\u0627\u0641",
                        "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631", true);
            }
        });

        // Sizes are fractions of AndroidHelper.Width and Height. With a width of 1080, the title
        // is 5*1080/10 = 540 px wide with a left margin of 25*1080/100 = 270, leaving 270 on the
        // right.
        RelativeLayout.LayoutParams layout_title=new RelativeLayout.LayoutParams(5*AndroidHelper.Width/10,55*AndroidHelper.Height/1000);
        layout_title.setMargins(25*AndroidHelper.Width/100, AndroidHelper.Height/75,0,0);
        findViewById(R.id.text_name).setLayoutParams(layout_title);

        ImageView sound= findViewById(R.id.sound);

        RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(11*AndroidHelper.Width/100,55*AndroidHelper.Height/1000);
        layout.setMargins(11*AndroidHelper.Width/100, AndroidHelper.Height/75,0,0);

        sound.setLayoutParams(layout);

        // Flips the shared sound flag, swaps the icon and description to match, and persists the
        // flag under "game_sound".
        sound.setOnClickListener(view3 -> {
            try {
                AndroidHelper.game_sound =!AndroidHelper.game_sound;

                if(AndroidHelper.game_sound) {
                    sound.setImageResource(R.drawable.ic_sound_on);
                    sound.setContentDescription("\u0643\u062a\u0645 \u0627\u0644\u0635\u0648\u062a");
                }else {
                    sound.setImageResource(R.drawable.ic_sound_off);
                    sound.setContentDescription("\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0635\u0648\u062a");
                }

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("game_sound", AndroidHelper.game_sound);
                editor.apply();
            }catch (Exception ignored){}
        });

        // Sets the initial icon from the current flag. These two branches duplicate the click
        // handler's, so both places must change together.
        if(AndroidHelper.game_sound) {
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("\u0643\u062a\u0645 \u0627\u0644\u0635\u0648\u062a");
        }else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0635\u0648\u062a");
        }

        LinearLayout.LayoutParams sudoku3_top=new LinearLayout.LayoutParams(95*AndroidHelper.Width/100,-2);
        sudoku3_top.setMargins(25*AndroidHelper.Width/1000,AndroidHelper.Height/100,0,0);
        findViewById(R.id.sudoku3_top).setLayoutParams(sudoku3_top);

        // Both dimensions derive from the width. With a width of 1080, gridWidth = 972 and
        // gridHeight = 98*1080/100 = 1058, so the area keeps its shape whatever the screen height.
        gridWidth = 9* AndroidHelper.Width/10;
        gridHeight = 98* AndroidHelper.Width/100;

        LinearLayout.LayoutParams main_sudoku=new LinearLayout.LayoutParams(gridWidth,gridHeight);
        main_sudoku.setMargins(5*AndroidHelper.Width/100, AndroidHelper.Height/100,0,0);
        findViewById(R.id.main_diff).setLayoutParams(main_sudoku);

        // The number row is as wide as the picture and 12% of the width tall.
        LinearLayout.LayoutParams main_num_sudoku=new LinearLayout.LayoutParams(gridWidth,12*AndroidHelper.Width/100);
        main_num_sudoku.setMargins(5*AndroidHelper.Width/100, AndroidHelper.Height/100,0,0);
        findViewById(R.id.main_diff_num).setLayoutParams(main_num_sudoku);

        set();

        // set() above must run before this loop, because the loop dereferences the arrays that
        // set() fills. Each circle is a square one tenth of the width.
        RelativeLayout.LayoutParams layout_ImageButton=new RelativeLayout.LayoutParams(AndroidHelper.Width/10,AndroidHelper.Width/10);

        for (int i = 0; i < top_true.length; i++){
            top_true[i].setLayoutParams(layout_ImageButton);
            bottom_true[i].setLayoutParams(layout_ImageButton);

            top_true[i].setImageResource(R.drawable.ic_circle0);
            bottom_true[i].setImageResource(R.drawable.ic_circle0);

            nums[i].setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

            // Circles start INVISIBLE rather than GONE, so they keep their size and position. The
            // hit test in inViewInBounds relies on that to find an unfound difference under a tap.
            top_true[i].setVisibility(View.INVISIBLE);
            bottom_true[i].setVisibility(View.INVISIBLE);
        }

        // Weight 1 with MATCH_PARENT lets the lower box take the height left in its LinearLayout
        // parent.
        LinearLayout.LayoutParams bot_box=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1);
        bot_box.setMargins(0, 2* AndroidHelper.Width/100,0,0);
        findViewById(R.id.bot).setLayoutParams(bot_box);

        name_level.setText("\u0627\u0644\u0645\u0631\u062d\u0644\u0629 "+ level_id);

        // The counter text, picture and number row stay hidden until AnimateFirstDisplayListener
        // receives a bitmap.
        findViewById(R.id.points_num).setVisibility(View.GONE);
        findViewById(R.id.main_diff).setVisibility(View.GONE);
        findViewById(R.id.main_diff_num).setVisibility(View.GONE);

        // Painting the boxes here makes the row start in the unfound colour before the first fetch
        // returns.
        cout_true=0;
        set_mums_color(cout_true);

        // Starts the first fetch. When the task completes it places the circles and starts the
        // image load.
        get_list get=new get_list();
        get.execute();

        // The touch listeners are attached after set() has assigned top and bot.
        top.setOnTouchListener(onTouchListener_top());
        bot.setOnTouchListener(onTouchListener_bot());

        set_style();
    }

    /**
     * Binds layout views into fields and arrays. Index i maps to the ids ending in i+1; for
     * example, index 0 maps to top_true1, bottom_true1 and num1.
     */
    void set()
    {
        top=findViewById(R.id.top);
        bot=findViewById(R.id.bot);

        bottom_true[0]= findViewById(R.id.bottom_true1);
        bottom_true[1]= findViewById(R.id.bottom_true2);
        bottom_true[2]= findViewById(R.id.bottom_true3);
        bottom_true[3]= findViewById(R.id.bottom_true4);
        bottom_true[4]= findViewById(R.id.bottom_true5);
        bottom_true[5]= findViewById(R.id.bottom_true6);
        bottom_true[6]= findViewById(R.id.bottom_true7);
        bottom_true[7]= findViewById(R.id.bottom_true8);
        bottom_true[8]= findViewById(R.id.bottom_true9);
        bottom_true[9]= findViewById(R.id.bottom_true10);

        top_true[0]= findViewById(R.id.top_true1);
        top_true[1]= findViewById(R.id.top_true2);
        top_true[2]= findViewById(R.id.top_true3);
        top_true[3]= findViewById(R.id.top_true4);
        top_true[4]= findViewById(R.id.top_true5);
        top_true[5]= findViewById(R.id.top_true6);
        top_true[6]= findViewById(R.id.top_true7);
        top_true[7]= findViewById(R.id.top_true8);
        top_true[8]= findViewById(R.id.top_true9);
        top_true[9]= findViewById(R.id.top_true10);

        nums[0]= findViewById(R.id.num1);
        nums[1]= findViewById(R.id.num2);
        nums[2]= findViewById(R.id.num3);
        nums[3]= findViewById(R.id.num4);
        nums[4]= findViewById(R.id.num5);
        nums[5]= findViewById(R.id.num6);
        nums[6]= findViewById(R.id.num7);
        nums[7]= findViewById(R.id.num8);
        nums[8]= findViewById(R.id.num9);
        nums[9]= findViewById(R.id.num10);
    }


    /**
     * Acts only when neither circle of pair i is visible, so a repeat tap on a found difference,
     * on either half, neither counts again nor costs an attempt. The tenth distinct find calls
     * win().
     */
    void click_top_circle(int i){
        if( top_true[i].getVisibility() == View.INVISIBLE &&
                bottom_true[i].getVisibility() == View.INVISIBLE)
        {
            AndroidHelper.play(AndroidHelper.sound_click);
            top_true[i].setVisibility(View.VISIBLE);
            cout_true++;
            set_mums_color(cout_true);
            if (cout_true==10)
            {
                win();
            }
        }
    }

    /**
     * Mirror of click_top_circle for the lower picture; help() also calls it. Keep the two in
     * step.
     */
    void click_bottom_circle(int i){
        if( top_true[i].getVisibility() == View.INVISIBLE &&
                bottom_true[i].getVisibility() == View.INVISIBLE)
        {
            AndroidHelper.play(AndroidHelper.sound_click);
            bottom_true[i].setVisibility(View.VISIBLE);
            cout_true++;
            set_mums_color(cout_true);
            if (cout_true==10)
            {
                win();
            }
        }
    }

    /**
     * Grants 10 coins only the first time a level is completed. This is detected through a boolean
     * keyed by level_id - 1, so level 3 uses "Differences_2". Both win dialog titles begin with
     * the substring that onFinishOneDialog checks before advancing.
     */
    void win(){
        SharedPreferences preferences=getSharedPreferences("awqati", 0);
        SharedPreferences.Editor editor = preferences.edit();
        if( !preferences.getBoolean("Differences_"+(Differences2.level_id-1),false))
        {
            coins+=10;
            coins_but.setText(coins+" \u0646\u0642\u0637\u0629");
            editor.putInt("coins",coins);
            AndroidHelper.play(AndroidHelper.sound_win);
            showOneDialog("\u0623\u062d\u0633\u0646\u062a \u0644\u0642\u062f \u0648\u062c\u062f\u062a \u062c\u0645\u064a\u0639 \u0627\u0644\u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0627\u0644\u0635\u0648\u0631\u062a\u064a\u0646\n" +
                                    "\u0644\u0642\u062f \u062d\u0635\u0644\u062a \u0639\u0644\u0649 10 \u0646\u0642\u0627\u0637\n" +
                                    "\u062a\u0645 \u0641\u062a\u062d \u0645\u0631\u0627\u062d\u0644 \u062c\u062f\u064a\u062f\u0629 !",
                            "\u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629",  false);

        }else {
            showOneDialog("\u0623\u062d\u0633\u0646\u062a \u0644\u0642\u062f \u0648\u062c\u062f\u062a \u062c\u0645\u064a\u0639 \u0627\u0644\u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0627\u0644\u0635\u0648\u0631\u062a\u064a\u0646",
                            "\u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629",  false);
        }
        // The flag is written on every win, and in the same editor as the coin change, so one
        // apply() persists both.
        editor.putBoolean("Differences_"+(Differences2.level_id-1),true);
        editor.apply();
    }

    /**
     * Walks a random permutation of 0..9 and reveals the first unfound difference, then charges 5
     * coins. If all ten are already found, the loop ends without revealing or charging. The
     * balance is checked before the confirm prompt, not here.
     */
    void help(){
        int[] arr=Random_Array(10);
        for (int j : arr) {
            if (bottom_true[j].getVisibility()==View.INVISIBLE&&
                    top_true[j].getVisibility()==View.INVISIBLE) {
                // Revealing before charging means that, when this is the tenth find, win() has
                // already added and stored its reward before the 5 coins are taken.
                click_bottom_circle(j);
                SharedPreferences preferences=getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = preferences.edit();
                coins-=5;
                coins_but.setText(coins+" \u0646\u0642\u0637\u0629");
                editor.putInt("coins",coins);
                editor.apply();
                break;
            }
        }
    }

    /**
     * Builds a shuffle of 0..le-1 by drawing repeatedly from the shrinking list of unused values.
     * For le = 3, drawing indices 1, 1, 0 from [0,1,2] gives [1, 2, 0].
     */
    int[] Random_Array(int le){
        int[] arr=new int[le];
        List<Integer> list= new ArrayList<>();
        for(int i=0; i<le; i++) {
            list.add(i);
        }
        for(int i=0; i<le; i++) {
            int index = (int) ((list.size()) * Math.random());
            arr[i] = list.get(index);
            // list.remove(int) removes by position, not by value, which keeps each drawn value out
            // of later draws.
            list.remove(index);
        }
        return arr;
    }


    /**
     * The back key opens a prompt whose positive reply finishes the activity in
     * onFinishYesNoDialog. False is returned for every key code.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showYesNoDialog("\u0647\u0644 \u062a\u0631\u064a\u062f \u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u0644\u0639\u0628\u0629 \u061f",
                    "\u0646\u0639\u0645", "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631", false);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a hint to the runtime; it does not force memory to be reclaimed.
        Runtime.getRuntime().gc();
    }

    /**
     * Every colour and background comes from a Style array indexed by AndroidHelper.X, so each of
     * those arrays needs an entry at that index.
     */
    void set_style(){
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        ((ImageView)findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.main_diff).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.main_diff_num).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        name_level.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        help.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        points_num.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        coins_but.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        name_level.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        help.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
    }

    /**
     * Boxes below index x get the second list colour and the rest the first. With x = 3,
     * nums[0..2] get the second colour and nums[3..9] the first.
     */
    void set_mums_color(int x){
        for(int i = 0; i< nums.length; i++)
        {
            if (i<x) {
                nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }else {
                nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            }
        }
    }

    /**
     * Returning true for every event, ACTION_DOWN included, keeps the gesture routed to this
     * listener so that ACTION_UP arrives. Only ACTION_UP is judged.
     */
    private View.OnTouchListener onTouchListener_top() {
        return (view, event) -> {

            // Raw coordinates are relative to the screen, matching the screen-offset rectangles
            // built by inViewInBounds.
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (count_false>0) {

                    // The first circle whose bounds contain the tap is taken. A tap on an already
                    // found difference still returns here, so it does not cost an attempt.
                    for( int i=0;i<top_true.length;i++){
                        if (inViewInBounds(top_true[i],X,Y)){
                            click_top_circle(i);
                            return true;
                        }
                    }

                    // A release outside all ten circles costs one attempt, and the prompt appears
                    // on the tap that brings the count to zero.
                    AndroidHelper.play(AndroidHelper.sound_error);
                    count_false--;
                    points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                                    "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : "+count_false);

                    if (count_false == 0) {
                        AndroidHelper.play(AndroidHelper.sound_loss);
                        showYesNoDialog("\u0644\u0642\u062f \u0627\u0646\u062a\u0647\u062a \u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0644\u0647\u0630\u0647 \u0627\u0644\u0645\u0631\u062d\u0644\u0629\n" +
                                "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0645\u0642\u0627\u0628\u0644 5 \u0646\u0642\u0627\u0637",
                                "\u0627\u0636\u0627\u0641\u0629 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a","\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u0631\u062d\u0644\u0629", false);
                    }

                }else {
                    // Once attempts are at zero, every further release on the picture shows the
                    // prompt again instead of hit-testing.
                    AndroidHelper.play(AndroidHelper.sound_loss);
                    showYesNoDialog("\u0644\u0642\u062f \u0627\u0646\u062a\u0647\u062a \u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0644\u0647\u0630\u0647 \u0627\u0644\u0645\u0631\u062d\u0644\u0629\n" +
                                    "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0645\u0642\u0627\u0628\u0644 5 \u0646\u0642\u0627\u0637",
                            "\u0627\u0636\u0627\u0641\u0629 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a","\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u0631\u062d\u0644\u0629", false);
                }
            }

            return true;
        };
    }

    /**
     * Same flow as onTouchListener_top, but tested against bottom_true and click_bottom_circle.
     * Its zero-attempts title differs slightly but contains the same substring that
     * onFinishYesNoDialog matches.
     */
    private View.OnTouchListener onTouchListener_bot() {
        return (view, event) -> {

            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (count_false>0) {

                    for( int i=0;i<bottom_true.length;i++){
                        if (inViewInBounds(bottom_true[i],X,Y)){
                            click_bottom_circle(i);
                            return true;
                        }
                    }

                    AndroidHelper.play(AndroidHelper.sound_error);
                    count_false--;
                    points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                            "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : "+count_false);


                    if (count_false == 0) {
                        AndroidHelper.play(AndroidHelper.sound_loss);
                        showYesNoDialog("\u0644\u0642\u062f \u0627\u0646\u062a\u0647\u062a \u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0644\u0647\u0630\u0647 \u0627\u0644\u0645\u0631\u062d\u0644\u0629\n" +
                                        "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0645\u0642\u0627\u0628\u0644 5 \u0646\u0642\u0627\u0637",
                                "\u0627\u0636\u0627\u0641\u0629 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a","\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u0631\u062d\u0644\u0629", false);
                    }

                }else {
                    AndroidHelper.play(AndroidHelper.sound_loss);
                    showYesNoDialog("\u0644\u0642\u062f \u0627\u0646\u062a\u0647\u062a \u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0644\u0647\u0630\u0647 \u0627\u0644\u0645\u0631\u062d\u0644\u0629\n" +
                                    "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0645\u0642\u0627\u0628\u0644 5 \u0646\u0642\u0627\u0637",
                            "\u0627\u0636\u0627\u0641\u0629 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a","\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u0631\u062d\u0644\u0629", false);
                }
            }

            return true;
        };
    }

    /**
     * getDrawingRect gives the view's bounds in its own coordinates, and the screen location moves
     * them into screen space for comparison with raw touch points. A 108 px circle at screen (300,
     * 900) yields (300,900)-(408,1008), so a tap at (350, 950) is inside.
     */
    private boolean inViewInBounds(@NonNull View view, int x, int y){
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }


    /**
     * Both win calls pass cancel = false, so the dialog cannot be dismissed by back or by an
     * outside touch, only through its button.
     */
    private void showOneDialog(String title, String button,  boolean cancel){

        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment one = new OneDialogFragment();
        one.setCancelable(cancel);
        one.setDialogTitle(title);
        one.setbutoms(button);
        one.show(fm, "One Dialog");
    }

    @Override
    public void onFinishOneDialog(String tag) {
        // Both win titles start with this substring, so either reply leads here. The level
        // advances while level_id is below Differences1.levels.length(); otherwise the activity
        // finishes.
        if (tag.contains("\u0623\u062d\u0633\u0646\u062a")){
            if (level_id<Differences1.levels.length()){

                // The increment must happen before get_list starts, because the task reads
                // level_id when it builds its request.
                level_id++;
                name_level.setText("\u0627\u0644\u0645\u0631\u062d\u0644\u0629 "+level_id);

                // Hides the circles, shows the loading view and hides the game views, returning to
                // onCreate's start state until the new picture loads.
                for(int i = 0; i< top_true.length; i++)
                {
                    top_true[i].setVisibility(View.INVISIBLE);
                    bottom_true[i].setVisibility(View.INVISIBLE);
                }

                findViewById(R.id.loading).setVisibility(View.VISIBLE);
                findViewById(R.id.points_num).setVisibility(View.GONE);
                findViewById(R.id.main_diff).setVisibility(View.GONE);
                findViewById(R.id.main_diff_num).setVisibility(View.GONE);

                cout_true=0;
                set_mums_color(cout_true);
                // The finds counter and the attempts go back to their level-start values of 0 and
                // 5.
                count_false=5;
                points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                        "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : "+count_false);

                new get_list().execute();

                // Shows a ready ad between levels, drops the reference so it is not reused, and
                // requests a replacement.
                if (interstitial!=null) {
                    interstitial.show(this);
                    interstitial = null;

                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    interstitial=interstitialAd;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    interstitial=null;
                                }
                            });
                }

            }else {
                finish();
            }
        }
    }


    /**
     * Every yes/no prompt in this class is shown through here, and the choice comes back through
     * onFinishYesNoDialog.
     */
    private void showYesNoDialog(String title, String yes, String no,  boolean cancel){
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesnoDialog = new YesNoDialogFragment();
        yesnoDialog.setCancelable(cancel);
        yesnoDialog.setDialogTitle(title);
        yesnoDialog.setbutoms(yes, no);
        yesnoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Branches are tested in order, by substrings that also occur in the dialog titles built in
     * this class. Order matters: the low-balance titles also contain the substrings of the later
     * hint and attempts branches, so the low-balance test has to come first.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes_no, String tag) {
        // This substring occurs in the title shown by onKeyDown. Accepting shows any ready ad,
        // then finishes.
        if (tag.contains("\u0625\u063a\u0644\u0627\u0642")){
            if (yes_no){

                if (interstitial!=null) interstitial.show(this);
                finish();
            }
        }else if (tag.contains("\u0644\u064a\u0633 \u0644\u062f\u064a\u0643")){
            // Low-balance prompts: accepting opens Coins. Declining resets the level only for the
            // prompt from buying attempts, whose title also holds the attempts substring; the hint
            // version just closes.
            if (yes_no){
                startActivity(new Intent(this,Coins.class));
            }else {

                if (tag.contains("\u0645\u062d\u0627\u0648\u0644\u0627\u062a")){
                    // The reset keeps the fetched picture and circle positions and restarts the
                    // counts at 0 found and 5 attempts.
                    for(int i = 0; i< top_true.length; i++)
                    {
                        top_true[i].setVisibility(View.INVISIBLE);
                        bottom_true[i].setVisibility(View.INVISIBLE);
                    }
                    cout_true=0;
                    count_false=5;
                    points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                            "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : "+ count_false);

                    set_mums_color(cout_true);
                }
            }
        }else if (tag.contains("\u0643\u0634\u0641")){
            // help() runs, and charges, only when the hint prompt is accepted.
            if (yes_no) help();
        }else if (tag.contains("\u0645\u062d\u0627\u0648\u0644\u0627\u062a")) {

            // Declining the extra attempts replays the same level from scratch without fetching it
            // again.
            if (!yes_no) {
                for(int i = 0; i< top_true.length; i++)
                {
                    top_true[i].setVisibility(View.INVISIBLE);
                    bottom_true[i].setVisibility(View.INVISIBLE);
                }
                cout_true = 0;
                count_false = 5;
                points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                        "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : " + count_false);

                set_mums_color(cout_true);
                return;
            }

            // Compares the in-memory balance rather than rereading preferences as the help button
            // does. Below 5 coins, the low-balance prompt is shown and handled by the second
            // branch.
            if (coins<5){
                showYesNoDialog("\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0631\u0635\u064a\u062f \u0643\u0627\u0641\u064a \u0645\u0646 \u0627\u0644\u0646\u0642\u0627\u0637\n" +
                                "\u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 3 \u0645\u062d\u0627\u0648\u0644\u0627\u062a \u062c\u062f\u064a\u062f\u0629\n" +
                                "\u064a\u062d\u062a\u0627\u062c 5 \u0646\u0642\u0627\u0637","\u0632\u064a\u0627\u062f\u0629 \u0639\u062f\u062f \u0627\u0644\u0646\u0642\u0627\u0638",
                        "\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u0631\u062d\u0644\u0629", true);

            }else {
                SharedPreferences preferences=getSharedPreferences("awqati", 0);

                SharedPreferences.Editor editor = preferences.edit();
                coins-=5;
                coins_but.setText(coins+" \u0646\u0642\u0637\u0629");
                editor.putInt("coins",coins);
                editor.apply();

                // Bought attempts add to whatever is left, so from 0 this gives 3.
                count_false += 3;
                points_num.setText("\u0647\u0646\u0627\u0643 \u0639\u0634\u0631\u0629 \u0627\u062e\u062a\u0644\u0627\u0641\u0627\u062a \u0628\u064a\u0646 \u0647\u0630\u064a\u0646 \u0627\u0644\u0631\u0633\u0645\u064a\u0646 \u062d\u0627\u0648\u0644 \u0623\u0646 \u062a\u062c\u062f\u0647\u0627\n" +
                                "\u0639\u062f\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629 : "+ count_false);
            }
        }
    }


    /**
     * Ends the loading state set up by onCreate and onFinishOneDialog once a level's picture has
     * loaded.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap, like a failed load below, leaves the loading view visible and only
            // a message is shown.
            if (loadedImage != null) {

                findViewById(R.id.loading).setVisibility(View.GONE);
                findViewById(R.id.points_num).setVisibility(View.VISIBLE);
                findViewById(R.id.main_diff).setVisibility(View.VISIBLE);
                findViewById(R.id.main_diff_num).setVisibility(View.VISIBLE);

            } else {
                Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the level description off the main thread and applies it on the main thread. A
     * failed request, a short reply or malformed data starts another fetch until cout_request
     * reaches 10; after that only a toast is shown.
     */
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... Params) {

            // Stays empty when the request throws, and onPostExecute then treats it as a failure
            // through its length check.
            String link = "";

            try {
                link = HttpClass.data("https://differences.example/api/differences/get_level.php?id=" +level_id);
            }catch (Exception e){
            }

            return link;
        }

        @Override
        protected void onPostExecute(String link) {

            try {
                // Replies of 10 characters or fewer count as failed fetches.
                if (link.length()>10) {
                    JSONObject jObject = new JSONObject(link);

                    // Memory and disk caching are both off, so each picture is downloaded again
                    // whenever it is shown.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.ic_stub)
                            .showImageForEmptyUri(R.drawable.ic_empty)
                            .showImageOnFail(R.drawable.ic_empty)
                            .cacheInMemory(false)
                            .cacheOnDisk(false)
                            .build();

                    ImageView imageView=findViewById(R.id.diff_img);

                    // The image loads asynchronously. The circle placement below runs without
                    // waiting for it while the views are still hidden.
                    AndroidHelper.imageLoader.displayImage(jObject.getString("pic"), imageView, options, animateFirstDisplayListener);


                    // Expected as at least ten "x,y" pairs joined by "_", each coordinate in
                    // thousandths of the picture area. Fewer pairs or non-numeric parts throw and
                    // fall into the retry path.
                    String points = jObject.getString("points");

                    String[] li = points.split("_");

                    for (int i = 0; i < top_true.length; i++){
                        // Multiplying before dividing keeps precision. With gridWidth 972 and
                        // gridHeight 1058, the pair "500,250" becomes x = 972*500/1000 = 486 and y
                        // = 1058*250/1000 = 264, and setX/setY place the circle's top-left corner
                        // there.
                        int x=gridWidth*Integer.parseInt(li[i].split(",")[0])/1000;
                        int y=gridHeight*Integer.parseInt(li[i].split(",")[1])/1000;

                        // Both circles of a pair share one position, so the upper and lower
                        // pictures use the same offsets.
                        bottom_true[i].setX(x);
                        bottom_true[i].setY(y);

                        top_true[i].setX(x);
                        top_true[i].setY(y);
                    }


                }else {
                    // Each retry is a new task instance, since an AsyncTask can be executed only
                    // once.
                    if (cout_request < 10) {
                        cout_request++;
                        get_list get = new get_list();
                        get.execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();
                    }
                }

            }catch (Exception e){
                // Exceptions from JSON parsing, missing fields or bad point data follow the same
                // bounded retry as a short reply.
                if (cout_request < 10) {
                    cout_request++;
                    get_list get = new get_list();
                    get.execute();
                } else {
                    Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
