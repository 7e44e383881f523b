/*
 * Launches the old drawer's activities by explicit component name under Robolectric and checks
 * what they show and store. The forex test starts the stub content server on the FEEDS directory,
 * polls the main looper until the first rate appears, then picks a currency and goes back,
 * checking the saved preference and the last analytics hit. The Read Later tests reset the
 * DatabaseFunctions singleton's store, seed two rows, and check that taps start the right screens
 * and that a deleted row is gone from the store after back. Helpers lay the decor view out at a
 * fixed size and gather the text of visible views.
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.analytics.GoogleAnalytics;

import app.database.DatabaseFunctions;
import app.gallery.Favorites;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ContentServer;

/**
 * The old drawer's screens open by name (as `am start -n` would): the forex rates from the sample
 * feed, with the currency choice kept on back; the Read Later list from the app's store, whose
 * taps open the story or video screen and whose deletions are written back on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class OldDrawerScreensTest {

    /**
     * The stubserver.content system property overrides the default directory, which is resolved
     * against the working directory.
     */
    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void forexOpensByNameShowsRatesAndKeepsChosenCurrency() throws Exception {
        // Started before the activity is set up, so the feed is reachable once the screen asks for
        // it.
        ContentServer.start(FEEDS);
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.eldera.eleksyon.ForexActivity"));
        // setup() drives the activity through create, start, resume and visible in one call.
        ActivityController<ForexActivity> controller = Robolectric.buildActivity(ForexActivity.class, intent).setup();
        ForexActivity forex = controller.get();
        TextView usd = forex.findViewById(R.id.value1);
        // At most 300 rounds of 100 ms looper time plus a 50 ms real sleep, so about 15 s of wall
        // time before the assertions run; the loop stops as soon as the first value has text.
        for (int i = 0; i < 300 && usd.getText().length() == 0; i++) run(); // the feed answers on the task's thread
        assertEquals("58.10", usd.getText().toString());
        assertEquals("63.02", text(forex, R.id.value2));
        assertEquals("74.40", text(forex, R.id.value7));
        assertEquals("(Thu, Jun 12, 2025 9:30AM PHT)", text(forex, R.id.forex_date));
        assertEquals(View.INVISIBLE, forex.findViewById(R.id.progress).getVisibility());
        assertEquals("FOREX", text(forex, R.id.header_text));

        // The preference and the hit are only checked after back, so this covers the choice being
        // saved on leaving.
        forex.findViewById(R.id.radio_euro).performClick(); // a user picks the euro, then goes back
        forex.onBackPressed();
        assertEquals("euro", app.getSharedPreferences("gno_v3_preferences", Context.MODE_PRIVATE)
                .getString("forex", null));
        // last() takes the most recent hit sent through a tracker with this id; "&ea" and "&el"
        // are the Measurement Protocol's event action and label.
        Map<String, String> hit = last(GoogleAnalytics.getInstance(app).newTracker("UA-XXXXXXXX-X").getSentHits());
        assertEquals("Change Forex Settings", hit.get("&ea"));
        assertEquals("Euro", hit.get("&el"));
        // Back finishes the activity, not just hides a panel.
        assertTrue(forex.isFinishing());
    }

    private static final String STORY_URL = "https://www.mainsite.example/money/companies/123456/bsp-keeps-rates-steady/story/";
    private static final String VIDEO_URL = "https://www.mainsite.example/video/news/654321/flood-update/video/";

    /** Two saved stories in the app's Read Later store, as its save buttons store them. */
    private void saveReadLater() {
        // Clearing the singleton's database and helper makes openDatabase open against this test's
        // application rather than keep a handle from an earlier test.
        DatabaseFunctions.INSTANCE.setDatabase(null);
        DatabaseFunctions.INSTANCE.setDbHelper(null);
        DatabaseFunctions.INSTANCE.openDatabase(app);
        // Every existing row is removed first, so the list holds exactly the two rows saved below.
        for (Favorites f : DatabaseFunctions.INSTANCE.getFavorites()) {
            DatabaseFunctions.INSTANCE.removeFavorite(f.getArticleId());
        }
        // The story's section, "Money", goes in the same argument position where the video row
        // stores "video".
        DatabaseFunctions.INSTANCE.saveFavorite("123456", "BSP keeps rates steady", "", "June 12, 2025", "<p>Rates stay.</p>",
                "", STORY_URL, "The central bank holds.", "2025-06-12 10:00:00", "Money", "0", "", "", "", "", "", "", "", "", "");
        DatabaseFunctions.INSTANCE.saveFavorite("654321", "Flood update", "", "June 11, 2025", "", "", VIDEO_URL,
                "Waters rise in the north.", "2025-06-11 10:00:00", "video", "0", "", "", "", "", "", "", "", "", "");
    }

    private FavoriteActivity openReadLater() {
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.eldera.eleksyon.FavoriteActivity"));
        return Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
    }

    @Test
    public void readLaterOpensByNameAndTapsOpenStoryOrVideo() {
        saveReadLater();
        FavoriteActivity favorites = openReadLater();
        ListView list = favorites.findViewById(R.id.listview);
        // ListView only creates its row views during layout, so without laidOut getChildAt would
        // return null.
        List<String> shown = texts(laidOut(favorites.getWindow().getDecorView()));
        assertTrue(shown.contains("BSP keeps rates steady"));
        assertTrue(shown.contains("Flood update"));
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txt_edit).getVisibility());

        // Arguments are the row view, its position and its id; position 0 is the story.
        list.performItemClick(list.getChildAt(0), 0, 0); // the story
        // Each call takes the next started intent from the queue, so the second tap below reads
        // its own intent.
        Intent story = shadowOf(app).getNextStartedActivity();
        assertEquals(FavoritesArticleActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(0, story.getIntExtra("position", -1));
        assertTrue(DatabaseFunctions.INSTANCE.isFavoriteRead("123456"));
        // its section comes from its link's path: the news tracker reports the page under "Money"
        Map<String, String> view = last(GoogleAnalytics.getInstance(app).newTracker("UA-00000000-2").getSentHits());
        // The page title is the story title and its section joined by " | ".
        assertEquals("BSP keeps rates steady | Money", view.get("&dt"));
        // The path is the link's path with "/?android" appended, hence the double slash after
        // "story/".
        assertEquals("/money/companies/123456/bsp-keeps-rates-steady/story//?android", view.get("&dp"));

        list.performItemClick(list.getChildAt(1), 1, 1); // the video
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(FavoritesVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("position", -1));
    }

    @Test
    public void rowDeletedInReadLaterLeavesTheStoreOnBack() {
        saveReadLater();
        FavoriteActivity favorites = openReadLater();
        ListView list = favorites.findViewById(R.id.listview);
        laidOut(favorites.getWindow().getDecorView());
        // Row 1 is the video; bottom_wrapper is the delete control under the row.
        list.getChildAt(1).findViewById(R.id.bottom_wrapper).performClick(); // delete behind the video's row
        // Idling runs the posted removal before the adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        favorites.onBackPressed();
        List<Favorites> stored = DatabaseFunctions.INSTANCE.getFavorites();
        assertEquals(1, stored.size());
        assertEquals("123456", stored.get(0).getArticleId());
        // The remaining row is the story, whose section was saved in the field read back as its
        // media type.
        assertEquals("Money", stored.get(0).getMediaType());
    }

    /** Lays the view out on a phone-sized screen (the paused main looper has drawn no frame yet). */
    private static View laidOut(View v) {
        // Measures exactly 480 by 1600 pixels, then places the view at the origin with that size.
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
        // isShown leaves out views that are hidden themselves or under a hidden ancestor; texts
        // come in depth-first order, parent before children.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static <T> T last(java.util.List<T> list) {
        // An empty list throws IndexOutOfBoundsException, which fails the test when no hit was
        // sent.
        return list.get(list.size() - 1);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void run() throws InterruptedException {
        // idleFor advances the paused looper's clock and runs what comes due; the sleep gives the
        // background task real time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
