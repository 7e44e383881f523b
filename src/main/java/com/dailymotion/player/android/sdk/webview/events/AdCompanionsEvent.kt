/*
 * Passes the raw payload and the fixed name "ad_companions" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdCompanionsEvent(
    payload: String,
) : PlayerEvent(payload, "ad_companions") {

}
