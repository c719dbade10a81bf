/*
 * Shows one page of the page-ordered reader. load maps the current page number to its list of
 * sura,aya references, takes each aya's text and tafseer line from the per-sura assets, and stores
 * them in static arrays that the page adapters read. show then builds one of four adapters from
 * the night and tafseer flags and the font size, and set_style recolours the screen after every
 * rebuild. The buttons step the page, toggle a mode or change the font, and each choice is saved
 * in the awqati preferences. page and aya_poz are static, so values set before onCreate are the
 * ones the first load uses.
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
import com.gallerel.adapters.adapters1.quran.page.Aya_page_off_Adapter;
import com.gallerel.adapters.adapters1.quran.page.Aya_page_off_tafseer_Adapter;
import com.gallerel.adapters.adapters1.quran.page.Aya_page_on_Adapter;
import com.gallerel.adapters.adapters1.quran.page.Aya_page_on_tafseer_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Reads one mushaf page (1..604, 605 is the closing prayer). The asset quran_pages has one line per
 * page listing its ayas as "sura,aya" separated by spaces; their texts come from quran/<sura> and
 * taf/0/<sura>. The bookmark is saved as quran_save1 = "<page>".
 */
public class Quran_Pages extends AppCompatActivity {
    /**
     * Static, so reopening the screen resumes at the last page shown unless something sets it
     * first; load reads it as 1-based, taking line page-1 of the page map.
     */
    public static int page = 1;
    /**
     * A 1-based row to scroll to on the next load only; load consumes it and resets it to 0, so
     * later page turns start at the top.
     */
    public static int aya_poz;
    /**
     * ayas, ayas_indes and ayas_tafseer are parallel and always the same length: for each row they
     * hold the aya text, its sura,aya reference and its tafseer line.
     */
    public static String[] ayas = new String[0];
    public static String[] ayas_indes = new String[0];
    public static String[] ayas_tafseer = new String[0];
    /** Next page (c1, nextButton) and previous page (c2, previousButton), as the adapters name them. */
    public static View c1, c2, nextButton, previousButton;

