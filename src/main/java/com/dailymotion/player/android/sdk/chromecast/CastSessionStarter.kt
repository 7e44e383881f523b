/*
 * Prepares the web view for casting and asks it for its current player state. If a cast device is
 * already connected, the web view is told the session started and the controller attaches it.
 * Either way, the state listener is installed before the request is sent, so the reply reaches
 * CastPlayerStateListener.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.bridge.CastSessionStartedMessage
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateRequestMessage

internal class CastSessionStarter(
    private val listener: CastCallbacks,
    private val controller: CastController,
    private val webView: PlayerWebViewController,
    private val sessionTag: String
) {
    fun start() {
        if (controller.isCastConnected()) {
            webView.commandBridge.send(CastSessionStartedMessage())
            CastController.attachSession(controller, webView)
        }

        "==> $sessionTag Retrieving player state ... ".logInfo()
        webView.playerStateListener = CastPlayerStateListener(sessionTag, controller, listener, webView)
        webView.commandBridge.send(PlayerStateRequestMessage())
    }
}
