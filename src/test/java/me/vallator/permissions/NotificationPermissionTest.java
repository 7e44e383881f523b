/*
 * Launches MainActivity under Robolectric and checks that it asks for the notification permission
 * through PermissionsActivity, and what each answer leaves behind. answerPrompt carries out the
 * round trip: MainActivity's request for a result, the prompt PermissionsActivity raises, the
 * platform's answer, and the result handed back. A grant must set notification_switch and start
 * MyFirebaseMessagingService. A refusal must leave the switch unset, and the next launch, with a
 * rationale due, must turn it off without asking again.
 */
package me.vallator.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import androidx.test.core.app.ApplicationProvider;
import app.ads.AppStart;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.utilities.MyFirebaseMessagingService;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J19: the notification permission (Android 13+) asked at start through PermissionsHelper. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {
    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};
    private final Application app = ApplicationProvider.getApplicationContext();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppStart.online(app);
        // The tests read the app's flags through this file name, so it must match the one the app
        // writes.
        prefs = app.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE);
    }

    /**
     * MainActivity's helper opens PermissionsActivity, which shows the system prompt; the
     * reader's answer goes back to MainActivity as the platform delivers it.
     */
    private void answerPrompt(ActivityController<MainActivity> main, boolean grant) {
        // Takes the first activity MainActivity started for a result; null means no request was
        // made.
        ShadowActivity.IntentForResult ask = shadowOf(main.get()).getNextStartedActivityForResult();
        assertNotNull("nothing asked", ask);
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        ActivityController<PermissionsActivity> screen = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup();
        // The last request supplies the request code that the answer below must echo.
        ShadowActivity.PermissionsRequest prompt = shadowOf(screen.get()).getLastRequestedPermission();
        assertArrayEquals(NOTIFICATIONS, prompt.requestedPermissions);
        // The shadow's permission state is set before the callback so that a check made during it
        // agrees with the result array.
        if (grant) shadowOf(app).grantPermissions(NOTIFICATIONS);
        else shadowOf(app).denyPermissions(NOTIFICATIONS);
        screen.get().onRequestPermissionsResult(prompt.requestCode, NOTIFICATIONS,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        assertTrue(screen.get().isFinishing());
        // Hands the screen's result code and data to MainActivity, matched to the request by the
        // same intent.
        shadowOf(main.get()).receiveResult(ask.intent, shadowOf(screen.get()).getResultCode(),
                shadowOf(screen.get()).getResultIntent());
    }

    /**
     * Drains a shadow queue until it gives null, naming each intent by its component class or,
     * with no component, by its text. Each call empties the queue, which the second test relies
     * on.
     */
    private static List<String> started(Supplier<Intent> next) {
        List<String> out = new ArrayList<>();
        for (Intent i = next.get(); i != null; i = next.get()) out.add(String.valueOf(i.getComponent() == null ? i : i.getComponent().getClassName()));
        return out;
    }

    @Test
    public void grantTurnsNotificationsOn() throws Exception {
        ActivityController<MainActivity> main = AppStart.fromLauncher(app);
        answerPrompt(main, true);
        assertTrue(prefs.getBoolean("notification_switch", false));
        assertTrue(started(shadowOf(app)::getNextStartedService).contains(MyFirebaseMessagingService.class.getName()));
    }

    @Test
    public void denialShowsTheRationaleNextTimeAndTurnsNotificationsOff() throws Exception {
        ActivityController<MainActivity> main = AppStart.fromLauncher(app);
        answerPrompt(main, false);
        // A refusal is kept for the rationale; nothing is switched yet.
        assertFalse(prefs.contains("notification_switch"));

        // Next start: Android now asks for a rationale first; the popup's refusal path runs.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS[0], true);
        main.pause().stop().destroy();
        // Empties the queue so the check below sees only what the second launch starts.
        started(shadowOf(app)::getNextStartedActivity); // what the first run opened
        ActivityController<MainActivity> again = AppStart.fromLauncher(app);
        // The default of true means the preference must exist and hold false to pass.
        assertFalse(prefs.getBoolean("notification_switch", true));
        assertFalse("not asked again", started(shadowOf(app)::getNextStartedActivity).contains(PermissionsActivity.class.getName()));
    }
}
