package com.gallerel.activitys.activitys4.connectcolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.connectcolor.ConnectColor2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

/**
 * Level grid for the difficulty chosen in ConnectColor1; a level opens once enough earlier ones
 * are solved.
 */
public class ConnectColor2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {


    // GridView
    private GridView islam_List;
    // المراحل التي تم حلها
    boolean[] level_done;

    // عدد المراحل التي تم فتحها
    int lock_number;

    /**
     * Read by other classes.
     */
    public static String map;





    @Override
    protected void onResume() {
        super.onResume();
        try {

            // طول خانة حل المراحل
            level_done = new boolean[(new int[]{300, 300, 300, 200})[ConnectColor1.Difficulty]];
            // عدد المراحل التي تم الانتهاء منها
            lock_number = 0;
            // استعادة المراحل التي تم الانتهاء منها
            final SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            // Keys have the form "connect_color_<difficulty>_<index>"; a level with no saved key
            // counts as unsolved.
            for (int index = 0; index < level_done.length; index++) {
                // استعادة المراحل التي تم الانتهاء منها
                level_done[index] = prefs.getBoolean(("connect_color_" + ConnectColor1.Difficulty + "_" + index), false);
                // حساب عدد المراحل التي تم حلها
                if(level_done[index])
                    lock_number++;
            }
            // Three levels beyond the solved count are always open. Because the click check is
            // Level_id > lock_number, a new player can open positions 0..3.
            lock_number = lock_number + 3;

            // إعطاء قيم الى القائمة
            ConnectColor2_Adapter adapter = new ConnectColor2_Adapter(ConnectColor2.this,
                    level_done,
                    lock_number);
            // A new adapter is built on each resume so it holds the fresh level_done and
            // lock_number.
            islam_List.setAdapter(adapter);

        } catch (Exception ig) {
        }

    }

    // فتح النشاط
    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Portrait only, because the sizes below are fractions of the screen size.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.connect_color2);

        // AdView
        final AdView adView = findViewById(R.id.adView1);
        // Add 1 new Ad View
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Add Listener to get know if Ads is loaded or not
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
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // إنشاء قيم للتخطيط
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AndroidHelper.Width * 6 / 10,
                AndroidHelper.Height * 55 / 1000);
        // إعطاء التخطيط الجديد للعنوان
        params.setMargins(AndroidHelper.Width * 2 / 10,
                AndroidHelper.Height * 2 / 100,
                0,
                0);
        findViewById(R.id.text_name).setLayoutParams(params);
        LinearLayout.LayoutParams params1 ;
            // إنشاء قيم للتخطيط
            params1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AndroidHelper.Height * 55 / 1000);
            // Height/50 is the same 2% top margin written another way.
            params1.setMargins(AndroidHelper.Width * 93 / 1000,
                    AndroidHelper.Height /50,
                    AndroidHelper.Width * 93 / 1000,
                    0);
        ((CustomTextView) findViewById(R.id.text_name2)).setLayoutParams(params1);
        // إعطاء الاسم
        try {
            ((CustomTextView) findViewById(R.id.text_name2)).setText((new String[]{"سهل", "متوسط", "صعب", "خبير"})[ConnectColor1.Difficulty]);
        } catch (Exception ignored) {
        }

        // تخطيط القائمة
        islam_List = findViewById(R.id.sora_List);
        // إنشاء قيم للتخطيط
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        // إعطاء التخطيط الجديد للقائمة
        params2.setMargins(AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height * 2 / 100,
                AndroidHelper.Width * 93 / 1000,
                AndroidHelper.Height * 2 / 100);
        // Weight 1 with MATCH_PARENT lets the grid take whatever height the title, label and ad
        // leave.
        findViewById(R.id.Relative_sora_List).setLayoutParams(params2);

        // إظهار المعلومات
        islam_List.setOnItemClickListener((arg0, arg1, Level_id, a) -> {
            try {

                // معرفة ان المرحلة غير مفتوحة
                if (Level_id > lock_number) { // لمعرفة ان المرحلة التالية لم يتم فتحها
                    // A locked level only shows a cancelable message; nothing is started.
                    showOneDialog("لا يمكنك فتح هذة المرحلة\nيحب عليك انجاز المراحل السابقة",
                            "موافق",
                            true);
                } else {
                    // الذهاب الى النشاط
                    ConnectColor3.level_id = (int) Level_id;
                    startActivity(new Intent(ConnectColor2.this, ConnectColor3.class));
                }

            } catch (Exception ig) {
            }
        });

        set_style();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returning false for every key lets the default handling run as well.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }


    /*
    STEP #1:
    Define the onFinishOneDialog method provided by the fragment listener
    */
    @Override
    public void onFinishOneDialog(String selection) {
        //do something with the selection

    }

    /*
    STEP #2:
    Setup the single choice dialog fragment for creation
    */
    private void showOneDialog(String text, String buttoms, boolean iscancelable) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getSupportFragmentManager();
        // The dialog is built fresh on each call, using the cancelable flag and the button text
        // that were passed in.
        OneDialogFragment alertDialogFragment = new OneDialogFragment();
        alertDialogFragment.setCancelable(iscancelable);
        alertDialogFragment.setDialogTitle(text);
        alertDialogFragment.setbutoms(buttoms);
        alertDialogFragment.show(fm, "Yes/No Dialog");
    }



    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        // text_name2 uses the Spinner styles, so those arrays also need an entry for each theme.
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

}
