/*
 * Checks Quran_Sourah, which reads its sura from the static sora_num and its scroll target from
 * aya_poz, so each test sets both first. The first test follows the footer links in the last row
 * from sura 114 to the closing prayer (sora_num 115) and on to Al-Fatiha. The second toggles
 * tafseer, night mode and the font size on one instance, then checks what a fresh instance picks
 * up from the "awqati" preferences.
 */
package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_off_tafseer_Adapter;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_on_tafseer_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class Quran_SourahTest {

    @Test
    public void aSuraShowsItsNumberedAyasAndGoesOnToThePrayerThenToAlFatiha() {
        // Sura 114 has six ayas plus the footer row, hence 7 rows.
        Quran_Sourah.sora_num = 114;
        Quran_Sourah.aya_poz = 0;
        Quran_Sourah a = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        ListView list = a.findViewById(R.id.aya_List);
        assertEquals("سُورَةُ النَّاسِ", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals(7, list.getAdapter().getCount());
        assertTrue(Rows.row(list, 0), Rows.row(list, 0).contains("١|قُلْ أَعُوذُ بِرَبِّ النَّاسِ"));
        assertTrue(Rows.row(list, 5), Rows.row(list, 5).contains("٦|مِنَ الْجِنَّةِ وَالنَّاسِ"));

        // The footer of sura 114 leads to sora_num 115, which has 4 rows. Its own footer then
        // leads back to sura 1.
        Rows.click(list, -1, "دعاء ختم القرآن الكريم");
        assertEquals(115, Quran_Sourah.sora_num);
        assertEquals("دعاء ختم القرآن الكريم", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals(4, list.getAdapter().getCount());

        Rows.click(list, -1, "سورة الفاتحة");
        assertEquals(1, Quran_Sourah.sora_num);
        assertEquals(8, list.getAdapter().getCount());
        // Al-Fatiha has 8 rows, the basmala first.
        assertTrue(Rows.row(list, 0), Rows.row(list, 0).contains("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ"));
    }

    @Test
    public void tafseerAndNightModeAreKept() {
        Quran_Sourah.sora_num = 112;
        Quran_Sourah.aya_poz = 0;
        Quran_Sourah a = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        // With tafseer on, each row holds the aya text and then its tafseer, which Rows.row joins
        // with "|".
        a.findViewById(R.id.tafseer).performClick();
        ListView list = a.findViewById(R.id.aya_List);
        assertTrue(list.getAdapter() instanceof Aya_on_tafseer_Adapter);
        assertTrue(Rows.row(list, 1), Rows.row(list, 1).contains("اللَّهُ الصَّمَدُ|نص تجريبي وليس تفسيرا: التفسير الميسر، سورة الإخلاص الآية 2"));
        a.findViewById(R.id.night).performClick();
        // After one plus tap the stored quran_font_size reads 60.
        a.findViewById(R.id.plus).performClick();

        // b is a new instance, so its adapter type and font size come from preferences; sora_num
        // is still 112 from the static field.
        Quran_Sourah b = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        assertTrue(((ListView) b.findViewById(R.id.aya_List)).getAdapter() instanceof Aya_off_tafseer_Adapter);
        assertEquals(60, b.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("quran_font_size", 0));
        // the night footer (next sura) works too
        Rows.click(b.findViewById(R.id.aya_List), -1, "سورة الفَلَقِ");
        assertEquals(113, Quran_Sourah.sora_num);
    }
}
