/*
 * An action that, when IMA is enabled, brings the ad container to the front if needed and resumes
 * it, then sends a resume command to the web player regardless of ad state.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.PlaybackResumeCommand

class PlayerResumeAction(
    private val playerView: PlayerView
): () -> Unit {
    override fun invoke() {
        val imaWrapper = playerView.imaWrapper
        if (imaWrapper?.isEnabled == true) {
            val wrapper = playerView.imaWrapper
            if (wrapper != null && wrapper.isEnabled) {
                wrapper.playerViewReference.get()?.bringAdContainerToFrontIfNeeded()
                wrapper.adContainerReference.get()?.resume()
            }
        }
        playerView
            .playerWebView
            ?.controller
            ?.commandBridge
            ?.send(PlaybackResumeCommand())
    }
}
