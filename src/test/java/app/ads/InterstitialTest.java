package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.eldera.eleksyon.DetailsViewSectionActivity;
import com.eldera.eleksyon.MainActivity;
import com.inmobi.ads.InMobiInterstitial;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** J19: the InMobi interstitial of InterstitialManager, as the app starts and uses it. */
@RunWith(RobolectricTestRunner.class)
// In one JVM only the first started MainActivity recomposes its Headlines after the feeds answer.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InterstitialTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppStart.online(app);
    }

    @After
    public void forgetManager() {
        // One manager per process; each test's process (Application) builds its own.
        ReflectionHelpers.setStaticField(InterstitialManager.class, "instance", null);
    }

    private static InMobiInterstitial ad() {
        return ReflectionHelpers.getField(InterstitialManager.Companion.getInstance(), "interstitial");
    }

    /** Taps a Just In story, which opens its page over MainActivity, then goes back. */
    private void readStory(ActivityController<MainActivity> main) {
        View home = main.get().getWindow().getDecorView();
        assertTrue(AppStart.tapText(home, "Just In one"));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsViewSectionActivity.class.getName(), open.getComponent().getClassName());
        main.pause();
        ActivityController<DetailsViewSectionActivity> story =
                Robolectric.buildActivity(DetailsViewSectionActivity.class, open).setup();
        main.stop();
        story.pause(); // back
        main.restart().resume();
        story.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReadingStoriesLeadsToAskingForTheAd() throws Exception {
        ActivityController<MainActivity> main = AppStart.fromLauncher(app);
        View home = main.get().getWindow().getDecorView();
        assertTrue(AppStart.waitFor(() -> AppStart.texts(home).contains("Just In one")));
        // Loaded when MainActivity was created.
        assertTrue(ad().getLoadCount() >= 1);
        int asked = ad().getReadyCheckCount();

        readStory(main);
        assertEquals("not asked before the fifth view", asked, ad().getReadyCheckCount());
        for (int i = 2; i <= 5; i++) readStory(main);
        assertTrue("asked whether an ad is ready to show", ad().getReadyCheckCount() > asked);
        // No ad was ready (no fill), so none was shown and a later view may try again.
        assertFalse(ReflectionHelpers.<Boolean>getField(InterstitialManager.Companion.getInstance(), "adShown"));
    }

    /** After a "no fill" the ad is asked again after 15 s, then 30 s, then 60 s. */
    @Test
    public void noFillRetriesWithDoublingDelays() throws Exception {
        ActivityController<MainActivity> main = AppStart.fromLauncher(app);
        main.pause().stop(); // the app in the background: the retries go on
        long[] at = new long[4];
        for (int n = 2; n <= 4; n++) {
            for (int i = 0; i < 400 && ad().getLoadCount() < n; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            assertEquals(n, ad().getLoadCount());
            at[n - 1] = SystemClock.uptimeMillis();
        }
        assertEquals(30_000, at[2] - at[1], 500);
        assertEquals(60_000, at[3] - at[2], 500);
    }
}
