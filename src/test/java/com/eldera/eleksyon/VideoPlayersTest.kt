/*
 * Robolectric tests for choosing a video player and for the player and video card screens, with
 * BridgeRecordingWebView as a WebView shadow. ContentServer starts once for the whole class.
 * Before each test, the shadow's static lastInterface and lastWebView are cleared. Tests build a
 * ContentDeclaration with video(), hand it to VideoPlayerHelper or an activity, and follow the
 * started intent into YouTubeActivity or DailyMotionActivity. The DailyMotionActivity test drives
 * the page through the recorded JavaScript interface and reads commands back as the last loaded
 * URL. idleUntil polls for answers that arrive from other threads.
 */
package com.eldera.eleksyon

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.content.ContentDeclaration
import com.dailymotion.player.android.sdk.BridgeRecordingWebView
import com.eldera.eleksyon.dailymotion.ui.DailyMotionActivity
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ContentServer
import videoplayer.VideoPlayerHelper
import java.io.File
import java.time.Duration

/** J6: the player chooser, both player screens and the video card, with the sample feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgeRecordingWebView::class])
class VideoPlayersTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = ContentServer.start(File(System.getProperty("stubserver.content", "stubs/content")))
    }

    // The shadow's statics outlive a test in the shared sandbox; a page of an earlier test is not this one's.
    @Before
    fun forgetEarlierPages() = listOf("lastInterface", "lastWebView").forEach {
        // Writes null into each named static field by reflection. isAccessible lets the write
        // through regardless of the field's visibility.
        BridgeRecordingWebView::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 30 s of wall time, running the main looper and sleeping 20 ms between
        // checks. On time out it returns quietly and leaves the next assertion to fail.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * All items share these fields; only the default player and the geo exception value vary. For
     * example, showName "Evening News|Replay" appears on the video card as "Showname: Evening
     * News", the text before the bar.
     */
    private fun video(player: String, geo: String) = ContentDeclaration().apply {
        id = "987654"; title = "Flood update"; showName = "Evening News|Replay"; youtubeId = "ytFlood987"
        dailymotionId = "x8flood"; link = "https://www.broadcaster.example/news/video/987654"
        reporter = "A. Reporter"; date = "2025-05-12 18:30:00"; defaultPlayer = player; geoException = geo
    }

    private fun bridge(name: String) =
        BridgeRecordingWebView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)

    @Test
    fun videoItemOpensYouTubePageWithItsId() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With player "1" and geo "0", the started intent is already queued when start() returns,
        // so no polling is needed.
        VideoPlayerHelper(host, video("1", "0")).start()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(YouTubeActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(YouTubeActivity::class.java, intent).setup().get()
        // YouTubeActivity loads its page as data with a base URL. The HTML must embed the item's
        // youtubeId as the player's videoId.
        val page = shadowOf(player.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("videoId: \"ytFlood987\""))
    }

    @Test
    fun sdkItemOutsideGeoGroupOpensDailyMotionWhichPlaysPausesAndRotates() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // default player "2", geo group 7 lists only US; the detected country stays PH
        VideoPlayerHelper(host, video("2", "7")).start()
        var intent: Intent? = null
        // The host's started activity is polled for here. The also block captures the intent while
        // the check stays a plain boolean.
        idleUntil { shadowOf(host).nextStartedActivity?.also { intent = it } != null }
        assertEquals(DailyMotionActivity::class.java.name, intent!!.component!!.className)

        val activity = Robolectric.buildActivity(DailyMotionActivity::class.java, intent).setup().get()
        // Waits until the shadow has recorded a WebView that has loaded a URL. That URL must carry
        // the item's dailymotionId.
        idleUntil { (bridge("lastWebView") as WebView?)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = bridge("lastWebView") as WebView
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("video=x8flood"))
        val page = bridge("lastInterface")!!
        // triggerEvent is looked up by name on the recorded interface object and fed an apiready
        // event, as the page itself would send.
        page.javaClass.getMethod("triggerEvent", String::class.java).invoke(page, "{\"event\":\"apiready\"}")
        shadowOf(Looper.getMainLooper()).idle()
        // After apiready, dm_content must hold exactly one child, and the last loaded URL must be
        // the play command sent as a javascript: URL.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.dm_content).childCount)
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('play')", shadowOf(webView).lastLoadedUrl)

        // onConfigurationChanged is called directly with a copy of the current configuration set
        // to landscape. The activity must go full screen and hide the close button.
        activity.onConfigurationChanged(Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(activity.isFullscreen)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btn_close).visibility)

        activity.onConfigurationChanged(Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_PORTRAIT })
        // Back in portrait, the close button must send pause to the page and finish the activity.
        activity.findViewById<View>(R.id.btn_close).performClick()
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('pause')", shadowOf(webView).lastLoadedUrl)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sdkItemInsideSeveralCountryGeoGroupOpensYouTube() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // default player "2", geo group 8 lists "PH,SG"; the detected country stays PH
        VideoPlayerHelper(host, video("2", "8")).start()
        var intent: Intent? = null
        idleUntil { shadowOf(host).nextStartedActivity?.also { intent = it } != null }
        assertEquals(YouTubeActivity::class.java.name, intent!!.component!!.className)
    }

    @Test
    fun dailyVideoErrorClosesTheBufferingDialog() {
        // Built with no intent extras. The buffering dialog is expected to be showing right after
        // setup.
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        assertTrue(activity.bufferingDialog!!.isShowing)
        // Calls the VideoView's error listener directly, with a null player and error codes 1 and
        // 0.
        shadowOf(activity.videoView!!).onErrorListener.onError(null, 1, 0)
        assertFalse(activity.bufferingDialog!!.isShowing)
    }

    @Test
    fun playerSetupTimeOutShowsTheErrorText() {
        val intent = Intent().putExtra("content_id", "987654").putExtra("video_id", "x8none")
            .putExtra("show_name", "Evening News")
        val activity = Robolectric.buildActivity(DailyMotionActivity::class.java, intent).setup().get()
        // no page answers: both set-up attempts time out
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); Thread.sleep(50) }
        // By now the looper has advanced 60 s in four 15 s steps, with a 50 ms sleep after each.
        // The error indicator must be visible and its text non-empty.
        val error = activity.findViewById<View>(R.id.error_indicator)
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(activity.findViewById<TextView>(R.id.something_wrong_text).text.isNotEmpty())
    }

    @Test
    fun videoCardShowsTheItem() {
        // Android creates the manifest's providers at process start; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.eldera.eleksyon.com.squareup.picasso")
        // The whole ContentDeclaration travels as the single content_data extra.
        val intent = Intent().putExtra("content_data", video("1", "0"))
        val activity = Robolectric.buildActivity(DetailsVideosActivity::class.java, intent).setup().get()
        assertEquals("Flood update", activity.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Showname: Evening News", activity.findViewById<TextView>(R.id.txt_showname).text.toString())
        assertEquals("Reporter: A. Reporter", activity.findViewById<TextView>(R.id.txt_reporter).text.toString())
        // With default player "1", the card's play button must start YouTubeActivity directly.
        activity.findViewById<View>(R.id.txt_play_video).performClick()
        assertEquals(YouTubeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
