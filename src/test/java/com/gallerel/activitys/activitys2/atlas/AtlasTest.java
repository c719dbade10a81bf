/*
 * Tests the atlas screens. region() opens a region from Atlas1 and waits for the Atlas2 country
 * list, row() joins a row's TextViews into one string, and text() reads a TextView. One test sorts
 * all countries by area, searches, and reads a country's facts in Atlas3 where no anthem player
 * shows. The other opens a two-country region and checks that a country with an anthem shows its
 * player. Each facts screen is read only after its data text becomes non-empty.
 */
package com.gallerel.activitys.activitys2.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of row i: the value shown when sorting by area or population, then the name. */
    static String row(ListView list, int i) {
        // A fresh row view is built from the adapter rather than taken from the list, so rows off
        // screen can be read; when sorted by area this yields "value | name", as in the 9984670
        // km² row for Canada.
        ViewGroup v = (ViewGroup) list.getAdapter().getView(i, null, list);
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < v.getChildCount(); k++)
            if (v.getChildAt(k) instanceof TextView) s.append(s.length() > 0 ? " | " : "").append(((TextView) v.getChildAt(k)).getText());
        return s.toString();
    }

    /**
     * Passes the adapter-built row view as the clicked view, then waits only for an adapter to
     * appear, not for any row count.
     */
    static Atlas2 region(int i) throws Exception {
        Atlas1 regions = Robolectric.buildActivity(Atlas1.class).setup().get();
        ListView lr = regions.findViewById(R.id.sora_List);
        lr.performItemClick(lr.getAdapter().getView(i, null, lr), i, i);
        Atlas2 countries = (Atlas2) Screens.current(regions);
        ListView list = countries.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null);
        return countries;
    }

    @Test
    public void countriesAreSortedSearchedAndShowTheirFacts() throws Exception {
        Atlas2 countries = region(0);
        ListView list = countries.findViewById(R.id.sora_List);
        assertEquals("كل البلدان", text(countries, R.id.text_name2));
        assertEquals(7, list.getAdapter().getCount());

        Spinner sort = countries.findViewById(R.id.dSpinner1);
        // The old adapter is kept so that the wait can tell when a new one is set after
        // re-sorting; a non-null check alone would pass at once on the old one.
        Object before = list.getAdapter();
        sort.setSelection(1);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter() != before);
        // Row 0 has the largest area and row 6, the last of seven, the smallest, so selection 1
        // sorts by area, largest first.
        assertEquals("9984670 كم² | كندا", row(list, 0));
        assertEquals("377975 كم² | اليابان", row(list, 6));

        EditText search = countries.findViewById(R.id.edittext1);
        search.setText("البر");
        // Filtering needs no wait: the count is read right after setText and the search leaves one
        // country.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        Atlas3 facts = (Atlas3) Screens.current(countries);
        assertEquals("البرازيل", text(facts, R.id.text_name2));
        // The facts arrive after the screen opens, so t_data is read only once it is non-empty.
        Screens.idleUntil(() -> text(facts, R.id.t_data).length() > 0);
        String data = text(facts, R.id.t_data);
        assertTrue(data, data.contains("القارة : أمريكا الجنوبية"));
        assertTrue(data, data.contains("العاصمة : برازيليا"));
        assertTrue(data, data.contains("العملة : الريال البرازيلي"));
        // No anthem for this country: its player stays hidden.
        assertEquals(View.GONE, facts.findViewById(R.id.data3).getVisibility());
    }

    @Test
    public void anArabCountryWithAnAnthemShowsItsPlayer() throws Exception {
        Atlas2 countries = region(1);
        ListView list = countries.findViewById(R.id.sora_List);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Atlas3 facts = (Atlas3) Screens.current(countries);
        Screens.idleUntil(() -> text(facts, R.id.t_data).length() > 0);
        assertEquals("السعودية", text(facts, R.id.text_name2));
        assertTrue(text(facts, R.id.t_data).contains("العاصمة : الرياض"));
        assertEquals(View.VISIBLE, facts.findViewById(R.id.data3).getVisibility());
    }
}
