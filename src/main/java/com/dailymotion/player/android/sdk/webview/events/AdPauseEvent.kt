/*
 * Passes the raw payload and the fixed name "ad_pause" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdPauseEvent(
    payload: String,
) : PlayerEvent(payload, "ad_pause") {

}
