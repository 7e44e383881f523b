/*
 * Passes the payload under "ad_timeupdate" with a Double time, unlike TimeUpdateEvent's Long time.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdTimeUpdateEvent(
    payload: String,
    time: Double,
) : PlayerEvent(payload, "ad_timeupdate") {

    val time: Double = time
}
