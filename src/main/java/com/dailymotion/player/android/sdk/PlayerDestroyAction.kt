/*
 * An action that pauses the ad container when the IMA wrapper is enabled, then sends a pause to
 * the web player controller.
 */
package com.dailymotion.player.android.sdk

class PlayerDestroyAction(
    private val playerView: PlayerView
): () -> Unit {
    override fun invoke() {
        val imaWrapper = playerView.imaWrapper
        if (imaWrapper?.isEnabled == true) {
            playerView.imaWrapper?.pauseAdContainer()
        }
        playerView.playerWebView?.controller?.sendPause()
    }
}
