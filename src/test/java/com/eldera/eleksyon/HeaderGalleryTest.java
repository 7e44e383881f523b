/*
 * Follows story 1001 from its JSON request through the launcher into the details pager, then into
 * the photo gallery opened from the story's header. The WebView's page-visible callback is fired
 * by hand, because the header gallery is only set up from that callback. The test then waits for
 * both photos, taps the zoom control, and checks the gallery's intent, its captions while swiping,
 * and that a recreated gallery shows bitmaps.
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.gallery.data.ContentLauncher;
import app.gallery.data.VolleyManager;
import com.eldera.eleksyon.fragments.BrowserFragment;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.Utility;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import listeners.JsonListener;
import vl.JsonRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ContentServer;

/** J4 -> J5: a story whose header is a gallery; tapping the header opens the gallery on that photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class HeaderGalleryTest {
    /**
     * Application context, set again for each test.
     */
    private Application app;

    /**
     * The server, Picasso provider, animation scale and paused frames must be set before the
     * request, since every later step reads feeds and images through them.
     */
    @Before
    public void setUp() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        app = ApplicationProvider.getApplicationContext();
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
        // Animations off and frames on the clock: the header slideshow and the shimmer never end.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Frames advance only with the looper clock, so the endless slideshow cannot keep idle
        // from returning.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Polls for up to 30 s of real time, moving the looper clock 50 ms and sleeping 20 ms each
     * round. It never fails by itself; the asserts after each wait do that.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void tappingTheHeaderGalleryOpensThePhotosAndSwipes() throws Exception {
        // Story 1001 (sample feed) carries <gallery id="gallery_5001">; it opens as the app's story links do.
        String url = Utility.INSTANCE.buildUrl("1001", "story", Utility.INSTANCE.getDataBaseUrl(), false);
        // The response goes to ContentLauncher, which starts the details screen.
        VolleyManager.INSTANCE.add(new JsonRequest(0, url, new JsonListener(
                new ContentLauncher(app, "https://www.broadcaster.example/news/metro/1001/", url))));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The intent the launcher started, used as-is to build the pager.
        Intent details = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(DetailsViewSectionActivity.class, details).setup();

        // BrowserFragment's static current instance exists only after the pager has created a
        // page, and its view only after that page is inflated.
        waitFor(() -> BrowserFragment.Companion.getInstance() != null
                && BrowserFragment.Companion.getInstance().getView() != null);
        BrowserFragment page = BrowserFragment.Companion.getInstance();
        WebView web = page.requireView().findViewById(R.id.my_browser);
        ShadowWebView shadowWeb = shadowOf(web);
        // The HTML arrives after the story loads; its base URL is needed for the callback below.
        waitFor(() -> shadowWeb.getLastLoadDataWithBaseURL() != null);
        // The page is drawn: the WebView tells its client, which sets up the header.
        shadowWeb.getWebViewClient().onPageCommitVisible(web, shadowWeb.getLastLoadDataWithBaseURL().baseUrl);

        // Gallery 5001 -> tag stub -> two photos, each fetched before the header slideshow starts.
        waitFor(() -> page.getPhotos().size() == 2 && page.getPhotos().get(1).getBitmap() != null);
        // Repeated as an assertion because waitFor returns quietly on timeout.
        assertEquals(2, page.getPhotos().size());

        // The zoom control over the header starts the gallery activity.
        page.requireView().findViewById(R.id.iv_zoom).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertNotNull(gallery);
        assertEquals(PhotoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Extra current_position 0 means the gallery opens on the first photo; -1 would mean the
        // extra is missing.
        assertEquals(0, gallery.getIntExtra("current_position", -1));

        // The controller is kept so the same instance can be saved and destroyed later.
        ActivityController<PhotoGalleryActivity> controller = Robolectric.buildActivity(PhotoGalleryActivity.class, gallery).setup();
        PhotoGalleryActivity photos = controller.get();
        TextView caption = photos.findViewById(R.id.tv_current_matrix);
        assertEquals("The bridge at dawn.", caption.getText().toString());
        ViewPager shown = photos.findViewById(R.id.view_pager);
        // Switching pages updates the caption only once the looper runs the pager's callbacks.
        shown.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cars crossing.", caption.getText().toString());

        // Rotated: the recreated pages keep their photos and show them, not the placeholder.
        waitFor(() -> shownPhotos(shown) == 2);
        Bundle saved = new Bundle();
        // Saves state and then tears down in the order Android uses on rotation.
        controller.saveInstanceState(saved).pause().stop().destroy();
        // A new activity from the same intent, given the saved bundle as a recreated screen would
        // be.
        ViewPager pager = Robolectric.buildActivity(PhotoGalleryActivity.class, gallery).setup(saved).get()
                .findViewById(R.id.view_pager);
        // Every page the pager holds, and at least one, must show a bitmap.
        waitFor(() -> shownPhotos(pager) == pager.getChildCount() && pager.getChildCount() > 0);
        assertEquals(pager.getChildCount(), shownPhotos(pager));
    }

    /**
     * Counts pager children whose iv_photo shows a BitmapDrawable. Children without that view, or
     * showing any other drawable such as a placeholder, are not counted.
     */
    private static int shownPhotos(ViewPager pager) {
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView photo = pager.getChildAt(i).findViewById(R.id.iv_photo);
            if (photo != null && photo.getDrawable() instanceof BitmapDrawable) shown++;
        }
        return shown;
    }
}
