/*
 * Passes the payload under "seeking" and also exposes the target position as a Long.
 */
package com.dailymotion.player.android.sdk.webview.events

class SeekingEvent(
    payload: String,
    position: Long,
) : PlayerEvent(payload, "seeking") {

    val position: Long = position

}
