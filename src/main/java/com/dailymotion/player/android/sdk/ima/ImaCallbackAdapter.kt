/*
 * Turns IMA callbacks into bridge messages for the web player and passes any event string on
 * unchanged. It also drives the shared ImaAdSession. contentPauseRequested and
 * contentResumeRequested toggle contentPaused and swap which view is in front. adStarted and both
 * error callbacks settle a pending play-then-pause request, and only the first of them after the
 * flag was set acts on it. Every method works through the session, so the session's flags must be
 * read and written on the same callbacks to stay consistent.
 */
package com.dailymotion.player.android.sdk.ima

import com.dailymotion.player.android.sdk.LogFormatter
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ads.ima.ImaCallback
import com.dailymotion.player.android.sdk.webview.bridge.AdClickedMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdCompleteMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdDurationChangeCommand
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorCommand
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorDuplicateCommand
import com.dailymotion.player.android.sdk.webview.bridge.AdFirstQuartileMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdMidPointMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdPauseMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdResumeMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdSkippedMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdThirdQuartileMessage
import com.dailymotion.player.android.sdk.webview.bridge.AdTimeUpdateCommand
import com.dailymotion.player.android.sdk.webview.bridge.AdsLoadedMessage
import com.dailymotion.player.android.sdk.webview.bridge.AllAdsCompletedMessage
import com.dailymotion.player.android.sdk.webview.bridge.ContentPauseRequestedMessage
import com.dailymotion.player.android.sdk.webview.bridge.ContentResumeRequestedMessage
import com.dailymotion.player.android.sdk.webview.bridge.ImpressionCommand

internal class ImaCallbackAdapter internal constructor(
    private val session: ImaAdSession,
) : ImaCallback {

    override fun adClicked() {
        session.playerCommandBridge.send(AdClickedMessage())
    }

    override fun adComplete() {
        session.playerCommandBridge.send(AdCompleteMessage())
    }

    /**
     * The duration payload is sent as received, with no parsing here.
     */
    override fun adDurationChange(eventString: String) {
        session.playerCommandBridge.send(AdDurationChangeCommand(eventString))
    }

    override fun adFirstQuartile() {
        session.playerCommandBridge.send(AdFirstQuartileMessage())
    }

    override fun adMidPoint() {
        session.playerCommandBridge.send(AdMidPointMessage())
    }

    override fun adPause() {
        session.playerCommandBridge.send(AdPauseMessage())
    }

    /**
     * Progress is reported to the web player as a time-update command.
     */
    override fun adProgress(eventString: String) {
        session.playerCommandBridge.send(AdTimeUpdateCommand(eventString))
    }

    override fun adResume() {
        session.playerCommandBridge.send(AdResumeMessage())

    }

    override fun adSkipped() {
        session.playerCommandBridge.send(AdSkippedMessage())

    }

    /**
     * The impression is sent before any play-then-pause handling, so it is reported even when the
     * ad is paused right away.
     */
    override fun adStarted(eventString: String) {
        session.playerCommandBridge.send(ImpressionCommand(eventString))
        if (session.playThenPause) {
            LogFormatter.log(StringBuilder("==> ["), session.debugTag, "] playThenPause: pause ad ima native")
            // The flag is cleared before the callback runs, so a later adStarted or error does not
            // answer the same request again.
            session.playThenPause = false
            session.playThenPauseCallback?.invoke(true)
            // This pauses the container only if contentPauseRequested has already set
            // contentPaused; otherwise nothing is paused.
            session.pauseAdContainer()
        }

    }

    override fun adThirdQuartile() {
        session.playerCommandBridge.send(AdThirdQuartileMessage())
    }

    override fun adsLoaded() {
        session.playerCommandBridge.send(AdsLoadedMessage())
    }

    /**
     * A pending play-then-pause is answered with false, and the container pause is tried, before
     * the error command goes to the bridge.
     */
    override fun adsLoaderError(eventString: String) {
        if (session.playThenPause) {
            LogFormatter.log(StringBuilder("==> ["), session.debugTag, "] playThenPause: could not perform pause om ima native due to ads error")
            session.playThenPause = false
            session.playThenPauseCallback?.invoke(false)
            session.pauseAdContainer()
        }
        session.playerCommandBridge.send(AdErrorCommand(eventString))
    }

    /**
     * Same handling as adsLoaderError, but it sends AdErrorDuplicateCommand instead of
     * AdErrorCommand.
     */
    override fun adsManagerError(eventString: String) {
        if (session.playThenPause) {
            LogFormatter.log(StringBuilder("==> ["), session.debugTag, "] playThenPause: could not perform pause om ima native due to ads error")
            session.playThenPause = false
            session.playThenPauseCallback?.invoke(false)
            session.pauseAdContainer()
        }
        session.playerCommandBridge.send(AdErrorDuplicateCommand(eventString))
    }

    override fun allAdsCompleted() {
        session.playerCommandBridge.send(AllAdsCompletedMessage())
    }

    override fun contentPauseRequested() {
        session.playerCommandBridge.send(ContentPauseRequestedMessage())
        // Setting contentPaused is what lets pauseAdContainer take effect from now on.
        session.contentPaused = true
        // The ad container is raised only if the player view is still referenced.
        session.playerView.get()?.bringAdContainerToFront()
    }

    override fun contentResumeRequested() {
        session.playerCommandBridge.send(ContentResumeRequestedMessage())
        // Clearing the flag turns later pauseAdContainer calls into no-ops.
        session.contentPaused = false
        session.playerView.get()?.bringPlayerWebViewToFront()
    }

    override fun onEnterFullscreen() {
        session.playerView.get()?.triggerFullscreenRequestedEvent()
    }

    /**
     * Entering and exiting fullscreen both call the same player view method, with no direction
     * passed.
     */
    override fun onExitFullscreen() {
        session.playerView.get()?.triggerFullscreenRequestedEvent()
    }
}
