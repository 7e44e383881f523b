/*
 * An action that hands the custom config map, which may be null, to the player WebView. It does
 * nothing when no WebView exists.
 */
package com.dailymotion.player.android.sdk

class PlayerCustomConfigAction(
    private val playerView: PlayerView,
    private val customConfig: Map<String, String?>?
): () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.setCustomConfig(customConfig)
    }
}
