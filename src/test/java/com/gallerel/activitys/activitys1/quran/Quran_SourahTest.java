package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_off_tafseer_Adapter;
import com.gallerel.adapters.adapters1.quran.sorah.Aya_on_tafseer_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Quran_SourahTest {

    static String row(ListView list, int i) {
        List<String> out = new ArrayList<>();
        collect(list.getAdapter().getView(i, null, list), out);
        return String.join("|", out);
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static View footer(ListView list) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return row.getChildAt(0);
    }

    @Test
    public void aSuraShowsItsNumberedAyasAndGoesOnToThePrayerThenToAlFatiha() {
        Quran_Sourah.sora_num = 114;
        Quran_Sourah.aya_poz = 0;
        Quran_Sourah a = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        ListView list = a.findViewById(R.id.aya_List);
        assertEquals("سُورَةُ النَّاسِ", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals(7, list.getAdapter().getCount());
        assertTrue(row(list, 0), row(list, 0).contains("١|قُلْ أَعُوذُ بِرَبِّ النَّاسِ"));
        assertTrue(row(list, 5), row(list, 5).contains("٦|مِنَ الْجِنَّةِ وَالنَّاسِ"));

        footer(list).performClick();
        assertEquals(115, Quran_Sourah.sora_num);
        assertEquals("دعاء ختم القرآن الكريم", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals(4, list.getAdapter().getCount());

        footer(list).performClick();
        assertEquals(1, Quran_Sourah.sora_num);
        assertEquals(8, list.getAdapter().getCount());
        assertTrue(row(list, 0), row(list, 0).contains("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ"));
    }

    @Test
    public void tafseerAndNightModeAreKept() {
        Quran_Sourah.sora_num = 112;
        Quran_Sourah.aya_poz = 0;
        Quran_Sourah a = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        a.findViewById(R.id.tafseer).performClick();
        ListView list = a.findViewById(R.id.aya_List);
        assertTrue(list.getAdapter() instanceof Aya_on_tafseer_Adapter);
        assertTrue(row(list, 1), row(list, 1).contains("اللَّهُ الصَّمَدُ|نص تجريبي وليس تفسيرا: التفسير الميسر، سورة الإخلاص الآية 2"));
        a.findViewById(R.id.night).performClick();
        a.findViewById(R.id.plus).performClick();

        Quran_Sourah b = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        assertTrue(((ListView) b.findViewById(R.id.aya_List)).getAdapter() instanceof Aya_off_tafseer_Adapter);
        assertEquals(60, b.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("quran_font_size", 0));
        // the night footer (next sura) works too
        footer(b.findViewById(R.id.aya_List)).performClick();
        assertEquals(113, Quran_Sourah.sora_num);
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void theBookmarkSavesTheAyaAtTheTopAndAyaPozScrollsToIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putInt("quran_font_size", 150).apply();
        Quran_Sourah.sora_num = 1;
        Quran_Sourah.aya_poz = 5;
        Quran_Sourah a = Robolectric.buildActivity(Quran_Sourah.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = a.findViewById(R.id.aya_List);
        assertEquals(4, list.getFirstVisiblePosition());
        a.findViewById(R.id.bookmark).performClick();
        assertEquals("0_1_5", a.getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("quran_save1", ""));
    }
}
