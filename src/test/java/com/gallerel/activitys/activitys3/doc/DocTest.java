/*
 * Robolectric test of the path from Doc1's specialty list to Doc2's video list and then to a
 * YouTube view intent. Doc2 is built from the intent that Doc1 started, not through a live screen
 * change. Its list fills only after the server replies, so each check first waits with
 * Screens.idleUntil.
 */
package com.gallerel.activitys.activitys3.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys3.Tap;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocTest {

    /**
     * Runs once before any test in the class, so the server is up before Doc2 asks it for videos.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    @Test
    public void aSpecialtyListsItsVideosAndATapOpensTheVideo() throws Exception {
        Activity d1 = Robolectric.buildActivity(Doc1.class).setup().get();
        ListView specialties = d1.findViewById(R.id.sora_List);
        // Position 2 is the third specialty, which matches the number 3 in the expected video
        // title below.
        specialties.performItemClick(specialties.getAdapter().getView(2, null, specialties), 2, 2);
        Intent open = shadowOf(d1).getNextStartedActivity();
        Doc2 d2 = Robolectric.buildActivity(Doc2.class, open).setup().get();
        ListView videos = d2.findViewById(R.id.sora_List);
        // The adapter stays null until the reply is handled, so reading the count before this wait
        // would fail.
        Screens.idleUntil(() -> videos.getAdapter() != null);
        assertEquals(1, videos.getAdapter().getCount());
        assertTrue(Tap.rowTexts(d2, R.id.sora_List, 0).contains("فيديو تجريبي 1 - الاختصاص رقم 3"));

        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        Intent play = shadowOf(d2).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The intent data is a vnd.youtube URI built from the video's id.
        assertEquals("vnd.youtube:hv004sampl", play.getDataString());

        // another specialty from the spinner asks the server again
        ((Spinner) d2.findViewById(R.id.dSpinner1)).setSelection(0);
        // The wait also checks for a count of 2. A non-null adapter alone would match the old
        // one-item adapter and end the wait at once.
        Screens.idleUntil(() -> videos.getAdapter() != null && videos.getAdapter().getCount() == 2);
        assertEquals(2, videos.getAdapter().getCount());
    }
}
