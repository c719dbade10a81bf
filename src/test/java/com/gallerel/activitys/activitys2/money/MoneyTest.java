/*
 * Follows banknotes and coins from the Money0 regions through the Money1 countries and the Money2
 * lists to a Money3 card. It waits with Screens.idleUntil wherever a list or picture arrives
 * later. tap() clicks a row with an adapter-built view, and width() measures the loaded bitmap.
 * pinch(), event() and scale() drive a two-finger gesture on TouchImageView and read the resulting
 * zoom from its image matrix. The card test checks that a pinch enlarges the note and that the
 * next note starts at the fitted scale again.
 */
package com.gallerel.activitys.activitys2.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;
import com.gallerel.thing.TouchImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    static void tap(AbsListView list, int i) {
        // The row view is built from the adapter, so the click also works for rows not laid out
        // yet; position and id are both i.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCountrysNotesAndCoinsOpenOneByOneWithZoomablePictures() throws Exception {
        Money0 regions = Robolectric.buildActivity(Money0.class).setup().get();
        tap(regions.findViewById(R.id.sora_List), 1);
        Money1 countries = (Money1) Screens.current(regions);
        assertEquals("البلاد العربية", text(countries, R.id.text_name2));
        AbsListView lc = countries.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> lc.getAdapter() != null);
        assertEquals(2, lc.getAdapter().getCount());
        tap(lc, 0);

        Money2 items = (Money2) Screens.current(countries);
        assertEquals("السعودية", text(items, R.id.text_name2));
        AbsListView notes = items.findViewById(R.id.sora_List1);
        Screens.idleUntil(() -> notes.getAdapter() != null);
        assertEquals(2, notes.getAdapter().getCount());
        // c2 switches to the coins list sora_List2 and c1 back to the notes; each list is read
        // only after its adapter appears.
        items.findViewById(R.id.c2).performClick();
        AbsListView coins = items.findViewById(R.id.sora_List2);
        Screens.idleUntil(() -> coins.getAdapter() != null);
        assertEquals(1, coins.getAdapter().getCount());
        items.findViewById(R.id.c1).performClick();
        Screens.idleUntil(() -> notes.getAdapter() != null);
        tap(notes, 0);

        Money3 card = (Money3) Screens.current(items);
        Screens.idleUntil(() -> text(card, R.id.mony_name).length() > 0);
        assertEquals("500 ريال سعودي", text(card, R.id.mony_name));
        // This counter is compared against Arabic-Indic digits written out in full.
        assertEquals("١ / ٢", text(card, R.id.text_count));
        TouchImageView front = card.findViewById(R.id.mony_img1);
        Screens.idleUntil(() -> width(front) == 64); // the note's picture, not the 48 px placeholder
        assertEquals(64, width(front));

        // Two fingers spreading apart zoom the note in; the next note starts unzoomed again.
        float fitted = scale(front);
        pinch(front);
        // The fingers end about eight times farther apart than they start, so more than 1.5 times
        // the fitted scale is a loose bound.
        assertTrue(scale(front) > 1.5f * fitted);
        card.findViewById(R.id.right).performClick();
        Screens.idleUntil(() -> text(card, R.id.mony_name).equals("100 ريال سعودي"));
        assertEquals("٢ / ٢", text(card, R.id.text_count));
        Screens.idleUntil(() -> width(front) == 64);
        // After the second note's bitmap has loaded, a scale within 0.001 of the fitted one shows
        // that the zoom was reset.
        assertEquals(fitted, scale(front), 0.001f);
        assertEquals("2016", text(card, R.id.mony_date));
    }

    /**
     * Pixel width of the bitmap behind the drawable, or 0 when the drawable is null or not a
     * BitmapDrawable.
     */
    static int width(TouchImageView v) {
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : 0;
    }

    /**
     * Lays the view out at 400 by 400 so the gesture has a size. Pointer 0 goes down first, then
     * pointer 1 joins with its index shifted into the action. Ten moves 20 ms apart spread the
     * pointers by 15 px per step along the diagonal, from 180 and 220, about 57 px apart, to 30
     * and 370, about 481 px apart. Pointer 1 lifts before pointer 0.
     */
    static void pinch(TouchImageView v) {
        v.layout(0, 0, 400, 400);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pp[0].id = 0;
        pp[1].id = 1;
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, pp, 1, 180, 220));
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pp, 2, 180, 220));
        for (int step = 1; step <= 10; step++)
            v.dispatchTouchEvent(event(t + step * 20, MotionEvent.ACTION_MOVE, pp, 2, 180 - step * 15, 220 + step * 15));
        v.dispatchTouchEvent(event(t + 220, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pp, 2, 30, 370));
        v.dispatchTouchEvent(event(t + 240, MotionEvent.ACTION_UP, pp, 1, 30, 370));
    }

    /**
     * Sets x and y of each pointer to the same value, a for pointer 0 and b for pointer 1, so both
     * lie on the diagonal; count tells how many of the two entries the event uses. Down and event
     * time are equal, precision is 1, and meta state, buttons, device, edge flags, source and
     * flags are 0.
     */
    static MotionEvent event(long time, int action, MotionEvent.PointerProperties[] pp, int count, float a, float b) {
        MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        pc[0].x = a;
        pc[0].y = a;
        pc[1].x = b;
        pc[1].y = b;
        return MotionEvent.obtain(time, time, action, count, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * MSCALE_X of the 3 by 3 image matrix is its horizontal scale factor.
     */
    private static float scale(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[android.graphics.Matrix.MSCALE_X];
    }
}
