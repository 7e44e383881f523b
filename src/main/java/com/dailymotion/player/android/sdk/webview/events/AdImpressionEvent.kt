/*
 * Passes the raw payload and the fixed name "ad_impression" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdImpressionEvent(
    payload: String,
) : PlayerEvent(payload, "ad_impression") {

}
