/*
 * Tests the names screens. Tapping the first letter in Names1 opens Names2, whose grid shows each
 * name with a boy or girl icon. A tap opens a result panel with the name and its meaning, with
 * paging and share. The spinner then switches letters. For each letter the first name must open
 * with a non-empty meaning and show a boy icon. icon() identifies icons by the drawable resource
 * they were created from.
 */
package com.gallerel.activitys.activitys2.names;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    /**
     * Builds the row at position from the adapter and asks Robolectric's shadow which resource the
     * ImageView at child index 1 was created from, so icons compare as R.drawable ids.
     */
    static int icon(GridView grid, int position) {
        ViewGroup row = (ViewGroup) grid.getAdapter().getView(position, null, grid);
        return shadowOf(((ImageView) row.getChildAt(1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aLetterListsItsNamesWithGenderAndATapReadsTheMeaning() throws Exception {
        Names1 letters = Robolectric.buildActivity(Names1.class).setup().get();
        GridView lg = letters.findViewById(R.id.sora_List);
        lg.performItemClick(lg.getChildAt(0), 0, 0);
        Names2 names = (Names2) Screens.current(letters);
        GridView grid = names.findViewById(R.id.sora_List);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(R.drawable.ic_boy, icon(grid, 0));
        assertEquals(R.drawable.ic_girl, icon(grid, 1));

        // Position 1 opens the result panel showing that name and its meaning.
        grid.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, names.findViewById(R.id.result0).getVisibility());
        TextView name = names.findViewById(R.id.result_name);
        TextView text = names.findViewById(R.id.result_text);
        assertEquals("أمل", name.getText().toString());
        assertEquals("الرجاء", text.getText().toString());

        // Two clicks on result_right move the panel to another name, and the meaning changes with
        // it.
        names.findViewById(R.id.result_right).performClick();
        names.findViewById(R.id.result_right).performClick();
        assertEquals("أسامة", name.getText().toString());
        assertEquals("الأسد", text.getText().toString());

        names.findViewById(R.id.result_share).performClick();
        Intent chooser = shadowOf(names).getNextStartedActivity();
        // The shared text puts the screen title, the name and the meaning each on its own line.
        assertEquals("معاني الأسماء\nأسامة\nالأسد",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Every letter of the spinner lists names that open with a meaning.
        Spinner spinner = names.findViewById(R.id.dSpinner1);
        // Starts at 1 since letter 0 is already shown; each selection must set a new adapter
        // before the first name is tapped.
        for (int i = 1; i < spinner.getCount(); i++) {
            Object before = grid.getAdapter();
            spinner.setSelection(i);
            Screens.idleUntil(() -> grid.getAdapter() != before);
            grid.performItemClick(null, 0, 0);
            ViewGroup row = (ViewGroup) grid.getAdapter().getView(0, null, grid);
            // Child 0 of the row holds the name, which the result panel must repeat exactly.
            assertEquals("letter " + i, ((TextView) row.getChildAt(0)).getText().toString(), name.getText().toString());
            assertEquals("letter " + i, false, text.getText().toString().isEmpty());
            // Every letter checked here must begin with a name that shows the boy icon.
            assertEquals(R.drawable.ic_boy, icon(grid, 0));
        }
    }
}
