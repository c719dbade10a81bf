/*
 * Lets the user pick a city in two steps on one screen: a country list whose click records
 * pos_countrys and clears pos_letters, then a city list that show_cities builds from the
 * cities.txt asset, keeping records whose country code matches and, when a letter is chosen, whose
 * first_letter matches. The static fields are state shared with the letter screen, which writes
 * pos_letters and clicks but to rebuild the list. Clicking a city passes the whole record to save,
 * which stores it, updates AndroidHelper.City, asks the home screen to refresh and closes. Back
 * from the city list returns to the countries instead of closing.
 */
package com.gallerel.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.util.ArrayList;

/**
 * Choose the city: a country list (CountrysAdapter), then that country's cities (CitiesAdapter),
 * which Lerrers can filter by first letter. The chosen record "name,lat,lon,cc,0,TimeZoneID,UTC
 * offset" is saved under "city" in the "awqati" preferences.
 */
public class Set_Location extends AppCompatActivity {
    /** Rows containing "دول" are region headers; the order is that of CountrysAdapter.flags. */
    public static String[] names_country = {"الدول العربية",
            "سوريا", "لبنان", "الأردن", "العراق", "فلسطين", "السعودية", "الإمارات", "الكويت", "اليمن",
            "عمان", "قطر", "البحرين", "مصر", "الجزائر", "المغرب", "تونس", "ليبيا", "السودان",
            "الدول الأوروبية",
            "تركيا", "ألمانيا", "فرنسا", "روسيا", "بريطانيا", "إيطاليا", "إسبانيا", "أوكرانيا", "بولندا", "رومانيا",
            "هولندا", "بلجيكا", "اليونان", "التشيك", "البرتغال", "السويد", "أذربيجان", "النمسا", "سويسرا", "بلغاريا",
            "الدنمارك", "فنلندا", "سلوفاكيا", "النرويج", "أيرلندا", "كرواتيا", "البوسنة والهرسك", "جورجيا", "مولدوفا", "أرمينيا",
            "الدول الأفريقية",
            "نيجيريا", "إثيوبيا", "جنوب أفريقيا", "تنزانيا", "كينيا", "أوغندا", "غانا", "الكاميرون",
            "الدول الآسيوية",
            "إيران", "الصين", "الهند", "كوريا الجنوبية", "اليابان", "ماليزيا", "إندونيسيا", "باكستان", "الفلبين", "أفغانستان",
            "كوريا الشمالية", "أوزبكستان",
            "دول الأمريكيتين وأستراليا",
            "المكسيك", "الولايات المتحدة", "كندا", "هندوراس", "كوبا", "كوستاريكا", "الأرجنتين", "باراغواي", "البرازيل", "تشيلي",
            "كولومبيا", "الإكوادور", "الأوروغواي", "أستراليا"};
    /** Country codes in step with names_country (field 3 of a city record); headers have none. */
    private static final String[] codes = {"",
            "sy", "lb", "jo", "iq", "ps", "sa", "ae", "kw", "ye", "om", "qa", "bh", "eg", "dz", "ma", "tn", "ly", "sd",
            "",
            "tr", "de", "fr", "ru", "gb", "it", "es", "ua", "pl", "ro", "nl", "be", "gr", "cz", "pt", "se", "az", "at", "ch", "bg",
            "dk", "fi", "sk", "no", "ie", "hr", "ba", "ge", "md", "am",
            "",
            "ng", "et", "za", "tz", "ke", "ug", "gh", "cm",
            "",
            "ir", "cn", "in", "kr", "jp", "my", "id", "pk", "ph", "af", "kp", "uz",
            "",
            "mx", "us", "ca", "hn", "cu", "cr", "ar", "py", "br", "cl", "co", "ec", "uy", "au"};
    /**
     * Index into both names_country and codes; set on each country click and read by show_cities.
     */
    public static int pos_countrys;
    /**
     * Index into LettersAdapter.letters(), where 0 means no letter filter. It is reset to 0 on
     * each new country so a filter chosen for the previous country is not carried over.
     */
    public static int pos_letters;
    /** Lerrers sets pos_letters and clicks this to filter the city list. */
    public static View but;
    public static String g = "YOUR_API";

