/*
 * Shows the list of pregnancy weeks and opens the week detail screen for the tapped row. onCreate
 * loads a banner ad, then sizes the title and list container as fractions of AndroidHelper.Width
 * and AndroidHelper.Height. It fills the list from weeks1_Adapter and finally applies colours
 * through set_style. A tap writes the row index into the static Weeks2.num before starting Weeks2,
 * which reads that field to choose the week it opens on.
 */
package com.gallerel.activitys.activitys3.Pregnant;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters3.weeks1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Weeks1 extends AppCompatActivity {

    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.pregnan_weeks1);
        // The banner is made visible only in onAdLoaded, so it keeps whatever visibility the
        // layout gives it until an ad actually arrives. The listener is attached after loadAd is
        // called.
        final AdView adView = findViewById(R.id.adView1);
        // Create an ad request.............................................................................
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Start loading the ad in the background.
        adView.loadAd(adRequestBuilder.build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdClosed() {
            }

        });
        //...................................................................................................
        //titel  text
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // With a width of 1080 px, the title is 648 px wide with a 216 px left margin, leaving 216
        // px on the right, so it sits centred horizontally.
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);
        //ListView
        islam_List = findViewById(R.id.sora_List);
        //size list
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // The list container takes the remaining space through weight 1, with 5% of the width on
        // each side and 2% of the height above and below.
        lp.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);
        //Click List..................................................................................................
        // وضع مستمع للنقر على القائمة للانتقال إلى صفحة الأسبوع
        islam_List.setOnItemClickListener((a, v, position, id) -> {
            // Weeks2.num is static and must be set before startActivity, because Weeks2 reads it
            // in onCreate to pick the first week shown. Row 0 maps to week 1. Any exception from
            // the launch is swallowed, so the tap then does nothing.
            try {
                //إرسال رقم الأسبوع إلى الصفحة القادمة
                Weeks2.num = position;
                startActivity(new Intent(Weeks1.this, Weeks2.class));
            } catch (Exception ignored) {

            }
        });
        //Adapter these view..........................................................................................
        weeks1_Adapter adapter = new weeks1_Adapter(this);
        //Adapter..........................................................................................................
        islam_List.setAdapter(adapter);

        set_style();
    }

    //back....................................................................
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        // False is returned for every key, including back, so the event is reported as not
        // handled.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection once the activity has been torn down.
        Runtime.getRuntime().gc();
    }

    //*****************************************************************Style****************************************************************************
    void set_style() {
        // Every Style array is read at the same index, AndroidHelper.X. This must run after
        // setContentView and after islam_List is assigned, since it dereferences both the views
        // and the list.
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));//لون الأعلى لشريط التطبيق
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));//لون الأسفل لشريط التطبيق

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // A height of 2200 px gives 2200 / 550 = 4 px dividers; below 550 px, integer division
        // makes the divider 0 px.
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

    }

}
