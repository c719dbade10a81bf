/*
 * Runs the unit converter, scientific calculator, ruler and protractor through clicks and touch
 * events, and reads the results back from their TextViews. keys clicks views by id in the given
 * order, so a key sequence is an expression typed left to right. open builds Converting1, checks
 * its four categories and clicks one to reach Converting2. units sets both spinners and idles the
 * looper so the chosen units apply before any digit is keyed. The ruler and protractor are driven
 * with MotionEvents at computed coordinates.
 */
package com.gallerel.activitys.activitys6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys6.calculator.ScientificCal;
import com.gallerel.activitys.activitys6.converting.Converting1;
import com.gallerel.activitys.activitys6.converting.Converting2;
import com.gallerel.activitys.activitys6.cycleruler.CyclerulerActivity;
import com.gallerel.activitys.activitys6.cycleruler.CyclerulerView;
import com.gallerel.activitys.activitys6.ruler.RulerActivity;
import com.gallerel.activitys.activitys6.ruler.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The converter, calculator, ruler and protractor, each from the screen its menu cell opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Clicks each id in order; an id that is absent from the layout makes findViewById return null
     * and the click throws.
     */
    private static void keys(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * category is used as both the adapter position and the row id. The result is whatever
     * Screens.current reports after the click, so a click that opens some other screen fails with
     * a ClassCastException.
     */
    private static Converting2 open(int category) {
        Converting1 list = Robolectric.buildActivity(Converting1.class).setup().get();
        ListView lv = list.findViewById(R.id.sora_List);
        assertEquals(4, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(category, null, lv), category, category);
        return (Converting2) Screens.current(list);
    }

    private static void units(Converting2 c, int from, int to) {
        ((Spinner) c.findViewById(R.id.spinner1)).setSelection(from);
        ((Spinner) c.findViewById(R.id.spinner2)).setSelection(to);
        // Spinner selection callbacks run from the looper, so idling here makes both chosen units
        // take effect before the value is keyed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lengthTwelveInchesAreOneFoot() throws Exception {
        Converting2 c = open(1);
        assertTrue(text(c, R.id.text_name2).contains("الطول"));
        // Keying 1, 2, = then converts 12 from unit position 5 to unit position 6, and the test
        // expects 1.0 with a foot label on the target side.
        units(c, 5, 6);
        keys(c, R.id.num1, R.id.num2, R.id.equal);
        assertEquals(1.0, Double.parseDouble(text(c, R.id.item2)), 1e-9);
        assertTrue(text(c, R.id.text_spinner2).contains("قدم"));
    }

    @Test
    public void temperatureAndFeddanConvertThroughTheirBaseUnits() throws Exception {
        Converting2 c = open(3);
        // 212 keyed from unit position 1 to unit position 0 must give 100, which fits (212 − 32) ×
        // 5/9.
        units(c, 1, 0);
        keys(c, R.id.num2, R.id.num1, R.id.num2, R.id.equal);
        assertEquals(100.0, Double.parseDouble(text(c, R.id.item2)), 1e-9);
        c = open(0);
        // One unit at position 4 converted to position 2 must give 4200.83, checked to within
        // 1e-6.
        units(c, 4, 2);
        keys(c, R.id.num1, R.id.equal);
        assertEquals(4200.83, Double.parseDouble(text(c, R.id.item2)), 1e-6);
    }

    @Test
    public void calculatorEvaluatesWhatIsKeyed() {
        ScientificCal c = Robolectric.buildActivity(ScientificCal.class).setup().get();
        // Precedence is respected: 2 + 3 × 4 multiplies first, giving 2 + 12 = 14, and whole
        // results are shown without ".0".
        keys(c, R.id.num2, R.id.plus, R.id.num3, R.id.multiply, R.id.num4, R.id.equal);
        assertEquals("14", text(c, R.id.item2));
        // The parentheses are evaluated first: (2 + 3)² = 25.
        keys(c, R.id.clear, R.id.open, R.id.num2, R.id.plus, R.id.num3, R.id.close, R.id.power, R.id.num2, R.id.equal);
        assertEquals("25", text(c, R.id.item2));
        // A leading minus binds more loosely than power: −(2²) = −4, not 4.
        keys(c, R.id.clear, R.id.minus, R.id.num2, R.id.power, R.id.num2, R.id.equal);
        assertEquals("-4", text(c, R.id.item2));
        // The bracket after √9 is never closed, yet item1 keeps the expression exactly as keyed
        // and it still evaluates: sin 30 taken in degrees is 0.5, and 0.5 + 3 = 3.5.
        keys(c, R.id.clear, R.id.sin, R.id.num3, R.id.num0, R.id.close, R.id.plus, R.id.sqrt, R.id.num9, R.id.equal);
        assertEquals("sin(30)+√(9", text(c, R.id.item1));
        assertEquals("3.5", text(c, R.id.item2));
        keys(c, R.id.clear, R.id.num1, R.id.divide, R.id.num3, R.id.equal);
        // 1/3 is shown cut to ten decimal places.
        assertEquals("0.3333333333", text(c, R.id.item2));
    }

    @Test
    public void calculatorRefusesWhatHasNoValueAndBackSpaceTakesAFunctionWhole() {
        ScientificCal c = Robolectric.buildActivity(ScientificCal.class).setup().get();
        // Division by zero, and below it an expression ending in an operator, both show the error
        // text instead of a number.
        keys(c, R.id.num1, R.id.divide, R.id.num0, R.id.equal);
        assertEquals("خطأ", text(c, R.id.item2));
        keys(c, R.id.clear, R.id.num2, R.id.plus, R.id.equal);
        assertEquals("خطأ", text(c, R.id.item2));
        // log inserts a whole function name; a single backspace removes that name and leaves "2".
        keys(c, R.id.clear, R.id.num2, R.id.log, R.id.backSpace);
        assertEquals("2", text(c, R.id.item1));
    }

    @Test
    public void rulerSwitchesUnitsAndReadsTheTouchedLength() {
        RulerActivity r = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = r.findViewById(R.id.ruler_view0);
        // The ruler starts on unit type 1. Each tap on text_name2 switches the unit and relabels
        // the button.
        assertEquals(1, ruler.getUnitType());
        r.findViewById(R.id.text_name2).performClick();
        assertEquals("إنش", text(r, R.id.text_name2));
        assertEquals(0, ruler.getUnitType());
        // ydpi pixels make one inch, so a touch at y = 2 × ydpi reads 2.0 in inches. After
        // switching back to centimetres, the same point reads 2 × 2.54 = 5.08.
        float ydpi = r.getResources().getDisplayMetrics().ydpi;
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2 * ydpi, 0));
        assertEquals(2.0, ruler.getReading(), 1e-3);
        r.findViewById(R.id.text_name2).performClick();
        assertEquals("سنتمتر", text(r, R.id.text_name2));
        assertEquals(5.08, ruler.getReading(), 1e-3);
    }

    @Test
    public void protractorShowsTheAngleBetweenTheDraggedArms() {
        CyclerulerActivity p = Robolectric.buildActivity(CyclerulerActivity.class).setup().get();
        CyclerulerView view = p.findViewById(R.id.cycleruler_view0);
        // The view is laid out by hand at 400×400 so that the centre used by the comments below
        // exists; the initial angle shown is 60°.
        view.layout(0, 0, 400, 400);
        assertEquals("60°", text(p, R.id.text_name2));
        // The centre is at (200, 300): straight up is 90°, which moves the 60° arm.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        assertEquals("90°", text(p, R.id.text_name2));
        // Left along the base line is 180°, nearer the 90° arm.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 300, 0));
        assertEquals("180°", text(p, R.id.text_name2));
        // Below the base line on the right the arm stays at 0°, which takes the 0° arm.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 380, 350, 0));
        // The arms now sit at 0° and 180°, so the angle between them is still 180°.
        assertEquals("180°", text(p, R.id.text_name2));
    }
}
