/*
 * Tests the hadith browser. A book list opens that book's chapters, and a chapter opens its
 * hadiths with a counter that wraps. The test also checks the share text and that the Riyad
 * as-Salihin title is spelled the same on both inner screens. Each level is built with
 * Screens.current and waits with idleUntil, because its content loads after setup.
 */
package com.gallerel.activitys.activitys1.hadeth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HadethTest {

    @Test
    public void aBookOpensItsChaptersAndAChapterItsHadiths() throws Exception {
        Hadeth1 books = Robolectric.buildActivity(Hadeth1.class).setup().get();
        ListView bookList = books.findViewById(R.id.sora_List);
        // Eleven books. The first one used here has two chapters.
        assertEquals(11, bookList.getAdapter().getCount());
        bookList.performItemClick(null, 0, 0);
        Activity chapters = Screens.current(books);
        ListView chapterList = chapters.findViewById(R.id.sora_List);
        // Waits for the exact chapter count, not just an adapter, because the list may be set
        // before it is filled.
        Screens.idleUntil(() -> chapterList.getAdapter() != null && chapterList.getAdapter().getCount() == 2);
        assertTrue(Screens.texts(chapters).contains("الإيمان"));

        chapterList.performItemClick(null, 1, 1);
        Activity hadiths = Screens.current(chapters);
        TextView count = hadiths.findViewById(R.id.text_count);
        Screens.idleUntil(() -> count.length() > 0);
        assertEquals("صحيح البخاري", ((TextView) hadiths.findViewById(R.id.text_name)).getText().toString());
        // Only two spaces follow the ☰ here, against six on the chapter screen. The assertions
        // compare exact strings, so the spacing matters.
        assertEquals("☰  الإيمان", ((TextView) hadiths.findViewById(R.id.text_name2)).getText().toString());
        TextView text = hadiths.findViewById(R.id.t1_cook);
        assertTrue(text.getText().toString().contains("المسلم من سلم المسلمون من لسانه ويده"));
        assertEquals("١ / ٢", count.getText().toString());
        // Left goes from 1 to 2. Right goes to 1 and then wraps to 2, so the counter ends at 2 of
        // 2.
        hadiths.findViewById(R.id.left).performClick();
        assertEquals("٢ / ٢", count.getText().toString());
        hadiths.findViewById(R.id.right).performClick();
        hadiths.findViewById(R.id.right).performClick();
        assertEquals("٢ / ٢", count.getText().toString());

        hadiths.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(hadiths).getNextStartedActivity();
        // The shared text is exactly the hadith text shown.
        assertEquals(text.getText().toString(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void riyadAsSalihinIsSpelledRightOnEveryScreen() throws Exception {
        // Static indexes set before each build pick the book. Index 3 on the chapter screen and
        // index 0 on the hadith screen must both show the same spelling.
        Hadeth2.num = 3;
        Hadeth2 chapters = Robolectric.buildActivity(Hadeth2.class).setup().get();
        Screens.idleUntil(() -> ((TextView) chapters.findViewById(R.id.text_name2)).length() > 0);
        assertEquals("☰      رياض الصالحين", ((TextView) chapters.findViewById(R.id.text_name2)).getText().toString());
        Hadeth3.num = 0;
        Hadeth3 hadiths = Robolectric.buildActivity(Hadeth3.class).setup().get();
        Screens.idleUntil(() -> ((TextView) hadiths.findViewById(R.id.text_count)).length() > 0);
        assertEquals("رياض الصالحين", ((TextView) hadiths.findViewById(R.id.text_name)).getText().toString());
    }
}
