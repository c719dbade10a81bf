/*
 * Tests the dream meanings screens. Tapping the first letter in Dream1 opens Dream2, whose grid of
 * symbols gives way to a result panel with a name, meaning and counter, plus paging, share and
 * exit buttons. The spinner then switches letters. For each letter the first symbol must open with
 * the name in Dream2.names[0] and a meaning that quotes that symbol.
 */
package com.gallerel.activitys.activitys2.dream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

    @Test
    public void aLetterListsItsSymbolsAndATapReadsTheMeaning() throws Exception {
        Dream1 letters = Robolectric.buildActivity(Dream1.class).setup().get();
        GridView lg = letters.findViewById(R.id.sora_List);
        lg.performItemClick(lg.getChildAt(0), 0, 0);
        Dream2 dream = (Dream2) Screens.current(letters);
        GridView grid = dream.findViewById(R.id.sora_List);
        assertEquals(3, grid.getAdapter().getCount());

        // Opening a symbol swaps visibility: result0 shows and the grid hides until result_exit
        // restores it.
        grid.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, dream.findViewById(R.id.result0).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        TextView name = dream.findViewById(R.id.result_name);
        TextView text = dream.findViewById(R.id.result_text);
        assertEquals("رؤية أرض", name.getText().toString());
        assertEquals("نص تجريبي لتفسير رؤية «أرض» (عينة للعرض، ليس من كتاب التفسير)", text.getText().toString());
        // Tapped position 1 shows as the second of three.
        assertEquals(AndroidHelper.conv("2 / 3"), ((TextView) dream.findViewById(R.id.result_count)).getText().toString());

        dream.findViewById(R.id.result_left).performClick();
        dream.findViewById(R.id.result_left).performClick();
        assertEquals("رؤية أسد", name.getText().toString());

        dream.findViewById(R.id.result_share).performClick();
        Intent chooser = shadowOf(dream).getNextStartedActivity();
        // The shared text joins three lines: the screen title, the symbol's name and its meaning.
        assertEquals("تفسير الأحلام لأبن سيرين\nرؤية أسد\nنص تجريبي لتفسير رؤية «أسد» (عينة للعرض، ليس من كتاب التفسير)",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        dream.findViewById(R.id.result_exit).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Every letter of the spinner has a list whose first symbol opens with its meaning.
        Spinner spinner = dream.findViewById(R.id.dSpinner1);
        // Starts at 1 because letter 0 is already shown; each selection must set a new adapter
        // before the first symbol is tapped.
        for (int i = 1; i < spinner.getCount(); i++) {
            Object before = grid.getAdapter();
            spinner.setSelection(i);
            Screens.idleUntil(() -> grid.getAdapter() != before);
            grid.performItemClick(null, 0, 0);
            assertEquals("letter " + i, Dream2.names[0], name.getText().toString());
            // The name begins with the word رؤية and a space; cutting that off leaves the symbol,
            // which the meaning must contain between « and ».
            String symbol = name.getText().toString().substring("رؤية ".length());
            assertEquals("letter " + i, true, text.getText().toString().contains("«" + symbol + "»"));
            // Exiting brings the grid back, so the next letter's tap reaches it.
            dream.findViewById(R.id.result_exit).performClick();
        }
    }
}
