/*
 * Runs a tap counter with a grid of 100 bead images. Each tap on the click view or on the count
 * text raises mas_num, shows it through AndroidHelper.conv, and fills the first (mas_num mod 100)
 * beads with the second circle image. The count is read from the private preferences file "awqati"
 * in onCreate and written back in onPause, so it survives restarts. The refresh icon opens a
 * yes/no dialog, and a positive answer delivered to onFinishYesNoDialog zeroes the count and
 * empties every bead. An interstitial ad is loaded at start and shown, if ready, when Back closes
 * the screen.
 */
package com.gallerel.activitys.activitys1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

public class Masbaha extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    /**
     * Shows the current count and doubles as a tap target that forwards to the click view.
     */
    CustomTextView count;
    /**
     * Bead images in layout order mas01 to mas100 at indexes 0 to 99; set_ids fills the array
     * before any redraw, and every redraw loop assumes exactly 100 entries.
     */
    ImageView[] ms;
    ImageView refresh;
    /**
     * Null until loading succeeds, after a load failure, and once the ad has been shown, so a
     * loaded ad is shown at most once.
     */
    private InterstitialAd interstitial;

    /**
     * Total taps with no upper bound; the bead grid shows only its remainder modulo 100.
     */
    int mas_num=0 ;

    @Override
    protected void onPause() {
        try {
            // Uses the same file and key that onCreate reads; apply() writes asynchronously, so
            // pausing does not wait on disk.
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("mas_num", mas_num);
            editor.apply();
        }catch (Exception ignored){

        }

        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.masbaha );

        AdRequest adRequest = new AdRequest.Builder().build();



        // Loading is asynchronous; the callbacks only set or clear the interstitial field, which
        // onKeyDown checks before showing.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial=interstitialAd;

                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Clearing the reference as soon as the ad appears keeps a later Back
                        // press from showing the same ad again.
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


        SharedPreferences readToken = getSharedPreferences("awqati",Context.MODE_PRIVATE);
        // Defaults to 0 on first run; it must be read before set_style draws the count and beads.
        mas_num=  readToken.getInt("mas_num", 0);

        refresh =  findViewById(R.id.refresh);

        // Sizes are integer fractions of the screen size held in AndroidHelper; for example, with
        // Width 1080 the icon is 1080*13/100 = 140 px wide (140.4 truncated).
        ViewGroup.MarginLayoutParams params1 = new  RelativeLayout.LayoutParams( AndroidHelper.Width*13/100,  AndroidHelper.Height*55/1000);
        params1.setMargins( AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100,0,0);
        refresh.setLayoutParams(params1);


        params1 = new  LinearLayout.LayoutParams( AndroidHelper.Width*5/10,  AndroidHelper.Height*55/1000);
        params1.setMargins( AndroidHelper.Width*25/100, AndroidHelper.Height*2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params1);

        // Both dimensions use Width, so the bead area is a square 94% of the screen width.
        params1 = new  LinearLayout.LayoutParams( AndroidHelper.Width*94/100,  AndroidHelper.Width*94/100);
        params1.setMargins( AndroidHelper.Width*3/100, AndroidHelper.Height*1/100,0,0);
        findViewById(R.id.main_masbaha).setLayoutParams(params1);


        count = findViewById(R.id.count);
        // A height of 0 with weight 1 makes the count view take the vertical space left in its
        // LinearLayout.
        params1 = new  LinearLayout.LayoutParams( AndroidHelper.Width*94/100, 0,1);
        params1.setMargins( AndroidHelper.Width*3/100, AndroidHelper.Height*1/100,0,0);
        count.setLayoutParams(params1);

        // Tapping the number counts exactly like tapping the click view.
        findViewById(R.id.count).setOnClickListener(
                view2 -> findViewById(R.id.click).performClick());

        // Only opens the dialog; the reset happens in onFinishYesNoDialog when the user confirms.
        refresh.setOnClickListener(
                view2 -> showYesNoDialog("هل تريد إعادة ضبط المسبحة", "نعم", "إلغاء الأمر", true));

        findViewById(R.id.click).setOnClickListener(v -> {
            mas_num++;
            count.setText(AndroidHelper.conv(mas_num+""));

            // Number of beads to fill. For example, 250 gives 50, while 200 gives 0, which the
            // next check turns into 100 so that a completed round shows all beads rather than
            // none. A count of 0 stays 0.
            int y = mas_num %100;

            if(mas_num>0&&y==0){
                y=100;
            }

            // Redraws every bead, so filling and clearing happen in one pass.
            for(int i=0;i<100;i++){
                if(i<y) {
                    ms[i].setImageResource(Style.ic_circular2[AndroidHelper.X]);
                }else {
                    ms[i].setImageResource(Style.ic_circular1[AndroidHelper.X]);
                }
            }

        });
        // Allocated after the click listener is registered, which works because the listener runs
        // only on a later tap; the allocation must come before set_ids and set_style.
        ms=new ImageView[100];
        set_ids();

        set_style();
    }

    /**
     * Index i maps to the view whose id number is i+1, so on-screen bead order follows the layout
     * ids.
     */
    void set_ids() {
        ms[0 ]=  findViewById(R.id.mas01);
        ms[1 ]=  findViewById(R.id.mas02);
        ms[2 ]=  findViewById(R.id.mas03);
        ms[3 ]=  findViewById(R.id.mas04);
        ms[4 ]=  findViewById(R.id.mas05);
        ms[5 ]=  findViewById(R.id.mas06);
        ms[6 ]=  findViewById(R.id.mas07);
        ms[7 ]=  findViewById(R.id.mas08);
        ms[8 ]=  findViewById(R.id.mas09);
        ms[9 ]=  findViewById(R.id.mas10);
        ms[10 ]=  findViewById(R.id.mas11);
        ms[11 ]=  findViewById(R.id.mas12);
        ms[12 ]=  findViewById(R.id.mas13);
        ms[13 ]=  findViewById(R.id.mas14);
        ms[14 ]=  findViewById(R.id.mas15);
        ms[15 ]=  findViewById(R.id.mas16);
        ms[16 ]=  findViewById(R.id.mas17);
        ms[17 ]=  findViewById(R.id.mas18);
        ms[18 ]=  findViewById(R.id.mas19);
        ms[19 ]=  findViewById(R.id.mas20);
        ms[20 ]=  findViewById(R.id.mas21);
        ms[21 ]=  findViewById(R.id.mas22);
        ms[22 ]=  findViewById(R.id.mas23);
        ms[23 ]=  findViewById(R.id.mas24);
        ms[24 ]=  findViewById(R.id.mas25);
        ms[25 ]=  findViewById(R.id.mas26);
        ms[26 ]=  findViewById(R.id.mas27);
        ms[27 ]=  findViewById(R.id.mas28);
        ms[28 ]=  findViewById(R.id.mas29);
        ms[29 ]=  findViewById(R.id.mas30);
        ms[30 ]=  findViewById(R.id.mas31);
        ms[31 ]=  findViewById(R.id.mas32);
        ms[32 ]=  findViewById(R.id.mas33);
        ms[33 ]=  findViewById(R.id.mas34);
        ms[34 ]=  findViewById(R.id.mas35);
        ms[35 ]=  findViewById(R.id.mas36);
        ms[36 ]=  findViewById(R.id.mas37);
        ms[37 ]=  findViewById(R.id.mas38);
        ms[38 ]=  findViewById(R.id.mas39);
        ms[39 ]=  findViewById(R.id.mas40);
        ms[40 ]=  findViewById(R.id.mas41);
        ms[41 ]=  findViewById(R.id.mas42);
        ms[42 ]=  findViewById(R.id.mas43);
        ms[43 ]=  findViewById(R.id.mas44);
        ms[44 ]=  findViewById(R.id.mas45);
        ms[45 ]=  findViewById(R.id.mas46);
        ms[46 ]=  findViewById(R.id.mas47);
        ms[47 ]=  findViewById(R.id.mas48);
        ms[48 ]=  findViewById(R.id.mas49);
        ms[49 ]=  findViewById(R.id.mas50);
        ms[50 ]=  findViewById(R.id.mas51);
        ms[51 ]=  findViewById(R.id.mas52);
        ms[52 ]=  findViewById(R.id.mas53);
        ms[53 ]=  findViewById(R.id.mas54);
        ms[54 ]=  findViewById(R.id.mas55);
        ms[55 ]=  findViewById(R.id.mas56);
        ms[56 ]=  findViewById(R.id.mas57);
        ms[57 ]=  findViewById(R.id.mas58);
        ms[58 ]=  findViewById(R.id.mas59);
        ms[59 ]=  findViewById(R.id.mas60);
        ms[60 ]=  findViewById(R.id.mas61);
        ms[61 ]=  findViewById(R.id.mas62);
        ms[62 ]=  findViewById(R.id.mas63);
        ms[63 ]=  findViewById(R.id.mas64);
        ms[64 ]=  findViewById(R.id.mas65);
        ms[65 ]=  findViewById(R.id.mas66);
        ms[66 ]=  findViewById(R.id.mas67);
        ms[67 ]=  findViewById(R.id.mas68);
        ms[68 ]=  findViewById(R.id.mas69);
        ms[69 ]=  findViewById(R.id.mas70);
        ms[70 ]=  findViewById(R.id.mas71);
        ms[71 ]=  findViewById(R.id.mas72);
        ms[72 ]=  findViewById(R.id.mas73);
        ms[73 ]=  findViewById(R.id.mas74);
        ms[74 ]=  findViewById(R.id.mas75);
        ms[75 ]=  findViewById(R.id.mas76);
        ms[76 ]=  findViewById(R.id.mas77);
        ms[77 ]=  findViewById(R.id.mas78);
        ms[78 ]=  findViewById(R.id.mas79);
        ms[79 ]=  findViewById(R.id.mas80);
        ms[80 ]=  findViewById(R.id.mas81);
        ms[81 ]=  findViewById(R.id.mas82);
        ms[82 ]=  findViewById(R.id.mas83);
        ms[83 ]=  findViewById(R.id.mas84);
        ms[84 ]=  findViewById(R.id.mas85);
        ms[85 ]=  findViewById(R.id.mas86);
        ms[86 ]=  findViewById(R.id.mas87);
        ms[87 ]=  findViewById(R.id.mas88);
        ms[88 ]=  findViewById(R.id.mas89);
        ms[89 ]=  findViewById(R.id.mas90);
        ms[90 ]=  findViewById(R.id.mas91);
        ms[91 ]=  findViewById(R.id.mas92);
        ms[92 ]=  findViewById(R.id.mas93);
        ms[93 ]=  findViewById(R.id.mas94);
        ms[94 ]=  findViewById(R.id.mas95);
        ms[95 ]=  findViewById(R.id.mas96);
        ms[96 ]=  findViewById(R.id.mas97);
        ms[97 ]=  findViewById(R.id.mas98);
        ms[98 ]=  findViewById(R.id.mas99);
        ms[99]=  findViewById(R.id.mas100);


    }

    private void showYesNoDialog(String text,String up, String do2, boolean outer_touch_disable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
        // This flag decides whether the dialog can be dismissed without choosing a button; the
        // reset dialog passes true.
        editNameDialogFragment.setCancelable(outer_touch_disable);
        editNameDialogFragment.setDialogTitle(text);
        editNameDialogFragment.setbutoms(up,do2);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Called back by YesNoDialogFragment. Only a true answer acts: it sets the count to 0 and
     * every bead to the empty image. The zero is persisted on the next onPause.
     */
    @Override
    public void onFinishYesNoDialog(boolean val, String name) {

        if(val) {
            try {
                mas_num=0;
                count.setText(AndroidHelper.conv(mas_num+""));

                for(int i=0;i<100;i++){

                    ms[i].setImageResource(Style.ic_circular1[AndroidHelper.X]);

                }

            }catch (Exception ignored){}
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if one is loaded, then finishes; returning false leaves the
        // key event unconsumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK )) {
            if (interstitial != null) {
                interstitial.show(Masbaha.this);
            }


            finish();
        }
        return false;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Requests a garbage collection after the activity is torn down.
        Runtime.getRuntime().gc();
    }




    /**
     * Applies colors and drawables from the Style arrays, each indexed by AndroidHelper.X. It
     * draws the saved count and beads with the same modulo-100 rule as the click handler, so it
     * needs ms and count already bound.
     */
    void set_style(){

        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));



        count.setText(AndroidHelper.conv(mas_num+""));

        int y = mas_num %100;

        if(mas_num>0&&y==0){
            y=100;
        }

        for(int i=0;i<100;i++){
            if(i<y) {
                ms[i].setImageResource(Style.ic_circular2[AndroidHelper.X]);
            }else {
                ms[i].setImageResource(Style.ic_circular1[AndroidHelper.X]);
            }
        }

        findViewById(R.id.count).setBackgroundColor(Color.parseColor(Style.activitys_color1[AndroidHelper.X]));

        ((CustomTextView) findViewById(R.id.count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.click).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.click)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        // SRC_IN tints only the opaque pixels of the refresh icon with the chosen color.
        refresh.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);



    }

}
