/*
 * Tests Dictionary's word lookup. search() types into edittext1 and fires the search IME action,
 * and each test waits until the list adapter appears before reading rows. Results are ordered as
 * the exact match, then prefix matches, then words containing the query. English input matches
 * regardless of case, and Arabic input is matched against the meaning with the article set aside.
 * A short word gets a toast at once; an unknown word gets a toast and leaves the list without an
 * adapter.
 */
package com.gallerel.activitys.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Reads a row as english|meaning from the first two TextViews of the row's ViewGroup.
     */
    static String row(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return ((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText();
    }

    static void search(Dictionary dictionary, String word) {
        EditText box = dictionary.findViewById(R.id.edittext1);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void anEnglishWordListsExactThenPrefixThenContainingMatches() throws Exception {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        ListView list = dictionary.findViewById(R.id.sora_List);
        search(dictionary, "book");
        // The adapter stays null until results arrive, so a non-null adapter marks the end of the
        // search.
        Screens.idleUntil(() -> list.getAdapter() != null);
        // "book" yields three rows: book (exact), bookshop (prefix), notebook (contains).
        assertEquals(3, list.getAdapter().getCount());
        // The file is CRLF: the meaning carries no trailing "\r".
        assertEquals("book|كتاب", row(list, 0));
        assertEquals("bookshop|مكتبة لبيع الكتب", row(list, 1));
        assertEquals("notebook|دفتر", row(list, 2));
    }

    @Test
    public void aCapitalisedEnglishWordFindsTheSameEntries() throws Exception {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        ListView list = dictionary.findViewById(R.id.sora_List);
        // "Book" gives the same first row, so case is ignored.
        search(dictionary, "Book");
        Screens.idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("book|كتاب", row(list, 0));
    }

    @Test
    public void anArabicWordIsMatchedOnTheMeaningWithoutTheArticle() throws Exception {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        ListView list = dictionary.findViewById(R.id.sora_List);
        // "شمس" finds sun, whose meaning is الشمس, and "الكتاب" finds كتاب, so the leading ال is
        // set aside on both sides of the match.
        search(dictionary, "شمس");
        Screens.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("sun|الشمس", row(list, 0));

        // A second activity is used so the adapter check starts from null again.
        Dictionary other = Robolectric.buildActivity(Dictionary.class).setup().get();
        ListView found = other.findViewById(R.id.sora_List);
        search(other, "الكتاب");
        Screens.idleUntil(() -> found.getAdapter() != null);
        assertEquals("book|كتاب", row(found, 0));
    }

    @Test
    public void shortAndUnknownWordsAreRefused() throws Exception {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        ListView list = dictionary.findViewById(R.id.sora_List);
        // "ab" has two letters and is refused with a toast at once.
        search(dictionary, "ab");
        assertEquals("الكلمة التي ادخلتها قصيرة", ShadowToast.getTextOfLatestToast());
        search(dictionary, "zebra");
        // The not-found toast appears only after the lookup, so the test waits for its text; the
        // list still has no adapter afterwards.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("عذراً"));
        assertEquals("عذراً , لم يتم العثور على ترجمة للكلمة التي أدخلتها", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());
    }
}
