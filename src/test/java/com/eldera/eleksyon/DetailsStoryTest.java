package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.content.ContentDeclaration;
import app.database.DatabaseFunctions;
import app.gallery.data.ContentLauncher;
import app.gallery.data.VolleyManager;
import com.eldera.eleksyon.fragments.BrowserFragment;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.SharedListStore;
import com.eldera.eleksyon.utilities.Utility;

import com.squareup.picasso.PicassoProvider;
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
        // Android creates the manifest's providers at process start; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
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

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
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

        // Both related stories of the related feed show below the story, and the screen, measured
        // and laid out whole, keeps its bottom bar at the bottom under the pager.
        // The WebView shows the page and finishes it (Robolectric's WebView renders nothing and reports neither).
        WebView web = page.getView().findViewById(R.id.my_browser);
        String base = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        shadowOf(web).getWebViewClient().onPageCommitVisible(web, base);
        shadowOf(web).getWebViewClient().onPageFinished(web, base);
        View stack = page.getView().findViewById(R.id.other_story_stack);
        idleUntil(() -> stack.getVisibility() == View.VISIBLE);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        ViewGroup rows = page.getView().findViewById(R.id.other_story_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("Flood waters recede in the river towns",
                ((TextView) rows.getChildAt(1).findViewById(R.id.other_story_title)).getText().toString());
        assertTrue(bottom(page.getView().findViewById(R.id.scroll_pull_view)) <= top(stack));
        assertTrue(top(rows.getChildAt(1)) < bottom(rows));
        View bar = activity.findViewById(R.id.bottom_toolbar_actionbar);
        assertEquals(bottom(activity.findViewById(R.id.container)), bottom(bar));
        assertTrue(bottom(activity.getPager()) <= top(bar));

        // Read later saves the story in the database.
        shadowOf(activity).clickMenuItem(R.id.favorite);
        assertTrue(DatabaseFunctions.INSTANCE.isFavorite("1001"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup coordinator = activity.findViewById(R.id.layout_coordinator);
        TextView snackbar = coordinator.getChildAt(coordinator.getChildCount() - 1)
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        assertEquals("This story has been added to your Read Later list.", snackbar.getText().toString());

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