    private ListView countrys_List, cities_List;
    /**
     * Every line of cities.txt. It stays empty if the asset cannot be read, and every city list is
     * then empty.
     */
    private String[] all_cities = new String[0];
    /**
     * The records now shown, in list order; the city click listener indexes this array by row
     * position.
     */
    private String[] cities = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_location);
        set_style();

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        try {
            // The regex splits on both "\n" and "\r\n", so the last field of a record keeps no
            // trailing "\r".
            all_cities = AndroidHelper.convertStreamToString(getAssets().open("cities.txt")).split("\\r?\\n");
        } catch (Exception ignored) {
        }

        countrys_List = findViewById(R.id.countrys_List);
        cities_List = findViewById(R.id.cities_List);
        // The sizes given are fractions of the screen: a quarter of its width, a fourteenth of its
        // height and eight tenths of its width.
        countrys_List.setAdapter(new CountrysAdapter(this, AndroidHelper.Width / 4, AndroidHelper.Height / 14, AndroidHelper.Width * 8 / 10));
        countrys_List.setOnItemClickListener((parent, view, position, id) -> {
            pos_countrys = position;
            pos_letters = 0;
            show_cities();
        });
        cities_List.setOnItemClickListener((parent, view, position, id) -> save(cities[position]));

        // This view is never added to the layout. It only carries a click listener, so the letter
        // screen can run show_cities on this instance through the static field.
        but = new View(this);
        but.setOnClickListener(v -> show_cities());
        findViewById(R.id.letters_but).setOnClickListener(v -> startActivity(new Intent(this, Lerrers.class)));
    }

    /** Shows the cities of country pos_countrys whose name starts with letter pos_letters (0: all). */
    void show_cities() {
        String letter = LettersAdapter.letters()[pos_letters];
        ArrayList<String> list = new ArrayList<>();
        for (String record : all_cities) {
            String[] f = record.split(",");
            // Records with fewer than seven fields are skipped, so f[3] always exists. A header
            // position has code "", so it matches only records whose field 3 is empty. With
            // pos_letters 0 every record of the country is kept.
            if (f.length > 6 && f[3].equals(codes[pos_countrys]) && (pos_letters == 0 || first_letter(f[0]).equals(letter)))
                list.add(record);
        }
        cities = list.toArray(new String[0]);
        // indexOf compares whole record strings, so it gives -1 when the saved city belongs to
        // another country or is filtered out by the letter.
        cities_List.setAdapter(new CitiesAdapter(this, cities, list.indexOf(AndroidHelper.City), AndroidHelper.Height));
        ((CustomTextView) findViewById(R.id.text_name)).setText(names_country[pos_countrys]);
        countrys_List.setVisibility(View.GONE);
        cities_List.setVisibility(View.VISIBLE);
        findViewById(R.id.letters_but).setVisibility(View.VISIBLE);
    }

    /** The letter a city is filed under: an Arabic name without its article "ال", any alef as "ا". */
    static String first_letter(String name) {
        // The article is stripped only when more follows, so a name that is just the article stays
        // intact. For example, "الرياض" becomes "رياض" and files under "ر".
        if (name.startsWith("ال") && name.length() > 2) name = name.substring(2);
        // Upper-casing makes a Latin name such as "berlin" file under "B".
        String c = name.substring(0, 1).toUpperCase();
        return c.equals("أ") || c.equals("إ") || c.equals("آ") ? "ا" : c;
    }

    void save(String record) {
        // Mode 0 is MODE_PRIVATE. apply writes in the background, so AndroidHelper.City is also
        // set directly, and readers in this process see the new city at once.
        getSharedPreferences("awqati", 0).edit().putString("city", record).apply();
        AndroidHelper.City = record;
        // The home screen recomputes its times and shows the new city.
        if (MainActivity.click_times != null) MainActivity.click_times.performClick();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the city list returns to the countries.
        if (keyCode == KeyEvent.KEYCODE_BACK && cities_List.getVisibility() == View.VISIBLE) {
            cities_List.setVisibility(View.GONE);
            findViewById(R.id.letters_but).setVisibility(View.GONE);
            countrys_List.setVisibility(View.VISIBLE);
            ((CustomTextView) findViewById(R.id.text_name)).setText("اختر دولتك");
            // Consuming the key keeps the activity from finishing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void set_style() {
        Window window = getWindow();
        // AndroidHelper.X selects the theme. Each Style array holds one entry per theme, and the
        // colour entries are strings parsed here.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.letters_but).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.letters_but)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