    ListView list_aya;
    /**
     * Thousandths of the screen width; show turns it into a pixel size.
     */
    int font_size;
    boolean night, tafseer;
    /**
     * Holds an ad only while it is loaded and not yet shown; both the show callback and a failed
     * load put it back to null, and onKeyDown checks for null.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran_pages);
        // Loading is asynchronous, so if back is pressed before onAdLoaded, interstitial is still
        // null and no ad appears.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once shown, so the same ad object is never shown a second time.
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
        // The defaults apply when nothing is saved: font 55, day mode, no tafseer. The sura reader
        // reads and writes the same keys, so both screens share these settings.
        font_size = prefs.getInt("quran_font_size", 55);
        night = prefs.getBoolean("quran_night", false);
        tafseer = prefs.getBoolean("quran_tafseer", false);
        list_aya = findViewById(R.id.aya_List);

        c1 = nextButton = findViewById(R.id.next_page);
        c2 = previousButton = findViewById(R.id.previous_page);
        c1.setOnClickListener(v -> {
            // 605 is the closing page and the upper bound; 1 is the lower bound in the other
            // listener.
            if (page < 605) {
                page++;
                load();
            }
        });
        c2.setOnClickListener(v -> {
            if (page > 1) {
                page--;
                load();
            }
        });
        findViewById(R.id.bookmark).setOnClickListener(v -> {
            // Only the page number is stored, with no aya. The sura reader writes the same key as
            // 0_<sora>_<aya>, so whichever screen saves last replaces the other's bookmark.
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putString("quran_save1", "" + page).apply();
            Toast.makeText(getApplicationContext(), "تم حفظ العلامة عند الصفحة " + AndroidHelper.conv("" + page), Toast.LENGTH_LONG).show();
        });
        findViewById(R.id.night).setOnClickListener(v -> {
            night = !night;
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putBoolean("quran_night", night).apply();
            // Rebuilding the adapter resets the scroll, so the first visible row is passed on to
            // keep the reader in place.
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
        // The range is 40 to 150 inclusive. From 55, three minus taps reach 40 and a fourth would
        // give 35, so it is ignored without saving.
        if (font_size + step >= 40 && font_size + step <= 150) {
            font_size = font_size + step;
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putInt("quran_font_size", font_size).apply();
            show(list_aya.getFirstVisiblePosition());
        }
    }

    /** Reads the ayas of page from the page map, then shows them at aya_poz. */
    void load() {
        // The page map is read from the assets again on every page turn. A missing asset or a
        // short file gives an empty line, and so an empty page rather than an exception.
        String[] map = read("quran_pages");
        String line = page - 1 < map.length ? map[page - 1].trim() : "";
        // An empty line gives zero rows; split alone would give one empty element.
        ayas_indes = line.isEmpty() ? new String[0] : line.split(" ");
        ayas = new String[ayas_indes.length];
        ayas_tafseer = new String[ayas_indes.length];
        // The cache lives for one call, so a page that spans two suras opens each sura's files
        // only once. Tafseer entries carry a leading t so they don't overwrite the text entry of
        // the same sura.
        HashMap<String, String[]> files = new HashMap<>();
        for (int i = 0; i < ayas_indes.length; i++) {
            String sora = ayas_indes[i].split(",")[0];
            int aya = Integer.parseInt(ayas_indes[i].split(",")[1]);
            if (!files.containsKey(sora)) {
                files.put(sora, read("quran/" + sora));
                files.put("t" + sora, read("taf/0/" + sora));
            }
            String[] r = files.get(sora), t = files.get("t" + sora);
            // The aya number is 1-based; an aya past the file's line count gives an empty string.
            ayas[i] = aya <= r.length ? r[aya - 1] : "";
            ayas_tafseer[i] = aya <= t.length ? t[aya - 1] : "";
        }
        ((CustomTextView) findViewById(R.id.text_name)).setText("الصفحة " + AndroidHelper.conv("" + page));
        // The arrows are hidden at the ends, so the reader cannot step below page 1 or past 605.
        findViewById(R.id.previous_page).setVisibility(page == 1 ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.next_page).setVisibility(page == 605 ? View.INVISIBLE : View.VISIBLE);
        // aya_poz is 1-based and rows are 0-based, so 3 scrolls to row 2.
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
        // Both sizes scale with the screen width. At width 1080 and font 55, badge is 120 and size
        // is 1080*55/1000 = 59.
        int size = AndroidHelper.Width * font_size / 1000;
        if (night) {
            list_aya.setAdapter(tafseer ? new Aya_page_off_tafseer_Adapter(this, badge, size) : new Aya_page_off_Adapter(this, badge, size));
        } else {
            list_aya.setAdapter(tafseer ? new Aya_page_on_tafseer_Adapter(this, badge, size) : new Aya_page_on_Adapter(this, badge, size));
        }
        // The selection is set after the adapter so it applies to the new rows.
        list_aya.setSelection(pos);
        // Restyling runs on each rebuild because the list background depends on night.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                // If an ad is ready it is shown, and the screen finishes either way. Returning
                // false leaves other keys to their default handling.
                interstitial.show(this);
            }
            finish();
        }
        return false;
    }

    void set_style() {
        Window window = getWindow();
        // AndroidHelper.X picks the theme index used with every Style array.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        list_aya.setBackgroundColor(Color.parseColor(night ? "#000000" : Style.activitys_list_itme2[AndroidHelper.X]));
        // Each listed id is cast to CustomTextView, so each of these views must be one in the
        // layout.
        int[] ids = {R.id.text_name, R.id.bookmark, R.id.night, R.id.tafseer, R.id.plus, R.id.minus, R.id.next_page, R.id.previous_page};
        for (int id : ids) {
            findViewById(id).setBackgroundResource(id == R.id.text_name ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
            ((CustomTextView) findViewById(id)).setTextColor(Color.parseColor(id == R.id.text_name ? Style.activitys_text_titel[AndroidHelper.X] : Style.activitys_text_Spinner[AndroidHelper.X]));
        }
        ((CustomTextView) findViewById(R.id.night)).setText(night ? "نهاري" : "ليلي");
        ((CustomTextView) findViewById(R.id.tafseer)).setText(tafseer ? "بلا تفسير" : "التفسير");
    }
}
