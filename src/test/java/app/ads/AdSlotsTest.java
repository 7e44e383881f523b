package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.fragments.DailyNotificationFragment;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.appopenads.AdController;
import com.eldera.eleksyon.appopenads.AppOpenAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import java.util.List;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import stubserver.ContentServer;

/** J19: ad slots of the screens, as the app opens them, with the stand-in's "no fill" answer. */
@RunWith(RobolectricTestRunner.class)
// In one JVM only the first started MainActivity recomposes its Headlines after the feeds answer.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdSlotsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppStart.online(app);
    }

    /**
     * The Headlines' ad rows are in place as grey boxes of their ad size; the "no fill" answer
     * leaves them there (no listener collapses or reloads them).
     */
    @Test
    public void aHeadlinesKeepsItsAdRowsAfterNoFill() throws Exception {
        MainActivity main = AppStart.fromLauncher(app).get();
        View home = main.getWindow().getDecorView();
        assertTrue(AppStart.waitFor(() -> AppStart.texts(home).contains("Just In one")));
        AppStart.run(10); // the no-fill answers arrive
        List<AdManagerAdView> slots = AppStart.views(home, AdManagerAdView.class);
        assertFalse(slots.isEmpty());
        for (AdManagerAdView slot : slots) {
            AdSize size = slot.getAdSize();
            assertTrue(String.valueOf(size), AdSize.MEDIUM_RECTANGLE.equals(size) || AdSize.LEADERBOARD.equals(size));
            assertTrue(slot.getAdUnitId().startsWith("/eleksyon/"));
            assertEquals("asked once, not again after the failure", 1, slot.getLoadCount());
            assertTrue(slot.isShown());
            assertEquals(size.getHeightInPixels(app), slot.getMeasuredHeight());
        }
    }

    /** The app-open ad loads when the app starts, and again when the app comes back to the front. */
    @Test
    public void appOpenAdAsksAtStartAndOnReturnFromBackground() throws Exception {
        ActivityController<MainActivity> main = AppStart.fromLauncher(app);
        AppOpenAd ad = ((AdController) app).getAppOpenAd();
        assertNotNull(ad);
        // The load at start answered "no fill": no ad, and no load outstanding.
        assertFalse(ad.isLoaded());
        assertFalse(ReflectionHelpers.<Boolean>getField(ad, "isLoading"));

        main.pause().stop(); // home button: the app goes to the background
        main.restart().resume();
        assertTrue("a new load is asked", ReflectionHelpers.<Boolean>getField(ad, "isLoading"));
        AppStart.run(1);
        assertFalse(ad.isLoaded());
        assertFalse(ReflectionHelpers.<Boolean>getField(ad, "isLoading"));
    }

    /** The daily recap, shown in MainActivity's container, has the layout's banner at its declared size. */
    @Test
    public void recapBannerFromLayoutHasItsSize() throws Exception {
        ContentServer.start(AppStart.FEEDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DailyNotificationFragment recap = new DailyNotificationFragment();
        main.showFragment(recap);
        AppStart.run(10);
        List<AdManagerAdView> slots = AppStart.views(recap.requireView(), AdManagerAdView.class);
        assertEquals(1, slots.size());
        assertEquals(AdSize.BANNER, slots.get(0).getAdSize());
        assertEquals("/eleksyon/banner", slots.get(0).getAdUnitId());
        assertEquals(AdSize.BANNER.getHeightInPixels(app), slots.get(0).getMeasuredHeight());
    }
}
