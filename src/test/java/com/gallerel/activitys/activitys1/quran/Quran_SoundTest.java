/*
 * Checks Quran_Sound. Tapping a sura downloads its recitation from the server that
 * StandinServer.start() brings up before each test. The app stores the file under
 * files/quran_sound/<number>, plays it and marks the row. A second instance then shows the same
 * row ticked and coloured, and plays it from the stored file without a new tap.
 */
package com.gallerel.activitys.activitys1.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.Style;
import com.gallerel.standin.StandinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Quran_SoundTest {

    @Before
    public void setUp() throws Exception {
        StandinServer.start();
        // Gives every data source a 1000 ms duration with no preparation delay, so
        // ShadowMediaPlayer has media info for the downloaded file and can prepare and play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A row counts as ticked when the adapter puts an ImageView first; a fresh view is built with
     * a null convertView, so it shows the adapter's current state.
     */
    static boolean ticked(ListView list, int i) {
        return ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0) instanceof ImageView;
    }

    /**
     * Casts the row background to ColorDrawable, which throws ClassCastException if the adapter
     * sets any other drawable.
     */
    static int colour(ListView list, int i) {
        return ((ColorDrawable) list.getAdapter().getView(i, null, list).getBackground()).getColor();
    }

    @Test
    public void aSuraIsFetchedKeptAndPlayed() throws Exception {
        Quran_Sound a = Robolectric.buildActivity(Quran_Sound.class).setup().get();
        ListView list = a.findViewById(R.id.sora_List);
        // 114 rows, zero-based, so index 113 is sura 114.
        assertEquals(114, list.getAdapter().getCount());
        assertFalse(ticked(list, 113));
        list.performItemClick(null, 113, 113);
        // The download finishes asynchronously, so the test waits until the player field is
        // assigned.
        Screens.idleUntil(() -> a.player != null);
        assertTrue(a.player.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(((ImageView) a.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
        assertEquals("سُورَةُ النَّاسِ", ((TextView) a.findViewById(R.id.text_sora)).getText().toString());
        assertTrue(ticked(list, 113));
        assertEquals(android.graphics.Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]), colour(list, 113));
        // The stored file is named by the sura number alone, with no extension; its bytes begin
        // with the RIFF header of a WAV file.
        byte[] wav = Files.readAllBytes(new File(a.getFilesDir(), "quran_sound/114").toPath());
        assertEquals("RIFF", new String(wav, 0, 4));

        // The play button toggles, so the same tap now pauses.
        a.findViewById(R.id.play).performClick();
        assertFalse(a.player.isPlaying());

        // Next time the sura is still kept and chosen.
        Quran_Sound b = Robolectric.buildActivity(Quran_Sound.class).setup().get();
        ListView list2 = b.findViewById(R.id.sora_List);
        // Only the kept sura is ticked; row 0 has no stored file and no ImageView.
        assertTrue(ticked(list2, 113));
        assertFalse(ticked(list2, 0));
        assertEquals(android.graphics.Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]), colour(list2, 113));
        // and plays from the device at once
        b.findViewById(R.id.play).performClick();
        assertTrue(b.player.isPlaying());
    }
}
