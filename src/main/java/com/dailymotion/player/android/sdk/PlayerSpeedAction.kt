/*
 * An action that passes the speed to the player WebView, or does nothing without one.
 */
package com.dailymotion.player.android.sdk

class PlayerSpeedAction(
    private val playerView: PlayerView,
    private val speed: Double
): () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.setPlaybackSpeed(speed)
    }
}
