/*
 * Opens SelriTiaActivity with the intent built by its companion, finds its WebView, and repeatedly
 * reads the HTML last loaded into it while the stub content server supplies the live blog. It
 * checks newest-first order by default, the reversed order after the view model's ascending
 * switch, the filtering done by the page's key-event toggle bridge, and the gallery bridge
 * launching PhotoGalleryActivity. Each change rebuilds the page asynchronously, so every check
 * first waits for the expected text and then reads the page again. A second test builds a
 * SelriTiaDetails with twenty key events directly and calls the page builder to read the page
 * count it writes.
 */
package com.eldera.selritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import app.selritia.PhotoGalleryBridge;
import app.selritia.SelriTiaViewModel;
import app.selritia.ToggleBridge;
import com.eldera.eleksyon.PhotoGalleryActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import stubserver.ContentServer;

/** J18: the live blog opened as the lists open it shows the sample blog's updates; sort, key events, photo bridge. */
@RunWith(RobolectricTestRunner.class)
public class SelriTiaActivityTest {

    /**
     * Runs pending main-looper work and sleeps 20 ms of real time so background loads can finish,
     * for up to 15 s. On timeout it returns quietly and leaves the next assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static WebView findWebView(View view) {
        // Depth-first search in child order that returns the first WebView found, or null if the
        // tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String page(ShadowWebView web) {
        ShadowWebView.LoadDataWithBaseURL last = web.getLastLoadDataWithBaseURL();
        // Returns an empty string before the first load, so the contains and lastIndexOf checks
        // inside waitFor can run without a null check.
        return last == null ? "" : last.data;
    }

    @Test
    public void liveBlogPageSortKeyEventsAndPhotoBridge() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = SelriTiaActivity.Companion.newIntent(context, 123456, "story", "News", "LIVE");
        // setup takes the activity through create, start and resume, which begins loading the
        // blog.
        ActivityController<SelriTiaActivity> controller = Robolectric.buildActivity(SelriTiaActivity.class, intent).setup();
        SelriTiaActivity activity = controller.get();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        // Null would mean no WebView anywhere under the decor view.
        assertNotNull(webView);
        ShadowWebView web = shadowOf(webView);
        // "Third update" appearing is taken as the sign that the blog's updates have loaded.
        waitFor(() -> page(web).contains("Third update"));

        // Latest first by default (the updates follow the key-event timeline, hence the last occurrences).
        String html = page(web);
        // Newest first means the last occurrence of "Third update" sits before that of "Second
        // update", which sits before that of "First update".
        assertTrue(html.lastIndexOf("Third update") < html.lastIndexOf("Second update"));
        assertTrue(html.lastIndexOf("Second update") < html.lastIndexOf("First update"));

        // "Date posted: Oldest" reverses the order.
        SelriTiaViewModel viewModel = new ViewModelProvider(activity).get(SelriTiaViewModel.class);
        // Sets ascending order and reapplies it to the data already loaded. The page is rebuilt
        // asynchronously, hence the wait that follows.
        viewModel.setAscendingAndReapply(true);
        // Waits until the order flips, with First's last occurrence now ahead of Third's.
        waitFor(() -> page(web).lastIndexOf("First update") < page(web).lastIndexOf("Third update"));
        html = page(web);
        assertTrue(html.lastIndexOf("First update") < html.lastIndexOf("Second update"));
        assertTrue(html.lastIndexOf("Second update") < html.lastIndexOf("Third update"));

        // The page's key-events switch calls its bridge: only key events stay.
        ((ToggleBridge) web.getJavascriptInterface("AndroidToggle")).onKeyEventToggleChange(true);
        // Waiting on the disappearance of "Second update" shows the filtered page has been loaded.
        // First and Third must remain, as the key events of the sample blog.
        waitFor(() -> !page(web).contains("Second update"));
        html = page(web);
        assertFalse(html.contains("Second update"));
        assertTrue(html.contains("First update") && html.contains("Third update"));

        // A photo tapped in the page opens the native gallery.
        ((PhotoGalleryBridge) web.getJavascriptInterface("AndroidGallery"))
                .openPhotoGallery("[{\"url\":\"https://images.mediahost.example/img/p1.jpg\",\"caption\":\"Cap\",\"title\":\"Credit\"}]", 0);
        // The gallery is started from the activity, so it is read from the activity's shadow
        // rather than the application's.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertNotNull(gallery);
        assertEquals(PhotoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Index 0 passed to the bridge should arrive as current_position. The default of -1 would
        // expose a missing extra.
        assertEquals(0, gallery.getIntExtra("current_position", -1));
        ArrayList<?> photos = (ArrayList<?>) gallery.getSerializableExtra("data_photos");
        // The photo list is accepted whether it was put as a Serializable or as a parcelable array
        // list.
        if (photos == null) photos = gallery.getParcelableArrayListExtra("data_photos");
        // One photo, matching the one-element JSON array passed to the bridge.
        assertEquals(1, photos.size());
    }

    /** Twenty key events fill exactly two pages of ten. */
    @Test
    public void twentyKeyEventsMakeTwoPages() {
        List<SelriTiaUpdateItem> keyEvents = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            // Items 1 to 20 each have their own ids and titles, so none of them collapse as
            // duplicates.
            keyEvents.add(new SelriTiaUpdateItem(i, i, "Event " + i, "<p>Body</p>", 0, 0, 1, false, "2025-05-12 10:00:00", "2025-05-12 10:00:00"));
        }
        // Only the key-event list is filled. The updates list is empty and most other fields are
        // null or 0.
        SelriTiaDetails details = new SelriTiaDetails(1, 123456, "LIVE", null, 0, null, 1, null, null, null, null, null,
                Collections.emptyList(), keyEvents, null);
        // The first ten key events are passed as the page being shown, with an empty list of
        // updates.
        String html = app.selritia.SelriTiaHtmlKt.buildSelriTiaPage(details, ApplicationProvider.getApplicationContext(),
                keyEvents.subList(0, 10), Collections.emptyList(), false, 0);
        // The count is matched inside its exact span markup, so a 2 appearing elsewhere on the
        // page cannot satisfy the check.
        assertTrue(html.contains("of <span id=\"totalPages\">2</span>"));
    }
}
