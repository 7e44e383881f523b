/*
 * Sends the given loop flag to the web player as a SetLoopCommand; does nothing if no web view
 * exists.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.SetLoopCommand

internal class SetLoopLambda(
    private val playerView: PlayerView,
    private val loop: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        playerView.playerWebView?.let {
            val command = SetLoopCommand(loop)
            it.controller.commandBridge.send(command)
        }
    }
}
