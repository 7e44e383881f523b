/*
 * Passes the payload under "qualitychange" and also exposes the newly selected quality string.
 */
package com.dailymotion.player.android.sdk.webview.events

class QualityChangeEvent(
    payload: String,
    quality: String,
) : PlayerEvent(payload, "qualitychange") {

    val quality: String = quality

}
