/*
 * Shows a grid of downloadable puzzles, locking those beyond a limit worked out from saved
 * progress, with a banner ad and an interstitial shown when leaving. onCreate lays out the views,
 * loads both ads, wires grid clicks and starts the get_list download, which retries on bad
 * replies. Once the picture links arrive they are kept in static arrays, and onResume rebuilds the
 * same lock state from SharedPreferences each time the screen returns. A click on an open cell
 * stores its position in the static level field and starts puzzle_level.
 */
package com.gallerel.activitys.activitys4.puzzle;

import static com.gallerel.AndroidHelper.X;
import static com.gallerel.Style.NavigationBarColor;
import static com.gallerel.Style.StatusBarColor;
import static com.gallerel.Style.activitys_back_list1;
import static com.gallerel.Style.activitys_back_titel;
import static com.gallerel.Style.activitys_progress;
import static com.gallerel.Style.activitys_text_titel;
import static com.gallerel.Style.home_main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.adapters.adapters4.Puzzle1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Puzzle_list extends AppCompatActivity implements OneDialogFragment.OneDialogListener {

    GridView islam_List;
    /**
     * Highest grid position that may be opened: the number of puzzles with at least one finished
     * level, plus 3.
     */
    int lock_number;
    /**
     * Grid position of the last opened puzzle, written just before puzzle_level is started.
     */
    public static int level;
    /**
     * Full-size picture links from the server, one per grid cell; being static, they outlive this
     * activity instance within the process.
     */
    public static String[] links_pic;
    public static String[] links_smoll_pic;
    public static Bitmap Puzzle_Image;
    public static View click;
    /**
     * Per-puzzle completion flags for each of the four levels, indexed like links_pic.
     */
    boolean[]level1_done;
    boolean[]level2_done;
    boolean[]level3_done;
    boolean[]level4_done;


    /**
     * Number of retries get_list has made so far; it caps retries at 10.
     */
    int cout_request = 0;
    /**
     * Loaded interstitial, or null before loading, after a failed load, or once it has been shown.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onResume() {
        super.onResume();

        // links_pic is null until a download succeeds, so there is nothing to rebuild before then;
        // returning from puzzle_level rebuilds the grid so newly finished puzzles unlock more
        // cells.
        if (links_pic != null) {
            level1_done = new boolean[links_pic.length];
            level2_done = new boolean[links_pic.length];
            level3_done = new boolean[links_pic.length];
            level4_done = new boolean[links_pic.length];
            lock_number = 0;
            // Completion flags are stored under "puzzle_doun_index_<i>_<level>" with level 1 to 4,
            // defaulting to false when absent.
            SharedPreferences prefs = getSharedPreferences("awqati", 0);
            for (int i = 0; i < level1_done.length; i++) {

                level1_done[i] = prefs.getBoolean("puzzle_doun_index_" + i + "_1", false);
                level2_done[i] = prefs.getBoolean("puzzle_doun_index_" + i + "_2", false);
                level3_done[i]= prefs.getBoolean("puzzle_doun_index_" + i + "_3", false);
                level4_done[i] = prefs.getBoolean("puzzle_doun_index_" + i + "_4", false);


                // A puzzle counts once however many of its four levels are done.
                if (level1_done[i]||level2_done[i]||level3_done[i]||level4_done[i]){
                    lock_number++ ;
                }

            }
            // Three extra cells are always open, so with 2 puzzles done lock_number is 5 and
            // positions 0 to 5 can be opened.
            lock_number+=3;
            Puzzle1_Adapter islamAdapter = new Puzzle1_Adapter(this,level1_done,level2_done,level3_done,level4_done,lock_number);
            islam_List.setAdapter(islamAdapter);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.puzzle_list);

        // Loads the interstitial in the background; it is only shown later from onKeyDown if
        // loading succeeded by then.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;

                        interstitial.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitial = null;
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                    }
                                });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });

        // The banner is made visible only once an ad has loaded.
        final AdView adView = findViewById(R.id.adView1);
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
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);

            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user has dismissed any
                // dialog and is about to return to interactive mode.
            }
        });


        // The title is 60% of the screen wide and 5.5% high, with a 20% left margin that centres
        // it; on a 1080-pixel-wide screen that gives 648 pixels wide and 216 left.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        islam_List = findViewById(R.id.sora_List);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The grid container fills the remaining weight with 8% side margins and 2% top and bottom
        // margins.
        lp.setMargins(AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);

        islam_List.setOnItemClickListener((parent, v, position, id) -> {
            try {
                // Cells at positions above lock_number are locked and only show a cancelable
                // one-button dialog.
                if ( (position)> lock_number ) {
                    showOneDialog("لا يمكنك فتح هذة المرحلة\n" +
                            "يحب عليك انجاز المراحل السابقة", "موافق", true);
                }
                else {
                    // The chosen position goes into the static level field before the next
                    // activity starts.
                    level=position;
                        Intent intent = new Intent(Puzzle_list.this,  puzzle_level.class);
                        startActivity(intent);
                }
            } catch (Exception ignored) {
            }

        });
        // Without a connection no download is attempted, the loading view is hidden and a long
        // toast is shown.
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast toast = Toast.makeText(this.getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG);
            toast.show();
        }
        set_style();

    }


    /**
     * On back, shows the interstitial if one is loaded, frees the image loader's memory cache and
     * finishes; it returns false for every key, so no key event is marked as handled here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Puzzle_list.this);
            }

            ImageLoader.getInstance().clearMemoryCache();
            finish();
        }
        return false;
    }


    /**
     * Downloads the picture list off the UI thread and builds the grid on the UI thread.
     */
    class get_list extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {
            String result = "";

            try {
                // Any exception leaves result as the empty string, which onPostExecute then treats
                // as a failed reply.
                result = HttpClass.data("https://api.puzzles.example/api/puzzle/get_puzzle_pics2.php");
            } catch (Exception ignored) {
            }

            return result;
        }

        protected void onPostExecute(String result) {

            try {
                {
                    // Replies of 10 characters or fewer are taken as failures; a longer reply must
                    // be JSON with string fields "link1" and "link1s", each holding links
                    // separated by CRLF.
                    if (result.length() > 10) {
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        links_pic=new JSONObject(result).getString("link1").split("\r\n");
                        links_smoll_pic=new JSONObject(result).getString("link1s").split("\r\n");
                        // The flags arrays are sized from links_pic, so links_smoll_pic is assumed
                        // to have at least as many entries.
                        level1_done = new boolean[links_pic.length];
                        level2_done = new boolean[links_pic.length];
                        level3_done = new boolean[links_pic.length];
                        level4_done = new boolean[links_pic.length];

                        lock_number = 0;
                        SharedPreferences prefs = getSharedPreferences("awqati", 0);
                        for (int i = 0; i < level1_done.length; i++) {

                            level1_done[i] = prefs.getBoolean("puzzle_doun_index_" + i +"_1", false);
                            level2_done[i] = prefs.getBoolean("puzzle_doun_index_" + i + "_2", false);
                            level3_done[i] = prefs.getBoolean("puzzle_doun_index_" + i + "_3", false);
                            level4_done[i] = prefs.getBoolean("puzzle_doun_index_" + i + "_4", false);
                            if (level1_done[i]||level2_done[i]||level3_done[i]||level4_done[i]) {
                                lock_number++;
                            }

                        }
                        // The lock rule matches onResume: puzzles with any finished level, plus 3.
                        lock_number+=3;
                        Puzzle1_Adapter islamAdapter = new Puzzle1_Adapter(Puzzle_list.this, level1_done,level2_done,level3_done,level4_done, lock_number);
                        islam_List.setAdapter(islamAdapter);

                    } else if (cout_request < 10) {
                        cout_request++;
                        new Puzzle_list.get_list().execute();
                    } else {
                        Toast toast = Toast.makeText(Puzzle_list.this.getApplicationContext(), "حدث خطا", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            } catch (final Exception e) {

                // A JSON parse failure or any other exception on a long reply takes the same retry
                // path with the same shared counter.
                if (cout_request < 10) {
                    cout_request++;
                    new Puzzle_list.get_list().execute();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG);
                    toast.show();
                }
            }

        }
    }

    /**
     * Shows a one-button dialog with the given message and button label; touched controls whether
     * it can be cancelled.
     */
    private void showOneDialog(String body,String buttons,boolean touched) {
        {
            FragmentManager fm = getSupportFragmentManager();
            OneDialogFragment yesnoDialog = new OneDialogFragment();
            yesnoDialog.setCancelable(touched);
            yesnoDialog.setDialogTitle(body);
            yesnoDialog.setbutoms(buttons);
            yesnoDialog.show(fm, "Yes/No Dialog");
        }}

    @Override
    public void onFinishOneDialog(String inputText) {

    }

    /**
     * Applies the colour theme selected by index X to the bars, backgrounds, title text and
     * loading indicator; colours are hex strings parsed by Color.parseColor, and backgrounds are
     * resource ids.
     */
    void set_style() {

        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(StatusBarColor[X]));

        window.setNavigationBarColor(Color.parseColor(NavigationBarColor[X]));

        findViewById(R.id.home_main).setBackgroundResource(home_main[X]);


        findViewById(R.id.text_name).setBackgroundResource(activitys_back_titel[X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(activitys_text_titel[X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(activitys_back_list1[X]);



        ((MKLoader)findViewById(R.id.progressBar100)).set_color(activitys_progress[X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(activitys_progress[X]));

    }

  }
