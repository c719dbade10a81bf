/*
 * Shows one sura at a time as a list of ayas, optionally with each aya's tafseer. load reads the
 * sura's lines and one tafseer line per aya into the static arrays the sura adapters read, sets
 * the title and scrolls to aya_poz. show rebuilds one of four adapters from the night and tafseer
 * flags and the font size, then restyles the screen. The next button steps through the suras and
 * wraps around, and the bookmark records the sura with the first visible aya. Font, night and
 * tafseer settings use the same awqati keys as the page reader.
 */
package com.gallerel.activitys.activitys1.quran;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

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
import com.gallerel.adapters.adapters1.SorahAdapter;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_off_Adapter;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_off_tafseer_Adapter;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_on_Adapter;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_on_tafseer_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

/**
 * Reads one sura (sora_num 1..114, 115 is the closing prayer) from quran/<n>, one aya per line,
 * with the tafseer of taf/0/<n> under each aya when chosen. aya_poz is the aya to scroll to
 * (1-based, 0 for the top). The bookmark is saved as quran_save1 = "0_<sora>_<aya>".
 */
public class Quran_Sourah extends AppCompatActivity {
    /**
     * 1-based. It is static, so it keeps its value between openings and can be set before the
     * screen starts.
     */
    public static int sora_num = 1;
    /**
     * load uses it once and then clears it.
     */
    public static int aya_poz;
    /**
     * ayas and ayas_tafseer always have the same length, because the tafseer array is sized from
     * the aya count rather than from the tafseer file.
     */
    public static String[] ayas = new String[0];
    public static String[] ayas_tafseer = new String[0];
    /** The next-sura view; the adapters name it c1, nextSorahButton or nextButton. */
    public static View c1, nextSorahButton, nextButton;

