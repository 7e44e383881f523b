/*
 * An action that sends a SeekCommand carrying seekTime unchanged over the command bridge. It does
 * nothing when the WebView or controller is missing.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.SeekCommand

class PlayerSeekAction(
    private val playerView: PlayerView,
    private val seekTime: Long
): () -> Unit {
    override fun invoke() {
        playerView.playerWebView
            ?.controller
            ?.commandBridge
            ?.send(SeekCommand(seekTime))
    }
}
