package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import app.content.ContentDeclaration;
import app.database.DatabaseFunctions;
import app.gallery.data.ContentLauncher;
import app.gallery.data.VolleyManager;
import com.eldera.eleksyon.fragments.BrowserFragment;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.SharedListStore;
import com.eldera.eleksyon.utilities.Utility;

import java.io.File;
import java.util.function.BooleanSupplier;

import listeners.JsonListener;
import vl.JsonRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ContentServer;

/** J4: a story link opens the details pager with the story from the sample feeds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class DetailsStoryTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        app = ApplicationProvider.getApplicationContext();
        // Animations off, as on a test device: the loading shimmer repeats forever and Robolectric's
        // frames come back at once, so the looper would never go idle.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Loads a story link the way the app's deep links do and returns the intent it starts. */
    private Intent openStory(String id, String webUrl) throws InterruptedException {
        String url = Utility.INSTANCE.buildUrl(id, "story", Utility.INSTANCE.getDataBaseUrl(), false);
        VolleyManager.INSTANCE.add(new JsonRequest(0, url, new JsonListener(new ContentLauncher(app, webUrl, url))));
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String pageHtml(BrowserFragment page) {
        WebView web = page.getView().findViewById(R.id.my_browser);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    @Test
    public void storyOpensWithBodySwipesAndSavesForLater() throws Exception {
        Intent intent = openStory("1001", "https://www.broadcaster.example/news/metro/1001/");
        assertEquals(DetailsViewSectionActivity.class.getName(), intent.getComponent().getClassName());

        // The list screens hand the whole list over; the pager pages through it.
        ContentDeclaration first = SharedListStore.getInstance().getItems().get(0);
        ContentDeclaration second = new ContentDeclaration();
        second.setId("1002");
        second.setMediaType("story");
        second.setTitle("Rain expected over the weekend");
        SharedListStore.getInstance().setItems(java.util.Arrays.asList(first, second));

        DetailsViewSectionActivity activity =
                Robolectric.buildActivity(DetailsViewSectionActivity.class, intent).setup().get();
        BrowserFragment page = BrowserFragment.Companion.getInstance();
        idleUntil(() -> pageHtml(page) != null);
        String html = pageHtml(page);
        assertTrue(html, html.contains("Bridge reopens after repairs"));
        assertTrue(html, html.contains("The bridge reopened to traffic on Monday."));

        // Related stories row from the related feed.
        idleUntil(() -> page.getView().findViewById(R.id.other_story_stack).getVisibility() == android.view.View.VISIBLE);

        // Read later saves the story in the database.
        shadowOf(activity).clickMenuItem(R.id.favorite);
        assertTrue(DatabaseFunctions.INSTANCE.isFavorite("1001"));

        // Swiping shows the next story of the list.
        activity.getPager().setCurrentItem(1);
        idleUntil(() -> BrowserFragment.Companion.getInstance() != page
                && pageHtml(BrowserFragment.Companion.getInstance()) != null);
        String next = pageHtml(BrowserFragment.Companion.getInstance());
        assertNotNull(next);
        assertTrue(next, next.contains("Light rain is expected on Saturday."));
    }

    @Test
    public void missingStoryJsonOpensTheWebPage() throws Exception {
        // No feed for story 9999: the launcher's error path opens the story's web page instead.
        Intent intent = openStory("9999", "https://www.broadcaster.example/news/metro/9999/");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.broadcaster.example/news/metro/9999/", String.valueOf(intent.getData()));
    }
}
