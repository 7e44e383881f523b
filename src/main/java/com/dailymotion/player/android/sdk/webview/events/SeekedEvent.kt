/*
 * Passes the payload under "seeked" and also exposes the seek position as a Long.
 */
package com.dailymotion.player.android.sdk.webview.events

class SeekedEvent(
    payload: String,
    position: Long,
) : PlayerEvent(payload, "seeked") {

    val position: Long = position

}
