/*
 * Robolectric tests for the photo gallery and the photo viewer. The gallery test starts
 * ContentServer and builds two ParcelableRecord photos with photo(). It launches
 * PhotoGalleryActivity with them under "data_photos" at position 0 and checks that
 * tv_current_matrix shows the first caption. It then moves the ViewPager to page 1, drains the
 * main looper and expects the second caption. The viewer test launches PhotoViewerActivity with an
 * image URL and a title as plain extras, and expects the title in the same text view.
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.gallery.ParcelableRecord;
import com.eldera.eleksyon.utilities.AppController;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ContentServer;

/** J5: the gallery pages through a story's photos with their captions; a photo opens in the viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PhotoGalleryTest {

    /**
     * Runs before every test, so both activities find PicassoProvider registered under the app's
     * authority.
     */
    @Before
    public void installPicasso() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
    }

    /**
     * Every photo gets the same headline in text1 and the same value in text8. Only the caption in
     * text2 and the file name appended to the fixed image URL in text3 differ, so the captions are
     * what tell the two pages apart.
     */
    private static ParcelableRecord photo(String file, String caption) {
        // As BrowserFragment builds the gallery extras.
        ParcelableRecord record = new ParcelableRecord();
        record.setText1("Bridge reopens after repairs");
        record.setText2(caption);
        record.setText3("https://images.mediahost.example/2025/05/" + file);
        record.setText8("5001");
        return record;
    }

    @Test
    public void gallerySwipesToTheNextPhotoAndCaption() throws Exception {
        // Serves files from the folder named by the stubserver.content system property, or from
        // stubs/content when that property is unset.
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        ArrayList<ParcelableRecord> photos = new ArrayList<>();
        photos.add(photo("640_a.jpg", "The bridge at dawn."));
        photos.add(photo("640_b.jpg", "Cars crossing."));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoGalleryActivity.class)
                .putExtra("data_photos", photos)
                .putExtra("current_position", 0);

        // setup() takes the activity through create, start, resume and visible, so the first
        // page's caption is already bound when the assertion reads it.
        PhotoGalleryActivity activity = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        TextView caption = activity.findViewById(R.id.tv_current_matrix);
        assertEquals("The bridge at dawn.", caption.getText().toString());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idles the main looper so that anything the page change posted has run before the caption
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cars crossing.", caption.getText().toString());
    }

    @Test
    public void viewerShowsThePhotoTitle() {
        // The viewer gets its image and caption as two string extras rather than a
        // ParcelableRecord list, and this test starts no server.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoViewerActivity.class)
                .putExtra("image_src", "https://images.mediahost.example/2025/05/640_bridge.jpg")
                .putExtra("title", "Bridge reopens after repairs");
        PhotoViewerActivity activity = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
        TextView caption = activity.findViewById(R.id.tv_current_matrix);
        assertEquals("Bridge reopens after repairs", caption.getText().toString());
    }
}
