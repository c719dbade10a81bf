/*
 * Drives the Quran1 index screen under Robolectric. It taps a sura row, a juz row and a page cell,
 * and checks which reader opens and where. It then presses the bookmark button against the
 * "quran_save1" string in the "awqati" preferences. save() writes that key directly, so a test
 * must call it before pressing the button. The readers keep their targets in the static fields
 * Quran_Sourah.sora_num and Quran_Pages.page, so the values read after a tap come from those
 * fields.
 */
package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Quran1Test {

    /**
     * Idles the main looper before the lookup because the dialog is added to the fragment manager
     * through pending work, so a lookup made earlier may find nothing; call this before touching
     * the dialog's views.
     */
    static DialogFragment dialog(Quran1 q) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) q.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
    }

    /**
     * Writes to the application's "awqati" preferences with apply(). Two formats are used below:
     * "0_1_5" for an aya in a sura and a bare number such as "604" for a page.
     */
    static void save(String bookmark) {
        RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putString("quran_save1", bookmark).apply();
    }

    @Test
    public void aSuraAJuzAndAPageOpenTheirReaders() {
        Quran1 q = Robolectric.buildActivity(Quran1.class).setup().get();
        ListView list = q.findViewById(R.id.sora_List);
        // The list has 115 rows and is zero-based, so index 113 holds sura 114.
        assertEquals(115, list.getAdapter().getCount());
        assertEquals("١١٤ - سُورَةُ النَّاسِ", Rows.row(list, 113));
        list.performItemClick(null, 113, 113);
        Activity shown = Screens.current(q);
        assertTrue(shown instanceof Quran_Sourah);
        assertEquals("سُورَةُ النَّاسِ", ((TextView) shown.findViewById(R.id.text_name)).getText().toString());

        // Tab c1 refills the same ListView. Item 30 then opens Quran_Pages, after which the static
        // page field reads 605.
        q.findViewById(R.id.c1).performClick();
        list.performItemClick(null, 30, 30);
        shown = Screens.current(q);
        assertTrue(shown instanceof Quran_Pages);
        assertEquals(605, Quran_Pages.page);

        // Tab c2 shows the page grid. Cell 0 opens page 1, whose heading uses Arabic-Indic digits
        // and whose aya list has 8 rows.
        q.findViewById(R.id.c2).performClick();
        GridView grid = q.findViewById(R.id.sora_List_pages);
        grid.performItemClick(null, 0, 0);
        shown = Screens.current(q);
        assertEquals("الصفحة ١", ((TextView) shown.findViewById(R.id.text_name)).getText().toString());
        assertEquals(8, ((ListView) shown.findViewById(R.id.aya_List)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void theSuraBookmarkReopensAtTheSavedAya() {
        Quran1 q = Robolectric.buildActivity(Quran1.class).setup().get();
        q.findViewById(R.id.bookmark).performClick();
        // With nothing stored, the button only shows a toast, and the dialog lookup comes after a
        // bookmark is written.
        assertEquals("لا يوجد علامة تم حفظها", ShadowToast.getTextOfLatestToast());

        // In "0_1_5" the 1 and the 5 come back as sura_num 1 and first visible row 4, the fifth
        // aya counted from zero. The dialog title ends in aya ٥.
        save("0_1_5");
        q.findViewById(R.id.bookmark).performClick();
        DialogFragment d = dialog(q);
        String title = ((TextView) d.getView().findViewById(R.id.text_name)).getText().toString();
        assertTrue(title, title.endsWith("الآية رقم ٥"));
        d.getView().findViewById(R.id.btnYes).performClick();
        Activity shown = Screens.current(q);
        // Idled after the new activity is current so its list can scroll to the stored aya before
        // the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Quran_Sourah.sora_num);
        assertEquals(4, ((ListView) shown.findViewById(R.id.aya_List)).getFirstVisiblePosition());
        // saving again from there keeps the same aya
        shown.findViewById(R.id.bookmark).performClick();
        // Re-saving must rebuild the exact string, including the leading field that the reader
        // never shows.
        assertEquals("0_1_5", shown.getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("quran_save1", ""));
    }

    @Test
    public void thePageBookmarkReopensThePage() {
        // Written before setup so the bookmark exists when the screen opens. The dialog shows the
        // page in Western digits, but the page heading uses Arabic-Indic digits.
        save("604");
        Quran1 q = Robolectric.buildActivity(Quran1.class).setup().get();
        q.findViewById(R.id.bookmark).performClick();
        DialogFragment d = dialog(q);
        assertTrue(((TextView) d.getView().findViewById(R.id.text_name)).getText().toString().endsWith("الصفحة 604"));
        d.getView().findViewById(R.id.btnYes).performClick();
        Activity shown = Screens.current(q);
        assertEquals("الصفحة ٦٠٤", ((TextView) shown.findViewById(R.id.text_name)).getText().toString());
    }
}
