/*
 * Flips the controller's fullscreen flag, then sends a FullscreenChangeEvent over the command
 * bridge. It does nothing while no player WebView exists.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangeEvent

class PlaybackToggle(
    private val playerView: PlayerView
): () -> Unit {
    override fun invoke() {
        playerView.playerWebView
            ?.controller?.apply {
                this.isFullscreen = !this.isFullscreen
                this.commandBridge.send(FullscreenChangeEvent())
            }
    }
}
