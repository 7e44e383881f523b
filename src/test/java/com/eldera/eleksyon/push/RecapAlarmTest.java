/*
 * Drives the daily recap through Robolectric broadcasts. An explicit broadcast to AlarmReceiver
 * should post notification 1212, whose content intent opens MainActivity with the news_recap extra
 * set. That same intent is then launched into a real MainActivity against the stub content server,
 * and the screen should reach a recap list holding two items. Other tests turn the
 * notification_switch preference off and expect nothing posted, or send the boot broadcast and
 * expect two daily repeating alarms.
 */
package com.eldera.eleksyon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.fragments.DailyNotificationFragment;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.alarm.AlarmReceiver;
import com.eldera.eleksyon.utilities.AppController;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import stubserver.ContentServer;

/** J16: the daily recap alarm and its rescheduling after boot, as broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class RecapAlarmTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Notification permission is granted before any test runs, so a missing notification
        // reflects the receiver's own choice rather than a refused permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Every test reads posted notifications from this manager's shadow, which records them
        // under their ids.
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void alarmPostsRecapThatOpensMainActivityRecap() throws Exception {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // shadow manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        Notification recap = shadowOf(manager).getNotification(1212);
        // getSavedIntent returns the Intent wrapped in the PendingIntent, so its target and extras
        // can be checked and it can later be used to launch the activity.
        Intent open = shadowOf(recap.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("news_recap", false));

        // The tap opens main on the recap list of the hour's recap feed.
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        ShadowChoreographer.setPaused(true); // endless animations (live dot) wait for the clock
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // A one-element holder for the list. It stays null if the recap fragment never shows its
        // view, and the assertNotNull below then fails with "no recap list".
        RecyclerView[] list = new RecyclerView[1];
        // Polls for at most 300 rounds. Each round advances the main looper 50 ms and sleeps 20 ms
        // of real time so the stub server's responses can arrive: at most 15 s of looper time and
        // 6 s of sleeping. The loop stops once the list exists and has an adapter.
        for (int i = 0; i < 300 && (list[0] == null || list[0].getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            if (shown instanceof DailyNotificationFragment && shown.getView() != null) {
                list[0] = shown.requireView().findViewById(R.id.recyleview_daily_notification);
            }
        }
        assertNotNull("no recap list", list[0]);
        // The item count is checked as well as the adapter's presence, so an empty or partly
        // loaded list fails here.
        assertEquals(2, list[0].getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.container_frame).isShown());
    }

    @Test
    public void switchedOffPostsNoRecap() {
        // commit writes the switch synchronously, so the value is already false when the receiver
        // runs.
        app.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_switch", false).commit();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Null here means the receiver posted nothing under id 1212 while the switch was off.
        assertNull(shadowOf(manager).getNotification(1212));
    }

    @Test
    public void bootReschedulesMorningAndEveningAlarms() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Exactly two alarms must be scheduled after boot, so a missing or duplicated registration
        // fails.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Each alarm must repeat with INTERVAL_DAY, so a one-shot alarm would fail this check.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
    }
}
