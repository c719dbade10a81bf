/*
 * Tests the daily notices screen, which loads its list through background work from StandinServer.
 * loaded() waits up to ten seconds for the adapter. The tests check the three notices, the stored
 * date key, what each kind of tap does, the per-notice tap count of a sponsored notice and the
 * toast for a day with no notices.
 */
package com.gallerel.activitys.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys1.azkar.Azkar1;
import com.gallerel.standin.Islamic;
import com.gallerel.standin.StandinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    @Before
    public void server() throws Exception {
        // Started before every test because each screen fetches its notices during setup.
        StandinServer.start();
    }

    /**
     * Returns the list once an adapter is set. The adapter only appears after the background load
     * has posted back.
     */
    private static ListView loaded(Today screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void theDaysNoticesShowAndOpenTheirScreen() throws Exception {
        Today screen = Robolectric.buildActivity(Today.class).setup().get();
        ListView list = loaded(screen);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(Screens.texts(screen).contains("أذكار اليوم"));
        Calendar c = Calendar.getInstance();
        // Today's date is stored under "new" in "awqati" as year / month / day + "_off". One is
        // added to the month because Calendar.MONTH starts at 0.
        assertEquals(c.get(Calendar.YEAR) + " / " + (1 + c.get(Calendar.MONTH)) + " / " + c.get(Calendar.DAY_OF_MONTH) + "_off",
                screen.getSharedPreferences("awqati", 0).getString("new", ""));

        list.performItemClick(null, 0, 0);
        // The start is read from the application's shadow, not the activity's.
        assertEquals(Azkar1.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The third notice opens a Yes/No dialog after background work. The wait stops once the
        // fragment exists.
        list.performItemClick(null, 2, 2);
        Screens.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog") != null);
        DialogFragment push = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        assertEquals("تذكير (عينة)", ((TextView) push.getDialog().findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void aSponsoredNoticeCountsItsOwnTap() throws Exception {
        // Background work runs at once, as a quick thread would: the count must name the notice tapped.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Today screen = Robolectric.buildActivity(Today.class).setup().get();
        ListView list = loaded(screen);
        // Position 1 is the sponsored notice. The count must go to key "2", not "1", so it is
        // keyed by the tapped notice's id.
        list.performItemClick(null, 1, 1);
        assertEquals(Integer.valueOf(1), Islamic.adsTaps.get("2"));
        assertNull(Islamic.adsTaps.get("1"));
    }

    @Test
    public void aDayWithoutNoticesSaysSo() throws Exception {
        Today screen = Robolectric.buildActivity(Today.class).setup().get();
        loaded(screen);
        // get_list is run again with the date in text_name2 changed to one that has no notices.
        // This means the task takes its day from that view.
        screen.text_name2.setText("2000 / 1 / 1");
        screen.new get_list().execute();
        // The toast comes only after the background task posts back, so the test waits for its
        // exact text.
        Screens.idleUntil(() -> "لا يوجد اشعارات لهذا اليوم".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("لا يوجد اشعارات لهذا اليوم", ShadowToast.getTextOfLatestToast());
    }
}
