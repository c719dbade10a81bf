package com.gallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start on a phone of 360 by 740 dp: the two top buttons, each menu button, each
 * cell of its menu, the screen that the cell opens and the one that its list's first entry opens.
 * Every tap goes through the window as a finger's does, and on each screen every control that its
 * code listens to has a size, lies on the screen and gets the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {
    private static final int[] MENUS = {R.id.home_but0, R.id.home_but1, R.id.home_but2, R.id.home_but3, R.id.home_but4, R.id.home_but5};
    private int opened;

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    @Test
    public void everyMenuCellAndTheScreenItOpensCanBeTouched() {
        // The city and the compass feature are set before the activity is built, so whatever it
        // reads at start sees them.
        AndroidHelper.City = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,3";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.gallerel", MainActivity.class.getName())).setup().get();
        // The home screen's own controls are checked before any tap.
        List<String> faults = new ArrayList<>(Touch.unusableControls(main.getWindow().getDecorView()));
        int screens = 0;
        for (int top : new int[]{R.id.home_setting, R.id.home_today}) {
            Touch.tap(main.findViewById(top));
            screens += check(main, faults, true);
        }
        for (int menu : MENUS) {
            Touch.tap(main.findViewById(menu));
            // The pager slides to the menu's page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            GridView grid = shown(main.getWindow().getDecorView(), GridView.class);
            faults.addAll(Touch.unusableControls(main.getWindow().getDecorView()));
            for (int cell = 0; cell < grid.getCount(); cell++) {
                // setSelection brings the cell among the grid's children, and measure and layout
                // at the current size lay them out now. The child index is then cell minus the
                // first visible position; for example, cell 14 with 12 first visible is child 2.
                grid.setSelection(cell);
                grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
                grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
                Touch.tap(grid.getChildAt(cell - grid.getFirstVisiblePosition()));
                screens += check(main, faults, true);
            }
        }
        // The failure message lists every fault, one per line.
        assertEquals(String.join("\n", faults), 0, faults.size());
        // Every cell but the four store links and the empty one opens a screen; lists that still
        // load from the network may not have a first entry yet, so the third touches are counted loosely.
        assertEquals(83, screens);
        assertTrue(opened + " screens opened by a third touch", opened >= 20);
    }

    /**
     * Checks the screen that from started last, if any, and the screen that the first entry of its
     * list opens (a third touch, counted in opened), then closes it; returns 1 for a screen.
     */
    private int check(Activity from, List<String> faults, boolean deeper) {
        // When the tap started no activity, the current screen is still from, and nothing is
        // counted.
        Activity screen = Screens.current(from);
        if (screen == from) return 0;
        // A second for the screen to settle, as a user's eye takes it in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String fault : Touch.unusableControls(screen.getWindow().getDecorView())) faults.add(screen.getClass().getSimpleName() + ": " + fault);
        // The recursive call passes deeper as false, so the walk never goes more than one level
        // below a menu screen.
        AdapterView<?> list = deeper ? shown(screen.getWindow().getDecorView(), AdapterView.class) : null;
        // The list must have a click listener and at least one laid-out child before its first
        // entry is tapped.
        if (list != null && list.getOnItemClickListener() != null && list.getChildCount() > 0) {
            Touch.tap(list.getChildAt(0));
            opened += check(screen, faults, false);
        }
        // Finishing the screen returns the walk to the caller for the next tap.
        screen.finish();
        return 1;
    }

    /** The first view of the type that is shown with its left edge on the screen. */
    private static <T extends View> T shown(View v, Class<T> type) {
        // The left-edge test picks the page the pager shows: a page laid out one screen to the
        // side has its left edge at or beyond the root's width and is passed over. v is tested
        // before its children, and the first match wins.
        int left = Touch.rect(v).left;
        if (type.isInstance(v) && v.isShown() && left >= 0 && left < v.getRootView().getWidth()) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = shown(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
