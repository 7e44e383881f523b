/*
 * Passes the raw payload and the fixed name "ad_click" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdClickEvent(
    payload: String,
) : PlayerEvent(payload, "ad_click") {

}
