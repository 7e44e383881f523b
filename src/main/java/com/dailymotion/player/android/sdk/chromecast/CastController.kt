/*
 * Keeps one player's cast state and carries it between the player, its WebView controller and the
 * cast controls. enterCastMode stores the PlayerView that exitCastMode later needs, so exiting
 * does nothing until entering has run. The companion functions set the WebView controller as
 * listener before any media load. reportFailure releases the preparation mutex before the failure
 * callback runs on the main thread.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.EnterCastModeLambda
import com.dailymotion.player.android.sdk.ExitCastModeLambda
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Builds the cast controls of a player.
 */
internal class CastControlsPresenter

/**
 * The cast state of one player: the cast manager of the Cast SDK (null without it), the media
 * being cast and the controls controller. The [mutex] serialises the cast preparations.
 */
internal class CastController(val castManager: CastManager?, val presenter: CastControlsPresenter?) {
    val mutex = Mutex()
    var castMedia: CastMedia? = null
    var castControlsViewController: CastControlsViewController? = null
    var listener: PlayerWebViewController? = null
    private var playerView: PlayerView? = null

    /**
     * Reads and writes go straight through to castMedia, so both names reach the same value.
     */
    var media: CastMedia?
        get() = castMedia
        set(value) { castMedia = value }

    val controlsViewController: CastControlsViewController?
        get() = castControlsViewController

    val castState: Int?
        get() = castManager?.castState

    /**
     * False both when the cast manager is missing and when it reports no connection, since null ==
     * true is false.
     */
    val isConnected: Boolean
        get() = castManager?.isConnected() == true

    fun isCastConnected(): Boolean = isConnected

    fun enterCastMode(playerView: PlayerView, playerInfo: PlayerEvent.PlayerState) {
        logInfo("==> enterCastMode video=${playerInfo.videoId}")
        this.playerView = playerView
        EnterCastModeLambda(playerView).invoke()
    }

    fun exitCastMode(videoId: String?) {
        logInfo("==> exitCastMode video=$videoId")
        playerView?.let { ExitCastModeLambda(it).invoke() }
    }

    companion object {
        fun attachSession(controller: CastController, webView: PlayerWebViewController) {
            controller.listener = webView
        }

        fun loadCastMedia(controller: CastController, webView: PlayerWebViewController) {
            controller.listener = webView
            // Only sets the listener while no controls controller has been assigned.
            controller.castControlsViewController?.loadMedia()
        }

        fun reportFailure(controller: CastController, listener: CastCallbacks, reason: String, sessionTag: String) {
            // The isLocked check keeps unlock from throwing IllegalStateException when no
            // preparation holds the mutex. Unlocking first lets the next preparation start before
            // the failure callback is even posted.
            if (controller.mutex.isLocked) controller.mutex.unlock()
            logInfo("==> $sessionTag Unlock mutex")
            CoroutineScope(Dispatchers.Main).launch {
                listener.onCastPrepareFailed(reason)
            }
        }

        fun reportCastError(controller: CastController, listener: CastCallbacks, reason: String, sessionTag: String) {
            reportFailure(controller, listener, reason, sessionTag)
        }
    }
}
