/*
 * Passes the payload under "timeupdate" with a Long time, unlike AdTimeUpdateEvent's Double time.
 */
package com.dailymotion.player.android.sdk.webview.events

class TimeUpdateEvent(
    payload: String,
    time: Long,
) : PlayerEvent(payload, "timeupdate") {

    val time: Long = time

}
