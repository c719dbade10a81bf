package com.gallerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the Application from the manifest, then the launcher activity
 * (or -Drun.activity=CLASS), with -Drun.go=N as the shortcuts' id_go extra. Prints the visible
 * texts and saves target/run.png. With -Drun.city=NAME the city is first chosen in Set_Location,
 * as a user would. Not a test of its own: RunApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    @Test
    public void launch() throws Exception {
        com.gallerel.standin.StandinServer.start();
        String city = System.getProperty("run.city", "");
        // The city is chosen first, so its saved record is in place before the launched activity
        // starts.
        if (!city.isEmpty()) chooseCity(city);
        Class<? extends Activity> type = Class.forName(System.getProperty("run.activity", "com.gallerel.MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.gallerel", type.getName());
        String go = System.getProperty("run.go", "-1");
        // id_go is only added when run.go is given.
        if (!go.equals("-1")) intent.putExtra("id_go", go);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains main-looper work for run.millis of wall time (3000 by default), so results posted
        // back from other threads are handled.
        long end = System.currentTimeMillis() + Long.getLong("run.millis", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The screen on top may differ from the launched activity, e.g. after it started another
        // one.
        Activity shown = Screens.current(activity);
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : Screens.texts(shown)) System.out.println("  " + text);
        System.out.println("Saved " + Screens.save(shown, "run.png"));
    }

    private static void chooseCity(String name) {
        Activity location = Robolectric.buildActivity(com.gallerel.setting.Set_Location.class).setup().get();
        android.widget.AdapterView<?> countries = location.findViewById(R.id.countrys_List);
        android.widget.AdapterView<?> cities = location.findViewById(R.id.cities_List);
        for (int p = 0; p < countries.getCount(); p++) {
            // Disabled rows, such as region headers, are skipped.
            if (!((android.widget.ListAdapter) countries.getAdapter()).isEnabled(p)) continue;
            // Clicking a country fills cities_List with that country's cities, which the inner
            // loop then searches.
            countries.performItemClick(null, p, p);
            for (int c = 0; c < cities.getCount(); c++) {
                // Cities are matched by a row's displayed text, trimmed, not by the record.
                if (Screens.texts(cities.getAdapter().getView(c, null, cities)).stream().anyMatch(t -> t.trim().equals(name))) {
                    cities.performItemClick(null, c, c);
                    return;
                }
            }
        }
        // Thrown only after every enabled country has been searched.
        throw new IllegalArgumentException("no city " + name + " in Set_Location");
    }
}
