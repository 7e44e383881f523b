package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.tracker.InitErrorEvent
import com.dailymotion.player.android.sdk.tracker.InitSuccessEvent
import com.dailymotion.player.android.sdk.tracker.SendTrackerCoroutine
import com.dailymotion.player.android.sdk.tracker.TrackerContext
import com.dailymotion.player.android.sdk.tracker.TrackerEventBuilder
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenConfig
import iz.i_2
import iz.l1_2
import iz.t0_2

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
                trackingContext.playerId,
                trackingContext.sessionId,
                trackingContext.appInfo,
                trackingContext.deviceInfo
            )
        )
        // Tracking is sent before the caller is told, even though setup failed.
        i_2.e(t0_2.a(l1_2.c()), null, null, SendTrackerCoroutine(trackingContext, errorEvent, null), 3, null)

        logError("Error during JS Player initialization: ${error.message}")
        // The caller is told only after the error is logged.
        listener.onPlayerSetupFailed(error)
    }

    override fun onPlayerSetupSuccess(player: PlayerView) {
        // Marked ready before the web view is registered and before the caller hears of success.
        playerView.isPlayerWebViewReady.set(true)

        logInfo("[$tag] Successfully initialized JS Player")

        // Shared by every player, so the most recent successful setup sets it.
        FullscreenConfig.defaultOrientation = parameters.defaultFullscreenOrientation

        playerView.registerPlayerWebView(webView)

        // A cast session already connected at setup time puts the new player straight into cast
        // mode.
        if (playerView.castWrapper.isConnected) {
            playerView.enterCastMode()
        }

        // Send first tracking
        val successEvent = InitSuccessEvent(
            TrackerEventBuilder(
                trackingContext.playerId,
                trackingContext.sessionId,
                trackingContext.appInfo,
                trackingContext.deviceInfo
            )
        )
        i_2.e(t0_2.a(l1_2.c()), null, null, SendTrackerCoroutine(trackingContext, successEvent, null), 3, null)

        // Send a test failing first tracking
        val testErrorEvent = InitErrorEvent(
            "test error code",
            "test error reason",
            "test error description",
            TrackerEventBuilder(
                trackingContext.playerId,
                trackingContext.sessionId,
                trackingContext.appInfo,
                trackingContext.deviceInfo
            )
        )
        i_2.e(t0_2.a(l1_2.c()), null, null, SendTrackerCoroutine(trackingContext, testErrorEvent, null), 3, null)

        // Called last, after the tracking coroutines are launched.
        listener.onPlayerSetupSuccess(playerView)
    }
}
