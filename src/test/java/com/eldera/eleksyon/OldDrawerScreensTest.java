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
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ContentServer;

/**
 * The old drawer's screens open by name (as `am start -n` would): the forex rates from the sample
 * feed, with the currency choice kept on back.
 */
@RunWith(RobolectricTestRunner.class)
public class OldDrawerScreensTest {

    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void forexOpensByNameShowsRatesAndKeepsChosenCurrency() throws Exception {
        ContentServer.start(FEEDS);
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.eldera.eleksyon.ForexActivity"));
        ActivityController<ForexActivity> controller = Robolectric.buildActivity(ForexActivity.class, intent).setup();
        ForexActivity forex = controller.get();
        TextView usd = forex.findViewById(R.id.value1);
        for (int i = 0; i < 300 && usd.getText().length() == 0; i++) run(); // the feed answers on the task's thread
        assertEquals("58.10", usd.getText().toString());
        assertEquals("63.02", text(forex, R.id.value2));
        assertEquals("74.40", text(forex, R.id.value7));
        assertEquals("(Thu, Jun 12, 2025 9:30AM PHT)", text(forex, R.id.forex_date));
        assertEquals(View.INVISIBLE, forex.findViewById(R.id.progress).getVisibility());
        assertEquals("FOREX", text(forex, R.id.header_text));

        forex.findViewById(R.id.radio_euro).performClick(); // a user picks the euro, then goes back
        forex.onBackPressed();
        assertEquals("euro", app.getSharedPreferences("gno_v3_preferences", Context.MODE_PRIVATE)
                .getString("forex", null));
        Map<String, String> hit = last(GoogleAnalytics.getInstance(app).newTracker("UA-XXXXXXXX-X").getSentHits());
        assertEquals("Change Forex Settings", hit.get("&ea"));
        assertEquals("Euro", hit.get("&el"));
        assertTrue(forex.isFinishing());
    }

    private static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void run() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
