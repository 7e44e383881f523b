/*
 * Reacts to cast controls events by moving the player between cast mode and local playback. On
 * session start it tells the web player through the command bridge, pauses it and enters cast
 * mode. When the session or cast ends, it exits cast mode and resumes local playback, at the cast
 * position when one is given. Load and media errors also fall back to local playback and show a
 * long toast with the error type and code.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.widget.Toast
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.bridge.CastEndedEvent
import com.dailymotion.player.android.sdk.webview.bridge.CastSessionStartedMessage
import java.util.concurrent.TimeUnit

internal class CastControlsCallback(
    private val logTag: String,
    private val webView: PlayerWebViewController,
    private val playerView: PlayerView,
    private val castMedia: CastMedia,
    private val castSession: CastController,
) : CastControlsViewController.Callback {

    override fun onCastLoadFailure(type: String?, detailedErrorCode: Int?) {
        logInfo("==> [${webView.debugTag}] playThenPauseOnStart: not needed anymore")
        // Both play-then-pause flags are switched off before the play() call below. The IMA
        // controller may be absent, so its flag is set only when it exists.
        webView.playThenPauseOnStart = false
        webView.imaController?.playThenPause = false
        playerView.exitCastMode()
        playerView.play()
        Toast.makeText(playerView.context, "Received error from chromecast: type=$type, detailedErrorCode=$detailedErrorCode", Toast.LENGTH_LONG).show()
    }

    override fun onCastLoadSuccess() {
        logInfo("==> $logTag onCastLoadSuccess")
        CastController.loadCastMedia(castSession, webView)
    }

    override fun onCastSessionEnded() {
        logInfo("==> $logTag exitCastMode")
        webView.commandBridge.send(CastEndedEvent())
        playerView.exitCastMode()
    }

    override fun onCastSessionStarted() {
        logInfo("==> $logTag enterCastMode")
        webView.commandBridge.send(CastSessionStartedMessage())
        webView.pausePlayback()
        playerView.enterCastMode()
    }

    override fun onMediaAlreadyCasted() {
        logInfo("==> $logTag onMediaAlreadyPlaying")
        // If the web player is active, it is only paused locally; otherwise the media is loaded
        // onto the cast session.
        if (webView.videoActive) {
            webView.sendPause()
        } else {
            CastController.loadCastMedia(castSession, webView)
        }
    }

    override fun onMediaCastEnding(streamPositionMs: Long) {
        logInfo("==> $logTag onMediaCastSuspended streamPositionMs=$streamPositionMs")
        playerView.exitCastMode()
        // The cast position is in milliseconds and seekTo takes seconds, which are truncated: 65
        // 400 ms resumes at 65 s.
        playerView.seekTo(TimeUnit.MILLISECONDS.toSeconds(streamPositionMs))
        playerView.play()
    }

    override fun onMediaCastFinished() {
        logInfo("==> $logTag onMediaCastFinished")
        playerView.exitCastMode()
        // A finished cast resumes locally at the media's full duration, which is its end.
        playerView.seekTo(castMedia.durationSec)
        playerView.play()
        if (webView.videoActive) {
            logInfo("==> $logTag onMediaCastFinished seek to ${castMedia.durationSec}")
            playerView.seekTo(castMedia.durationSec)
        }
    }

    override fun onMediaError(media: CastMedia, type: String?, detailedErrorCode: Int?) {
        playerView.exitCastMode()
        playerView.play()
        Toast.makeText(playerView.context, "Received error from chromecast: type=$type, detailedErrorCode=$detailedErrorCode", Toast.LENGTH_LONG).show()
    }
}
