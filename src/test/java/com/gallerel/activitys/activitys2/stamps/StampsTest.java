/*
 * Checks the stamp screens, with StandinServer started once for the class. Stamps0 lists regions
 * and a region opens Stamps1 with its countries. A country opens Stamps2 with a grid of its
 * stamps, and a stamp opens Stamps3 with its name, position, picture and size. The country helper
 * performs the first three steps for a given region row and country row. One test pages through a
 * country's two stamps, past the last one and back to the first. The other opens a country with no
 * stamps and expects a toast and a grid without an adapter.
 */
package com.gallerel.activitys.activitys2.stamps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StampsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Clicks a freshly inflated row i at position and id i, so the list need not be laid out.
     */
    static void tap(AbsListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 when the view has no drawable or a non-bitmap one, so a width wait can poll before
     * any picture is set.
     */
    static int width(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : 0;
    }

    /** Stamps0 -> region -> Stamps1, then the country at row `country` -> Stamps2. */
    static Stamps2 country(int region, int country) throws Exception {
        Stamps0 regions = Robolectric.buildActivity(Stamps0.class).setup().get();
        // The region list is tapped at once, while the countries list is waited on until its
        // adapter is set.
        tap(regions.findViewById(R.id.sora_List), region);
        Stamps1 countries = (Stamps1) Screens.current(regions);
        AbsListView lc = countries.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> lc.getAdapter() != null);
        tap(lc, country);
        return (Stamps2) Screens.current(countries);
    }

    @Test
    public void aCountrysStampsOpenOneByOneWithTheirDetails() throws Exception {
        Stamps2 stamps = country(2, 0); // Asia: Saudi Arabia, Japan
        assertEquals("السعودية", text(stamps, R.id.text_name2));
        AbsListView grid = stamps.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> grid.getAdapter() != null);
        // Two stamps are shown. Tapping row 1 opens the second, so the counter reads 2 of 2.
        assertEquals(2, grid.getAdapter().getCount());
        tap(grid, 1);

        Stamps3 card = (Stamps3) Screens.current(stamps);
        // The name is empty until the stamp's details arrive, so the wait is on its length.
        Screens.idleUntil(() -> text(card, R.id.mony_name).length() > 0);
        assertEquals("طابع موسم الحج", text(card, R.id.mony_name));
        assertEquals("٢ / ٢", text(card, R.id.text_count));
        ImageView pic = card.findViewById(R.id.mony_img1);
        Screens.idleUntil(() -> width(pic) == 40); // the stamp's picture, not the 48 px placeholder
        assertEquals(40, width(pic));

        // Past the last stamp the next one is the first again.
        card.findViewById(R.id.left).performClick();
        Screens.idleUntil(() -> text(card, R.id.mony_name).equals("طابع اليوم الوطني"));
        // After the wrap, the first stamp's counter and size are shown along with its name.
        assertEquals("١ / ٢", text(card, R.id.text_count));
        assertEquals("40 × 30 مم", text(card, R.id.mony_size));
    }

    @Test
    public void aCountryWithoutStampsSaysSo() throws Exception {
        Stamps2 stamps = country(2, 1); // Japan has none: the server answers null
        assertEquals("اليابان", text(stamps, R.id.text_name2));
        // The wait accepts any toast, and the next line checks its text. The grid is left without
        // an adapter.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("لا يوجد طوابع حالياً", ShadowToast.getTextOfLatestToast());
        assertNull(((AbsListView) stamps.findViewById(R.id.sora_List)).getAdapter());
    }
}
