/*
 * Passes the payload under "ad_durationchange" and also exposes the ad duration as a Long.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdDurationChangeEvent(
    payload: String,
    duration: Long,
) : PlayerEvent(payload, "ad_durationchange") {

    val duration: Long = duration

}
