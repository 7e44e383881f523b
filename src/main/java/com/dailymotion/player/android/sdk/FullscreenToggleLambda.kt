/*
 * Asks the web player to toggle fullscreen by dispatching a JSON event; nothing happens without a
 * web view or controller.
 */
package com.dailymotion.player.android.sdk

import org.json.JSONObject

internal class FullscreenToggleLambda(
    val playerView: PlayerView,
) : Function0<Unit> {
    override fun invoke() {
        playerView.playerWebView?.controller?.dispatchEvent(
            JSONObject().apply {
                put("event", "fullscreen_toggle_requested")
            }.toString()
        )
    }

}
