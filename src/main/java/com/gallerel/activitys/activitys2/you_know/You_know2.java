/*
 * Displays the items of one category one at a time, read from an asset text file in which each
 * line is an item and '*' marks a line break inside it. The category comes from the static num,
 * set by the list screen and then by the spinner; the spinner's selection listener loads
 * know/(num+1), resets the position poz to the first item and fills the text and the counter. The
 * right and left arrows step poz backward and forward with wrap-around, plus and minus change the
 * text size and store it in shared preferences, and share passes the displayed text to
 * AndroidHelper.share. Layout fractions come from AndroidHelper.Width and Height, and colors from
 * the Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.you_know;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class You_know2 extends AppCompatActivity {
    private TextView t1_cook;
    ImageView plus,minus;
    /**
     * Selected category index, read in onCreate to select the spinner and overwritten on every
     * spinner selection; it indexes n, which holds 11 titles, so valid values are 0 to 10.
     */
    public static int num;
    /**
     * Text size in thousandths of the screen width, kept between 40 and 150 in steps of 5 by plus
     * and minus.
     */
    int font_size1;
    ScrollView Scroll_text;
    ImageView left;
    /**
     * Lines of the loaded category file; empty until the first selection, so an arrow tap before
     * that throws inside its try block and changes nothing on screen.
     */
    String[] names = new String[0];
    ImageView right;
    /**
     * Index of the shown item in names, reset to 0 on each category load.
     */
    int poz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.you_know2);

        AdView adView1=findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView1.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }
            @Override
            public void onAdClosed() {
            }

        });

        // Spinner titles in file order: entry i is shown for asset file know/(i+1).
        final String[] n={"هل تعلم منوع","هل تعلم عن حيوانات","هل تعلم ضاحكة","هل تعلم عن الماء","هل تعلم عن أطفال","هل تعلم مصر","هل تعلم تحشيش","هل تعلم عن الإنسان","هل تعلم عن النظافة","هل تعلم عن ثقافة دينية","هل تعلم رياضة" };

        // 55 applies when no size has been stored; plus and minus write back under the same file
        // and key.
        font_size1 = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);

        ViewGroup.LayoutParams layoutParams=new RelativeLayout.LayoutParams(AndroidHelper.Width*5/10,AndroidHelper.Height*55/1000);
        ((RelativeLayout.LayoutParams) layoutParams).setMargins(AndroidHelper.Width*25/100,AndroidHelper.Height*2/100,0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);

        CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
        ViewGroup.LayoutParams Relative_pathera_List1=new LinearLayout.LayoutParams(AndroidHelper.Width*7/10,AndroidHelper.Height*55/1000);
        ((LinearLayout.LayoutParams) Relative_pathera_List1).setMargins(AndroidHelper.Width*15/100,AndroidHelper.Height/75,0,0);
        text_name2.setLayoutParams(Relative_pathera_List1);

        ViewGroup.LayoutParams Relative_prayar_List2=new LinearLayout.LayoutParams(AndroidHelper.Width*9/10,MATCH_PARENT,1.0f);
        ((LinearLayout.LayoutParams) Relative_prayar_List2).setMargins(AndroidHelper.Width*5/100,AndroidHelper.Height/75,0,0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(Relative_prayar_List2);

        // At width 1080 and the default 55, the text is 1080*55/1000 = 59 px after integer
        // division.
        int textsize1=AndroidHelper.Width*font_size1/1000;

        t1_cook = (TextView) findViewById(R.id.t1_cook);
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX,textsize1);

        CustomTextView text_count=(CustomTextView)findViewById(R.id.text_count);
        RelativeLayout.LayoutParams Relative_prayar_List3=new RelativeLayout.LayoutParams(AndroidHelper.Width*35/100,AndroidHelper.Height*55/1000);
        ((RelativeLayout.LayoutParams) Relative_prayar_List3).setMargins(0,AndroidHelper.Height/75,0,AndroidHelper.Height/50);
        ((RelativeLayout.LayoutParams) Relative_prayar_List3).addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(Relative_prayar_List3);

        right=(ImageView)findViewById(R.id.right);
        RelativeLayout.LayoutParams Relative_prayar_List33=new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100,AndroidHelper.Height*55/1000);
        ((RelativeLayout.LayoutParams) Relative_prayar_List33).setMargins(AndroidHelper.Width*14/100,AndroidHelper.Height/75,0,AndroidHelper.Height/50);
        right.setLayoutParams(Relative_prayar_List33);
        // Steps back through names, wrapping from the first item to the last: with 20 items, poz 0
        // becomes 19 and the counter shows 20 / 20 after AndroidHelper.conv.
        right.setOnClickListener(view -> {
            try {
                if (poz > 0) {
                    --poz;
                } else {
                    poz = names.length - 1;
                }
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                // Each '*' in a line becomes a real line break for display.
                t1_cook.setText(names[poz].replace("*", "\n"));
            } catch (Exception ignored) {

            }
        });

        left=(ImageView)findViewById(R.id.left);
        RelativeLayout.LayoutParams Relative_prayar_List34=new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100,AndroidHelper.Height*55/1000);
        ((RelativeLayout.LayoutParams) Relative_prayar_List34).setMargins(AndroidHelper.Width*75/100,AndroidHelper.Height/75,0,AndroidHelper.Height/50);
        left.setLayoutParams(Relative_prayar_List34);
        // Steps forward, wrapping from the last item back to 0: with 20 items, poz 19 becomes 0
        // and the counter shows 1 / 20.
        left.setOnClickListener(view -> {
            try {
                if (poz < names.length - 1) {
                    poz++;
                } else {
                    poz = 0;
                }
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                t1_cook.setText(names[poz].replace("*", "\n"));
            } catch (Exception ignored) {

            }
        });

        plus=(ImageView)findViewById(R.id.plus);
        RelativeLayout.LayoutParams Relative_prayar_List4=new RelativeLayout.LayoutParams(AndroidHelper.Width*13/100,AndroidHelper.Height*55/1000);
        ((RelativeLayout.LayoutParams) Relative_prayar_List4).setMargins(AndroidHelper.Width*77/100,AndroidHelper.Height*2/100,0,0);
        plus.setLayoutParams(Relative_prayar_List4);

        minus=(ImageView)findViewById(R.id.minus);
        RelativeLayout.LayoutParams Relative_prayar_List41=new RelativeLayout.LayoutParams(AndroidHelper.Width*13/100,AndroidHelper.Height*55/1000);
        ((RelativeLayout.LayoutParams) Relative_prayar_List41).setMargins(AndroidHelper.Width*103/1000,AndroidHelper.Height*2/100,0,0);
        minus.setLayoutParams(Relative_prayar_List41);

        CustomTextView share=(CustomTextView) findViewById(R.id.share);
        ViewGroup.LayoutParams layoutParams14=new LinearLayout.LayoutParams(AndroidHelper.Width*30/100,AndroidHelper.Height*55/1000);
        ((LinearLayout.LayoutParams) layoutParams14).setMargins(AndroidHelper.Width*35/100,AndroidHelper.Height/75,0,0);
        share.setLayoutParams(layoutParams14);

        share.setOnClickListener(view -> {
            try {
                // Shares the text as displayed, including the line breaks that replaced '*'.
                AndroidHelper.share(t1_cook.getText().toString(), this);
            } catch (Exception ignored) {

            }
        });

        // The guard is checked before adding, so the largest size reached is 150 (from 145); apply
        // stores it so the next opening of this screen starts at that size.
        plus.setOnClickListener(view -> {
            if (font_size1 < 150) {
                font_size1 += 5;
                int textsize = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                SharedPreferences.Editor spe = You_know2.this.getSharedPreferences("awqati", MODE_PRIVATE).edit();
                spe.putInt("quran_font_size", font_size1);
                spe.apply();
            }
        });
        minus.setOnClickListener(view -> {
            // The floor works the same way: 45 steps down to 40 and no further.
            if (font_size1 > 40) {
                font_size1 -= 5;
                int textsize = AndroidHelper.Width * font_size1 / 1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                SharedPreferences.Editor spe = You_know2.this.getSharedPreferences("awqati", MODE_PRIVATE).edit();
                spe.putInt("quran_font_size", font_size1);
                spe.apply();
            }
        });
        Scroll_text = (ScrollView) findViewById(R.id.Scroll_text);

        Spinner adapterview=(Spinner) findViewById(R.id.dSpinner1);

        // Wraps the platform spinner layouts only to center the text1 label, both in the closed
        // view and in the drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(You_know2.this, android.R.layout.simple_spinner_item, n) {
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position,convertView,parent));
            }
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position,convertView,parent));
            }
            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterview.setAdapter(adapter);
        // Tapping the styled title opens the spinner's drop-down, so the title acts as the
        // category picker.
        text_name2.setOnClickListener(v -> {
            adapterview.performClick();
        });
        // Loads the selected category; this is also what fills the screen for the first time after
        // setSelection(num) below.
        adapterview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    num = adapterview.getSelectedItemPosition();
                    // The title shows the menu sign followed by the chosen category name from n.
                    text_name2.setText("☰      " + n[num]);

                    poz=0;

                    // num 0 reads know/1 and num 10 reads know/11; if opening or reading fails the
                    // exception is swallowed after poz was already reset to 0, and the old text
                    // and counter stay on screen.
                    InputStream in = getResources().getAssets().open("know/" + (num + 1));
                    // A trailing newline in the file adds no empty last item, because split drops
                    // trailing empty strings.
                    String[] th = AndroidHelper.convertStreamToString(in).split("\n");

                    names =th;

                    t1_cook.setText(names[poz].replace("*","\n"));
                    text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));


                } catch (Exception ignored) {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Picks the category passed in num; the listener above then loads and shows its first
        // item.
        adapterview.setSelection(num);
        // Called last because it colors plus, minus, left, right and t1_cook, which are only
        // assigned above.
        set_style();
    }

    /**
     * Back only finishes; unlike the list screen no interstitial is shown, and false is returned
     * for every key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Colors come from the Style arrays at index AndroidHelper.X, so each array needs an entry for
     * the current X.
     */
    void set_style(){
        Window window = You_know2.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
