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
 * texts and saves target/run.png. Not a test of its own: RunApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    @Test
    public void launch() throws Exception {
        com.gallerel.standin.StandinServer.start();
        Class<? extends Activity> type = Class.forName(System.getProperty("run.activity", "com.gallerel.MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.gallerel", type.getName());
        String go = System.getProperty("run.go", "-1");
        if (!go.equals("-1")) intent.putExtra("id_go", go);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("run.millis", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Activity shown = Screens.current(activity);
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : Screens.texts(shown)) System.out.println("  " + text);
        System.out.println("Saved " + Screens.save(shown, "run.png"));
    }
}
