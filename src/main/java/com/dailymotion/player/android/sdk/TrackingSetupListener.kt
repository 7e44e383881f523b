/*
 * Wraps the caller's setup listener to report each setup outcome to the tracker and, on success,
 * to finish wiring the web view into the PlayerView. Tracking events are sent on an IO coroutine
 * that the callback does not wait for, so the caller's listener is notified without delay in both
 * cases.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.tracker.InitErrorEvent
import com.dailymotion.player.android.sdk.tracker.InitSuccessEvent
import com.dailymotion.player.android.sdk.tracker.TrackerContext
import com.dailymotion.player.android.sdk.tracker.TrackerEventBuilder
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenConfig
import com.dailymotion.player.android.sdk.tracker.sendTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TrackingSetupListener(
    val playerView: PlayerView,
    val tag: String,
    val parameters: PlayerParameters,
    val webView: PlayerWebView,
    val trackingContext: TrackerContext,
    val listener: Dailymotion.PlayerSetupListener
) : Dailymotion.PlayerSetupListener {
    override fun onPlayerSetupFailed(error: PlayerError) {
        // Even if setup failed, send tracking
        val errorEvent = InitErrorEvent(
            error.code,
            error.title,
            error.message,
            TrackerEventBuilder(
                trackingContext.appContext,
                trackingContext.playerViewId,
                trackingContext.playerId,
                trackingContext.videoId
            )
        )
        // Each launch uses a new scope not tied to the view, so the send may finish after the
        // listener has returned.
        CoroutineScope(Dispatchers.IO).launch { sendTracker(trackingContext, errorEvent) }

        logError("Error during JS Player initialization: ${error.message}")
        listener.onPlayerSetupFailed(error)
    }

    override fun onPlayerSetupSuccess(player: PlayerView) {
        // Every step here, and the forwarded callback, uses the view this listener was built with,
        // not the player argument.
        playerView.isPlayerWebViewReady.set(true)

        logInfo("[$tag] Successfully initialized JS Player")

        // FullscreenConfig is addressed by type, so this orientation setting is shared by every
        // player in the process.
        FullscreenConfig.defaultOrientation = parameters.defaultFullscreenOrientation

        playerView.registerPlayerWebView(webView)

        // If a cast session is already connected, the new player starts in cast mode with the cast
        // controls in front.
        if (playerView.castWrapper.isConnected) {
            playerView.enterCastMode()
        }

        // Send first tracking
        val successEvent = InitSuccessEvent(
            TrackerEventBuilder(
                trackingContext.appContext,
                trackingContext.playerViewId,
                trackingContext.playerId,
                trackingContext.videoId
            )
        )
        CoroutineScope(Dispatchers.IO).launch { sendTracker(trackingContext, successEvent) }

        // Called last, after the tracking coroutine is launched.
        listener.onPlayerSetupSuccess(playerView)
    }
}
