/*
 * Tests the screen of the 99 names. A grid click opens a result panel that shows a name, its
 * explanation and a counter in Arabic-Indic digits, with buttons to step, share and close. The one
 * test opens the second name, steps past both ends of the list, shares the current name, then
 * closes the panel.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllahTest {

    @Test
    public void aNameOpensItsExplanationAndStepsAroundThe99() {
        Allah screen = Robolectric.buildActivity(Allah.class).setup().get();
        GridView grid = screen.findViewById(R.id.sora_List);
        assertEquals(99, grid.getAdapter().getCount());
        // Position 1 is the second name. The clicked view is null, so the click handler can't
        // depend on it.
        grid.performItemClick(null, 1, 1);
        TextView name = screen.findViewById(R.id.result_name);
        TextView text = screen.findViewById(R.id.result_text);
        TextView count = screen.findViewById(R.id.result_count);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result0).getVisibility());
        assertEquals("\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f", name.getText().toString());
        assertEquals("نص تجريبي (عينة): شرح الاسم رقم 2", text.getText().toString());
        assertEquals("٢ / ٩٩", count.getText().toString());

        // Right steps backwards. Two clicks go from 2 to 1, then wrap to 99.
        screen.findViewById(R.id.result_right).performClick();
        screen.findViewById(R.id.result_right).performClick();
        assertEquals("٩٩ / ٩٩", count.getText().toString());
        assertEquals("نص تجريبي (عينة): شرح الاسم رقم 99", text.getText().toString());
        // Left steps forwards and wraps from 99 back to 1, so the name and explanation shown are
        // the first ones.
        screen.findViewById(R.id.result_left).performClick();
        assertEquals("الله", name.getText().toString());

        // The share button starts a chooser. Its wrapped intent carries the name, a newline, then
        // the explanation, taken from the item being shown.
        screen.findViewById(R.id.result_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("الله\nنص تجريبي (عينة): شرح الاسم رقم 1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Exit closes the result panel and leaves the grid showing again.
        screen.findViewById(R.id.result_exit).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
