/*
 * Builds a CastMedia from the current player state and video metadata, stores it on the cast
 * controller and wires the cast controls to it. If there is no cast state, or the video id, stream
 * url, title, channel name or duration is missing, it reports a cast error and returns. Otherwise
 * it reuses or creates the controls view and its controller, rebinds them with a new callback and
 * starts casting if needed. It then unlocks castController.mutex, which the caller must already
 * hold, and unlocks the cast callbacks on the main thread.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.logError
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun startCastSession(
    castController: CastController,
    playerView: PlayerView,
    playerState: PlayerEvent.PlayerState,
    videoMetadata: VideoMetadata,
    callback: CastCallbacks,
    logTag: String,
    webView: PlayerWebViewController
) {
    // The labeled run block lets each missing field return null early. A null cast state skips
    // building altogether.
    val media: CastMedia? = if (castController.castState == null) null else run createMedia@{
        val castContext = playerView.context

        // video id
        val videoId = playerState.videoId
        if (videoId == null) {
            logError("Cast media video id is null")
            return@createMedia null
        }

        // manifest url
        val url = playerState.videoStreamUrl
        if (url == null) {
            logError("Cast media url is null")
            return@createMedia null
        }

        // video title
        val title = playerState.videoTitle
        if (title == null) {
            logError("Cast media video title is null")
            return@createMedia null
        }

        // channel name
        val channelName = playerState.videoOwnerScreenname
        if (channelName == null) {
            logError("Cast media channel name is null")
            return@createMedia null
        }

        // video duration
        val durationSec = playerState.videoDuration?.toLong()
        if (durationSec == null) {
            logError("Cast media video duration is null")
            return@createMedia null
        }

        // video poster url
        val posters = playerState.videoPosters
        // With no posters, or an empty poster map, a fixed default poster url is used.
        val thumbnailUrl = if (posters == null || posters.isEmpty()) {
            val defaultThumbnailUrl = "https://posters.example/default/120x120"
            defaultThumbnailUrl
        } else {
            val displayMetrics = castContext.resources.displayMetrics
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            // Sizes are compared with the shorter screen side. On a 1080x2340 screen, keys 240,
            // 720, 1080 and 1440 give 1440, the first key above 1080. If no key is larger, the
            // last key is used, so the result follows the map's key order.
            val screenSizePx = minOf(width, height)
            // Choose the first size above the screen size if any, or the last one
            val bestSize = posters.keys.filter { it > screenSizePx }.let {
                if (it.isNotEmpty()) it.first() else posters.keys.last()
            }
            // The default url is also used when the chosen size maps to a null url.
            posters[bestSize] ?: "https://posters.example/default/120x120"
        }

        // Live
        val live = videoMetadata.mode == "live"

        // anything but audio
        val forceLK = videoMetadata.mediaType != "audio"

        // create media
        CastMedia(
            videoId = videoId,
            title = title,
            channelName = channelName,
            posterUrl = thumbnailUrl,
            url = url,
            live = live,
            forceLK = forceLK,
            durationSec = durationSec,
            startPositionMs = 0L
        )
    }

    // report error if any and end here
    if (media == null) {
        // Nothing is stored on the cast controller when building the media fails.
        CastController.reportCastError(castController, callback, "Could create CastMedia", logTag)
        return
    }

    // update cast state
    castController.castMedia = media

    logInfo("==> $logTag Preparing CastControlsView ...")
    // An existing registered controls view is reused. A new view is registered on the player view
    // so later sessions find it.
    var castControlsView = playerView.registeredCastControlsView
    if (castControlsView == null) {
        logInfo("==> $logTag Creating new CastControlsView")
        castControlsView = DependencyManager.createCastControlsView(playerView.context)
        playerView.registerCastControlsView(castControlsView)
    } else {
        logInfo("==> $logTag Re-using existing CastControlsView")
    }

    // re-use existing controller or create a new one
    val castControlsViewController = castController.castControlsViewController ?: DependencyManager.createCastControlsViewController(playerView.context).also {
        castController.castControlsViewController = it
    }
    // Detaching first clears any earlier binding of a reused controller before it is attached with
    // this media and given a callback built for it.
    castControlsViewController.detachFromControlsView(castControlsView)
    castControlsViewController.attachToControlsView(castControlsView, media)
    castControlsViewController.setCallback(CastControlsCallback(logTag, webView, playerView, media, castController))
    castControlsViewController.startCastIfNeeded()
    logInfo("==> $logTag Preparing CastControlsView SUCCESS")
    // The mutex is unlocked only on this success path, after the controls are fully wired.
    castController.mutex.unlock()
    logInfo("==> $logTag Unlock mutex")
    // Callbacks are unlocked in a new main-dispatcher scope, so this function returns without
    // waiting for that step.
    CoroutineScope(Dispatchers.Main).launch {
        unlockCastCallbacks(callback)
    }
}
