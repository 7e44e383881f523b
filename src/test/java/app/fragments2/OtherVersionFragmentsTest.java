/*
 * Hosts two panel fragments in a bare FragmentActivity and checks the views they build from the
 * content server's sample feeds and from a favourite saved in the local database. setUp starts the
 * server, pauses Choreographer frames and creates the activity. host adds a fragment to the
 * activity's content view, commits it at once and runs the looper so the fragment's view exists
 * before a test reads it. waitFor covers loads that finish off the main thread. Each test ends by
 * clicking its panel and reading the intent Robolectric recorded instead of launching the next
 * screen.
 */
package app.fragments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.database.DatabaseFunctions;
import stubserver.ContentServer;

/**
 * The views-based drawer fragments of the other version, hosted in a FragmentActivity through its
 * fragment manager, on the sample feeds of stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OtherVersionFragmentsTest {
    /**
     * A plain FragmentActivity, so the fragment under test is the only content placed into
     * android.R.id.content.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        // With frames paused, animation callbacks wait for the clock instead of running on every
        // idle.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * commitNow runs the transaction before returning, so the view is built; the 100 ms idle then
     * runs work the fragment posted while being created. If no view was created, requireView
     * throws IllegalStateException.
     */
    private View host(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return fragment.requireView();
    }

    /**
     * Polls done, advancing the looper 20 ms and sleeping 20 ms of real time per round; after 30 s
     * it returns quietly and the following assertion fails instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    // The lotto panel shows the first two draws of the latest page (date, type and balls); a tap opens the app.
    @Test
    public void lottoPanelShowsLatestDraws() throws Exception {
        View root = host(LottoFragment.Companion.newInstance());
        ViewGroup results = root.findViewById(R.id.layout_results);
        // Rows appear only once the feed has loaded; the wait ends at the first row, and the next
        // check expects two rows at that point.
        waitFor(() -> results.getChildCount() > 0);

        assertEquals(2, results.getChildCount());
        View first = results.getChildAt(0);
        assertEquals("June 12, 2025 ( Lotto 6/42 )",
                ((TextView) first.findViewById(R.id.text_type_date)).getText().toString());
        ViewGroup balls = first.findViewById(R.id.layout_lotto_body_balls);
        // The first draw has six ball views, and the first ball's number is shown with two digits.
        assertEquals(6, balls.getChildCount());
        assertEquals("04", ((TextView) balls.getChildAt(0).findViewById(R.id.text_lotto_body_eachball)).getText().toString());
        assertEquals("June 12, 2025 ( 2D 9PM )",
                ((TextView) results.getChildAt(1).findViewById(R.id.text_type_date)).getText().toString());

        root.findViewById(R.id.layout_lotto).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // The read later panel counts the unread saved stories; a tap opens the app.
    @Test
    public void readLaterPanelShowsUnreadCount() {
        Context ctx = ApplicationProvider.getApplicationContext();
        DatabaseFunctions.INSTANCE.openDatabase(ctx);
        // The favourite is saved before the panel is hosted, and the count is asserted straight
        // after host with no polling, so the panel must read the database while host runs the
        // looper.
        DatabaseFunctions.INSTANCE.saveFavorite("555", "Saved story", "NEWS", "June 12, 2025", "", "",
                "https://www.portal.example/news/story/555", "Teaser", "20250612", "News", "1", "", "", "",
                "", "", "", "", "", "");
        View root = host(ReadLaterFragment.Companion.newInstance());

        TextView count = root.findViewById(R.id.txt_value);
        // A count of one uses the singular article wording.
        assertEquals("You have 1 unread Read Later article", count.getText().toString());

        root.findViewById(R.id.layout_favorite).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(MainActivity.class.getName()));
    }
}
