/*
 * Pushes a PlayerParameters snapshot into the player's web view. It sets an optional custom
 * config, then sends mute or unmute, the scale mode string and the loop flag. Nothing is applied
 * when the view has no web view yet.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetLoopCommand
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteCommand

internal class ApplyParametersLambda(
    val playerView: PlayerView,
    val playerParameters: PlayerParameters,
) : Function0<Unit> {
    override fun invoke() {
        playerView.playerWebView?.also {
            // A null customConfig leaves whatever config the web view already has.
            playerParameters.customConfig?.let { config ->
                it.customConfig = config
            }

            if (playerParameters.mute) {
                it.controller.commandBridge.send(MuteCommand())
            } else {
                it.controller.commandBridge.send(UnmuteCommand())
            }

            it.scaleMode = playerParameters.scaleMode.stringValue

            val loop = playerParameters.loop
            //sending the current state of loop
            val command = SetLoopCommand(loop)
            it.controller.commandBridge.send(command)
        }
    }

}
