/*
 * Shows one Quran verse and its commentary, chosen with three spinners: commentary source, sura
 * and verse number. Picking a source or a verse reads the whole sura file from assets, splits it
 * into lines and shows the line at the verse index. Picking a sura only rebuilds the verse spinner
 * and stores the new list in name3. The verse listener, the count label and the previous/next
 * buttons all read name3. Views are sized in pixels as fractions of AndroidHelper.Width and
 * Height, the text size is saved in SharedPreferences, and an interstitial ad loaded at start is
 * shown once on back.
 */
package com.gallerel.activitys.activitys1.quran;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import androidx.appcompat.app.AppCompatActivity;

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

import java.io.InputStream;

public class Quran_Tafseer extends AppCompatActivity {
    /**
     * Text-size factor in thousandths of the screen width, loaded from preferences in onCreate and
     * changed in steps of 5 by the plus and minus buttons.
     */
    int font_size1;
    ImageView plus, minus;
    /**
     * Loaded interstitial, or null while none is ready. It is set to null again once shown, so the
     * back key shows each loaded ad at most once.
     */
    private InterstitialAd interstitial;

    /**
     * Commentary sources. The selected index becomes the folder number in the asset path
     * taf/<index>/, so the order here must match the asset folders.
     */
    String[] name1 = {"التفسير الميسر", "التفسير المختصر",};
    /**
     * Sura names in order. Position p maps to asset file number p + 1 and to entry p in the
     * verse-count table of the sura listener, so this array needs exactly one entry per sura, in
     * the same order as both.
     */
    String[] name2 = {"سُورَةُ الفَاتِحَةِ", "سُورَةُ البَقَرَةِ", "سُورَةُ ا\u0653لِ عِمۡرَانَ", "سُورَةُ النِّسَاءِ", "سُورَةُ المَائ‍ِدَةِ", "سُورَةُ الأَنعَامِ", "سُورَةُ الأَعۡرَافِ", "سُورَةُ الأَنفَالِ", "سُورَةُ التَّوۡبَةِ", "سُورَةُ يُونُسَ ", "سُورَةُ هُودٍ", "سُورَةُ يُوسُفَ", "سُورَةُ الرَّعۡدِ", "سُورَةُ إِبۡرَاهِيمَ", "سُورَةُ الحِجۡرِ", "سُورَةُ النَّحۡلِ", "سُورَةُ الإِسۡرَاءِ", "سُورَةُ الكَهۡفِ", "سُورَةُ مَرۡيَمَ", "سُورَةُ طه", "سُورَةُ الأَنبيَاءِ", "سُورَةُ الحَجِّ ", "سُورَةُ المُؤۡمِنُونَ ", "سُورَةُ النُّورِ ", "سُورَةُ الفُرۡقَانِ", "سُورَةُ الشُّعَرَاءِ ", "سُورَةُ النَّمۡلِ ", "سُورَةُ القَصَصِ", "سُورَةُ العَنكَبُوتِ", "سُورَةُ الرُّومِ", "سُورَةُ لُقۡمَانَ", "سُورَةُ السَّجۡدَةِ ", "سُورَةُ الأَحۡزَابِ ", "سُورَةُ سَبَإٍ", "سُورَةُ فَاطِرٍ", "سُورَةُ يسٓ", "سُورَةُ الصَّافَّاتِ ", "سُورَةُ صٓ ", "سُورَةُ الزُّمَرِ", "سُورَةُ غَافِرٍ", "سُورَةُ فُصِّلَتۡ", "سُورَةُ الشُّورَىٰ", "سُورَةُ الزُّخۡرُفِ", "سُورَةُ الدُّخَانِ", "سُورَةُ الجَاثِيَةِ ", "سُورَةُ الأَحۡقَافِ", "سُورَةُ مُحَمَّدٍ ", "سُورَةُ الفَتۡحِ", "سُورَةُ الحُجُرَاتِ", "سُورَةُ قٓ", "سُورَةُ الذَّارِيَاتِ", "سُورَةُ الطُّورِ", "سُورَةُ النَّجۡمِ ", "سُورَةُ القَمَرِ", "سُورَةُ الرَّحۡمَٰن", "سُورَةُ الوَاقِعَةِ", "سُورَةُ الحَدِيدِ", "سُورَةُ المُجَادلَةِ", "سُورَةُ الحَشۡرِ", "سُورَةُ المُمۡتَحنَةِ ", "سُورَةُ الصَّفِّ", "سُورَةُ الجُمُعَةِ", "سُورَةُ المُنَافِقُونَ", "سُورَةُ التَّغَابُنِ ", "سُورَةُ الطَّلَاقِ ", "سُورَةُ التَّحۡرِيمِ", "سُورَةُ المُلۡكِ", "سُورَةُ القَلَمِ", "سُورَةُ الحَاقَّةِ", "سُورَةُ المَعَارِجِ", "سُورَةُ نُوحٍ", "سُورَةُ الجِنِّ", "سُورَةُ المُزَّمِّلِ", "سُورَةُ المُدَّثِّرِ", "سُورَةُ القِيَامَةِ", "سُورَةُ الإِنسَانِ", "سُورَةُ المُرۡسَلَاتِ", "سُورَةُ النَّبَإِ", "سُورَةُ النَّازِعَاتِ", "سُورَةُ عَبَسَ ", "سُورَةُ التَّكۡوِيرِ", "سُورَةُ الانفِطَارِ", "سُورَةُ المُطَفِّفِينَ", "سُورَةُ الانشِقَاقِ", "سُورَةُ البُرُوجِ", "سُورَةُ الطَّارِقِ", "سُورَةُ الأَعۡلَىٰ", "سُورَةُ الغَاشِيَةِ", "سُورَةُ الفَجۡرِ", "سُورَةُ البَلَدِ", "سُورَةُ الشَّمۡسِ", "سُورَةُ اللَّيۡلِ", "سُورَةُ الضُّحَىٰ", "سُورَةُ الشَّرۡحِ", "سُورَةُ التِّينِ", "سُورَةُ العَلَقِ", "سُورَةُ القَدۡرِ", "سُورَةُ البَيِّنَةِ", "سُورَةُ الزَّلۡزَلَةِ", "سُورَةُ العَادِيَاتِ", "سُورَةُ القَارِعَةِ", "سُورَةُ التَّكَاثُرِ", "سُورَةُ العَصۡرِ", "سُورَةُ الهُمَزَةِ", "سُورَةُ الفِيلِ", "سُورَةُ قُرَيۡشٍ", "سُورَةُ المَاعُونِ", "سُورَةُ الكَوثَرِ", "سُورَةُ الكَافِرُونَ", "سُورَةُ النَّصۡرِ", "سُورَةُ المَسَدِ", "سُورَةُ الإِخۡلَاصِ", "سُورَةُ الفَلَقِ", "سُورَةُ النَّاسِ",};
    /**
     * Verse labels for the current sura. The initial seven entries match the count of the first
     * sura, which is the one selected at start. The sura listener replaces this array, so it
     * always holds one label per verse of the selected sura.
     */
    String[] name3 = {"١", "٢", "٣", "٤", "٥", "٦", "٧",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is computed from fixed width and height fractions, so orientation is locked
        // to portrait to keep those fractions meaningful.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran_tafseer);

        SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // Falls back to 55 when nothing has been saved yet. The plus and minus listeners write the
        // same key, so the last size survives a restart.
        font_size1 = prefs.getInt("quran_font_size", 55);

        // Loading is asynchronous. Until onAdLoaded runs, interstitial stays null and onKeyDown
        // just finishes the activity without an ad.
        InterstitialAd.load(Quran_Tafseer.this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the reference as soon as the ad appears stops a second back
                        // press from showing the same one-shot ad again.
                        interstitial = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves nothing to show. The null makes onKeyDown skip the ad.
                interstitial = null;
            }
        });


        {
            // Title view: half the screen width and 5.5% of the height, placed a quarter of the
            // width in from the left and 2% down.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
            params1.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
            findViewById(R.id.text_name).setLayoutParams(params1);
            // Converts the stored factor to pixels. For example, with a 1080 px wide screen and
            // the default 55, 1080 * 55 / 1000 = 59 px, since integer division drops the .4.
            int size1 = AndroidHelper.Width * font_size1 / 1000;
            TextView text_aya = findViewById(R.id.text_aya);
            text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, size1);
            // Commentary text uses a larger divisor, so it is smaller than the verse. With 1080 px
            // and 55: 59400 / 1300 = 45 px.
            int size2 = AndroidHelper.Width * font_size1 / 1300;
            TextView text_tfseer = findViewById(R.id.text_tfseer);
            text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, size2);
            CustomTextView text_count = findViewById(R.id.text_count);
            // Counter label sits centred horizontally at 90.4% of the height, the same row as the
            // previous/next arrows.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
            params2.setMargins(0, AndroidHelper.Height * 904 / 1000, 0, 0);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            text_count.setLayoutParams(params2);

            //Spinner
            Spinner dSpinner1 = findViewById(R.id.dSpinner1);
            Spinner dSpinner2 = findViewById(R.id.dSpinner2);
            Spinner dSpinner3 = findViewById(R.id.dSpinner3);

            // Each spinner gets an anonymous ArrayAdapter that centres the built-in text1 TextView
            // of the standard spinner layouts, both in the closed view and in every drop-down row.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, name1) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    return setCentered(view);
                }

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    return setCentered(view);
                }

                // android.R.id.text1 is the TextView id inside simple_spinner_item and
                // simple_spinner_dropdown_item, so the lookup finds the label for both layouts
                // passed above.
                private View setCentered(View view) {
                    TextView textView = view.findViewById(android.R.id.text1);
                    textView.setGravity(Gravity.CENTER);
                    return view;
                }
            };
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dSpinner1.setAdapter(spinnerArrayAdapter);

            // Sura adapter. Its selection drives the sura listener further down, which swaps in a
            // new verse adapter.
            ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, name2) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    return setCentered(view);
                }

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    return setCentered(view);
                }

                private View setCentered(View view) {
                    TextView textView = view.findViewById(android.R.id.text1);
                    textView.setGravity(Gravity.CENTER);
                    return view;
                }
            };
            spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dSpinner2.setAdapter(spinnerArrayAdapter1);

            // Initial verse adapter built from the seven starting labels. The sura listener
            // replaces it whenever a sura is chosen.
            ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, name3) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    return setCentered(view);
                }

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    return setCentered(view);
                }

                private View setCentered(View view) {
                    TextView textView = view.findViewById(android.R.id.text1);
                    textView.setGravity(Gravity.CENTER);
                    return view;
                }
            };
            spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dSpinner3.setAdapter(spinnerArrayAdapter2);

            {
                plus = findViewById(R.id.plus);
                // Plus button: 13% of the width wide, placed at 77% of the width on the title row.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
                params.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
                plus.setLayoutParams(params);
                minus = findViewById(R.id.minus);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
                params4.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
                minus.setLayoutParams(params4);
                // Growing stops once the factor reaches 150. From the default 55, steps run 60,
                // 65, … 150, and at 150 the guard fails. Both text views are resized with the same
                // formulas as onCreate before the new value is saved.
                plus.setOnClickListener(view -> {
                    if (font_size1 < 150) {
                        font_size1 = font_size1 + 5;
                        int size = AndroidHelper.Width * font_size1 / 1000;
                        text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width * font_size1 / 1300);

                        SharedPreferences.Editor editor = getSharedPreferences("awqati", Context.MODE_PRIVATE).edit();
                        editor.putInt("quran_font_size", font_size1);
                        // apply() writes the preference asynchronously, so rapid taps do not block
                        // the UI thread.
                        editor.apply();
                    }
                });
                minus.setOnClickListener(view -> {
                    // Shrinking stops at 40. From 55 the steps are 50, 45, 40, and at 40 the guard
                    // fails. Otherwise this mirrors the plus listener, including saving the value.
                    if (font_size1 > 40) {
                        font_size1 = font_size1 - 5;
                        int size = AndroidHelper.Width * font_size1 / 1000;
                        text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width * font_size1 / 1300);

                        SharedPreferences.Editor editor = getSharedPreferences("awqati", Context.MODE_PRIVATE).edit();
                        editor.putInt("quran_font_size", font_size1);
                        editor.apply();
                    }
                });

                {
                    // Each styled label overlays its spinner's row and forwards taps through
                    // performClick, which opens that spinner's drop-down. The labels show the
                    // current choice because the listeners below copy the selected text into them.
                    CustomTextView dSpinner_text1 = findViewById(R.id.dSpinner_text1);
                    RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 5 / 100);
                    params7.setMargins(AndroidHelper.Width * 61 / 100, AndroidHelper.Height * 9 / 100, 0, 0);
                    dSpinner_text1.setLayoutParams(params7);
                    dSpinner_text1.setOnClickListener((v -> dSpinner1.performClick()));

                    CustomTextView dSpinner_text2 = findViewById(R.id.dSpinner_text2);
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 5 / 100);
                    params8.setMargins(AndroidHelper.Width * 24 / 100, AndroidHelper.Height * 9 / 100, 0, 0);
                    dSpinner_text2.setLayoutParams(params8);
                    dSpinner_text2.setOnClickListener((v -> dSpinner2.performClick()));

                    CustomTextView dSpinner_text3 = findViewById(R.id.dSpinner_text3);
                    RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 16 / 100, AndroidHelper.Height * 5 / 100);
                    params9.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 9 / 100, 0, 0);
                    dSpinner_text3.setLayoutParams(params9);
                    dSpinner_text3.setOnClickListener((v -> dSpinner3.performClick()));

                    // Changing the commentary source reloads both the verse and its commentary.
                    // All three indices are read from the spinners rather than from the callback
                    // arguments, so the result always reflects the current state of every spinner.
                    dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position1, long id1) {
                            try {
                                // Sura files are numbered from 1, hence the + 1. The whole file is
                                // read and split on newlines, so line i holds verse i + 1.
                                InputStream fin = getResources().getAssets().open("quran/" + (dSpinner2.getSelectedItemPosition() + 1));
                                String[] r = AndroidHelper.convertStreamToString(fin).split("\n");
                                text_aya.setText(r[dSpinner3.getSelectedItemPosition()]);

                                // Commentary files live under taf/<source index>/<sura number>
                                // with the same one-line-per-verse layout, so the same verse index
                                // picks the matching commentary line.
                                InputStream fin1 = getResources().getAssets().open("taf/" + dSpinner1.getSelectedItemPosition() + "/" + (dSpinner2.getSelectedItemPosition() + 1));
                                String[] r1 = AndroidHelper.convertStreamToString(fin1).split("\n");
                                // Putting a line break after every period splits long commentary
                                // into one sentence per line. A missing file or a verse index past
                                // the end throws, and the catch below leaves the views unchanged.
                                text_tfseer.setText(r1[dSpinner3.getSelectedItemPosition()].replace(".", ".\n"));

                                dSpinner_text1.setText(name1[dSpinner1.getSelectedItemPosition()]);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                            // Do Nothing
                        }
                    });
                    // Choosing a sura does not load any text here. It rebuilds the verse spinner
                    // for that sura's length, and the text is then loaded through the verse
                    // spinner's own listener.
                    dSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position1, long id1) {
                            try {
                                // number of verses in each sura
                                String[] name4 = new String[]{"7", "286", "200", "176", "120", "165", "206", "75", "129", "109", "123", "111", "43", "52", "99", "128", "111", "110", "98", "135", "112", "78", "118", "64", "77", "227", "93", "88", "69", "60", "34", "30", "73", "54", "45", "83", "182", "88", "75", "85", "54", "53", "89", "59", "37", "35", "38", "29", "18", "45", "60", "49", "62", "55", "78", "96", "29", "22", "24", "13", "14", "11", "11", "18", "12", "12", "30", "52", "52", "44", "28", "28", "20", "56", "40", "31", "50", "40", "46", "42", "29", "19", "36", "25", "22", "17", "19", "26", "30", "20", "15", "21", "11", "8", "8", "19", "5", "8", "8", "11", "11", "8", "3", "9", "5", "4", "7", "3", "6", "3", "5", "4", "5", "6",};
                                // Looks up the verse count for the selected sura and sizes name3
                                // to it. For example, selecting position 1 gives 286 labels.
                                // Because the field itself is reassigned, the verse listener and
                                // the arrow buttons see the new length.
                                name3 = new String[Integer.parseInt(name4[dSpinner2.getSelectedItemPosition()])];
                                for (int k = 0; k < name3.length; k++) {
                                    // Labels are built from 1-based numbers passed through
                                    // AndroidHelper.conv, the same conversion used for the counter
                                    // text.
                                    name3[k] = AndroidHelper.conv(String.valueOf(k + 1));
                                }

                                ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(
                                        Quran_Tafseer.this, android.R.layout.simple_spinner_item, name3) {
                                    public View getView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getView(position, convertView, parent);
                                        return setCentered(view);
                                    }

                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        return setCentered(view);
                                    }

                                    private View setCentered(View view) {
                                        TextView textView = view.findViewById(android.R.id.text1);
                                        textView.setGravity(Gravity.CENTER);
                                        return view;
                                    }
                                };
                                spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // A new adapter replaces the old one, so the verse selection
                                // starts over within the new sura's range.
                                dSpinner3.setAdapter(spinnerArrayAdapter2);

                                dSpinner_text2.setText(name2[dSpinner2.getSelectedItemPosition()]);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                            // Do Nothing
                        }
                    });
                    // Main display path for a verse change, whether it comes from the drop-down,
                    // the arrow buttons or a new verse adapter. It reloads the verse and
                    // commentary lines and updates the label and counter.
                    dSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position1, long id1) {
                            try {
                                InputStream fin = getResources().getAssets().open("quran/" + (dSpinner2.getSelectedItemPosition() + 1));
                                String[] r = AndroidHelper.convertStreamToString(fin).split("\n");
                                text_aya.setText(r[dSpinner3.getSelectedItemPosition()]);

                                InputStream fin1 = getResources().getAssets().open("taf/" + dSpinner1.getSelectedItemPosition() + "/" + (dSpinner2.getSelectedItemPosition() + 1));
                                String[] r1 = AndroidHelper.convertStreamToString(fin1).split("\n");
                                text_tfseer.setText(r1[dSpinner3.getSelectedItemPosition()].replace(".", ".\n"));
                                text_count.setText(AndroidHelper.conv((dSpinner2.getSelectedItemPosition() + 1) + " / " + name3.length));
                                // The label shows the selected verse number, taken from name3,
                                // which the sura listener rebuilt for the current sura.
                                dSpinner_text3.setText(name3[dSpinner3.getSelectedItemPosition()]);

                                // Counter shows the 1-based verse position over the verse count.
                                // For example, the third verse of a seven-verse sura gives 3 / 7
                                // before conversion.
                                text_count.setText(AndroidHelper.conv((dSpinner3.getSelectedItemPosition() + 1) + " / " + name3.length));
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                            // Do Nothing
                        }
                    });
                }
            }

            // List area: 90% of the width and 73% of the height, placed 5% from the left and 15.5%
            // down, between the spinner row and the bottom controls.
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 9 / 10, AndroidHelper.Height * 73 / 100);
            params5.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 155 / 1000, 0, 0);
            findViewById(R.id.Relative_sora_List).setLayoutParams(params5);

            //Buttons
            {
                //left
                {
                    // This button is placed at 14% of the width and steps back one verse.
                    right = findViewById(R.id.right);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
                    params.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 904 / 1000, 0, 0);
                    right.setLayoutParams(params);
                    // Going back from the first verse wraps to the last. At position 0 with 7
                    // verses, the selection becomes 6. setSelection fires the verse listener,
                    // which reloads the text.
                    right.setOnClickListener(view -> {
                        try {
                            if (dSpinner3.getSelectedItemPosition() > 0) {
                                dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() - 1);
                            } else {
                                dSpinner3.setSelection(name3.length - 1);
                            }
                        } catch (Exception ignored) {
                        }
                    });
                }
                //right
                {
                    // This button is placed at 75% of the width and steps forward one verse.
                    left = findViewById(R.id.left);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
                    params.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 904 / 1000, 0, 0);
                    left.setLayoutParams(params);
                    // Going forward from the last verse wraps to the first. At position 6 of 7 the
                    // guard 6 < 6 fails and the selection becomes 0.
                    left.setOnClickListener(v -> {
                        try {
                            if (dSpinner3.getSelectedItemPosition() < name3.length - 1) {
                                dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() + 1);
                            } else {
                                dSpinner3.setSelection(0);
                            }
                        } catch (Exception ignored) {
                        }
                    });
                }
            }
        }

        // Must run after the blocks above, because set_style tints plus, minus, left and right,
        // which are only assigned there.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, shows the loaded ad, if any, over this activity and finishes at once. The
        // method returns false for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(Quran_Tafseer.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after the activity is torn down.
        Runtime.getRuntime().gc();
    }

    /**
     * Arrow buttons, assigned in onCreate and tinted in set_style.
     */
    ImageView left, right;

    /**
     * Applies the colour theme. Every colour and background is read from a Style array at index
     * AndroidHelper.X, so each of those arrays needs an entry for every theme index. Colour
     * strings go through Color.parseColor, which throws on an unparseable value.
     */
    void set_style() {
        // set StatusBarColor , NavigationBarColor
        Window window = this.getWindow();
        // Status bar and navigation bar colours are set straight on the window.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        //main
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        // text_name
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        // The counter and the three spinner labels share the spinner background and text colour,
        // so all of them change together with the theme.
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        //Spinner
        {
            // These labels are the visible spinner faces, so they get the spinner background and
            // text colour.
            findViewById(R.id.dSpinner_text1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            ((CustomTextView) findViewById(R.id.dSpinner_text1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
            // Sura label, styled the same way as the other spinner labels.
            findViewById(R.id.dSpinner_text2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            ((CustomTextView) findViewById(R.id.dSpinner_text2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

            // Verse label, styled the same way. The list area below it reuses the spinner
            // background.
            findViewById(R.id.dSpinner_text3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            ((CustomTextView) findViewById(R.id.dSpinner_text3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
            //sora_list
            findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        }
        //plus,minus
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        // Plus and minus share the progress colour. SRC_IN replaces the icon's colour and keeps
        // its shape.
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        //text_aya
        ((TextView) findViewById(R.id.text_aya)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((TextView) findViewById(R.id.text_tfseer)).setTextColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));

        //Buttons
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
        // Arrow buttons use the same progress tint as plus and minus, so all icon buttons match
        // the theme.
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);

    }

}
