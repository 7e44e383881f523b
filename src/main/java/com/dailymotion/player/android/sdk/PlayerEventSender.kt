/*
 * An action that wraps an event name, data and time, any of which may be null, in a LoadCommand
 * and sends it over the controller's command bridge. It does nothing without a WebView.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.LoadCommand

class PlayerEventSender(
    private val playerView: PlayerView,
    private val eventName: String?,
    private val eventData: String?,
    private val eventTime: Long?
): () -> Unit {
    override fun invoke() {
        playerView.playerWebView
            ?.controller
            ?.commandBridge
            ?.send(LoadCommand(eventName, eventData, eventTime))
    }
}
