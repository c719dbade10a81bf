/*
 * Walks the shopping-list screens. Shop1 lists the named lists, Shop2 lists the items of the list
 * that was opened, and each add button opens a name screen that addNamed fills in and confirms.
 * Each screen is paused and resumed before its list is read again, so counts are taken after the
 * screen has been resumed. The test adds two lists, opens the second, adds two items and ticks
 * one, and checks the count text back in Shop1. It then deletes one item and then the whole list,
 * each through a confirmation dialog.
 */
package com.gallerel.activitys.activitys6.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The name screen is whatever Screens.current reports after the click. Asserting that OK
     * finishes it makes a refused name fail at this step rather than at a later count.
     */
    private static void addNamed(Activity from, int button, String name) {
        from.findViewById(button).performClick();
        Activity dialog = Screens.current(from);
        ((TextView) dialog.findViewById(R.id.edit_name)).setText(name);
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(dialog.isFinishing());
    }

    /**
     * Reads only the row's direct children and skips CheckBox, which is itself a TextView, so the
     * box's own text never appears in the result.
     */
    private static String row(ListView list, int i) {
        ViewGroup v = (ViewGroup) list.getAdapter().getView(i, null, list);
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < v.getChildCount(); k++) {
            if (v.getChildAt(k) instanceof TextView && !(v.getChildAt(k) instanceof CheckBox)) s.append(((TextView) v.getChildAt(k)).getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void listsItemsTicksAndDeletes() {
        ActivityController<Shop1> c1 = Robolectric.buildActivity(Shop1.class).setup();
        Shop1 shop1 = c1.get();
        ListView lists = shop1.findViewById(R.id.sora_List);
        // A one-letter list first, then a second list: both stay (Add_Shop once overwrote "A#").
        addNamed(shop1, R.id.text_name2, "A");
        addNamed(shop1, R.id.text_name2, "Food");
        // Resumes Shop1 so that its list shows the two entries just added.
        c1.pause().resume();
        assertEquals(2, lists.getAdapter().getCount());
        assertTrue(row(lists, 0).contains("A|"));

        // performItemClick accepts a null view here. The intent it starts is captured rather than
        // launched, and is then used to build Shop2 by hand.
        lists.performItemClick(null, 1, 1);
        Intent next = shadowOf(shop1).getNextStartedActivity();
        assertEquals(Shop2.class.getName(), next.getComponent().getClassName());
        ActivityController<Shop2> c2 = Robolectric.buildActivity(Shop2.class, next).setup();
        Shop2 shop2 = c2.get();
        addNamed(shop2, R.id.butt_add_item, "milk");
        addNamed(shop2, R.id.butt_add_item, "eggs");
        c2.pause().resume();
        ListView items = shop2.findViewById(R.id.sora_List);
        assertEquals(2, items.getAdapter().getCount());
        ViewGroup eggs = (ViewGroup) items.getAdapter().getView(1, null, items);
        for (int k = 0; k < eggs.getChildCount(); k++) {
            // The item rows give the box no id here, so it is found by type among row 1's
            // children.
            if (eggs.getChildAt(k) instanceof CheckBox) ((CheckBox) eggs.getChildAt(k)).setChecked(true);
        }
        assertTrue(row(items, 1).contains("تم الشراء"));
        c1.pause().resume();
        // After one of the list's two items is ticked, its row in Shop1 must show "2 / 1".
        assertTrue(row(lists, 1), row(lists, 1).contains("2 / 1"));

        // The trash icon asks, then removes that item.
        ((ViewGroup) items.getAdapter().getView(0, null, items)).getChildAt(0).performClick();
        // button1 is the dialog's positive button. Idling then runs any work queued by the click
        // before the count is read.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, items.getAdapter().getCount());
        assertTrue(row(items, 0).contains("eggs"));

        // Deleting the whole list leaves the other one.
        shop2.findViewById(R.id.butt_dell).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c1.pause().resume();
        // Only the first list, "A", remains.
        assertEquals(1, lists.getAdapter().getCount());
        assertTrue(row(lists, 0).contains("A|"));
    }
}
