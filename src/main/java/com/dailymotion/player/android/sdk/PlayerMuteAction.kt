/*
 * An action that mutes or unmutes the IMA ad container when the wrapper is enabled, then sends the
 * matching command to the web player.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteCommand

class PlayerMuteAction(
    private val playerView: PlayerView,
    private val mute: Boolean
): () -> Unit {
    override fun invoke() {
        if (mute) {
            val imaWrapper = playerView.imaWrapper
            if (imaWrapper?.isEnabled == true) {
                val wrapper = playerView.imaWrapper
                // The wrapper is read again and rechecked. If get() returns null, the ad container
                // is skipped but the web command below is still sent.
                if (wrapper != null && wrapper.isEnabled) {
                    wrapper.adContainerReference.get()?.mute()
                }
            }
            // This command goes out whether or not an ad container was muted. It is skipped only
            // when the WebView, controller or bridge is null.
            playerView.playerWebView
                ?.controller
                ?.commandBridge
                ?.send(MuteCommand())
        } else {
            val imaWrapper = playerView.imaWrapper
            if (imaWrapper?.isEnabled == true) {
                val wrapper = playerView.imaWrapper
                if (wrapper != null && wrapper.isEnabled) {
                    wrapper.adContainerReference.get()?.unMute()
                }
            }
            playerView.playerWebView
                ?.controller
                ?.commandBridge
                ?.send(UnmuteCommand())
        }
    }
}
