package com.dailymotion.player.android.sdk

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK creates its player view, loads the player page in its web view and, once the page sends
 * "apiready" through the JS bridge (as the remote page would), reports the setup success; later
 * page events reach the video listener and player commands go back to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgeRecordingWebView::class])
class PlayerSetupTest {

    // The shadow's statics outlive a test in the shared sandbox; a page of an earlier test is not this one's.
    @Before
    fun forgetEarlierPages() {
        BridgeRecordingWebView.lastInterface = null
        BridgeRecordingWebView.lastWebView = null
    }

    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun sendFromPage(payload: String) {
        val bridge = BridgeRecordingWebView.lastInterface!!
        bridge.javaClass.getMethod("triggerEvent", String::class.java).invoke(bridge, payload)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun setupThroughTheBridgeReachesTheListeners() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var readyView: PlayerView? = null
        var setupError: PlayerError? = null
        var played = 0

        Dailymotion.createPlayer(
            context,
            playerId = "x9player",
            videoId = "x8video",
            playerParameters = PlayerParameters(mapOf("ui-start-screen-info" to "false"), ScaleMode.Fit, false),
            playerListener = object : PlayerListener {},
            videoListener = object : VideoListener {
                override fun onVideoPlay(playerView: PlayerView) {
                    played++
                }
            },
            playerSetupListener = object : Dailymotion.PlayerSetupListener {
                override fun onPlayerSetupFailed(error: PlayerError) {
                    setupError = error
                }

                override fun onPlayerSetupSuccess(playerView: PlayerView) {
                    readyView = playerView
                }
            }
        )

        // The initializer runs on the main thread and waits for the (unreachable) config host.
        idleUntil(30_000) { BridgeRecordingWebView.lastWebView?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = BridgeRecordingWebView.lastWebView
        assertNotNull("the player web view loads a page", webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://geo.dailymotion.com/player/x9player.html?video=x8video"))
        assertTrue(url, url.contains("scaleMode=fit") && url.contains("mute=false"))
        assertNull(readyView)

        // What the page asks first, then its ready event.
        val bridge = BridgeRecordingWebView.lastInterface!!
        val internalData = bridge.javaClass.getMethod("getDmInternalData").invoke(bridge) as String
        assertTrue(internalData, internalData.contains("\"sdkVersion\":\"1.2.7\""))
        sendFromPage("{\"event\":\"apiready\"}")

        assertNull(setupError)
        val playerView = readyView
        assertNotNull("apiready reports the setup success", playerView)
        assertEquals(webView, playerView!!.playerWebView)

        sendFromPage("{\"event\":\"play\"}")
        assertEquals(1, played)

        playerView.pause()
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('pause')", shadowOf(webView).lastLoadedUrl)
    }
}
