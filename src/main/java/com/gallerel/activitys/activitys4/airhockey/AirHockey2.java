/*
 * Runs the air hockey game screen. It sizes the header widgets as fractions of AndroidHelper.Width
 * and Height, adds a MySurfaceView into root1, and shows stored player and computer totals for the
 * current Difficulty, loaded from shared preferences. Game code outside the activity talks to it
 * through three static, detached Views: clicking C_num saves and displays the stored totals plus
 * Hockey's round scores, C_set_nmm adds the round scores into the in-memory totals, and C_show
 * opens a dialog with msg. Difficulty must be set before onCreate, because it forms the preference
 * keys and the middle label.
 */
package com.gallerel.activitys.activitys4.airhockey;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

/**
 * Implements both dialog listener interfaces, so the dialog fragments report back through
 * onFinishOneDialog and onFinishYesNoDialog.
 */
public class AirHockey2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener, YesNoDialogFragment.YesNoDialogListener {
    private MySurfaceView surfaceView;
    /**
     * Instance field starting false, so each new activity instance builds a fresh surface view;
     * the guard only prevents a second build within one instance.
     */
    private boolean created = false;
    /**
     * Text shown by the C_show dialog; assigned by code outside this class.
     */
    public static String msg;
    // Helper views clicked from the game code to update scores and show dialogs
    public static View C_num;
    /**
     * A click adds Hockey's current round scores into me and com_2 without saving them.
     */
    public static View C_set_nmm;
    public static View C_show;
    /**
     * Forms both preference keys and is shown in in2; if null, concatenation yields keys like
     * "AirHockey_null_me".
     */
    public static  String Difficulty;
     public static  int Level;
    /**
     * Stored totals for the current Difficulty, not counting the round scores held in Hockey.
     */
    int me,com_2;

