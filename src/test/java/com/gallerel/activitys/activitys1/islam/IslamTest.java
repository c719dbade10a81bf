/*
 * Tests the three-level lecture browser: lecturers, then their series, then episodes. Each list
 * loads from StandinServer, which is started once for the whole class. loaded() waits for an exact
 * row count and then checks that the loading indicator is gone. Tapping an episode must open the
 * video, save that it was watched and mark it in Islam3.watched.
 */
package com.gallerel.activitys.activitys1.islam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IslamTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Waits for the expected number of rows, then requires the loading view to be GONE. A stuck
     * spinner fails even when the rows arrived.
     */
    private static ListView loaded(Activity screen, int rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
        return list;
    }

    @Test
    public void aSheikhsSeriesListsItsEpisodesAndATapPlaysAndMarksOne() throws Exception {
        Islam1 sheikhs = Robolectric.buildActivity(Islam1.class).setup().get();
        // Two lecturers, then two series, then three episodes. Each list is loaded from the screen
        // that the previous tap started.
        ListView list1 = loaded(sheikhs, 2);
        assertTrue(Screens.texts(sheikhs).contains("محاضر تجريبي (عينة) ١"));
        list1.performItemClick(null, 0, 0);

        Activity series = Screens.current(sheikhs);
        ListView list2 = loaded(series, 2);
        assertTrue(Screens.texts(series).contains("سلسلة تجريبية: الأخلاق"));
        list2.performItemClick(null, 0, 0);

        Activity episodes = Screens.current(series);
        ListView list3 = loaded(episodes, 3);
        assertTrue(Screens.texts(episodes).contains("سلسلة تجريبية: السيرة النبوية"));
        assertTrue(Screens.texts(episodes).contains("الحلقة ٢ (عينة)"));
        list3.performItemClick(null, 1, 1);
        // The second episode opens an ACTION_VIEW intent with a vnd.youtube: URI made from its
        // video id.
        Intent play = shadowOf(episodes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("vnd.youtube:smplVideo02", play.getDataString());
        // Watched state is stored under the video id in "awqati" and in the static Islam3.watched
        // array. Only index 1 is set.
        assertTrue(episodes.getSharedPreferences("awqati", 0).getBoolean("smplVideo02", false));
        assertTrue(Islam3.watched[1]);
        assertEquals(false, Islam3.watched[0]);
    }
}
