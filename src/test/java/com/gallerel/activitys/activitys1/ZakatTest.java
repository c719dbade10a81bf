/*
 * Tests the zakat calculator. A helper types the gold price per gram and the amount of money,
 * presses calculate and reads the result line. The checks cover the 2.5% due, the strict nisab
 * threshold, totals that go past the int range and the toast for a missing field.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZakatTest {

    /**
     * Both fields are written on every call, so no earlier input carries over between checks.
     */
    private static String zakat(Zakat screen, String gold, String money) {
        ((TextView) screen.findViewById(R.id.num_gold)).setText(gold);
        ((TextView) screen.findViewById(R.id.num_money)).setText(money);
        screen.findViewById(R.id.but_money).performClick();
        return ((TextView) screen.findViewById(R.id.text_result)).getText().toString();
    }

    @Test
    public void moneyAboveTheNisabPaysAQuarterOfATenth() {
        Zakat screen = Robolectric.buildActivity(Zakat.class).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.text_story)).getText().toString().contains("ربع العشر"));
        // 10000 × 2.5% = 250. With gold at 50 the nisab is 50 × 85 = 4250. Money equal to it
        // counts as below, so the amount must exceed the nisab.
        assertEquals("زكاة أموالك هي 250", zakat(screen, "50", "10000"));
        assertEquals("أموالك لم تصل للحد الأدنى للنصاب وهو 4250", zakat(screen, "50", "4250"));
    }

    @Test
    public void largeSumsDoNotOverflow() {
        Zakat screen = Robolectric.buildActivity(Zakat.class).setup().get();
        assertEquals("زكاة أموالك هي 2500000", zakat(screen, "50", "100000000"));
        // 30000000 × 85 = 2550000000, which is more than 2147483647. The nisab must be worked out
        // wider than int to print correctly.
        assertEquals("أموالك لم تصل للحد الأدنى للنصاب وهو 2550000000", zakat(screen, "30000000", "2000000000"));
    }

    @Test
    public void aMissingAmountIsAskedFor() {
        Zakat screen = Robolectric.buildActivity(Zakat.class).setup().get();
        // With money empty, the toast asks for the money. With the gold price empty, it asks for
        // the gold price.
        zakat(screen, "50", "");
        assertEquals("يرجى ادخال أموالك التي تريد حساب الزكاة لها", ShadowToast.getTextOfLatestToast());
        zakat(screen, "", "100");
        assertEquals("يرجى ادخال سعر غرام الذهب حتى يتم حساب نصاب الزكاة", ShadowToast.getTextOfLatestToast());
    }
}
