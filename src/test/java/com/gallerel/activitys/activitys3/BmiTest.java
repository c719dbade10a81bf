/*
 * Checks the BMI screen. A height in centimetres and a weight in kilograms, entered in two fields,
 * give on button press the index to one decimal and its band in text_result. The chart marker
 * Relative_bmi is visible for values inside the chart and GONE outside it. A missing or
 * non-numeric field gives a toast and no result.
 */
package com.gallerel.activitys.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.gallerel.App;
import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    @Test
    public void heightAndWeightGiveTheIndexItsBandAndTheMarker() {
        // The application Robolectric built must be the app's own App class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Bmi bmi = Robolectric.buildActivity(Bmi.class).setup().get();
        ((TextView) bmi.findViewById(R.id.num_tall)).setText("170");
        ((TextView) bmi.findViewById(R.id.num_weight)).setText("70");
        bmi.findViewById(R.id.but_money).performClick();
        // 70 / 1.70² = 24.22, shown as 24.2, followed by the band text on a second line.
        assertEquals("مؤشر كتلة الجسم هو : 24.2\nالحد الأعلى للوزن المثالي", ((TextView) bmi.findViewById(R.id.text_result)).getText().toString());
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.Relative_bmi).getVisibility());
    }

    @Test
    public void anEmptyFieldIsRefused() {
        Bmi bmi = Robolectric.buildActivity(Bmi.class).setup().get();
        ((TextView) bmi.findViewById(R.id.num_tall)).setText("170");
        bmi.findViewById(R.id.but_money).performClick();
        assertEquals("يرجى ضبط الوزن والطول", ShadowToast.getTextOfLatestToast());
        // With the weight missing the result stays empty. A lone dot is refused the same way, so a
        // value that is not a number counts as missing.
        assertEquals("", ((TextView) bmi.findViewById(R.id.text_result)).getText().toString());
        // Clearing the toasts lets the next assertion see only the one from the second press.
        ShadowToast.reset();
        ((TextView) bmi.findViewById(R.id.num_weight)).setText(".");
        bmi.findViewById(R.id.but_money).performClick();
        assertEquals("يرجى ضبط الوزن والطول", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideTheChartTheMarkerIsHidden() {
        Bmi bmi = Robolectric.buildActivity(Bmi.class).setup().get();
        ((TextView) bmi.findViewById(R.id.num_tall)).setText("210");
        ((TextView) bmi.findViewById(R.id.num_weight)).setText("90");
        bmi.findViewById(R.id.but_money).performClick();
        // 210 cm and 90 kg (index about 20.4) lie outside the chart, so the marker is GONE.
        assertEquals(View.GONE, bmi.findViewById(R.id.Relative_bmi).getVisibility());
    }

    @Test
    public void justUnderFortyStillGetsABand() {
        Bmi bmi = Robolectric.buildActivity(Bmi.class).setup().get();
        ((TextView) bmi.findViewById(R.id.num_tall)).setText("100");
        ((TextView) bmi.findViewById(R.id.num_weight)).setText("39.995");
        bmi.findViewById(R.id.but_money).performClick();
        // 39.995 / 1.00² = 39.995 is shown as 39.9, cut rather than rounded up to 40.0, and it
        // still gets a band text.
        assertEquals("مؤشر كتلة الجسم هو : 39.9\nسمنة متوسطة", ((TextView) bmi.findViewById(R.id.text_result)).getText().toString());
    }
}
