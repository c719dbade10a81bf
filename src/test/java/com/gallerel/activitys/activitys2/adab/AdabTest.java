/*
 * Drives the literature screens under Robolectric and checks the path from an era to a poet to a
 * poem. era() opens a period from Adab1, loaded() waits for each list to reach an exact row count,
 * the search boxes narrow the poets and the poems, and poem() waits for the poem page to show its
 * text. The first test follows a poem to its share intent, its font enlarging and the previous
 * poem. The second checks that a fresh visit after a search taps the unfiltered row. It reads each
 * choice back from the static fields of MY_DATA, which later screens share.
 */
package com.gallerel.activitys.activitys2.adab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdabTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Polls through Screens.idleUntil until the list has an adapter with exactly rows entries,
     * then asserts the count so that a wait which stopped short fails showing both numbers;
     * returns the list for a follow-up tap.
     */
    private static ListView loaded(Activity screen, int rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }
    @Before
    public void players() {
        // Robolectric's player otherwise fails on a seek before any data source, which Android only reports.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /**
     * Builds and sets up a fresh Adab1, taps the given row with a null view and the row as both
     * position and id, and returns whatever screen Screens.current reports as started from it.
     */
    private static Activity era(int row) {
        Adab1 eras = Robolectric.buildActivity(Adab1.class).setup().get();
        ((ListView) eras.findViewById(R.id.sora_List)).performItemClick(null, row, row);
        return Screens.current(eras);
    }

    /**
     * Reads t1_cook only once the scroll area is visible, so the text is taken after loading has
     * finished.
     */
    private static String poem(Activity adab4) throws InterruptedException {
        Screens.idleUntil(() -> adab4.findViewById(R.id.Scroll_text).getVisibility() == View.VISIBLE);
        return ((TextView) adab4.findViewById(R.id.t1_cook)).getText().toString();
    }

    @Test
    public void aPoetSearchedThenAPoemSearchedShowsItsTextToShareAndResize() throws Exception {
        Activity poets = era(2);
        loaded(poets, 2);
        assertTrue(Screens.texts(poets).contains("العصر العباسي"));
        ((EditText) poets.findViewById(R.id.edittext1)).setText("المتنبي");
        loaded(poets, 1).performItemClick(null, 0, 0);

        Activity poems = Screens.current(poets);
        loaded(poems, 3);
        assertTrue(Screens.texts(poems).contains("المتنبي"));
        ((EditText) poems.findViewById(R.id.edittext1)).setText("على قدر");
        loaded(poems, 1).performItemClick(null, 0, 0);

        Activity adab4 = Screens.current(poems);
        assertTrue(poem(adab4).startsWith("عَلى قَدرِ أَهلِ العَزمِ تَأتي العَزائِمُ\n"));
        assertEquals(View.GONE, adab4.findViewById(R.id.Linear1).getVisibility());
        adab4.findViewById(R.id.share).performClick();
        // The share button starts a chooser, so the send intent is the chooser's EXTRA_INTENT; its
        // text starts with the plain title line, then the voweled poem.
        Intent share = shadowOf(adab4).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("على قدر أهل العزم\nعَلى قَدرِ"));
        adab4.findViewById(R.id.plus).performClick();
        // Mode 0 opens the private preferences file; the fallback 0 makes a missing key fail
        // rather than pass.
        assertEquals(60, adab4.getSharedPreferences("awqati", 0).getInt("quran_font_size", 0));

        // the previous poem has a recitation
        adab4.findViewById(R.id.right).performClick();
        assertTrue(poem(adab4).startsWith("الخَيلُ وَاللَيلُ"));
        // Linear1 goes from GONE to VISIBLE as the page moves to the poem with a recitation.
        assertEquals(View.VISIBLE, adab4.findViewById(R.id.Linear1).getVisibility());
    }

    @Test
    public void aNewVisitAfterASearchTapsThePoetAndPoemShown() throws Exception {
        Activity poets = era(2);
        loaded(poets, 2);
        ((EditText) poets.findViewById(R.id.edittext1)).setText("أبو تمام");
        loaded(poets, 1);
        // The searched screen is finished before a new one opens, so the new list must show both
        // poets again and its row 0 must store id 31 rather than the filtered poet.
        poets.finish();
        Activity again = era(2);
        loaded(again, 2).performItemClick(null, 0, 0);
        assertEquals("31", MY_DATA.Adab_shaer_id);

        Activity poems = Screens.current(again);
        loaded(poems, 3);
        ((EditText) poems.findViewById(R.id.edittext1)).setText("لكل امرئ");
        loaded(poems, 1);
        poems.finish();
        // Adab3 is built directly instead of by a tap, so it lists the poems of whatever poet
        // MY_DATA still holds from the tap above; after a search and finish, row 0 must give
        // position 0.
        Activity poems2 = Robolectric.buildActivity(Adab3.class).setup().get();
        loaded(poems2, 3).performItemClick(null, 0, 0);
        assertEquals(0, MY_DATA.Adab_qasedah_pos);
    }
}
