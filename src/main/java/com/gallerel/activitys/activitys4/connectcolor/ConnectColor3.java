/*
 * Runs one level of a colour-connecting puzzle on a square grid. set_game parses a level line into
 * endpoint dots and solution paths and builds two stacked ImageViews per cell. A single touch
 * listener on the board then extends, truncates or wipes the selected colour's path as the finger
 * moves. Board state lives in arrays indexed by cell (endpoint colour, covering colour, hint lock)
 * plus one ordered cell list per colour, and set_img_now redraws only the tail of the current
 * colour's path after each change. A hint bought for 5 stored points lays one solution path, and a
 * fully covered board awards points once per level before the next level loads.
 */
package com.gallerel.activitys.activitys4.connectcolor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.Coins;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both dialog listener interfaces so the yes/no and single-button dialogs report back
 * through onFinishYesNoDialog and onFinishOneDialog, which dispatch on substrings of the tag they
 * receive.
 */
public class ConnectColor3  extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener {

 
    /**
     * 1 marks a cell laid down by get_help; ACTION_DOWN skips such cells, so a hinted path cannot
     * be edited by touch.
     */
    int[] buts_help;
    /**
     * Colour index of the endpoint dot in each cell, or -1 where the cell has no dot; fixed for
     * the level once set_game has run.
     */
    int[] buts_data;
    /**
     * Colour whose drawn path currently covers each cell, or -1 when free; kept in step with
     * membership in My_List_Step.
     */
    int[] buts_data_tack;
    /**
     * Solution cells for each colour in path order; get_help takes the colour from buts_data of
     * the first cell, so each list must start on an endpoint.
     */
    int[][] true_way_points;
    /**
     * Grid side length; a cell index is column + row * line, with column and row counted from
     * zero.
     */
    int line;

    /**
     * One ordered list per colour of the cells in its drawn path, starting at the endpoint the
     * drag began on.
     */
    ArrayList<Integer>[] My_List_Step;
    /**
     * Colour currently being drawn; -1 means no colour is selected and ACTION_MOVE does nothing.
     */
    int my_way = 0;
    /**
     * Lower layer of cells, which shows the path pieces and the cell background.
     */
    ImageView[] buts;
    /**
     * Upper layer of cells, which carries the endpoint dots; the touch code hit-tests against
     * these views.
     */
    ImageView[] buts0;
    RelativeLayout RL_game_play;
    /**
     * Scratch rectangle and screen position reused by inViewInBounds on every call rather than
     * allocated per touch event.
     */
    Rect outRect = new Rect();
    int[] location = new int[2];
    /**
     * Null until an interstitial loads and again once it has been shown.
     */
    private InterstitialAd interstitial;



    /**
     * Cached point balance; the stored value under "coins" is the source, reread in onResume and
     * when help is tapped.
     */
    int coins;
    CustomTextView coins_but;

    /**
     * Static, so it keeps its value across instances of this activity; set_game reads it to pick
     * the level line and onFinishOneDialog advances it.
     */
    public static int level_id;
    /**
     * Path colours indexed by colour number; there are 21 entries, so a level may use at most 21
     * colours.
     */
    String[] color = {"#d92027", "#0779e4", "#91bd3a", "#ff6633", "#f4e04d", "#eb6383", "#3797a4", "#b1b493", "#562349", "#900c3f", "#75daad", "#95389e", "#7d5a5a", "#deff8b", "#070e1f", "#06623b", "#2e279d", "#f6d186", "#f3d1f4", "#7f78d2", "#fca7a5"};

  
    @Override
    public void onResume(){
        try {
            SharedPreferences base = getSharedPreferences("awqati", MODE_PRIVATE);
            coins = base.getInt("coins", 50);
            coins_but.setText(coins + " نقطة");

        } catch (Exception e) {

        }
        super.onResume();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.connect_color3);

