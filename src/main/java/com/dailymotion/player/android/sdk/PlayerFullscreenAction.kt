/*
 * An action that asks the web player to toggle fullscreen only when the controller's current state
 * differs from the requested one, so a request for the state already shown sends nothing.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenConfig
import org.json.JSONObject

class PlayerFullscreenAction(
    private val playerView: PlayerView,
    private val fullscreen: Boolean,
    private val orientation: Orientation?
): () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null && playerWebView.controller.isFullscreen != fullscreen) {
            // The orientation is written to the shared FullscreenConfig before the toggle event
            // goes out. A null replaces any earlier orientation.
            FullscreenConfig.orientation = orientation
            playerView.playerWebView?.controller?.let { controller ->
                val message = JSONObject()
                message.put("event", "fullscreen_toggle_requested")
                controller.dispatchEvent(message.toString())
            }
        }
    }
}
