// Stand-in for the OneSignal push SDK (a push service, not to be had here): it keeps the listeners that the app registers, so that a run can hand them a notification as a push would arrive.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.IDisplayableNotification;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationWillDisplayEvent;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {
    private static final Debug DEBUG = new Debug();
    private static final User USER = new User();
    private static final Notifications NOTIFICATIONS = new Notifications();

    /**
     * Does nothing here; the SDK starts up under this app id.
     */
    public static void initWithContext(Context context, String appId) {
    }

    public static Debug getDebug() {
        return DEBUG;
    }

    public static User getUser() {
        return USER;
    }

    public static Notifications getNotifications() {
        return NOTIFICATIONS;
    }

    public static class Debug {
        public void setLogLevel(LogLevel level) {
        }
    }

    public static class User {
        private final PushSubscription subscription = new PushSubscription();

        public PushSubscription getPushSubscription() {
            return subscription;
        }
    }

    public static class PushSubscription {
        private boolean optedIn;

        public void optIn() {
            optedIn = true;
        }

        @Override
        public String toString() {
            return "PushSubscription(optedIn=" + optedIn + ")";
        }
    }

    public static class Notifications {
        private final List<INotificationLifecycleListener> listeners = new ArrayList<>();

        public void addForegroundLifecycleListener(INotificationLifecycleListener listener) {
            listeners.add(listener);
        }

        /** Hands a notification that arrives while the app is in the foreground to every listener. */
        public void display(IDisplayableNotification notification) {
            INotificationWillDisplayEvent event = () -> notification;
            for (INotificationLifecycleListener listener : listeners) listener.onWillDisplay(event);
        }
    }
}
