package com.eldera.eleksyon.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.database.DatabaseFunctions;
import app.fragments2.YoutubeWebViewFragment;
import com.eldera.eleksyon.FavoriteActivity;
import com.eldera.eleksyon.FavoritesArticleActivity;
import com.eldera.eleksyon.FavoritesVideoActivity;
import com.eldera.eleksyon.PhotoViewerActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.eleksyondetailsview.ElekVideoViewActivity;
import com.eldera.eleksyon.model.ContentData;
import com.eldera.eleksyon.utilities.AppSettings;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import media.MediaPlayerHolder;

import stubserver.ContentServer;

/**
 * The older screens: the one-line widget (category, feed, rotating story) opens its story screen,
 * whose Read Later button toggles; saved stories and videos open from the Read Later list; the old
 * video screen plays in the app's web player.
 */
@RunWith(RobolectricTestRunner.class)
public class OldStoryScreensTest {

    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        ContentServer.start(FEEDS);
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
        // The Read Later store of this run's app (the store object outlives a test's app).
        DatabaseFunctions.INSTANCE.setDatabase(null);
        DatabaseFunctions.INSTANCE.setDbHelper(null);
    }

    @Test
    public void widgetShowsNewsStoryAndTapOpensIt() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        int id = shadowManager.createWidget(NewsWidget.class, R.layout.main);
        onlyNamedReceiverGetsExplicitBroadcasts();

        // The host opens the configure screen; the user picks News.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity_WidgetCategory category =
                Robolectric.buildActivity(Activity_WidgetCategory.class, configure).setup().get();
        ListView list = category.findViewById(R.id.listviewcategory);
        assertEquals("News", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.textviewCategory)).getText().toString());
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(category.isFinishing());

        // The feed alarm (due at once) fetches News; the rotation alarm then shows its first story.
        // The system fires the feed alarm (due at once); once News is in, the rotation alarm.
        fireAlarm(123451);
        waitFor(() -> alarms().getScheduledAlarms().size() == 2);
        fireAlarm(123452);
        // Robolectric's AppWidgetManager keeps no updates sent by provider name (the widget's
        // updateAppWidget(ComponentName, ...)), so its last views are applied here as the host would.
        View widget = NewsWidget.newsAlarm.remoteViews.apply(app, new FrameLayout(app));
        assertEquals("Coastal towns brace for high tide", text(widget, R.id.textviewTitle));
        assertEquals("December 15, 2026 8:30AM", text(widget, R.id.textviewDateTime));

        widget.findViewById(R.id.textviewTitle).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        DetailsWidgetReadActivity story =
                Robolectric.buildActivity(DetailsWidgetReadActivity.class, started).setup().get();
        String page = shadowOf((WebView) story.findViewById(R.id.my_browser)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Coastal towns brace for high tide"));
        assertTrue(page.contains("Evacuation centers were opened in the town halls."));
    }

    @Test
    public void readLaterTogglesOnWidgetStory() {
        DetailsWidgetReadActivity story =
                Robolectric.buildActivity(DetailsWidgetReadActivity.class, widgetStoryIntent()).setup().get();
        org.robolectric.shadows.ShadowActivity screen = shadowOf(story);
        assertTrue(screen.clickMenuItem(R.id.favorite));
        assertTrue(AppSettings.isInReadLater("860101"));
        assertEquals("This story has been added to your Read Later list.", snackbarText(story));
        assertTrue(screen.clickMenuItem(R.id.favorite));
        assertFalse(AppSettings.isInReadLater("860101"));
        assertEquals("This story has been removed to your Read Later list.", snackbarText(story));
    }

    @Test
    public void savedStoryOpensFromReadLater() {
        // A story saved by the app's story screen (DetailsViewSectionActivity stores it so).
        DatabaseFunctions.INSTANCE.openDatabase(app);
        DatabaseFunctions.INSTANCE.saveFavorite("860101", "Coastal towns brace for high tide", "WEATHER",
                "Tuesday, December 15, 2026 8:30AM", "<p>Residents of three coastal towns moved to higher ground.</p>",
                "https://images.mediahost.example/widget/320_coastal_tide.jpg",
                "https://www.mainsite.example/news/nation/860101/coastal-towns-brace-for-high-tide/story/",
                "Residents moved to higher ground.", "", "News", "0", "Ana Reyes", "Ana Reyes", "", "", "", "", "", "", "");

        FavoriteActivity readLater = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = readLater.findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        Intent tap = shadowOf(app).getNextStartedActivity();
        FavoritesArticleActivity saved = Robolectric.buildActivity(FavoritesArticleActivity.class, tap).setup().get();
        String page = shadowOf((WebView) saved.findViewById(R.id.my_browser)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Coastal towns brace for high tide"));
        assertTrue(page.contains("Residents of three coastal towns moved to higher ground."));

        // A tap on the cover image opens it in the photo viewer.
        saved.findViewById(R.id.iv_zoom).performClick();
        Intent photo = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), photo.getComponent().getClassName());
    }

    @Test
    public void savedVideoOpensFromReadLaterAndPlays() {
        // A video saved by the app's video screen (DetailsVideosActivity stores it so).
        DatabaseFunctions.INSTANCE.openDatabase(app);
        DatabaseFunctions.INSTANCE.saveFavorite("654321", "Flood update", "", "Thursday, December 10, 2026 9:15AM",
                "<p>Waters rise in the north.</p>", "https://images.mediahost.example/widget/flood.jpg",
                "https://www.broadcaster.example/video/news/654321/flood-update/video/", "Waters rise in the north.",
                "2026-12-10 09:15:00", "video", "0", "Balita", "dQw4w9WgXcQ", "Liza Santos", "Balita|Weather", "",
                "Liza Santos", "", "", "");

        FavoriteActivity readLater = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = readLater.findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        Intent tap = shadowOf(app).getNextStartedActivity();
        FavoritesVideoActivity saved = Robolectric.buildActivity(FavoritesVideoActivity.class, tap).setup().get();
        assertEquals("Flood update", text(saved.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("Showname: Balita", text(saved.getWindow().getDecorView(), R.id.txt_showname));
        assertEquals("Reporter: Liza Santos", text(saved.getWindow().getDecorView(), R.id.txt_reporter));

        saved.findViewById(R.id.txt_play_video).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ElekVideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", play.getStringExtra("youtube_id"));
    }

    @Test
    public void oldVideoScreenPlaysInWebPlayerAndPausesRadio() throws Exception {
        // The radio is on (the app's audio player).
        DataSource radio = DataSource.toDataSource("https://radio.example/live");
        ShadowMediaPlayer.addMediaInfo(radio, new ShadowMediaPlayer.MediaInfo(-1, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("https://radio.example/live");
        player.prepare();
        player.start();
        MediaPlayerHolder.INSTANCE.setInstance(player);

        Intent intent = new Intent(app, ElekVideoViewActivity.class).putExtra("youtube_id", "dQw4w9WgXcQ");
        ElekVideoViewActivity video = Robolectric.buildActivity(ElekVideoViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No YouTube app here: the app's web player takes the screen.
        YoutubeWebViewFragment web = (YoutubeWebViewFragment) video.getFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(web);
        WebView page = (WebView) ((android.view.ViewGroup) web.getView()).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("dQw4w9WgXcQ"));

        web.onPlayerStateChanged(1); // the page reports the video playing
        assertFalse(player.isPlaying());
        web.onPlayerStateChanged(0); // and ended
        assertTrue(player.isPlaying());
        MediaPlayerHolder.INSTANCE.setInstance(null);
    }

    private static String snackbarText(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup host = activity.findViewById(R.id.layout_coordinator);
        View bar = host.getChildAt(host.getChildCount() - 1);
        return text(bar, com.google.android.material.R.id.snackbar_text);
    }

    /** What the widget's tap hands over: the story it shows and the widget's category. */
    private Intent widgetStoryIntent() {
        ContentData content = new ContentData();
        content.id = "860101";
        content.title = "Coastal towns brace for high tide";
        content.body = "<p>Residents of three coastal towns moved to higher ground.</p>";
        content.publishDate = "2026-12-15 08:30:00";
        content.type = "story";
        content.imageBaseUrl = "https://images.mediahost.example/widget/";
        content.imageName = "coastal_tide.jpg";
        return new Intent(app, DetailsWidgetReadActivity.class).putExtra("content_data", content).putExtra("title", "News");
    }

    /**
     * Robolectric hands an explicit broadcast to every manifest receiver whose filter matches its
     * action; Android gives it only to the one it names. The configure screen's update names
     * NewsWidget, so the app's other widget providers (same action) are taken off here.
     */
    private void onlyNamedReceiverGetsExplicitBroadcasts() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver.getClass().getName().startsWith("com.valvotro.widgets.")) {
                app.unregisterReceiver(wrapper.broadcastReceiver);
            }
        }
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The system firing the widget's alarm of that id (123451 the feed, 123452 the next story). */
    private void fireAlarm(int alarmId) throws Exception {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmId", 0) == alarmId) {
                alarm.operation.send();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no alarm " + alarmId);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }
}
