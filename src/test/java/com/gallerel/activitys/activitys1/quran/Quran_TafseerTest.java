/*
 * Covers Quran_Tafseer, Quran_Translate and Quran_Earab, which are driven the same way: dSpinner1
 * picks the source or language, dSpinner2 the sura and dSpinner3 the aya. Each screen shows the
 * aya in text_aya and the chosen text in text_tfseer. select() sets a spinner and then idles the
 * main looper so the selection callback has updated the views before they are read. Sura positions
 * are zero-based, so 111 is sura 112 with 4 ayas and 47 is sura 48 with 29.
 */
package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tafseer, translation and i'rab per aya: the same spinners of sura and aya, left and right, font size. */
@RunWith(RobolectricTestRunner.class)
public class Quran_TafseerTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The aya spinner's adapter size equals the aya count of the selected sura, so it changes with
     * each sura selection.
     */
    static int ayas(Activity a) {
        return ((Spinner) a.findViewById(R.id.dSpinner3)).getAdapter().getCount();
    }

    @Test
    public void tafseerOfEachAyaOfASura() {
        Quran_Tafseer a = Robolectric.buildActivity(Quran_Tafseer.class).setup().get();
        // Idled once after setup so the initial spinner selections have filled the views before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Sura 112 opens on aya 1 with the count ١ / ٤.
        select(a, R.id.dSpinner2, 111);
        assertEquals(4, ayas(a));
        assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ", text(a, R.id.text_aya));
        assertEquals("نص تجريبي وليس تفسيرا: التفسير الميسر، سورة الإخلاص الآية 1", text(a, R.id.text_tfseer));
        assertEquals("١ / ٤", text(a, R.id.text_count));
        // Left moves forward to aya 2. Right moves back, so two taps go 2 to 1 and then wrap from
        // 1 to the last aya, 4.
        a.findViewById(R.id.left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("اللَّهُ الصَّمَدُ", text(a, R.id.text_aya));
        a.findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("٤ / ٤", text(a, R.id.text_count));
        // Changing the source keeps aya 4 and swaps only the text.
        select(a, R.id.dSpinner1, 1);
        assertEquals("نص تجريبي وليس تفسيرا: التفسير المختصر، سورة الإخلاص الآية 4", text(a, R.id.text_tfseer));
        // Writes 60 to quran_font_size, the key Quran_Sourah also reads.
        a.findViewById(R.id.plus).performClick();
        assertEquals(60, a.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("quran_font_size", 0));
        // Switching to sura 48 resizes the aya spinner to 29 entries.
        select(a, R.id.dSpinner2, 47);
        assertEquals(29, ayas(a));
    }

    @Test
    public void translationOfAnAyaInEachLanguage() {
        // Quran_Translate opens on sura 1, aya 1, with the text in the first language.
        Quran_Translate a = Robolectric.buildActivity(Quran_Translate.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", text(a, R.id.text_aya));
        assertEquals("Sample line, not a translation: Al-Fatiha 1:1", text(a, R.id.text_tfseer));
        // Language position 6 changes only the text and keeps the aya.
        select(a, R.id.dSpinner1, 6);
        assertEquals("示例行，非译文：Al-Fatiha 1:1", text(a, R.id.text_tfseer));
        // Sura 114 is position 113 and aya 6 is position 5.
        select(a, R.id.dSpinner2, 113);
        select(a, R.id.dSpinner3, 5);
        assertEquals("مِنَ الْجِنَّةِ وَالنَّاسِ", text(a, R.id.text_aya));
        assertEquals("示例行，非译文：An-Nas 114:6", text(a, R.id.text_tfseer));
        select(a, R.id.dSpinner2, 47);
        assertEquals(29, ayas(a));
    }

    @Test
    public void irabOfAnAyaWordByWord() {
        Quran_Earab a = Robolectric.buildActivity(Quran_Earab.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Quran_Earab for sura 112, aya 2 gives one line per word, each the word, " : " and its
        // analysis, separated by newlines.
        select(a, R.id.dSpinner2, 111);
        select(a, R.id.dSpinner3, 1);
        assertEquals("اللَّهُ الصَّمَدُ", text(a, R.id.text_aya));
        assertTrue(text(a, R.id.text_tfseer), text(a, R.id.text_tfseer).startsWith("اللَّهُ : لفظ الجلالة مبتدأ مرفوع\nالصَّمَدُ : خبر مرفوع"));
        select(a, R.id.dSpinner2, 47);
        assertEquals(29, ayas(a));
    }
}
