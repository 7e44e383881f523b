/*
 * Installs a state adapter on the web view controller, replacing any earlier listener, then
 * requests the player state so the reply reaches the given callback.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateRequestMessage

internal class RegisterPlayerStateLambda(
    val playerView: PlayerView,
    val callback: PlayerView.PlayerStateCallback
) : Function0<Unit> {
    override fun invoke() {
        playerView.playerWebView?.let {
            val playerStateBlock = PlayerStateAdapter(callback)
            it.controller.playerStateListener = playerStateBlock
            val message = PlayerStateRequestMessage()
            it.controller.commandBridge.send(message)
        }
    }
}
