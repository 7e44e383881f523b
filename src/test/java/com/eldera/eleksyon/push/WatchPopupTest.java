/*
 * Hands MobileMessageListenerService a hand-built wearable MessageEvent and reads the activity it
 * starts from the application's Robolectric shadow. The message body is a run of key=value fields,
 * each ending in ":;", built by send with only the media type and id varying. A story should open
 * NotificationParallaxActivity carrying the title and story id. A video should open
 * NotificationVideoActivity carrying a media type code and the section name. The story case starts
 * the stub content server first, so the popup it launches loads against local content.
 */
package com.eldera.eleksyon.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.ads.MobileMessageListenerService;
import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity;
import com.eldera.eleksyon.popupnotification.NotificationVideoActivity;
import com.eldera.eleksyon.utilities.AppController;
import com.google.android.gms.wearable.MessageEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import stubserver.ContentServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: a message from the paired watch, as the wearable layer hands it to the listener service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class WatchPopupTest {

    /**
     * A minimal MessageEvent with a fixed request id and source node. Its path is the service's
     * own MESSAGE_PATH constant, and its data is the body encoded as UTF-8 bytes.
     */
    private static MessageEvent event(String body) {
        return new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @Override public String getPath() { return MobileMessageListenerService.MESSAGE_PATH; }
            @Override public byte[] getData() { return body.getBytes(StandardCharsets.UTF_8); }
            @Override public String getSourceNodeId() { return "watch"; }
        };
    }

    private Intent send(String mediaType, String id) {
        Application app = ApplicationProvider.getApplicationContext();
        // A fresh service is built and created for every send, so onCreate has run before
        // onMessageReceived is called directly on it.
        MobileMessageListenerService service =
                Robolectric.buildService(MobileMessageListenerService.class).create().get();
        // Fields such as base_url, base_filename, main and ssec_name are sent with empty values
        // but still keep their ":;" ending.
        service.onMessageReceived(event("messageType=1:;title=Flood waters recede:;id=" + id
                + ":;teaser=Residents return home:;date=2025-05-12 08:30:00:;base_url=:;base_filename=:;media_type="
                + mediaType + ":;url=https://www.broadcaster.example/news/" + id + ":;main=:;sec_name=News:;ssec_name="));
        // Takes the next queued activity start off the application's shadow. It is null if the
        // service started nothing, and the assertions then fail on getComponent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void storyOpensParallaxPopupWithFetchedStory() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Intent intent = send("story", "1234");
        assertEquals(NotificationParallaxActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Flood waters recede", intent.getStringExtra("title"));
        NotificationParallaxActivity activity =
                Robolectric.buildActivity(NotificationParallaxActivity.class, intent).setup().get();
        // The id from the message reaches the popup as the story_id extra.
        assertEquals("1234", intent.getStringExtra("story_id"));
        activity.finish();
    }

    @Test
    public void videoOpensVideoPopup() {
        Intent intent = send("video", "5678");
        assertEquals(NotificationVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The word "video" in the message must reach the popup as the string "3", while sec_name
        // passes through unchanged.
        assertEquals("3", intent.getStringExtra("media_type"));
        assertEquals("News", intent.getStringExtra("sec_name"));
    }
}
