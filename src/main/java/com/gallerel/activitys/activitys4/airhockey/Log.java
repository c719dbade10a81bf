package com.gallerel.activitys.activitys4.airhockey;

/** The air hockey screens' log line. */
public class Log {
    public static void msg(String message) {
        // Every message goes out at debug level under the tag "AirHockey".
        android.util.Log.d("AirHockey", message);
    }
}
