/*
 * Checks the Quran_Pages reader, which takes its page and scroll target from the static fields
 * page and aya_poz, so each test sets both before building the activity. A page lists its ayas
 * with numbers that restart at each sura, and the last row carries the page links that Rows.click
 * reaches with index -1. The second test also turns on night mode and tafseer and checks that the
 * first page loses its backward link.
 */
package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Quran_PagesTest {

    @Test
    public void aPageShowsItsAyasWithTheirNumbersAndTurns() {
        // Page 604 gives 16 rows: 15 aya rows and the footer. Rows 0, 5 and 14 show aya numbers 1,
        // 2 and 6 because numbering restarts as each of the three suras begins.
        Quran_Pages.page = 604;
        Quran_Pages.aya_poz = 0;
        Quran_Pages a = Robolectric.buildActivity(Quran_Pages.class).setup().get();
        ListView list = a.findViewById(R.id.aya_List);
        assertEquals("الصفحة ٦٠٤", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals(16, list.getAdapter().getCount());
        assertTrue(Rows.row(list, 0), Rows.row(list, 0).contains("١|قُلْ هُوَ اللَّهُ أَحَدٌ"));
        assertTrue(Rows.row(list, 5), Rows.row(list, 5).contains("٢|مِن شَرِّ مَا خَلَقَ"));
        assertTrue(Rows.row(list, 14), Rows.row(list, 14).contains("٦|مِنَ الْجِنَّةِ وَالنَّاسِ"));

        // Going forward sets the static page to 605 and refills the same list with four rows, the
        // first being the closing prayer. The next-page arrow is hidden there.
        Rows.click(list, -1, "الصفحة التالية");
        assertEquals(605, Quran_Pages.page);
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(Rows.row(list, 0), Rows.row(list, 0).contains("دعاء ختم القرآن الكريم"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.next_page).getVisibility());

        Rows.click(list, -1, "الصفحة السابقة");
        assertEquals(604, Quran_Pages.page);
        // Bookmarking from a page stores only the page number, the format that Quran1 reopens as a
        // page.
        a.findViewById(R.id.bookmark).performClick();
        assertEquals("604", a.getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("quran_save1", ""));
    }

    @Test
    public void atNightWithTafseerTheFirstPageOnlyGoesForward() {
        // Night mode and tafseer are switched on after setup; page 1 then has 8 rows, and row 6
        // holds aya 7 followed by its tafseer text.
        Quran_Pages.page = 1;
        Quran_Pages.aya_poz = 0;
        Quran_Pages a = Robolectric.buildActivity(Quran_Pages.class).setup().get();
        a.findViewById(R.id.night).performClick();
        a.findViewById(R.id.tafseer).performClick();
        ListView list = a.findViewById(R.id.aya_List);
        assertEquals(8, list.getAdapter().getCount());
        assertTrue(Rows.row(list, 6), Rows.row(list, 6).contains("٧|صِرَاطَ الَّذِينَ"));
        assertTrue(Rows.row(list, 6), Rows.row(list, 6).contains("التفسير الميسر، سورة الفاتحة الآية 7"));
        // On page 1 the previous arrow is hidden, yet the footer's next link still moves the
        // static page to 2.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.previous_page).getVisibility());
        Rows.click(list, -1, "الصفحة التالية");
        assertEquals(2, Quran_Pages.page);
    }
}
