/*
 * Walks from the chef list in Chef1 to one chef's episodes. It checks that tapping an episode
 * starts a view intent for that video and marks it watched, both in shared preferences and in the
 * static Chef2.watched array.
 */
package com.gallerel.activitys.activitys2.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public class ChefTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Waits for an adapter with exactly rows entries, asserts the count so a short wait fails with
     * both numbers, and returns the list.
     */
    private static ListView loaded(Activity screen, int rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }
    @Test
    public void aChefsEpisodesShowAndATapPlaysAndMarksOne() throws Exception {
        Chef1 chefs = Robolectric.buildActivity(Chef1.class).setup().get();
        loaded(chefs, 2).performItemClick(null, 0, 0);
        // The chef list still shows the first chef's name after the tap.
        assertTrue(Screens.texts(chefs).contains("الشيف التجريبي أ"));

        Activity episodes = Screens.current(chefs);
        ListView list = loaded(episodes, 3);
        assertTrue(Screens.texts(episodes).contains("الشيف التجريبي أ"));
        assertTrue(Screens.texts(episodes).contains("حلقة تجريبية 2: الشوربة"));
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(episodes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The video id travels twice: in a vnd.youtube data URI and in a VIDEO_ID extra.
        assertEquals("vnd.youtube:chefVid0002", play.getDataString());
        assertEquals("chefVid0002", play.getStringExtra("VIDEO_ID"));
        // The watched flag is stored under the video id itself; the false default makes a missing
        // key fail.
        assertTrue(episodes.getSharedPreferences("awqati", 0).getBoolean("chefVid0002", false));
        // Only the tapped row 1 is marked, while row 0 stays false.
        assertTrue(Chef2.watched[1]);
        assertEquals(false, Chef2.watched[0]);
    }
}
