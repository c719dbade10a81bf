package com.gallerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: follow started activities, read what a screen shows, save it as a PNG. */
public class Screens {

    /** Runs the main looper, then lets background work (network, image loading) post back, until cond holds or 10 s pass. */
    public static void idleUntil(java.util.function.BooleanSupplier cond) throws InterruptedException {
        // On timeout the method returns without failing, so the caller must check cond itself.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // The sleep gives background threads time to finish and post to the main looper.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The activity that `from` started last (followed), or `from` itself if it started none. */
    public static Activity current(Activity from) {
        Activity activity = from;
        Intent next;
        // Each intent is consumed as it is followed. The chain stops at an intent with no
        // component, such as a store URI, and each setup may start the next activity.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    /** The texts of the visible TextViews, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews in a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the activity's window into target/NAME. */
    public static File save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The size is at least 1x1, because createBitmap rejects a zero width or height for a
        // window that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The directory comes from screenshot.dir, defaulting to "target"; it is not created here.
        File file = new File(System.getProperty("screenshot.dir", "target"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
