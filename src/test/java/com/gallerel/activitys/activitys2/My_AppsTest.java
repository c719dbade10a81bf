/*
 * Tests My_Apps. It loads a list of apps from the server that StandinServer.start() brings up once
 * for the class, shows for each row whether that app is installed, and sends a tap to the store
 * page. loaded() waits for the adapter to reach the expected row count because the list fills
 * asynchronously.
 */
package com.gallerel.activitys.activitys2;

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
public class My_AppsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Waits for both a non-null adapter and the exact count; the assert after it then fails with
     * both numbers if the count differs.
     */
    private static ListView loaded(Activity screen, int rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }
    /**
     * Returns the resource id that the row's first ImageView drawable was created from, read
     * through the Robolectric shadow.
     */
    private static int mark(ListView list, int row) {
        ViewGroup view = (ViewGroup) list.getAdapter().getView(row, null, list);
        return shadowOf(((ImageView) view.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theAppsShowWhetherInstalledAndATapOpensTheStorePage() throws Exception {
        My_Apps apps = Robolectric.buildActivity(My_Apps.class).setup().get();
        ListView list = loaded(apps, 2);
        assertTrue(Screens.texts(apps).contains("تطبيق تجريبي"));
        // Row 0 shows ic_correct and row 1 shows ic_download.
        assertEquals(R.drawable.ic_correct, mark(list, 0));
        assertEquals(R.drawable.ic_download, mark(list, 1));
        list.performItemClick(null, 1, 1);
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals("market://details?id=com.example.sampleapp", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }
}