    ImageView refresh;
    CustomTextView in1,in2,in3;
    static boolean backPressed;
    static AirHockey2 context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.airhockey2);
        AdView adView=findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }
        });


         refresh = findViewById(R.id.refresh);

        in1 = findViewById(R.id.in1);
        in2 = findViewById(R.id.in2);
        in3 = findViewById(R.id.in3);

        // These views are never added to the layout; they serve only as carriers for the click
        // listeners set below.
        C_num = new View(this);
        C_show = new View(this);
        C_set_nmm = new View(this);

        C_num.setOnClickListener(view -> {
            SharedPreferences sp =getSharedPreferences("awqati", MODE_PRIVATE);
            SharedPreferences.Editor editort = sp.edit();
            // Stores total plus round score without changing me: with me=5 and score_player=2 it
            // writes 7, and a repeat click in the same round writes 7 again; only C_set_nmm
            // advances me.
            editort.putInt("AirHockey_"+Difficulty+"_me",me+Hockey.score_player);
            editort.putInt("AirHockey_"+Difficulty+"_com",com_2+Hockey.score_com);
            editort.apply();

            // The int sum is computed before the "" converts it, so 5+2+"" gives "7", not "52".
            in1.setText(me+Hockey.score_player+"");
            in3.setText(com_2+Hockey.score_com+"");
        });
        C_set_nmm.setOnClickListener(view -> {
            me +=Hockey.score_player;
            com_2 +=Hockey.score_com;
        });
        C_show.setOnClickListener(view -> {
            showOneDialog(msg,"إعادة اللعب", false);
        });

        // Integer arithmetic multiplies before dividing: a width of 1080 gives a 540-pixel title
        // with a 270-pixel left margin, centering it; a height of 1920 gives 1920*55/1000 = 105.
        RelativeLayout.LayoutParams layoutParams_text_name = new RelativeLayout.LayoutParams(AndroidHelper.Width *5/10, AndroidHelper.Height *55/1000);
        layoutParams_text_name.setMargins(AndroidHelper.Width *25/100, AndroidHelper.Height /75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams_text_name);

        ImageView sound=findViewById(R.id.sound);
        RelativeLayout.LayoutParams layoutParams_sound = new RelativeLayout.LayoutParams(AndroidHelper.Width *11/100, AndroidHelper.Height *55/1000);
        layoutParams_sound.setMargins(AndroidHelper.Width *11/100, AndroidHelper.Height /75, 0, 0);
        sound.setLayoutParams(layoutParams_sound);

        sound.setOnClickListener(view -> {
            try {
                // The global flag flips first, then the icon and the saved value follow; an
                // exception is swallowed, leaving the flag flipped even if saving failed.
                AndroidHelper.game_sound =! AndroidHelper.game_sound;
                if (AndroidHelper.game_sound){
                    sound.setImageResource(R.drawable.ic_sound_on);
                    sound.setContentDescription("كتم الصوت");
                }else {
                    sound.setImageResource(R.drawable.ic_sound_off);
                    sound.setContentDescription("تشغيل الصوت");
                }
                SharedPreferences sp =getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editort = sp.edit();
                editort.putBoolean("game_sound",AndroidHelper.game_sound);
                editort.apply();
            }catch (Exception ignored){
            }
        });
        // Initial icon reflects the flag as loaded before this screen opened.
        if (AndroidHelper.game_sound){
            sound.setImageResource(R.drawable.ic_sound_on);
            sound.setContentDescription("كتم الصوت");
        }else {
            sound.setImageResource(R.drawable.ic_sound_off);
            sound.setContentDescription("تشغيل الصوت");
        }
        LinearLayout.LayoutParams layoutParams_linear1 = new LinearLayout.LayoutParams(AndroidHelper.Width *8/10, AndroidHelper.Height *7/100);
        layoutParams_linear1.setMargins(AndroidHelper.Width /10, AndroidHelper.Height /75, 0, 0);
        findViewById(R.id.linear1).setLayoutParams(layoutParams_linear1);

        LinearLayout.LayoutParams layoutParams_root = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams_root.setMargins(AndroidHelper.Width *5/100, AndroidHelper.Height /75, AndroidHelper.Width *5/100, AndroidHelper.Height *2/100);
        findViewById(R.id.root1).setLayoutParams(layoutParams_root);


        // Assigned before MySurfaceView is constructed, because the surface view receives it.
        context=AirHockey2.this;
        if (!created) {
            created = true;
            surfaceView = new MySurfaceView(context);
        }
        if (surfaceView == null) {
            Log.msg("surface is gone!");
        }
        ((RelativeLayout) findViewById(R.id.root1)).addView(surfaceView);

        // Uses in1, in2, in3 and refresh, so it must run after the findViewById lookups above.
        set_style();
        backPressed = false;

        SharedPreferences sp =getSharedPreferences("awqati", MODE_PRIVATE);
        // A missing key yields 0, so a difficulty never played starts at 0 to 0.
        me = sp.getInt("AirHockey_"+Difficulty+"_me",0);
        com_2 = sp.getInt("AirHockey_"+Difficulty+"_com",0);
        in1.setText(me+"");
        in2.setText(Difficulty);
        in3.setText(com_2+"");


        findViewById(R.id.refresh).setOnClickListener(v -> showYesNoDialog("هل تريد إعادة ضبط نتائج اللعبة", "نعم", "إلغاء الأمر", true));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent messageEvent) {
        // Back finishes the activity here, since onBackPressed is left empty; false is returned
        // for every key.
        if (keyCode== KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    // Back key is handled in onKeyDown
    @Override
    public void onBackPressed(){
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists"})
    void set_style(){
        Window window = getWindow();
        // AndroidHelper.X selects the theme entry in each Style array; Color.parseColor throws on
        // a malformed color string.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


           in1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
           in2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
           in3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
             refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        ((CustomTextView)in1).setTextColor(Color.parseColor("#0066cc"));
        ((CustomTextView)in2).setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ((CustomTextView)in3).setTextColor(Color.parseColor("#ff3333"));


        findViewById(R.id.linear1).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((ImageView)findViewById(R.id.sound)).setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }

    /**
     * btnc controls whether the dialog can be dismissed without choosing a button.
     */
    private void showYesNoDialog(String desc,String yes,String no,boolean btnc) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
        editNameDialogFragment.setCancelable(btnc);
        editNameDialogFragment.setDialogTitle(desc);
        editNameDialogFragment.setbutoms(yes,no);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }
    @Override
    public void onFinishYesNoDialog(boolean b, String tag) {
        // Runs only on confirmation. It clears Hockey's round scores and the totals for the
        // current Difficulty only; keys saved for other difficulties keep their values.
        if (b) {
            try {
                Hockey.score_player=0;
                Hockey.score_com=0;
                com_2 =0;
                me =0;
                SharedPreferences sp =getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editort = sp.edit();
                editort.putInt("AirHockey_"+Difficulty+"_me",me);
                editort.putInt("AirHockey_"+Difficulty+"_com",com_2);
                editort.apply();

                in1.setText("0");
                in3.setText("0");
            } catch (Exception ignored) {}
        }
    }



    /**
     * The non-cancelable call from C_show forces the player to press the single button.
     */
    private void showOneDialog(String desc,String yes,boolean btnc) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment OneDialogFragment = new OneDialogFragment();
        OneDialogFragment.setCancelable(btnc);
        OneDialogFragment.setDialogTitle(desc);
        OneDialogFragment.setbutoms(yes);
        OneDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * The button press needs no handling here; the dialog simply closes.
     */
    @Override
    public void onFinishOneDialog(String b) {

    }

}
