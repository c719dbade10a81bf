/*
 * Receives the alarm broadcast for a prayer time and starts the Azan activity when that prayer's
 * alert is enabled. The prayer is found by substring matching on the "time_t" extra. Each of the
 * five Arabic names is paired with its own AndroidHelper check_ flag, so a broadcast for a
 * disabled prayer does nothing. The same text is passed unchanged to the activity as its "time_t"
 * extra.
 */
package com.gallerel.azan_alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallerel.AndroidHelper;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // If the broadcast has no extras, or no "time_t" key, text or the extras are null and the
        // contains checks below throw.
        String text = intent.getExtras().getString("time_t");

        if ((text.contains("الفجر") && AndroidHelper.check_fajr) ||
                (text.contains("الظهر") && AndroidHelper.check_zuhr) ||
                (text.contains("العصر") && AndroidHelper.check_asr) ||
                (text.contains("المغرب") && AndroidHelper.check_muqrep) ||
                (text.contains("العشاء") && AndroidHelper.check_esha)
        ) {

            // Display the notification
            try {
                displayNotification("آذان " + " " + text, "حان الآن موعد آذان " + text, context);
            } catch (Exception ignored) {
            }

            // Open the application
            try {
                // Every launch step shares this outer catch, so a failure in startActivity is
                // dropped silently and no screen appears.
                Intent myIntent = new Intent(context, Azan.class);
                myIntent.setClass(context, Azan.class);
                try {
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } catch (Exception ignored) {
                }
                try {
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } catch (Exception ignored) {
                }
                try {
                    // Needed because a receiver's context has no activity task to start into.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception ignored) {
                }
                try {
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } catch (Exception ignored) {
                }
                try {
                    myIntent.addFlags(524288);
                } catch (Exception ignored) {
                }
                try {
                    myIntent.addFlags(2097152);
                } catch (Exception ignored) {
                }
                // Azan reads this key in onCreate to build the dialog message.
                myIntent.putExtra("time_t", text);
                context.startActivity(myIntent);
            } catch (Exception ignored) {
            }
        }
    }

    private void displayNotification(String title, String message, Context context) {
    }
}
