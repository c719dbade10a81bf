// Stand-in for the OneSignal push SDK (a push service, not to be had here): it keeps the listeners that the app registers, so that a run can hand them a notification as a push would arrive.
package com.onesignal.debug;

public enum LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
