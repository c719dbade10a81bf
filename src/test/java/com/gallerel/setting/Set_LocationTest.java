/*
 * Drives Set_Location's country list, its letter filter through the Lerrers grid, and the choice
 * of a city. Choosing a city writes its record to "city" in the "awqati" preferences and to
 * AndroidHelper.City, then closes the screen. The helpers click a row by building its view from
 * the adapter, and read the trimmed first-child text of every row. The last test checks that each
 * country not skipped shows cities. It also checks that every cities.txt line has seven comma
 * fields, numbers in fields 2, 3 and 7, and a time zone id in field 6 that resolves to itself.
 */
package com.gallerel.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class Set_LocationTest {

    /**
     * The position is passed as both the position and the row id.
     */
    private static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Expects every row to be a ViewGroup whose child 0 is a TextView, and trims the text so that
     * padding around a name does not affect the comparison.
     */
    private static List<String> shown(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            out.add(((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString().trim());
        }
        return out;
    }

    @Test
    public void countryLetterAndCitySaveTheCity() {
        Set_Location screen = Robolectric.buildActivity(Set_Location.class).setup().get();
        AdapterView<?> countries = screen.findViewById(R.id.countrys_List);
        // Position 0 is a disabled header, so the first country sits at position 1.
        assertFalse("region header", ((ListAdapter) countries.getAdapter()).isEnabled(0));
        click(countries, 1); // سوريا
        AdapterView<?> cities = screen.findViewById(R.id.cities_List);
        assertEquals(View.VISIBLE, cities.getVisibility());
        // containsAll rather than equals, so other cities may be listed as well.
        assertTrue(shown(cities).containsAll(List.of("دمشق", "حلب", "حمص")));

        screen.findViewById(R.id.letters_but).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Lerrers.class.getName(), started.getComponent().getClassName());
        Lerrers letters = Robolectric.buildActivity(Lerrers.class, started).setup().get();
        AdapterView<?> grid = letters.findViewById(R.id.letters_Grid);
        // The letter's index in LettersAdapter.ar is its grid position. Choosing it finishes
        // Lerrers, and the city list in the still-open Set_Location is already narrowed.
        click(grid, java.util.Arrays.asList(LettersAdapter.ar).indexOf("ح"));
        assertTrue(letters.isFinishing());
        // Exactly the two cities starting with that letter, in list order.
        assertEquals(List.of("حلب", "حمص"), shown(cities));

        click(cities, 0);
        String city = RuntimeEnvironment.getApplication().getSharedPreferences("awqati", 0).getString("city", "-");
        // Only the record up to its last comma is checked; the seventh field is not asserted.
        assertTrue(city, city.startsWith("حلب,36.2021,37.1343,sy,0,Asia/Damascus,"));
        assertEquals(city, AndroidHelper.City);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void foreignCountriesFilterByLatinLettersAndBackReturnsToCountries() {
        Set_Location screen = Robolectric.buildActivity(Set_Location.class).setup().get();
        AdapterView<?> countries = screen.findViewById(R.id.countrys_List);
        click(countries, java.util.Arrays.asList(Set_Location.names_country).indexOf("الولايات المتحدة"));
        AdapterView<?> cities = screen.findViewById(R.id.cities_List);
        // pos_letters and but are static: the test sets the letter index itself and clicks the
        // stored button to run the filter, using LettersAdapter.en for Latin letters.
        Set_Location.pos_letters = java.util.Arrays.asList(LettersAdapter.en).indexOf("C");
        Set_Location.but.performClick();
        assertEquals(List.of("Chicago"), shown(cities));
        // Arabic names are filed without their article and with any alef as ا.
        assertEquals("ر", Set_Location.first_letter("الرياض"));
        assertEquals("ا", Set_Location.first_letter("أبو ظبي"));

        // Back on the city list returns to the countries instead of finishing the screen.
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, countries.getVisibility());
        assertEquals(View.GONE, cities.getVisibility());
    }

    @Test
    public void everyCountryHasCitiesWithUsableRecords() throws Exception {
        String[] lines = AndroidHelper.convertStreamToString(RuntimeEnvironment.getApplication().getAssets().open("cities.txt")).split("\\r?\\n");
        // Only create runs; show_cities is then called directly with the static positions set for
        // each country in turn.
        Set_Location screen = Robolectric.buildActivity(Set_Location.class).create().get();
        AdapterView<?> cities = screen.findViewById(R.id.cities_List);
        for (int c = 0; c < Set_Location.names_country.length; c++) {
            // Entries containing "دول" are skipped, and every other country is checked with letter
            // index 0.
            if (Set_Location.names_country[c].contains("دول")) continue;
            Set_Location.pos_countrys = c;
            Set_Location.pos_letters = 0;
            screen.show_cities();
            assertTrue(Set_Location.names_country[c], cities.getAdapter().getCount() > 0);
        }
        for (String line : lines) {
            String[] f = line.split(",");
            // split drops trailing empty strings, so a line that ends in a comma has fewer than
            // seven fields and fails here.
            assertEquals(line, 7, f.length);
            Double.parseDouble(f[1]);
            Double.parseDouble(f[2]);
            Double.parseDouble(f[6]);
            // getTimeZone returns GMT for an unknown id, so comparing the ids catches a misspelt
            // zone.
            assertEquals(line, f[5], TimeZone.getTimeZone(f[5]).getID());
        }
    }
}
