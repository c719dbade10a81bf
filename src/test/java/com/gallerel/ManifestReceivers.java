package com.gallerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Test helper: with the binary resource apk, Robolectric sends broadcasts but does not register the
 * manifest's receivers. This hands each broadcast sent so far to the receivers the manifest
 * declares for it (resolved by the PackageManager, as the system would), then clears the list.
 */
public class ManifestReceivers {
    public static int deliver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The sent broadcasts are copied before clearing, because clearing would empty the list
        // being iterated.
        List<Intent> sent = new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents());
        shadowOf(app).clearBroadcastIntents();
        int delivered = 0;
        for (Intent intent : sent) {
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                // Each receiver is a new instance built through its no-arg constructor and called
                // on the test thread with the application as context.
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                receiver.onReceive(app, intent);
                delivered++;
            }
        }
        // This counts receiver calls: one broadcast matched by two receivers adds 2, and one
        // matched by none adds 0.
        return delivered;
    }
}
