/*
 * Passes the payload under "ad_start" and also exposes the ad's type and position as plain
 * strings.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdStartEvent(
    payload: String,
    type: String,
    position: String,
) : PlayerEvent(payload, "ad_start") {

    val type: String = type
    val position: String = position

}
