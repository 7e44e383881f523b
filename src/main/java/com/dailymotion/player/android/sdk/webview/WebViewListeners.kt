package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.bridge.JsBridgeListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Receives the loading errors of the player WebView.
 */
internal interface WebViewEventListener {
    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)
    fun onReceivedHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?)
    fun onError(playerError: PlayerError)
}

/**
 * A bridge listener that hands the received JS events to [events].
 */
internal interface WebViewListener {
    val events: JsBridgeListener
}

/**
 * Receives the next player state asked with a PlayerStateRequestMessage.
 */
internal interface PlayerStateListener {
    fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState)
}

/**
 * Relays the events received by the JS bridge to the controller.
 */
internal class PlayerEventRelay(private val controller: PlayerWebViewController) : JsBridgeListener, WebViewListener {
    override val events: JsBridgeListener
        get() = this

    override fun onEvent(eventPayload: String) {
        controller.dispatchEvent(eventPayload)
    }
}

/**
 * Builds the player WebViews of a PlayerView.
 */
internal class PlayerWebViewFactory