    ListView list_aya;
    /**
     * Thousandths of the screen width, as in the page reader.
     */
    int font_size;
    boolean night, tafseer;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran_sourah);
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });
        SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        font_size = prefs.getInt("quran_font_size", 55);
        night = prefs.getBoolean("quran_night", false);
        tafseer = prefs.getBoolean("quran_tafseer", false);
        list_aya = findViewById(R.id.aya_List);

        c1 = nextSorahButton = nextButton = findViewById(R.id.next_sorah);
        c1.setOnClickListener(v -> {
            // Wraps around: 114 goes to 115, the closing prayer, and 115 goes back to 1.
            sora_num = sora_num >= 115 ? 1 : sora_num + 1;
            // Clearing aya_poz makes the new sura open at its top.
            aya_poz = 0;
            load();
        });
        findViewById(R.id.bookmark).setOnClickListener(v -> {
            // The first visible row plus one gives a 1-based aya, capped at the aya count. For
            // example, first visible row 6 gives aya 7; an empty sura gives 0.
            int aya = Math.min(list_aya.getFirstVisiblePosition() + 1, ayas.length);
            // Same key as the page reader, with a 0_ prefix and underscores; saving here replaces
            // a page bookmark.
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putString("quran_save1", "0_" + sora_num + "_" + aya).apply();
            Toast.makeText(getApplicationContext(), "تم حفظ العلامة عند الآية " + AndroidHelper.conv("" + aya), Toast.LENGTH_LONG).show();
        });
        findViewById(R.id.night).setOnClickListener(v -> {
            night = !night;
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putBoolean("quran_night", night).apply();
            // The adapter rebuild resets the scroll, so the first visible row is carried over.
            show(list_aya.getFirstVisiblePosition());
        });
        findViewById(R.id.tafseer).setOnClickListener(v -> {
            tafseer = !tafseer;
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putBoolean("quran_tafseer", tafseer).apply();
            show(list_aya.getFirstVisiblePosition());
        });
        findViewById(R.id.plus).setOnClickListener(v -> set_font(5));
        findViewById(R.id.minus).setOnClickListener(v -> set_font(-5));
        load();
    }

    void set_font(int step) {
        // Same 40 to 150 inclusive range as the page reader; a step that would leave it is
        // ignored.
        if (font_size + step >= 40 && font_size + step <= 150) {
            font_size = font_size + step;
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putInt("quran_font_size", font_size).apply();
            show(list_aya.getFirstVisiblePosition());
        }
    }

    /** Reads the ayas of sora_num (and their tafseer), then shows them at aya_poz. */
    void load() {
        // Each line of quran/<n> is one aya, so row i is aya i+1; a missing asset gives an empty
        // list.
        ayas = read("quran/" + sora_num);
        String[] t = read("taf/0/" + sora_num);
        ayas_tafseer = new String[ayas.length];
        for (int i = 0; i < ayas.length; i++) {
            // If the tafseer file is shorter than the sura, the missing rows get empty strings;
            // extra tafseer lines are ignored.
            ayas_tafseer[i] = i < t.length ? t[i] : "";
        }
        // Index 114 of names titles the closing prayer without the sura prefix; sura n otherwise
        // uses names[n-1].
        if (sora_num == 115) {
            ((CustomTextView) findViewById(R.id.text_name)).setText(SorahAdapter.names[114]);
        } else {
            ((CustomTextView) findViewById(R.id.text_name)).setText("سُورَةُ " + SorahAdapter.names[sora_num - 1]);
        }
        // The closing prayer cannot be bookmarked.
        findViewById(R.id.bookmark).setVisibility(sora_num == 115 ? View.INVISIBLE : View.VISIBLE);
        // 1-based aya to 0-based row: aya 5 scrolls to row 4.
        show(aya_poz > 0 ? aya_poz - 1 : 0);
        aya_poz = 0;
    }

    String[] read(String name) {
        try {
            InputStream fin = getResources().getAssets().open(name);
            return AndroidHelper.convertStreamToString(fin).split("\n");
        } catch (Exception e) {
            return new String[0];
        }
    }

    /** Attaches the adapter of the chosen mode (day or night, with or without tafseer) at row pos. */
    void show(int pos) {
        int badge = AndroidHelper.Width / 9;
        // At width 1080 and font 55, badge is 120 and size is 59.
        int size = AndroidHelper.Width * font_size / 1000;
        if (night) {
            list_aya.setAdapter(tafseer ? new Aya_off_tafseer_Adapter(this, badge, size) : new Aya_off_Adapter(this, badge, size));
        } else {
            list_aya.setAdapter(tafseer ? new Aya_on_tafseer_Adapter(this, badge, size) : new Aya_on_Adapter(this, badge, size));
        }
        // Set after the adapter so the position applies to the new rows.
        list_aya.setSelection(pos);
        // Runs on every rebuild because the list background follows night.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                // If an ad is ready it is shown before finishing; returning false leaves other
                // keys to their defaults.
                interstitial.show(this);
            }
            finish();
        }
        return false;
    }

    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        list_aya.setBackgroundColor(Color.parseColor(night ? "#000000" : Style.activitys_list_itme2[AndroidHelper.X]));
        // Each listed id is cast to CustomTextView, so each must be one in the layout.
        int[] ids = {R.id.text_name, R.id.bookmark, R.id.night, R.id.tafseer, R.id.plus, R.id.minus, R.id.next_sorah};
        for (int id : ids) {
            findViewById(id).setBackgroundResource(id == R.id.text_name ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
            ((CustomTextView) findViewById(id)).setTextColor(Color.parseColor(id == R.id.text_name ? Style.activitys_text_titel[AndroidHelper.X] : Style.activitys_text_Spinner[AndroidHelper.X]));
        }
        ((CustomTextView) findViewById(R.id.night)).setText(night ? "نهاري" : "ليلي");
        ((CustomTextView) findViewById(R.id.tafseer)).setText(tafseer ? "بلا تفسير" : "التفسير");
    }
}
