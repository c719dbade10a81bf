/*
 * Robolectric tests of the ZainAndLeen screen, which lists episodes from the server started in the
 * @BeforeClass method. With a connection, the grid fills with three episodes, the loading view is
 * hidden, and a tap starts a YouTube view intent that carries the video id in the URI and in an
 * extra. Without a connection, the screen shows a toast, hides the loading view and leaves the
 * grid's adapter unset.
 */
package com.gallerel.activitys.activitys4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZainAndLeenTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    @Test
    public void thePlaylistsEpisodesAreListedAndATapOpensTheVideo() throws Exception {
        ZainAndLeen screen = Robolectric.buildActivity(ZainAndLeen.class).setup().get();
        GridView grid = screen.findViewById(R.id.sora_List);
        // The adapter is null until the reply is handled, so the wait ends once the list exists.
        Screens.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());

        // Position 1 is the second episode, whose id zainleen002 must appear in both the URI and
        // the VIDEO_ID extra.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("vnd.youtube:zainleen002", play.getDataString());
        assertEquals("zainleen002", play.getStringExtra("VIDEO_ID"));
    }

    @Test
    public void withoutAConnectionNothingIsAskedAndTheUserIsTold() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports no connection. It is set before the
        // activity is built, because setup runs right after.
        shadowOf(cm).setActiveNetworkInfo(null);
        ZainAndLeen screen = Robolectric.buildActivity(ZainAndLeen.class).setup().get();
        assertEquals("عذراً , لا يوجد اتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
        // A null adapter shows that no reply was applied to the grid.
        assertNull(((GridView) screen.findViewById(R.id.sora_List)).getAdapter());
    }
}
