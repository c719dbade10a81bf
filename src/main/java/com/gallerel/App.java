/*
 * Prepares the process once at start-up: it applies an ads request configuration with one test
 * device id, starts the mobile ads SDK, initializes AndroidHelper, then starts OneSignal with
 * verbose logging and opts the push subscription in. A foreground lifecycle listener then copies
 * each incoming notification's title, body, picture and two button labels and actions into static
 * AndroidHelper fields, where other code can read them after the notification is shown.
 */
package com.gallerel;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.IDisplayableNotification;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationWillDisplayEvent;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();


        List<String> testDeviceIds = Collections.singletonList("2");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Set before initialize so the test device list is already in place when the SDK starts.
        MobileAds.setRequestConfiguration(configuration);

        MobileAds.initialize(this,  initializationStatus -> {});

        AndroidHelper.init(this);

        // Enable verbose OneSignal logging.
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        OneSignal.getUser().getPushSubscription().optIn();
        Log.d( "siloo","milo " + OneSignal.getUser().getPushSubscription() + "milo");

        // Store the content of notifications shown in the foreground for later display.
        OneSignal.getNotifications().addForegroundLifecycleListener(new INotificationLifecycleListener() {
            @Override
            public void onWillDisplay(INotificationWillDisplayEvent event) {
                // A single space marks that there is no usable picture in push_pic.
                String big_pic = " ";

                IDisplayableNotification notif_gift = event.getNotification();
                JSONObject additionalData = notif_gift.getAdditionalData();
                // Notifications without additional data leave every push field holding the
                // previous notification's values.
                if (additionalData != null) {

                    try {
                        big_pic = notif_gift.getBigPicture() != null ? notif_gift.getBigPicture() : " ";
                    } catch (Exception e) {
                        big_pic = " ";
                    }
                    // Strings shorter than five characters, such as a four-character value, are
                    // replaced with the single space.
                    big_pic = big_pic.length() >= 5 ? big_pic : " ";



                    AndroidHelper.push_title = notif_gift.getTitle();
                    AndroidHelper.push_text = notif_gift.getBody();
                    AndroidHelper.push_pic = big_pic;

                    // Missing keys yield empty strings rather than null.
                    AndroidHelper.push_but1_text = additionalData.optString("but1_text","");
                    AndroidHelper.push_but2_text = additionalData.optString("but2_text","");

                    AndroidHelper.push_but1_action= additionalData.optString("but1_action","");
                    AndroidHelper.push_but2_action= additionalData.optString("but2_action","");


                }
            }
        });


    }

}
