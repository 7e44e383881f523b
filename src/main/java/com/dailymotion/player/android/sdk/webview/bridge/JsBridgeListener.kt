package com.dailymotion.player.android.sdk.webview.bridge

/**
 * Receives the raw event payloads that the JS player sends through the bridge.
 */
internal interface JsBridgeListener {
    fun onEvent(eventPayload: String)
}
