/*
 * Robolectric tests that start a stub content server on local feed files, load story 1001 through
 * the app's JSON request and launcher path, and open two story screens by component name with that
 * story as an extra. The story tests check the HTML each screen hands its WebView. The alarm tests
 * call the recap receiver directly and inspect the notification it posts or does not post. setUp
 * must run first in each test: the server, Picasso's provider, the animation scale and the paused
 * choreographer all have to be in place before any screen is built.
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.content.ContentDeclaration;
import app.database.DatabaseFunctions;
import app.details.StoryDetailActivity;
import app.gallery.data.ContentLauncher;
import app.gallery.data.VolleyManager;
import com.eldera.eleksyon.alarm.AalarmReceiver;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.SharedListStore;
import com.eldera.eleksyon.utilities.Utility;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import listeners.JsonListener;
import vl.JsonRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ContentServer;

/**
 * The older single-story screens open by name (as `am start -n` would) with the extras their callers
 * give, and the recap alarm's notification opens the news recap list, on the sample feeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class DetailScreensTest {

    /**
     * Application context, fetched again in setUp for each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Serves the sample feeds from the directory named by the stubserver.content property, or
        // stubs/content by default; it has to be up before any story request is queued.
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        app = ApplicationProvider.getApplicationContext();
        // Robolectric creates manifest providers only when asked, so Picasso's provider is
        // registered by hand under the authority the app declares.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
        // Animations off and frames on the clock: the header slideshow never ends.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // With the choreographer paused, frames run only when the looper clock moves, so each
        // idleFor step in waitFor advances animations by a bounded amount.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Polls until the condition holds or 30 s of real time pass. Each round moves the main
     * looper's clock by 50 ms and sleeps 20 ms so network threads can deliver. On timeout it
     * returns without failing, and the caller's assertions then report the problem.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Story 1001 of the sample feeds, as the app's story links load it. */
    private ContentDeclaration sampleStory() throws InterruptedException {
        // Builds the JSON URL for story id 1001 from the data base URL, the same way story links
        // do.
        String url = Utility.INSTANCE.buildUrl("1001", "story", Utility.INSTANCE.getDataBaseUrl(), false);
        // The listener passes the response to ContentLauncher, which fills SharedListStore and
        // starts an activity; the web address is the story's page.
        VolleyManager.INSTANCE.add(new JsonRequest(0, url, new JsonListener(
                new ContentLauncher(app, "https://www.broadcaster.example/news/metro/1001/", url))));
        // An activity start marks the end of the launch, and the story is in the store by then.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The recorded start is consumed so later getNextStartedActivity calls in a test see only
        // what the screen itself starts.
        shadowOf(app).getNextStartedActivity();
        // Item 0 is the story the launcher just stored.
        return SharedListStore.getInstance().getItems().get(0);
    }

    /**
     * An explicit intent naming the class by string, so the test also proves the name resolves
     * under the app's package.
     */
    private Intent byName(String name) {
        return new Intent().setComponent(new ComponentName(app, name));
    }

    /**
     * Reads the HTML most recently passed to loadDataWithBaseURL on the screen's my_browser
     * WebView, because Robolectric's WebView renders nothing. Returns null if nothing was loaded.
     */
    private static String html(Activity activity) {
        WebView web = activity.findViewById(R.id.my_browser);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    @Test
    public void detailsHeadlinesShowsTheStory() throws Exception {
        // The same two extras the screen's callers pass: the story object and a section title.
        Intent intent = byName("com.eldera.eleksyon.DetailsHeadlinesActivity")
                .putExtra("content_data", sampleStory())
                .putExtra("title", "Just In");
        // setup() runs the activity through create, start, resume and visible.
        DetailsHeadlinesActivity activity =
                Robolectric.buildActivity(DetailsHeadlinesActivity.class, intent).setup().get();
        // A screen that rejects its extras would finish itself during setup.
        assertFalse(activity.isFinishing());
        String page = html(activity);
        assertNotNull(page);
        // The title extra, as well as the story's headline and body, must appear in the generated
        // page.
        assertTrue(page, page.contains("Just In"));
        assertTrue(page, page.contains("Bridge reopens after repairs"));
        assertTrue(page, page.contains("The bridge reopened to traffic on Monday."));

        // Read later saves the story and says so on the screen's snackbar.
        shadowOf(activity).clickMenuItem(R.id.favorite);
        // Checked by story id straight in the database.
        assertTrue(DatabaseFunctions.INSTANCE.isFavorite("1001"));
    }

    @Test
    public void storyDetailShowsTheStoryAndItsHeaderGallery() throws Exception {
        Intent intent = byName("app.details.StoryDetailActivity")
                .putExtra("content_data", sampleStory())
                .putExtra("title", "Just In");
        StoryDetailActivity activity =
                Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        String page = html(activity);
        assertNotNull(page);
        assertTrue(page, page.contains("Bridge reopens after repairs"));
        assertTrue(page, page.contains("The bridge reopened to traffic on Monday."));
        // <gallery id="gallery_5001"> -> tag stub -> two photos, each fetched before the slideshow.
        waitFor(() -> activity.getPhotoItems().size() == 2 && activity.getPhotoItems().get(1).getBitmap() != null);
        assertEquals(2, activity.getPhotoItems().size());
    }

    /** The recap alarm as `am broadcast -n .alarm.AalarmReceiver --ei alarmId 1` delivers it. */
    private void recapAlarm() throws Exception {
        // Extra alarmId 1 selects the recap alarm.
        Intent alarm = byName("com.eldera.eleksyon.alarm.AalarmReceiver").putExtra("alarmId", 1);
        // getReceiverInfo throws NameNotFoundException if the manifest does not declare the
        // receiver under this name.
        assertNotNull(app.getPackageManager().getReceiverInfo(alarm.getComponent(), 0));
        // Delivered on the test thread with the application context, with no broadcast dispatch
        // involved.
        new AalarmReceiver().onReceive(app, alarm);
    }

    @Test
    public void recapAlarmNotificationOpensTheNewsRecap() throws Exception {
        recapAlarm();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 1212 is the notification id the receiver posts under; null here means nothing was
        // posted.
        Notification notification = shadowOf(manager).getNotification(1212);
        assertNotNull(notification);
        // The intent saved in the notification's PendingIntent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DailyNotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification", tap.getStringExtra("fromWhere"));

        // The recap screen is built from the tap intent itself, with its fromWhere extra.
        DailyNotificationActivity activity = Robolectric.buildActivity(DailyNotificationActivity.class, tap)
                .setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyleview_daily_notification);
        // The adapter is set only after the recap feed arrives.
        waitFor(() -> rows.getAdapter() != null);
        // Two rows come from the recap feed.
        assertEquals(2, rows.getAdapter().getItemCount());
        // With frames paused the list has not laid out any rows yet, so it is measured and laid
        // out by hand before its text is read.
        List<String> shown = texts(laidOut(rows));
        // Each row's title is followed by a space and a parenthesis.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Recap story one (")));
        String greeting = ((TextView) activity.findViewById(R.id.text_greeting)).getText().toString();
        assertTrue(greeting, greeting.startsWith("Good "));
    }

    @Test
    public void recapAlarmPostsNothingWithNotificationsSwitchedOff() throws Exception {
        // commit() writes the switch synchronously, so the receiver reads false when it runs.
        app.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_switch", false).commit();
        recapAlarm();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero posted notifications of any id.
        assertEquals(0, shadowOf(manager).size());
    }

    /** Lays the view out on a phone-sized screen (the paused main looper has drawn no frame yet). */
    private static View laidOut(View v) {
        // Exactly 480 by 1600 pixels, so RecyclerView lays out as many rows as fit.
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

    /**
     * Depth-first walk that keeps only TextViews that isShown() reports as visible along with all
     * of their ancestors.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
