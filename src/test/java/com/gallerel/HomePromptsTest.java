/*
 * Exercises the home screen's prompts under Robolectric. A push displayed before MainActivity
 * exists appears as a dialog once the screen resumes. An adhan broadcast reaches the receiver only
 * while the screen is alive. A preset exit counter in the "awqati" preferences brings up the
 * rate/share dialog. Static AndroidHelper fields such as City, method_num, push_title and
 * check_fajr outlive a single test, so they are set before each one. The main looper is idled
 * after each action whose effect is posted, such as fragment commits and broadcast delivery.
 */
package com.gallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.gallerel.activitys.activitys1.Allah;
import com.gallerel.azan_alarm.Azan;
import com.gallerel.dialogs.PushDialogFragment;
import com.gallerel.dialogs.ThreeDialogFragment;
import com.onesignal.OneSignal;
import com.onesignal.notifications.IDisplayableNotification;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's prompts: a push message shown on resume, the rate/share prompt on exit. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {
    private Application app;

    /**
     * Sets the static state MainActivity reads while it is created, so every test starts with a
     * chosen city and no pending push title.
     */
    @Before
    public void damascus() {
        app = RuntimeEnvironment.getApplication();
        AndroidHelper.City = "دمشق,33.5138,36.2765,sy,0,Asia/Damascus,3";
        AndroidHelper.method_num = 0;
        // Clearing push_title means the dialog the first test finds can only come from the
        // notification that test displays.
        AndroidHelper.push_title = null;
    }

    @Test
    public void pushArrivingInTheForegroundIsShownOnResumeAndItsButtonRuns() throws Exception {
        // The but1_action "go_10" is what sends the yes button to Allah, the same target that
        // MainActivityTest's GO table lists for Go(10) ("1.Allah").
        JSONObject data = new JSONObject().put("but1_text", "افتح").put("but1_action", "go_10").put("but2_text", "إغلاق").put("but2_action", "x");
        // The notification is displayed before the activity is built, so the dialog found later
        // must have been picked up when the screen resumed.
        OneSignal.getNotifications().display(new IDisplayableNotification() {
            public String getTitle() { return "رسالة"; }
            public String getBody() { return "نص الرسالة"; }
            public String getBigPicture() { return null; }
            public JSONObject getAdditionalData() { return data; }
        });
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without idling, the dialog fragment committed during resume would not yet be findable by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag "Yes/No Dialog" is shared with the no-city dialog; because City is set here, the
        // fragment under that tag must be the push dialog.
        PushDialogFragment push = (PushDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        assertTrue(push.getDialog().isShowing());
        push.getView().findViewById(R.id.btnYes).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Allah.class.getName(), opened.getComponent().getClassName());
        // Once its button has run, push_title is null again, so a later resume does not show the
        // same message a second time.
        assertEquals("shown once", null, AndroidHelper.push_title);
    }

    @Test
    public void adhanBroadcastReachesTheReceiverTheHomeScreenRegisters() {
        // Stopped and started again, the home screen still takes the broadcast once; stopped, not at all.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().restart().resume();
        // Fajr's adhan is enabled, so the "الفجر" broadcast below leads to Azan being started; the
        // flag is cleared at the end because it is static.
        AndroidHelper.check_fajr = true;
        app.sendBroadcast(new Intent("awqati.azan").addCategory(Intent.CATEGORY_DEFAULT).putExtra("time_t", "الفجر"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Azan.class.getName(), started.getComponent().getClassName());
        // A second started intent would mean the restart registered the receiver twice.
        assertNull(shadowOf(app).getNextStartedActivity());
        home.pause().stop().destroy();
        app.sendBroadcast(new Intent("awqati.azan").addCategory(Intent.CATEGORY_DEFAULT).putExtra("time_t", "الفجر"));
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy the broadcast starts nothing, so the receiver was unregistered.
        assertNull(shadowOf(app).getNextStartedActivity());
        AndroidHelper.check_fajr = false;
    }

    @Test
    public void thirtiethExitShowsTheRatePrompt() {
        // commit writes synchronously, so the activity built next already reads 29.
        app.getSharedPreferences("awqati", 0).edit().putInt("exit_count", 29).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Starting at 29, this first press only counts and exits; the prompt is due from the
        // following exits.
        assertTrue("exits while counting", home.isFinishing());

        // Offline the press still exits, and the prompt waits for the next exit online.
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the third press.
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network is how this code is offline; the press below must still exit
        // without the prompt.
        shadowOf(net).setActiveNetworkInfo(null);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("exits offline", home.isFinishing());
        shadowOf(net).setActiveNetworkInfo(online);

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("threeNoDialog");
        assertTrue(prompt instanceof ThreeDialogFragment);
        // Showing the prompt resets the counter to 0, so the cycle starts over.
        assertEquals(0, app.getSharedPreferences("awqati", 0).getInt("exit_count", -1));
        prompt.getView().findViewById(R.id.btn1).performClick();   // rate
        Intent rate = shadowOf(home).getNextStartedActivity();
        // The rate button starts a data intent with the store's market URI for this package, not a
        // component.
        assertEquals("market://details?id=com.gallerel", rate.getDataString());
    }
}