        // Loads one interstitial at start; onFinishOneDialog shows it after a solved level and
        // loads a replacement.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The interstitial reference will be null until
                // an ad is loaded.
                interstitial = interstitialAd;

                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitial = null;


                    }

                });


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitial = null;
            }
        });


        final AdView adView;


        // The banner is made visible only from onAdLoaded, once an ad has arrived.
        adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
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


        // The title gets 60% of the width with a 20% left margin, which centres it; for example,
        // 1080 px wide gives 648 px at 216 px.
        LinearLayout.LayoutParams params_0 = new LinearLayout.LayoutParams((AndroidHelper.Width * 6) / 10, AndroidHelper.Height * 55 / 1000);
        params_0.setMargins((AndroidHelper.Width * 2) / 10 , AndroidHelper.Height * 1 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_0);


        LinearLayout.LayoutParams params_top = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_top.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 1 / 100, 0 , 0);
        findViewById(R.id.sudoku3_top).setLayoutParams(params_top);
        RL_game_play = (RelativeLayout) findViewById(R.id.RL_game_play);
        // The board is a square 95% of the screen width on both sides with a 2.5% left margin;
        // 1080 px gives a 1026 px square offset 27 px.
        LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100, AndroidHelper.Width * 95 / 100);
        params_1.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 2 / 100, 0 , 0);
        RL_game_play.setLayoutParams(params_1);
        // One listener on the board handles every drag; the individual cell views get no listeners
        // of their own.
        findViewById(R.id.RL_game_play).setOnTouchListener(onTouchListener());
        SharedPreferences base = getSharedPreferences("awqati", MODE_PRIVATE);
        coins = base.getInt("coins", 50);
        coins_but = (CustomTextView) findViewById(R.id.coins_but);
        coins_but.setText(coins + " نقطة");

        // Rereads the stored balance before choosing a prompt, so the 5-point check uses the
        // current value rather than the one cached at start.
        findViewById(R.id.help).setOnClickListener(v -> {
            coins = base.getInt("coins", 50);

            if(coins < 5) {
                showYesNoDialog("ليس لديك رصيد كافي من النقاط\n" +
                        "توصيل لون من الألوان\n" +
                        "يحتاج 5 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
            } else {
                showYesNoDialog("هل تريد توصيل لون من الألوان\n" +
                        "مقابل 5 نقاط", "توصيل لون", "إلغاء الأمر", true);
            }
        });

        coins_but.setOnClickListener(v -> {
            startActivity(new Intent(ConnectColor3.this, Coins.class));
        });
        // set_game needs RL_game_play, which is sized and assigned above, so it must run after
        // that setup.
        set_game();
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            showYesNoDialog("هل تريد إغلاق اللعبة ؟", "نعم", "إلغاء الأمر", false);


        }

        return false;
        //disable back button

    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    /**
     * Builds a fresh board for level_id; it is also called again from onFinishOneDialog, so every
     * per-level array and view is recreated here.
     */
    void set_game() {
        String[] Difficulty_Name = {"سهل", "متوسط", "صعب", "خبير"};
        ((CustomTextView) findViewById(R.id.name_level)).setText(Difficulty_Name[ConnectColor1.Difficulty] + " - المرحلة " + (level_id + 1));

        // Removes the previous level's cells so a repeated call does not stack two boards.
        RL_game_play.removeAllViews();

        // Built-in level, used only if reading the asset line below throws; it is a 5x5 grid with
        // four colours.
        String level_new = "5;1:1;5:4;3:3;1:2;2:4;3:2;4:2;5:5=1:1;2:1;3:1;4:1;5:1;5:2;5:3;5:4a3:3;3:4;3:5;2:5;1:5;1:4;1:3;1:2a2:4;2:3;2:2;3:2a4:2;4:3;4:4;4:5;5:5";
        try {
            // Each asset file holds one level per line, chosen by difficulty for the file and by
            // level_id for the line.
            level_new = AndroidHelper.convertStreamToString(getResources().getAssets().open("nonogram/c/" + ConnectColor1.Difficulty)).split("\n")[level_id];
        } catch (Exception e) {

        }
        // The level string is "size;endpoints=paths"; endpoints are x:y pairs split by ';', and
        // paths are lists of x:y split by ';' and separated by 'a'.
        line = Integer.parseInt(level_new.split(";")[0]);
        buts = new ImageView[line * line];
        buts0 = new ImageView[line * line];
        buts_data = new int[line * line];
        buts_help = new int[line * line];
        buts_data_tack = new int[line * line];
        int buts_position_size = AndroidHelper.Width * 95 / 100 / line;
        int padding_s = buts_position_size / 7;

        for (int i = 0; i < buts.length; i++) {
            buts_data[i] = -1;
            buts_help[i] = 0;
            buts_data_tack[i] = -1;
            buts[i] = new ImageView(getApplicationContext());
            buts0[i] = new ImageView(getApplicationContext());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buts_position_size, buts_position_size);
            params.setMargins((i % line) * buts_position_size, (i / line) * buts_position_size, 0, 0);

            buts[i].setLayoutParams(params);
            buts0[i].setLayoutParams(params);
            buts[i].setScaleType(ImageView.ScaleType.FIT_XY);
            buts[i].setBackgroundResource(R.drawable.but_game1_back1);
            RL_game_play.addView(buts[i]);
            // The dot layer is added after the path layer so it draws on top of it.
            RL_game_play.addView(buts0[i]);
        }
        // Takes the text between the first ';' and '=': the endpoint list, whose consecutive pairs
        // belong to colour i / 2.
        String virtual = level_new.substring(level_new.indexOf(";") + 1, level_new.indexOf("="));
        int total = virtual.split(";").length;
        int[] but_1 = new int[total];
        // One list per colour, so the endpoint count must be even.
        My_List_Step = new ArrayList[total / 2];
        for (int i = 0; i < but_1.length; i++) {
            My_List_Step[i / 2] = new ArrayList<>();
            My_List_Step[i / 2].clear();

            int val = Integer.parseInt(virtual.split(";")[i].split(":")[0]);
            int val_2 = Integer.parseInt(virtual.split(";")[i].split(":")[1]);
            but_1[i] = (val - 1) + ((val_2 - 1) * line);

            buts_data[but_1[i]] = i / 2;
            buts0[but_1[i]].setPadding(padding_s, padding_s, padding_s, padding_s);
            buts0[but_1[i]].setImageResource(R.drawable.ic_circlec);
            buts0[but_1[i]].setColorFilter(Color.parseColor(color[i / 2]), PorterDuff.Mode.SRC_IN);

        }
        // Everything after '=' is the solution; in the built-in level the first path "1:1;…;5:4"
        // becomes 0,1,2,3,4,9,14,19.
        String virtual_1 = level_new.substring(level_new.indexOf("=") + 1);
        true_way_points = new int[virtual_1.split("a").length][];
        for (int i = 0; i < true_way_points.length; i++) {
            total = virtual_1.split("a")[i].split(";").length;
            true_way_points[i] = new int[total];
            for (int j = 0; j < total; j++) {
                int val = Integer.parseInt(virtual_1.split("a")[i].split(";")[j].split(":")[0]);
                int val_2 = Integer.parseInt(virtual_1.split("a")[i].split(";")[j].split(":")[1]);
                true_way_points[i][j] = (val - 1) + ((val_2 - 1) * line);

            }
        }

    }
    private View.OnTouchListener onTouchListener() {
        // Always returns true, consuming the gesture so ACTION_MOVE and ACTION_UP keep arriving.
        // Raw screen coordinates are used because inViewInBounds compares against on-screen
        // rectangles.
        return (v, me) -> {
            int side_view_X = (int)me.getRawX();
            int side_view_Y = (int)me.getRawY();

            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                // A press on an empty, uncovered cell leaves this at -1, so the following drag
                // draws nothing.
                my_way = -1;
                for(int i = 0; i< buts.length; i++) {
                    // cells filled by a hint cannot be edited
                    if (inViewInBounds(buts0[i], side_view_X, side_view_Y) && buts_help[i] == 0) {

                        // The pressed cell is already on a path: that colour becomes the current
                        // one.
                        if (buts_data_tack[i] > -1) {
                            my_way = buts_data_tack[i];
                            // Pressing an endpoint that is part of a path wipes the whole path;
                            // set_img_now then has nothing to draw because the list is empty.
                            if (buts_data[i] > -1) {
                                clear_img_all(my_way);
                                set_img_now();

                                break;
                            } else {

                                // Pressing an interior path cell cuts the path back to that cell,
                                // so the drag continues from there.
                                for(int ii = 0; ii < My_List_Step[my_way].size(); ii++) {

                                    if (inViewInBounds(buts0[My_List_Step[my_way].get(ii)], side_view_X,
                                            side_view_Y)) {

                                        clear_img(my_way, ii);
                                        set_img_now();

                                        return true;
                                    }
                                }

                                clear_img_all(my_way);
                                set_img_now();

                            }

                        } else if (buts_data[i] > -1) {
                            my_way = buts_data[i];
                            for(int ii = 0; ii < My_List_Step[my_way].size(); ii++) {

                                if (inViewInBounds(buts0[My_List_Step[my_way].get(ii)], side_view_X,
                                        side_view_Y)) {

                                    clear_img(my_way, ii);
                                    set_img_now();

                                    return true;
                                }
                            }
                            clear_img_all(my_way);
                            set_img_now();

                        }

                        // Only the first cell under the finger is handled, whichever branch ran.
                        break;
                    }

                }
            } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
                if(my_way >-1) {
                    for(int i = 0; i< buts.length; i++) {

                        if (inViewInBounds(buts0[i], side_view_X, side_view_Y)) {
                            // Once a path has more than two cells and ends on an endpoint it has
                            // reached a dot and stops growing.
                            if(My_List_Step[my_way].size() > 1) {
                                if(My_List_Step[my_way].size() > 2 && buts_data[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)] > -1) {
                                }

                                else if(check_neighbor(My_List_Step[my_way].get(My_List_Step[my_way].size() - 1), i)) {
                                    // A step may enter a free cell or this colour's own dot, never
                                    // another colour's dot or any covered cell, so dragging back
                                    // over the path does not shorten it.
                                    if((buts_data[i] == -1 || buts_data[i] == my_way) && buts_data_tack[i] == -1) {
                                        My_List_Step[my_way].add(i);
                                        buts_data_tack[i] = my_way;
                                        set_img_now();

                                        break;
                                    }
                                }
                            } else {

                                // With zero cells, only this colour's endpoint dot can start the
                                // path. With one cell, the hovered cell must be adjacent to it and
                                // pass the ownership checks.
                                if((My_List_Step[my_way].isEmpty() ? buts_data[i] == my_way : check_neighbor(My_List_Step[my_way].get(0), i))
                                        && (buts_data[i] == -1 || buts_data[i] == my_way)&& buts_data_tack[i] == -1) {
                                    My_List_Step[my_way].add(i);
                                    buts_data_tack[i] = my_way;
                                    set_img_now();
                                }
                            }
                            // Handles at most one cell per move event; fast drags that skip a cell
                            // fail check_neighbor and add nothing.
                            break;
                        }

                    }

                }

            } else if (me.getAction() == MotionEvent.ACTION_UP) {
                // The board is checked only when the finger lifts.
                if(win()) {
                    SharedPreferences base = getSharedPreferences("awqati", MODE_PRIVATE);
                    SharedPreferences.Editor editor = base.edit();
                    // The per-level flag key combines difficulty and level, such as
                    // "connect_color_1_4"; points are paid only while it is unset.
                    if (!base.getBoolean("connect_color_"
                            + ConnectColor1.Difficulty + "_"
                            + level_id, false)) {

                        showOneDialog("أحسنت\n" +
                                "تم توصيل جميع الألوان\n" +
                                "لقد حصلت على " + 5 + " نقاط", "المرحلة التالية", false);
                        // Adds to the stored balance, not the field; the field is refreshed on the
                        // next resume or help tap.
                        int my_rome = base.getInt("coins", 50) + 5;
                        editor.putInt("coins", my_rome);
                        coins_but.setText(my_rome + " نقطة");
                    } else {
                        showOneDialog("أحسنت\n" +
                                "تم توصيل جميع الألوان", "المرحلة التالية", false);
                    }

                    // Written in both branches, so replaying a solved level shows the message but
                    // pays nothing.
                    editor.putBoolean("connect_color_"
                            + ConnectColor1.Difficulty + "_"
                            + level_id, true);

                    editor.apply();
                }
            }

            return true;
        };


    }


    boolean check_neighbor(int my_position, int e_position) {
        if (((e_position - my_position == 1 || my_position - e_position == 1)
                && e_position / line == my_position / line
        ) || my_position - e_position == line ||  e_position - my_position == line) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Gives the side of the first cell on which the second lies: 1 right, 2 left, 3 below, 4
     * above, else 0. It is only meaningful for adjacent cells.
     */
    int end_dirction(int b_position_1, int b_position_2) {
        if (b_position_2 - b_position_1 == 1) {
            ///right
            return 1;
        } else if (b_position_1 - b_position_2 == 1) {
            ///left
            return 2;
        } else if (b_position_2 - b_position_1 == line ) {
            ///botom
            return 3;
        } else if (b_position_1 - b_position_2  == line ) {
            ///top
            return 4;
        }
        return 0;
    }

    /**
     * Chooses the piece for the middle cell of three consecutive path cells. A difference of 2
     * gives 1 and of 2 * line gives 2; otherwise the turn is decoded from both steps so that 3
     * joins left and bottom, 4 left and top, 5 right and bottom, 6 right and top, whichever way
     * the path runs.
     */
    int neighbor_dirction(int b_position_1, int b_position_2, int b_position_3) {
        if (b_position_1 - b_position_3 == 2 || b_position_3 - b_position_1 == 2) {
            ///horizontal
            return 1;
        } else if (b_position_1 - b_position_3 == line*2 || b_position_3 - b_position_1 == line*2) {
            ///vertical
            return 2;
        } else if (b_position_2 - b_position_1 == 1) {
            if (b_position_3 - b_position_2 == line ) {
                return 3;
            } else if (b_position_2 - b_position_3 == line) {
                return 4;
            }
        } else if (b_position_1 - b_position_2 == 1) {
            if (b_position_3 - b_position_2 == line) {
                return 5;
            } else if (b_position_2 - b_position_3 == line) {
                return 6;
            }
        } else if (b_position_2 - b_position_1 == line) {
            if (b_position_3 - b_position_2 == 1) {
                return 6;
            } else if (b_position_2 - b_position_3 == 1) {
                return 4;
            }
        } else if (b_position_1 - b_position_2 == line) {
            if (b_position_3 - b_position_2 == 1) {
                return 5;
            } else if (b_position_2 - b_position_3 == 1) {
                return 3;
            }
        }
        return 0;
    }
    /**
     * Cuts a colour's path so only cells 0..ii remain; for example, size 6 and ii 2 reset cells 3
     * to 5 and remove three entries. Index 0 is turned into -1 so the path empties instead of
     * leaving one cell that set_img_now would not redraw.
     */
    void clear_img(int my_way,int ii) {
        if(ii == 0) {
            ii = -1;
        }
        for(int v = ii+1; v < My_List_Step[my_way].size(); v++) {
            buts_data_tack[My_List_Step[my_way].get(v)] = -1;
            // Resets the removed cells to the blank piece and rotation 0 and frees them for other
            // paths.
            buts[My_List_Step[my_way].get(v)].setImageResource(R.drawable.ico_ss);
            buts[My_List_Step[my_way].get(v)].setRotation(0);
        }
        int t = My_List_Step[my_way].size();
        for(int v = (ii+1); v < t; v++) {
            // Always drops the last entry, so the removal count stays t - (ii + 1) even as the
            // list shrinks.
            My_List_Step[my_way].remove(My_List_Step[my_way].size() - 1);

        }

    }
    /**
     * Frees every cell of a colour's path, restores the blank piece and empties the list.
     */
    void clear_img_all(int my_way) {
        for(int v = 0; v < My_List_Step[my_way].size(); v++) {
            buts_data_tack[My_List_Step[my_way].get(v)] = -1;
            buts[My_List_Step[my_way].get(v)].setImageResource(R.drawable.ico_ss);
            buts[My_List_Step[my_way].get(v)].setRotation(0);

        }
        My_List_Step[my_way].clear();

    }
    /**
     * Redraws only the last two cells of the current colour's path, so it must run after every
     * single append. Earlier cells keep the pieces drawn when they were the tail, and my_way must
     * name the colour being changed.
     */
    void set_img_now() {
        if (My_List_Step[my_way].size() > 2) {
            int fa = neighbor_dirction(My_List_Step[my_way].get(My_List_Step[my_way].size() - 3), My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)
                    , My_List_Step[my_way].get(My_List_Step[my_way].size() - 1));

            // The straight piece is rotated 90 for vertical; the corner piece uses 0 for
            // right+top, 90 for right+bottom, 180 for left+bottom and 270 for left+top.
            if (fa == 1) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setImageResource(R.drawable.line2);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setRotation(0);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            } else if (fa == 2) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setImageResource(R.drawable.line2);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setRotation(90);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);



            } else if(fa == 3) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setImageResource(R.drawable.line1);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setRotation(180);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);


            } else if(fa == 4) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setImageResource(R.drawable.line1);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setRotation(270);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            } else if(fa == 5) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setImageResource(R.drawable.line1);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setRotation(90);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            } else if(fa == 6) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setImageResource(R.drawable.line1);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setRotation(0);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 2)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            }
            // The tail gets the end cap pointing back to the previous cell; the rotations treat
            // the cap at 0 degrees as reaching left, 180 right, 90 up and -90 down.
            int fa_end = end_dirction(My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)
                    , My_List_Step[my_way].get(My_List_Step[my_way].size() - 2));

            if (fa_end == 1) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setRotation(180);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            } else if (fa_end == 2) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setRotation(0);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);



            } else if(fa_end == 3) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setRotation(-90);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);


            } else if(fa_end == 4) {
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setRotation(90);
                buts[My_List_Step[my_way].get(My_List_Step[my_way].size() - 1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            }


        } else if (My_List_Step[my_way].size() == 2) {
            int fa_end = end_dirction(My_List_Step[my_way].get(1), My_List_Step[my_way].get(0));

            if (fa_end == 2) {
                buts[My_List_Step[my_way].get(0)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(0)].setRotation(180);
                buts[My_List_Step[my_way].get(0)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            } else if (fa_end == 1) {
                buts[My_List_Step[my_way].get(0)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(0)].setRotation(0);
                buts[My_List_Step[my_way].get(0)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);



            } else if(fa_end == 4) {
                buts[My_List_Step[my_way].get(0)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(0)].setRotation(-90);
                buts[My_List_Step[my_way].get(0)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);


            } else if(fa_end == 3) {
                buts[My_List_Step[my_way].get(0)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(0)].setRotation(90);
                buts[My_List_Step[my_way].get(0)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            }

            // Same value as above, recomputed for the second cell.
            fa_end = end_dirction(My_List_Step[my_way].get(1), My_List_Step[my_way].get(0));

            if (fa_end == 1) {
                buts[My_List_Step[my_way].get(1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(1)].setRotation(180);
                buts[My_List_Step[my_way].get(1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);

            } else if (fa_end == 2) {
                buts[My_List_Step[my_way].get(1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(1)].setRotation(0);
                buts[My_List_Step[my_way].get(1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);



            } else if(fa_end == 3) {
                buts[My_List_Step[my_way].get(1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(1)].setRotation(-90);
                buts[My_List_Step[my_way].get(1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);


            } else if(fa_end == 4) {
                buts[My_List_Step[my_way].get(1)].setImageResource(R.drawable.line3);
                buts[My_List_Step[my_way].get(1)].setRotation(90);
                buts[My_List_Step[my_way].get(1)].setColorFilter(Color.parseColor(color[my_way]), PorterDuff.Mode.SRC_IN);
            }
        }

    }

    /**
     * Turns the view's local drawing rectangle into screen coordinates and tests the raw touch
     * point; Rect.contains is half-open, so a point on a shared edge matches only one cell.
     */
    private boolean inViewInBounds(View view, int x, int y){
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }



    /**
     * The win dialogs pass false for cancelable, so the player must press the button to continue.
     */
    private void showOneDialog(String dialogTitle, String dialogbutoms, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment editNameDialogFragment = new OneDialogFragment();
        editNameDialogFragment.setCancelable(cancelable);
        editNameDialogFragment.setDialogTitle(dialogTitle);
        editNameDialogFragment.setbutoms(dialogbutoms);
        editNameDialogFragment.show(fm, "One Dialog");
    }
    @Override
    public void onFinishOneDialog(String tag) {
        if(tag.contains("أحسنت")) {
            // Level count per difficulty; at difficulty 3 with level_id 199 the activity finishes
            // instead of advancing.
            int[] total = {300, 300, 300, 200};
            if (level_id < total[ConnectColor1.Difficulty] - 1) {
                level_id++;
                set_game();
                // The ad shows after the next board is built and is replaced by a new load without
                // a full-screen callback; if none has loaded, play simply continues.
                if (interstitial != null) {
                    interstitial.show(ConnectColor3.this);
                    interstitial = null;
                    InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The interstitial reference will be null until
                            // an ad is loaded.
                            interstitial = interstitialAd;

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            interstitial = null;
                        }
                    });
                }
            } else {
                finish();
            }
        }

    }

    private void showYesNoDialog(String dialogTitle, String dialogbutom1, String dialogbutom2, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
        editNameDialogFragment.setCancelable(cancelable);
        editNameDialogFragment.setDialogTitle(dialogTitle);
        editNameDialogFragment.setbutoms(dialogbutom1, dialogbutom2);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }
    @Override
    public void onFinishYesNoDialog(boolean b, String tag) {
        if(tag.contains("إغلاق")) {
            if (b) {
                finish();
            }
        } else if(tag.contains("ليس لديك")) {
            if (b) {
                startActivity(new Intent(ConnectColor3.this, Coins.class));
            }
        } else if(tag.contains("توصيل لون")) {
            if (b) {
                // The 5 points are taken after get_help returns, whether or not it laid a path. If
                // the hint solves the board for the first time, the +5 there and this −5 act on
                // the same field, e.g. 20 → 25 → 20.
                get_help();
                SharedPreferences base = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = base.edit();
                coins -= 5;
                coins_but.setText(coins + " نقطة");
                editor.putInt("coins", coins);
                editor.apply();
            }
        }

    }
    /**
     * Lays one solution path chosen in random order, skipping paths already drawn exactly. Clears
     * any path crossing its cells, marks them as hint cells and checks for a win; if every path is
     * already in place it does nothing.
     */
    void get_help() {

        int[] step = Random_Array(true_way_points.length);
        For_out:
        for(int i = 0; i < step.length; i++) {
            // The colour is read from the endpoint at the start of the solution path.
            int Solid = buts_data[true_way_points[step[i]][0]];
            for_inner:
            for (int ii = 0; ii < true_way_points[step[i]].length; ii++) {
                // Any cell not covered by this colour means the path still needs laying; reaching
                // the last cell without a mismatch skips to the next path.
                if(buts_data_tack[true_way_points[step[i]][ii]] != Solid) {
                    break for_inner;
                }
                // this path is already connected, try the next one
                if(ii + 1 ==true_way_points[step[i]].length ) {
                    continue For_out;
                }

            }

            for(int ii = 0; ii < true_way_points[step[i]].length; ii++) {
                if(buts_data_tack[true_way_points[step[i]][ii]] > -1) {
                    // Wipes each whole path that overlaps this solution, including a partial path
                    // of the same colour.
                    clear_img_all(buts_data_tack[true_way_points[step[i]][ii]]);

                }
            }
            for (int ii = 0; ii < true_way_points[step[i]].length; ii++) {
                // my_way is set before set_img_now, which draws for the current colour; it stays
                // pointing at this colour afterwards.
                my_way = buts_data[true_way_points[step[i]][0]];
                buts_data_tack[true_way_points[step[i]][ii]] = Solid;
                My_List_Step[my_way].add(true_way_points[step[i]][ii]);
                buts[true_way_points[step[i]][ii]].setBackgroundResource(R.drawable.but_game22_back1);
                // Appending one cell and redrawing each time gives every cell its proper piece,
                // since set_img_now only touches the tail.
                buts_help[true_way_points[step[i]][ii]] = 1;
                set_img_now();

            }
            if(win()) {
                SharedPreferences base = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = base.edit();
                if (!base.getBoolean("connect_color_"
                        + ConnectColor1.Difficulty + "_"
                        + level_id, false)) {

                    showOneDialog("أحسنت\n" +
                            "تم توصيل جميع الألوان\n" +
                            "لقد حصلت على " + 5 + " نقاط", "المرحلة التالية", false);
                    coins += 5;
                    editor.putInt("coins", coins);
                    coins_but.setText(coins + " نقطة");
                } else {
                    showOneDialog("أحسنت\n" +
                            "تم توصيل جميع الألوان", "المرحلة التالية", false);
                }

                editor.putBoolean("connect_color_"
                        + ConnectColor1.Difficulty + "_"
                        + level_id, true);

                editor.apply();
            }
            // Stops after the first path it lays, so one purchase connects one colour.
            break For_out;


        }
    }
    /**
     * Counts the board as solved only when every cell is covered by some path; it checks nothing
     * else.
     */
    boolean win() {
        for(int i = 0; i < buts_data_tack.length; i++) {
            if(buts_data_tack[i] == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a random permutation of 0..f-1 by drawing without replacement; f 4 might give
     * 2,0,3,1, and f 0 gives an empty array.
     */
    int[] Random_Array(int f) {
        int[] ra = new int[f];
        List<Integer> ry = new ArrayList<>();
        for(int i = 0; i < f; i++) {
            ry.add(i);
        }
        for(int i = 0; i < f; i++) {
            int ki = (int)(ry.size()*Math.random());
            int pi = ry.get(ki);
            ry.remove(ki);
            ra[i] = pi;
        }
        return ra;
    }
    void set_style() {
        // Applies the theme selected by AndroidHelper.X to the system bars, the page background
        // and the header texts.
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.coins_but).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.name_level).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.help).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.coins_but)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.name_level)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.help)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.text1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
    }

}
