/*
 * Exercises Quran_Search. A word typed into edittext1 is submitted with the search IME action, and
 * the test waits until the loading view is GONE before reading results. It checks the count line,
 * the result list, the aya card opened from a row and its left/right stepping. highlighted() reads
 * back which words of the shown aya carry the highlight colour. The second test covers the toast
 * for a too-short word and the message for a word that is absent.
 */
package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Quran_SearchTest {

    static String text(Quran_Search a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The words of the shown aya drawn in the highlight colour. */
    static String highlighted(Quran_Search a) {
        Spanned s = (Spanned) ((TextView) a.findViewById(R.id.result_text)).getText();
        StringBuilder out = new StringBuilder();
        // Only spans of exactly this colour are collected. Each is appended with a trailing space,
        // and the last space is trimmed away.
        int colour = android.graphics.Color.parseColor(Style.activitys_color3[AndroidHelper.X]);
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == colour) out.append(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span))).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void aWordIsFoundCountedAndSteppedThroughWithItsHighlight() throws Exception {
        Quran_Search a = Robolectric.buildActivity(Quran_Search.class).setup().get();
        EditText search = a.findViewById(R.id.edittext1);
        search.setText("الناس");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search ends asynchronously, so the test polls until the loading view is hidden
        // rather than idling once.
        Screens.idleUntil(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
        // Five occurrences give the count ٥ in the text and five list rows, one per hit.
        assertTrue(text(a, R.id.text_result), text(a, R.id.text_result).startsWith("وردت \"الناس\" ٥ مرة"));
        ListView list = a.findViewById(R.id.sora_List);
        assertEquals(5, list.getAdapter().getCount());

        // Item 4 is the fifth hit, aya 6, counted ٥ / ٥. Only وَالنَّاسِ is highlighted, so the
        // query without diacritics matched a word with a prefix and marks.
        list.performItemClick(null, 4, 4);
        assertEquals(View.VISIBLE, a.findViewById(R.id.result0).getVisibility());
        assertTrue(text(a, R.id.result_name), text(a, R.id.result_name).endsWith("الآية رقم ٦"));
        assertEquals("مِنَ الْجِنَّةِ وَالنَّاسِ", text(a, R.id.result_text).trim());
        assertEquals("وَالنَّاسِ", highlighted(a));
        assertEquals("٥ / ٥", text(a, R.id.result_count));

        // Left from the last hit wraps to the first (١ / ٥), and right from the first wraps back
        // to the last.
        a.findViewById(R.id.result_left).performClick();
        assertEquals("١ / ٥", text(a, R.id.result_count));
        assertEquals("النَّاسِ", highlighted(a));
        a.findViewById(R.id.result_right).performClick();
        assertEquals("٥ / ٥", text(a, R.id.result_count));
    }

    @Test
    public void aShortWordIsRefusedAndAMissingOneIsReported() throws Exception {
        Quran_Search a = Robolectric.buildActivity(Quran_Search.class).setup().get();
        EditText search = a.findViewById(R.id.edittext1);
        // A two-letter word is refused with a toast right away, so no wait is needed before the
        // assert.
        search.setText("رب");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("الكلمة التي ادخلتها قصيرة", ShadowToast.getTextOfLatestToast());
        // A longer word that does not occur ends with the not-found message in text_result once
        // loading is hidden.
        search.setText("سماوات");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idleUntil(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("لم ترد \"سماوات\" في القرآن الكريم", text(a, R.id.text_result));
    }
}
