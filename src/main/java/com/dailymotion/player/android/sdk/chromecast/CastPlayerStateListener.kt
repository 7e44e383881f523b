/*
 * Reacts to the player state coming back from the web view by starting the metadata lookup for
 * that state's video. The work is launched on Dispatchers.Default in a new scope that nothing
 * keeps or cancels, so the blocking HTTP call in CastMetadataFetcher stays off the main thread.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerStateListener
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CastPlayerStateListener(
    private val sessionTag: String,
    private val controller: CastController,
    private val listener: CastCallbacks,
    private val webView: PlayerWebViewController
) : PlayerStateListener {
    override fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState) {
        "==> $sessionTag Retrieving player state SUCCESS".logInfo()
        CoroutineScope(Dispatchers.Default).launch {
            CastMetadataFetcher(controller, playerState, sessionTag, listener, playerView, webView).fetch()
        }
    }
}
