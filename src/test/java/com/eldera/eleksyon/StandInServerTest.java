/*
 * Checks that a Volley request to the app's config host is answered by ContentServer inside
 * Robolectric. The test queues a request for specialconfig.json.gz and stores whichever arrives
 * first, the success string or the error, in one AtomicReference. It polls until that is set or 30
 * seconds pass. The answer must parse as JSON carrying current_android_ver "1.0.0".
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ContentServer;

/** The app's hosts reach the stand-in content server over HTTPS through Volley inside Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    @Test
    public void volleyGetsSpecialConfigFromStandIn() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        RequestQueue queue = Volley.newRequestQueue(ApplicationProvider.getApplicationContext());
        AtomicReference<Object> answer = new AtomicReference<>();
        // Method 0 is Volley's GET. Success and error both go to answer, so the loop ends on
        // either one. A VolleyError then fails the JSONObject parse below instead of leaving the
        // test to wait.
        queue.add(new StringRequest(0, "https://data.newsportal.example/news_contents/specialconfig.json.gz",
                answer::set, answer::set));
        // Volley fetches on its own thread, so the loop alternates between running delivered
        // callbacks on the main looper and 20 ms sleeps. The loop stops after 30 s of wall time
        // even with no answer.
        long deadline = System.currentTimeMillis() + 30_000;
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); // Volley answers on the (paused) main looper
            Thread.sleep(20);
        }
        assertEquals("1.0.0", new JSONObject(String.valueOf(answer.get())).getString("current_android_ver"));
    }
}
