/*
 * Launches the other versions' activities by explicit component name and checks that none finishes
 * at once, with an extra check on what some of them show. A second test follows the watch
 * companion's path by building each next activity from the intent the previous one started: tile
 * menu, feed list, story page. A third delivers a message to WearMessageListenerService and checks
 * the drawer's radio icon. Feeds come from the stub content server on the FEEDS directory, and the
 * helpers lay out views at a fixed size and gather visible text.
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eldera.eleksyon.election2025.search.fragments.LocalResultHomeFragment;
import com.eldera.eleksyon.models.News;
import com.eldera.eleksyon.services.WearMessageListenerService;
import com.google.android.gms.wearable.MessageEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ContentServer;

/**
 * The other versions' activities that the manifest declares open by name (as `am start -n` would)
 * and show their first screen; the old watch companion runs from its tile menu to a story page.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Entries without their own branch below (onboarding, menu, news list) are only checked for
     * not finishing during setup.
     */
    private static final String[] ACTIVITIES = {
            "com.eldera.eleksyon.OnboardingActivity",
            "com.eldera.eleksyon.DrawerActivity",
            "com.eldera.eleksyon.Menu",
            "com.eldera.eleksyon.NewsListActivity",
            "com.eldera.eleksyon.NewsDetailActivity",
            "com.eldera.eleksyon.LottoActivity",
            "com.eldera.eleksyon.e25.search.activities.LocalResultsHomeActivity",
    };

    @Test
    public void eachOldScreenOpensByName() throws Exception {
        ContentServer.start(FEEDS);
        for (String name : ACTIVITIES) {
            Intent intent = new Intent().setComponent(new ComponentName(app, name));
            // The story is passed in the "news" extra, and its title is what the detail branch
            // looks for below.
            if (name.endsWith("NewsDetailActivity")) { // the watch list passes the story it shows
                News news = new News();
                news.setTitle("Rains lift dam levels");
                news.setMedia_type("story");
                intent.putExtra("news", news);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The class name is the assertion message, so a failure names the screen.
            assertFalse(name, activity.isFinishing());
            if (name.endsWith("DrawerActivity")) {
                assertTrue(texts(laidOut(activity.getWindow().getDecorView())).contains("Top Picks"));
            } else if (name.endsWith("NewsDetailActivity")) {
                assertTrue(texts(laidOut(activity.getWindow().getDecorView())).contains("Rains lift dam levels"));
            } else if (name.endsWith("LocalResultsHomeActivity")) { // the local results page in its frame
                // The content frame has to hold a LocalResultHomeFragment, not just any fragment.
                assertTrue(((AppCompatActivity) activity).getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame) instanceof LocalResultHomeFragment);
            } else if (name.endsWith("LottoActivity")) { // the draws of its page
                View screen = activity.getWindow().getDecorView();
                // Each round lays the screen out again, so rows added by the feed are measured
                // before the texts are read; at most 300 rounds.
                for (int i = 0; i < 300 && !texts(laidOut(screen)).contains("Super Lotto 6/49"); i++) run();
                // The last laidOut in the loop already measured the screen, so the texts are read
                // directly.
                List<String> shown = texts(screen);
                assertTrue(shown.contains("LOTTO RESULTS"));
                assertTrue(shown.contains("Super Lotto 6/49"));
            }
        }
    }

    @Test
    public void watchTileOpensFeedListThenStory() throws Exception {
        ContentServer.start(FEEDS);
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(R.id.imageView2).performClick(); // the Trending tile
        // The next started intent is the one the tile click sent, and it is passed unchanged to
        // build the list.
        Intent listIntent = shadowOf(app).getNextStartedActivity();
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_news);
        // The adapter may be null or empty until the feed answers.
        for (int i = 0; i < 300 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            run(); // the feed answers on the task's own thread
        }
        assertEquals("Trending", ((TextView) list.findViewById(R.id.textview_title)).getText().toString());
        // Two is the row count of the stub feed.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(laidOut(rows)).contains("New bridge opens to traffic"));
        // The first row's click starts the story activity whose intent is taken next.
        rows.getChildAt(0).performClick();
        Intent storyIntent = shadowOf(app).getNextStartedActivity();
        NewsDetailActivity story = Robolectric.buildActivity(NewsDetailActivity.class, storyIntent).setup().get();
        List<String> shown = texts(story.getWindow().getDecorView());
        assertTrue(shown.contains("New bridge opens to traffic"));
        assertTrue(shown.contains("New bridge opens to traffic: the short of it."));
    }

    @Test
    public void phoneRadioMessageFlipsDrawerRadioIcon() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        WearMessageListenerService service =
                Robolectric.buildService(WearMessageListenerService.class).create().get();
        // The message goes straight to onMessageReceived after the drawer is set up, so the icon
        // must change in the drawer already on screen.
        service.onMessageReceived(event("/start_activity", "messageType=3:;title=gg"));
        RecyclerView rows = (RecyclerView) laidOut(drawer.findViewById(R.id.recyclerview_drawer));
        // Index 3 is the fourth row of the drawer list, the one whose icon is checked; the list is
        // laid out first so that the row exists.
        ImageView radio = rows.getChildAt(3).findViewById(R.id.imageview_icon);
        // The shadow drawable reports which resource it was created from, which the view's own API
        // does not expose.
        assertEquals(R.drawable.radio_off, shadowOf(radio.getDrawable()).getCreatedFromResId());
    }

    private static MessageEvent event(String path, String body) {
        // A fixed request id and source node; the body is sent as UTF-8 bytes.
        return new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @Override public String getPath() { return path; }
            @Override public byte[] getData() { return body.getBytes(StandardCharsets.UTF_8); }
            @Override public String getSourceNodeId() { return "phone"; }
        };
    }

    private static void run() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    /** Lays the view out on a phone-sized screen (the paused main looper has drawn no frame yet). */
    private static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
        return v;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
