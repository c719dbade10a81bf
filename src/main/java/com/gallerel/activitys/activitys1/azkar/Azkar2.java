/*
 * Shows one azkar category at a time, one entry per line of the asset file "azkar/<n>", with
 * wrapping previous and next buttons, a position counter, text-size buttons and sharing of the
 * current entry. The category comes from a hidden Spinner that opens when the header text view is
 * tapped, and its first value comes from the static num set by the caller. Selecting a category
 * reloads names and resets poz, which the paging and counter listeners then read. The text size is
 * kept in font_size1 and is saved under "quran_font_size" in the "awqati" preferences each time it
 * changes, so the next launch of this screen starts from it.
 */
package com.gallerel.activitys.activitys1.azkar;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Azkar2 extends AppCompatActivity {
    /**
     * Empty until a category loads, so names[poz] throws on the first tap; each listener's catch
     * swallows that and the text stays unchanged.
     */
    String[] names = {};
    ImageView plus, minus;
    /**
     * poz indexes names; font_size1 is the text size in thousandths of the screen width and moves
     * in steps of 5, reaching 40 to 150 from the default 55.
     */
    int poz = 0, font_size1;
    /**
     * A 1-based category number that must be set before this activity starts; it becomes spinner
     * position num-1.
     */
    public static int num;
    ImageView right, left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.azkar2);

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = getSharedPreferences("awqati", 0);

        font_size1 = settings.getInt("quran_font_size", 55);   //مقاس خط نص القرءان
        RelativeLayout.LayoutParams parms;
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width *5/10, AndroidHelper.Height * 55/1000);
        parms.setMargins(AndroidHelper.Width * 25/100, AndroidHelper.Height *2/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(parms);

        // This CustomTextView is the visible header; it opens dSpinner1 when clicked and shows the
        // selected category name.
        CustomTextView spinner = findViewById(R.id.text_name2);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 7/10, AndroidHelper.Height *55/1000);
        parms.setMargins(AndroidHelper.Width * 15/100, AndroidHelper.Height * 95/1000, 0,0);
        spinner.setLayoutParams(parms);

        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width *9/10, AndroidHelper.Height *645/1000);
        parms.setMargins(AndroidHelper.Width *5/100, AndroidHelper.Height *17/100,0,0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(parms);

        Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        // name1 is a field initializer, so it is already filled when onCreate builds this adapter,
        // even though it is declared at the end of the class.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name1){ //Here what selecedt in spinner will be ceterd
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                return setCentered( super.getView(position, convertView, parent) );
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                return setCentered( super.getDropDownView(position, convertView, parent) );
            }
            private View setCentered(View view) {
                // Both framework spinner row layouts use id text1, and findViewById also matches
                // the view itself, so a row whose root is the TextView works too.
                TextView view_txt = view.findViewById(android.R.id.text1);
                view_txt.setGravity(Gravity.CENTER);
                return view;
            }};
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter);

        spinner.setOnClickListener(view -> dSpinner1.performClick());

        // Converts the thousandths to pixels, e.g. 1080 * 55 / 1000 = 59 px.
        int start = ((AndroidHelper.Width * font_size1)/1000);
        TextView text_main = findViewById(R.id.text_main);
        text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, start);

        CustomTextView text_count = findViewById(R.id.text_count);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35/100, AndroidHelper.Height * 55/1000);
        parms.setMargins(0, AndroidHelper.Height * 904/1000, 0, 0);
        parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(parms);

        right = findViewById(R.id.right);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11/100, AndroidHelper.Height * 55/1000);
        parms.setMargins(AndroidHelper.Width * 14/100, AndroidHelper.Height * 904/1000, 0, 0);
        right.setLayoutParams(parms);
        // Steps backward and wraps: with 10 entries, poz 0 moves to 9.
        right.setOnClickListener(v -> {
            try {
                if(poz>0)
                    poz--;
                else
                    poz=names.length-1;

                text_main.setText(names[poz].toString());
                // Shows a 1-based counter such as "1 / 10", passed through AndroidHelper.conv
                // before display.
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
            } catch (Exception ignored) {

            }
        });
        left = findViewById(R.id.left);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11/100, AndroidHelper.Height * 55/1000);
        parms.setMargins(AndroidHelper.Width * 75/100, AndroidHelper.Height * 904/1000, 0, 0);
        left.setLayoutParams(parms);
        left.setOnClickListener(v -> {
            try {
                // Steps forward and wraps: with 10 entries, poz 9 moves back to 0.
                if(poz<names.length-1)
                    poz++;
                else
                    poz=0;

                text_main.setText(names[poz].toString());
                text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
            } catch (Exception ignored) {

            }
        });

        plus = findViewById(R.id.plus);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13/100, AndroidHelper.Height * 55/1000);
        parms.setMargins(AndroidHelper.Width * 77/100, AndroidHelper.Height * 2/100,0,0);
        plus.setLayoutParams(parms);

        minus = findViewById(R.id.minus);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13/100, AndroidHelper.Height * 55/1000);
        parms.setMargins(AndroidHelper.Width * 103/1000, AndroidHelper.Height * 2/100,0,0);
        minus.setLayoutParams(parms);

        CustomTextView share = findViewById(R.id.share);
        parms = new RelativeLayout.LayoutParams(AndroidHelper.Width * 32/100, AndroidHelper.Height * 6/100);
        parms.setMargins(AndroidHelper.Width * 34/100, AndroidHelper.Height * 83/100, 0, 0);
        share.setLayoutParams(parms);
        share.setOnClickListener(v -> {
            try {
                // Shares whatever entry text_main currently shows.
                share(text_main.getText().toString());
            } catch (Exception ignored) {

            }
        });

        plus.setOnClickListener(v -> {
            // Growing only below 150 caps the size at 150 when starting from 55, and the new value
            // is saved at once.
            if(font_size1 < 150) {
                font_size1 += 5;
                text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width * font_size1) / 1000);
                SharedPreferences.Editor settings14 = getSharedPreferences("awqati", 0).edit();
                settings14.putInt("quran_font_size", font_size1);
                settings14.apply();
            }
        });

        minus.setOnClickListener(v -> {
            // Shrinking only above 40 stops at 40, e.g. 55, 50, 45, 40.
            if(font_size1 > 40) {
                font_size1 -= 5;
                text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width * font_size1) / 1000);
                SharedPreferences.Editor settings13 = getSharedPreferences("awqati", 0).edit();
                settings13.putInt("quran_font_size", font_size1);
                settings13.apply();
            }
        });

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                try {
                    // n is the 1-based category number and also the asset file name, so item 0
                    // reads "azkar/1".
                    int n = dSpinner1.getSelectedItemPosition() + 1;
                    spinner.setText("☰      " + name1[n - 1]);

                    // Only the first category uses the uthmanii font; every other category uses
                    // arial.
                    if (n == 1)
                        text_main.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.uthmanii));
                    else
                        text_main.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.arial));
                    // Reset before loading so that a new category always opens on its first entry.
                    poz = 0;
                    InputStream s = getResources().getAssets().open("azkar/"+n);
                    // String.split drops trailing empty strings, so a final newline in the file
                    // adds no blank entry; if the asset is missing, the exception leaves names and
                    // the display as they were.
                    names = AndroidHelper.convertStreamToString(s).split("\n");

                    text_main.setText(names[poz].toString());

                    text_count.setText(AndroidHelper.conv((poz + 1) + " / " + names.length));
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The listener is attached before this call, so the caller's category is loaded through
        // onItemSelected.
        dSpinner1.setSelection(num-1);
        // set_style tints plus, minus, left and right, so it must run after those fields are
        // assigned.
        set_style();
    }
    void share(String ss) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The subject is an empty string, and the whole entry goes in EXTRA_TEXT.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, ss);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen; false is returned for every key.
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
     * All colors and backgrounds are indexed by AndroidHelper.X, as in Azkar1, so X must be valid
     * for every Style array used here.
     */
    void set_style(){
        Window window = getWindow();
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

        ((TextView)findViewById(R.id.text_main)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

    /**
     * The order fixes the category numbers: entry k is loaded from "azkar/(k+1)" and shown as the
     * header text, and entry 0 gets the uthmanii font.
     */
    String[] name1 = {"أدعية من القرآن الكريم", "أذكار الإستيقاظ من النوم", "الذكر بعد الفراغ من الوضوء",
            "أذكار الخروج من المنزل", "الذكر بعد الصلاة", "أذكار الصباح", "أذكار المساء", "أذكار النوم", "أدعية رمضان", "أدعية السفر", "أدعية يوم الجمعة", "أدعية لشفاء المريض"};
}
