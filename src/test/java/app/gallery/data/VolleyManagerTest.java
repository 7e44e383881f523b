/*
 * Checks the app's Volley request path end to end against a local HttpServer on a free loopback
 * port, created before each test and stopped after it. Requests go through VolleyManager, and
 * replies come back through JsonListener to a Recorder that keeps either the parsed JSON or the
 * error. waitFor runs the main looper until the recorder has an answer, since Volley posts its
 * deliveries there. One test serves a gzip-packed body with no Content-Encoding header and expects
 * plain JSON; the other expects a 404 to reach onError.
 */
package app.gallery.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldera.eleksyon.utilities.AppController;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import listeners.JsonListener;
import vl.JsonRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class VolleyManagerTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port and backlog 0 keeps its default; base is built
        // after start from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A ".gz" feed served as plain bytes, as a file host does without Content-Encoding.
        server.createContext("/feed/story.gz", exchange -> {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(packed)) {
                gz.write("{\"title\":\"Hello\"}".getBytes(StandardCharsets.UTF_8));
            }
            // packed.size() is read after the try block has closed the GZIP stream, so the trailer
            // is written and the declared length matches the bytes sent.
            exchange.sendResponseHeaders(200, packed.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(packed.toByteArray());
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends headers only, with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * answered becomes true once either callback has stored its value; the AtomicReferences carry
     * the value from the callback to the test's reads.
     */
    private static class Recorder implements JsonListener.Callback {
        final AtomicReference<JSONObject> loaded = new AtomicReference<>();
        final AtomicReference<Exception> failed = new AtomicReference<>();

        @Override
        public void onObjectLoaded(JSONObject json) {
            loaded.set(json);
        }

        @Override
        public void onError(Exception error) {
            failed.set(error);
        }

        boolean answered() {
            return loaded.get() != null || failed.get() != null;
        }
    }

    /**
     * Each round runs posted tasks, then sleeps so Volley's network thread can finish; after 30 s
     * it returns and the assertions that follow report the missing answer.
     */
    private static void waitFor(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!recorder.answered() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void gzippedFeedReachesTheCallbackAsJson() throws Exception {
        Recorder recorder = new Recorder();
        // Method 0 is Volley's GET. The two tests use the two entry points, INSTANCE.add here and
        // instance.addToRequestQueue below.
        VolleyManager.INSTANCE.add(new JsonRequest(0, base + "/feed/story.gz", new JsonListener(recorder)));
        waitFor(recorder);
        // The error is checked first, so a failed request is reported before the JSON is read.
        assertNull(recorder.failed.get());
        assertEquals("Hello", recorder.loaded.get().getString("title"));
    }

    @Test
    public void httpErrorReachesOnError() throws Exception {
        Recorder recorder = new Recorder();
        VolleyManager.instance.addToRequestQueue(new JsonRequest(0, base + "/missing", new JsonListener(recorder)));
        waitFor(recorder);
        assertNull(recorder.loaded.get());
        assertNotNull(recorder.failed.get());
    }
}
