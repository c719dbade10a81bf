/*
 * Drives the news screens in Robolectric with no server started. Tapping a row in the News1
 * country list opens News2, whose list of papers shows a name and a logo on each row. Tapping a
 * paper fires an ACTION_VIEW intent for its address. The News2 spinner then switches countries one
 * at a time, and the test waits for each new adapter before checking that every row has a logo and
 * that no toast has appeared.
 */
package com.gallerel.activitys.activitys2.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void aCountryListsItsPapersWithLogosAndATapOpensTheLink() throws Exception {
        News1 countries = Robolectric.buildActivity(News1.class).setup().get();
        ListView lc = countries.findViewById(R.id.sora_List);
        // Twelve countries are listed. Row 2 is the one checked below, and its title text includes
        // the menu glyph and spacing.
        assertEquals(12, lc.getAdapter().getCount());
        lc.performItemClick(lc.getChildAt(2), 2, 2);
        News2 news = (News2) Screens.current(countries);
        assertEquals("☰      مصر", ((TextView) news.findViewById(R.id.text_name2)).getText().toString());
        ListView list = news.findViewById(R.id.sora_List);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so its children can be read
        // without the list being laid out. Child 0 is the paper name and child 1 the logo.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("الأهرام", ((TextView) row.getChildAt(0)).getText().toString());

        // Position 0 is the first paper, so the intent's data must be that paper's address.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.ahram.org.eg", open.getDataString());

        // Every country of the spinner loads its list, and each row has its logo.
        Spinner spinner = news.findViewById(R.id.dSpinner1);
        for (int i = 0; i < spinner.getCount(); i++) {
            // The old adapter object is kept so the wait ends only once the selection has
            // installed the new country's adapter.
            Object before = list.getAdapter();
            spinner.setSelection(i);
            Screens.idleUntil(() -> list.getAdapter() != before);
            for (int r = 0; r < list.getAdapter().getCount(); r++) {
                ViewGroup v = (ViewGroup) list.getAdapter().getView(r, null, list);
                assertNotNull("country " + i + " row " + r, v);
                // A null drawable on child 1 would mean the row has no logo.
                assertNotNull(((ImageView) v.getChildAt(1)).getDrawable());
            }
        }
        // The latest toast is still null, so none of the loads above showed one.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
