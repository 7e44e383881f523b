/*
 * Robolectric tests of the messaging service's handling of a story push. The service is built and
 * handed a data message directly, and notifications are read back from the shadow notification
 * manager. A posted notification's custom view is inflated so its read-now and read-later buttons
 * can be tapped. The other tests check that nothing is posted for a story whose feed is missing,
 * or while notifications are switched off.
 */
package com.eldera.eleksyon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import app.database.DatabaseFunctions;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.ContentServer;

/** J14: a story push as FCM delivers it to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PushNotificationTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        // Android creates the manifest's providers at process start; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
        app = ApplicationProvider.getApplicationContext();
        // Posting notifications needs this runtime permission on recent Android versions, so it is
        // granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds a story push carrying the story id, a title and the notification id. It then creates
     * a fresh service through Robolectric and calls onMessageReceived as the messaging library
     * would on delivery.
     */
    private void push(String storyId, String notificationId) {
        Map<String, String> data = new HashMap<>();
        data.put("storyId", storyId);
        data.put("category", "story");
        data.put("title", "Flood waters recede");
        data.put("notificationId", notificationId);
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
    }

    /**
     * Polls by the id sent in the push for up to 30 s of wall-clock time, and gives null on
     * timeout so the test's assertNotNull reports it.
     */
    private Notification waitFor(int id) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            // the clock moves too, for the image loader's delayed retry of the thumbnail
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Notification n = shadowOf(manager).getNotification(id);
            if (n != null) return n;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void storyPushReadNowOpensStoryAndReadLaterSavesIt() throws Exception {
        push("1234", "77");
        Notification notification = waitFor(77);
        assertNotNull("story notification posted", notification);

        FrameLayout parent = new FrameLayout(app);
        // Inflating the notification's RemoteViews gives real views whose clicks fire the pending
        // intents set on them.
        View views = notification.contentView.apply(app, parent);

        views.findViewById(R.id.txt_read_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The read-now tap is expected to start the main activity with the story id as an extra.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1234", opened.getStringExtra("storyId"));

        views.findViewById(R.id.txt_read_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read later is expected to save the story id among the database's favourites.
        assertTrue("story saved to read later", DatabaseFunctions.INSTANCE.isFavorite("1234"));
    }

    @Test
    public void pushOfAMissingStoryPostsNothing() throws Exception {
        push("9999", "79"); // the story's feed answers 404; the failure is reported to Crashlytics
        // About 10 s of looper time and 2 s of real time pass, long enough for the failed story
        // load to finish, before the count is checked.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void noNotificationWhileSwitchedOff() throws Exception {
        // commit writes the switch synchronously, so the service reads it as off when the push
        // arrives.
        app.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_switch", false).commit();
        push("1234", "78");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }
}
